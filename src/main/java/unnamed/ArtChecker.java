package unnamed;

public class ArtChecker {

    /**
     * True when the VM version's major number is 2 or more: ART reports 2.x, Dalvik 1.x.
     */
    public static boolean isArtInUse() {
        String version = System.getProperty("java.vm.version");
        if (version == null) {
            return false;
        }
        try {
            return Integer.parseInt(version.split("[^0-9]")[0]) >= 2;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
