package io.buffer;

import java.io.IOException;

/**
 * Extends IOException, so callers catching IOException also receive it.
 */
public class StreamLimitException extends IOException {

	public StreamLimitException(final String details) {
		super(details);
	}

	/**
	 * @param kilobytesNeeded the amount of memory, in kilobytes, that would be needed
	 */ 
	public StreamLimitException(final long kilobytesNeeded) {
		// The limit shown in the message is always Integer.MAX_VALUE kilobytes.
		super(
			"" + 
			kilobytesNeeded +
			" kb of memory would be needed; limit was " +
			((long) Integer.MAX_VALUE) +
			" kb. If the file is not corrupt, consider increasing the memory limit."
		);
	}

}
