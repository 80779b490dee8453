/*
 * Handles clicks in two places, picked by kind. Kind 0 turns off a boolean flag in an
 * RPCBarcodeActivity's package-named SharedPreferences and dismisses a Snackbar. Any other kind
 * handles a tap on a home-screen tile held by a TileViewHolder. For a tile, the presenter attached
 * to the HomePagerAdapter routes the tile's link, the tile is made unclickable until the route
 * finishes, and an analytics event and a tracking event are then sent.
 */
package app.pointcard.barcode;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.EventParams;
import app.callbacks.ScreenName;
import app.fragments.BrowserFragment;
import app.fragments.ViewEnabler;
import app.handlers.CooperationAuthHandler;
import app.handlers.HomePresenter;
import app.handlers.UcsCredential;
import app.mypage.HomePagerAdapter;
import app.mypage.TileViewHolder;
import app.util.UrlUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.TopContentsModel;
import com.google.android.material.snackbar.Snackbar;

import app.types.OperationTypes;

import java.util.Collections;
import java.util.Map;

import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;

import app.logging.AppLogger;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; owner and target must have the types that branch casts them
     * to.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public ClickHandler(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                RPCBarcodeActivity activity = (RPCBarcodeActivity) owner;
                // Mode 0 is private mode; apply writes asynchronously, so the dismissal does not
                // wait on disk.
                SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("rpc.barcode.rakuten.cash.info", false);
                editor.apply();
                ((Snackbar) target).dismiss();
                return;
            }
            default: {
                HomePagerAdapter adapter = (HomePagerAdapter) owner;
                HomePresenter presenter = (HomePresenter) adapter.listener;
                // Without a presenter the click does nothing and the tile stays clickable.
                if (presenter != null) {
                    TileViewHolder holder = (TileViewHolder) target;
                    View tile = holder.binding.contentView;
                    // getAdapterPosition returns -1 when the holder is not bound. The range check
                    // below rejects that, as it does a position past a list that has shrunk.
                    int position = holder.getAdapterPosition();
                    AppLogger.instance.getClass();
                    UcsCredential.logDebug(new Object[]{position});
                    if (position >= 0 && position < presenter.tileList.size()) {
                        TopContentsModel item = (TopContentsModel) presenter.tileList.get(position);
                        if (item != null) {
                            // The tile stays unclickable until finisher.onFinish runs. That
                            // happens at once for ordinals 0, 2 and 3, and through UrlUtils.openUrl
                            // for ordinal 1.
                            tile.setClickable(false);
                            ScreenName screen = ScreenName.fromString(item.getLinkUrl());
                            String title = item.getText();
                            String url = item.getLinkUrl();
                            String snsUrl = item.getSnsConnectUrl();
                            ViewEnabler finisher = new ViewEnabler(7, tile);
                            // The classification becomes an ordinal. 0 opens the link in a
                            // BrowserFragment, 1 goes through UrlUtils.openUrl, 2 opens it as a
                            // Uri through the presenter, and 3 only logs it.
                            int actionType = OperationTypes.ordinal(app.callbacks.UrlUtils.classifyUrl(url));
                            if (actionType != 0) {
                                if (actionType == 1) {
                                    CooperationAuthHandler handler = new CooperationAuthHandler(presenter, 19);
                                    UrlUtils.openUrl(presenter.context, url, handler, finisher);
                                } else if (actionType == 2) {
                                    presenter.openUri(Uri.parse(url));
                                    finisher.onFinish();
                                } else if (actionType == 3) {
                                    UcsCredential.logDebug(url);
                                    finisher.onFinish();
                                }
                            } else {
                                // The BrowserFragment is built from the tile's text, link, SNS
                                // connect link and the ScreenName parsed from the link.
                                presenter.handleResult(BrowserFragment.newInstanceWithUuid(title, url, snsUrl, screen));
                                finisher.onFinish();
                            }
                            // Sent for every non-null item whatever the route, with the item's
                            // contentsNo as the only parameter and the screen derived from the
                            // link.
                            Map map = Collections.singletonMap("contentsNo", item.getContentsNo());
                            EventParams params = Analytics.eventParams;
                            Analytics.dispatch(Analytics.createEvent(MembersApplication.instance,
                                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(R.string.open_carousel,
                                            screen, map)));
                            AdjustHelper.trackEvent(R.string.adjust_tile_1);
                        }
                    }
                }
                return;
            }
        }
    }
}
