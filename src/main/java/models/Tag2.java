package models;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * One label shown by TagView: its text, background colour resource and width resource (set by
 * TagMap), and the text style and corner radius it is drawn with.
 */
public class Tag2 {
    public final String text;
    public int backgroundColorRes;
    public int iconRes;
    public int widthRes;
    public int textColor = Color.WHITE;
    /** In pixels, as TagView applies it. */
    public float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, Resources.getSystem().getDisplayMetrics());
    public float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().getDisplayMetrics());

    public Tag2(String text) {
        this.text = text;
    }
}
