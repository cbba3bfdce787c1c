/*
 * Holds the b and i attributes and an ordered list of font, colour and extension-list children,
 * and serializes them under the DrawingML main namespace. The constructor gives both attributes a
 * starting value from the string formatter, and serialize writes them without null checks.
 * Children are written in append order. Any exception is printed to standard error and the method
 * returns normally.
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
public class CT_TableStyleTextStyle extends OfficeElement {


	private static final long serialVersionUID = -1L;
	@Nullable
	public String b;
	@Nullable
	public String i;

	@Nonnull
	private List<OfficeElement> members;

	public CT_TableStyleTextStyle() {
		// Both attributes start from the formatter's result for the same input; because serialize
		// calls toString on them directly, setting either to null makes serialization fail.
		b = ITypeFormatter.StringFormatter.valueOf("def");
		i = ITypeFormatter.StringFormatter.valueOf("def");
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		// Accepts instances of the listed classes and their subclasses. Each check returns as soon
		// as it matches, and each accepted case returns true, so the order of the checks does not
		// change the result.
		if(CT_FontCollection.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_FontReference.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_ScRgbColor.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_SRgbColor.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_HslColor.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_SystemColor.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_SchemeColor.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_PresetColor.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			/**
			 * Serialize class tag 
			 */
			CT_TableStyleTextStyle elem = (CT_TableStyleTextStyle) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			/**
			 * Serialize attribute
			 */
			serializer.attribute("","b",elem.b.toString());
			serializer.attribute("","i",elem.i.toString());
			/**
			 * Serialize children elements --Elements construct
			 */
			 Iterator<OfficeElement> iterator = elem.getMembers();
			 while(iterator.hasNext()){
			 	OfficeElement member = iterator.next();
			 	member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// The exception is only printed here, not rethrown, so the caller carries on as if
			// serialization had finished, and whatever was already written stays in the
			// serializer.
			System.err.println("CT_TableStyleTextStyle");
			System.err.println(e);
		}
	}
}
