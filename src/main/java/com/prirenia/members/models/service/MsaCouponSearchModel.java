/*
 * Holds a CouponModel list read by Simple XML from the "result" element under "response". Because
 * strict is false, undeclared elements are ignored.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.CouponModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaCouponSearchModel extends MsaResponseModel {

    /**
     * Stays null when "result" is absent.
     */
    @ElementList(name = "result", required = false)
    private List<CouponModel> couponList;

    public MsaCouponSearchModel() {}
    public MsaCouponSearchModel(List<CouponModel> couponList) {
        this.couponList = couponList;
    }

    public List<CouponModel> getCouponList() {
        return couponList;
    }
}
