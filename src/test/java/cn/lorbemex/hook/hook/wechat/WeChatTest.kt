package cn.lorbemex.hook.hook.wechat

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import cn.lorbemex.hook.StartExample.Companion.hooked
import cn.lorbemex.hook.StartExample.Companion.load
import cn.lorbemex.hook.StartExample.Companion.titles
import cn.lorbemex.hook.utils.Constant
import com.android.internal.view.menu.ContextMenuBuilder
import com.tencent.mm.plugin.fav.ui.FavoriteIndexUI
import com.tencent.mm.ui.LauncherUI
import com.tencent.mm.ui.chatting.ChattingUI
import de.robv.android.xposed.XposedBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatTest {
    private fun <T : Activity> screen(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** WeChat loaded and its main screen created, as the dialogs of the module need it. */
    private fun start(): WeChat {
        load(Constant.WeChat.PACKAGE_NAME)
        hooked(screen(LauncherUI::class.java), "onCreate", null)
        return XposedBridge.hooks.values.flatten().filterIsInstance<ExtraMenuHook>().single().outer.outer
    }

    @Test
    fun startHooksWeChatAlone() {
        load(Constant.QQ.PACKAGE_NAME)
        assertTrue(XposedBridge.hooks.isEmpty())
        load(Constant.WeChat.PACKAGE_NAME)
        assertEquals(
            setOf(
                "LauncherUI.onCreate", "Util.getIntRandom", "LauncherUI.onCreateOptionsMenu",
                "ChattingUI.onCreateOptionsMenu", "FavoriteIndexUI.onCreateContextMenu",
                "FavoriteIndexUI.onCreateOptionsMenu", "ChattingUI.onCreateContextMenu", "ChattingUI.sendGame"
            ),
            XposedBridge.hooks.keys.map { "${it.declaringClass.simpleName}.${it.name}" }.toSet()
        )
    }

    @Test
    fun mainMenuHoldsModuleItems() {
        load(Constant.WeChat.PACKAGE_NAME)
        val launcher = screen(LauncherUI::class.java)
        val menu = RoboMenu(launcher)
        hooked(launcher, "onCreateOptionsMenu", menu)
        assertEquals(listOf("要妳命三千.微信", "微信EG對話框", "微信模塊", "選擇位置", "設定", "發起群聊"), titles(menu))
    }

    @Test
    fun chatGamesMenuChoosesTheFace() {
        val wechat = start()
        val chatting = screen(ChattingUI::class.java)
        val menu = RoboMenu(chatting)
        hooked(chatting, "onCreateOptionsMenu", menu)
        assertEquals(listOf("石頭剪刀布", "色子自定義", "...其他", "聊天信息"), titles(menu))
        for ((index, title) in listOf(0 to "要妳命三千.石頭剪刀布", 2 to "自定義色子", 1 to "自定義色子")) {
            (menu.getItem(index) as RoboMenuItem).click()
            assertEquals(title, shadowOf(dialog()).title)
        }
        shadowOf(dialog()).clickOnItem(4)
        assertEquals(4, wechat.szPosition)
        assertEquals("the original ran again", 5, menu.size())
        press(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(-1, wechat.szPosition)
        (menu.getItem(1) as RoboMenuItem).click()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("確定 takes the shown first face", 0, wechat.szPosition)
    }

    @Test
    fun sentGameCarriesTheChosenFace() {
        val wechat = start()
        val chatting = screen(ChattingUI::class.java)
        hooked(chatting, "sendGame", "friend", "dice", 3)
        assertNull(chatting.sent)
        assertEquals("要妳命三千.自定義色子", shadowOf(dialog()).title)
        shadowOf(dialog()).clickOnItem(4)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("friend <- dice 3: 4", chatting.sent)
        hooked(chatting, "sendGame", "friend", "dice", 3)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("friend <- dice 3: 0", chatting.sent)

        hooked(chatting, "sendGame", "friend", "rps", 2)
        assertEquals(listOf("剪刀", "石頭", "布"), shadowOf(dialog()).items.map { it.toString() })
        press(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(-1, wechat.szPosition)
        assertTrue(chatting.sent!!.startsWith("friend <- rps 2: "))

        val last = dialog()
        hooked(chatting, "sendGame", "friend", "emoji", 1)
        assertSame(last, dialog())
        assertTrue(chatting.sent!!.startsWith("friend <- emoji 1: "))
    }

    @Test
    fun favouritesContextMenu() {
        val wechat = start()
        val favorite = screen(FavoriteIndexUI::class.java)
        val menu = ContextMenuBuilder(favorite)
        hooked(favorite, "onCreateContextMenu", menu, null, null)
        assertEquals(listOf("要妳命三千.轉發語音", "要妳命三千.4", "要妳命三千.5", "刪除"), titles(menu))
        menu.performIdentifierAction(4, 0)
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), shadowOf(dialog()).items.map { it.toString() })
        shadowOf(dialog()).clickOnItem(3)
        assertEquals(3, wechat.szPosition)
        menu.performIdentifierAction(4, 0)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(-1, wechat.szPosition)
        menu.performIdentifierAction(5, 0)
        assertEquals("點擊了2", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun chatVoiceContextMenuChoosesTheFace() {
        val wechat = start()
        val chatting = screen(ChattingUI::class.java)
        val menu = ContextMenuBuilder(chatting)
        hooked(chatting, "onCreateContextMenu", menu, null, null)
        assertEquals(listOf("1024", ".語音+1", ".語音轉文字收藏", "要妳命三千.轉發語音", "收藏"), titles(menu))
        menu.performIdentifierAction(1024, 0)
        shadowOf(dialog()).clickOnItem(2)
        assertEquals(2, wechat.szPosition)
        menu.performIdentifierAction(1024, 0)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(-1, wechat.szPosition)
    }

    @Test
    fun favouritesOptionsMenuChoosesTheFace() {
        val wechat = start()
        val favorite = screen(FavoriteIndexUI::class.java)
        val menu = RoboMenu(favorite)
        hooked(favorite, "onCreateOptionsMenu", menu)
        assertEquals(listOf("要妳命三千.12", "搜索"), titles(menu))
        (menu.getItem(0) as RoboMenuItem).click()
        assertEquals("菜單", shadowOf(dialog()).title)
        shadowOf(dialog()).clickOnItem(3)
        assertEquals(3, wechat.szPosition)
        (menu.getItem(0) as RoboMenuItem).click()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(-1, wechat.szPosition)
    }
}
