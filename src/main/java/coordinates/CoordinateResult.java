package coordinates;

/**
 * A converted coordinate, in degrees.
 */
public final class CoordinateResult {
    public double latitude;
    public double longitude;
}
