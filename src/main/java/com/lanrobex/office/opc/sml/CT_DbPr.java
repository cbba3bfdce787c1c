/*
 * Holds a required connection string, optional command and serverCommand strings and a commandType
 * number, and writes them as one spreadsheetml element. serialize emits connection, then command
 * and serverCommand only when set, then commandType, then any appended children, and closes the
 * tag. Unlike the optional strings, commandType is written with no null check, so it depends on
 * its default staying non-null.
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
public class CT_DbPr extends OfficeElement{
    private static final long serialVersionUID = -1L;

    @Nonnull
    public String connection;
    @Nullable
    public String command;
    @Nullable
    public String serverCommand;
    @Nullable
    public Long commandType = ITypeFormatter.LongFormatter.valueOf("2");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public CT_DbPr() {
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        // The condition is the constant false, so every member is rejected by this check.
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
            CT_DbPr elem = (CT_DbPr)element;
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            serializer.startTag(ns, tagName);
            // connection has no null check; a null here throws before any other attribute is
            // written.
            serializer.attribute("", "connection", elem.connection.toString());
            if (elem.command != null) {
                serializer.attribute("", "command", elem.command.toString());
            }
            if (elem.serverCommand != null) {
                serializer.attribute("", "serverCommand", elem.serverCommand.toString());
            }
            serializer.attribute("", "commandType", elem.commandType.toString());
            Iterator<OfficeElement> iterator = elem.getMembers();
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag(ns, tagName);
        } catch (Exception e) { 
            System.err.println("CT_DbPr");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }

}
