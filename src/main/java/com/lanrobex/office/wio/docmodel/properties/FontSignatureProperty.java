/*
 * Wraps a font signature, made of two int arrays, as a Property so it can be stored in a property
 * collection and compared by the contents of its arrays.
 */
package com.lanrobex.office.wio.docmodel.properties;

import java.io.Serializable;
import java.util.Arrays;

public class FontSignatureProperty extends Property {
	private static final long serialVersionUID = -1997809997564564431L;
	private FontSignature value;

	public static class FontSignature implements Serializable {
		private static final long serialVersionUID = 6121327658173212169L;
		public int[] usb;
		public int[] csb;

		/**
		 * The no-argument form sizes the arrays to four and two entries, which are the counts
		 * toString reads.
		 */
		public FontSignature() {
			usb = new int[4];
			csb = new int[2];
		}

		/**
		 * The given arrays are kept by reference, so later changes to them show through this
		 * signature.
		 */
		public FontSignature(int[] usb, int[] csb) {
			this.usb = usb;
			this.csb = csb;
		}

	}

	public FontSignatureProperty(FontSignature value) {
		this.value = value;
	}

	public FontSignature getValue() {
		return value;
	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof FontSignatureProperty) {
			FontSignatureProperty other = (FontSignatureProperty) property;
			if (!Arrays.equals(value.usb, other.value.usb) || !Arrays.equals(value.csb, other.value.csb))
				return false;
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return new StringBuilder("FontSignature( USB(").append(value.usb[0]).append(value.usb[1]).append(value.usb[2])
				.append(value.usb[3]).append("), CSB(").append(value.csb[0]).append(value.csb[1]).append("))")
				.toString();
	}

}
