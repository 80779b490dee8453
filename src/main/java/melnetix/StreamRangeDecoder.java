/*
 * Range decoder that reads its input from a stream. The constructor consumes a zero lead byte and
 * four code bytes, and normalize then pulls one more byte whenever range needs it.
 */
package melnetix;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import io.buffer.CorruptDataException;

public final class StreamRangeDecoder extends RangeDecoderBase {
	public final DataInputStream in;
	
	public StreamRangeDecoder(InputStream in)
	throws IOException {
		this.in = new DataInputStream(in);
		
		// A non-zero first byte is rejected as corrupt input.
		if (this.in.readUnsignedByte() != 0x00)
			throw new CorruptDataException();
		
		// readInt takes the next four bytes big-endian; range starts with all bits set.
		this.code = this.in.readInt();
		this.range = 0xFFFFFFFF;
	}
	
	@Override
	public void normalize() throws IOException {
		if ((range & 0xFF000000) == 0) {
			// readUnsignedByte throws EOFException if the stream ends mid-decode.
			code = (code << 8)
					| in.readUnsignedByte();
			range <<= 8;
		}
	}

}
