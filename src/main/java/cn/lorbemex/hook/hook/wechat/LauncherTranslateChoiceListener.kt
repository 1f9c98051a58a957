package cn.lorbemex.hook.hook.wechat

import android.content.DialogInterface
import de.robv.android.xposed.XposedBridge

internal class LauncherTranslateChoiceListener(private val itemListener: LauncherTranslateMenuItemClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // 选择骰子后执行的程序
        XposedBridge.log("选择了：" + i)
        itemListener.hook.outer.wechat.szPosition = i
        dialogInterface.dismiss()
        try {
            XposedBridge.invokeOriginalMethod(itemListener.param.method, itemListener.param.thisObject, itemListener.param.args)
        } catch (e: Exception) {
            XposedBridge.log("选择点数的时候报错：" + e.toString())
            e.printStackTrace()
        }
    }
}
