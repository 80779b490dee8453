/*
 * Maps MSA and ECA response models to the values the app's reactive chains pass on, picking the
 * mapping by kind. Most kinds wrap a list, the first list item or a model in OptionalValue; kind 7
 * returns a Boolean instead.
 */
package api.calls;

import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.models.common.InformationNewOrInfo;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.MsaCouponSearchModel;
import com.prirenia.members.models.service.MsaInformationNewOrInfoSearchModel;
import com.prirenia.members.models.service.MsaOnetimeTokenModel;
import com.prirenia.members.models.service.MsaResponseModel;
import com.prirenia.members.models.service.MsaServiceContentsModel;
import com.prirenia.members.models.service.MsaShopSearchModel;
import com.prirenia.members.models.service.MsaTopContentsModel;

import app.api.OptionalValue;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ModelMapper implements Function, Consumer {
    public final int kind;

    public ModelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object object) {
        // Each kind casts the input to one model type, so a mismatched input fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                return OptionalValue.wrap(((MsaCouponSearchModel) object).getCouponList());
            case 1: {
                MsaInformationNewOrInfoSearchModel model = (MsaInformationNewOrInfoSearchModel) object;
                // An empty list maps to wrap(null) rather than failing; otherwise only the first
                // item is kept, e.g. three results yield the first.
                return OptionalValue.wrap(model.getInformationNewOrInfoList().isEmpty() ? null
                        : (InformationNewOrInfo) model.getInformationNewOrInfoList().get(0));
            }
            case 2:
                return OptionalValue.wrap(((MsaServiceContentsModel) object).getServiceContentsList());
            case 3:
                return OptionalValue.wrap(((MsaTopContentsModel) object).getTopContentsList());
            case 4: {
                MsaShopSearchModel model = (MsaShopSearchModel) object;
                return OptionalValue.wrap(model.getShopList().isEmpty() ? null : (ShopModel) model.getShopList().get(0));
            }
            case 5:
                return OptionalValue.wrap((EcaLoginModel) object);
            case 7:
                // Unlike the other kinds this returns a bare Boolean, true only when the result
                // code is 1.
                return ((MsaResponseModel) object).getResultCode() == 1;
            case 8: {
                MsaCouponSearchModel model = (MsaCouponSearchModel) object;
                return OptionalValue.wrap(model.getCouponList().isEmpty() ? null : (CouponModel) model.getCouponList().get(0));
            }
            // Reached by kind 6 and any kind not listed above.
            default:
                return OptionalValue.wrap(((MsaOnetimeTokenModel) object).getOnetimeTokenModel().getOnetimeToken());
        }
    }

    @Override
    public void accept(Object object) {
        // The input is only cast; a value that is not an OptionalValue fails with
        // ClassCastException and nothing else happens.
        OptionalValue value = (OptionalValue) object;
    }
}
