package cn.lorbemex.hook.hook.wechat

import android.app.Activity
import android.os.Bundle
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedHelpers

/**
 * 微信的鈎子: 保存主界面, 讓遊戲的隨機數取選中的位置
 */
class WeChat(val classLoader: ClassLoader) {
    /**
     * -1: 微信隨機; 否則為選中的點數或手勢
     */
    var szPosition = -1
    var launcherUiActivity: Activity? = null

    init {
        XposedHelpers.findAndHookMethod("com.tencent.mm.ui.LauncherUI", classLoader, "onCreate",
            Bundle::class.java, object : XC_MethodHook() {
                override fun afterHookedMethod(param: MethodHookParam) {
                    launcherUiActivity = param.thisObject as Activity
                }
            })
        XposedHelpers.findAndHookMethod("com.tencent.mm.sdk.platformtools.Util", classLoader, "getIntRandom",
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, object : XC_MethodHook() {
                override fun beforeHookedMethod(param: MethodHookParam) {
                    if (szPosition >= 0) param.result = szPosition
                }
            })
        LauncherActivityUIMenuHook(this)
        LauncherUiMenuHooks(this)
    }
}
