// Stand-in for WeChat's chat screen (not rebuilt): its menus with one item of their own, and sendGame, which
// picks the game's result with WeChat's random number, called through the stand-in framework as the real
// runtime routes it, and keeps what it sent in sent.
package com.tencent.mm.ui.chatting;

import android.app.Activity;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import com.tencent.mm.sdk.platformtools.Util;
import de.robv.android.xposed.XposedBridge;

public class ChattingUI extends Activity {
    public String sent;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("聊天信息");
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add("收藏");
    }

    /** gameType 2 is rock-paper-scissors (result 0..2), 3 is dice (result 0..5). */
    public void sendGame(String talker, String content, int gameType) throws NoSuchMethodException {
        int max = gameType == 2 ? 2 : 5;
        Object result = XposedBridge.invokeHooked(
                Util.class.getMethod("getIntRandom", int.class, int.class), null, max, 0);
        sent = talker + " <- " + content + " " + gameType + ": " + result;
    }
}
