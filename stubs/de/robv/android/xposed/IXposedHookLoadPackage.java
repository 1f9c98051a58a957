// Stand-in for the Xposed framework's IXposedHookLoadPackage (no registry serves the Xposed API):
// the framework calls handleLoadPackage on the class named in xposed_init when an app starts.
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

public interface IXposedHookLoadPackage {
    void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) throws Throwable;
}
