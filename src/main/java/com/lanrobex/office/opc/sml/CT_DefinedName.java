/*
 * Represents a named definition: the text held in unnamed, the required name, optional descriptive
 * strings and ids, and six boolean flags that default to false. serialize opens a spreadsheetml
 * tag, writes name, each optional attribute that is set, the flags, then unnamed as the element's
 * text and finally any children. isValidateMember rejects every member, and errors are printed to
 * standard error without being rethrown.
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
public class CT_DefinedName extends OfficeElement{
    private static final long serialVersionUID = -1L;

    /**
     * Written as the element's character content, not as an attribute; it has no null check, so a
     * null value throws after all attributes are out.
     */
    @Nonnull
    public String unnamed;
    @Nonnull
    public String name;
    @Nullable
    public String comment;
    @Nullable
    public String customMenu;
    @Nullable
    public String description;
    @Nullable
    public String help;
    @Nullable
    public String statusBar;
    /**
     * Like the other nullable strings and ids, this is written only when set; left null, no
     * localSheetId attribute appears.
     */
    @Nullable
    public Long localSheetId;
    /**
     * The six flags default to false through ITypeFormatter.BooleanFormatter and, unlike the
     * optional strings, are written even when false, so each serialized element carries hidden,
     * function, vbProcedure, xlm, publishToServer and workbookParameter.
     */
    @Nullable
    public Boolean hidden = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean function = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean vbProcedure = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean xlm = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Long functionGroupId;
    @Nullable
    public String shortcutKey;
    @Nullable
    public Boolean publishToServer = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean workbookParameter = ITypeFormatter.BooleanFormatter.valueOf("false");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DefinedName() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        // Constant false: every member is rejected by this check.
        if (false) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_DefinedName elem = (CT_DefinedName)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            // Attribute order follows these calls. All attributes go out before the formula
            // text and any child, since XmlSerializer accepts them only straight after startTag.
            serializer.attribute("", "name", elem.name.toString());
            if (elem.comment != null) serializer.attribute("", "comment", elem.comment.toString());
            if (elem.customMenu != null) serializer.attribute("", "customMenu", elem.customMenu.toString());
            if (elem.description != null) serializer.attribute("", "description", elem.description.toString());
            if (elem.help != null) serializer.attribute("", "help", elem.help.toString());
            if (elem.statusBar != null) serializer.attribute("", "statusBar", elem.statusBar.toString());
            if (elem.localSheetId != null) serializer.attribute("", "localSheetId", elem.localSheetId.toString());
            serializer.attribute("", "hidden", elem.hidden.toString());
            serializer.attribute("", "function", elem.function.toString());
            serializer.attribute("", "vbProcedure", elem.vbProcedure.toString());
            serializer.attribute("", "xlm", elem.xlm.toString());
            if (elem.functionGroupId != null) serializer.attribute("", "functionGroupId", elem.functionGroupId.toString());
            if (elem.shortcutKey != null) serializer.attribute("", "shortcutKey", elem.shortcutKey.toString());
            serializer.attribute("", "publishToServer", elem.publishToServer.toString());
            serializer.attribute("", "workbookParameter", elem.workbookParameter.toString());
            // The text goes out before any children, so when members exist the output mixes this
            // text with child tags.
            serializer.text(elem.unnamed.toString());
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DefinedName");
            System.err.println(e);
        }
    }

}
