package env;

/**
 * Which server environment a partner SDK request is built for.
 */
public final class EnvironmentFlags {

    /** How the flags were made (0: from the SDK configuration). */
    public final int source;
    public boolean staging;

    public EnvironmentFlags(int source) {
        this.source = source;
    }
}
