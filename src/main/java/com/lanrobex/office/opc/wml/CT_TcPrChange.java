/*
 * Holds a revision record for cell properties: required id and author attributes, an optional
 * date, and child elements. A CT_TcPrInner child is also kept in tcPr. serialize writes the
 * attributes first, then every child in append order.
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
public class CT_TcPrChange extends OfficeElement{

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String id;
	@Nonnull
	public String author;
	@Nullable
	public String date;
	public CT_TcPrInner tcPr;
	@Nonnull 
	private List<OfficeElement> members;

	public CT_TcPrChange() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Every member is listed, but only a CT_TcPrInner updates tcPr, and the last one appended
	 * wins.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_TcPrInner.class.isInstance(member)){
			tcPr = (CT_TcPrInner)member;
		}

	}

	public boolean isValidateMember(OfficeElement member) {
		
		// member must be non-null, since getClass is called before the type test.
		Class<? extends OfficeElement> wclass = member.getClass();
		if(CT_TcPrInner.class.isInstance(member)){
    		return true;
    	}
    	else
    		return false;
	}

	@Override
    public void serialize(OfficeElement object,  XmlSerializer s, String tag){
		try{
			CT_TcPrChange base = (CT_TcPrChange)object;

        	s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
        	// id and author must be set; a null one throws here, and the catch prints it after the
        	// start tag has already gone out.
        	s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", base.id.toString());
        	s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author", base.author.toString());
        	// date is optional
        	if(base.date != null){
        		s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", base.date.toString());
        	}
          		Iterator<OfficeElement> i = base.getMembers();
          		while(i.hasNext()){
        			OfficeElement member = i.next();
        			member.serialize(member, s, member.getTagName());
        		}
          		
        	s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}
		catch(Exception e){ 
			System.err.println("CT_TcPrChange");
			System.err.println(e);}
		}

}
