/*
 * Holds a named guide formula as a DrawingML element with two required attributes and an ordered
 * child list, and writes it as XML. serialize opens the tag in the DrawingML main namespace and
 * writes name, then fmla. It then has each child added through appendMember write itself under its
 * own tag name.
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
public class CT_GeomGuide extends OfficeElement
{



    /** Formula name */
    @Nonnull public String name;

    /** Guide formula */
    @Nonnull public String fmla;



    /**
     * Children in insertion order, written after the attributes.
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

            CT_GeomGuide elem = (CT_GeomGuide) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

            // Both fields must be set before serialize. A null one throws NullPointerException
            // here, which the catch only prints.
            serializer.attribute("", "name", elem.name.toString());
            serializer.attribute("", "fmla", elem.fmla.toString());


            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            System.err.println("CT_GeomGuide");
            System.err.println(e);
        }
    }


}
