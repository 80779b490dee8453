package io.buffer;

/**
 * Shared settings handed to decoders when they are created.
 */
public class DecoderContext {
}
