// Stand-in for WeChat's main screen (not rebuilt): only what the module hooks, with one menu item of its own.
package com.tencent.mm.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class LauncherUI extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("發起群聊");
        return true;
    }
}
