package store;

import java.util.HashMap;

/**
 * Values kept by key; the store behind MultiTypeDelegate kind 17.
 */
public final class ValueStore extends HashMap<String, Object> {
}
