package unnamed;

/**
 * Base type of the sticker entries (StickerItem); it adds nothing of its own.
 */
public class StickerBase {
}
