/*
 * Models a single comment with its cell reference, author index and optional guid and shape id,
 * and writes it as an XML element with those values as attributes followed by its child elements.
 * Attributes are emitted before any child because XmlSerializer accepts attribute calls only
 * directly after startTag. Failures are printed and rethrown as an IllegalStateException carrying
 * the class name.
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
public class CT_Comment extends OfficeElement
{
private static final long serialVersionUID = -1L;
	
	@Nonnull
	public String ref;
	
	@Nonnull
	public Long authorId;
	
	@Nullable
	public String guid;
	
	@Nullable
	public Long shapeId;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Accepts rich-text and comment-property elements, including their subclasses, as children.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		return false
			|| CT_Rst.class.isAssignableFrom(memberClass)	
			|| CT_CommentPr.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			CT_Comment elem = (CT_Comment) obj;
			String defaultNS = "";	
    		serializer.startTag(defaultNS, tagname);
    		
			// Each attribute below is written only when non-null, using toString; a Long authorId
			// of 3, for example, becomes authorId="3".
			if(ref != null) {
				serializer.attribute("", "ref", elem.ref.toString());
			}
			
			if(authorId != null) {
				serializer.attribute("", "authorId", elem.authorId.toString());
			}
			
			if(guid != null) {
				serializer.attribute("", "guid", elem.guid.toString());
			}
			
			if(shapeId != null) {
				serializer.attribute("", "shapeId", elem.shapeId.toString());
			}

    		
    		if (true) {
    			Iterator<OfficeElement> it = elem.getMembers();
    			OfficeElement member;
    			while (it.hasNext()) {
    				member = it.next();
   					member.serialize(member, serializer, member.getTagName());
    			}    			
    		}
    		
    		serializer.endTag(defaultNS, tagname);
		}
		catch (Exception e) {
    		System.err.println("CT_Comment");
    		System.err.println(e);
    		throw new IllegalStateException("CT_Comment", e);
    	}
	}
	


}
