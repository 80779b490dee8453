/*
 * Drives the home screen: the constructor sizes and wires a horizontal category strip (listA), a
 * category pager, and a tile row (listB). loadHome builds a refresh frame on the pull-to-refresh
 * layout and attaches ContentsUpdateTask and CooperationAuthHandler as its listeners.
 * processLoadedItems groups a tile list off the main thread, or, when there is no list, shows the
 * last login and may start runStartupFlow. runStartupFlow leads to processPendingNavigation, which
 * handles a pending notification, URL-scheme link or startup popup and usually returns after the
 * first one it finds. The categories list is shared by pagerAdapter and categoryAdapter, so both
 * are notified whenever it changes.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.u_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CategoryModel;
import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.MsaCategoriesModel;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.UserDataUpdater;

import app.databinding.MainPagerBinding;
import app.fragments.ActionCallback;
import app.fragments.BrowserFragment;
import app.fragments.CouponClickListener;
import app.fragments.HomeArticleListFragment;
import app.fragments.HomeContract;
import app.fragments.HomeMainFragment;
import app.fragments.NoopFinishListener;
import app.fragments.PointDetailFragment;
import app.fragments.RefreshCallback;
import app.fragments.ResultHandler;
import app.mypage.HomePagerAdapter;
import app.util.MemberHelper;
import app.util3.AppHelper;
import app.scanner.CallbackDispatcher;
import app.callbacks.Analytics;
import app.callbacks.MainActivityTask;
import app.callbacks.UrlUtils;
import api.calls.ShopSearchCall;
import credential.RxSingleChain;
import credential.SessionCookies;
import quanenix.SdmCallbackHolder;
import app.rx.RxRegistry;
import session.SessionHelper;
import app.fragment.FragmentUtils;
import app.dialogs.CouponDetailDialog;
import app.fragments.NewsNotificationTopFragment;

import java.io.Serializable;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the home tab; it inherits pull-to-refresh handling and the handler used by
 * getHandler from PullRefreshPresenter2.
 */
public final class HomePresenter extends PullRefreshPresenter2 implements HomeContract {

    public final Context context;
    public final HomePagerAdapter categoryAdapter;
    public final LinearLayoutManager categoryLayoutManager;
    public final HomePagerAdapter tileAdapter;
    public final MainPagerBinding binding;
    public final HomeCallback navigator;
    public final FragmentManager fragmentManager;
    /**
     * The same list instance is handed to both pagerAdapter and categoryAdapter, so it is cleared
     * and refilled in place rather than replaced.
     */
    public final ArrayList<CategoryModel> categories;

    public final CategoryPagerAdapter pagerAdapter;
    public List bannerList = new ArrayList<>();

    public List tileList = new ArrayList<>();

    public List tabList = new ArrayList<>();

    public List popupList = new ArrayList<>();

    public List contentList = new ArrayList<>();

    public ArrayList<CategoryModel> categoryList;

    public boolean ready;
    /**
     * Mirrors the "AfterAutoLogin" preference at construction, and is reset together with that
     * preference whenever processPendingNavigation finishes a step that consumes it.
     */
    public boolean afterAutoLogin = false;

    /**
     * Holds only the entries whose display division is "3" or "7"; setContents clears and refills
     * it.
     */
    public final ArrayList<TopContentsModel> topContents;
    /**
     * Maps each category id to its filtered top contents, in the order they arrived; setContents
     * replaces the whole map.
     */
    public HashMap<String, List<TopContentsModel>> contentsByCategory;
    /**
     * Tile width in pixels, computed from the screen width in the constructor.
     */
    public int tileWidth = 0;
    public int dividerWidth = 0;

    /**
     * The steps run in this order because the adapters need the categories list and the tile size
     * before they are attached. The tile size in turn needs the display size and the dimension
     * resources.
     */
    public HomePresenter(FragmentActivity activity, FragmentCallback screenContext, HomeCallback navigator, MainPagerBinding binding, FragmentManager fragmentManager) {
        super(activity, binding.pullRefreshLayout, screenContext);

        this.context = activity;
        this.binding = binding;
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;

        ready = true;
        // Read straight from the stored preferences, so a value saved before this screen was
        // created is honoured.
        this.afterAutoLogin = ((AppStatusStore) MembersApplication.instance.preferences.store).prefs.getBoolean("AfterAutoLogin", false);
        topContents = new ArrayList<>();
        contentsByCategory = new HashMap<>();

        binding.pullRefreshLayout.setEnabled(true);

        categories = new ArrayList<>();
        pagerAdapter = new CategoryPagerAdapter(this, fragmentManager, categories);
        binding.pager.setAdapter(pagerAdapter);

        categoryAdapter = new HomePagerAdapter(activity, categories);
        categoryAdapter.listener = new RefreshCallback(this);
        categoryLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.listA.setLayoutManager(categoryLayoutManager);
        binding.listA.setAdapter(categoryAdapter);
        // Each list and the pager get a DisableTouchListener variant chosen by the integer
        // argument.
        binding.listA.setOnTouchListener(new DisableTouchListener(this, 1));
        binding.pager.setOnTouchListener(new DisableTouchListener(this, 2));
        binding.pager.addOnPageChangeListener(new PageChangeListener(this, 1));

        binding.imageA.setVisibility(View.GONE);
        binding.imageA.setOnClickListener(new ScrollOnClickListener(this, 0));
        binding.imageB.setVisibility(View.GONE);
        binding.imageB.setOnClickListener(new ScrollOnClickListener(this, 1));

        int width;
        int height;
        {
            // getRealSize returns the full display size, including system bar areas, of the
            // activity currently tracked by the application scheduler.
            WindowManager wm = (WindowManager) ((MainActivity) MembersApplication.instance.scheduler.currentActivity).getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            Object[] args3 = new Object[2];
            display.getRealSize(size);
            args3[0] = width = size.x;
            args3[1] = height = size.y;
            UcsCredential.logDebug(args3);
        }

        int width2;
        int height2;
        {
            Object[] args3 = new Object[2];
            float x = activity.getResources().getDimension(R.dimen.tile_area_margin);
            float width3 = activity.getResources().getDimension(R.dimen.tile_area_divider_width);
            // Four tiles share the screen width minus the outer margins and three dividers
            float tileSize = (width - 2 * x - 3 * width3) / 4;
            // For example, on a 1080 px wide screen with a 32 px margin and an 8 px divider: (1080
            // − 64 − 24) / 4 = 248 px wide. The height is then 248 × 0.882 ≈ 218 px after
            // truncation.
            width2 = (int) tileSize;
            args3[0] = width2;
            args3[1] = height2 = (int) (tileSize * 0.882f);
            UcsCredential.logDebug(args3);
            dividerWidth = (int) width3;
        }
        Size size = new Size(width2, height2);
        {
            // The tile row's height is fixed to one tile height so the horizontal list never grows
            // beyond a single row.
            tileWidth = size.getWidth();
            ViewGroup.LayoutParams params = binding.listB.getLayoutParams();
            params.height = size.getHeight();
            binding.listB.setLayoutParams(params);
        }
        tileAdapter = new HomePagerAdapter(tileList, this, size);
        binding.listB.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.listB.setOnTouchListener(new DisableTouchListener(this, 0));
        binding.listB.addOnScrollListener(new androidx.recyclerview.widget.m_2(this, 1));
        binding.listB.setAdapter(tileAdapter);

        // getDimensionPixelSize rounds the resource value, while the field set above truncates
        // getDimension. This local value is the one that spaces the listB items.
        int dividerWidth = (int) this.context.getResources().getDimensionPixelSize(R.dimen.tile_area_divider_width);
        ArticleItemDecoration spaceDecoration = new ArticleItemDecoration();
        spaceDecoration.spacing = dividerWidth;
        binding.listB.addItemDecoration(spaceDecoration);

        // Reacts to the app bar's collapse offset using the binding's views.
        ContentsOffsetListener listener = new ContentsOffsetListener(this, binding);
        binding.appBar.addOnOffsetChangedListener(listener);
    }

    /**
     * Clears every selection flag and then sets only the one at key, so exactly one chip is
     * marked. key must be a valid index into categories or get throws. The strip then scrolls so
     * the chosen chip sits at its left edge.
     */
    public static void selectCategory(HomePresenter presenter, int key) {
        for (final CategoryModel model : presenter.categories) {
            model.setSelected(false);
        }
        {
            presenter.categories.get(key).setSelected(true);
        }
        {
            presenter.categoryAdapter.items = presenter.categories;
        }
        presenter.categoryAdapter.notifyDataSetChanged();
        presenter.categoryLayoutManager.scrollToPositionWithOffset(key, 0);
    }

    /**
     * Rebuilds all category state from a fresh contents list: it filters the entries, regroups
     * them per category, and restores the previous pager selection. A null argument is treated as
     * an empty list, so every category then maps to an empty list.
     */
    public final void setContents(List<TopContentsModel> contentsModels) {
        ArrayList<TopContentsModel> topContentsModels = topContents;
        topContentsModels.clear();
        if (contentsModels == null) {
            contentsModels = new ArrayList<>();
        }
        {
            List<TopContentsModel> modelList = contentsModels;
            int dispDivA = 3;
            for (final TopContentsModel model : modelList) {
                // Display divisions are compared as strings, so "3" and "7" match but "03" would
                // not.
                if (TextUtils.equals(model.getDispDiv(), "" + dispDivA) || TextUtils.equals(model.getDispDiv(), "" + 7)) {
                    topContentsModels.add(model);
                }
            }
        }
        categoryList = new ArrayList<>();
        {
            MsaCategoriesModel categoriesModel = MembersApplication.getSharedObjects().categories;
            // Categories come from the application's shared objects. When those objects or their
            // list are null, categoryList stays empty and the pager ends up with no pages.
            if ((categoriesModel == null ? null : categoriesModel.getCategoryModelList()) != null) {
                ArrayList<CategoryModel> modelsA = categoryList;
                MsaCategoriesModel categoriesModel2 = MembersApplication.getSharedObjects().categories;
                List<CategoryModel> modelsB = categoriesModel2 != null ? categoriesModel2.getCategoryModelList() : null;
                modelsA.addAll(modelsB);
            }
        }
        {
            contentsByCategory = new HashMap<>();
            ArrayList<String> categoryIds = new ArrayList<>();
            for (final CategoryModel model : categoryList) {
                categoryIds.add(model.getCategoryId());
            }
            {
                ArrayList<String> ids = categoryIds;
                // Each category gets its own list, even an empty one, so lookups by id never
                // return null for a known category. A duplicate id replaces the earlier entry with
                // an identical list.
                for (final String categoryId : ids) {
                    ArrayList<TopContentsModel> modelList = new ArrayList<>();
                    for (final TopContentsModel topContentsModel : topContents) {
                        if (categoryId.equals(topContentsModel.getCategory())) {
                            modelList.add(topContentsModel);
                        }
                    }
                    UcsCredential.logDebug(new Object[]{categoryId});
                    {
                        contentsByCategory.put(categoryId, modelList);
                    }
                }
            }
            {
                // Refilled in place because both adapters hold this same list instance.
                categories.clear();
                categories.addAll(categoryList);
                UcsCredential.logDebug(new Object[]{MainActivity.savedChildIndex});
                // The selected category is found through the page previously shown at
                // MainActivity.savedChildIndex. Its fragment carries the category id in its
                // "article_category_id" argument.
                if (pagerAdapter.categories.size() > 0) {
                    String categoryId = ((HomeArticleListFragment) pagerAdapter.getItem(MainActivity.savedChildIndex)).getArguments().getString("article_category_id");
                    UcsCredential.logDebug(new Object[]{categoryId});
                    {
                        // Linear search for that id. For example, with categories [A, B, C] and a
                        // saved page for "B", position becomes 1 and B is marked selected. When no
                        // id matches, the first category is selected instead.
                        int position = 0;
                        while (true) {
                            if (position >= categories.size()) {
                                position = -1;
                                break;
                            }
                            if (categories.get(position).getCategoryId().equals(categoryId)) {
                                UcsCredential.logDebug(new Object[]{position, categories.get(position).getCategoryName()});
                                break;
                            }
                            position++;
                        }
                        if (position != -1) {
                            UcsCredential.logDebug(new Object[]{categories.get(position).getCategoryName(), position});
                            categories.get(position).setSelected(true);
                        } else {
                            UcsCredential.logDebug(new Object[]{categories.get(0).getCategoryName()});
                            categories.get(0).setSelected(true);
                        }
                    }
                }
                pagerAdapter.categories = categories;
                pagerAdapter.notifyDataSetChanged();
                categoryAdapter.items = categories;
                categoryAdapter.notifyDataSetChanged();
                // Returns the pager to the page index saved by MainActivity.
                binding.pager.setCurrentItem(MainActivity.savedChildIndex);
            }
        }
    }

    /**
     * isLogin is passed on to ContentsUpdateTask so the completed load knows whether it follows a
     * login.
     */
    public final void loadHome(final boolean isLogin) {
        // A popup that goes with its activity (a turn, a restore) reports a close here; that home
        // has gone and loads nothing into the activity that follows.
        if (((Activity) context).isDestroyed()) {
            return;
        }
        SdmCallbackHolder holderA = new SdmCallbackHolder(21);
        // The refresh chain is bound to the pull-to-refresh layout so its spinner follows the
        // request.
        RxSingleChain request = holderA.setupRefreshFrame(HomePresenter.class, binding.pullRefreshLayout);
        request.setStateListener(new ContentsUpdateTask(this, isLogin));
        request.setRefreshListener(new CooperationAuthHandler(this, 16));
    }

    /**
     * Runs only when the session is ready and the login model has a non-empty last login date. The
     * date is parsed with one resource pattern and reformatted with another; an unparsable value
     * is logged with the raw string.
     */
    public final void displayLastLogin() {
        String lastLoginDateRead;
        if (MembersApplication.instance.userSession.isSessionReady()) {
            EcaLoginModel model = MemberHelper.getLoginModel();
            {
                if (model != null && !TextUtils.isEmpty(lastLoginDateRead = model.getLastLoginDate())) {
                    SimpleDateFormat formatRead = new SimpleDateFormat(context.getString(R.string.format_date_yyyymmddhhmmss), Locale.getDefault());
                    SimpleDateFormat formatWrite = new SimpleDateFormat(context.getString(R.string.format_date_last_login_date), Locale.getDefault());
                    String lastLoginDateWrite;
                    try {
                        lastLoginDateWrite = formatWrite.format(formatRead.parse(lastLoginDateRead));
                    } catch (ParseException err) {
                        UcsCredential.logFatal(new Object[]{lastLoginDateRead});
                    }
                }
            }
        }
    }


    /**
     * Handles one pending step per call in a fixed priority. First come the first-login screens,
     * then a pushed notification, then the URL-scheme coupon, news, campaign, shop, shop flyer and
     * point details links. After those come the post-auto-login callback, the coin grant message,
     * the first-login coupon popup and finally the news popups.
     */
    public final void processPendingNavigation() {
        MembersApplication application = MembersApplication.instance;
        AppStateStore preferences = application.preferences;
        AppStateStore userSession = application.userSession;
        // Until the first login has finished, only callback 2 (no session) or 3 (session ready) is
        // sent and the auto-login flag is dropped.
        if (!preferences.isFirstLoginFinished()) {
            if (!userSession.isSessionReady()) {
                notifyCallback(2, null);
            } else {
                notifyCallback(3, null);
            }
            MembersApplication.instance.preferences.setAfterAutoLogin(false);
            this.afterAutoLogin = false;
            return;
        }

        // navigator must be a HomeMainFragment; the pending notification and URL-scheme values are
        // read from its fields and cleared there.
        HomeMainFragment mainFragment = (HomeMainFragment) this.navigator;
        if (mainFragment.notificationId != null) {
            String pendingType = mainFragment.notificationType;
            // A notification id with no type skips this block and leaves the notification fields
            // untouched.
            if (pendingType != null) {
                // Types "A" and "B" are not reported to analytics here; every other type is.
                if (!pendingType.equals("A") && !mainFragment.notificationType.equals("B")) {
                    String notificationId = mainFragment.notificationId;
                    Analytics.dispatch(Analytics.createEvent(MembersApplication.instance, new UserDataUpdater(notificationId, 5)));
                }
                String notificationType = mainFragment.notificationType;
                String notificationNo = mainFragment.notificationNo;
                String notificationTitle = mainFragment.notificationTitle;
                String notificationLinkUrl = mainFragment.notificationLinkUrl;
                String notificationLinkUrlParameter = mainFragment.notificationLinkUrlParameter;
                String notificationLinkMethodType = mainFragment.notificationLinkMethodType;
                String notificationLinkDisplayType = mainFragment.notificationLinkDisplayType;
                u_2 serviceLocator = MembersApplication.instance.connectivity.getApis();
                // Type "1" loads coupons via k(), "2" loads via o(), "3" runs a deferred
                // ShopSearchCall for the notification number, and "B" opens a link. Any other type
                // starts nothing but still clears the fields below.
                switch (notificationType) {
                    case "1": {
                        RxRegistry.add(serviceLocator.k()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new ActionCallback(mainFragment, 11))
                                .doFinally(new ActionCallback(mainFragment, 0))
                                .subscribe(new CouponClickListener(mainFragment, notificationNo, notificationType, 0),
                                        new androidx.core.view.h_2(21)));
                        break;
                    }
                    case "2": {
                        RxRegistry.add(serviceLocator.o()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new ActionCallback(mainFragment, 1))
                                .doFinally(new ActionCallback(mainFragment, 2))
                                .subscribe(new CouponClickListener(mainFragment, notificationNo, notificationType, 1),
                                        new androidx.core.view.h_2(22)));
                        break;
                    }
                    case "3": {
                        RxRegistry.add(Observable.defer(new ShopSearchCall(serviceLocator, notificationNo, 0))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new ActionCallback(mainFragment, 3))
                                .doFinally(new ActionCallback(mainFragment, 4))
                                .subscribe(new ResultHandler(mainFragment, notificationType, 2),
                                        new androidx.core.view.h_2(26)));
                        break;
                    }
                    case "B": {
                        if (UrlUtils.isWebUrl(notificationLinkUrl)) {
                            switch (notificationLinkDisplayType) {
                                case "1": {
                                    BrowserFragment f;
                                    // Method type "2" posts the parameters. For example, "a=1&b=2"
                                    // becomes {a=1, b=2}. Pieces without exactly one "=", such as
                                    // "c" or "d=e=f", are dropped.
                                    if (notificationLinkMethodType.equals("2")) {
                                        HashMap<String, String> hashMap = null;
                                        if (!TextUtils.isEmpty(notificationLinkUrlParameter)) {
                                            HashMap<String, String> linkPostParamMap = new HashMap<>();
                                            String[] paramsArray = notificationLinkUrlParameter.split("&");
                                            for (String param : paramsArray) {
                                                String[] keyValue = param.split("=");
                                                if (keyValue.length == 2) {
                                                    linkPostParamMap.put(keyValue[0], keyValue[1]);
                                                }
                                            }

                                            hashMap = linkPostParamMap;
                                        }
                                        f = BrowserFragment.newPostInstance(notificationTitle, notificationLinkUrl, hashMap);
                                    } else {
                                        // Any other method type sends a GET, with the parameters
                                        // appended after "?" when present.
                                        f = BrowserFragment.newInstance(notificationTitle, TextUtils.isEmpty(notificationLinkUrlParameter) ? notificationLinkUrl : FragmentUtils.concatThree(notificationLinkUrl, "?", notificationLinkUrlParameter), null);
                                    }
                                    // Cookies for the link URL are set before the browser fragment
                                    // is shown, and the fragment is flagged to clear cookies.
                                    f.shouldClearCookies = true;
                                    SessionCookies.setCookies(notificationLinkUrl, true);
                                    mainFragment.bindFragment(f);
                                    break;
                                }
                                case "2":
                                    try {
                                        URI uri = new URI(notificationLinkUrl);
                                        AppStateStore sessionStore = MembersApplication.instance.userSession;
                                        boolean isLoggedIn = sessionStore.isSessionReady();
                                        // hostMatches is true when the link host appears inside
                                        // the fixed site URL. ownDomain is true for the bare
                                        // domain or any subdomain of it. Session values are
                                        // appended only for a logged-in user whose link host is an
                                        // own-domain host that is not part of that fixed URL.
                                        boolean hostMatches = "https://www.retailer.example/".contains(uri.getHost());
                                        String linkHost = uri.getHost().toLowerCase(Locale.ROOT);
                                        boolean ownDomain = linkHost.equals("retailer.example") || linkHost.endsWith(".retailer.example");
                                        Uri.Builder urlBuilder = new Uri.Builder();
                                        String urlStr = notificationLinkUrl;
                                        if (!TextUtils.isEmpty(notificationLinkUrlParameter)) {
                                            urlStr = notificationLinkUrl + "?" + notificationLinkUrlParameter;
                                        }
                                        if (isLoggedIn && !hostMatches && ownDomain) {
                                            SessionStore sessionState = (SessionStore) sessionStore.store;
                                            String phpSessId = sessionState.sessionId;
                                            String authKey = sessionState.customerCode;
                                            String sessionKey = SessionHelper.buildSessionKey(sessionState.memberSid);

                                            // The session id has "+", "/" and "=" rewritten so it
                                            // survives in a query string. For example, "ab+c/="
                                            // becomes "ab-pc-s-e". A null id is passed through
                                            // unchanged.
                                            urlBuilder.appendQueryParameter("PHPSESSID", phpSessId != null ? phpSessId.replaceAll("\\+", "-p").replaceAll("/", "-s").replaceAll("=", "-e") : phpSessId);
                                            urlBuilder.appendQueryParameter("auth_key", authKey);
                                            urlBuilder.appendQueryParameter("sessionkey", sessionKey);

                                            // A Uri.Builder with no scheme or path builds just
                                            // "?PHPSESSID=…&auth_key=…&sessionkey=…". When the
                                            // link already has parameters, the leading "?" becomes
                                            // "&" so the two query parts join.
                                            String urlParams = urlBuilder.build().toString();
                                            if (!TextUtils.isEmpty(notificationLinkUrlParameter)) {
                                                urlParams = urlParams.replace("?", "&");
                                            }
                                            urlStr = urlStr + urlParams;

                                            app.util.UrlUtils.openUrl(mainFragment.getContext(), urlStr, new ActionCallback(mainFragment, 12), new NoopFinishListener(0));
                                        } else {
                                            app.util.UrlUtils.openUrl(mainFragment.getContext(), urlStr, new ActionCallback(mainFragment, 12), new NoopFinishListener(0));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        app.util.UrlUtils.openUrl(mainFragment.getContext(), TextUtils.isEmpty(notificationLinkUrlParameter) ? notificationLinkUrl : notificationLinkUrl + "?" + notificationLinkUrlParameter, new ActionCallback(mainFragment, 12), new NoopFinishListener(0));
                                    }
                                    break;
                            }
                        } else if (UrlUtils.isPointUrl(notificationLinkUrl)) {
                            // Point links open the point detail screen; other non-web links are
                            // only logged.
                            mainFragment.bindFragment(new PointDetailFragment());
                        } else {
                            UcsCredential.logDebug(new Object[]{notificationLinkUrl});
                        }
                        break;
                    }
                }
                // Clearing every notification field makes the notification run once, even when its
                // type matched no case.
                mainFragment.notificationId = null;
                mainFragment.notificationType = null;
                mainFragment.notificationNo = null;
                mainFragment.notificationTitle = null;
                mainFragment.notificationLinkUrl = null;
                mainFragment.notificationLinkUrlParameter = null;
                mainFragment.notificationLinkMethodType = null;
                mainFragment.notificationLinkDisplayType = null;
                return;
            }
        }

        String couponId = mainFragment.urlSchemeCouponId;
        if (couponId != null) {
            RxRegistry.add(MembersApplication.instance.connectivity.getApis().k()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ActionCallback(mainFragment, 5))
                    .doFinally(new ActionCallback(mainFragment, 7))
                    .subscribe(new ResultHandler(mainFragment, couponId, 0),
                            new androidx.core.view.h_2(23)));
            // Cleared right after subscribing so a later call does not request the same coupon
            // again.
            mainFragment.urlSchemeCouponId = null;
            return;
        }
        String newsId = mainFragment.urlSchemeNewsId;
        if (newsId != null) {
            // An empty id only logs a warning, but the field is still cleared below.
            if (TextUtils.isEmpty(newsId)) {
                UcsCredential.logWarning(new Object[0]);
            } else {
                u_2 serviceLocator = MembersApplication.instance.connectivity.getApis();
                RxRegistry.add(Observable.defer(new ShopSearchCall(serviceLocator, newsId, 0))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ActionCallback(mainFragment, 8))
                        .subscribe(new ResultHandler(mainFragment, newsId, 1),
                                new androidx.core.view.h_2(24)));
            }
            mainFragment.urlSchemeNewsId = null;
            return;
        }
        String campaignId = mainFragment.urlSchemeCampaignId;
        if (campaignId != null) {
            if (TextUtils.isEmpty(campaignId)) {
                UcsCredential.logWarning(new Object[0]);
            } else {
                u_2 serviceLocator = MembersApplication.instance.connectivity.getApis();
                RxRegistry.add(Observable.defer(new ShopSearchCall(serviceLocator, campaignId, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ActionCallback(mainFragment, 6))
                        .doFinally(new ActionCallback(mainFragment, 9))
                        .subscribe(new ActionCallback(mainFragment, 10),
                                new androidx.core.view.h_2(25)));
            }
            mainFragment.urlSchemeCampaignId = null;
            return;
        }
        String shopId = mainFragment.urlSchemeShopId;
        if (shopId != null) {
            // The shop code is concatenated onto the detail URL as given.
            String obj = "https://search.retailer.example/e_app/spot/detail?code=".concat(shopId);
            BrowserFragment f2 = BrowserFragment.newInstance(mainFragment.getString(R.string.deep_link_shop_title), obj, null);
            mainFragment.bindFragment(f2);
            mainFragment.urlSchemeShopId = null;
            return;
        }
        if (mainFragment.urlSchemeShop != null) {
            BrowserFragment f2 = BrowserFragment.newInstance(mainFragment.getString(R.string.deep_link_shop_title), "https://my.retailer.example/app/inc/shop/my_shop_flyer.php", null);
            mainFragment.bindFragment(f2);
            mainFragment.urlSchemeShop = null;
            return;
        }
        String shopCode = ((SessionStore) userSession.store).myshopCode;
        MainActivity mainActivity = (MainActivity) MembersApplication.instance.scheduler.currentActivity;
        // The flag is cleared first. Without a ready session and shop code, the check goes to
        // AppHelper.runIfNotTemporaryMember and this method carries on to the later steps instead
        // of returning.
        if (mainFragment.urlSchemePointDetails != null) {
            mainFragment.urlSchemePointDetails = null;
            if (userSession.isSessionReady() && shopCode != null) {
                mainFragment.bindFragment(new PointDetailFragment());
                return;
            }
            AppHelper.runIfNotTemporaryMember(mainActivity, new MainActivityTask(mainActivity, 4));
        }
        // After an auto-login with a ready session but no member type, callback 3 is sent once and
        // the flag is consumed.
        if (this.afterAutoLogin && userSession.isSessionReady() && preferences.isFirstLoginFinished()
                && TextUtils.isEmpty(((SessionStore) MembersApplication.instance.userSession.store).memberType)) {
            notifyCallback(3, null);
            MembersApplication.instance.preferences.setAfterAutoLogin(false);
            this.afterAutoLogin = false;
            return;
        }
        // The coin grant date is erased before message 1 is posted, so the message is sent only
        // once per grant.
        if (preferences.isCoinGrantedToday()) {
            ((AppStatusStore) preferences.store).prefs.edit().putString("CoinGrantDate", null).apply();
            Handler handler = getHandler();
            handler.sendMessage(handler.obtainMessage(1));
            MembersApplication.instance.preferences.setAfterAutoLogin(false);
            this.afterAutoLogin = false;
            return;
        }
        FragmentManager c1Var2 = this.fragmentManager;
        Fragment couponPopupFragment = c1Var2.findFragmentByTag(CouponDetailDialog.class.getSimpleName());
        // While a coupon dialog is shown nothing more is processed, and the auto-login flag stays
        // set for a later call.
        if (couponPopupFragment != null && (couponPopupFragment instanceof CouponDetailDialog)) {
            return;
        }
        List couponList = MemberHelper.getCouponList();
        // The initial-login popup preference is a one-shot flag. It is cleared even when no
        // first-login coupon exists, and only the first matching coupon is sent with message 4.
        if (((AppStatusStore) preferences.store).prefs.getBoolean("InitialLoginCouponPopup", false) && couponList != null) {
            preferences.setInitialLoginCouponPopup(false);
            ArrayList<CouponModel> couponList2 = new ArrayList<>();
            for (CouponModel model : (List<CouponModel>) couponList) {
                if (model.isFirstLoginCoupon()) {
                    couponList2.add(model);
                }
            }
            if (couponList2.size() >= 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("couponModelKey", (Serializable) couponList2.get(0));
                Handler handler = getHandler();
                Message msg = handler.obtainMessage(4);
                msg.setData(bundle);
                handler.sendMessage(msg);
                MembersApplication.instance.preferences.setAfterAutoLogin(false);
                this.afterAutoLogin = false;
                return;
            }
        }
        Fragment newsPopupFragment = c1Var2.findFragmentByTag(NewsNotificationTopFragment.class.getSimpleName());
        // While a news popup is shown, the remaining steps are skipped and the auto-login flag is
        // kept.
        if (newsPopupFragment != null && (newsPopupFragment instanceof NewsNotificationTopFragment)) {
            return;
        }
        List newInformationList = MemberHelper.getNewInformationList();
        if (newInformationList != null) {
            ArrayList<InformationNewModel> newsPopupList = new ArrayList<>();
            AppStateStore stateHolder = MembersApplication.instance.preferences;
            String visitDate = ((AppStatusStore) stateHolder.store).prefs.getString("NewsPopupVisitedDate", null);
            // The list of already shown news popups only holds for the day it was recorded
            if (visitDate != null && !DateTime.parse(visitDate).withTimeAtStartOfDay().isEqual(DateTime.now().withTimeAtStartOfDay())) {
                stateHolder.setNewsPopupRequestedList(null);
            }
            for (InformationNewModel newInformationModel : (List<InformationNewModel>) newInformationList) {
                // Only news flagged for popup and not yet recorded for the current day are
                // collected. The whole list is then sent with callback 6.
                if (newInformationModel.getPopupFlg() == 1) {
                    String newsNo = newInformationModel.getNewsNo();
                    if (!stateHolder.getNewsPopupRequesetList().contains(newsNo)) {
                        newsPopupList.add(newInformationModel);
                    }
                }
            }
            if (newsPopupList.size() >= 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("news_notification_items", newsPopupList);
                notifyCallback(6, bundle);
            }
        }
        // Reaching the end consumes the auto-login flag in both the preferences and the field.
        MembersApplication.instance.preferences.setAfterAutoLogin(false);
        this.afterAutoLogin = false;
    }

    /**
     * With a list, the items are emitted on an IO thread, moved to the main thread and grouped by
     * CallbackDispatcher(4). ContentsUpdateTask runs on completion, and the subscription is kept
     * in RxRegistry. Without a list, the last login is shown and, for a login load, runStartupFlow
     * follows.
     */
    public final void processLoadedItems(List tileList, final boolean isLogin) {
        if (tileList != null) {
            RxRegistry.add(Observable.fromIterable(tileList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .groupBy(new CallbackDispatcher(4))
                    .doOnSubscribe(new CooperationAuthHandler(this, 7))
                    .subscribe(new CooperationAuthHandler(this, 8),
                            new ErrorConsumer(14), new ContentsUpdateTask(this, isLogin)));
        } else {
            displayLastLogin();

            if (isLogin) {
                runStartupFlow();
            }
        }
    }

    /**
     * Reads "AfterAutoLogin" from the stored preferences, not the field. When it is set, the next
     * step is handed to AppHelper.runIfNotTemporaryMember with the current MainActivity; otherwise
     * processPendingNavigation runs at once.
     */
    public final void runStartupFlow() {
        if (((AppStatusStore) MembersApplication.instance.preferences.store).prefs.getBoolean("AfterAutoLogin", false)) {
            AppHelper.runIfNotTemporaryMember((MainActivity) MembersApplication.instance.scheduler.currentActivity, new androidx.activity.k_2(this, 15));
        } else {
            processPendingNavigation();
        }
    }


}
