/*
 * Maps raster-operation codes to shared stateless implementations built once in a static
 * initializer. A code with no entry falls back to the source-copy operation.
 */
package com.lanrobex.mfconverter.raster;

import com.lanrobex.mfconverter.emf.enums.Rop3Enum;

import java.util.HashMap;

public class Rop3Operations {

	private static Rop3Operation default_ = new Rop3SrcCopy();
	private static HashMap<Rop3Enum, Rop3Operation> rop3operations = new HashMap<Rop3Enum, Rop3Operation>();
	static {
		rop3operations.put(Rop3Enum.SRCPAINT, new Rop3SrcPaint());
		rop3operations.put(Rop3Enum.SRCAND, new Rop3SrcAnd());
		rop3operations.put(Rop3Enum.SRCERASE, new Rop3SrcErase());
		rop3operations.put(Rop3Enum.SRCINVERT, new Rop3SrcInvert());
		rop3operations.put(Rop3Enum.DSTINVERT, new Rop3DstInvert());
		rop3operations.put(Rop3Enum.PATINVERT, new Rop3PatInvert());
		rop3operations.put(Rop3Enum.SRCCOPY, new Rop3SrcCopy());
	}

	/**
	 * HashMap allows a null key, so a null code also gets the default instead of throwing.
	 */
	public static Rop3Operation get(Rop3Enum rop3) {
		Rop3Operation res = rop3operations.get(rop3);
		if (res == null) {
			res = default_;
		}

		return res;
	}

}
