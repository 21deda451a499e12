/*
 * Describes one item inside an AppPayGroup: names, icons, file paths, and its tiezhi background
 * and id list. The constructor sets names, icons and tiezhibg to empty strings, which lets
 * hasTiezhi call length() on tiezhibg without a null check.
 */
package com.brinedor.paymodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用内支付分组内的商品数据
 */
public class AppPayItemInfo implements Serializable {

    public int groupId;

    public int id;
    public String model;
    public String name;
    public String name_cn;
    public String name_tw;
    public String icon;
    public String smallIcon;
    public String picPath;

    public double alpha;

    // 贴纸背景
    public String tiezhibg;
    public TiezhiBgState tiezhiBgState;

    public String lutPath;

    public boolean needbuy;
    public ResType resType;

    public int type;
    public String mColor;

    public boolean isFavorite = false;

    public List<Integer> tiezhiIdList = new ArrayList<>();


    public AppPayItemInfo() {
        tiezhibg = "";
        tiezhiBgState = TiezhiBgState.CROP;
        needbuy = false;
        name = "";
        name_cn = "";
        name_tw = "";
        icon = "";
        smallIcon = "";
    }

    /**
     * Returns null when tiezhibg is empty or the file cannot be decoded; errors are printed and
     * swallowed.
     */
    public Bitmap getTiezhiBg() {
        Bitmap bg = null;

        if(null != tiezhibg && tiezhibg.length() > 0) {
            try {
                bg = BitmapFactory.decodeFile(tiezhibg);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return bg;
    }

    /**
     * True when there is at least one tiezhi id or a non-empty background path.
     */
    public boolean hasTiezhi() {
        boolean hasTiezhi = false;
        if (tiezhiIdList.size() > 0 || tiezhibg.length() > 0) {
            hasTiezhi = true;
        }
        return hasTiezhi;
    }

    public enum TiezhiBgState {
        CROP, ZOOM;

        /**
         * 0 gives ZOOM and 1 gives CROP; any other value falls back to CROP, so withInt(7) returns
         * CROP.
         */
        static public  TiezhiBgState withInt(int value) {
            TiezhiBgState tiezhiBgState = TiezhiBgState.CROP;
            switch(value){
                case 0:
                    tiezhiBgState = TiezhiBgState.ZOOM;
                    break;
                case 1:
                    tiezhiBgState = TiezhiBgState.CROP;
                    break;
            }
            return tiezhiBgState;
        }
    }
}
