package cn.lorbemex.hook.hook.wechat

import android.content.DialogInterface
import de.robv.android.xposed.XposedBridge

internal class LauncherContextMenuRandomListener(private val itemListener: LauncherContextMenuItemClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        itemListener.hook.outer.wechat.szPosition = -1
        try {
            XposedBridge.invokeOriginalMethod(itemListener.param.method, itemListener.param.thisObject, itemListener.param.args)
        } catch (e: Exception) {
            XposedBridge.log("選擇隨機錯誤：" + e.toString())
            e.printStackTrace()
        }
    }
}
