package unnamed;

/**
 * Which part groups are applied; a part whose group is off is left out of the render.
 */
public class PartSelection {
    public boolean eyes = true;
    public boolean eyebrows = true;
    public boolean lip = true;
    public boolean cheek = true;
    public boolean foundation = true;

    /**
     * Copies every flag by value; later changes to other do not affect this one.
     */
    public void copyFrom(PartSelection other) {
        eyes = other.eyes;
        eyebrows = other.eyebrows;
        lip = other.lip;
        cheek = other.cheek;
        foundation = other.foundation;
    }
}
