/*
 * Drives the member card screen. updateCardView reads the app settings, the session and the member
 * type, then chooses which container shows. It fills a fresh ScreenBindingState with the name,
 * rank, point, coin and clock texts and binds it to the layout. refreshAll cancels the running
 * interval subscriptions, rebuilds the view, and loads card data and starts a 30-second poll only
 * when the rebuild left the card enabled. updateCardView sets cardEnabled and loggedIn, and the
 * polling and clock setup read them. generateBarcode turns content into a bitmap, and the
 * brightness methods change the window of the current MainActivity.
 */
package app.handlers;

import app.logging.AppLogger;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.databinding.MemberCardBinding;
import app.databinding.ServiceGridBaseBinding;
import app.refresh.OnRefreshListener;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.PointModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.EcaPointModel;
import com.prirenia.members.models.service.MsaAppSettingsMembersCardModel;
import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.NumberFormat;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.schedulers.Schedulers;
import app.rx.RxRegistry;

public final class MemberCardPresenter extends PullRefreshPresenter2 {
   /**
    * The unit for both interval periods below: 30000 for the poll and 500 for the clock.
    */
   public static final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
   /**
    * The pattern is read from resources once in the constructor. The clock reaches it through the
    * view state's owner to format the current time.
    */
   public final String dateFormat;
   public final Context context;
   public final ServiceGridBaseBinding binding;
   public final androidx.appcompat.widget.u_2 service;
   /**
    * Replaced by a new ScreenBindingState on every updateCardView call and bound to the layout at
    * the end of that call.
    */
   public ScreenBindingState viewModel;
   /**
    * Subscriber of the 30-second poll. startPolling sets it only when the card is enabled, and
    * cancelSubscriptions cancels it.
    */
   public LambdaSubscriber pollSubscription;
   /**
    * Subscriber of the 500 ms clock. updateCardView sets it only for a logged-in session, and
    * cancelSubscriptions cancels it.
    */
   public LambdaSubscriber clockSubscription;
   public Handler handler;
   public boolean brightnessBoosted = false;
   public boolean loggedIn = false;
   /**
    * True only in the branch that shows firstContainer. It gates startPolling and the data load in
    * refreshAll.
    */
   public boolean cardEnabled = false;
   public PointActionTask statusHolder;
   public boolean initialized = false;
   public boolean actionInProgress = false;
   public OnRefreshListener refreshListener;

   /**
    * The API service and the date pattern are read once here and stay fixed for the presenter's
    * life, since both fields are final.
    */
   public MemberCardPresenter(FragmentActivity activity, ServiceGridBaseBinding binding) {
      this.context = activity;
      this.binding = binding;
      this.service = MembersApplication.instance.connectivity.getApis();
      this.dateFormat = activity.getString(R.string.format_date_yyyy_mm_dd_mm_ss);
      binding.iconImage.setOnClickListener(new com.google.android.material.datepicker.d_2(this, 2));
   }

   /**
    * Returns null for null content or content the writer rejects with IllegalArgumentException,
    * while WriterException passes to the caller. The bitmap takes the matrix's actual size, which
    * can differ from the requested width and height.
    */
   public final Bitmap generateBarcode(String content, BarcodeFormat format, int width, int height) throws WriterException {
      if (content == null) {
         return null;
      } else {
         Context context = this.context;
         int black = androidx.core.content.ContextCompat.getColor(context, R.color.black);
         int white = androidx.core.content.ContextCompat.getColor(context, R.color.white);
         String charset = null;

         // Characters outside Latin-1 need an explicit UTF-8 hint
         for (int index = 0; index < content.length(); ++index) {
            // A single char above 255, such as U+3042, switches to UTF-8. Content that fits
            // Latin-1 passes null hints, so the writer uses its default encoding.
            if (content.charAt(index) > 255) {
               charset = "UTF-8";
               break;
            }
         }

         Map<EncodeHintType, Object> hints;
         if (charset != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, charset);
         } else {
            hints = null;
         }

         MultiFormatWriter writer = new MultiFormatWriter();

         BitMatrix matrix;
         try {
            matrix = writer.encode(content, format, width, height, hints);
         } catch (IllegalArgumentException e) {
            return null;
         }

         // The buffer is sized from the matrix, not the request, so the row offsets match the
         // encoded output. In a 300x100 matrix, pixel (10, 2) lands at index 610.
         width = matrix.getWidth();
         height = matrix.getHeight();
         int[] pixels = new int[width * height];

         for (int y = 0; y < height; ++y) {
            int offset = y * width;

            for (int x = 0; x < width; ++x) {
               int color;
               if (matrix.get(x, y)) {
                  color = black;
               } else {
                  color = white;
               }

               pixels[offset + x] = color;
            }
         }

         // RGB_565 has no alpha channel and uses 2 bytes per pixel, half of what ARGB_8888 needs.
         Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
         bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
         return bitmap;
      }
   }

   /**
    * Starts from iconImage and runs the flatMap step on the io scheduler. Results reach the
    * ActionHandler subscriber on the main thread, and errors go to the BrowserActivity handler.
    */
   public final void loadCardData() {
      RxRegistry.add(
         Observable.just(this.binding.iconImage)
            .flatMap(new ActionHandler(this, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ActionHandler(this, 4), new BrowserActivity(2))
      );
   }

   /**
    * The service call runs on the io scheduler. Its success and failure each go to a
    * RefreshCallback2 bound to the given layout, on the main thread.
    */
   public final void refreshCardData(PullToRefreshLayout layout) {
      RxRegistry.add(
         this.service
            .h()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new BrowserActivity(0))
            .subscribe(new RefreshCallback2(this, layout, 2), new RefreshCallback2(this, layout, 3))
      );
   }

   /**
    * Does nothing unless cardEnabled is true, so updateCardView must run first. Every tick passes
    * distinctUntilChanged, because each interval value is a new count. The subscriber requests
    * without limit, and only the latest one is kept in pollSubscription, so call
    * cancelSubscriptions before starting again.
    */
   public final void startPolling() {
      Object[] args = new Object[]{this.cardEnabled};
      AppLogger.logger.getClass();
      UcsCredential.logDebug(args);
      if (this.cardEnabled) {
         Flowable interval = Flowable.interval(30000L, timeUnit)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
         LambdaSubscriber subscriber = new LambdaSubscriber(new ActionHandler(this, 11), new BrowserActivity(3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
         interval.subscribe(subscriber);
         this.pollSubscription = subscriber;
         UcsCredential.logDebug();
      }
   }

   /**
    * Turns the screen to full brightness while the card is shown, so the barcode reads at the
    * till. restoreBrightness undoes it. The current activity must be a MainActivity.
    */
   public final void applyBrightness() {
      Window window = ((MainActivity) MembersApplication.instance.scheduler.currentActivity).getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.screenBrightness = 1.0F;
      window.setAttributes(attributes);
      this.brightnessBoosted = true;
   }

   /**
    * -1.0 returns the window to the system brightness setting. It uses the same MainActivity cast
    * as applyBrightness and clears brightnessBoosted.
    */
   public final void restoreBrightness() {
      Window window = ((MainActivity) MembersApplication.instance.scheduler.currentActivity).getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.screenBrightness = -1.0F;
      window.setAttributes(attributes);
      this.brightnessBoosted = false;
      Object[] args = new Object[0];
      AppLogger.logger.getClass();
      UcsCredential.logDebug(args);
   }

   /**
    * Skips null and already-disposed subscribers, so it can run before either interval was ever
    * started, or twice in a row. The fields keep their cancelled subscribers after this.
    */
   public final void cancelSubscriptions() {
      LambdaSubscriber subscription = this.clockSubscription;
      if (subscription != null && !subscription.isDisposed()) {
         subscription = this.clockSubscription;
         SubscriptionHelper.cancel(subscription);
         Object[] args = new Object[0];
         AppLogger.logger.getClass();
         UcsCredential.logDebug(args);
      }

      subscription = this.pollSubscription;
      if (subscription != null && !subscription.isDisposed()) {
         subscription = this.pollSubscription;
         SubscriptionHelper.cancel(subscription);
         Object[] args = new Object[0];
         AppLogger.logger.getClass();
         UcsCredential.logDebug(args);
      }
   }

   /**
    * Rebuilds the state from scratch. It picks one of five outcomes (disabled, maintenance, not
    * logged in, unavailable member type, enabled), sets cardEnabled and loggedIn, fills every text
    * and then binds. It also starts a new 500 ms clock for a logged-in session, so the caller must
    * cancel the previous one first, as refreshAll does.
    */
   public final void updateCardView() {
      this.viewModel = new ScreenBindingState(this);
      boolean temporary = MembersApplication.instance.preferences.isCurrentUserTemporary();
      MembersApplication app = MembersApplication.instance;
      AppStateStore userSession = app.userSession;
      String memberType = ((SessionStore) userSession.store).memberType;
      app.getClass();
      MsaAppSettingsModel appSettings = MembersApplication.getSharedObjects().appSettings;
      MsaAppSettingsMembersCardModel cardSettings;
      if (appSettings == null) {
         cardSettings = null;
      } else {
         cardSettings = appSettings.getMsaAppSettingsMembersCardModel();
      }

      boolean showName = true;
      boolean showPoint;
      boolean showCoin;
      // Android status 2 (or no settings) disables the card, 1 puts it under maintenance
      if (cardSettings == null || cardSettings.getAndroidStatus() == 2) {
         Object[] args = new Object[0];
         AppLogger.logger.getClass();
         UcsCredential.logDebug(args);
         this.binding.firstContainer.setVisibility(View.GONE);
         this.binding.secondContainer.setVisibility(View.VISIBLE);
         this.binding.infoGroup.setVisibility(View.GONE);
         this.binding.thirdLabel.setText(this.context.getString(R.string.membercard_disable));
         this.cardEnabled = false;
         this.loggedIn = false;
         // The point and coin flags stay true here while the name is hidden.
         showPoint = true;
         showCoin = true;
         showName = false;
      } else if (cardSettings.getAndroidStatus() == 1) {
         Object[] args = new Object[0];
         AppLogger.logger.getClass();
         UcsCredential.logDebug(args);
         this.binding.firstContainer.setVisibility(View.GONE);
         this.binding.secondContainer.setVisibility(View.VISIBLE);
         this.binding.infoGroup.setVisibility(View.GONE);
         this.binding.thirdLabel.setText(this.context.getString(R.string.membercard_maintenance));
         this.cardEnabled = false;
         this.loggedIn = false;
         showPoint = true;
         showCoin = true;
         showName = false;
      } else if (!userSession.isSessionReady()) {
         Object[] args = new Object[0];
         AppLogger.logger.getClass();
         UcsCredential.logDebug(args);
         this.binding.firstContainer.setVisibility(View.GONE);
         this.binding.secondContainer.setVisibility(View.VISIBLE);
         this.binding.infoGroup.setVisibility(View.GONE);
         this.binding.thirdLabel.setText(this.context.getString(R.string.membercard_not_login));
         this.cardEnabled = false;
         this.loggedIn = false;
         showPoint = false;
         showName = false;
         showCoin = false;
      } else {
         this.loggedIn = true;
         // Type "01" counts as logged in but shows the unavailable message with infoGroup, coins
         // and no points. Any other type, null included, enables the card.
         if (TextUtils.equals(memberType, "01")) {
            Object[] args = new Object[0];
            AppLogger.logger.getClass();
            UcsCredential.logDebug(args);
            this.binding.firstContainer.setVisibility(View.GONE);
            this.binding.secondContainer.setVisibility(View.VISIBLE);
            this.binding.infoGroup.setVisibility(View.VISIBLE);
            this.binding.thirdLabel.setText(this.context.getString(R.string.membercard_unavailable_users));
            this.cardEnabled = false;
            showCoin = true;
            showPoint = false;
         } else {
            Object[] args = new Object[0];
            AppLogger.logger.getClass();
            UcsCredential.logDebug(args);
            this.binding.firstContainer.setVisibility(View.VISIBLE);
            this.binding.secondContainer.setVisibility(View.GONE);
            this.binding.infoGroup.setVisibility(View.GONE);
            this.cardEnabled = true;
            showPoint = true;
            showCoin = true;
         }
      }

      // cardType picks the rank label below. "F0" also turns the point text into "-" in every
      // branch.
      String memberRank = ((SessionStore) userSession.store).cardType;
      if (this.cardEnabled) {
         if (MemberHelper.isJPrefixedStore()) {
            this.binding.thirdIcon.setImageResource(R.mipmap.ic_membercard_logo_100man);
            Object[] args = new Object[0];
            AppLogger.logger.getClass();
            UcsCredential.logDebug(args);
         } else {
            this.binding.thirdIcon.setImageResource(R.mipmap.ic_membercard_logo_prirenia);
            Object[] args = new Object[0];
            AppLogger.logger.getClass();
            UcsCredential.logDebug(args);
         }

         // Temporary users get the temporary label. Otherwise an F0 or F1 card takes its label
         // from cardType and any other from memberType, and a null memberType leaves secondText
         // unset.
         if (!temporary) {
            if (TextUtils.equals(memberRank, "F0") || TextUtils.equals(memberRank, "F1")) {
               if (memberRank != null) {
                  ScreenBindingState state = this.viewModel;
                  state.secondText = MemberHelper.getMemberTypeName(memberRank);
                  state.notifyPropertyChanged(8);
               }
            } else if (memberType != null) {
               ScreenBindingState state = this.viewModel;
               state.secondText = MemberHelper.getMemberTypeName(memberType);
               state.notifyPropertyChanged(8);
            }
         } else {
            ScreenBindingState state = this.viewModel;
            state.secondText = this.context.getString(R.string.member_card_temporary_member);
            state.notifyPropertyChanged(8);
         }

         Object[] args = new Object[]{this.viewModel.secondText};
         AppLogger.logger.getClass();
         UcsCredential.logDebug(args);
      }

      if (showName) {
         if (!temporary) {
            // A null login model leaves firstText as the new state holds it, with no notification.
            EcaLoginModel loginModel = MemberHelper.getLoginModel();
            if (loginModel != null) {
               String nameKanji = loginModel.getNameKanji();
               // An empty or null kanji name shows as "-" inside the name format.
               if (TextUtils.isEmpty(nameKanji)) {
                  nameKanji = "-";
               }

               Object[] args = new Object[]{nameKanji};
               AppLogger.logger.getClass();
               UcsCredential.logDebug(args);
               ScreenBindingState state = this.viewModel;
               state.firstText = this.context.getString(R.string.format_user_name, nameKanji);
               state.notifyPropertyChanged(53);
            }
         } else {
            ScreenBindingState state = this.viewModel;
            state.firstText = this.context.getString(R.string.member_card_temporary_point_description);
            state.notifyPropertyChanged(53);
         }
      } else {
         ScreenBindingState state = this.viewModel;
         state.firstText = "";
         state.notifyPropertyChanged(53);
      }

      // pointText ends as a formatted count. It stays "0" when no model is found and becomes "-"
      // when points are hidden or the rank is F0. In an English default locale, 12345 points
      // format as "12,345".
      String pointText = "0";
      if (showPoint && !TextUtils.equals(memberRank, "F0")) {
         NumberFormat numberFormat = NumberFormat.getNumberInstance();
         // Temporary users read points from the shared EcaPoint data, and everyone else reads them
         // from the member's point model.
         if (temporary) {
            MembersApplication.instance.getClass();
            EcaPointModel ecaPoint = MembersApplication.getSharedObjects().ecaPoint;
            if (ecaPoint != null) {
               pointText = numberFormat.format((long) ecaPoint.getPtkmKanriyoPntSu());
            }
         } else {
            PointModel pointModel = MemberHelper.getPointModel();
            if (pointModel != null) {
               pointText = numberFormat.format((long) pointModel.getHoldingPoint());
            }
         }
      } else {
         pointText = "-";
      }

      Object[] pointArgs = new Object[]{pointText};
      AppLogger.logger.getClass();
      UcsCredential.logDebug(pointArgs);
      ScreenBindingState pointState = this.viewModel;
      pointState.thirdText = pointText;
      pointState.notifyPropertyChanged(57);
      CoinModel coinModel;
      // The coin text falls back to "-" when coins are hidden or no coin model exists.
      if (showCoin && (coinModel = MemberHelper.getCoinHolding()) != null) {
         ScreenBindingState state = this.viewModel;
         state.fourthText = coinModel.getHoldingCoin();
         state.notifyPropertyChanged(13);
      } else {
         ScreenBindingState state = this.viewModel;
         state.fourthText = "-";
         state.notifyPropertyChanged(13);
      }

      UcsCredential.logDebug(this.viewModel.fourthText);
      if (this.loggedIn) {
         ScreenBindingState state = this.viewModel;
         // The clock text is set right away, with a notification only when the newly formatted
         // time differs from the text already held.
         String now = (new DateTime()).toString(state.owner.dateFormat);
         if (!TextUtils.equals(now, state.fifthText)) {
            state.fifthText = now;
            state.notifyPropertyChanged(17);
         }

         UcsCredential.logDebug(this.loggedIn);
         if (this.loggedIn) {
            // Ticks every 500 ms, and the ActionHandler receives each tick on the main thread.
            Flowable interval = Flowable.interval(500L, timeUnit)
               .distinctUntilChanged()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread());
            LambdaSubscriber subscriber = new LambdaSubscriber(new ActionHandler(this, 12), new ModalCallback(28), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
            interval.subscribe(subscriber);
            this.clockSubscription = subscriber;
            UcsCredential.logDebug();
         }
      } else {
         // When logged out, the clock text is cleared without a change notification and no clock
         // is started.
         this.viewModel.fifthText = "";
      }

      ScreenBindingState state = this.viewModel;
      // The binding must be a MemberCardBinding, or this cast throws ClassCastException.
      MemberCardBinding cardBinding = (MemberCardBinding) this.binding;
      cardBinding.setScreenState(state);
   }

   /**
    * Cancelling first stops the old clock before updateCardView starts a new one and overwrites
    * clockSubscription. The data load and the poll start only when the rebuilt view left
    * cardEnabled true.
    */
   public final void refreshAll() {
      this.cancelSubscriptions();
      this.updateCardView();
      if (this.cardEnabled) {
         this.loadCardData();
         this.startPolling();
      }
   }
}
