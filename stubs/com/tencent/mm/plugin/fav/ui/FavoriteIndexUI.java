// Stand-in for WeChat's favourites screen (not rebuilt): its menus, each with one item of its own.
package com.tencent.mm.plugin.fav.ui;

import android.app.Activity;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

public class FavoriteIndexUI extends Activity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("搜索");
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add("刪除");
    }
}
