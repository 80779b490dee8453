/*
 * Callback object whose behavior is chosen by the integer mode fixed at construction, serving a
 * MemberCardPresenter from RxJava chains. As a Function it renders the session's customer code as
 * a CODE_128 barcode with formatted text underneath and wraps the bitmap in an Observable. As a
 * Consumer it handles auth responses, busy flags, the rendered bitmap, card reloads and a time
 * label, and as an Action it clears the busy flag. The cooperation login sent in mode 3 attaches
 * two more instances: mode 8 on subscribe and mode 9 in doFinally. The busy state is therefore
 * raised before that call and lowered after it ends or fails.
 */
package app.handlers;

import app.logging.AppLogger;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.fragments.LoadingListener;
import app.dispatch.DispatchingCallback;
import app.errors.ErrorHandler;
import app.fragments.CardBarcodeFragment;
import session.SessionHelper;
import app.util3.AppHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.api.IApaApi;
import com.prirenia.members.models.service.ApaAppIdAuthDataModel;
import com.prirenia.members.models.service.ApaAppIdAuthModel;
import com.prirenia.members.models.service.ApaTCooperationAuthModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import geocode.LocationUtils;

import org.joda.time.DateTime;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class ActionHandler implements Function, Consumer, Action, LoadingListener {
    
    /**
     * Selects the branch in accept and run. Values without a case fall to the default branch,
     * which in accept updates the time label and in run clears the busy flag.
     */
    public final int mode;
    public final MemberCardPresenter presenter;
    
    public ActionHandler(final MemberCardPresenter presenter, final int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
    
    @Override
    public void onLoadingChanged(final boolean hide_progress) {
        // The flag is passed straight through, so true marks the presenter busy and false clears
        // it.
        presenter.setBusy(hide_progress);
    }
    
    @Override
    public Object apply(final Object input) {
        // The input must be an ImageView or the cast throws. The picture itself is built from the
        // stored customer code and resource dimensions, not from the view.
        final ImageView barcodeView = (ImageView) input;
        final MemberCardPresenter presenter = this.presenter;
        final Context context = presenter.context;
        final String membershipNumber = ((SessionStore) MembersApplication.instance.userSession.store).customerCode;
        final int barcodeWidth = (int) context.getResources().getDimension(R.dimen.new_membercard_barcode_width);
        final int barcodeHeight = (int) context.getResources().getDimension(R.dimen.new_membercard_barcode_height);
        final String barcodeText = LocationUtils.generateCode(membershipNumber);
        final String screenCode = LocationUtils.formatCode(barcodeText);
        Paint textPaint = new TextPaint();
        final int textSize = (int) context.getResources().getDimension(R.dimen.barcode_text_size);
        // Rough initial width for the bounds rectangle, one text size per character; for example,
        // a size of 40 and 12 characters give 480. getTextBounds overwrites the rectangle, and the
        // layout below uses measureText instead.
        final int otherTextSize = textSize * screenCode.length();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        final Paint.FontMetrics fm = textPaint.getFontMetrics();
        final Rect textBounds = new Rect(0, 0, otherTextSize, textSize);
        textPaint.getTextBounds(screenCode, 0, screenCode.length(), textBounds);
        final int textWidth = (int) textPaint.measureText(screenCode);
        // Font metrics top is negative above the baseline, so bottom plus its absolute value is
        // the full line height; for example, top -38 and bottom 10 give 48 pixels.
        final int textHeight = (int) (fm.bottom + Math.abs(fm.top));
        final int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_barcode_and_text);
        Bitmap resultBitmap = null;
        try {
            final Bitmap bitmap = presenter.generateBarcode(barcodeText, BarcodeFormat.CODE_128, barcodeWidth, barcodeHeight);
            // The canvas is as wide as the wider of text and barcode, and tall enough for the
            // barcode, the margin and one text line.
            final int embeddedWidth = Math.max(textWidth, bitmap.getWidth());
            final int embeddedHeight = textHeight + bitmap.getHeight() + margin;
            // The narrower element is centred. With a 600-pixel barcode and 400-pixel text, the
            // text starts at x 100 and the barcode at 0; with 700-pixel text, the text starts at 0
            // and the barcode at 50.
            final int xCoord = (textWidth > bitmap.getWidth()) ? 0 : ((bitmap.getWidth() - textWidth) / 2);
            final Bitmap embeddedBitmap = Bitmap.createBitmap(embeddedWidth, embeddedHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(embeddedBitmap);
            final float barcodeXCoord = (textWidth > bitmap.getWidth()) ? ((textWidth - bitmap.getWidth()) / 2.0f) : 0;
            canvas.drawBitmap(bitmap, barcodeXCoord, 0.0f, null);
            // The y argument is the text baseline, so adding the absolute top places the top of
            // the glyphs one margin below the barcode.
            canvas.drawText(screenCode, xCoord, bitmap.getHeight() + margin + Math.abs(fm.top), textPaint);
            resultBitmap = Bitmap.createBitmap(embeddedBitmap, 0, 0, embeddedBitmap.getWidth(), embeddedBitmap.getHeight());
        }
        catch (WriterException e) {
            // On an encoding failure the error is logged and resultBitmap stays null for the
            // returned Observable.
            UcsCredential.logError(e);
        }
        // Wrapped in an Observable so this Function can sit in a flatMap; mode 4 of accept takes a
        // Bitmap such as this as its response.
        return Observable.just(resultBitmap);
    }
    
    @Override
    public void accept(final Object response) {
        switch (mode) {
        
            case 3: {
                final ApaTCooperationAuthModel model = (ApaTCooperationAuthModel) response;
                final MemberCardPresenter presenter = this.presenter;
                // Pending links are cleared before the status is checked, so they are dropped even
                // when the auth failed.
                MembersApplication.instance.clearPendingLinks();
                AppLogger.logger.getClass();
                UcsCredential.logDebug(model.getHeader().getStatus());
                // Both "22" and "00" count as success here; every other status, including null,
                // goes to the error branch.
                if (TextUtils.equals(model.getHeader().getStatus(), "22") || TextUtils.equals(model.getHeader().getStatus(), "00")) {
                    String userId = "";
                    String token = "";
                    String encryptedKey = "";
                    // Every data row is scanned without stopping, so if a name appears twice the
                    // last row wins. A name that never appears leaves its value as an empty
                    // string.
                    for (ApaAppIdAuthDataModel dataModel : model.getBody().getRow().getDataModels()) {
                        if (TextUtils.equals(dataModel.getName(), "tlsc")) {
                            encryptedKey = dataModel.getData();
                        }
                        if (TextUtils.equals(dataModel.getName(), "access_tkn")) {
                            token = dataModel.getData();
                        }
                    }
                    AppLogger.logger.getClass();
                    // Credentials are masked before logging.
                    UcsCredential.logDebug("****", "****");
                    // The login runs on an io thread and delivers on the main thread. The mode 8
                    // instance marks the presenter busy on subscription, and the mode 9 instance
                    // clears it in doFinally whether the call succeeds or fails.
                    final androidx.appcompat.widget.u_2 client = MembersApplication.instance.connectivity.getApis();
                    final AppStateStore appState = MembersApplication.instance.userSession;
                    try {
                        // If encoding throws, the error is printed and userId stays empty; the
                        // login request is still sent with it.
                        userId = SessionHelper.encode(((SessionStore) appState.store).customerCode);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((IApaApi) client.f)
                        .tLoginCooperation("2115", userId, encryptedKey, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ActionHandler(presenter, 8))
                        .doFinally(new ActionHandler(presenter, 9))
                        .subscribe(new ApiObserver(2));
                    AppLogger.logger.getClass();
                    UcsCredential.logDebug();
                } else {
                    // No login is sent for these statuses; only the cooperation-auth error is
                    // shown.
                    ErrorHandler.showTCooperationAuthError(model.getHeader().getStatus());
                }
                return;
            }
            // Modes 8, 1 and 5 only mark the presenter busy. Mode 8 is the one attached as
            // doOnSubscribe above, where the response is the subscription handle and is not read.
            case 8: {
            
                presenter.setBusy(true);
                break;
            }

            
            case 1:
                presenter.setBusy(true);
                break;
            case 5: {
                presenter.setBusy(true);
                break;
            }
            case 4: {
                final MemberCardPresenter presenter = this.presenter;
                AppLogger.logger.getClass();
                UcsCredential.logDebug();
                // The response must be a Bitmap; it is shown in the binding's iconImage.
                presenter.binding.iconImage.setImageBitmap((Bitmap)response);
                break;
            }
            case 7: {
                final PullRefreshPresenter2 presenter = this.presenter;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(((ApaAppIdAuthModel)response).getHeader().getStatus());
                // Status "22" asks the user through a dialog on the current activity, whose answer
                // goes to a DispatchingCallback in mode 20. The current activity must be an
                // AppCompatActivity or the cast throws.
                if (TextUtils.equals(((ApaAppIdAuthModel)response).getHeader().getStatus(), "22")) {
                    AppHelper.showAuthRequestDialog((AppCompatActivity)MembersApplication.instance.scheduler.currentActivity, new DispatchingCallback(presenter, 20));
                    UcsCredential.logDebug();
                    break;
                }
                if (TextUtils.equals(((ApaAppIdAuthModel)response).getHeader().getStatus(), "00")) {
                    // Stops at the first "app_id_tkn" row and stores its data as storeId. The
                    // fragment is attached even when no such row exists, and storeId then keeps
                    // its previous value.
                    for (final ApaAppIdAuthDataModel dataModel : ((ApaAppIdAuthModel)response).getBody().getRow().getDataModels()) {
                        if (TextUtils.equals(dataModel.getName(), "app_id_tkn")) {
                            AppLogger.logger.getClass();
                            // The token is masked before logging.
                            UcsCredential.logDebug("****");
                            MembersApplication.instance.storeId = dataModel.getData();
                            break;
                        }
                    }
                    AppLogger.logger.getClass();
                    UcsCredential.logDebug();
                    presenter.attachHost(new CardBarcodeFragment());
                    break;
                }
                UcsCredential.logDebug();
                // Any status other than "22" and "00" shows an auth-code error.
                ErrorHandler.showAuthCodeError(((ApaAppIdAuthModel)response).getHeader().getStatus());
                break;
            }
            case 11: {
                this.presenter.loadCardData();
                break;
            }
            default: {
                // The current time is formatted with the owner's pattern. The label is updated and
                // property 17 notified only when the text changed, so with a minute-level pattern,
                // repeated calls in the same minute cause no rebinding.
                final ScreenBindingState viewModel = this.presenter.viewModel;
                final String currentTimeFormatted = new DateTime().toString(viewModel.owner.dateFormat);
                if (!TextUtils.equals(currentTimeFormatted, viewModel.fifthText)) {
                    viewModel.fifthText = currentTimeFormatted;
                    viewModel.notifyPropertyChanged(17);
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public void run() {
        // Every mode, including 2, 6, 9 and any other, clears the busy flag, so which instance is
        // used as the Action does not change the outcome.
        switch (mode) {
            
            case 2: {
                final MemberCardPresenter presenter = this.presenter;
                presenter.setBusy(false);
                break;
            }
            
            case 6:
                this.presenter.setBusy(false);
                break;
            default: {
                this.presenter.setBusy(false);
                break;
            }
        }
    }
}
