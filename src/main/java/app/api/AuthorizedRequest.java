package app.api;

/**
 * A request that must carry the user's access token; setToken puts it in the request.
 */
public interface AuthorizedRequest {

    void setToken(Object token);
}
