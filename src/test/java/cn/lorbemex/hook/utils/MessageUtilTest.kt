package cn.lorbemex.hook.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class MessageUtilTest {
    @Test
    fun recallNotice() {
        val notice = "\"Amy\" 撤回了一條消息"
        assertEquals("  Amy 嘗試撤回一條消息:  \n  hi\n  there  ", MessageUtil.extractContent(notice, "bob:\nhi\nthere"))
        val long = "x".repeat(33) + ":\nhi"
        assertEquals("  Amy 嘗試撤回一條消息:  \n  ${"x".repeat(33)}:\n  hi  ", MessageUtil.extractContent(notice, long))
    }

    @Test
    fun argsToString() {
        assertEquals("a,b,", MessageUtil.argsToString(arrayOf<String>("a", "b")))
        assertEquals("1,null,", MessageUtil.argsToString(arrayOf<Any?>(1, null)))
        assertEquals("", MessageUtil.argsToString(null as Array<String>?))
    }
}
