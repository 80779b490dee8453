/*
 * Gathers small reactive callbacks in one class, with kind choosing the behaviour. As a Function
 * it unwraps a response model, or part of it, into an OptionalValue for map stages. As a Consumer
 * it checks a result code in doOnNext and throws ApiException to turn a non-success response into
 * an error. As a BiFunction it pairs a Throwable with an Integer. The same kind number means
 * different things in each method, so a caller must pick one that fits both the stage and the
 * model type it receives.
 */
package api.calls;

import android.text.TextUtils;
import android.util.Pair;

import com.prirenia.members.models.common.InformationCampaignDetailsModel;
import com.prirenia.members.models.service.ApaDeviceRegisterModel;
import com.prirenia.members.models.service.ApaTCooperationAuthModel;
import com.prirenia.members.models.service.EcaAuthNotifyModel;
import com.prirenia.members.models.service.EcaDeleteProductModel;
import com.prirenia.members.models.service.EcaErrorModel;
import com.prirenia.members.models.service.EcaPointModel;
import com.prirenia.members.models.service.EcaProductListModel;
import com.prirenia.members.models.service.EcaRegisterLaterModel;
import com.prirenia.members.models.service.EcaSmartShoppingProductListModel;
import com.prirenia.members.models.service.MsaCoinHistoryModel;
import com.prirenia.members.models.service.MsaCoinHoldingModel;
import com.prirenia.members.models.service.MsaInformationCampaignDetailsModel;
import com.prirenia.members.models.service.MsaInformationCampaignModel;
import com.prirenia.members.models.service.MsaInformationInfoModel;
import com.prirenia.members.models.service.MsaInformationNewModel;
import com.prirenia.members.models.service.MsaPrefectureModel;
import com.prirenia.members.models.service.MsaShopSearchModel;
import com.prirenia.members.models.service.SvaSmartShoppingShopModel;

import app.api.OptionalValue;

import app.handlers.UcsCredential;

import errors.ApiException;
import errors.BusinessException;

import app.logging.AppLogger;

import format.StringFormat;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ResultHandler implements Consumer, Function, BiFunction {
    // Selects which mapping or check this instance performs.
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Any kind not listed here, such as 0 or 28, is treated as an MsaInformationInfoModel.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 1:
                return OptionalValue.wrap(((SvaSmartShoppingShopModel) obj).getShopModel());
            case 4:
                return OptionalValue.wrap(((MsaCoinHoldingModel) obj).getCoinModel());
            case 5:
                return OptionalValue.wrap(((MsaCoinHistoryModel) obj).getCoinHistoryList());
            case 7:
                return OptionalValue.wrap((EcaProductListModel) obj);
            case 9:
                return OptionalValue.wrap((EcaSmartShoppingProductListModel) obj);
            case 10:
                // Returns a Boolean, not an OptionalValue: true only when the code equals "20000"
                // exactly, so a null code gives false.
                return TextUtils.equals(((ApaDeviceRegisterModel) obj).getCode(), "20000");
            case 11:
                return OptionalValue.wrap((EcaPointModel) obj);
            case 12:
                return OptionalValue.wrap(((ApaDeviceRegisterModel) obj).getDeviceRegisterModel());
            case 14:
                return OptionalValue.wrap(((EcaProductListModel) obj).getProductList());
            case 15:
                return OptionalValue.wrap(((MsaInformationNewModel) obj).getInformationNewList());
            case 16:
                return OptionalValue.wrap(((MsaInformationCampaignModel) obj).getInformationCampaignList());
            case 21:
                // Keeps only the first campaign details entry; an empty list wraps null instead of
                // failing on get(0), while a null list would throw NullPointerException at
                // isEmpty.
                return OptionalValue.wrap(((MsaInformationCampaignDetailsModel) obj).getInformationCampaignDetailsModelList().isEmpty() ? null : (InformationCampaignDetailsModel) ((MsaInformationCampaignDetailsModel) obj).getInformationCampaignDetailsModelList().get(0));
            case 23:
                return OptionalValue.wrap(((MsaShopSearchModel) obj).getShopList());
            case 24:
                return OptionalValue.wrap(((MsaPrefectureModel) obj).getPrefectureList());
            case 26:
                return OptionalValue.wrap((EcaRegisterLaterModel) obj);
            default:
                return OptionalValue.wrap(((MsaInformationInfoModel) obj).getInformationInfoList());
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // The casts throw ClassCastException if the first argument is not a Throwable or the
        // second is not an Integer; null passes both casts.
        return new Pair((Throwable) obj, (Integer) obj2);
    }

    @Override
    public void accept(Object obj) throws Exception {
        String str;
        String str2;
        String str3;
        String str4;
        switch (this.kind) {
            case 0:
                OptionalValue optionalValue = (OptionalValue) obj;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                return;
            case 2:
                OptionalValue optionalValue2 = (OptionalValue) obj;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                return;
            case 3:
                Throwable th = (Throwable) obj;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                return;
            case 6:
                // Case 6 accepts three result codes, "1", "2" and "8"; any other code, null
                // included, is an error.
                if (!TextUtils.equals(((EcaProductListModel) obj).getResultCode(), "1") && !TextUtils.equals(((EcaProductListModel) obj).getResultCode(), "2") && !TextUtils.equals(((EcaProductListModel) obj).getResultCode(), "8")) {
                    // A null or empty error list yields an empty code; otherwise only the first
                    // error's code is used, so errors [A, B] give A.
                    if (((EcaProductListModel) obj).getErrorModelList() == null || ((EcaProductListModel) obj).getErrorModelList().size() <= 0) {
                        str = "";
                    } else {
                        str = ((EcaErrorModel) ((EcaProductListModel) obj).getErrorModelList().get(0)).getErrorCode();
                    }
                    ApiException apiException = new ApiException(new BusinessException(str), 1, 5);
                    // report is called before the throw, since nothing after the throw would run.
                    StringFormat.report(str, apiException.originalError);
                    throw apiException;
                }
                return;
            case 8:
                TextUtils.equals(((EcaSmartShoppingProductListModel) obj).getResultCode(), "1");
                return;
            case 13:
                // Case 13 is stricter than case 6: only "1" passes.
                if (!TextUtils.equals(((EcaProductListModel) obj).getResultCode(), "1")) {
                    if (((EcaProductListModel) obj).getErrorModelList() == null || ((EcaProductListModel) obj).getErrorModelList().size() <= 0) {
                        str2 = "";
                    } else {
                        str2 = ((EcaErrorModel) ((EcaProductListModel) obj).getErrorModelList().get(0)).getErrorCode();
                    }
                    ApiException apiException2 = new ApiException(new BusinessException(str2), 1, 7);
                    StringFormat.report(str2, apiException2.originalError);
                    throw apiException2;
                }
                return;
            case 17:
                ApaTCooperationAuthModel apaTCooperationAuthModel = (ApaTCooperationAuthModel) obj;
                return;
            case 18:
                Throwable th2 = (Throwable) obj;
                return;
            case 20:
                if (!TextUtils.equals(((EcaDeleteProductModel) obj).getResultCode(), "1")) {
                    // EcaDeleteProductModel is not read for an error list here, so this exception
                    // always carries an empty code; case 27 repeats the same check.
                    ApiException apiException3 = new ApiException(new BusinessException(""), 1, 8);
                    StringFormat.report("", apiException3.originalError);
                    throw apiException3;
                }
                return;
            case 22:
                EcaAuthNotifyModel ecaAuthNotifyModel = (EcaAuthNotifyModel) obj;
                return;
            case 25:
                // Same pattern as the product checks, with 3 as the last ApiException argument.
                if (!TextUtils.equals(((EcaRegisterLaterModel) obj).getResultCode(), "1")) {
                    if (((EcaRegisterLaterModel) obj).getErrorModelList() == null || ((EcaRegisterLaterModel) obj).getErrorModelList().size() <= 0) {
                        str3 = "";
                    } else {
                        str3 = ((EcaErrorModel) ((EcaRegisterLaterModel) obj).getErrorModelList().get(0)).getErrorCode();
                    }
                    ApiException apiException4 = new ApiException(new BusinessException(str3), 1, 3);
                    StringFormat.report(str3, apiException4.originalError);
                    throw apiException4;
                }
                return;
            case 27:
                if (!TextUtils.equals(((EcaDeleteProductModel) obj).getResultCode(), "1")) {
                    ApiException apiException5 = new ApiException(new BusinessException(""), 1, 8);
                    StringFormat.report("", apiException5.originalError);
                    throw apiException5;
                }
                return;
            default:
                // Default covers kind 28 and any other unlisted kind and expects an EcaPointModel;
                // PointCouponCall attaches it to the point fetch.
                if (!TextUtils.equals(((EcaPointModel) obj).getResultCode(), "1")) {
                    if (((EcaPointModel) obj).getErrorModelList() == null || ((EcaPointModel) obj).getErrorModelList().size() <= 0) {
                        str4 = "";
                    } else {
                        str4 = ((EcaErrorModel) ((EcaPointModel) obj).getErrorModelList().get(0)).getErrorCode();
                    }
                    ApiException apiException6 = new ApiException(new BusinessException(str4), 1, 4);
                    StringFormat.report(str4, apiException6.originalError);
                    throw apiException6;
                }
                return;
        }
    }
}
