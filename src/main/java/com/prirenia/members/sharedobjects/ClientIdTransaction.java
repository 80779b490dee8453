package com.prirenia.members.sharedobjects;

import com.prirenia.members.models.common.UserInfoData;

import io.realm.x_2;
import io.realm.y_2;

/**
 * Writes clientId onto the UserInfoData record taken from the realm passed to e.
 */
public final class ClientIdTransaction implements x_2 {
    public final int clientId;

    public ClientIdTransaction(int clientId) {
        this.clientId = clientId;
    }

    @Override
    public final void e(y_2 realm) {
        UserInfoData user = (UserInfoData) realm.M(UserInfoData.class).d();

        user.setClientId(clientId);
    }
}
