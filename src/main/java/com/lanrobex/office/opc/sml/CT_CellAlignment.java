/*
 * Writes alignment settings as a single element, emitting only the attributes whose fields are
 * non-null. The start and end tags pass "" as the namespace instead of the SpreadsheetML
 * namespace. isValidateMember rejects every member, but appendMember still accepts any, and
 * appended children are written after the attributes.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
@SuppressWarnings("unused")
public class CT_CellAlignment  extends OfficeElement {
	private static final long serialVersionUID = -1;
@Nullable
	public String horizontal;
@Nullable
	public String vertical;
@Nullable
	public Long textRotation;
@Nullable
	public Boolean wrapText;
@Nullable
	public Long indent;
@Nullable
	public Integer relativeIndent;
@Nullable
	public Boolean justifyLastLine;
@Nullable
	public Boolean shrinkToFit;
@Nullable
	public Long readingOrder;
@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
		}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
		}

	/**
	 * Returns false for every member, whatever its class; it still calls member.getClass(), so a
	 * null member throws.
	 */
	public boolean isValidateMember (OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();

		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			CT_CellAlignment elem = (CT_CellAlignment)element;

			xs.startTag("", tagValue);
			if(horizontal!= null)	xs.attribute("", "horizontal",	elem.horizontal.toString());
			if(vertical!= null)	xs.attribute("", "vertical",	elem.vertical.toString());
			// wrapText follows the flag style: only a true value is written, as "1", and false is
			// left out.
			if(wrapText!= null && elem.wrapText )	xs.attribute("", "wrapText",	"1");
			// Numeric attributes are written with toString, so a textRotation of 90 becomes "90"
			// and a relativeIndent of -1 becomes "-1".
			if(elem.textRotation!= null)	xs.attribute("", "textRotation",	elem.textRotation.toString());
			if(elem.indent!= null)	xs.attribute("", "indent",	elem.indent.toString());
			if(elem.relativeIndent!= null)	xs.attribute("", "relativeIndent",	elem.relativeIndent.toString());
			// justifyLastLine and shrinkToFit write both states, true as "1" and false as "0", so
			// an explicit false reaches the output.
			if(elem.justifyLastLine!= null)	xs.attribute("", "justifyLastLine",	elem.justifyLastLine ? "1" : "0");
			if(elem.shrinkToFit!= null)	xs.attribute("", "shrinkToFit",	elem.shrinkToFit ? "1" : "0");
			if(elem.readingOrder!= null)	xs.attribute("", "readingOrder",	elem.readingOrder.toString());
		for(Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();)
			{
				OfficeElement o = iter.next();
				String tag;
				tag = o.getTagName();
				o.serialize(o, xs, tag);
			}
			xs.endTag("", tagValue);
			}
		catch (Exception ex)
			{
			System.err.println("CT_CellAlignment");
			System.err.println(ex);
		}
	}
}
