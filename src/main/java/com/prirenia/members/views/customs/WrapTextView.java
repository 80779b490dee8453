/*
 * TextView that keeps the last text and buffer type passed to setText, serves them back from
 * getText and length, and re-applies them on every layout pass through the WrapTextFilter
 * installed at construction.
 */
package com.prirenia.members.views.customs;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import m2.WrapTextFilter;

/**
 * 입력 필터를 거친 텍스트와 버퍼 타입을 보관하고 레이아웃 때마다 다시 설정하는 TextView
 */

public class WrapTextView extends TextView {
    public WrapTextView(Context c, AttributeSet attrs) {
        super(c, attrs);
        setFilters(new InputFilter[]{
                new WrapTextFilter(this)
        });
    }

    public CharSequence wrappedText;

    @Override
    public CharSequence getText() {
        // Returns the argument exactly as passed to setText, which is not necessarily the
        // displayed text after filtering.
        return wrappedText;
    }

    @Override
    public final int length() {
        return wrappedText.length();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Re-setting the text on each layout runs the input filters again against the view's
        // current state.
        setText(wrappedText, bufferType);
    }

    public BufferType bufferType;

    @Override
    public final void setText(CharSequence text, BufferType type) {
        wrappedText = text;
        bufferType = type;
        super.setText(text, type);
    }
}
