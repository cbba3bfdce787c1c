/*
 * Sequence descriptor fixed to the main namespace, so callers only supply the local tag name and
 * its handler.
 */
package com.lanrobex.office.wio.convert.docx.ooxml.values;

import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLTagHandler;

public class DocxSequenceDescriptor extends OOXMLSequenceDescriptor
{
	public DocxSequenceDescriptor(String tagName, OOXMLTagHandler handler)
	{
		// -1: main wordprocessingml namespace
		super(-1, tagName, handler);
	}
}
