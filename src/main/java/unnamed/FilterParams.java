/*
 * Mutable holder for one filter's settings: its id, display name, icon and lookup-table paths,
 * level, beauty filter type, and flags for state, visibility, lock and default.
 */
package unnamed;

import com.brinedor.starcamera.commonview.EnumState.FilterState;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE;

public class FilterParams {
    public BEAUTYCAM_FILTER_TYPE beautyFilterType;
    // 滤镜id
    public int filterId;
    // Filter文件图片目录，滤镜按钮显示需要,文件存储路径
    public String picPath = "";
    public String lutPath = "";
    public int level;
    public String name;
    public FilterState filterState = FilterState.COMMON;
    // 可见性
    public boolean isVisible = false;
    // state锁
    public boolean isLocked = false;
    // 默认滤镜
    public boolean isDefault = false;

    /**
     * Copies field by field but leaves filterState and isDefault untouched, so the target keeps
     * its own values for those two.
     */
    public void copyFrom(FilterParams filter) {
        this.filterId = filter.filterId;
        this.level = filter.level;
        this.name = filter.name;
        this.picPath = filter.picPath;
        this.lutPath = filter.lutPath;

        //滤镜种类：美颜类  滤镜 LUT
        this.beautyFilterType = filter.beautyFilterType;
        this.isVisible = filter.isVisible;
        this.isLocked = filter.isLocked;
    }
}
