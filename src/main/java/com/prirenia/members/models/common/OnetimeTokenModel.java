/*
 * Wraps the onetime_token value read from a data element; the element is required and the root is
 * strict, so any missing token or extra child element fails the parse.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data")
public class OnetimeTokenModel implements Serializable {
    @Element(name = "onetime_token")
    private String onetimeToken;

    public OnetimeTokenModel() {
    }

    public OnetimeTokenModel(String onetimeToken) {
        this.onetimeToken = onetimeToken;
    }

    public String getOnetimeToken() {
        return onetimeToken;
    }
}
