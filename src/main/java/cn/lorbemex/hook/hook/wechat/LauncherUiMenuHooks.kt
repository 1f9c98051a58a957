package cn.lorbemex.hook.hook.wechat

import android.view.ContextMenu
import android.view.Menu
import android.view.View
import de.robv.android.xposed.XposedHelpers

/**
 * 收藏界面菜單, 聊天上下文菜單和遊戲發送
 */
class LauncherUiMenuHooks(val wechat: WeChat) {
    init {
        val favorite = "com.tencent.mm.plugin.fav.ui.FavoriteIndexUI"
        val chatting = "com.tencent.mm.ui.chatting.ChattingUI"
        XposedHelpers.findAndHookMethod(favorite, wechat.classLoader, "onCreateContextMenu", ContextMenu::class.java,
            View::class.java, ContextMenu.ContextMenuInfo::class.java, LauncherContextMenuHook(this))
        XposedHelpers.findAndHookMethod(favorite, wechat.classLoader, "onCreateOptionsMenu", Menu::class.java,
            FavoriteOptionsMenuHook(this))
        XposedHelpers.findAndHookMethod(chatting, wechat.classLoader, "onCreateContextMenu", ContextMenu::class.java,
            View::class.java, ContextMenu.ContextMenuInfo::class.java, LauncherTranslateMenuHook(this))
        XposedHelpers.findAndHookMethod(chatting, wechat.classLoader, "sendGame", String::class.java,
            String::class.java, Int::class.javaPrimitiveType, LauncherRandomMenuReplacement(this))
    }
}
