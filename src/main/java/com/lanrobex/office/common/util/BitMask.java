package com.lanrobex.office.common.util;

/**
 * A mask for a bitfield. This allows for retrieving values off
 * of a bitfield based on the mask associated with this class.
 *
 */
public final class BitMask
{

    /**
     * The mask that this instance is based on.
     */
    private final int mask;
    /**
     * the shift pattern turning this mask into a number
     */
    private final int shift;

    /**
     * Creates the mask.
     *
     * @param value The mask value.
     */
    public BitMask(final int value)
    {
        mask = value;
        // Shadows the field so the shift can be found on a copy while the final field keeps the
        // unshifted mask.
        int mask = value;
        int bit = 0;
        // A zero mask would loop forever, so it keeps shift 0. Otherwise shift counts the trailing
        // zero bits, e.g. 0x0F00 gives 8.
        if (value != 0)
        {
            while ((mask & 1) == 0)
            {
                bit++;
                mask >>= 1;
            }
        }
        shift = bit;
    }

    /**
     * Pull the sub-value from target.
     *
     * @param target The bitfield to retrieve a value for.
     * @return The sub value, right justified.
     */
    public final short extract(final short target)
    {
        // With mask 0x0F00 and shift 8, target 0x1234 gives 0x2.
        return (short) ((target & mask) >>> shift);
    }

    /**
     * Insert a value into the given short.  This method sets all the bits in the
     * short for this mask to zero and then inserts the sub value into the bitfield.
     *
     * @param target   The short to insert the sub-value into.
     * @param sub      The sub-value to set onto the field.  Only the relevent bits are
     *                 copied into the target.
     * @return  The modified bitfield.
     */
    public final short insert(final short target, final short sub)
    {
        // The sub-value is masked after shifting, so its bits wider than the mask are dropped and
        // the other target bits are kept.
        return (short) ((target & ~mask) | ((sub << shift) & mask));
    }
}
