/*
 * Integer property whose bits are read as flags, one mask per is-method; e.g. a value of 0x0820
 * makes isFirstRow and isBand1Horizontal true and every other flag false. create always allocates
 * a new object, while ZERO is a shared instance with no bits set.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class CNFStyleProperty extends IntProperty {

	private static final long serialVersionUID = -8004863165717423944L;

	public static final CNFStyleProperty ZERO = new CNFStyleProperty(0);

	protected CNFStyleProperty(int value) {
		super(value);
	}

	public static CNFStyleProperty create(int value)
	{
		return new CNFStyleProperty(value);
	}

	public boolean isBand1Horizontal()
	{
		// Each test is a single-bit AND, so the flags are independent and any mix may be set at
		// once.
		return (getValue() & 0x0020) != 0;
	}

	public boolean isBand1Vertical()
	{
		return (getValue() & 0x0080) != 0;
	}

	public boolean isBand2Horisontal()
	{
		return (getValue() & 0x0010) != 0;
	}

	public boolean isBand2Vertical()
	{
		return (getValue() & 0x0040) != 0;
	}

	public boolean isFirstColumn()
	{
		return (getValue() & 0x0200) != 0;
	}

	public boolean isFirstRow()
	{
		return (getValue() & 0x0800) != 0;
	}

	public boolean isLastColumn()
	{
		return (getValue() & 0x0100) != 0;
	}

	public boolean isLastRow()
	{
		return (getValue() & 0x0400) != 0;
	}

	public boolean isNECell()
	{
		return (getValue() & 0x0008) != 0;
	}

	public boolean isNWCell()
	{
		return (getValue() & 0x0004) != 0;
	}

	public boolean isSECell()
	{
		return (getValue() & 0x0002) != 0;
	}

	public boolean isSWCell()
	{
		return (getValue() & 0x0001) != 0;
	}
}
