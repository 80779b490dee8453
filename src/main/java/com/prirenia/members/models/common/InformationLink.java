package com.prirenia.members.models.common;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * インフォメーションリンククラス
 */

public class InformationLink {

    private final String linkUrl;
    private final String denNo;
    private final String denHkkDate;

    public InformationLink(String linkUrl, String denNo, String denHkkDate) {
        this.linkUrl = linkUrl;
        this.denNo = denNo;
        this.denHkkDate = denHkkDate;
    }

    /**
     * Treats null, "" and a single space as empty; two spaces count as a value.
     */
    private boolean isEmpty(String value) {
        return (value == null || value.equals("") || value.equals(" "));
    }

    public String getUrl() {
        // Parameters are appended only when both slip values are present. The values are not
        // URL-encoded.
        if (!isEmpty(denNo) && !isEmpty(denHkkDate)) {

            try {
                String param = "den_no=" + denNo + "&denhkk_date=" + denHkkDate;
                // Uses "&" when the link already has a query and "?" otherwise.
                if (new URL(linkUrl).getQuery() == null) {
                    return linkUrl + "?" + param;
                } else {
                    return linkUrl + "&" + param;
                }

            } catch (MalformedURLException e) {
                // A malformed link is returned unchanged, without the parameters.
                return linkUrl;
            }
        } else {
            return linkUrl;
        }
    }

}
