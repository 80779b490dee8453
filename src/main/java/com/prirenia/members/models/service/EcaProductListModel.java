/*
 * Carries a product-list JSON reply decoded by Gson. Next to the result code and error list, the
 * items sit under the key "shnjh" and decode as ProductModel.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.ProductModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EcaProductListModel extends EcaResponseModel implements Serializable {

    /**
     * The codes "2" and "8" are defined only here, while "9" repeats the inherited
     * RESULT_FAILURE_CODE.
     */
    public static final String EC_SCAN_HISTORY_DUPLICATED = "2";
    public static final String EC_SCAN_HISTORY_OVER = "8";
    public static final String EC_PRDODUCT_ERROR_OTHER = "9";

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("errors")
    private List<EcaErrorModel> errorModelList;

    @SerializedName("shnjh")
    private List<ProductModel> productList;

    public List<EcaErrorModel> getErrorModelList() {
        return errorModelList;
    }

    public List<ProductModel> getProductList() {
        return productList;
    }

    public String getResultCode() {
        return resultCode;
    }
}
