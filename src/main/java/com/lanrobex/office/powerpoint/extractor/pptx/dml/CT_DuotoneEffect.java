/*
 * Collects the color children of one duotone element into six lists, one per color kind. Each time
 * a known child name arrives, a new record is appended to the matching list and returned.
 * Attributes are ignored, and an unknown child name raises an exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DuotoneEffect extends ElementRecord
{
	/**
	 * Each list starts empty and is never null, and it stays empty when no child of its kind
	 * appears.
	 */
	public List<CT_ScRgbColor> scrgbClr = new ArrayList<>();;
	public List<CT_SRgbColor> srgbClr = new ArrayList<>();;
	public List<CT_HslColor> hslClr = new ArrayList<>();;
	public List<CT_SystemColor> sysClr = new ArrayList<>();;
	public List<CT_SchemeColor> schemeClr = new ArrayList<>();;
	public List<CT_PresetColor> prstClr = new ArrayList<>();;
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
	
	}
						
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    // Order is kept only inside each list. For children srgbClr, schemeClr, srgbClr, the
	    // srgbClr list gets two records and schemeClr gets one, and nothing records that the
	    // schemeClr came between them.
	    if ("scrgbClr".equals(uri))
		{
			CT_ScRgbColor tmp= new CT_ScRgbColor();
			scrgbClr.add(tmp);
			return tmp;
		}
		else if ("srgbClr".equals(uri))
		{
			CT_SRgbColor tmp= new CT_SRgbColor();
			srgbClr.add(tmp);
			return tmp;
		}
		else if ("hslClr".equals(uri))
		{
			CT_HslColor tmp= new CT_HslColor();
			hslClr.add(tmp);
			return tmp;
		}
		else if ("sysClr".equals(uri))
		{
			CT_SystemColor tmp= new CT_SystemColor();
			sysClr.add(tmp);
			return tmp;
		}
		else if ("schemeClr".equals(uri))
		{
			CT_SchemeColor tmp= new CT_SchemeColor();
			schemeClr.add(tmp);
			return tmp;
		}
		else if ("prstClr".equals(uri))
		{
			CT_PresetColor tmp= new CT_PresetColor();
			prstClr.add(tmp);
			return tmp;
		}
	    throw new RuntimeException("Element 'CT_DuotoneEffect' sholdn't have child element '" + uri + "'!");
	}
}
