package unnamed;

/**
 * How a loaded image of type R is brought into view; ImageLoader uses none.
 */
public interface ImageTransition<R> {
}
