/*
 * Range decoder whose input bytes come from a fixed 65531-byte array read at pos, not from a
 * stream.
 */
package melnetix;

import io.buffer.CorruptDataException;
import io.buffer.DecoderContext;

public final class ByteArrayRangeDecoder extends RangeDecoderBase {
	public final byte[] buffer;
	public int pos;
	
	public ByteArrayRangeDecoder(DecoderContext ctx)
	{
		buffer = new byte[65531];
		// pos starts at the end of the array, so no byte can be read until pos is moved back.
		pos = buffer.length;
	}
	
	@Override
	public void normalize() throws CorruptDataException
	{
		// When range's top byte is zero, one input byte is shifted into code and range is
		// multiplied by 256.
		if ((range & 0xFF000000) == 0) {
			try {
				code = (code << 8) | (buffer[pos++] & 0xFF);
			}
			catch (ArrayIndexOutOfBoundsException ex) {
				// Reading past the end of the buffer means the input is truncated.
				throw new CorruptDataException();
			}
			range <<= 8;
		}
	}
}
