/*
 * Loads point data and fills the points list of a PointDetailFragment. loadPoints subscribes to
 * the service on an I/O thread and delivers the result on the main thread to PointsLoadCallback,
 * which calls showPointsList. showPointsList installs a PointHistoryAdapter and sizes the list
 * container from its first row.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.u_2;
import app.fragments.PointDetailFragment;
import app.mypage.PointHistoryAdapter;
import com.prirenia.members.models.common.PointModel;
import com.prirenia.members.sharedobjects.ShopActionTask;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import app.rx.RxRegistry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PointsViewController extends PointSummary
{
    public PointDetailFragment pointsBinding;

    /**
     * The refresh layout is stopped by RefreshStopTask when the stream ends; failures go to
     * ShopActionTask with kind 17, and the disposable is kept in RxRegistry.
     */
    public final void loadPoints(u_2 svc, PullToRefreshLayout refreshLayout)
    {
        RxRegistry.add(
                svc.s()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new RefreshStopTask(refreshLayout, 3))
                        .subscribe(
                                new PointsLoadCallback(this),
                                new ShopActionTask(this, refreshLayout, 17)
                        )
        );
    }

    public final void showPointsList(PointModel point)
    {
        // This is the inherited loadPoints overload that takes the model, not the service overload
        // above; the adapter is then filled from the points field.
        loadPoints(point);

        PointDetailFragment outer = pointsBinding;
        var adapter = new PointHistoryAdapter();
        var items = points;
        var listView = outer.binding.listView;
        var ctx = outer.getContext();
        var inflater = LayoutInflater.from(ctx);
        adapter.context = ctx;
        adapter.inflater = inflater;
        adapter.items = items;
        listView.setAdapter(adapter);

        var adapter2 = outer.binding.listView.getAdapter();
        // Row 0 is built only to be measured, so the list needs at least one item; both specs have
        // size 0 and mode UNSPECIFIED, letting the row take its natural height.
        View item = adapter2.getView(0, null, outer.binding.listView);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        item.measure(widthSpec, heightSpec);

        // 先頭項目の高さから全件分のリスト高さを算出する
        var wrapper = outer.binding.contentLayout;
        int measuredHeight = item.getMeasuredHeight();
        // Each row counts as its height plus height/72 in integer division. A 144-pixel row gives
        // 146, so 10 rows give a container 1460 pixels tall; the width of -2 is WRAP_CONTENT.
        int perItemHeight = (item.getMeasuredHeight() / 72) + measuredHeight;
        int totalHeight = outer.binding.listView.getCount() * perItemHeight;
        wrapper.setLayoutParams(new LinearLayout.LayoutParams(-2, totalHeight));

        outer.binding.setItems(outer.presenter);
    }
}
