package asset.loader;

/**
 * The profile data of one dex file of the app.
 */
public final class FileChunk {
}
