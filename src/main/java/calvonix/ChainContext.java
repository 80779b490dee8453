package calvonix;

/**
 * What an interceptor chain runs in: the client that owns the interceptors.
 */
public interface ChainContext {
}
