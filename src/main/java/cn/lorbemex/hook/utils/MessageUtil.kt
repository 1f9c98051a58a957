/*
 * Builds the text of a recall notice from a quoted sender string and the message body. It also
 * flattens argument arrays into comma-separated strings for logging.
 */
package cn.lorbemex.hook.utils

import de.robv.android.xposed.XposedBridge

object MessageUtil {
    fun extractContent(replaceMsg: String?, content: String?): String? {
        XposedBridge.log("extractContent => replace: $replaceMsg, str: $content")
        // A null replaceMsg or content throws NullPointerException here.
        return replaceMsg!!.run {
            // Sender name sits between the first character and the next quote
            val senderExtract = this.let {
                // Example: "\"Bob\" x" becomes "Bob\" x", where the quote is at index 3, which
                // yields "Bob". The input needs a second quote, or end is -1 and substring throws.
                var tempOut = it.substring(1)
                val end: Int = tempOut.indexOf("\"")
                tempOut.substring(0, end)
            }
            content!!.run {
                // A prefix of 32 or fewer characters before the first ":\n" is dropped. For
                // example, "abc:\nhi" becomes "hi".
                if (this.contains(":\n") && this.substringBefore(":\n").length <= 32) {
                    val start: Int = this.indexOf(":\n") + 2
                    this.substring(start)
                } else {
                    this
                }
            }.let {
                // Indents continuation lines by two spaces to match the template below.
                it.replace("\n", "\n  ")
            }.let {
                "  $senderExtract 嘗試撤回一條消息:  \n  $it  "
            }
        }
    }

    fun argsToString(arg: Array<String>?): String? {
        var ret: String = ""
        arg?.let {
            arg.forEach {
                // Every element gets a trailing comma, so ["a","b"] gives "a,b,". A null array
                // gives "", so the result is never actually null.
                ret += "$it,"
            }
        }
        return ret
    }

    fun argsToString(args: Array<Any?>?): String? {
        var ret: String = ""
        args?.let {
            args.forEach {
                // Null elements print as "null".
                ret += "$it,"
            }
        }
        return ret
    }
}
