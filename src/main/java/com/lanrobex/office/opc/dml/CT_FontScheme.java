/*
 * Models a DrawingML font scheme: a name attribute plus font-collection and extension-list
 * children. appendMember stores any child in order. isValidateMember tells a caller whether a
 * child is a CT_FontCollection or a CT_OfficeArtExtensionList. serialize writes name, then each
 * child, then the end tag.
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
 * <b>complexType</b> name<b> CT_FontScheme</b><br>namespace = http://schemas.openxmlformats.org/drawingml/2006/main<br>
 */
@NotThreadSafe
public class CT_FontScheme extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //Attribute
    @Nonnull
    public String name;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    public void appendMember(OfficeElement member) { members.add(member); }
    public boolean isValidateMember(OfficeElement member) { 
        Class<? extends OfficeElement> memberClass = member.getClass();
        // Subclasses pass too, since isAssignableFrom is used. A null member throws from getClass.
        if(CT_FontCollection.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_FontCollection.class.isAssignableFrom(memberClass)) {
            return true;
        }
        if(CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) {
            return true;
        }
        
        return false;
    }
    
	@Override
	public void serialize(OfficeElement target, XmlSerializer serializer,
			String tagName) {
	    try {
	    	CT_FontScheme t = (CT_FontScheme)target;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// name has no default. A null value fails here after the start tag is written, and the
			// error is only printed.
			serializer.attribute("", "name", t.name.toString());
	    	for(Iterator<OfficeElement> callbackIterator=t.getMembers();callbackIterator.hasNext();) {
	    		OfficeElement member = callbackIterator.next();
	    		member.serialize(member, serializer, member.getTagName());
	    	}
	    	
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// Because the exception is swallowed, the caller returns normally even when output
			// stopped midway.
			System.err.println("CT_FontScheme");
			System.err.println(e);
		}
	}
}
