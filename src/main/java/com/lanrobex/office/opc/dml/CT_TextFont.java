/*
 * Writes a font reference element in the DrawingML main namespace. The typeface attribute comes
 * from typefacetypeface and is always written; panose, pitchFamily and charset follow when
 * non-null, then each appended child under its own tag name.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextFont extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// attr typeface
	@Nonnull
	public String typefacetypeface;
	// attr panose
	@Nullable
	public String panose;
	// attr pitchFamily
	@Nullable
	public Byte pitchFamily = ITypeFormatter.ByteFormatter.valueOf("0");
	// attr charset
	@Nullable
	public Byte charset = ITypeFormatter.ByteFormatter.valueOf("1");

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no member class; appendMember does not call it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try {
				CT_TextFont self = (CT_TextFont) element;
				serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
				// typefacetypeface must be set first because it is written with no null check. A
				// null throws inside the try, which prints the error and returns with the start
				// tag already written.
				serializer.attribute("", "typeface", self.typefacetypeface.toString());
				if (self.panose != null)
					serializer.attribute("", "panose", self.panose.toString());
				// pitchFamily and charset start with values from ITypeFormatter, so when those
				// values are non-null they appear in the output unless the caller sets them to
				// null.
				if (self.pitchFamily != null)
					serializer.attribute("", "pitchFamily", self.pitchFamily.toString());
				if (self.charset != null)
					serializer.attribute("", "charset", self.charset.toString());
				for (Iterator<OfficeElement> it = self.getMembers(); it.hasNext();) {
					OfficeElement child = it.next();
					child.serialize(child, serializer, child.getTagName());
				}
				serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			} catch (Exception e) {
				System.err.println("CT_TextFont");
				System.err.println(e);
			}
	}
}
