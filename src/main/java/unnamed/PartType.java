package unnamed;

/**
 * The kinds of makeup layer a theme can hold.
 */
public enum PartType {
    /**
     * ThemeRepository parses these names with valueOf, so renaming one breaks its THEMES entries.
     */
    BLUSH, CONTOUR, EYEBROW, EYESHADOW, EYELINER, EYELASH, LIPS, FOUNDATION
}
