/*
 * Represents a pattern fill, written as an element with no namespace URI, an optional patternType
 * attribute and its appended children in insertion order. Write failures are printed to standard
 * error and not rethrown.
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

/**
 * Pattern Fill
 **/
@NotThreadSafe
public class CT_PatternFill extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	public @Nullable String patternType;
	
	private @Nonnull List<OfficeElement> members;
    
	public CT_PatternFill() {
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement element) {
        members.add(element);
    }
	
	public boolean isValidateMember(OfficeElement _member) {
		Class<? extends OfficeElement> memberClass = _member.getClass();

		
		// Accepts CT_Color and its subclasses; any other member class yields false.
		if(CT_Color.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_Color.class.isAssignableFrom(memberClass))
			return true;

		return false;
	}
	
	@Override
	public void serialize(OfficeElement self, XmlSerializer xmlout, String tag) {
		
		try {
			CT_PatternFill pr = (CT_PatternFill) self;
			
			String tagName = tag;
			
			// A null namespace tells the XmlPull serializer that this tag has no namespace, so it
			// is written unqualified.
			xmlout.startTag(null, tagName);
			
			// patternType is optional; the attribute is written only when it is assigned.
			if(pr.patternType != null)
				xmlout.attribute("", "patternType", pr.patternType.toString());
			
			// Each child serializes itself under its own getTagName, so the nesting follows the
			// order of the appendMember calls.
			Iterator<OfficeElement> childList = pr.getMembers();
			while(childList.hasNext()) {
				OfficeElement ele = childList.next();
				ele.serialize(ele, xmlout, ele.getTagName());
			}
			
			xmlout.endTag(null, tagName);
		}
		catch (Exception e) {
			System.err.println("CT_PatternFill");
			System.err.println(e);
		}
	}
}
