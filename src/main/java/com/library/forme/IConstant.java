/*
 * Constants shared across the app: screen width and height in pixels, font folder and extension
 * strings, path separators, a request code and two string keys.
 */
package com.library.forme;

public class IConstant {
    /**
     * Read once when the class is first loaded, so a context must already exist then, and later
     * size changes are never picked up.
     */
    public static final int WIDTH_SCREEN = IContext.getContext().getResources().getDisplayMetrics().widthPixels;
    public static final int HEIGHT_SCREEN = IContext.getContext().getResources().getDisplayMetrics().heightPixels;
    public static final String FONT_FOLDER = "fonts";
    public static final String OTF = "otf";
    public static final String TTF = "ttf";
    public static final String DOT = ".";
    public static final String SLASH = "/";
    public static final int REQUEST_CODE_DRAW_OVERLAY_PERMISSIONS = 6996;
    public static final String MY_TAG = "bc";
    public static final String PERMISSION_AUTO_START = "permission_auto_start";
}
