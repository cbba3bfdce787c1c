/*
 * Models an office VML element with ten optional attributes, five strings and five BigIntegers,
 * plus an ordered child list. The last CT_RelationTable appended to that list is also kept in a
 * field for direct access. serialize writes the attributes that are set, then every child in
 * insertion order. isValidateMember accepts only CT_RelationTable children.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Diagram extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
    public String ext;
    /**
     * No range or sign is checked on the BigInteger attributes, so a negative value is written as
     * it is; for example, -5 comes out as "-5".
     */
    @Nullable
    public BigInteger dgmstyle;
    @Nullable
    public String autoformat;
    @Nullable
    public String reverse;
    @Nullable
    public String autolayout;
    @Nullable
    public BigInteger dgmscalex;
    @Nullable
    public BigInteger dgmscaley;
    @Nullable
    public BigInteger dgmfontsize;
    @Nullable
    public String constrainbounds;
    @Nullable
    public BigInteger dgmbasetextscale;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    /**
     * Points at the most recently appended CT_RelationTable, or null if none has been appended. It
     * is a second reference to an entry that stays in members, so serialize writes that table
     * once, through the member loop.
     */
    public CT_RelationTable ct_relationTable;

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    public void appendMember(OfficeElement o) { 
        members.add(o); 
        // A second CT_RelationTable replaces the reference held here, but both stay in members and
        // both are serialized.
        if (CT_RelationTable.class.isInstance(o)) {
            ct_relationTable = (CT_RelationTable) o;
        }
    }
    
    public boolean isValidateMember(OfficeElement member) {
        // getClass runs first, so a null member throws NullPointerException rather than returning
        // false.
        Class<? extends OfficeElement> mClass =  member.getClass();

        if (CT_RelationTable.class.isInstance(member))
            return true;

        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_Diagram o = (CT_Diagram) obj;
            s.startTag("urn:schemas-microsoft-com:office:office", tagName);

            // An attribute left null is not written.
            // BigInteger values are written in decimal by toString, so 150 becomes "150".
            if (o.ext != null)
            s.attribute("urn:schemas-microsoft-com:vml", "ext", o.ext.toString());

            if (o.dgmstyle != null)
            s.attribute("", "dgmstyle", o.dgmstyle.toString());

            if (o.autoformat != null)
            s.attribute("", "autoformat", o.autoformat.toString());

            if (o.reverse != null)
            s.attribute("", "reverse", o.reverse.toString());

            if (o.autolayout != null)
            s.attribute("", "autolayout", o.autolayout.toString());

            if (o.dgmscalex != null)
            s.attribute("", "dgmscalex", o.dgmscalex.toString());

            if (o.dgmscaley != null)
            s.attribute("", "dgmscaley", o.dgmscaley.toString());

            if (o.dgmfontsize != null)
            s.attribute("", "dgmfontsize", o.dgmfontsize.toString());

            if (o.constrainbounds != null)
            s.attribute("", "constrainbounds", o.constrainbounds.toString());

            if (o.dgmbasetextscale != null)
            s.attribute("", "dgmbasetextscale", o.dgmbasetextscale.toString());

            // Children, including any CT_RelationTable, follow all the attributes in append order.
            for (Iterator<OfficeElement> I = o.getMembers(); I.hasNext();) {
                OfficeElement e = I.next();
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("urn:schemas-microsoft-com:office:office", tagName);
        } catch (Exception E) {
            // Any failure, such as a ClassCastException for an obj that is not a CT_Diagram, is
            // printed and not rethrown.
            System.err.println("CT_Diagram");
            System.err.println(E);
        }
    }
}
