/*
 * Loads the top-contents list and streams it through an RxJava chain whose completion callback
 * receives the announcement WebView. The subscription is registered with RxRegistry.
 */
package app.callbacks;

import android.webkit.WebView;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.sharedobjects.MultiCallback;

import java.util.ArrayList;
import java.util.List;

import app.scanner.CallbackDispatcher;
import app.util.MemberHelper;
import app.rx.RxRegistry;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class AnnounceLoader
{
    public static List announceItems;
    
    static {
        AnnounceLoader.announceItems = new ArrayList();
    }
    
    public static void loadAnnounce() {
        // The current activity must be a MainActivity, or the cast throws. If the view id is
        // absent, the view passed on is null.
        final WebView webView = (WebView)((MainActivity)MembersApplication.instance.scheduler.currentActivity).findViewById(R.id.announce_second_web_view);
        final List topContentsList = MemberHelper.getTopContentsList();
        // A null list means nothing is subscribed. An empty list still runs the chain and
        // completes.
        if (topContentsList != null) {
            // Items are produced on the io scheduler but grouped and delivered on the main thread,
            // so the callbacks can touch views.
            RxRegistry.add(Observable.fromIterable(topContentsList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).groupBy(new CallbackDispatcher(4)).doOnSubscribe(new CallbackDispatcher(5)).subscribe(new CallbackDispatcher(6), new CallbackDispatcher(7), new MultiCallback(webView, 19)));
        }
    }
}
