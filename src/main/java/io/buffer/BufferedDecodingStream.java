/*
 * Reads raw bytes from a source stream into a 4096-byte buffer and hands out only the bytes a
 * decoder reports as ready. Starting at bufferStart, the buffer holds bufferCount ready bytes
 * followed by pendingCount bytes not yet released. read copies ready bytes out, moves the used
 * region to the front when it reaches the buffer's end, and refills from the source until the
 * request is met or input ends. At end of input, all pending bytes become ready as they are. An
 * IOException from the source or decoder is stored and thrown again by every later read and
 * available.
 */
package io.buffer;

import codec.ByteDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that passes the bytes read from its source through a decoder. Bytes the decoder
 * has not released yet stay pending in the buffer until more input arrives or the source ends.
 */

public final class BufferedDecodingStream extends InputStream {

	private static final int BUFFER_SIZE = 4096;

	public final byte[] buffer = new byte[BUFFER_SIZE];
	public int bufferStart = 0;
	public int bufferCount = 0;
	/**
	 * Bytes taken from the source but not yet released by the decoder; they sit right after the
	 * ready bytes.
	 */
	public int pendingCount = 0;
	public boolean endOfInput = false;

	/**
	 * Once set, this stays set, so the stream keeps failing with the same exception.
	 */
	public IOException pendingException = null;

	public final byte[] singleByte = new byte[1];

	public InputStream source;
	public final ByteDecoder decoder;

	public BufferedDecodingStream(final InputStream source, final ByteDecoder decoder) {
		// throw null raises NullPointerException, so a null source is rejected at construction.
		if (null == (this.source = source)) {
			throw null;
		}
		this.decoder = decoder;
	}

	@Override
	public final int available() throws IOException {
		if (null == source) {
			throw new StreamLimitException("Stream closed");
		}
		final IOException pendingException = this.pendingException;
		if (pendingException != null) {
			throw pendingException;
		}
		// Counts only decoded bytes; pending bytes are excluded and the source is not consulted.
		return this.bufferCount;
	}

	@Override
	public final void close() throws IOException {
		if (null != this.source) {
			try {
				this.source.close();
			} finally {
				// source is cleared even if the source's close throws, so later calls report that
				// the stream is closed.
				this.source = null;
			}
		}
	}

	@Override
	public final int read() throws IOException {
		final byte[] singleByte = this.singleByte;
		final boolean haveRead = -1 != read(singleByte, 0, 1);
		// Masking with 255 maps a signed byte to the range 0 to 255, so -1 can only mean end of
		// stream.
		return haveRead ? singleByte[0] & 255 : -1;
	}

	@Override
	public final int read(final byte[] a, int start, int count) throws IOException {
		final byte[] buffer = this.buffer;
		// The sum check catches int overflow: start 1 with count Integer.MAX_VALUE wraps to a
		// negative sum.
		if (start < 0 || count < 0 || (start + count) < 0 || (start + count) > a.length) {
			throw new IndexOutOfBoundsException();
		} else if (0 == count) {
			return 0;
		}
		if (null == source) {
			throw new StreamLimitException("Stream closed");
		}
		final IOException pendingException = this.pendingException;
		if (pendingException != null) {
			throw pendingException;
		}
		int nread = 0;
		try {
		while (true) {
			final int ncopy = StrictMath.min(bufferCount, count);
			System.arraycopy(
				/* src: */ buffer,
				/* srcPos: */ bufferStart,
				/* dest: */ a,
				/* destPos: */ start,
				/* count: */ ncopy
			);
			bufferStart += ncopy;
			bufferCount -= ncopy;
			start += ncopy;
			count -= ncopy;
			nread += ncopy;
			// Example: bufferStart 4000, no ready bytes and 96 pending fill the buffer exactly.
			// The 96 bytes move to index 0, leaving 4000 free bytes for the next source read.
			if (bufferStart + bufferCount + pendingCount == BUFFER_SIZE) {
				System.arraycopy(
					/* src: */ buffer,
					/* srcPos: */ bufferStart,
					/* dest: */ buffer,
					/* destPos: */ 0,
					/* count: */ bufferCount + pendingCount
				);
				bufferStart = 0;
			}
			// After end of input, this pass has already copied the bytes released at the end, so
			// the loop can stop.
			if (count == 0 || endOfInput) {
				break;
			} else {
				final int ioIncrement = source.read(
					buffer,
					bufferStart + bufferCount + pendingCount,
					BUFFER_SIZE - (bufferStart + bufferCount + pendingCount)
				);
				if (-1 == ioIncrement) {
					endOfInput = true;
					// The end of input releases all pending bytes undecoded; continue copies them
					// on the next pass.
					bufferCount = pendingCount;
					pendingCount = 0;
					continue;
				}
				pendingCount += ioIncrement;
				// Here count is above 0, so every ready byte was copied and bufferCount was 0. The
				// pending bytes therefore begin at bufferStart, and the decoder's result becomes
				// the new ready count.
				bufferCount = decoder.decode(bufferStart, buffer, pendingCount);
				pendingCount -= bufferCount;
			}
		}
		} catch (final IOException e) {
			// Storing the exception before rethrowing makes later calls fail the same way.
			throw this.pendingException = e;
		}
		// count was above 0, so returning -1 happens only when end of input left no bytes to copy.
		return nread > 0 ? nread : -1;
	}

}
