package com.lanrobex.office.codec;

/**
 * The decoder state.
 *
 */
abstract class DecoderState
{
    /**
     * Counts the valid leading bytes in bytes; the array may be longer.
     */
    public int size;
    public byte[] bytes;
}
