/*
 * Base mapping for XML responses rooted at response: a required result_code and an optional error
 * list, with unknown elements ignored so subclasses can add their own result fields.
 */
package com.prirenia.members.models.service;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaResponseModel {

    public static final int RESULT_SUCCESS_CODE = 1;
    public static final int RESULT_FAILURE_CODE = 9;

    @ElementList(name = "error", required = false)
    private List<MsaErrorModel> msaErrorList;

    /**
     * Required, so the parse fails if result_code is missing.
     */
    @Element(name = "result_code")
    private int resultCode;

    public MsaErrorModel getMsaErrorModel() {
        return msaErrorList != null ? msaErrorList.get(0) : null;
    }

    public int getResultCode() {
        return resultCode;
    }
}
