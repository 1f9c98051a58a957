package cn.lorbemex.hook.hook.wechat

import android.view.Menu
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge

class MainMenuHook(private val outer: LauncherActivityUIMenuHook) : XC_MethodHook() {
    override fun beforeHookedMethod(param: MethodHookParam?) {
        super.beforeHookedMethod(param)
        try{
            val args = param!!.args
            val menu = args[0] as Menu
            menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "要妳命三千.微信")
            menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "微信EG對話框")
            menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "微信模塊")
            menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "選擇位置")
            menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "設定")

            for(i in 0 until menu.size()){
                menu.getItem(i).setOnMenuItemClickListener(MainMenuItemClick(this,i,param))
            }
        } catch (e : Exception){
            XposedBridge.log("UI菜單錯誤${e}")
        }
    }

    override fun afterHookedMethod(param: MethodHookParam?) {
        super.afterHookedMethod(param)
    }
}
