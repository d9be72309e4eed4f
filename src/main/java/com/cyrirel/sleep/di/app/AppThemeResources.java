/*
 * Holds one int that is set in a static block, so it is not a compile-time constant and other
 * classes read it at run time.
 */
package com.cyrirel.sleep.di.app;

public final class AppThemeResources {

    public static final int THEME_ID;
    static {
        THEME_ID = 2131886128;
    }
}
