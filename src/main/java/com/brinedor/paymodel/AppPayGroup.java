/*
 * Holds one pay group: its names and descriptions in three variants, icons, store sku and price,
 * purchase state, and the AppPayItemInfo entries it contains. The no-arg constructor sets
 * defaults: asset resources, no rating or purchase needed, and Filter type.
 * generateSelfFavoriteGroup turns an instance into the built-in favorites group, and
 * cloneWithGroup overwrites one group with another's values.
 */
package com.brinedor.paymodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述了应用内支付的商品
 */
public class AppPayGroup implements Serializable{
    public int groupId;

    public String groupName;
    public String groupName_cn;
    public String groupName_tw;

    public String description;
    public String description_cn;
    public String description_tw;
    public String smallIcon;
    public String bigIcon;           //组图标
    public String minVer;
    public boolean isNew = false;
    public String groupZipUrl;
    public boolean needRate;
    public ResType resType;
    public ArrayList<AppPayItemInfo> filterInfos = new ArrayList<>();
    /**
     * AppPayMainFragment treats needBuy together with a non-empty skuId as marking a paid Filter
     * group.
     */
    public boolean needBuy;
    public String skuId;             //商品id
    public String relativeIds;
    public String skuPrice;          //商品价格
    public boolean hasPurchased;    //是否已经购买
    public boolean hasProductReady = false;
    public String setupFailedReason = "";
    /**
     * When true, a tap starts a store purchase with skuId; when false, the group is handed to the
     * host callback.
     */
    public boolean directBuy = false; //是否直接购买
    public String hasPurchasedToastStr;
    public String hasPurchasedToastStr_cn;
    public String hasPurchasedToastStr_tw;
    public String dialogimage;
    /**
     * AppPayMainFragment.newInstance sets this to shoppage_ followed by the skuId whenever skuId
     * is non-empty.
     */
    public String flurryContent;
    public String pricedialogContent;
    public String pricedialogContent_cn;
    public String pricedialogContent_tw;

    public String filterShowIconForBuy;

    public AppPayType filterType = AppPayType.Filter;

    /**
     * Fixed groupId used by generateSelfFavoriteGroup for the built-in favorites group.
     */
    private static final int FavoriteId = 10080;

    public AppPayGroup() {
        groupZipUrl = "";
        resType = ResType.ASSET;
        needRate = false;
        needBuy = false;
        filterType =AppPayType.Filter;
    }

    /**
     * Resets only identity, names, resource type, rating flag and zip url. Sku, purchase flags and
     * existing items are kept, and the item list is created only if it is null.
     */
    public void generateSelfFavoriteGroup() {
        groupId = FavoriteId;

        groupName = "Favorite";
        groupName_cn = "收藏";
        groupName_tw = "收藏";
        resType = ResType.ASSET;
        needRate = false;
        groupZipUrl = "";
        if (null == filterInfos) {
            filterInfos = new ArrayList<>();
        }
    }

    /**
     * Copies every field by assignment, so strings share references. The item list is cleared and
     * refilled, so this group keeps its own list object while sharing the AppPayItemInfo entries.
     */
    public void cloneWithGroup(AppPayGroup group) {
        this.groupId = group.groupId;
        this.groupName = group.groupName;
        this.groupName_cn = group.groupName_cn;
        this.groupName_tw = group.groupName_tw;
        this.description = group.description;
        this.description_cn = group.description_cn;
        this.description_tw = group.description_tw;
        this.smallIcon = group.smallIcon;
        this.bigIcon = group.bigIcon;
        this.minVer = group.minVer;
        this.isNew = group.isNew;
        this.groupZipUrl = group.groupZipUrl;
        this.needRate = group.needRate;
        this.resType = group.resType;
        this.filterInfos.clear();
        this.filterInfos.addAll(group.filterInfos);
        this.needBuy = group.needBuy;
        this.skuId = group.skuId;
        this.skuPrice = group.skuPrice;
        this.hasPurchased = group.hasPurchased;
        this.hasProductReady = group.hasProductReady;
        this.setupFailedReason = group.setupFailedReason;
        this.directBuy = group.directBuy;
        this.hasPurchasedToastStr = group.hasPurchasedToastStr;
        this.hasPurchasedToastStr_cn = group.hasPurchasedToastStr_cn;
        this.hasPurchasedToastStr_tw = group.hasPurchasedToastStr_tw;
        this.pricedialogContent = group.pricedialogContent;
        this.pricedialogContent_cn = group.pricedialogContent_cn;
        this.pricedialogContent_tw = group.pricedialogContent_tw;
        this.dialogimage = group.dialogimage;
        this.filterType = group.filterType;
        this.relativeIds = group.relativeIds;
        this.filterShowIconForBuy = group.filterShowIconForBuy;
        this.flurryContent = group.flurryContent;
    }
}
