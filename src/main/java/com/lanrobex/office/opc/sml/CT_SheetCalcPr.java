/*
 * Holds a sheet's calculation settings, a single flag for recalculating on load, plus optional
 * children. It writes them as a SpreadsheetML element through an XmlPull serializer. The flag
 * always has a value unless a caller clears it, so it is always written.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SheetCalcPr extends OfficeElement {
    private static final long serialVersionUID = -1L;

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Always returns false, so this check accepts no child type. A null member still throws at
     * getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        member.getClass();

        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_SheetCalcPr o = (CT_SheetCalcPr) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            // fullCalcOnLoad is written as the text from Boolean.toString, so a fresh element
            // writes "false". A null value throws and is caught below.
            serializer.attribute("", "fullCalcOnLoad", o.fullCalcOnLoad.toString());
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            return;
        } catch (Exception e) {
            System.err.println("CT_SheetCalcPr");
            System.err.println(e);
            return;
        }
    }

    @Nullable
    public Boolean fullCalcOnLoad;
    @Nonnull
    private List<OfficeElement> members;

    {
        // The default is set in the instance initializer before any constructor body runs.
        this.fullCalcOnLoad = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.members = new LinkedList<OfficeElement>();
    }
}
