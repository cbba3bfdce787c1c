/*
 * Holds the attributes of one WordprocessingML element, two required strings and two optional
 * ones, plus an ordered list of child elements, and writes them out as XML. Callers set the public
 * fields and call appendMember, then serialize writes the start tag in the WordprocessingML main
 * namespace, the attributes, each child through its own serialize, and the end tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TrackChangeNumbering extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	public String id; 

	@Nonnull
	public String author;

	@Nullable
	public String date; 

	@Nullable
	public String original;

	@Nonnull
	private List<OfficeElement> members;

	public CT_TrackChangeNumbering() {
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

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String TagName){
			try {
				// The cast applies to the element argument, not to this, so passing another type
				// throws ClassCastException, which the catch below handles.
				CT_TrackChangeNumbering elem = (CT_TrackChangeNumbering) element;
	  
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
				// id and author are written without a null check, so both must be set before
				// serialize. A null here throws and ends output at this point.
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", elem.id.toString());
	 
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author", elem.author.toString());
	 
				if (elem.date != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", elem.date.toString());
	 
				if (elem.original != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "original", elem.original.toString());
	   
				Iterator<OfficeElement> it = elem.getMembers();
				while(it.hasNext()){
					OfficeElement item = it.next();
					item.serialize(item, serializer, item.getTagName());
				}
	  
				serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
			} catch (Exception e) {
				// The exception is printed to standard error and not rethrown, so the caller
				// returns normally.
				System.err.println("CT_TrackChangeNumbering");
				System.err.println(e);
			}
	  }
	
}
