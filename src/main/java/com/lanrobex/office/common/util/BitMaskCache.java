package com.lanrobex.office.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maintains a cache of bitmasks. Access to the bitmasks are made available via the {@link com.lanrobex.office.common.util.BitMaskCache#forMask} method.
 */
public final class BitMaskCache
{

    private static Map masks;

    static
    {
        masks = new HashMap();
    }

    /**
     * Obtain a bit mask based on the specified mask.
     *
     * @param mask the mask to lookup
     * @return the mask associated with the provided index.
     */
    public final static BitMask forMask(int mask)
    {
        // The int is boxed as the key. Each distinct mask value gets one BitMask, shared by every
        // caller; BitMask has only final fields.
        BitMask bitMask = (BitMask) masks.get(mask);
        if (bitMask == null)
        {
            bitMask = new BitMask(mask);
            masks.put(mask, bitMask);
        }
        return bitMask;
    }
}
