/*
 * Pen style constants plus helpers that turn a packed pen style word into Android Paint settings:
 * bits 8 to 11 select the cap, bits 12 to 15 the join and the low four bits the dash pattern.
 * Several constants share value 0, so lookups match masked bits. Unknown codes are logged under
 * the RENDER tag and fall back to round caps and joins or a {1, 0} pattern.
 */
package com.lanrobex.mfconverter.emf.enums;

import android.graphics.DashPathEffect;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.util.Log;

public enum PenStyleEnum
{
	PS_COSMETIC(0x00000),
	PS_GEOMETRIC(0x10000),
	PS_ENDCAP_ROUND(0x00000),
	PS_ENDCAP_SQUARE(0x00100),
	PS_ENDCAP_FLAT(0x00200),
	PS_JOIN_ROUND(0x00000),
	PS_JOIN_BEVEL(0x01000),
	PS_JOIN_MITER(0x02000),
	PS_SOLID(0),
	PS_DASH(1),
	PS_DOT(2),
	PS_DASHDOT(3),
	PS_DASHDOTDOT(4),
	PS_NULL(5),
	PS_INSIDEFRAME(6),
	PS_USERSTYLE(7),
	PS_ALTERNATE(8);

	private int val;

	PenStyleEnum(int val)
	{
		this.val = val;
	}

	public int getVal()
	{
		return val;
	}

	public static Cap getCap(int penStyle)
	{
		Cap ret;
		// The mask keeps only the cap bits; for example 0x10200 gives 0x200 and a butt cap,
		// ignoring the geometric bit.
		switch(penStyle & 0xf00)
		{
		case 0x000:
			ret = Cap.ROUND;
			break;
		case 0x100:
			ret = Cap.SQUARE;
			break;
		case 0x200:
			ret = Cap.BUTT;
			break;
		default:
			Log.w("RENDER", "no such pen cap: " + (penStyle & 0xf00));
			ret = Cap.ROUND;
		}
		return ret;
	}

	public static DashPathEffect getDash(int penStyle)
	{
		return getDash(penStyle, null);
	}


	public static DashPathEffect getDash(int penStyle, float[] userStyle)
	{
		DashPathEffect ret;
		switch(penStyle & 0xf)
		{
		// Solid, null and inside-frame styles all return null, so the caller gets no dash effect.
		case 0:
			ret = null;
			break;
		case 1:
			float[] ints = {
					4, 4};
			ret = new DashPathEffect(ints, 0);
			break;
		case 2:
			float[] ints2 = {
					1, 3};
			ret = new DashPathEffect(ints2, 0);
			break;
		case 3:
			float[] ints3 = {
					4, 2, 1, 2};
			ret = new DashPathEffect(ints3, 0);
			break;
		case 4:
			float[] ints4 = {
					4, 2,
					1, 2,
					1, 2};
			ret = new DashPathEffect(ints4, 0);
			break;
		case 5:
			ret = null;
			break;
		case 6:
			ret = null;
			break;
		case 7:
			// Without a user pattern, {1, 0} means 1 on and 0 off, which draws a continuous line.
			if (userStyle == null || userStyle.length == 0)
			{
				float[] ints5 = {
						1, 0};
				ret = new DashPathEffect(ints5, 0);
			}
			else
			{
				float[] intervals = userStyle;
				// an odd-length pattern gets a trailing zero-length gap
				if (userStyle.length % 2 == 1)
				{
					// DashPathEffect needs an even count; for example {3, 1, 2} becomes {3, 1, 2,
					// 0}.
					intervals = new float[userStyle.length + 1];
					for(int i = 0; i < userStyle.length; i++)
					{
						intervals[i] = userStyle[i];
					}
					intervals[intervals.length - 1] = 0;
				}

				ret = new DashPathEffect(intervals, 0);
			}
			break;
		default:
			Log.w("RENDER", "no such dash: " + (penStyle & 0xf));
			float[] ints6 = {
					1, 0};
			ret = new DashPathEffect(ints6, 0);
		}
		return ret;
	}


	/**
	 * Matches the low four bits against the dash constants from PS_SOLID on; 9 to 15 match nothing
	 * and give PS_NULL.
	 */
	public static PenStyleEnum getDashPathStyle(int penStyle)
	{
		for (PenStyleEnum e : PenStyleEnum.values())
		{
			// The ordinal check skips PS_COSMETIC and the other cap and join constants, whose
			// value 0 would otherwise match a solid style first.
			if (e.ordinal() >= PS_SOLID.ordinal() && (penStyle & 0xf) == e.getVal())
			{
				return e;
			}
		}
		return PS_NULL;
	}

	public static Join getJoin(int penStyle)
	{
		Join ret;
		// Only the join bits are kept; 0x3000 and above match no case and fall back to round.
		switch(penStyle & 0xf000)
		{
		case 0x1000:
			ret = Join.BEVEL;
			break;
		case 0x0000:
			ret = Join.ROUND;
			break;
		case 0x2000:
			ret = Join.MITER;
			break;
		default:
			Log.w("RENDER", "no such pen cap: " + (penStyle & 0xf000));
			ret = Join.ROUND;
		}
		return ret;
	}
}
