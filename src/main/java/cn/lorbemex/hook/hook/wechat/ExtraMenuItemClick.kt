package cn.lorbemex.hook.hook.wechat

import android.app.AlertDialog
import android.view.MenuItem
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge

internal class ExtraMenuItemClick(
    val hook: ExtraMenuHook,
    private val index: Int,
    val param: XC_MethodHook.MethodHookParam
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if(index == 0){
            AlertDialog.Builder(hook.outer.outer.launcherUiActivity)
                .setTitle("要妳命三千.石頭剪刀布")
                .setSingleChoiceItems(
                    arrayOf<CharSequence>("石頭", "剪刀", "布"),
                    0,
                    StoneScissorsClothSelectListener(this)
                )
                .setNeutralButton("隨機", StoneScissorsClothRandomListener(this))
                .setNegativeButton("返回", null)
                .setPositiveButton("確定", StoneScissorsClothConfirmListener(this))
                .show()
        }
        if (index == 1) {
            XposedBridge.log("菜單ID:$index")
            AlertDialog.Builder(hook.outer.outer.launcherUiActivity)
                .setTitle("自定義色子")
                .setSingleChoiceItems(
                    arrayOf<CharSequence>("1", "2", "3", "4", "5", "6"),
                    0,
                    ColorSelectListener(this)
                )
                .setNeutralButton("隨機", ColorRandomListener(this))
                .setNegativeButton("返回", null)
                .setPositiveButton("確定", ColorConfirmListener(this))
                .show()
        }

        if (index == 2) {
            XposedBridge.log("菜單ID:$index")
            AlertDialog.Builder(hook.outer.outer.launcherUiActivity)
                .setTitle("自定義色子")
                .setSingleChoiceItems(
                    arrayOf<CharSequence>("1", "2", "3", "4", "5", "6"),
                    0,
                    CustomColorSelectListener(this)
                )
                .setNeutralButton("隨機", CustomColorRandomListener(this))
                .setNegativeButton("返回", null)
                .setPositiveButton("確定", CustomColorConfirmListener)
                .show()
        }
        return false
    }
}
