/*
 * Holds a DrawingML element with no attributes and an ordered list of child elements, and writes
 * it as XML. appendMember adds children. serialize opens a tag in the DrawingML main namespace,
 * lets each child write itself under its own tag name, and closes the tag.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GammaTransform extends OfficeElement
{



    /**
     * Children in insertion order. serialize walks this list, so the order of appendMember calls
     * is the output order.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers()
    {
        return members.iterator();
    }

    public void appendMember(OfficeElement o){
        members.add(o);
    }

    public boolean isValidateMember(OfficeElement o) {
        o.getClass();
        return false;
    }

    private static final long serialVersionUID = -1L;






    @Override
    public void serialize(OfficeElement obj, XmlSerializer serializer, String tagName)
    {
        try {

            CT_GammaTransform elem = (CT_GammaTransform) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);


            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            // Errors, such as a ClassCastException when obj is another type, are printed here and
            // not rethrown.
            System.err.println("CT_GammaTransform");
            System.err.println(e);
        }
    }


}
