/*
 * Fixed lookup from two-character tag codes to Tag2 display settings, built once when the class
 * loads, plus a dp-to-pixel helper. Each entry pairs a label with a background colour, no icon and
 * one of three width dimensions.
 */
package app.callbacks;

import android.content.Context;
import android.util.TypedValue;

import com.prirenia.members.R;

import models.Tag2;

public abstract class TagMap
{
    /**
     * Keyed by the code strings "01" to "09" and "99". get returns null for any other code, so
     * callers must handle a missing tag. The map is mutable and shared.
     */
    public static final java.util.HashMap tags;

    static {
        tags = new java.util.HashMap();
        final Tag2 tag2 = new Tag2("WEB");
        tag2.backgroundColorRes = R.color.tag_01;
        // -1 marks a tag with no icon, and every entry here uses it.
        tag2.iconRes = -1;
        // Width is one of three dimension resources, set per tag rather than computed from the
        // label.
        tag2.widthRes = R.dimen.tag_item_1_width;
        TagMap.tags.put("01", tag2);
        final Tag2 tag3 = new Tag2("\u5e97\u8217");
        tag3.backgroundColorRes = R.color.tag_02;
        tag3.iconRes = -1;
        tag3.widthRes = R.dimen.tag_item_1_width;
        TagMap.tags.put("02", tag3);
        final Tag2 tag4 = new Tag2("\u30ad\u30e3\u30f3\u30da\u30fc\u30f3");
        tag4.backgroundColorRes = R.color.tag_03;
        tag4.iconRes = -1;
        tag4.widthRes = R.dimen.tag_item_2_width;
        TagMap.tags.put("03", tag4);
        final Tag2 tag5 = new Tag2("\u30b5\u30f3\u30d7\u30eb\u30ab\u30fc\u30c9");
        tag5.backgroundColorRes = R.color.tag_04;
        tag5.iconRes = -1;
        tag5.widthRes = R.dimen.tag_item_3_width;
        TagMap.tags.put("04", tag5);
        final Tag2 tag6 = new Tag2("\u30cf\u30ac\u30ad");
        tag6.backgroundColorRes = R.color.tag_05;
        tag6.iconRes = -1;
        tag6.widthRes = R.dimen.tag_item_1_width;
        TagMap.tags.put("05", tag6);
        final Tag2 tag7 = new Tag2("\u30cd\u30c3\u30c8\u30b7\u30e7\u30c3\u30d4\u30f3\u30b0");
        tag7.backgroundColorRes = R.color.tag_06;
        tag7.iconRes = -1;
        tag7.widthRes = R.dimen.tag_item_3_width;
        TagMap.tags.put("06", tag7);
        final Tag2 tag8 = new Tag2("\u30a2\u30d7\u30ea");
        tag8.backgroundColorRes = R.color.tag_07;
        tag8.iconRes = -1;
        tag8.widthRes = R.dimen.tag_item_1_width;
        TagMap.tags.put("07", tag8);
        final Tag2 tag9 = new Tag2("\u30a2\u30d7\u30ea\u9650\u5b9a");
        tag9.backgroundColorRes = R.color.tag_08;
        tag9.iconRes = -1;
        tag9.widthRes = R.dimen.tag_item_2_width;
        TagMap.tags.put("08", tag9);
        final Tag2 tag10 = new Tag2("\u30a2\u30d7\u30ea\u30b3\u30a4\u30f3");
        tag10.backgroundColorRes = R.color.tag_09;
        tag10.iconRes = -1;
        tag10.widthRes = R.dimen.tag_item_2_width;
        TagMap.tags.put("09", tag10);
        final Tag2 tag11 = new Tag2("\u305d\u306e\u4ed6");
        tag11.backgroundColorRes = R.color.tag_99;
        tag11.iconRes = -1;
        tag11.widthRes = R.dimen.tag_item_1_width;
        // "99" is the last entry, so codes between "09" and "99" have no mapping.
        TagMap.tags.put("99", tag11);
    }
    
    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by the display density and then
     * truncated toward zero. At density 1.5, 10 dp gives 15 px, and 7 dp gives 10.5, cast to 10.
     */
    public static int toPx(final Context context, final float dp) {
        return (int)TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }
}
