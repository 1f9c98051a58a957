package cn.lorbemex.hook.hook.wechat

import android.view.MenuItem
import de.robv.android.xposed.XC_MethodHook

internal class MainMenuItemClick(
    val hook: MainMenuHook,
    private val index: Int,
    val param: XC_MethodHook.MethodHookParam
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }
}
