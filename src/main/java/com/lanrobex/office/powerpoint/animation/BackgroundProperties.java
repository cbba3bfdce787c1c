/*
 * Builds the in-memory form of a background-properties element as it is parsed. createChild maps
 * each recognised child element name to a new handler, stores it in the matching public field and
 * returns it so the caller can fill it. readAttributes reads the single shadeToTitle flag. A field
 * left null means that child never appeared.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawingml.EffectContainer;
import com.lanrobex.office.powerpoint.drawingml.EffectList;
import com.lanrobex.office.powerpoint.drawingml.GradientFill;
import com.lanrobex.office.powerpoint.drawingml.GroupFillProperties;
import com.lanrobex.office.powerpoint.drawingml.NoFill;
import com.lanrobex.office.powerpoint.drawingml.PatternFillProperties;
import com.lanrobex.office.powerpoint.drawingml.SolidFill;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class BackgroundProperties extends XmlElementHandler {

	/**
	 * A repeated child name replaces the earlier handler, so only the last occurrence is kept. An
	 * unknown name throws a RuntimeException that carries the name in its message.
	 */
	@Override
	public final XmlElementHandler createChild(String name) {
		if ("noFill".equals(name)) {
			noFill = new NoFill();
			return noFill;
		}
		else if ("solidFill".equals(name)) {
			solidFill = new SolidFill();
			return solidFill;
		}
		else if ("gradFill".equals(name)) {
			gradFill = new GradientFill();
			return gradFill;
		}
		else if ("blipFill".equals(name)) {
			blipFill = new BlipFillProperties();
			return blipFill;
		}
		else if ("pattFill".equals(name)) {
			pattFill = new PatternFillProperties();
			return pattFill;
		}
		else if ("grpFill".equals(name)) {
			grpFill = new GroupFillProperties();
			return grpFill;
		}
		else if ("effectLst".equals(name)) {
			effectLst = new EffectList();
			return effectLst;
		}
		else if ("effectDag".equals(name)) {
			effectDag = new EffectContainer();
			return effectDag;
		}
		else if ("extLst".equals(name)) {
			extensions = new ExtensionList();
			return extensions;
		}
		throw new RuntimeException("Element 'CT_BackgroundProperties' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		// Accepts "true" in any letter case or "1"; anything else, such as "0" or "yes", yields
		// false. When the attribute is absent the field keeps its false default.
		if ((v = attr.getValue("shadeToTitle")) != null) {
			shadeToTitle = Boolean.parseBoolean(v) || "1".equals(v);
		}
	}

	public boolean shadeToTitle = false;
	public NoFill noFill;
	public SolidFill solidFill;
	public GradientFill gradFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFillProperties grpFill;
	public EffectList effectLst;
	public EffectContainer effectDag;
	public ExtensionList extensions;
}
