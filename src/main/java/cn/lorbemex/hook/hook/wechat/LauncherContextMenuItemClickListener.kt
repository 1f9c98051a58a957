package cn.lorbemex.hook.hook.wechat

import android.app.Activity
import android.app.AlertDialog
import android.view.MenuItem
import android.widget.Toast
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge

internal class LauncherContextMenuItemClickListener(
    val hook: LauncherContextMenuHook,
    private val index: Int,
    val param: XC_MethodHook.MethodHookParam
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (index) {
            1 -> {
                XposedBridge.log("菜單ID:$index")
                val ac: Activity = param.thisObject as Activity

                AlertDialog.Builder(ac).apply {
                    setTitle("菜單")
                    setSingleChoiceItems(arrayOf(
                        "1", "2", "3", "4", "5", "6"
                    ), 0,
                        LauncherContextMenuChoiceListener(this@LauncherContextMenuItemClickListener)
                    )
                    setNegativeButton("取消", null)
                    setPositiveButton("隨機",
                        LauncherContextMenuRandomListener(this@LauncherContextMenuItemClickListener)
                    )
                }.show()
            }
            2 -> {
                XposedBridge.log("菜單ID:$index")
                Toast.makeText(hook.outer.wechat.launcherUiActivity, "點擊了$index", Toast.LENGTH_LONG)
                    .show()
            }
        }
        return false
    }


}
