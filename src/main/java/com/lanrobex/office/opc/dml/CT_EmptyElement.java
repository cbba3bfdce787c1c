package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <b>complexType</b> name<b> CT_EmptyElement</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_EmptyElement extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    public void appendMember(OfficeElement member) { members.add(member); }
    /**
     * Returns false for every element, so no child type counts as valid here. appendMember does
     * not consult this check and stores whatever it is given.
     */
    public boolean isValidateMember(OfficeElement member) { 
        Class<? extends OfficeElement> memberClass = member.getClass();
        return false;
    }
    
	@Override
	public void serialize(OfficeElement target, XmlSerializer serializer,
			String tagName) {
	    try {
	    	CT_EmptyElement t = (CT_EmptyElement)target;
			// The tagName argument is used as the local tag name under the DrawingML namespace. Any
			// exception, including a failed cast of target, is printed to standard error and not
			// rethrown.
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_EmptyElement");
			System.err.println(e);
		}
	}
}
