// Stand-in for the Xposed framework's XposedBridge. The real framework routes every call of a hooked method
// through its hooks; this one cannot intercept the JVM, so it keeps the hooks and the host runs a method as
// hooked with invokeHooked.
package de.robv.android.xposed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class XposedBridge {
    /** Host side: the hooks that modules placed, by method; an app's new process starts with none. */
    public static final Map<Member, List<XC_MethodHook>> hooks = new LinkedHashMap<>();

    public static void log(String text) {
        System.out.println("Xposed: " + text);
    }

    public static synchronized void hookMethod(Member method, XC_MethodHook callback) {
        hooks.computeIfAbsent(method, m -> new ArrayList<>()).add(callback);
    }

    /** Calls the method itself, without its hooks. */
    public static Object invokeOriginalMethod(Member method, Object thisObject, Object[] args) throws Exception {
        Method original = (Method) method;
        original.setAccessible(true);
        return original.invoke(thisObject, args);
    }

    /** Host side: a call of the method as the framework routes it, through the before hooks, the original
     *  unless a hook set a result, then the after hooks. */
    public static Object invokeHooked(Member method, Object thisObject, Object... args) {
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        List<XC_MethodHook> callbacks;
        synchronized (XposedBridge.class) {
            callbacks = new ArrayList<>(hooks.getOrDefault(method, List.of()));
        }
        try {
            for (XC_MethodHook callback : callbacks) {
                callback.beforeHookedMethod(param);
            }
            if (!param.returnEarly) {
                Object result = invokeOriginalMethod(method, thisObject, args);
                param.setResult(result);
            }
            for (XC_MethodHook callback : callbacks) {
                callback.afterHookedMethod(param);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        return param.getResult();
    }
}
