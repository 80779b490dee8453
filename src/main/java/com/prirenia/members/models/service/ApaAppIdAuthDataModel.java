package com.prirenia.members.models.service;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * One <data name="...">value</data> entry of a row, e.g. name "status_err" with the error text.
 */
@Root(name = "data", strict = false)
public class ApaAppIdAuthDataModel implements Serializable {

    @Attribute(name = "name", required = false)
    private String name;

    @Text(required = false)
    private String data;

    public ApaAppIdAuthDataModel() {
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
