/*
 * Wraps a Context so that colour resource ids can be turned into colour ints through
 * ContextCompat. Each getIOther call builds a new instance around the context it is given.
 */
package com.library.forme;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Resource lookups that need a context.
 */
public class IOther {
    private Context context;

    private IOther(Context context) {
        this.context = context;
    }

    public static IOther getIOther(Context context) {
        return new IOther(context);
    }

    public int getColorResource(int idColor) {
        return ContextCompat.getColor(context, idColor);
    }
}
