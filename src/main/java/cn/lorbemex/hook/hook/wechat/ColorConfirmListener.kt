package cn.lorbemex.hook.hook.wechat

import android.app.AlertDialog
import android.content.DialogInterface
import de.robv.android.xposed.XposedBridge

/**
 * 骰子回调事件
 */
internal class ColorConfirmListener(private val itemClick: ExtraMenuItemClick) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        itemClick.hook.outer.outer.szPosition = (dialogInterface as AlertDialog).listView.checkedItemPosition
        dialogInterface.dismiss()
        try {
            XposedBridge.invokeOriginalMethod(
                itemClick.param.method,
                itemClick.param.thisObject,
                itemClick.param.args
            )
        } catch (e: Exception) {
            XposedBridge.log("選擇點數錯誤：" + e.toString())
            e.printStackTrace()
        }
    }
}
