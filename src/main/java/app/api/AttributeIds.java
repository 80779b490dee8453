/*
 * Holds four public static arrays of integer IDs, one to six entries each, as plain constants with
 * no lookup logic.
 */
package app.api;

public abstract class AttributeIds {
    public static final int[] singleAttrIds = {2130968986};
    public static final int[] iconAttrIds = {2130968640};
    public static final int[] layoutAttrIds = {2130969330, 2130969790, 2130969854, 2130969855, 2130969856, 2130969857};
    public static final int[] colorAttrIds = {2130968994, 2130969033, 2130969204, 2130969667};
}
