/*
 * Builds a list of geometry guides and writes it as one DrawingML element whose children are the
 * appended elements. appendMember stores each child in members and also copies CT_GeomGuide
 * children into gd, while serialize walks members only. isValidateMember reports whether a child
 * is a CT_GeomGuide, but appendMember does not call it before adding.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GeomGuideList extends OfficeElement
{

    /**
     * Typed view filled by appendMember. serialize reads only members, so guides added straight to
     * gd are not written.
     */
    public List<CT_GeomGuide> gd;

    /**
     * gd starts empty so appendMember can add to it without a null check.
     */
    public CT_GeomGuideList(){
        gd = new ArrayList<CT_GeomGuide>();
    }


    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers()
    {
        return members.iterator();
    }

    public void appendMember(OfficeElement o){
        members.add(o);
        // Every child is kept in members. Only CT_GeomGuide instances are also copied into gd, in
        // append order.
        if (o instanceof CT_GeomGuide) {
            gd.add((CT_GeomGuide) o);
        }
    }

    public boolean isValidateMember(OfficeElement o) {
        if(o instanceof CT_GeomGuide) {
            return true;
        }

        else {

            return false;
        }
    }

    private static final long serialVersionUID = -1L;






    @Override
    public void serialize(OfficeElement obj, XmlSerializer serializer, String tagName)
    {
        try {

            // The cast runs before startTag, so an object of another class writes nothing, and the
            // ClassCastException is only printed.
            CT_GeomGuideList elem = (CT_GeomGuideList) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);


            // Children are written in append order, each under the tag name it reports through
            // getTagName.
            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            System.err.println("CT_GeomGuideList");
            System.err.println(e);
        }
    }


}
