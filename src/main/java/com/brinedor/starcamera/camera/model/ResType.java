package com.brinedor.starcamera.camera.model;

/**
 * Where a filter's icons and LUTs come from; the camera-side copy of com.brinedor.paymodel.ResType.
 */
public enum ResType {
    /**
     * Gson archives these by name, so renaming a constant breaks stored filter data.
     */
    LOCAL,      // unpacked into the app's files
    ASSET,      // assets
    ONLINE,
    NETWORK;
}
