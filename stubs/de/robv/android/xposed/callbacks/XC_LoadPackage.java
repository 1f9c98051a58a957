// Stand-in for the Xposed framework's XC_LoadPackage: only the package that is loaded and its class loader.
package de.robv.android.xposed.callbacks;

public final class XC_LoadPackage {
    public static final class LoadPackageParam {
        public String packageName;
        public ClassLoader classLoader;
    }
}
