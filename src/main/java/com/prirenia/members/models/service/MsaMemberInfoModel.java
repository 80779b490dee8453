/*
 * Maps a member-information XML response; although result is parsed as a list, callers read only
 * its first entry.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.MemberInfoModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaMemberInfoModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<MemberInfoModel> memberInfoList;

    public MsaMemberInfoModel() {
        // Default constructor
    }

    public MsaMemberInfoModel(List<MemberInfoModel> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }

    /**
     * Returns the first parsed entry, or null when no result element was present; a present list
     * is expected to hold at least one entry.
     */
    public MemberInfoModel getMemberInfoModel() {
        return memberInfoList != null ? memberInfoList.get(0) : null;
    }
}
