/*
 * Collects the layout settings of a text body. readAttributes copies each attribute only when it
 * is present: numeric ones through Integer.parseInt, boolean ones through the 'true' or '1' test,
 * and the rest as strings. Absent attributes leave ints at 0, booleans at false and strings at
 * null. createChild stores each recognised child, such as an autofit choice, 3-D settings or a
 * text warp, in its own field, and throws on any other name.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TextBodyProperties extends ElementHandler {
	/**
	 * Java field defaults apply: an int stays 0 and a boolean stays false unless its attribute is
	 * present, so a 0 does not show whether the attribute was given.
	 */
	public int rotation;
	public boolean spcFirstLastPara;
	public String vertOverflow;
	public String horzOverflow;
	public String vert;
	public String wrap;
	public int leftInset;
	public int topInset;
	public int rightInset;
	public int bottomInset;
	public int numColumns;
	public int columnSpacing;
	public boolean rtlCol;
	public boolean fromWordArt;
	public String anchor;
	public boolean anchorCenter;
	public boolean forceAntiAlias;
	/**
	 * Set to false explicitly, which is the same default every other boolean here already has.
	 */
	public boolean upright = false;
	public boolean compatLineSpacing;

	public PresetTextShape prstTxWarp;

	public NoAutofit noAutofit;

	public NormalAutofit normAutofit;

	public ShapeAutofit spAutoFit;

	public Scene3D scene3d;

	public Shape3D sp3d;

	public FlatText flatText;

	public ExtensionList2 extList;

	@Override
	public final void readAttributes(Attributes uAttrs) {
		String tempAttr;
		tempAttr = uAttrs.getValue("rot");
		if (tempAttr != null) {
			this.rotation = Integer.parseInt(tempAttr);

		}

		tempAttr = uAttrs.getValue("spcFirstLastPara");
		if (tempAttr != null) {
			// Accepts 'true' in any letter case, or '1'. spcFirstLastPara="1" gives true, while
			// "0" or "false" gives false.
			this.spcFirstLastPara = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		// The overflow, vert, wrap and anchor values are copied as given, with no check against a
		// set of allowed values.
		tempAttr = uAttrs.getValue("vertOverflow");
		if (tempAttr != null) {
			this.vertOverflow = new String(tempAttr);

		}

		tempAttr = uAttrs.getValue("horzOverflow");
		if (tempAttr != null) {
			this.horzOverflow = new String(tempAttr);

		}

		tempAttr = uAttrs.getValue("vert");
		if (tempAttr != null) {
			this.vert = new String(tempAttr);

		}

		tempAttr = uAttrs.getValue("wrap");
		if (tempAttr != null) {
			this.wrap = new String(tempAttr);

		}

		// Insets are taken as plain integers; for example, lIns="91440" gives a leftInset of
		// 91440. Text that is not an int, including values past Integer.MAX_VALUE, throws
		// NumberFormatException.
		tempAttr = uAttrs.getValue("lIns");
		if (tempAttr != null) {
			this.leftInset = Integer.parseInt(tempAttr);

		}

		tempAttr = uAttrs.getValue("tIns");
		if (tempAttr != null) {
			this.topInset = Integer.parseInt(tempAttr);

		}

		tempAttr = uAttrs.getValue("rIns");
		if (tempAttr != null) {
			this.rightInset = Integer.parseInt(tempAttr);

		}

		tempAttr = uAttrs.getValue("bIns");
		if (tempAttr != null) {
			this.bottomInset = Integer.parseInt(tempAttr);

		}

		tempAttr = uAttrs.getValue("numCol");
		if (tempAttr != null) {
			this.numColumns = Integer.parseInt(tempAttr);

		}

		tempAttr = uAttrs.getValue("spcCol");
		if (tempAttr != null) {
			this.columnSpacing = Integer.parseInt(tempAttr);

		}

		tempAttr = uAttrs.getValue("rtlCol");
		if (tempAttr != null) {
			this.rtlCol = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("fromWordArt");
		if (tempAttr != null) {
			this.fromWordArt = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("anchor");
		if (tempAttr != null) {
			this.anchor = new String(tempAttr);

		}

		tempAttr = uAttrs.getValue("anchorCtr");
		if (tempAttr != null) {
			this.anchorCenter = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("forceAA");
		if (tempAttr != null) {
			this.forceAntiAlias = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("upright");
		if (tempAttr != null) {
			this.upright = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("compatLnSpc");
		if (tempAttr != null) {
			this.compatLineSpacing = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

	}

	@Override
	public final ElementHandler createChild(String name) {
		// The three autofit children each have their own field, so if several appear, all of them
		// are kept side by side.
		if ("prstTxWarp".equals(name)) {

			this.prstTxWarp = new PresetTextShape();
			return this.prstTxWarp;
		} else if ("noAutofit".equals(name)) {

			this.noAutofit = new NoAutofit();
			return this.noAutofit;
		} else if ("normAutofit".equals(name)) {

			this.normAutofit = new NormalAutofit();
			return this.normAutofit;
		} else if ("spAutoFit".equals(name)) {

			this.spAutoFit = new ShapeAutofit();
			return this.spAutoFit;
		} else if ("scene3d".equals(name)) {

			this.scene3d = new Scene3D();
			return this.scene3d;
		} else if ("sp3d".equals(name)) {

			this.sp3d = new Shape3D();
			return this.sp3d;
		} else if ("flatTx".equals(name)) {

			this.flatText = new FlatText();
			return this.flatText;
		} else if ("extLst".equals(name)) {

			this.extList = new ExtensionList2();
			return this.extList;
		} else {
			throw new RuntimeException(
					"Element 'CT_TextBodyProperties' sholdn't have child element '"
							+ name + "'!");
		}
	};
}
