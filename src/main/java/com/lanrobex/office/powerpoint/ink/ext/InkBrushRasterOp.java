package com.lanrobex.office.powerpoint.ink.ext;

/**
 * How a brush combines with what is under it (InkML brush property "rasterOp").
 */
public enum InkBrushRasterOp {
	black,
	notMergePen,
	maskNotPen,
	notCopyPen,
	maskPenNot,
	not,
	xOrPen,
	notMaskPen,
	maskPen,
	notXOrPen,
	noOperation,
	mergeNotPen,
	copyPen,
	mergePenNot,
	mergePen,
	white
}
