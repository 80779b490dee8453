package codec;

/**
 * The decoder state that a literal decoder (SdmCallbackHolder kind 8) reads from.
 */
public interface DecoderInput {
}
