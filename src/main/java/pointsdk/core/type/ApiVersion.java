package pointsdk.core.type;

/**
 * Which version of the point info API a request uses; flag is what an intent carries (true for
 * the second version).
 */
public enum ApiVersion {
    V1(false),
    V2(true);

    public final boolean flag;

    ApiVersion(boolean flag) {
        this.flag = flag;
    }

    public static ApiVersion getDefault() {
        return V2;
    }

    public static ApiVersion fromFlag(boolean flag) {
        return flag ? V2 : V1;
    }
}
