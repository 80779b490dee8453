/*
 * Has the same layout as the plain product-list reply, but the "shnjh" items decode into
 * SmartShoppingProductModel.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.SmartShoppingProductModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EcaSmartShoppingProductListModel extends EcaResponseModel implements Serializable {

    /**
     * Here "8" names a non-applicable product, while the plain product-list class uses "8" for a
     * different constant. Read each code only against its own class.
     */
    public static final String HAS_PRODUCT_INFO = "1";
    public static final String NOT_APPLICABLE_PRODUCT = "8";
    public static final String EC_PRDODUCT_ERROR_OTHER = "9";

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("errors")
    private List<EcaErrorModel> errorModelList;

    @SerializedName("shnjh")
    private List<SmartShoppingProductModel> productList;

    public List<EcaErrorModel> getErrorModelList() {
        return errorModelList;
    }

    public List<SmartShoppingProductModel> getProductList() {
        return productList;
    }

    public String getResultCode() {
        return resultCode;
    }
}
