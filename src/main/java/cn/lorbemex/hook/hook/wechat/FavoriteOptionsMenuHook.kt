package cn.lorbemex.hook.hook.wechat

import android.view.Menu
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge

class FavoriteOptionsMenuHook(val outer: LauncherUiMenuHooks): XC_MethodHook() {

    override fun beforeHookedMethod(param: MethodHookParam?) {
        super.beforeHookedMethod(param)
        try {
            val args = param!!.args
            val menu = args[0] as Menu
            menu.add(Menu.NONE, 12, 0, "要妳命三千.12")
            val size: Int = menu.size()
            for (i in 0 until size) {
                menu.getItem(i).setOnMenuItemClickListener(
                    MenuDialogItemClick(i, param, outer.wechat)
                )
            }
        } catch (e: Exception) {
            XposedBridge.log("收藏UI菜單錯誤" + e)
        }

    }

    override fun afterHookedMethod(param: MethodHookParam?) {
        super.afterHookedMethod(param)

    }
}
