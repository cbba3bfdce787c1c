/*
 * Holds gradient fill settings and writes them as one DrawingML element. The two optional string
 * attributes, flip and rotWithShape, are copied as given. The children come from members, which
 * appendMember fills while pointing gsLst, lin, path or tileRect at the latest child of that type.
 * serialize reads the attributes and members, never the typed fields.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GradientFillProperties extends OfficeElement
{
	/** Flip gradient */
    @Nullable public String flip;

    /** Rotate with shape */
    @Nullable public String rotWithShape;

    /**
     * These fields stay null until a matching child is appended, and assigning one directly does
     * not add it to the output.
     */
    public CT_GradientStopList gsLst;
    public CT_LinearShadeProperties lin;
    public CT_PathShadeProperties path;
    public CT_RelativeRect tileRect;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers()
    {
        return members.iterator();
    }

    /**
     * Each field points at the last child of its type. members keeps all children in append order,
     * which is the order serialize writes them.
     */
    public void appendMember(OfficeElement o){
        members.add(o);
        if (o instanceof CT_GradientStopList) {
            gsLst = (CT_GradientStopList) o;
        }

        else if (o instanceof CT_LinearShadeProperties) {
            lin = (CT_LinearShadeProperties) o;
        }

        else if (o instanceof CT_PathShadeProperties) {
            path = (CT_PathShadeProperties) o;
        }

        else if (o instanceof CT_RelativeRect) {
            tileRect = (CT_RelativeRect) o;
        }
    }

    /**
     * Accepts the four child types that appendMember also records in fields. Anything else returns
     * false.
     */
    public boolean isValidateMember(OfficeElement o) {
        if(o instanceof CT_GradientStopList) {
            return true;
        }

        else if (o instanceof CT_LinearShadeProperties) {
            return true;
        }

        else if (o instanceof CT_PathShadeProperties) {
            return true;
        }

        else if (o instanceof CT_RelativeRect) {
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
            CT_GradientFillProperties elem = (CT_GradientFillProperties) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

            // flip and rotWithShape are optional; an unset one is not written.
            if (elem.flip != null) serializer.attribute("", "flip", elem.flip.toString());
            if (elem.rotWithShape != null) serializer.attribute("", "rotWithShape", elem.rotWithShape.toString());


            // Children are not sorted by type: appending tileRect and then gsLst writes tileRect
            // first, so the caller must append in the order the output should have.
            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            // An error after startTag leaves an unclosed element in the serializer's output,
            // because the exception is printed and not rethrown.
            System.err.println("CT_GradientFillProperties");
            System.err.println(e);
        }
    }


}
