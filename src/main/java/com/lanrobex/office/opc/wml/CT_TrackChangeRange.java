/*
 * Models a WordprocessingML element with a numeric id, an author, an optional timestamp, an
 * optional displacedByCustomXml string and ordered children, and writes it as XML. serialize
 * writes the start tag, the attributes in a fixed order, each child through its own serialize
 * under its own tag name, and then the end tag. The date goes through formatDate so that it is
 * written as UTC text.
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
public class CT_TrackChangeRange extends OfficeElement {

	private static final long serialVersionUID = -1L;


	/**
	 * Written as its decimal string, so BigInteger 42 becomes id="42".
	 */
	@Nonnull
	public BigInteger id;

	@Nonnull
	public String author;

	@Nullable
	public Date date;

	@Nullable
	public String displacedByCustomXml;

	@Nonnull
	private List<OfficeElement> members;

	public CT_TrackChangeRange() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;

	}

	/**
	 * Each call builds a fresh SimpleDateFormat because that class holds mutable parsing state.
	 * The UTC zone with a literal Z renders the instant in UTC and drops milliseconds, so new
	 * Date(0) gives 1970-01-01T00:00:00Z. Locale.US keeps the digits ASCII.
	 */
	private static String formatDate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String TagName){
			try {
				// The cast applies to the element argument rather than this. Any other type throws
				// ClassCastException, which lands in the catch below.
				CT_TrackChangeRange elem = (CT_TrackChangeRange) element;
	  
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", elem.id.toString());
	 
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author", elem.author.toString());
	 
				// The date is written as an XML date-time in UTC.
				if (elem.date != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", formatDate(elem.date));
	 
				if (elem.displacedByCustomXml != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml", elem.displacedByCustomXml.toString());
	   
				Iterator<OfficeElement> it = elem.getMembers();
				while(it.hasNext()){
					OfficeElement item = it.next();
					item.serialize(item, serializer, item.getTagName());
				}
	  
				serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
			} catch (Exception e) {
				// A failure anywhere ends this element's output at that point. The exception is
				// printed and rethrown.
				System.err.println("CT_TrackChangeRange");
				System.err.println(e);
				// Wrapping in RuntimeException lets checked exceptions from XmlSerializer leave a
				// method whose signature declares none.
				throw new RuntimeException(e);
			}
	  }
	
}
