package app.auth.provider;

import java.util.Set;

import config.ConfigBuilder;

/**
 * A web (OAuth authorize) login: the host of the authorize page, the client, the scopes asked
 * for, where the page redirects to and the service the user logs in to.
 */
public class AuthConfig {

    public final String host;
    public final String clientId;
    public final Set<String> scopes;
    public final String redirectUri;
    public final String serviceId;

    @SuppressWarnings("unchecked")
    public AuthConfig(ConfigBuilder builder) {
        this.clientId = (String) builder.clientId;
        this.host = (String) builder.secretOrHost;
        this.redirectUri = (String) builder.domain;
        this.scopes = (Set<String>) builder.tokenTypeOrScopes;
        this.serviceId = (String) builder.scopesOrServiceId;
    }
}
