package cn.lorbemex.hook.hook.wechat

import android.content.DialogInterface

internal class CustomColorRandomListener(private val itemClick: ExtraMenuItemClick) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        itemClick.hook.outer.outer.szPosition = -1
    }
}
