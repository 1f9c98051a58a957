package cn.lorbemex.hook.hook.wechat

import android.content.DialogInterface

/**
 * 骰子回调事件
 */
internal object CustomColorConfirmListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialogInterface!!.dismiss()
    }
}
