/*
 * Holds a rectangle given by four edge values as a DrawingML element and writes it as XML.
 * serialize opens the tag in the DrawingML main namespace and writes l, t, r and b as attributes
 * in that order. It then has each child added through appendMember write itself under its own tag
 * name, and closes the tag.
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
public class CT_GeomRect extends OfficeElement
{



    /** Left */
    @Nonnull public String l;

    /** Top */
    @Nonnull public String t;

    /** Right */
    @Nonnull public String r;

    /** Bottom */
    @Nonnull public String b;



    /**
     * Ordered children. appendMember accepts any element, since it does not consult
     * isValidateMember.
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

    /**
     * Returns false for any element.
     */
    public boolean isValidateMember(OfficeElement o) {
        o.getClass();
        return false;
    }

    private static final long serialVersionUID = -1L;






    @Override
    public void serialize(OfficeElement obj, XmlSerializer serializer, String tagName)
    {
        try {

            CT_GeomRect elem = (CT_GeomRect) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

            // All four edges must be non-null. A null one throws NullPointerException, which the
            // catch prints without rethrowing.
            serializer.attribute("", "l", elem.l.toString());
            serializer.attribute("", "t", elem.t.toString());
            serializer.attribute("", "r", elem.r.toString());
            serializer.attribute("", "b", elem.b.toString());


            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            System.err.println("CT_GeomRect");
            System.err.println(e);
        }
    }


}
