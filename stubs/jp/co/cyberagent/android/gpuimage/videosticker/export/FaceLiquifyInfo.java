// Stand-in for the face engine's liquify parameters: scale d, centres (g,h) and (i,j), radius k.
package jp.co.cyberagent.android.gpuimage.videosticker.export;

public class FaceLiquifyInfo {
    public float d;
    public float g;
    public float h;
    public float i;
    public float j;
    public float k;
}
