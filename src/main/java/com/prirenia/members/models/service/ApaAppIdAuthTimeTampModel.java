package com.prirenia.members.models.service;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The header's <timestamp> element; strict=false ignores what it holds, which nothing reads.
 */
@Root(name = "timestamp", strict = false)
public class ApaAppIdAuthTimeTampModel implements Serializable {

    public ApaAppIdAuthTimeTampModel() {
    }
}
