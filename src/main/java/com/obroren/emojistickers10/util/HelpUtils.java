/*
 * Converts an image file name into the id of a same-named mipmap resource in the app's own
 * package.
 */
package com.obroren.emojistickers10.util;

import android.content.Context;

public class HelpUtils {
    public static int getImageId(String nameImage, Context context) {
        // Example: "smile.png" becomes "smile"; a name with no dot makes substring throw.
        String nameNew = nameImage.substring(0, nameImage.lastIndexOf("."));
        String pkgName = context.getPackageName();
        // getIdentifier returns 0 when no such resource exists.
        int resID = context.getResources().getIdentifier(nameNew, "mipmap", pkgName);
        return resID;
    }
}
