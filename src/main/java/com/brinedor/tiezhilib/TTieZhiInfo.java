package com.brinedor.tiezhilib;

/**
 * One sticker: its image and where it sits. Without a face (or an anchor) it is centred at x, y
 * (fractions of the view) and is scale times the view's width wide; on a face it is centred on the
 * anchor key point ("A".."H", as in FaceKeyPointSet) and is scale times four eye distances wide.
 */
public class TTieZhiInfo {
    public int id;
    public String imagePath;
    public String anchor;
    public float x = 0.5f;
    public float y = 0.5f;
    public float scale = 0.3f;
}
