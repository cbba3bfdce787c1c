/*
 * Models a DrawingML flat-text element with one z attribute and a child list. isValidateMember
 * rejects every class, but appendMember stores any child anyway. serialize writes z and then the
 * children.
 */
package com.lanrobex.office.opc.dml;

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
 * <b>complexType</b> name<b> CT_FlatText</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_FlatText extends OfficeElement {
    private static final long serialVersionUID = -1L;
    //Attribute
    @Nullable
    public String z=ITypeFormatter.StringFormatter.valueOf("0");
    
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
	    	CT_FlatText t = (CT_FlatText)target;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

			// z starts as the value ITypeFormatter.StringFormatter.valueOf gives for "0". It is
			// marked nullable, yet toString is called here, so a null z makes serialize fail after
			// the start tag.
			serializer.attribute("", "z", t.z.toString());
			
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
	    	
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// Failures are printed and not rethrown. If z was null, the start tag has been written
			// but the end tag has not, and the caller is not told.
			System.err.println("CT_FlatText");
			System.err.println(e);
		}
	}
}
