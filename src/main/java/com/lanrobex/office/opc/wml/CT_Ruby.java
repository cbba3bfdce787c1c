/*
 * Holds a ruby annotation. appendMember keeps each child in an ordered list and also stores the
 * properties child, plus the two CT_RubyContent children chosen by tag name "rt" or "rubyBase", in
 * single fields where a later child replaces an earlier one. serialize writes the start tag, then
 * each child in append order under its own tag name, then the end tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Ruby extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_RubyPr rubyPr;
    public CT_RubyContent rt;
    public CT_RubyContent rubyBase;
    
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public CT_Ruby() {
		super();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		
		if(CT_RubyPr.class.isInstance(member)){
			rubyPr = (CT_RubyPr)member;
			return;
		}

		// A CT_RubyContent with any other tag name stays only in members.
		if(CT_RubyContent.class.isInstance(member)){
			CT_RubyContent rubyContent = (CT_RubyContent)member;
			if(rubyContent.getTagName().equals("rt")){
				rt = (CT_RubyContent)member;
			}
			else if(rubyContent.getTagName().equals("rubyBase")){
				rubyBase = (CT_RubyContent)member;
			}
			return;
		}

	}
	
	/**
	 * Accepts only CT_RubyPr and CT_RubyContent instances, whatever their tag name; null gives
	 * false.
	 */
	public boolean isValidateMember(OfficeElement member){
		OfficeElement memberClass = member;
		if(CT_RubyPr.class.isInstance(memberClass))return true;
		if(CT_RubyContent.class.isInstance(memberClass))return true;
		if(CT_RubyContent.class.isInstance(memberClass))return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement object, XmlSerializer serializer, String nodeName){
		try{
	    CT_Ruby element = (CT_Ruby)object;
	    serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nodeName);

	    
		Iterator<OfficeElement> memberList = element.getMembers();
		while (memberList.hasNext()) {
		    OfficeElement obj = memberList.next();
		    obj.serialize( obj, serializer, obj.getTagName());
		}
		serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", nodeName);
		}catch(Exception e){
			// Failures are printed to standard error and not rethrown.
			System.err.println("CT_Ruby");
			System.err.println(e);
		}
	}
}
