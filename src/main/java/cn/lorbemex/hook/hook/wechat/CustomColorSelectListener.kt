package cn.lorbemex.hook.hook.wechat

import android.content.DialogInterface
import de.robv.android.xposed.XposedBridge

internal class CustomColorSelectListener(private val itemClick: ExtraMenuItemClick) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        XposedBridge.log("选择了：$which")
        itemClick.hook.outer.outer.szPosition = which
        try {
            XposedBridge.invokeOriginalMethod(
                itemClick.param.method,
                itemClick.param.thisObject,
                itemClick.param.args
            )
        } catch (e: Exception) {
            XposedBridge.log("选择点数的时候报错：" + e.toString())
            e.printStackTrace()
        }
    }
}
