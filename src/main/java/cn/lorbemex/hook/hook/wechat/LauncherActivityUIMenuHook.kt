package cn.lorbemex.hook.hook.wechat

import android.view.Menu
import de.robv.android.xposed.XposedHelpers

/**
 * 主界面菜單和聊天界面菜單
 */
class LauncherActivityUIMenuHook(val outer: WeChat) {
    init {
        XposedHelpers.findAndHookMethod("com.tencent.mm.ui.LauncherUI", outer.classLoader,
            "onCreateOptionsMenu", Menu::class.java, MainMenuHook(this))
        XposedHelpers.findAndHookMethod("com.tencent.mm.ui.chatting.ChattingUI", outer.classLoader,
            "onCreateOptionsMenu", Menu::class.java, ExtraMenuHook(this))
    }
}
