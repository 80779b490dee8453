/*
 * Top level of the settings JSON: Gson decodes "maintenance" and "membersCard" into the two nested
 * models.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

public class MsaAppSettingsModel {

    /**
     * Either nested object is null when its key is absent, so check it before reading a status.
     */
    @SerializedName("maintenance")
    private MsaAppSettingsMaintenanceModel msaAppSettingsMaintenanceModel;

    @SerializedName("membersCard")
    private MsaAppSettingsMembersCardModel msaAppSettingsMembersCardModel;

    public MsaAppSettingsModel() {}

    public MsaAppSettingsMaintenanceModel getMsaAppSettingsMaintenanceModel() {
        return msaAppSettingsMaintenanceModel;
    }


    public MsaAppSettingsMembersCardModel getMsaAppSettingsMembersCardModel() {
        return msaAppSettingsMembersCardModel;
    }
}
