/*
 * Writes one text element in this order: an optional xml:space attribute in the XML namespace, the
 * content string as character data, then any appended children.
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
public class CT_Text extends OfficeElement{

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String content;
	@Nullable
	public String space;
	@Nonnull 
	private List<OfficeElement> members;

	public CT_Text() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Accepts any element; isValidateMember, which rejects everything, is not consulted here.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		
		// Always false; member must be non-null because getClass runs first.
		Class<? extends OfficeElement> wclass = member.getClass();
    	return false;
	}

	@Override
    public void serialize(OfficeElement object,  XmlSerializer s, String tag){
		try{
			CT_Text base = (CT_Text)object;

        	s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
        	// xml:space is optional
        	if(base.space != null){
        		s.attribute("http://www.w3.org/XML/1998/namespace", "space", base.space.toString());
        	}
        	// A null content writes no character data, so with no children the element is empty.
        	if(base.content != null){
        		s.text(base.content);
        	}
          		Iterator<OfficeElement> i = base.getMembers();
          		while(i.hasNext()){
        			OfficeElement member = i.next();
        			member.serialize(member, s, member.getTagName());
        		}
          		
        	s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}
		catch(Exception e){ 
			System.err.println("CT_Text");
			System.err.println(e);}
		}

}
