package cn.lorbemex.hook.hook.wechat

import android.view.Menu
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge

/**
 * Extra 菜单
 */
class ExtraMenuHook(val outer : LauncherActivityUIMenuHook) : XC_MethodHook() {
    override fun beforeHookedMethod(param: MethodHookParam?) {
        super.beforeHookedMethod(param)
        try{
            val args = param!!.args
            val menu = args[0] as Menu
            menu.add(Menu.NONE, 1024, Menu.NONE, "石頭剪刀布")
            menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "色子自定義")
            menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "...其他")
            for(i in 0 until menu.size()){
                menu.getItem(i).setOnMenuItemClickListener(ExtraMenuItemClick(this,i,param))
            }
        } catch (e : Exception){
            XposedBridge.log("UI菜單錯誤${e}")
        }
    }

    override fun afterHookedMethod(param: MethodHookParam?) {
        super.afterHookedMethod(param)
    }
}
