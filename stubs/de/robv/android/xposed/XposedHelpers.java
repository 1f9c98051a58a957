// Stand-in for the Xposed framework's XposedHelpers: finds a method by class name and parameter types, and hooks it.
package de.robv.android.xposed;

import java.lang.reflect.Method;

public final class XposedHelpers {
    /** The last argument is the callback; the ones before it are parameter types, as classes or class names. */
    public static void findAndHookMethod(String className, ClassLoader classLoader, String methodName,
                                         Object... parameterTypesAndCallback) {
        try {
            int count = parameterTypesAndCallback.length - 1;
            Class<?>[] types = new Class<?>[count];
            for (int i = 0; i < count; i++) {
                Object type = parameterTypesAndCallback[i];
                types[i] = type instanceof Class ? (Class<?>) type : Class.forName((String) type, false, classLoader);
            }
            Method method = Class.forName(className, false, classLoader).getDeclaredMethod(methodName, types);
            XposedBridge.hookMethod(method, (XC_MethodHook) parameterTypesAndCallback[count]);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
