package androidx.appcompat.app;

import android.util.Pair;

import androidx.appcompat.widget.u_2;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import app.handlers.MembersCardController;
import app.pointcard.barcode.BannerFragment;
import app.pointcard.barcode.BarcodeFragment;
import barcode.sdk.BarcodeSdkStub;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;
import jp.co.valvilio.sdtd.analytics.FlushTask;

/**
 * The app's numbered tasks posted to a handler or a view.
 */
public final class u0_2 implements Runnable {
    public final int mode;
    public final Object target;

    public u0_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 10: {
                // The members card's clock: each timer tick redraws the card's date and time.
                MembersCardController controller = (MembersCardController) ((FlushTask) target).target;
                if (controller.cardState != null) {
                    controller.cardState.refreshDates();
                }
                break;
            }
            case 11: {
                // Full brightness ends 20 s after it was switched on.
                RPCBarcodeActivity activity = (RPCBarcodeActivity) target;
                activity.maxBrightness = false;
                activity.setMaxBrightness(false);
                break;
            }
            case 12: {
                // Banner auto-scroll: the next page; the pager's listener posts this again once
                // the pager is idle.
                ViewPager pager = ((BannerFragment) target).bannerPager;
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                break;
            }
            case 13: {
                // The barcode's renewal time has come: a new barcode is requested.
                BarcodeFragment fragment = (BarcodeFragment) target;
                fragment.request = BarcodeSdkStub.instance.getBarcodeStore().requestBarcode(fragment);
                fragment.updateView();
                break;
            }
            case 23: {
                // The batched image errors are delivered: each waiting request's listener gets its
                // error, the batch is emptied and the next error schedules a new delivery.
                u_2 loader = (u_2) target;
                for (Object batched : ((HashMap) loader.d).values()) {
                    Pair pair = (Pair) batched;
                    ((Response.ErrorListener) pair.first).onErrorResponse((VolleyError) pair.second);
                }
                ((HashMap) loader.d).clear();
                loader.f = null;
                break;
            }
            default:
                break;
        }
    }
}
