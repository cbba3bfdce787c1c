/*
 * Gathers a line's settings. readAttributes reads the width as an integer and cap, compound and
 * alignment as raw strings. childElement builds a handler for each recognized nested element
 * (fill, dash, join, line ends and extensions) and stores it in its own field. Absent elements
 * leave their field null, and an absent w leaves width at 0. The same LineEndProperties type
 * serves both headEnd and tailEnd, which only their fields tell apart.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class LineProperties extends XmlElementHandler {

	public int width;

	public String cap;

	public String compound;

	public String alignment;

	public NoFill noFill;

	public SolidFill solidFill;

	public GradientFill gradFill;

	public PatternFillProperties pattFill;

	public PresetLineDashProperties prstDash;

	public CustomDash custDash;

	public RoundJoin round;

	public BevelJoin bevel;

	public LineJoinMiterProperties miter;

	public LineEndProperties headEnd;

	public LineEndProperties tailEnd;

	public ExtensionList extLst;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		// w goes through Integer.parseInt, so a width above 2147483647 throws
		// NumberFormatException rather than being stored.
		value_ = attributes_.getValue("w");
		if (value_ != null) {
			width = Integer.parseInt(value_);
		}

		value_ = attributes_.getValue("cap");
		if (value_ != null) {
			cap = new String(value_);
		}

		value_ = attributes_.getValue("cmpd");
		if (value_ != null) {
			compound = new String(value_);
		}

		value_ = attributes_.getValue("algn");
		if (value_ != null) {
			alignment = new String(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		// Fill, dash and join tags are not checked against each other. If both noFill and
		// solidFill appear, both fields are set, and readers must decide which one applies.
		if ("noFill".equals(tag)) {
			noFill = new NoFill();
			return noFill;
		}

		if ("solidFill".equals(tag)) {
			solidFill = new SolidFill();
			return solidFill;
		}

		if ("gradFill".equals(tag)) {
			gradFill = new GradientFill();
			return gradFill;
		}

		if ("pattFill".equals(tag)) {
			pattFill = new PatternFillProperties();
			return pattFill;
		}

		if ("prstDash".equals(tag)) {
			prstDash = new PresetLineDashProperties();
			return prstDash;
		}

		if ("custDash".equals(tag)) {
			custDash = new CustomDash();
			return custDash;
		}

		if ("round".equals(tag)) {
			round = new RoundJoin();
			return round;
		}

		if ("bevel".equals(tag)) {
			bevel = new BevelJoin();
			return bevel;
		}

		if ("miter".equals(tag)) {
			miter = new LineJoinMiterProperties();
			return miter;
		}

		if ("headEnd".equals(tag)) {
			headEnd = new LineEndProperties();
			return headEnd;
		}

		// A second tailEnd or headEnd replaces the handler created for the first.
		if ("tailEnd".equals(tag)) {
			tailEnd = new LineEndProperties();
			return tailEnd;
		}

		if ("extLst".equals(tag)) {
			extLst = new ExtensionList();
			return extLst;
		}

		throw new RuntimeException("Element 'CT_LineProperties' sholdn't have child element '" + tag + "'!");
	}
}
