package cn.lorbemex.hook.hook.wechat

import android.view.Menu
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge

class LauncherUiMenuHook4(val outer: LauncherUiMenuHooks): XC_MethodHook() {

    override fun beforeHookedMethod(param: MethodHookParam?) {
        super.beforeHookedMethod(param)
        try {
            val args = param!!.args
            val mMenu = args[0] as Menu
            mMenu.add(Menu.NONE, 12, 0, "要妳命三千.12")
            val size: Int = mMenu.size()
            for (i in 0 until size) {
                mMenu.getItem(i).setOnMenuItemClickListener(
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
