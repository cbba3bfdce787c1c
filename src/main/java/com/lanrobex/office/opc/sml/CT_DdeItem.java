/*
 * Models a DDE item element whose four attributes are written on every call, followed by its
 * appended children. Callers add children with appendMember and may test them first with
 * isValidateMember. serialize then writes the start tag in the SpreadsheetML main namespace, the
 * attributes, each child through its own serialize call and tag name, and finally the end tag.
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

/**
 * DDE item element. It holds CT_DdeValues children and four attributes that start with parsed
 * defaults.
 */
@NotThreadSafe
public class CT_DdeItem extends OfficeElement{
    private static final long serialVersionUID = -1L;

    /**
     * Each field starts from ITypeFormatter's parse of a literal default instead of null.
     * serialize writes all four without a null check.
     */
    @Nullable
    public String name = ITypeFormatter.StringFormatter.valueOf("0");
    @Nullable
    public Boolean ole = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean advise = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean preferPic = ITypeFormatter.BooleanFormatter.valueOf("false");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DdeItem() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Because of isAssignableFrom, subclasses of CT_DdeValues are accepted too.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_DdeValues.class.isAssignableFrom(memberClass)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_DdeItem elem = (CT_DdeItem)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            // Attributes are written in field order and all before any child, since XmlSerializer
            // allows attributes only right after startTag.
            serializer.attribute("", "name", elem.name.toString());
            serializer.attribute("", "ole", elem.ole.toString());
            serializer.attribute("", "advise", elem.advise.toString());
            serializer.attribute("", "preferPic", elem.preferPic.toString());
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                // The child is passed as both receiver and element, so each child writes its own
                // fields under its own tag name and recurses through any grandchildren.
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DdeItem");
            System.err.println(e);
        }
    }

}
