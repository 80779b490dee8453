/*
 * Pull-to-refresh container built on PtrFrameLayout. Outside the layout editor, the constructor
 * installs a Material-style header, loading and closing timings, and a handler built around this
 * view. The setRefreshEnabled overloads attach a scroll listener to whichever list type the caller
 * uses. The refresh listener and the cache-clear flag are public state that their setters only
 * store.
 */
package com.prirenia.members.views.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import com.prirenia.members.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import m2.ListScrollListener;
import app.refresh.OnRefreshListener;
import m2.OnTimeOutListener;
import m2.PullToRefreshHandler;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import androidx.core.content.ContextCompat;

public class PullToRefreshLayout extends PtrFrameLayout {
    public OnRefreshListener refreshListener;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor all setup is skipped, so the view has no header and no handler
        // there.
        if (!isInEditMode()) {
            final MaterialHeader header = new MaterialHeader(getContext());
            header.setColorSchemeColors(new int[]{
                    ContextCompat.getColor(getContext(), R.color.blue_1)});
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which give the header full width and
            // its natural height.
            header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
            header.setPadding(0, 20, 0, 20);

            header.setPtrFrameLayout(this);
            this.setLoadingMinTime(1000);
            this.setDurationToCloseHeader(1500);
            this.setHeaderView(header);
            this.addPtrUIHandler(header);
            this.setPtrHandler(new PullToRefreshHandler(this));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnTimeOutListener(OnTimeOutListener listener) {
    }

    public void setRefreshEnabled(ListView lv) {
        // A ListView holds a single scroll listener, so this replaces any listener set before; the
        // RecyclerView overload below adds another listener on each call instead.
        lv.setOnScrollListener(new ListScrollListener(this, 0));

    }

    public void setRefreshEnabled(StickyListHeadersListView lv) {
        lv.setOnScrollListener(new ListScrollListener(this, 1));
    }

    public void setRefreshEnabled(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new m_2(this, 2));
    }

    public boolean picassoCacheClearEnabled = true;
    public void setEnablePicassoCacheClear(boolean enz) {
        picassoCacheClearEnabled = enz;
    }
}
