/*
 * Gives any class that exposes a Toolbar default methods to set its title, inflate the main menu
 * and attach a click listener. Both methods route the setting item to SettingActivity and differ
 * only in the title. Each call inflates the menu again, so calling one method per toolbar avoids
 * duplicate items.
 */
package cn.lorbemex.hook.utils

import android.content.Intent
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import cn.lorbemex.hook.R
import cn.lorbemex.hook.ui.activity.SettingActivity

interface ToolBarManager {

    /**
     * The implementer must supply this before either init method runs, since both read it at once.
     */
    val toolbar: Toolbar

    fun initSettingToolBar() {
        toolbar.title = "設定"
        toolbar.inflateMenu(R.menu.main)
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            // Every item, known or not, reports the click as handled.
            override fun onMenuItemClick(item: MenuItem?): Boolean = when (item?.itemId) {
                R.id.setting -> {
                    // Starting from the toolbar's own context avoids needing a separate Activity
                    // reference.
                    toolbar.context.startActivity(Intent(toolbar.context, SettingActivity::class.java))
                    true
                }
                else -> true
            }
        })
    }

    fun initToolBar() {
        toolbar.title = "WeChatHook"
        toolbar.inflateMenu(R.menu.main)
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean = when (item?.itemId) {
                R.id.setting -> {
                    toolbar.context.startActivity(Intent(toolbar.context, SettingActivity::class.java))
                    true
                }
                else -> true
            }
        })
    }


}
