/*
 * Reads ten optional locking flags from a connector-locking element and accepts one optional
 * extLst child. Each flag defaults to false, and setAttributes overwrites a flag only when its
 * attribute is present.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ConnectorLocking extends ElementRecord {
	/**
	 * These defaults stand for an absent attribute. setAttributes does not reset them, so a second
	 * call keeps the flags the first call set unless the new attributes name them again.
	 */
	public boolean noGrp = false;
	public boolean noSelect = false;
	public boolean noRot = false;
	public boolean noChangeAspect = false;
	public boolean noMove = false;
	public boolean noResize = false;
	public boolean noEditPoints = false;
	public boolean noAdjustHandles = false;
	public boolean noChangeArrowheads= false;
	public boolean noChangeShapeType = false;
	public CT_OfficeArtExtensionList extLst = null;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;
        value = attributes.getValue("noGrp");
        // The null check keeps the default when the attribute is missing. A present value counts
        // as true if it is "true" in any letter case or exactly "1". So "TRUE" and "1" give true,
        // while "0", "false", "yes" and " 1" give false.
        if (value != null)
        	this.noGrp = Boolean.parseBoolean(value) || "1".equals(value);
        value = attributes.getValue("noSelect");
        if (value != null)
        	this.noSelect = Boolean.parseBoolean(value) || "1".equals(value);
        value = attributes.getValue("noRot");
        if (value != null)
        	this.noRot = Boolean.parseBoolean(value) || "1".equals(value);
        value = attributes.getValue("noChangeAspect");
        if (value != null)
        	this.noChangeAspect = Boolean.parseBoolean(value) || "1".equals(value);
        value = attributes.getValue("noMove");
        if (value != null)
        	this.noMove = Boolean.parseBoolean(value) || "1".equals(value);
        value = attributes.getValue("noResize");
        if (value != null)
        	this.noResize = Boolean.parseBoolean(value) || "1".equals(value);
        value = attributes.getValue("noEditPoints");
        if (value != null)
        	this.noEditPoints = Boolean.parseBoolean(value) || "1".equals(value);
        value = attributes.getValue("noAdjustHandles");
        if (value != null)
        	this.noAdjustHandles = Boolean.parseBoolean(value) || "1".equals(value);
        value = attributes.getValue("noChangeArrowheads");
        if (value != null)
        	this.noChangeArrowheads = Boolean.parseBoolean(value) || "1".equals(value);
        value = attributes.getValue("noChangeShapeType");
        if (value != null)
        	this.noChangeShapeType = Boolean.parseBoolean(value) || "1".equals(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// A repeated extLst replaces the earlier record.
		if ("extLst".equals(localName))
		{
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}

		throw new RuntimeException("Element 'CT_ConnectorLocking' sholdn't have child element '" + localName + "'!");
	}
}
