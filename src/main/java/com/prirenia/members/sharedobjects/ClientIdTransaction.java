/*
 * Realm transaction that writes clientId into the first UserInfoData row when Realm runs execute
 * inside a write transaction.
 */
package com.prirenia.members.sharedobjects;

import com.prirenia.members.models.common.UserInfoData;

import io.realm.Realm;

public final class ClientIdTransaction implements Realm.Transaction {
    public final int clientId;

    public ClientIdTransaction(int clientId) {
        this.clientId = clientId;
    }

    @Override
    public final void execute(Realm realm) {
        // With no UserInfoData row, user is null and setClientId throws.
        UserInfoData user = (UserInfoData) realm.where(UserInfoData.class).findFirst();

        user.setClientId(clientId);
    }
}
