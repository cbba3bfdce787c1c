package com.lanrobex.office.art.util;

/**
 * BitField is used to simplify access to bit-mapped integer values.
 */
public final class BitField
{
	private final int mask;
	private final int shift;

	/**
	 * Creates a BitField with the specified bit mask.
	 * 
	 * @param mask Bit mask identifying the pertinent bits.
	 */
	public BitField(int mask)
	{
		this.mask = mask;
		
		// Calculate the shift for the mask.
		int integerMask = mask;
		int shiftTmp = 0;
		// Without this check a zero mask would loop forever. Shift is the count of trailing zero
		// bits, e.g. mask 0x70 gives 4.
		if(integerMask != 0)
		{
			while((integerMask & 1) == 0)
			{
				shiftTmp++;
				integerMask >>= 1;
			}
		}
		this.shift = shiftTmp;
	}
		/**
	 * Obtains the value identified by this BitField from the specified storage.
	 * 
	 * @param holder Hold value.
	 * 
	 * @return The value.
	 */
	public final short getValue(short holder)
	{
		// Example: mask 0x70 with holder 0x35 gives 0x30 >>> 4 = 3.
		return (short)((holder & this.mask) >>> this.shift);
	}
	/**
	 * Sets the value identified by this BitField.
	 * 
	 * @param holder Hold value.
	 * @param value The value to set.
	 * 
	 * @return The holder updated with the value.
	 */
	public final short setValue(short holder, short value)
	{
		// Value bits beyond the mask are dropped, e.g. value 9 with mask 0x70 gives 0x90 & 0x70 =
		// 0x10.
		return (short)((holder & (~(this.mask))) | (((int)value << (this.shift)) & this.mask));
	}
}
