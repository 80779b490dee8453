package operators;

import io.reactivex.functions.Function;

/**
 * A source combining the latest values into one with combiner.
 */
public final class CombiningSource {
	public Function<Object[], Object> combiner;
}
