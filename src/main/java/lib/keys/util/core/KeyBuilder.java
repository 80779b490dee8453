package lib.keys.util.core;

/**
 * Builds the SDK's intent, state and preference keys: the owner's name followed by a suffix,
 * e.g. "LoginActivity" and "_001" give "LoginActivity_001".
 */
public final class KeyBuilder {

    private KeyBuilder() {
    }

    public static String build(String owner, String suffix) {
        return owner + suffix;
    }
}
