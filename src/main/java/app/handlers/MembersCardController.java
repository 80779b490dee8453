/*
 * Drives the members card screen. It fills a DateTimeBinding with the member's name, rank and
 * point balance, picks a random card style and renders barcode bitmaps with ZXing. It also runs
 * the timed animations and refresh ticks over the FloatingMenuBinding views. showScreenTitle is
 * the entry point: it binds the card state, hooks a layout listener and logs the screen view.
 * bindCardState shows a blocking maintenance dialog instead of card data unless the app settings
 * report Android status 0. fetchCardInfo and startRefreshTimer do their work off the main thread
 * and deliver the results back on it.
 */
package app.handlers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.PointModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.EcaPointModel;
import com.prirenia.members.models.service.MsaAppSettingsMembersCardModel;
import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import app.animation.AnimationSequence;
import app.animation.AnimationStep;
import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.databinding.FloatingMenuBinding;
import app.databinding.MemberCardBinding2;
import app.dialogs.AlertDialogBuilder;
import app.dispatch.DispatchingCallback;
import app.rx.RxRegistry;
import androidx.core.content.ContextCompat;
import app.util3.AppHelper;
import app.util.MemberHelper;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.EnumMap;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

public final class MembersCardController extends PullRefreshPresenter2
{
    /**
     * Four rows of {indicator color, card background, logo} resources, as many as the values 0 to
     * 3 that bindCardState draws for the card state's count.
     */
    public static final int[][] cardStyles;
    public static final int[] logoImages;
    public String userId;
    public boolean isRefreshing;
    public String displayName;
    public String memberRank;
    /**
     * Unit for the 500-step tick period in startRefreshTimer; it must be set before that call,
     * because Flowable.interval rejects a null unit.
     */
    public TimeUnit timeUnit;
    /**
     * Upper end of the 0-to-value range of both card animation steps; endAlpha plays the same part
     * for the label animation.
     */
    public int startAlpha;
    public int endAlpha;
    public FloatingMenuBinding binding;
    /**
     * Replaced by a new DateTimeBinding on every bindCardState call rather than updated in place.
     */
    public DateTimeBinding cardState;
    public pl.droidsonroids.gif.GifDrawable gifDrawable;
    public Timer timer;
    public Handler handler;
    public AnimationSequence labelAnimator;
    public AnimationSequence cardAnimator;
    public LambdaSubscriber refreshSubscription;
    public Activity activity;
    public ImageView barcodeView;

    /**
     * Draws a black-on-white bitmap of the requested format. It returns null for null contents or
     * when ZXing rejects the input with IllegalArgumentException, while a WriterException goes to
     * the caller. The bitmap takes the size of the encoded matrix, which can differ from the
     * requested width and height.
     */
    public final Bitmap encodeBarcode(final String contents, final BarcodeFormat format, final int width, final int height) throws WriterException {
        if (contents == null) {
            return null;
        }
        final Activity context = this.activity;
        final int color = ContextCompat.getColor(context, R.color.black);
        final int color2 = ContextCompat.getColor(context, R.color.white);
        String s = null;
        // Content beyond Latin-1 needs an explicit UTF-8 character set hint
        for (int i = 0; i < contents.length(); ++i) {
            if (contents.charAt(i) > '\u00ff') {
                s = "UTF-8";
                break;
            }
        }
        EnumMap<EncodeHintType, Object> hints;
        if (s != null) {
            (hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class)).put(EncodeHintType.CHARACTER_SET, s);
        }
        else {
            hints = null;
        }
        final MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        final BitMatrix bitMatrix;
        try {
            bitMatrix = multiFormatWriter.encode(contents, format, width, height, hints);
        }
        catch (IllegalArgumentException ex) {
            return null;
        }
        final int width2 = bitMatrix.getWidth();
        final int height2 = bitMatrix.getHeight();
        // Row-major layout: module (k, j) lands at j * width + k. For example, column 3 of row 2
        // in a 100-wide matrix is index 203.
        final int[] pixels = new int[width2 * height2];
        for (int j = 0; j < height2; ++j) {
            final int n3 = j * width2;
            for (int k = 0; k < width2; ++k) {
                int finalVal;
                if (bitMatrix.get(k, j)) {
                    finalVal = color;
                }
                else {
                    finalVal = color2;
                }
                pixels[n3 + k] = finalVal;
            }
        }
        final Bitmap bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2);
        return bitmap;
    }

    /**
     * Binds the card state first, then lets BarcodeLayoutListener mode 1 observe global layouts of
     * the menu layout, and finally logs the screen view.
     */
    public final void showScreenTitle() {
        this.bindCardState();
        final LinearLayout menuLayout = this.binding.menuLayout;
        menuLayout.getViewTreeObserver().addOnGlobalLayoutListener(new BarcodeLayoutListener(this, menuLayout, 1));
        // Temporary users are logged and tracked under separate screen, view and title names.
        if (MembersApplication.instance.preferences.isCurrentUserTemporary()) {
            Analytics.logActivity(this.activity, R.string.screen_members_card_temporary_user);
            ReproFacade.trackScreen(R.string.view_name_members_card_temporary_user, R.string.title_members_card_temporary_user);
        }
        else {
            Analytics.logActivity(this.activity, R.string.screen_members_card);
            ReproFacade.trackScreen(R.string.view_name_members_card, R.string.title_members_card);
        }
    }

    /**
     * Builds a GifDrawable from the icon image's Resources, shows it in imageView, and starts both
     * the GIF and the refresh ticks. On IOException it only prints the stack trace and skips both
     * starts. FlushTask mode 1 is scheduled at 0 ms delay and a 10 ms period in either case, so
     * timer must already be set.
     */
    public final void startGifAnimation(final ImageView imageView) {
        try {
            final pl.droidsonroids.gif.GifDrawable gifDrawable = new pl.droidsonroids.gif.GifDrawable(this.binding.iconImage.getResources());
            imageView.setImageDrawable(gifDrawable);
            (this.gifDrawable = gifDrawable).start();
            this.startRefreshTimer();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        this.timer.schedule(new jp.co.valvilio.sdtd.analytics.FlushTask(this, 1), 0L, 10L);
    }

    public final void fetchCardInfo() {
        // BarcodeAuthHandler mode 0 runs on the compatibility service. Its result reaches mode 1 on the
        // main thread, and errors go to ErrorConsumer kind 7.
        RxRegistry.register(Observable.just(this.binding.iconImage).flatMap(new BarcodeAuthHandler(this, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BarcodeAuthHandler(this, 1), new ErrorConsumer(7)));
    }

    public final void startRefreshTimer() {
        // Ticks count upward every 500 units of timeUnit on the IO scheduler and are delivered on
        // the main thread to BarcodeAuthHandler mode 7. ErrorConsumer kind 9 receives errors, and
        // completion does nothing.
        final Flowable flowableSource = Flowable.interval(500, this.timeUnit).distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final BarcodeAuthHandler cardCallback = new BarcodeAuthHandler(this, 7);
        final ErrorConsumer errorConsumer = new ErrorConsumer(9);
        final Action emptyAction = Functions.EMPTY_ACTION;
        // RequestMax makes the subscriber request an unbounded amount as soon as it subscribes, so
        // the interval is never short of requests.
        final LambdaSubscriber rxCallbackSubscriber = new LambdaSubscriber(cardCallback, errorConsumer, emptyAction, FlowableInternalHelper.RequestMax.INSTANCE);
        flowableSource.subscribe(rxCallbackSubscriber);
        this.refreshSubscription = rxCallbackSubscriber;
    }

    /**
     * Animates separatorView and badgeContainer as two steps of one sequence over the range 0 to
     * startAlpha. Each step waits for measured heights, the duration is 30000 ms, and ActionRunner
     * mode 0 is called when the sequence stops.
     */
    public final void startCardAnimation() {
        final View[] views = new View[1];
        final FloatingMenuBinding binding = this.binding;
        views[0] = binding.separatorView;
        final AnimationStep step = AnimationSequence.animate(views);
        step.waitForHeight = true;
        step.range(0.0f, this.startAlpha);
        final AnimationSequence sequence = step.sequence;
        sequence.duration = 30000L;
        final View[] views2 = { binding.badgeContainer };
        final AnimationStep step2 = new AnimationStep(sequence, views2);
        // The second step is put into the same steps list, so both steps belong to the sequence
        // that is started and stored below.
        sequence.steps.add(step2);
        step2.waitForHeight = true;
        step2.range(0.0f, this.startAlpha);
        final AnimationSequence sequence2 = step2.sequence;
        sequence2.duration = 30000L;
        sequence2.stopListener = new ActionRunner(this, 0);
        sequence2.start();
        this.cardAnimator = sequence2;
    }

    /**
     * Animates actionLayout over 0 to endAlpha in 1875 ms, waiting for its height; ActionRunner
     * mode 1 runs when the sequence stops.
     */
    public final void startLabelAnimation() {
        final AnimationStep step = AnimationSequence.animate(this.binding.actionLayout);
        step.waitForHeight = true;
        step.range(0.0f, this.endAlpha);
        final AnimationSequence sequence = step.sequence;
        sequence.duration = 1875L;
        sequence.stopListener = new ActionRunner(this, 1);
        sequence.start();
        this.labelAnimator = sequence;
    }

    /**
     * Rebuilds the card state from settings, session, login and point data, then hands it to the
     * layout binding. Each field write is followed by notifyPropertyChanged with a fixed id:
     * visible 36, displayDate 53, displayTime 8, datePattern 57.
     */
    public final void bindCardState() {
        final boolean temporaryUser = MembersApplication.instance.preferences.isCurrentUserTemporary();
        // The first card may get any of the four styles 0 to 3.
        if (this.cardState == null) {
            (this.cardState = new DateTimeBinding(this)).count = new Random().nextInt(4);
        }
        else {
            // Pick a card style different from the current one
            final DateTimeBinding cardState = this.cardState;
            final DateTimeBinding cardState2 = new DateTimeBinding(this);
            final int count = cardState.count;
            final Random random = new Random();
            int nextInt;
            // Draws again until the value differs. With count 2, for example, the result is 0, 1
            // or 3; the loop ends quickly because three of the four values qualify.
            while ((nextInt = random.nextInt(4)) == count) {}
            cardState2.count = nextInt;
            this.cardState = cardState2;
        }
        final AppCompatActivity appCompatActivity = (AppCompatActivity)MembersApplication.instance.getThreadPool().currentActivity;
        AppHelper.dismissDialogFragments(appCompatActivity);
        final MsaAppSettingsModel appSettings = MembersApplication.getSharedObjects().appSettings;
        MsaAppSettingsMembersCardModel msaAppSettingsMembersCardModel;
        if (appSettings == null) {
            msaAppSettingsMembersCardModel = null;
        }
        else {
            msaAppSettingsMembersCardModel = appSettings.getMsaAppSettingsMembersCardModel();
        }
        // Card data is shown only when the members-card settings exist and report Android status
        // 0; missing settings are treated like maintenance.
        final boolean b = msaAppSettingsMembersCardModel != null && msaAppSettingsMembersCardModel.getAndroidStatus() == 0;
        this.cardState.visible = b;
        this.cardState.notifyPropertyChanged(36);
        if (!b) {
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(appCompatActivity);
            alertDialogBuilder.setTitle(R.string.dialog_maintenance_title);
            alertDialogBuilder.setMessage(R.string.dialog_maintenance_message);
            // The dialog cannot be cancelled, so it closes only through OK, whose result goes to
            // DispatchingCallback mode 19.
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
            alertDialogBuilder.listener = new DispatchingCallback(this, 19);
            alertDialogBuilder.show();
        }
        else {
            final String sessionCode = ((SessionStore)MembersApplication.instance.userSession.store).memberType;
            final String memberKind = ((SessionStore)MembersApplication.instance.userSession.store).cardType;
            // A regular user with no login model keeps the name line of the fresh state unset.
            if (!temporaryUser) {
                final EcaLoginModel eca = MemberHelper.getLoginModel();
                if (eca != null) {
                    String string2 = eca.getNameKanji();
                    if (TextUtils.isEmpty(string2)) {
                        string2 = "-";
                    }
                    final DateTimeBinding cardState2 = this.cardState;
                    cardState2.displayDate = appCompatActivity.getString(R.string.format_user_name, new Object[] { string2 });
                    cardState2.notifyPropertyChanged(53);
                }
            }
            else {
                final DateTimeBinding cardState3 = this.cardState;
                cardState3.displayDate = appCompatActivity.getString(R.string.member_card_temporary_point_description);
                cardState3.notifyPropertyChanged(53);
            }
            if (!temporaryUser) {
                // Card types F0 and F1 take the rank name from the card type, and any other type
                // takes it from the member type. A null code leaves the rank line unset.
                if (!TextUtils.equals(memberKind, "F0") && !TextUtils.equals(memberKind, "F1")) {
                    if (sessionCode != null) {
                        final DateTimeBinding cardState4 = this.cardState;
                        cardState4.displayTime = MemberHelper.getMemberTypeName(sessionCode);
                        cardState4.notifyPropertyChanged(8);
                    }
                }
                else if (memberKind != null) {
                    final DateTimeBinding cardState5 = this.cardState;
                    cardState5.displayTime = MemberHelper.getMemberTypeName(memberKind);
                    cardState5.notifyPropertyChanged(8);
                }
            }
            else {
                final DateTimeBinding cardState6 = this.cardState;
                cardState6.displayTime = appCompatActivity.getString(R.string.member_card_temporary_member);
                cardState6.notifyPropertyChanged(8);
            }
            // Card type F0 shows "-". Other types show the locale-formatted balance, or "0" when
            // no point data is loaded; for example, 12345 points become "12,345" in an English
            // locale, followed by the unit.
            String s6 = "0";
            if (TextUtils.equals(memberKind, "F0")) {
                s6 = "-";
            }
            else {
                final NumberFormat instance = NumberFormat.getNumberInstance();
                if (temporaryUser) {
                    final EcaPointModel ecaPoint = MembersApplication.getSharedObjects().ecaPoint;
                    if (ecaPoint != null) {
                        s6 = instance.format(ecaPoint.getPtkmKanriyoPntSu());
                    }
                }
                else {
                    final PointModel point = MemberHelper.getPointModel();
                    if (point != null) {
                        s6 = instance.format(point.getHoldingPoint());
                    }
                }
            }
            final DateTimeBinding cardState7 = this.cardState;
            cardState7.datePattern = s6 + " " + appCompatActivity.getString(R.string.action_bar_point_unit);
            cardState7.notifyPropertyChanged(57);
            this.cardState.refreshDates();
        }
        // With animations disabled system-wide, show the static image instead of the animated views
        if (Settings.Global.getFloat(((MainActivity)MembersApplication.instance.scheduler.currentActivity).getContentResolver(), "animator_duration_scale", 1.0f) == 0.0) {
            this.binding.iconImage.setVisibility(View.VISIBLE);
        }
        else {
            this.binding.shadowView.setVisibility(View.VISIBLE);
            this.binding.separatorView.setVisibility(View.VISIBLE);
            this.binding.badgeContainer.setVisibility(View.VISIBLE);
            this.binding.actionLayout.setVisibility(View.VISIBLE);
            this.binding.contentView.setVisibility(View.VISIBLE);
            this.binding.dividerView.setVisibility(View.VISIBLE);
        }
        final FloatingMenuBinding binding = this.binding;
        // The cast requires the binding to be a MemberCardBinding2, which receives the freshly
        // built card state as its listener.
        final DateTimeBinding cardState8 = this.cardState;
        ((MemberCardBinding2)binding).setListener(cardState8);
    }

    static {
        logoImages = new int[] {R.mipmap.ic_logo_sidewayst_hb, R.mipmap.ic_logo_sidewayst_hb, R.mipmap.ic_logo_sidewayst_hb, R.mipmap.ic_logo_sidewayst_hb};
        cardStyles = new int[][] { { R.color.indicator_color_1, R.mipmap.img_card_bg_blue, R.mipmap.ic_logo_sidewayst }, { R.color.indicator_color_2, R.mipmap.img_card_bg_orange, R.mipmap.ic_logo_sidewayst01 }, { R.color.indicator_color_3, R.mipmap.img_card_bg_green, R.mipmap.ic_logo_sidewayst01 }, { R.color.indicator_color_4, R.mipmap.img_card_bg_gray, R.mipmap.ic_logo_sidewayst01 } };
    }

    public MembersCardController(final FragmentCallback screenContext) {
        super(screenContext);
    }
}
