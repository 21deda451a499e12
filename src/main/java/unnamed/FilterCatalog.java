/*
 * Holds the fixed set of selectable filters. getFilterList builds the menu entries with id,
 * display name, icon asset path and resource type, and getFilterType maps the same ids to
 * beauty-filter enum values. An id added to the list without a matching case here gets no filter
 * type. City filter names follow the device's Chinese locale checks and fall back to English.
 */
package unnamed;

import com.brinedor.starcamera.camera.model.ResType;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE;

public class FilterCatalog {
    /**
     * Returns null for negative ids and for any id without a case, including 10000, the Original
     * entry.
     */
    public static BEAUTYCAM_FILTER_TYPE getFilterType(int filterId) {
        BEAUTYCAM_FILTER_TYPE filterType = null;
        if (filterId >= 0) {
            switch (filterId) {
                // The 211xx ids are the five pink variants and the 73xx ids the six city styles,
                // matching the ids in getFilterList.
                case 21101:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_PINK1;
                    break;
                case 21102:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_PINK2;
                    break;
                case 21103:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_PINK3;
                    break;
                case 21104:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_PINK4;
                    break;
                case 21105:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_PINK5;
                    break;
                case 7301:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_NY;
                    break;
                case 7302:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_SEA_OF_LOVE;
                    break;
                case 7303:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_TOKYO;
                    break;
                case 7304:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_HK;
                    break;
                case 7305:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_ROMAN;
                    break;
                case 7306:
                    filterType = BEAUTYCAM_FILTER_TYPE.ENSTYLE_FILTER_SEOUL;
                    break;

                default:
                    break;
            }
        }
        return filterType;
    }

    /**
     * Builds a new list on each call with twelve entries in menu order: Original first, then the
     * five pinks, then the six city filters.
     */
    public static ArrayList<FilterItem3> getFilterList() {
        ArrayList<FilterItem3> filterList = new ArrayList<FilterItem3>();
        FilterItem3 item;
        // Icon paths are relative to the app assets, which ResType.ASSET marks for the loader.
        item = new FilterItem3(10000, "Original", "filtericon/F8/origin.jpg", ResType.ASSET);
        filterList.add(item);

        item = new FilterItem3(21101, "Pink1", "filtericon/F8/pink1.jpg", ResType.ASSET);
        filterList.add(item);

        item = new FilterItem3(21102, "Pink2", "filtericon/F8/pink2.jpg", ResType.ASSET);
        filterList.add(item);

        item = new FilterItem3(21103, "Pink3", "filtericon/F8/pink3.jpg", ResType.ASSET);
        filterList.add(item);

        item = new FilterItem3(21104, "Pink4", "filtericon/F8/pink4.jpg", ResType.ASSET);
        filterList.add(item);

        item = new FilterItem3(21105, "Pink5", "filtericon/F8/pink5.jpg", ResType.ASSET);
        filterList.add(item);

        // Simplified Chinese is checked before Traditional, and any other locale gets the English
        // name; the locale is checked again for each entry.
        String ny = DeviceUtils.isSimplifiedChinese() ? "美国往事" : DeviceUtils.isTraditionalChinese() ? "美圖往事" : "New York";
        item = new FilterItem3(7301, ny, "filtericon/F4/B-4.jpg", ResType.ASSET);
        filterList.add(item);

        String seaOfLove = DeviceUtils.isSimplifiedChinese() ? "情定爱情海" : DeviceUtils.isTraditionalChinese() ? "情定愛情海" : "Sea of Love";
        item = new FilterItem3(7302, seaOfLove, "filtericon/F4/B-27.jpg", ResType.ASSET);
        filterList.add(item);

        String tokyo = DeviceUtils.isSimplifiedChinese() ? "东京物语" : DeviceUtils.isTraditionalChinese() ? "東京物語" : "Tokyo";
        item = new FilterItem3(7303, tokyo, "filtericon/F4/B-30.jpg", ResType.ASSET);
        filterList.add(item);

        String hk = DeviceUtils.isSimplifiedChinese() ? "香港午后" : DeviceUtils.isTraditionalChinese() ? "香港午後" : "Hong Kong";
        item = new FilterItem3(7304, hk, "filtericon/F4/B-0.jpg", ResType.ASSET);
        filterList.add(item);

        String holiday = DeviceUtils.isSimplifiedChinese() ? "罗马假日" : DeviceUtils.isTraditionalChinese() ? "羅馬假日" : "Roman";
        item = new FilterItem3(7305, holiday, "filtericon/F4/B-37.jpg", ResType.ASSET);
        filterList.add(item);

        String seoul = DeviceUtils.isSimplifiedChinese() ? "时尚首尔" : DeviceUtils.isTraditionalChinese() ? "時尚首爾" : "Seoul";
        item = new FilterItem3(7306, seoul, "filtericon/F4/M-54.jpg", ResType.ASSET);
        filterList.add(item);

        // Each call returns a fresh list, so a caller changing it does not affect later calls.
        return filterList;
    }
}
