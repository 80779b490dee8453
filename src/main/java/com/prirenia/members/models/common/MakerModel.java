package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * メーカーモデル
 */
@Root(name = "data", strict = false)
public class MakerModel implements Serializable {

    /**
     * Both elements are required, so an entry lacking either one makes parsing fail.
     */
    @Element(name = "maker_code")
    private String makerCode;

    @Element(name = "maker_name")
    private String makerName;

    /**
     * The default constructor used by Simple Framework
     */
    public MakerModel() {
        // Default Constructor for MakerModel used by Simple Framework
    }

    /**
     * Sets both values directly. The no-argument constructor is the one the XML parser uses.
     */
    public MakerModel(String makerCode, String makerName) {
        this.makerCode = makerCode;
        this.makerName = makerName;
    }

    /**
     * This function returns the maker code of the maker
     *
     * @return maker code of the maker
     */
    public String getMakerCode() {
        return makerCode;
    }

    /**
     * This function returns the name of the maker
     * of the property/device
     *
     * @return name of the maker of the property/device
     */
    public String getMakerName() {
        return makerName;
    }
}
