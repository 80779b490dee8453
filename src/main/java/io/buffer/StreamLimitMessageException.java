/*
 * An IOException subtype that carries only a detail message, passed up through
 * StreamLimitException.
 */
package io.buffer;

public final class StreamLimitMessageException extends StreamLimitException {

	public StreamLimitMessageException(final String details) {
		super(details);
	}

}
