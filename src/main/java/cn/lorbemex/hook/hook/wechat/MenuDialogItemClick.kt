package cn.lorbemex.hook.hook.wechat

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MenuItem
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge

internal class MenuDialogItemClick(private val index: Int, private val param: XC_MethodHook.MethodHookParam, private val wechat: WeChat) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (index == 0) {
            XposedBridge.log("菜單ID:$index")
            val context = param.thisObject as Activity
            AlertDialog.Builder(context)
                .setTitle("菜單")
                .setSingleChoiceItems(
                    arrayOf<CharSequence>("1", "2", "3", "4", "5", "6"),
                    0,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface, which: Int) {
                            XposedBridge.log("选择了：$which")
                            wechat.szPosition = which
                            dialogInterface.dismiss()
                            try {
                                XposedBridge.invokeOriginalMethod(
                                    param.method,
                                    param.thisObject,
                                    param.args
                                )
                            } catch (e: Exception) {
                                XposedBridge.log("选择点数的时候报错：" + e.toString())
                                e.printStackTrace()
                            }
                        }
                    }
                )
                .setNegativeButton("取消", null)
                .setPositiveButton("隨機", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        wechat.szPosition = -1
                        try {
                            XposedBridge.invokeOriginalMethod(
                                param.method,
                                param.thisObject,
                                param.args
                            )
                        } catch (e: Exception) {
                            XposedBridge.log("選擇隨機錯誤：" + e.toString())
                            e.printStackTrace()
                        }
                    }

                })
                .show()
        }
        return false
    }
}
