/*
 * Maps an XML body element whose optional row child is read into ApaTCooperationAuthRowModel.
 * Unknown children are ignored, and getRow() returns null when the row is absent.
 */
package com.prirenia.members.models.service;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "body", strict = false)
public class ApaTCooperationAuthBodyModel {

    @Element(name = "row", required = false)
    private ApaTCooperationAuthRowModel row;

    public ApaTCooperationAuthBodyModel() {
    }

    public ApaTCooperationAuthBodyModel(ApaTCooperationAuthRowModel row) {
        this.row = row;
    }

    public ApaTCooperationAuthRowModel getRow() {
        return row;
    }
}
