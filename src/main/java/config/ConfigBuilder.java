package config;

/**
 * The values of a login configuration being set up. Kind 2 builds a token login
 * (AuthClientConfig: domain, client id, secret, token type, scopes); kind 3 a web login
 * (AuthConfig: client id, host, redirect URI, scopes, service id). The fields hold what the kind
 * needs in that order of meaning.
 */
public final class ConfigBuilder {

    public final int kind;
    public Object domain;
    public Object clientId;
    public Object secretOrHost;
    public Object tokenTypeOrScopes;
    public Object scopesOrServiceId;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
