/*
 * Collects table-level options from attributes and table appearance from child elements.
 * readAttributes turns seven boolean attributes into flags that stay false when absent.
 * createChild builds one handler for each recognised child name, stores it in the matching field
 * and returns it, so each field stays null until its child appears. A repeated child replaces the
 * earlier handler, and an unknown name throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TableProperties extends ElementHandler {
	/**
	 * All seven flags start false, so an absent attribute reads the same as an explicit false.
	 */
	public boolean rightToLeft = false;
	public boolean firstRow = false;
	public boolean firstCol = false;
	public boolean lastRow = false;
	public boolean lastCol = false;
	public boolean bandRow = false;
	public boolean bandCol = false;

	public NoFill noFill;

	public SolidFill solidFill;

	public GradientFillProperties gradFill;

	public BlipFillProperties blipFill;

	public PatternFillProperties pattFill;

	public GroupFill grpFill;

	public EffectList effectList;

	public EffectContainer effectDag;

	public TableStyle tableStyle;
	public GuidType tableStyleId;

	public ExtensionList2 extList;

	@Override
	public final void readAttributes(Attributes uAttrs) {
		String tempAttr;
		tempAttr = uAttrs.getValue("rtl");
		// Each flag accepts 'true' in any letter case, or '1'; anything else, such as 'false', '0'
		// or 'on', gives false. For rtl="1", parseBoolean returns false, but the "1" test makes
		// rightToLeft true.
		if (tempAttr != null) {
			this.rightToLeft = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("firstRow");
		if (tempAttr != null) {
			this.firstRow = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("firstCol");
		if (tempAttr != null) {
			this.firstCol = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("lastRow");
		if (tempAttr != null) {
			this.lastRow = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("lastCol");
		if (tempAttr != null) {
			this.lastCol = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("bandRow");
		if (tempAttr != null) {
			this.bandRow = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

		tempAttr = uAttrs.getValue("bandCol");
		if (tempAttr != null) {
			this.bandCol = (Boolean.parseBoolean(tempAttr) || "1"
					.equals(tempAttr));

		}

	}

	@Override
	public final ElementHandler createChild(String name) {
		// Names are matched exactly and case-sensitively. Each fill kind has its own field, so if
		// several fill children appear, every one of them is kept side by side.
		if ("noFill".equals(name)) {

			this.noFill = new NoFill();
			return this.noFill;
		} else if ("solidFill".equals(name)) {

			this.solidFill = new SolidFill();
			return this.solidFill;
		} else if ("gradFill".equals(name)) {

			this.gradFill = new GradientFillProperties();
			return this.gradFill;
		} else if ("blipFill".equals(name)) {

			this.blipFill = new BlipFillProperties();
			return this.blipFill;
		} else if ("pattFill".equals(name)) {

			this.pattFill = new PatternFillProperties();
			return this.pattFill;
		} else if ("grpFill".equals(name)) {

			this.grpFill = new GroupFill();
			return this.grpFill;
		} else if ("effectLst".equals(name)) {

			this.effectList = new EffectList();
			return this.effectList;
		} else if ("effectDag".equals(name)) {

			this.effectDag = new EffectContainer();
			return this.effectDag;
		} else if ("tableStyle".equals(name)) {

			this.tableStyle = new TableStyle();
			return this.tableStyle;
		} else if ("tableStyleId".equals(name)) {

			this.tableStyleId = new GuidType();
			return this.tableStyleId;
		} else if ("extLst".equals(name)) {

			this.extList = new ExtensionList2();
			return this.extList;
		} else {
			throw new RuntimeException(
					"Element 'CT_TableProperties' sholdn't have child element '"
							+ name + "'!");
		}
	};
}
