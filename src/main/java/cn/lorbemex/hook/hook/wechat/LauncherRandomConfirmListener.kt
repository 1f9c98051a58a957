package cn.lorbemex.hook.hook.wechat

import android.app.AlertDialog
import android.content.DialogInterface
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge

internal class LauncherRandomConfirmListener(private val param: XC_MethodHook.MethodHookParam, private val wechat: WeChat) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        wechat.szPosition = (dialogInterface as AlertDialog).listView.checkedItemPosition
        dialogInterface.dismiss()
        try {
            XposedBridge.invokeOriginalMethod(param.method, param.thisObject, param.args)
        } catch (e: Exception) {
            XposedBridge.log("選擇點數錯誤：" + e.toString())
            e.printStackTrace()
        }
    }
}
