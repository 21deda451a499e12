// Stand-in for the GPU beauty filter factory: only the filter types the app names.
package jp.co.cyberagent.android.gpuimage.grafika.filter.export;

public class GPUImageBeautyFilterFactory {

    public enum BEAUTYCAM_FILTER_TYPE {
        ENSTYLE_FILTER_PINK1, ENSTYLE_FILTER_PINK2, ENSTYLE_FILTER_PINK3, ENSTYLE_FILTER_PINK4, ENSTYLE_FILTER_PINK5,
        ENSTYLE_FILTER_NY, ENSTYLE_FILTER_SEA_OF_LOVE, ENSTYLE_FILTER_TOKYO, ENSTYLE_FILTER_HK, ENSTYLE_FILTER_ROMAN,
        ENSTYLE_FILTER_SEOUL
    }
}
