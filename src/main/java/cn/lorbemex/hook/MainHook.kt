package cn.lorbemex.hook

import cn.lorbemex.hook.hook.wechat.WeChat
import cn.lorbemex.hook.utils.Constant
import de.robv.android.xposed.IXposedHookLoadPackage
import de.robv.android.xposed.callbacks.XC_LoadPackage

/**
 * 模塊入口: Xposed 為每個啟動的應用調用 handleLoadPackage, 只有微信有鈎子
 */
class MainHook : IXposedHookLoadPackage {
    override fun handleLoadPackage(lpparam: XC_LoadPackage.LoadPackageParam) {
        if (lpparam.packageName == Constant.WeChat.PACKAGE_NAME) {
            WeChat(lpparam.classLoader)
        }
    }
}
