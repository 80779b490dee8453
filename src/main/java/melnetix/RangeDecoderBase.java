package melnetix;

import java.io.IOException;
import java.util.Arrays;

public abstract class RangeDecoderBase {
	public int range;
	public int code;
	
	public RangeDecoderBase() {
		range = 0;
		code = 0;
	}
	
	public static final void initProbs(short[] probs) {
		Arrays.fill(probs, (short) 1024);
	}
	
	public abstract void normalize() throws IOException;
	
	
	public final int decodeBit(short[] probs, int index)
	throws IOException {
		normalize();
		int prob = probs[index];
		// Probabilities use an 11-bit scale out of 2048. For example, prob 1024 with range
		// 0x80000000 gives bound 0x40000000, half the range.
		int bound = (range >>> 11) * prob;
		int bit;
		
		// Compare code and bound as if they were unsigned 32-bit integers.
		if ((code ^ 0x80000000) < (bound ^ 0x80000000)) {
			range = bound;
			// Moves prob 1/32 of the way toward 2048 after a 0, and toward 0 after a 1.
			probs[index] = (short)(
					prob + ((2048 - prob) >>> 5));
			bit = 0;
		} else {
			range -= bound;
			code -= bound;
			probs[index] = (short)(prob - (prob >>> 5));
			bit = 1;
		}
		
		return bit;
	}
	
	/**
	 * Decodes a bit tree.
	 *
	 * @param probs     the tree's probabilities; probs[0] is unused
	 */
	public final int decodeBitTree(short[] probs)
	throws IOException {
		int value = 1;
		
		do {
			value = (value << 1) | decodeBit(probs, value);
		} while (value < probs.length);
		
		// probs.length must be a power of two. Subtracting it strips the leading 1, so length 8
		// yields 0 to 7.
		return value - probs.length;
	}
}
