package cn.lorbemex.hook.hook.wechat

import android.view.ContextMenu
import android.view.Menu
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge

class LauncherContextMenuHook(val outer: LauncherUiMenuHooks) : XC_MethodHook() {

    override fun beforeHookedMethod(param: MethodHookParam?) {
        super.beforeHookedMethod(param)
        try {
            val args = param!!.args
            val menu = args[0] as ContextMenu
            menu.add(Menu.NONE, 3, 0, "要妳命三千.轉發語音")
            menu.add(Menu.NONE, 4, 0, "要妳命三千.4")
            menu.add(Menu.NONE, 5, 0, "要妳命三千.5")
            val size: Int = menu.size()
            for (i in 0 until size) {
                menu.getItem(i).setOnMenuItemClickListener(LauncherContextMenuItemClickListener(this, i, param))
            }
        } catch (e: Exception) {
            XposedBridge.log("收藏上下文菜單錯誤" + e)
        }

    }

    override fun afterHookedMethod(param: MethodHookParam?) {
        super.afterHookedMethod(param)

    }


}
