/*
 * Models a WordprocessingML element whose five string attributes are all optional, plus ordered
 * children, and writes it as XML. serialize writes the start tag, then each attribute that is not
 * null in a fixed order, then every child through its own serialize under its own tag name, then
 * the end tag. A new instance with nothing set serializes as an empty element.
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
public class CT_TrackChangesView  extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public String markup;

	@Nullable
	public String comments;

	@Nullable
	public String insDel;

	@Nullable

	public String formatting;

	@Nullable
	public String inkAnnotations;

	@Nonnull
	private List<OfficeElement> members;

	public CT_TrackChangesView() {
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
				// Serializes the element argument, not this. A different type throws
				// ClassCastException, which the catch handles.
				CT_TrackChangesView elem = (CT_TrackChangesView) element;
	  
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
				// Each attribute is skipped when its field is null, so any subset of the five can
				// be emitted. The output order of the attributes stays fixed regardless of the
				// order in which the fields were set.
				if (elem.markup != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "markup", elem.markup.toString());
	 
				if (elem.comments != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "comments", elem.comments.toString());
	 
				if (elem.insDel != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "insDel", elem.insDel.toString());
	 	 
				if (elem.formatting != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "formatting", elem.formatting.toString());
	 
				if (elem.inkAnnotations != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "inkAnnotations", elem.inkAnnotations.toString());
	
	   
				// Children are written in append order, each under the tag name it reports itself.
				Iterator<OfficeElement> it = elem.getMembers();
				while(it.hasNext()){
					OfficeElement item = it.next();
					item.serialize(item, serializer, item.getTagName());
				}
	  
				serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
			} catch (Exception e) {
				// Errors go to standard error only; the method returns normally and leaves
				// whatever was already written in the output.
				System.err.println("CT_TrackChangesView");
				System.err.println(e);
			}
	  }
	
	
}
