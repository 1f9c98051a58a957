package cn.lorbemex.hook.hook.wechat

import android.app.AlertDialog
import android.content.DialogInterface
import de.robv.android.xposed.XC_MethodReplacement
import de.robv.android.xposed.XposedBridge

class LauncherRandomMenuReplacement(private val outer: LauncherUiMenuHooks): XC_MethodReplacement() {

    override fun replaceHookedMethod(param: MethodHookParam): Any? {
        val gameType = param.args[2] as Int
        val option: Array<CharSequence> = when (gameType) {
            2 -> arrayOf("剪刀", "石頭", "布")
            3 -> arrayOf("1", "2", "3", "4", "5", "6")
            else -> return XposedBridge.invokeOriginalMethod(param.method, param.thisObject, param.args)
        }
        AlertDialog.Builder(outer.wechat.launcherUiActivity).apply {
            setTitle(when (gameType) {
                2 -> "要妳命三千.石頭剪刀布"
                3 -> "要妳命三千.自定義色子"
                else -> "要妳命三千.微信"
            })
            setSingleChoiceItems(option, 0, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, i: Int) {
                    XposedBridge.log("選擇點數：$i")
                    outer.wechat.szPosition = i
                }
            })
            setNeutralButton("隨機", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    outer.wechat.szPosition = -1
                    try {
                        XposedBridge.invokeOriginalMethod(param.method, param.thisObject, param.args)
                    } catch (e: Exception) {
                        XposedBridge.log("選擇點數錯誤：" + e.toString())
                        e.printStackTrace()
                    }
                }
            })
            setNegativeButton("返回", null)
            setPositiveButton("確定", LauncherRandomConfirmListener(param, outer.wechat))
        }.show()

        return null
    }
}
