package io.buffer;

import java.io.IOException;

/**
 * Thrown when compressed input is found to be corrupt.
 */
public class CorruptDataException extends IOException {

	public CorruptDataException() {
		super("Compressed data is corrupt");
	}
}
