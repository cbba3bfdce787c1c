/*
 * Models a spreadsheet comment's properties as public attribute fields plus an ordered list of
 * child elements. serialize opens a tag in the spreadsheetml namespace, writes each non-null
 * attribute in a fixed order, has each child write itself, then closes the tag. It reads all state
 * from its obj argument, not from this. Any failure is printed and rethrown unchecked, with the
 * class name as the message.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Comment properties: eleven attributes with defaults, one optional altText attribute, and a
 * CT_ObjectAnchor child.
 */
@NotThreadSafe
public class CT_CommentPr extends OfficeElement
{
private static final long serialVersionUID = -1L;
	
	/**
	 * Each default is parsed from a string literal through ITypeFormatter when the instance is
	 * created. For example, locked comes from "true".
	 */
	@Nullable
	public Boolean locked = ITypeFormatter.BooleanFormatter.valueOf("true");
	
	@Nullable
	public Boolean defaultSize = ITypeFormatter.BooleanFormatter.valueOf("true");
	
	@Nullable
	public Boolean print = ITypeFormatter.BooleanFormatter.valueOf("true");
	
	@Nullable
	public Boolean disabled = ITypeFormatter.BooleanFormatter.valueOf("false");
	
	@Nullable
	public Boolean autoFill = ITypeFormatter.BooleanFormatter.valueOf("true");
	
	@Nullable
	public Boolean autoLine = ITypeFormatter.BooleanFormatter.valueOf("true");
	
	/**
	 * serialize skips any attribute whose field is null, including altText.
	 */
	@Nullable
	public String altText;
	
	@Nullable
	public String textHAlign = ITypeFormatter.StringFormatter.valueOf("left");
	
	@Nullable
	public String textVAlign = ITypeFormatter.StringFormatter.valueOf("top");
	
	@Nullable
	public Boolean lockText = ITypeFormatter.BooleanFormatter.valueOf("true");
	
	@Nullable
	public Boolean justLastX = ITypeFormatter.BooleanFormatter.valueOf("false");
	
	@Nullable
	public Boolean autoScale = ITypeFormatter.BooleanFormatter.valueOf("false");
	
	/**
	 * appendMember adds children without calling isValidateMember, and the LinkedList keeps
	 * insertion order, which is the order serialize writes them.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Only CT_ObjectAnchor and its subclasses are accepted.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException here, before any type test runs.
		Class<? extends OfficeElement> memberClass = member.getClass();
		// Starting with false lets each accepted type sit on its own line; the result is just the
		// single isAssignableFrom test.
		return false
			|| CT_ObjectAnchor.class.isAssignableFrom(memberClass)	
			;
	}
	

	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {	
			// Passing anything other than a CT_CommentPr throws ClassCastException, which the
			// catch below wraps.
			CT_CommentPr elem = (CT_CommentPr) obj;
			String defaultNS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";	
    		serializer.startTag(defaultNS, tagname);
    		
			// Every attribute is written even when it still holds its default, so the defaults
			// appear explicitly in the output.
			if(elem.locked != null) {
				// Boolean.toString yields "true" or "false", so the default locked writes
				// locked="true"; the empty namespace leaves attributes unprefixed.
				serializer.attribute("", "locked", elem.locked.toString());
			}
			if(elem.defaultSize != null) {
				serializer.attribute("", "defaultSize", elem.defaultSize.toString());
			}
			if(elem.print != null) {
				serializer.attribute("", "print", elem.print.toString());
			}
			if(elem.disabled != null) {
				serializer.attribute("", "disabled", elem.disabled.toString());
			}
			if(elem.autoFill != null) {
				serializer.attribute("", "autoFill", elem.autoFill.toString());
			}
			if(elem.autoLine != null) {
				serializer.attribute("", "autoLine", elem.autoLine.toString());
			}
			// altText has no default, so it is written only after a caller sets it.
			if(elem.altText != null) {
				serializer.attribute("", "altText", elem.altText.toString());
			}
			if(elem.textHAlign != null) {
				serializer.attribute("", "textHAlign", elem.textHAlign.toString());
			}
			if(elem.textVAlign != null) {
				serializer.attribute("", "textVAlign", elem.textVAlign.toString());
			}
			if(elem.lockText != null) {
				serializer.attribute("", "lockText", elem.lockText.toString());
			}
			if(elem.justLastX != null) {
				serializer.attribute("", "justLastX", elem.justLastX.toString());
			}
			if(elem.autoScale != null) {
				serializer.attribute("", "autoScale", elem.autoScale.toString());
			}
    		
    		// Children come after every attribute, because the serializer rejects attributes once
    		// element content has started.
    		if (true) {
    			Iterator<OfficeElement> it = elem.getMembers();
    			OfficeElement member;
    			while (it.hasNext()) {
    				member = it.next();
   					member.serialize(member, serializer, member.getTagName());
    			}    			
    		}
    		
    		// endTag must repeat the same namespace and tag name given to startTag, or the
    		// serializer reports a mismatch.
    		serializer.endTag(defaultNS, tagname);
		}
		catch (Exception e) {
    		System.err.println("CT_CommentPr");
    		System.err.println(e);
    		// The cause is kept, so callers see the original exception behind the class-name
    		// message.
    		throw new RuntimeException("CT_CommentPr", e);
    	}
	}
	


}
