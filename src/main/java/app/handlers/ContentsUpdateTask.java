/*
 * Refreshes the home screen from data already held by HomePresenter and starts the member loads
 * that feed it. run() fills the first web view from popupList and the activity's second announce
 * web view from contentList. It then hands tileList to the tile adapter, restores a saved
 * horizontal scroll and calls runStartupFlow when reload is set. onStateChanged() applies the
 * cached top contents when connected. In both cases it builds a MemberInfoLoader flowable on the
 * computation scheduler, observed on the main thread and registered with RxRegistry.
 */
package app.handlers;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.mypage.HomePagerAdapter;
import api.calls.ResultConsumer;
import app.api.StateListener;
import app.databinding.MainPagerBinding;
import app.fragments.HomeMainFragment;
import app.rx.RxRegistry;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.TopContentsModel;

import java.util.List;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

public final class ContentsUpdateTask implements Action, StateListener {
    public final HomePresenter presenter;
    public final boolean reload;

    public ContentsUpdateTask(HomePresenter presenter, boolean reload) {
        this.presenter = presenter;
        this.reload = reload;
    }

    @Override public void run() {
        HomePresenter presenter = this.presenter;
        presenter.displayLastLogin();

        final HomeCallback navigator = presenter.navigator;
        final MainPagerBinding binding = presenter.binding;
        List<TopContentsModel> textList = presenter.popupList;
        // Only the first popup entry is shown; an empty list hides the whole content frame.
        if (textList.size() >= 1) {
            TopContentsModel model = textList.get(0);
            binding.webView.loadDataWithBaseURL(
                    "text_web_view_url", model.getText(), "text/html", "UTF-8", null);
            binding.contentFrame.setVisibility(View.VISIBLE);
            String contentsNo = model.getContentsNo();
            // The navigator is cast to HomeMainFragment, so any other HomeCallback throws
            // ClassCastException here; the helper, when present, receives the shown contents
            // number.
            androidx.emoji2.text.s_2 contentHolder = ((HomeMainFragment) navigator).firstWebViewHelper;
            if (contentHolder != null) {
                contentHolder.b = contentsNo;
            }
        } else {
            binding.contentFrame.setVisibility(View.GONE);
        }

        // The current activity is cast to MainActivity; the second web view and announce area are
        // looked up on that activity, not in the binding.
        final AppCompatActivity act = (MainActivity) MembersApplication.instance.scheduler.currentActivity;
        // Web view debugging follows the app's FLAG_DEBUGGABLE bit, so non-debuggable builds leave
        // it off.
        WebView.setWebContentsDebuggingEnabled(
                (act.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        ExpandableListView elv = (ExpandableListView) act.findViewById(R.id.expandable_menu);
        final WebView secondWebView = (WebView) act.findViewById(R.id.announce_second_web_view);
        final View announceArea = act.findViewById(R.id.announce_area_second);

        List<TopContentsModel> modelList = presenter.contentList;
        if (modelList.size() >= 1) {
            TopContentsModel model = modelList.get(0);
            secondWebView.loadDataWithBaseURL(
                    "text_web_view_url", model.getText(), "text/html", "UTF-8", null);
            secondWebView.setVisibility(View.VISIBLE);
            announceArea.setVisibility(View.VISIBLE);
            String contentsNo = model.getContentsNo();
            androidx.emoji2.text.s_2 contentHolder = ((HomeMainFragment) navigator).secondWebViewHelper;
            if (contentHolder != null) {
                contentHolder.b = contentsNo;
            }
        } else {
            announceArea.setVisibility(View.GONE);
        }

        UcsCredential.logDebug(new Object[] {presenter.tileList.size()});

        final View imageA = binding.imageA;
        imageA.setVisibility(View.VISIBLE);
        final ImageView imageB = binding.imageB;
        imageB.setVisibility(View.VISIBLE);
        final int listSize = presenter.tileList.size();
        // With four tiles or fewer both arrows start disabled, though the scroll checks further
        // down set their final enabled state.
        if (listSize <= 4) {
            imageA.setEnabled(false);
            imageB.setEnabled(false);
        }

        HomePagerAdapter tAdapter = presenter.tileAdapter;
        List tiles = presenter.tileList;
        UcsCredential.logDebug(new Object[] {tiles.size()});
        // The adapter receives the presenter's list reference itself before notifyDataSetChanged
        // redraws the tiles.
        tAdapter.items = tiles;
        tAdapter.notifyDataSetChanged();

        // The saved scroll position is consumed once and reset.
        int sPosition = MainActivity.savedFlags;
        MainActivity.savedFlags = 0;
        UcsCredential.logDebug(new Object[] {sPosition});

        final RecyclerView listB = binding.listB;
        // Replays the saved horizontal offset; for example, savedFlags 120 scrolls the tile list
        // 120 pixels right. Afterwards each arrow is enabled only if the list can still scroll in
        // its direction.
        listB.scrollBy(sPosition, 0);
        imageA.setEnabled(listB.canScrollHorizontally(-1));
        imageB.setEnabled(listB.canScrollHorizontally(1));

        // The startup flow runs last, after the whole screen has been filled.
        if (reload) presenter.runStartupFlow();
    }

    /**
     * Receives the session and whether it is connected. Both branches subscribe a MemberInfoLoader
     * flowable with the same ResultConsumer and differ in loader constructor, error callback and
     * completion callback.
     */
    @Override public void onStateChanged(androidx.appcompat.widget.u_2 session, boolean connected) {
        final HomePresenter presenter = this.presenter;
        final boolean reload = this.reload;
        // DROP discards items the subscriber has not requested, while RequestMax asks for an
        // unbounded amount at subscription.
        BackpressureStrategy backpressureStrategy = BackpressureStrategy.DROP;
        final LambdaSubscriber subscriber;

        if (connected) {
            // The connected path shows the cached top contents list before the member load starts.
            presenter.processLoadedItems(MemberHelper.getTopContentsList(), false);
            presenter.setContents(MemberHelper.getTopContentsList());

            MemberInfoLoader loader = new MemberInfoLoader(session, reload);
            int bufferSize = Flowable.bufferSize();
            Flowable flowable = Flowable.create(loader, backpressureStrategy)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());

            subscriber = new LambdaSubscriber(new ResultConsumer(28), new ErrorConsumer(1), new CooperationAuthHandler(presenter, 1), FlowableInternalHelper.RequestMax.INSTANCE);
            flowable.subscribe(subscriber);
        } else {
            MemberInfoLoader loader = new MemberInfoLoader(session, reload, 1);
            int bufferSize = Flowable.bufferSize();
            Flowable source = Flowable.create(loader, backpressureStrategy)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
            // Only the disconnected path attaches CooperationAuthHandler 2 on subscribe and 3 in
            // doFinally around the load.
            Flowable subscribed = source.doOnSubscribe(new CooperationAuthHandler(presenter, 2));
            Flowable flowable = subscribed.doFinally(new CooperationAuthHandler(presenter, 3));

            subscriber = new LambdaSubscriber(new ResultConsumer(28), new ErrorConsumer(2), new CooperationAuthHandler(presenter, 4), FlowableInternalHelper.RequestMax.INSTANCE);
            flowable.subscribe(subscriber);
        }
        // Whichever branch ran, its subscriber is registered with RxRegistry.
        RxRegistry.add(subscriber);
    }
}
