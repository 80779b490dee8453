/*
 * Maps a shop search XML response whose result element lists ShopModel entries, with the inherited
 * result code and error.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.ShopModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaShopSearchModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<ShopModel> shopList;

    public MsaShopSearchModel() {
        // Default constructor
    }

    public MsaShopSearchModel(List<ShopModel> shopList) {
        this.shopList = shopList;
    }

    /**
     * Null when the search response has no result element.
     */
    public List<ShopModel> getShopList() {
        return shopList;
    }
}
