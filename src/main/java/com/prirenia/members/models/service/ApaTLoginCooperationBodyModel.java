/*
 * Maps an XML body element whose optional row child is read into ApaTLoginCooperationRowModel.
 * Unknown children are ignored, and getRow() returns null when the row is absent.
 */
package com.prirenia.members.models.service;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "body", strict = false)
public class ApaTLoginCooperationBodyModel {

    @Element(name = "row", required = false)
    private ApaTLoginCooperationRowModel row;

    public ApaTLoginCooperationBodyModel() {
    }

    public ApaTLoginCooperationBodyModel(ApaTLoginCooperationRowModel row) {
        this.row = row;
    }

    public ApaTLoginCooperationRowModel getRow() {
        return row;
    }
}
