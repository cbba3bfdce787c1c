/*
 * Small Word-module helpers: detecting the device from Build fields, filling in unset sides of a
 * Rect from a default Rect, and inheriting table borders from the parent for any cell border slot
 * still set to NIL.
 */
package com.lanrobex.office.word.util;

import android.graphics.Rect;
import android.os.Build;

import com.lanrobex.office.word.content.TableCell;

public class MUtils {

	/**
	 * Whether the device is an Amazon Kindle Fire.
	 */
	public static boolean isKindleFire() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (manufacturer == null || model == null) {

			return false;

		} else if (manufacturer.equals("Amazon")
				&& (model.equals("Kindle Fire") || model.startsWith("KF"))) {

			return true;

		} else {

			return false;
		}
	}

	public static void replaceIfAbsent(Rect target, int noValue,
			Rect defaultValue) {

		// Each side is checked on its own, so only the sides equal to the sentinel are replaced
		// and the rest keep their values.
		if (target.left == noValue) {
			target.left = defaultValue.left;
		}

		if (target.top == noValue) {
			target.top = defaultValue.top;
		}

		if (target.right == noValue) {
			target.right = defaultValue.right;
		}

		if (target.bottom == noValue) {
			target.bottom = defaultValue.bottom;
		}

	}

	public static void applyParentBordersToCells(boolean isFirstCell,
			boolean isFirstRow, boolean isLastCell, boolean isLastRow,
			TableCell.Border[] parentBorders, TableCell.Border[] cellBorders) {

		// Slots 0–3 inherit from the parent only on the table's outer cells (first cell, first
		// row, last cell, last row). Slots 4 and 5 inherit on every cell. A slot that is not NIL
		// is never overwritten.
		if (isFirstCell) {
			if (cellBorders[0] == TableCell.Border.NIL) {
				cellBorders[0] = parentBorders[0];
			}
		}
		if (isFirstRow) {
			if (cellBorders[1] == TableCell.Border.NIL) {
				cellBorders[1] = parentBorders[1];
			}
		}
		if (isLastCell) {
			if (cellBorders[2] == TableCell.Border.NIL) {
				cellBorders[2] = parentBorders[2];
			}
		}
		if (isLastRow) {
			if (cellBorders[3] == TableCell.Border.NIL) {
				cellBorders[3] = parentBorders[3];
			}
		}

		if (cellBorders[4] == TableCell.Border.NIL) {
			cellBorders[4] = parentBorders[4];
		}
		if (cellBorders[5] == TableCell.Border.NIL) {
			cellBorders[5] = parentBorders[5];
		}
	}
}
