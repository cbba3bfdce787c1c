/*
 * Reads a paragraph build entry. The shape and group ids are required, and the level, mode,
 * advance and background options fall back to field defaults when absent. The only allowed child
 * is the template list.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLBuildParagraph extends ElementHandler {

	/**
	 * Defaults that apply when an attribute is absent: no background animation, auto-update on,
	 * level 1, not reversed, advance "indefinite", whole build and uiExpand off.
	 */
	public boolean animateBackground = false;
	public String advanceAuto = "indefinite";
	public long buildLevel = 1;
	public String shapeId;
	public boolean reverse = false;
	public boolean autoUpdateAnimateBackground = true;
	public TemplateList templateList;
	public long groupId;
	public String build = "whole";
	public boolean uiExpand = false;

	@Override
	public final void readAttributes(Attributes attrs) {
		// A missing spid throws NullPointerException from the String constructor, and a missing or
		// non-numeric grpId throws NumberFormatException from Long.parseLong.
		this.shapeId = new String(attrs.getValue("spid"));
		this.groupId = Long.parseLong(attrs.getValue("grpId"));
		String uiExpandStr = attrs.getValue("uiExpand");
		if (uiExpandStr != null) {
			boolean uiExpandVal = Boolean.parseBoolean(uiExpandStr);
			if (!uiExpandVal) {
				uiExpandVal = "1".equals(uiExpandStr);
			}
			this.uiExpand = uiExpandVal;
		}
		// Here the build mode is read from the attribute named "build".
		String buildStr = attrs.getValue("build");
		if (buildStr != null) {
			this.build = new String(buildStr);
		}
		String bldLvlStr = attrs.getValue("bldLvl");
		if (bldLvlStr != null) {
			// For example, "2" gives level 2. Non-numeric text throws NumberFormatException.
			this.buildLevel = Long.parseLong(bldLvlStr);
		}
		String animBgStr = attrs.getValue("animBg");
		// Each boolean attribute below uses the same rule: "true" in any case, or "1", gives true,
		// and any other present value gives false. For example, rev="0" sets reverse to false.
		if (animBgStr != null) {
			boolean animBgVal = Boolean.parseBoolean(animBgStr);
			if (!animBgVal) {
				animBgVal = "1".equals(animBgStr);
			}
			this.animateBackground = animBgVal;
		}
		String autoUpdateAnimBgStr = attrs.getValue("autoUpdateAnimBg");
		if (autoUpdateAnimBgStr != null) {
			boolean autoUpdateAnimBgVal = Boolean.parseBoolean(autoUpdateAnimBgStr);
			if (!autoUpdateAnimBgVal) {
				autoUpdateAnimBgVal = "1".equals(autoUpdateAnimBgStr);
			}
			this.autoUpdateAnimateBackground = autoUpdateAnimBgVal;
		}
		String revStr = attrs.getValue("rev");
		if (revStr != null) {
			boolean revVal = Boolean.parseBoolean(revStr);
			if (!revVal) {
				revVal = "1".equals(revStr);
			}
			this.reverse = revVal;
		}
		String advAutoStr = attrs.getValue("advAuto");
		if (advAutoStr != null) {
			// Kept as text rather than a number, so the default "indefinite" and any timed value
			// share one field.
			this.advanceAuto = new String(advAutoStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		// A repeated tmplLst replaces the earlier template list.
		if ("tmplLst".equals(localName)) {
			this.templateList = new TemplateList();
			ret = this.templateList;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLBuildParagraph' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
