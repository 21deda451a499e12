package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A capture template: the frame's shape and the cells shot one after another.
 */
public class TemplateInfo {
    public int templateId;
    /** Width / height of the frame; above 1 is wide. */
    public float aspectRatio;
    /**
     * Cells in the order they are shot; an empty varargs leaves the list empty.
     */
    public List<FaceRegion> faceRegions = new ArrayList<FaceRegion>();
    /**
     * TemplateManager keeps exactly one template selected after construction.
     */
    public boolean isSelected = false;

    public TemplateInfo(int templateId, float aspectRatio, FaceRegion... faceRegions) {
        this.templateId = templateId;
        this.aspectRatio = aspectRatio;
        for (FaceRegion region : faceRegions) {
            this.faceRegions.add(region);
        }
    }
}
