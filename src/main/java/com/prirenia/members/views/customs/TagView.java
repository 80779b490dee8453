/*
 * Lays tags out in wrapped rows inside a RelativeLayout. layoutTags rebuilds one child per entry
 * in tags on every draw and ties the children together by sequential view IDs with BELOW,
 * ALIGN_TOP and RIGHT_OF rules. Row breaks depend on containerWidth, which onMeasure and
 * onSizeChanged keep current, and nothing is built until layoutEnabled is true.
 */
package com.prirenia.members.views.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.e_2;

import com.prirenia.members.R;

import app.api.AttributeIds;

import app.callbacks.TagMap;

import models.Tag2;

import java.util.ArrayList;
import java.util.List;

public class TagView extends RelativeLayout {
    public final LayoutInflater inflater;

    public ArrayList<Tag2> tags = new ArrayList<>();


    /**
     * These four are margins of the text inside each tag, unlike tagBottomMargin, which spaces the
     * tags themselves.
     */
    public final int tagMarginLeft;        // 텍스트 여백
    public final int tagMarginRight;       // 텍스트 여백
    public final int tagMarginTop;
    public final int tagMarginBottom;

    public final int tagHorizontalSpacing;   // 이 만큼 띄어 쓴다
    public final int tagBottomMargin;

    public boolean layoutEnabled = false;

    public int containerWidth;

    public final void layoutTags() {

        if (!layoutEnabled) {
            return;
        }

        // Children are dropped and re-inflated on every call, so tags is the only state that
        // survives; IDs restart at 1 each time.
        this.removeAllViews();

        // lastId is the first tag of the current row; lastTwoLinesBackId is the tag that the next
        // row is placed BELOW.
        int lastId = 1, lastTwoLinesBackId = lastId,
                id = 1;
        float totalWidth = getPaddingLeft() + getPaddingRight();
        Tag2 lastTag = null;

        for (Tag2 tag : tags) {
            final int tempId = id;
            id++;

            final View tagView = inflater.inflate(R.layout.view_tag, null);
            tagView.setId(tempId);

            GradientDrawable background = new GradientDrawable();
            background.setColor(getResources().getColor(tag.backgroundColorRes));
            background.setCornerRadius(tag.cornerRadius);
            tagView.setBackground(background);

            final TextView textView = tagView.findViewById(R.id.tv_tag_item_contain);
            textView.setText(tag.text);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(tagMarginLeft, tagMarginTop, tagMarginRight, tagMarginBottom);
            textView.setLayoutParams(params);

            textView.setTextColor(tag.textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tag.textSize);


            float width = getContext().getResources().getDimension(tag.widthRes);
            float height = getContext().getResources().getDimension(R.dimen.tag_item_height);
            RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams((int) width, (int) height);
            tagParams.bottomMargin = tagBottomMargin;

            // A row breaks when this tag plus a TagMap.toPx(getContext(), 2) margin would reach
            // containerWidth; spacing is not counted here. With width 500, no padding, 200-wide
            // tags and spacing 10: tag 1 totals 200, tag 2 goes to its right for a total of 410,
            // and tag 3 starts a row below tag 1. A containerWidth of 0 puts every tag on its own
            // row.
            if (containerWidth <= totalWidth + width + TagMap.toPx(getContext(), 2)) {
                // start new line
                if (lastTag != null) {
                    tagParams.addRule(BELOW, lastTwoLinesBackId);
                }
                totalWidth = getPaddingLeft() + getPaddingRight();

                lastId = tempId;

                lastTwoLinesBackId = lastId;

            } else {
                tagParams.addRule(ALIGN_TOP, lastId);

                // Only the very first tag can equal lastId here, so only that tag gets no RIGHT_OF
                // rule and no spacing.
                if (tempId != lastId) {
                    tagParams.addRule(RIGHT_OF, tempId - 1);
                    tagParams.leftMargin = tagHorizontalSpacing;
                    totalWidth += tagHorizontalSpacing;
                }

                // A tag with larger text than the one before it becomes the anchor that the next
                // row is placed below.
                if (lastTag != null && lastTag.textSize < tag.textSize) {
                    lastTwoLinesBackId = tempId;
                }
            }
            totalWidth += width;
            addView(tagView, tagParams);
            lastTag = tag;
        }
    }

    /**
     * Returns the live list, so a caller's edits change what the next layoutTags call builds.
     */
    public List<Tag2> getTags() {
        return tags;
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        getViewTreeObserver().addOnGlobalLayoutListener(new e_2(this, 3));

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.layoutAttrIds, 0, 0);
        // Attribute indices are 0 tag bottom margin, 1 horizontal spacing, 2 text bottom, 3 left,
        // 4 right and 5 top; indices 0 and 1 default to TagMap.toPx(getContext(), 5) and the text
        // margins default to 0.
        tagBottomMargin = (int) typedArray.getDimension(0, TagMap.toPx(getContext(), 5));
        tagHorizontalSpacing = (int) typedArray.getDimension(1, TagMap.toPx(getContext(), 5));

        tagMarginLeft = (int) typedArray.getDimension(3, TagMap.toPx(getContext(), 0));
        tagMarginRight = (int) typedArray.getDimension(4, TagMap.toPx(getContext(), 0));
        tagMarginTop = (int) typedArray.getDimension(5, TagMap.toPx(getContext(), 0));
        tagMarginBottom = (int) typedArray.getDimension(2, TagMap.toPx(getContext(), 0));

        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutTags();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero width is skipped, so an unmeasured pass keeps the last known width.
        if (this.getMeasuredWidth() <= 0) {
            return;
        }

        containerWidth = getMeasuredWidth();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        containerWidth = w;
    }
}
