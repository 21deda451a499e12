package unnamed;

import java.util.ArrayList;

/**
 * The built-in templates: single shots in the common frame shapes, then multi-cell collages.
 * The first one is the camera's default.
 */
public class TemplateManager {
    private static TemplateManager instance;
    private final ArrayList<TemplateInfo> templates = new ArrayList<TemplateInfo>();

    /**
     * Built once on first use; the lock guards creation only, not later selection.
     */
    public static synchronized TemplateManager getInstance() {
        if (instance == null) {
            instance = new TemplateManager();
        }
        return instance;
    }

    private TemplateManager() {
        // Template 0 (3:4, ratio 0.75, narrower than tall) must stay first: it is the default and
        // is marked selected below.
        templates.add(new TemplateInfo(0, 3f / 4f, new FaceRegion(0, 0, 1, 1)));
        templates.add(new TemplateInfo(1, 1f, new FaceRegion(0, 0, 1, 1)));
        templates.add(new TemplateInfo(2, 9f / 16f, new FaceRegion(0, 0, 1, 1)));
        templates.add(new TemplateInfo(3, 4f / 3f, new FaceRegion(0, 0, 1, 1)));
        templates.add(new TemplateInfo(4, 3f / 4f,
                new FaceRegion(0, 0, 1, 0.5f), new FaceRegion(0, 0.5f, 1, 1)));
        // Four quarters of a square frame.
        templates.add(new TemplateInfo(5, 1f,
                new FaceRegion(0, 0, 0.5f, 0.5f), new FaceRegion(0.5f, 0, 1, 0.5f),
                new FaceRegion(0, 0.5f, 0.5f, 1), new FaceRegion(0.5f, 0.5f, 1, 1)));
        // Three vertical strips, each a third of the width.
        templates.add(new TemplateInfo(6, 3f / 4f, new FaceRegion(0, 0, 1f / 3f, 1),
                new FaceRegion(1f / 3f, 0, 2f / 3f, 1), new FaceRegion(2f / 3f, 0, 1, 1)));
        templates.get(0).isSelected = true;
    }

    public ArrayList<TemplateInfo> getTemplates() {
        // Returns the live list, so a caller's change alters the shared templates.
        return templates;
    }

    /** Null when no template has this id. */
    public TemplateInfo getTemplate(int templateId) {
        for (TemplateInfo template : templates) {
            if (template.templateId == templateId) {
                return template;
            }
        }
        return null;
    }

    /** Marks the template with this id selected and clears the others. */
    public void selectTemplate(int templateId) {
        for (TemplateInfo template : templates) {
            // An unknown id leaves no template selected.
            template.isSelected = template.templateId == templateId;
        }
    }

    /** The single-cell template whose frame shape is nearest to ratio (width / height). */
    public TemplateInfo findByRatio(float ratio) {
        TemplateInfo nearest = null;
        for (TemplateInfo template : templates) {
            // Collages are skipped and ties keep the earlier one, e.g. 0.875 is 0.125 from both
            // 0.75 and 1.0 and gives id 0; 0.8 also gives id 0.
            if (template.faceRegions.size() == 1 && (nearest == null
                    || Math.abs(template.aspectRatio - ratio) < Math.abs(nearest.aspectRatio - ratio))) {
                nearest = template;
            }
        }
        return nearest;
    }
}
