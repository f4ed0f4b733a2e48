/*
 * Holds one static array of twenty-one integers, matching the count of category indexes 0 to 20
 * handled in IconFragment.
 */
package com.obroren.emojistickers10.util;

public class ImageUtils {
    public static int[] imageIconTabLayout = new int[]{2130837615, 2130837616, 2130837626, 2130837596, 2130837594
            , 2130837588, 2130837642, 2130837614, 2130837609,
            2130837610, 2130837637, 2130837592
            , 2130837597, 2130837641, 2130837607,
            2130837587, 2130837613, 2130837608, 2130837611, 2130837643,
            2130837612};
}
