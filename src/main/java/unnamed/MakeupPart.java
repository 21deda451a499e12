package unnamed;

import java.util.List;

/**
 * One makeup layer of a theme: its kind and its intensities per slot (0..1). Blush and contour
 * read slot 3, the other kinds slot 0.
 */
public class MakeupPart {
    public PartType type;
    /**
     * Needs at least four entries when blush or contour reads slot 3.
     */
    public List<Float> intensities;

    public MakeupPart(PartType type, List<Float> intensities) {
        this.type = type;
        this.intensities = intensities;
    }
}
