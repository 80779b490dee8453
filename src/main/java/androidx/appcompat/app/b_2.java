package androidx.appcompat.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.emoji2.text.o;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.InformationNewModel;

import java.util.ArrayList;
import java.util.List;

import app.fragments.CoinDetailFragment;
import app.fragments.LoginCooperationFragment;
import app.fragments.MyPageFragment;
import app.fragments.WeatherRegionLocationFragment;
import app.handlers.ExchangeResultPresenter;
import app.handlers.InformationDetailPresenter;
import app.handlers.InformationPagerAdapter;
import app.handlers.PrefectureSelectFragment;
import app.handlers.ShopFragment;
import app.mypage.CoinViewModel;
import app.mypage.InformationViewModel;
import app.pointcard.barcode.BannerFragment;
import app.pointcard.barcode.BarcodeFragment;
import com.prirenia.members.sharedobjects.AppStateStore;

/**
 * The app's numbered click listeners. The bindings create one with a mode and point b at their
 * current model before each pass; the screens pass their target to the constructor.
 */
public final class b_2 implements View.OnClickListener {
    public final int mode;
    public Object b;

    public b_2(int mode) {
        this.mode = mode;
    }

    public b_2(Object target, int mode) {
        this.mode = mode;
        this.b = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 2: {
                // The coin exchange result's confirm button.
                ((ExchangeResultPresenter) b).close();
                break;
            }
            case 4: {
                // "Read more" on a news popup page opens the news item's link.
                InformationDetailPresenter presenter = (InformationDetailPresenter) b;
                InformationNewModel model = presenter.model;
                if (model != null && !TextUtils.isEmpty(model.getLinkUrl())) {
                    presenter.openUri(Uri.parse(model.getLinkUrl()));
                }
                break;
            }
            case 5: {
                // The news popup's close image: the shown news count as seen, then the popup ends.
                e_2 holder = (e_2) b;
                AppStateStore pref = MembersApplication.instance.preferences;
                InformationPagerAdapter adapter = (InformationPagerAdapter) holder.c;
                if (adapter != null && adapter.items != null) {
                    for (InformationNewModel item : (ArrayList<InformationNewModel>) adapter.items) {
                        List<String> list = pref.getNewsPopupRequesetList();
                        if (!list.contains(item.getNewsNo())) {
                            list.add(item.getNewsNo());
                            pref.setNewsPopupRequestedList(list);
                        }
                    }
                }
                MembersApplication.instance.getThreadPool().finishWithResult(-1, null);
                break;
            }
            case 6: {
                // The NFC scan screen's cancel button.
                MembersApplication.instance.getThreadPool().finishWithResult(0, null);
                break;
            }
            case 7: {
                // Agreeing to the T-point terms opens the T-site login page.
                ((ShopFragment) b).attachHost(new LoginCooperationFragment());
                break;
            }
            case 8: {
                // The update request screen's button opens the app's store page.
                Context context = view.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                context.startActivity(intent);
                break;
            }
            case 9: {
                // The MyPage coin row opens the coin details.
                CoinViewModel model = (CoinViewModel) b;
                if (model.adapter.listener != null) {
                    ((MyPageFragment) model.adapter.listener).bindFragment(new CoinDetailFragment());
                }
                break;
            }
            case 10: {
                // A MyPage information row runs the row's own listener.
                InformationViewModel item = (InformationViewModel) b;
                if (item.clickListener != null) {
                    item.clickListener.onClick(view);
                }
                break;
            }
            case 11: {
                // The weather region list's header locates the user, after the location permissions.
                PrefectureSelectFragment item = (PrefectureSelectFragment) b;
                ((WeatherRegionLocationFragment) item.dataSource).checkPermissions(WeatherRegionLocationFragment.LOCATION_PERMISSIONS);
                break;
            }
            case 12: {
                // The modal toolbar's buttons go back.
                MembersApplication.instance.getThreadPool().goBack();
                break;
            }
            case 13: {
                // The banner's maintenance notice opens its link.
                BannerFragment fragment = (BannerFragment) b;
                if (!TextUtils.isEmpty(fragment.maintenanceLink)) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.maintenanceLink)));
                }
                break;
            }
            case 14: {
                // The "don't show again" box of the points-not-usable dialog; the dialog shows
                // while the stored flag is true.
                BarcodeFragment fragment = (BarcodeFragment) b;
                Context context = fragment.getContext();
                o.f(context).edit()
                        .putBoolean(o.b(context) + ".can_not_show_points_do_not_show_again", !((CheckBox) view).isChecked())
                        .apply();
                break;
            }
            default:
                break;
        }
    }
}
