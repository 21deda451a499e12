package unnamed;

/**
 * The ad a home/save-page wall received (HomeWallFactory.fotoHomeWalladListener). Callers never read it.
 */
public class HomeWallAdInfo {
}
