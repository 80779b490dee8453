package asset.loader;

/**
 * Version headers of the ART profile format, one per group of Android releases.
 */
final class AssetKeys {
    static final byte[] KEY_S = {'0', '1', '5', '\0'};
    static final byte[] KEY_P = {'0', '1', '0', '\0'};
    static final byte[] KEY_O_MR1 = {'0', '0', '9', '\0'};
    static final byte[] KEY_O = {'0', '0', '5', '\0'};
    static final byte[] KEY_N = {'0', '0', '1', '\0'};

    private AssetKeys() {
    }
}
