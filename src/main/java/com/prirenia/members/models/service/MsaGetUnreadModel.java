/*
 * Holds GetUnreadModel items from the XML "result" list, and its getter requires at least one
 * item.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.GetUnreadModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaGetUnreadModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<GetUnreadModel> getUnreadModel;

    public MsaGetUnreadModel() {}

    public MsaGetUnreadModel(List<GetUnreadModel> getUnreadModel) {
        this.getUnreadModel = getUnreadModel;
    }

    /**
     * Returns the first item. It throws IllegalStateException when "result" was absent (a null
     * list) or empty, so a bad reply shows up as an exception, not as null.
     */
    public GetUnreadModel getGetUnreadModel() {

        if(getUnreadModel == null || getUnreadModel.isEmpty()) {
            throw new IllegalStateException("get_unreadのレスポンスが正常ではありません");
        }

        return getUnreadModel.get(0);
    }
}
