package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A shop read from a "data" element of the shop search; also kept as JSON in the preferences.
 */
@Root(name = "data", strict = false)
public class ShopModel implements Serializable {

    /**
     * The net shop, offered at the top of the prefecture list.
     */
    public static final ShopModel NET_SHOP = new ShopModel("9999", "Net shop", false);

    @Element(name = "shop_code")
    private String shopCode;

    @Element(name = "shop_name")
    private String shopName;

    /**
     * small_fc_flg is 1 for a small franchise shop.
     */
    @Element(name = "small_fc_flg", required = false)
    private int smallFcFlg;

    public ShopModel() {
    }

    public ShopModel(String shopCode, String shopName, boolean smallFC) {
        this.shopCode = shopCode;
        this.shopName = shopName;
        this.smallFcFlg = smallFC ? 1 : 0;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isSmallFC() {
        return smallFcFlg == 1;
    }
}
