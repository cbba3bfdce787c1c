/*
 * Holds one VML formula element, made of a single eqn attribute and an ordered list of children,
 * and writes it as XML in the VML namespace.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_F extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
    public String eqn;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Rejects every member. For a null member, getClass throws NullPointerException before the
     * return.
     */
    public boolean isValidateMember(OfficeElement member) {
        member.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName)
    {
        try{
            CT_F elem = (CT_F )element;

            serializer.flush();
            serializer.startTag("urn:schemas-microsoft-com:vml", tagName);

            // eqn is written as given, and only when it is non-null.
            if (elem.eqn != null) {
                serializer.attribute("", "eqn", elem.eqn + "");
            }

            Iterator<OfficeElement> iterator = elem.getMembers();
            while(iterator.hasNext())
            {
                OfficeElement child = (OfficeElement )iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag("urn:schemas-microsoft-com:vml", tagName);
        }catch(Exception e){
            System.err.println("CT_F");
            System.err.println(e);
            // Wrapping in an unchecked RuntimeException passes the failure, with its cause, up to
            // the caller.
            throw new RuntimeException(e);
        }
    }

}
