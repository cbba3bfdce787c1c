/*
 * Hatch and pattern fills, each tied to a .dib file name. getFileName returns that name, which for
 * every constant is the constant's own name with the .dib suffix added. The blank lines group
 * percentage fills, straight-line fills, diagonal, checker and grid fills, then textured fills.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum PatternFill {
	Pct5("Pct5.dib"),
	Pct10("Pct10.dib"),
	Pct20("Pct20.dib"),
	Pct25("Pct25.dib"),
	Pct30("Pct30.dib"),
	Pct40("Pct40.dib"),
	Pct50("Pct50.dib"),
	Pct60("Pct60.dib"),
	Pct70("Pct70.dib"),
	Pct75("Pct75.dib"),
	Pct80("Pct80.dib"),
	Pct90("Pct90.dib"),

	Horizontal("Horizontal.dib"),
	Vertical("Vertical.dib"),
	LightHorizontal("LightHorizontal.dib"),
	LightVertical("LightVertical.dib"),
	DarkHorizontal("DarkHorizontal.dib"),
	DarkVertical("DarkVertical.dib"),
	NarrowHorizontal("NarrowHorizontal.dib"),
	NarrowVertical("NarrowVertical.dib"),
	DashedHorizontal("DashedHorizontal.dib"),
	DashedVertical("DashedVertical.dib"),

	Cross("Cross.dib"),
	DownwardDiagonal("DownwardDiagonal.dib"),
	UpwardDiagonal("UpwardDiagonal.dib"),
	LightDownwardDiagonal("LightDownwardDiagonal.dib"),
	LightUpwardDiagonal("LightUpwardDiagonal.dib"),
	DarkDownwardDiagonal("DarkDownwardDiagonal.dib"),
	DarkUpwardDiagonal("DarkUpwardDiagonal.dib"),
	WideDownwardDiagonal("WideDownwardDiagonal.dib"),
	WideUpwardDiagonal("WideUpwardDiagonal.dib"),
	DashedDownwardDiagonal("DashedDownwardDiagonal.dib"),
	DashedUpwardDIagonal("DashedUpwardDIagonal.dib"),
	DiagonalCross("DiagonalCross.dib"),
	SmallCheckerBoard("SmallCheckerBoard.dib"),
	LargeCheckerBoard("LargeCheckerBoard.dib"),
	SmallGrid("SmallGrid.dib"),

	LargeGrid("LargeGrid.dib"),
	DottedGrid("DottedGrid.dib"),
	SmallConfetti("SmallConfetti.dib"),
	LargeConfetti("LargeConfetti.dib"),
	HorizontalBrick("HorizontalBrick.dib"),
	DiagonalBrick("DiagonalBrick.dib"),
	SolidDiamond("SolidDiamond.dib"),
	OpenDiamond("OpenDiamond.dib"),
	DottedDiamond("DottedDiamond.dib"),
	Plaid("Plaid.dib"),

	Sphere("Sphere.dib"),
	Weave("Weave.dib"),
	Divot("Divot.dib"),
	Shingle("Shingle.dib"),
	Wave("Wave.dib"),
	Trellis("Trellis.dib"),
	ZigZag("ZigZag.dib");

	/**
	 * Holds a bare file name with no directory part; it is set once by the constructor and only
	 * read afterward.
	 */
	private String fileName;

	PatternFill(String file) { fileName = file; }

	public final String getFileName() { return fileName; }
}
