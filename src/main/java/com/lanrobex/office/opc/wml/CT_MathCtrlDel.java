/*
 * Models a tracked-change marker element that has a required numeric id, a required author, an
 * optional date and an ordered list of child elements. isValidateMember accepts only CT_RPr and
 * its subclasses. serialize writes the start tag, then id, author and, when present, date as
 * attributes, then each child in insertion order, then the end tag. Errors are printed to standard
 * error and not rethrown, so a caller gets no signal when output stops partway.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_MathCtrlDel extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	public @Nonnull
	BigInteger  id;
	public @Nonnull
	String  author;
	public @Nullable
	Date  date;
	
	private @Nonnull
	List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) { 
		members.add(member); 
	}

	
	/**
	 * Uses isAssignableFrom, so subclasses of CT_RPr pass too; a null member throws at getClass,
	 * and appendMember does not call this check.
	 */
	public boolean isValidateMember(OfficeElement member) { 
		Class<? extends OfficeElement> clz = member.getClass();
		if (CT_RPr.class.isAssignableFrom(clz))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String tag) {
		try {
			CT_MathCtrlDel element = (CT_MathCtrlDel) obj;
			
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
 			// BigInteger.toString gives the plain decimal form, for example 42 becomes "42"; a
 			// null id throws here after the start tag is written.
 			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", element.id.toString());
 			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author", element.author.toString());
 			// Optional; when set, the attribute text is an ISO 8601 date-time in UTC.
 			if (element.date != null) {
 				// A new formatter on each call means no SimpleDateFormat state is shared, since
 				// that class is not thread-safe; Locale.ROOT keeps the output independent of the
 				// host locale.
 				SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
 				// Without the UTC zone the time would be rendered in the JVM default zone while
 				// still ending in the literal Z; with it, an instant at midnight UTC prints as
 				// T00:00:00Z on any host.
 				fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
 				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", fmt.format(element.date));
 			}
 			
			Iterator<OfficeElement> it = element.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
		} catch (Exception e) {
			// Exceptions end here: they are printed and not rethrown.
			System.err.println("CT_MathCtrlDel");
			System.err.println(e);
		}
	}
			 	
	
}
