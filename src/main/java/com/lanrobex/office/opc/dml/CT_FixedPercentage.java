/*
 * Models a DrawingML element that carries a single val attribute, written as given.
 * isValidateMember returns false for every class, yet appendMember still stores any child, and
 * serialize writes those children after the attribute.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <b>complexType</b> name<b> CT_FixedPercentage</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_FixedPercentage extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //Attribute
    @Nonnull
    public String val;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    public void appendMember(OfficeElement member) { members.add(member); }
    public boolean isValidateMember(OfficeElement member) { 
        Class<? extends OfficeElement> memberClass = member.getClass();
        return false;
    }
    
	@Override
	public void serialize(OfficeElement target, XmlSerializer serializer,
			String tagName) {
	    try {
	    	CT_FixedPercentage t = (CT_FixedPercentage)target;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// val has no default. A null value throws here after the start tag is written, and the
			// catch below prints the exception and swallows it.
			serializer.attribute("", "val", t.val.toString());
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// The exception is not rethrown, so the caller sees a normal return while the output
			// may hold an unclosed start tag.
			System.err.println("CT_FixedPercentage");
			System.err.println(e);
		}
	}
}
