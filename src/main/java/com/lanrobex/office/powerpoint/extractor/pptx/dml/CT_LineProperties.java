/*
 * Reads a line's width, cap, compound and alignment attributes, then builds one record per
 * recognised child element. Those children cover fill, dash style, join style, the two line ends
 * and extensions. Each child kind has its own field, and a repeated child replaces the earlier
 * record. Any unknown child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LineProperties extends ElementRecord
{

	/**
	 * w is parsed as an int and stays 0 when absent, and non-integer text throws
	 * NumberFormatException. cap, cmpd and algn stay null when absent and are not validated.
	 */
	public int w;
	public String cap;
	public String cmpd;
	public String algn;
	/**
	 * The four fill fields are filled independently, so more than one can be non-null if the
	 * document has several. The same holds for prstDash and custDash, and for the three join
	 * fields.
	 */
	public CT_NoFillProperties noFill;
	public CT_SolidColorFillProperties solidFill;
	public CT_GradientFillProperties gradFill;
	public CT_PatternFillProperties pattFill;
	public CT_PresetLineDashProperties prstDash;
	public CT_DashStopList custDash;
	public CT_LineJoinRound round;
	public CT_LineJoinBevel bevel;
	public CT_LineJoinMiterProperties miter;
	/**
	 * headEnd and tailEnd share the CT_LineEndProperties type, and only the child name decides
	 * which field is set.
	 */
	public CT_LineEndProperties headEnd;
	public CT_LineEndProperties tailEnd;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;

		value = attributes.getValue("w");
		if (value != null)
		{
			this.w = Integer.parseInt(value);
		}

		value = attributes.getValue("cap");
		if (value != null)
		{
			this.cap = new String(value);
		}
		value = attributes.getValue("cmpd");
		if (value != null)
		{
			this.cmpd = new String(value);
		}
		value = attributes.getValue("algn");
		if (value != null)
		{
			this.algn = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("noFill".equals(localName))
		{
			noFill = new CT_NoFillProperties();
			return noFill;
		}
		else if ("solidFill".equals(localName))
		{
			solidFill = new CT_SolidColorFillProperties();
			return solidFill;
		}
		else if ("gradFill".equals(localName))
		{
			gradFill = new CT_GradientFillProperties();
			return gradFill;
		}
		else if ("pattFill".equals(localName))
		{
			pattFill = new CT_PatternFillProperties();
			return pattFill;
		}
		else if ("prstDash".equals(localName))
		{
			prstDash = new CT_PresetLineDashProperties();
			return prstDash;
		}
		else if ("custDash".equals(localName))
		{
			custDash = new CT_DashStopList();
			return custDash;
		}
		else if ("round".equals(localName))
		{
			round = new CT_LineJoinRound();
			return round;
		}
		else if ("bevel".equals(localName))
		{
			bevel = new CT_LineJoinBevel();
			return bevel;
		}
		else if ("miter".equals(localName))
		{
			miter = new CT_LineJoinMiterProperties();
			return miter;
		}
		else if ("headEnd".equals(localName))
		{
			headEnd = new CT_LineEndProperties();
			return headEnd;
		}
		else if ("tailEnd".equals(localName))
		{
			tailEnd = new CT_LineEndProperties();
			return tailEnd;
		}
		else if ("extLst".equals(localName))
		{
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		else
		{
			// Only the twelve names above are accepted, and any other child stops the parse here.
			throw new RuntimeException(
					"Element 'CT_LineProperties' sholdn't have child element '"
							+ localName + "'!");
		}
	}

}
