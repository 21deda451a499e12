package com.brinedor.paymodel;

public enum  ResType {
    LOCAL,      //应用内部
    ASSET,      //assets
    ONLINE,
    RES,        //R文件里面
    NETWORK;

}
