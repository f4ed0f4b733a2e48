/*
 * Value holder with no setters: an app icon and display name, a package name and one more name
 * string, all set in the constructor and read through getters.
 */
package com.obroren.emojistickers10.model;

import android.graphics.drawable.Drawable;

public class BasicSticker {
    private Drawable imageApp;
    private String nameApp;
    private String packageName;
    private String name;

    public BasicSticker(Drawable imageApp, String nameApp, String packageName, String name) {
        this.imageApp = imageApp;
        this.nameApp = nameApp;
        this.packageName = packageName;
        this.name = name;
    }

    public Drawable getImageApp() {
        return imageApp;
    }

    public String getNameApp() {
        return nameApp;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }
}
