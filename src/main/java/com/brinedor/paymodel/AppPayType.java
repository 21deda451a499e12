/*
 * Lists the kinds of pay group and turns stored integer codes into them.
 */
package com.brinedor.paymodel;

public enum AppPayType {

    Filter,     //普通的滤镜类型
    Prisma,       //Prisma滤镜
    AD,           //AD商品
    PIPCAM,       //PIPCAM商品
    INSTAMAG,     //杂志商品
    ALLBUY,        //全部购买
    VIDEOSTICKER,
    TIEZHI,       // 贴纸支付
    DIALOG,       // Dialog类型
    SkyFilter;     //天空滤镜

    /**
     * Codes 0 and 1 are swapped relative to declaration order, while 2 to 9 follow it. So
     * ordinal() does not round-trip: Filter.ordinal() is 0, but parseWithInt(0) is Prisma. Any
     * other value, such as -1 or 10, yields Filter.
     */
    static public AppPayType parseWithInt(int i) {
        AppPayType retType = AppPayType.Filter;
        if (i == 0) {
            retType = AppPayType.Prisma;
        }
        else if (i == 1) {
            retType = AppPayType.Filter;
        }
        else if (i == 2) {
            retType = AppPayType.AD;
        }
        else if (i == 3) {
            retType = AppPayType.PIPCAM;
        }
        else if (i == 4) {
            retType = AppPayType.INSTAMAG;
        }
        else if (i == 5) {
            retType = AppPayType.ALLBUY;
        }
        else if (i == 6) {
            retType = AppPayType.VIDEOSTICKER;
        }
        else if (i == 7) {
            retType = AppPayType.TIEZHI;
        }
        else if (i == 8) {
            retType = AppPayType.DIALOG;
        }
        else if (i == 9) {
            retType = AppPayType.SkyFilter;
        }

        return retType;

    }
}
