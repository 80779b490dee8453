/*
 * Serves as RxJava callbacks for the member card screen, with the mode set at construction
 * choosing what each interface method does. As a Function it draws the customer code as a CODE_128
 * barcode with its formatted text beneath it. As a Consumer it shows that bitmap, sets the
 * controller busy, or handles two kinds of auth response, and as an Action it clears busy. The
 * cooperation-auth branch sends its own login request and uses modes 2 and 3 of this class as that
 * request's subscribe and finally hooks.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.u_2;

import app.databinding.FloatingMenuBinding;
import app.util3.AppHelper;
import app.errors.ErrorHandler;
import geocode.LocationUtils;
import app.fragments.CardBarcodeFragment;
import app.shared.SharedHelper;
import app.logging.AppLogger;
import session.SessionHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.api.IApaApi;
import com.prirenia.members.models.service.ApaAppIdAuthDataModel;
import com.prirenia.members.models.service.ApaAppIdAuthModel;
import com.prirenia.members.models.service.ApaTCooperationAuthModel;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class BarcodeAuthHandler implements Function, Consumer, Action {
    /**
     * Chooses the branch in accept() and run(), while apply() ignores it; any value without its
     * own accept() case falls to the cooperation-auth branch.
     */
    public final int mode;
    public final MembersCardController presenter;

    public BarcodeAuthHandler(MembersCardController controller, int i) {
        this.mode = i;
        this.presenter = controller;
    }

    @Override
    public Object apply(Object obj) {
        MembersCardController controller = this.presenter;
        String cardNumber = ((SessionStore) MembersApplication.instance.userSession.store).customerCode;
        FloatingMenuBinding binding = controller.binding;
        int width = binding.avatarImage.getWidth();
        int height = binding.avatarImage.getHeight();
        String barcodeValue = LocationUtils.generateCode(cardNumber);
        String displayText = LocationUtils.formatCode(barcodeValue);
        Paint paint = new TextPaint();
        Context context = controller.activity;
        // The paint is opaque black (-16777216 is 0xFF000000) and bold sans serif (style 1 is
        // Typeface.BOLD).
        int textSize = (int) context.getResources().getDimension(R.dimen.barcode_text_size);
        int boundsWidth = displayText.length() * textSize;
        paint.setAntiAlias(true);
        paint.setColor(-16777216);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        paint.getTextBounds(displayText, 0, displayText.length(), new Rect(0, 0, boundsWidth, textSize));
        int textWidth = (int) paint.measureText(displayText);
        // fontMetrics.top is a negative offset above the baseline, hence abs; the sum is the full
        // line height from top to bottom.
        int textHeight = (int) (Math.abs(fontMetrics.top) + fontMetrics.bottom);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_barcode_and_text);
        Bitmap bitmap = null;
        try {
            Bitmap barcode = controller.encodeBarcode(barcodeValue, BarcodeFormat.CODE_128, width, height);
            // Height stacks the barcode, the margin and the text line, and width is the wider of
            // barcode and text, with the narrower one centred. Example: a 600x200 barcode, 400 px
            // of text, margin 16, top -30 and bottom 8 give a 600x254 bitmap, with the text at x
            // 100 and the barcode at x 0.
            int totalHeight = barcode.getHeight() + textHeight + margin;
            int totalWidth = textWidth > barcode.getWidth() ? textWidth : barcode.getWidth();
            int textLeft = textWidth > barcode.getWidth() ? 0 : (barcode.getWidth() - textWidth) / 2;
            Bitmap composed = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(composed);
            // barcode on top, number text centred below it
            canvas.drawBitmap(barcode, textWidth > barcode.getWidth() ? (textWidth - barcode.getWidth()) / 2 : 0.0F, 0.0F, null);
            // The baseline lies |top| below the margin line, so the glyph tops start margin pixels
            // under the barcode; in the example that is y 246, which leaves the 8 px descent at
            // the bottom.
            canvas.drawText(displayText, textLeft, barcode.getHeight() + margin + Math.abs(fontMetrics.top), paint);
            bitmap = Bitmap.createBitmap(composed, 0, 0, composed.getWidth(), composed.getHeight());
        } catch (WriterException e) {
            AppLogger.logError();
        }
        return Observable.just(bitmap);
    }

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 1:
                {
                    Bitmap bitmap = (Bitmap) obj;
                    Object[] args = new Object[0];
                    UcsCredential.logDebug(args);
                    this.presenter.binding.avatarImage.setImageBitmap(bitmap);
                    return;
                }
            // Modes 2, 4 and 8 mark the controller busy, which fits their use as subscribe hooks.
            case 2:
                {
                    this.presenter.setBusy(true);
                    return;
                }
            case 4:
                {
                    this.presenter.setBusy(true);
                    return;
                }
            // Mode 6 branches on the app-id auth status. "22" shows the auth request dialog and
            // then calls UcsCredential.clear(). "00" stores the first app_id_tkn row as storeId
            // and calls navigate with CardBarcodeFragment, even when no such row exists and
            // storeId keeps its old value. Any other status goes to the auth-code error display.
            case 6:
                {
                    Object[] args = new Object[1];
                    ApaAppIdAuthModel model = (ApaAppIdAuthModel) obj;
                    args[0] = model.getHeader().getStatus();
                    UcsCredential.logDebug(args);
                    if (TextUtils.equals(model.getHeader().getStatus(), "22")) {
                        AppHelper.showAuthRequestDialog((AppCompatActivity) MembersApplication.instance.scheduler.currentActivity, new SharedHelper(28));
                        UcsCredential.clear();
                    } else {
                        if (TextUtils.equals(model.getHeader().getStatus(), "00")) {
                            for (ApaAppIdAuthDataModel dataModel : model.getBody().getRow().getDataModels()) {
                                if (TextUtils.equals(dataModel.getName(), "app_id_tkn")) {
                                    MembersApplication.instance.storeId = dataModel.getData();
                                    break;
                                }
                            }
                            MembersApplication.instance.getThreadPool().navigate(null, CardBarcodeFragment.class);
                            return;
                        }
                        ErrorHandler.showAuthCodeError(model.getHeader().getStatus());
                    }
                    return;
                }
            case 7:
                {
                    this.presenter.cardState.refreshDates();
                    return;
                }
            case 8:
                {
                    this.presenter.setBusy(true);
                    return;
                }
            // Pending links are cleared before the status check, so they are dropped on success
            // and failure alike.
            default:
                {
                    Object[] args = new Object[1];
                    ApaTCooperationAuthModel model = (ApaTCooperationAuthModel) obj;
                    MembersCardController controller = this.presenter;
                    MembersApplication.instance.clearPendingLinks();
                    args[0] = model.getHeader().getStatus();
                    UcsCredential.logDebug(args);
                    if (!TextUtils.equals(model.getHeader().getStatus(), "22")
                            && !TextUtils.equals(model.getHeader().getStatus(), "00")) {
                        ErrorHandler.showTCooperationAuthError(model.getHeader().getStatus());
                    } else {
                        String encodedId = "";
                        String tlsc = "";
                        String accessToken = "";
                        for (ApaAppIdAuthDataModel dataModel : model.getBody().getRow().getDataModels()) {
                            if (TextUtils.equals(dataModel.getName(), "tlsc")) {
                                tlsc = dataModel.getData();
                            }
                            if (TextUtils.equals(dataModel.getName(), "access_tkn")) {
                                accessToken = dataModel.getData();
                            }
                        }
                        // The login runs on io and delivers on the main thread; mode 2 sets busy
                        // on subscribe and mode 3 clears it in doFinally, so busy is reset after
                        // success, error or disposal.
                        u_2 client = MembersApplication.instance.connectivity.getApis();
                        AppStateStore account = MembersApplication.instance.userSession;
                        // If encoding the login id throws, the trace is printed and the request
                        // still goes out with an empty id.
                        try {
                            encodedId = SessionHelper.encode(((SessionStore) account.store).loginId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((IApaApi) client.f).tLoginCooperation("COOPERATION_SERVICE_CODE", encodedId, tlsc, accessToken).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new BarcodeAuthHandler(controller, 2)).doFinally(new BarcodeAuthHandler(controller, 3))
                                .subscribe(new ApiObserver(1));
                    }
                    return;
                }
        }
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 3:
                this.presenter.setBusy(false);
                return;
            case 5:
                this.presenter.setBusy(false);
                return;
            default:
                this.presenter.setBusy(false);
                return;
        }
    }
}
