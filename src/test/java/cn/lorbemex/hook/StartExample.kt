package cn.lorbemex.hook

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import cn.lorbemex.hook.utils.Constant
import com.tencent.mm.ui.LauncherUI
import com.tencent.mm.ui.chatting.ChattingUI
import de.robv.android.xposed.IXposedHookLoadPackage
import de.robv.android.xposed.XposedBridge
import de.robv.android.xposed.callbacks.XC_LoadPackage
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The start (README): does the Xposed framework's part for WeChat under Robolectric, runs the stand-in
 * WeChat's hooked methods and prints what WeChat then shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        load(Constant.WeChat.PACKAGE_NAME)
        val launcher = Robolectric.buildActivity(LauncherUI::class.java).setup().get()
        hooked(launcher, "onCreate", null)
        val menu = RoboMenu(launcher)
        hooked(launcher, "onCreateOptionsMenu", menu)
        println("WeChat's main menu: ${titles(menu)}")

        val chatting = Robolectric.buildActivity(ChattingUI::class.java).setup().get()
        val chatMenu = RoboMenu(chatting)
        hooked(chatting, "onCreateOptionsMenu", chatMenu)
        println("WeChat's chat menu: ${titles(chatMenu)}")

        hooked(chatting, "sendGame", "friend", "dice", 3)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        println("Sending dice opens: ${shadowOf(dialog).title} ${shadowOf(dialog).items.toList()}")
        shadowOf(dialog).clickOnItem(4)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("Chose 5, then 確定; WeChat sent (talker <- content type: face index): ${chatting.sent}")
    }

    companion object {
        /** The framework's part: a new process, the class named in xposed_init, its handleLoadPackage. */
        fun load(packageName: String) {
            XposedBridge.hooks.clear()
            val entry = File("src/main/assets/xposed_init").readText().trim()
            val module = Class.forName(entry).getDeclaredConstructor().newInstance() as IXposedHookLoadPackage
            module.handleLoadPackage(XC_LoadPackage.LoadPackageParam().also {
                it.packageName = packageName
                it.classLoader = StartExample::class.java.classLoader
            })
        }

        /** Runs one of the stand-in WeChat's methods as the framework routes it, through its hooks. */
        fun hooked(target: Any, name: String, vararg args: Any?): Any? =
            XposedBridge.invokeHooked(target.javaClass.declaredMethods.first { it.name == name }, target, *args)

        fun titles(menu: Menu) = (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }
}
