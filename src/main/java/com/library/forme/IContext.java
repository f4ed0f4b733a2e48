/*
 * Static holder for one application-wide Context. getContext returns null until setContext has
 * run.
 */
package com.library.forme;

import android.content.Context;

/**
 * Holds the context that IConstant reads when it loads. A caller sets it first.
 */
public class IContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context rather than the caller's own context. A null argument
        // throws.
        IContext.context = context.getApplicationContext();
    }
}
