package tokens;

import j3.e_2;

/**
 * Two token lookups returning the same type. The second takes a boolean refresh.
 */
public interface TokenHolder {
    e_2 getTokens();

    e_2 getTokens(boolean refresh);
}
