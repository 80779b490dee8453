/*
 * Maps an XML body element through Simple XML. strict = false ignores unknown children, and the
 * single row child is optional, so getRow() returns null when it is absent.
 */
package com.prirenia.members.models.service;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "body", strict = false)
public class ApaAppIdAuthBodyModel {

    @Element(name = "row", required = false)
    private ApaAppIdAuthRowModel row;

    public ApaAppIdAuthBodyModel() {
    }

    public ApaAppIdAuthBodyModel(ApaAppIdAuthRowModel row) {
        this.row = row;
    }

    public ApaAppIdAuthRowModel getRow() {
        return row;
    }
}
