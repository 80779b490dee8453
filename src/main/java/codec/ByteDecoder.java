package codec;

/**
 * Decodes raw bytes in place for BufferedDecodingStream.
 */
public interface ByteDecoder {
	/**
	 * Decodes len bytes of buf from off on, in place, and returns how many of them are decoded and
	 * may be read; the rest stay pending until more input arrives.
	 */
	int decode(int off, byte[] buf, int len);
}
