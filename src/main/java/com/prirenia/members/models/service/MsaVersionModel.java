/*
 * Holds the JSON version and configuration payload read through Gson: version details, constants,
 * function settings, a service status, and a set of flags and sub-models. Each field is filled
 * from the JSON key in its SerializedName, which differs from the field name in several places,
 * such as isNfc for canUseNfc. Apart from setSmartShopping, the object is read-only once parsed.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.CoinExchangePrizeInfoModel;
import com.prirenia.members.models.common.ConstantsModel;
import com.prirenia.members.models.common.FunctionsModel;
import com.prirenia.members.models.common.LoginValidationModel;
import com.prirenia.members.models.common.SmartShoppingModel;
import com.prirenia.members.models.common.VersionModel;
import com.google.gson.annotations.SerializedName;

public class MsaVersionModel {

    /**
     * Possible values of the status field: ordinary operation, maintenance and end.
     */
    public static final int STATUS_COMMON = 0;
    public static final int STATUS_MAINTENANCE = 1;
    public static final int STATUS_END = 2;

    @SerializedName("version")
    private VersionModel versionModel;

    @SerializedName("constants")
    private ConstantsModel constantsModel;

    @SerializedName("functions")
    private FunctionsModel functionsModel;

    @SerializedName("status")
    private int status;

    @SerializedName("smartShopping")
    private SmartShoppingModel smartShopping;

    @SerializedName("debugId")
    private String debugId;

    /**
     * Read from the TemporaryUserRegistrationAvailableFlag key; it stays false when the key is
     * absent, since Gson builds the object through its no-argument constructor and keeps field
     * initializers.
     */
    @SerializedName("TemporaryUserRegistrationAvailableFlag")
    private boolean provFlg = false;

    @SerializedName("rollBackSessionID")
    private boolean rollBackSessionID;

    @SerializedName("exchangePrize")
    private CoinExchangePrizeInfoModel coinExchangePrizeInfoModel;

    @SerializedName("tracking")
    private boolean tracking;

    /**
     * Kept as the raw string from the androidForcedLogoutDateTime key; no date parsing happens
     * here.
     */
    @SerializedName("androidForcedLogoutDateTime")
    private String forcedLogoutDateTime;

    @SerializedName("loginValidation")
    private LoginValidationModel loginValidationModel;

    /**
     * Defaults to true, so NFC counts as usable unless the isNfc key is present and false.
     */
    @SerializedName("isNfc")
    private boolean canUseNfc = true;

    public boolean getCanUseNfc() {
        return canUseNfc;
    }

    public CoinExchangePrizeInfoModel getCoinExchangePrizeInfoModel() {
        return coinExchangePrizeInfoModel;
    }

    public ConstantsModel getConstantsModel() {
        return constantsModel;
    }

    public String getDebugId() {
        return debugId;
    }

    public String getForcedLogoutDateTime() {
        return forcedLogoutDateTime;
    }

    public FunctionsModel getFunctionsModel() {
        return functionsModel;
    }

    public LoginValidationModel getLoginValidationModel() {
        return loginValidationModel;
    }

    public boolean getProvFlg() {
        return provFlg;
    }

    public boolean getRollBackSessionID() {
        return rollBackSessionID;
    }

    public SmartShoppingModel getSmartShopping() {
        return smartShopping;
    }

    public int getStatus() {
        return status;
    }

    public boolean getTracking() {
        return tracking;
    }

    public VersionModel getVersionModel() {
        return versionModel;
    }

    /**
     * The only setter, so the smart shopping section can be replaced after parsing.
     */
    public void setSmartShopping(SmartShoppingModel smartShopping) {
        this.smartShopping = smartShopping;
    }

}
