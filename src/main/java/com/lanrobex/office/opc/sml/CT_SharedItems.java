/*
 * Holds a pivot-style shared item list: a set of type flags, optional numeric and date bounds, an
 * optional count, and an ordered list of item children, written as SpreadsheetML XML through an
 * XmlPull serializer. The instance initializer gives every flag a default, so a fresh instance
 * already writes a full set of flag attributes. serialize writes the attributes in a fixed order,
 * then has each child write itself under its own tag name.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SharedItems extends OfficeElement {
    private static final long serialVersionUID = -1L;

    public Iterator<OfficeElement> getMembers() {
        return this.members.iterator();
    }

    public void appendMember(OfficeElement member) {
        this.members.add(member);
    }

    /**
     * Accepts six item kinds by runtime class, subclasses included: missing, number, boolean,
     * error, string and date-time. Any other type returns false, and a null member throws at
     * getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<?> cls = member.getClass();

        if (CT_Missing.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Number.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Boolean.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_Error.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_String.class.isAssignableFrom(cls)) {
            return true;
        }
        if (CT_DateTime.class.isAssignableFrom(cls)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            CT_SharedItems o = (CT_SharedItems) element;
            serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            // The eight contains flags are always written, taking the defaults below unless
            // changed. If any of them is set to null, toString throws and the element stops after
            // its start tag and the attributes written before it.
            serializer.attribute("", "containsSemiMixedTypes", o.containsSemiMixedTypes.toString());
            serializer.attribute("", "containsNonDate", o.containsNonDate.toString());
            serializer.attribute("", "containsDate", o.containsDate.toString());
            serializer.attribute("", "containsString", o.containsString.toString());
            serializer.attribute("", "containsBlank", o.containsBlank.toString());
            serializer.attribute("", "containsMixedTypes", o.containsMixedTypes.toString());
            serializer.attribute("", "containsNumber", o.containsNumber.toString());
            serializer.attribute("", "containsInteger", o.containsInteger.toString());
            // Bounds and count appear only when set. minDate and maxDate are written in the ISO
            // date-time form, like "2024-01-01T00:00:00".
            if (o.minValue != null) {
                // Double.toString is used as is, so 5 is written as "5.0", and values of ten
                // million or more switch to exponent form, such as "1.0E10".
                serializer.attribute("", "minValue", o.minValue.toString());
            }
            if (o.maxValue != null) {
                serializer.attribute("", "maxValue", o.maxValue.toString());
            }
            if (o.minDate != null) {
                // No time zone is set on this formatter, so the clock time written is in the JVM
                // default zone, and no zone suffix is added.
                serializer.attribute("", "minDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(o.minDate));
            }
            if (o.maxDate != null) {
                serializer.attribute("", "maxDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(o.maxDate));
            }
            if (o.count != null) {
                serializer.attribute("", "count", o.count.toString());
            }
            // longText is always written, after the optional attributes. It defaults to false, and
            // a null value throws and is caught below.
            serializer.attribute("", "longText", o.longText.toString());
            Iterator<OfficeElement> it = o.getMembers();
            while (it.hasNext()) {
                OfficeElement content = it.next();
                content.serialize(content, serializer, content.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
            return;
        } catch (Exception e) {
            // Errors are printed to standard error and the method returns normally, so the caller
            // is not told and the start tag may be left unclosed.
            System.err.println("CT_SharedItems");
            System.err.println(e);
            return;
        }
    }

    @Nullable
    public Boolean containsSemiMixedTypes;
    @Nullable
    public Boolean containsNonDate;
    @Nullable
    public Boolean containsDate;
    @Nullable
    public Boolean containsString;
    @Nullable
    public Boolean containsBlank;
    @Nullable
    public Boolean containsMixedTypes;
    @Nullable
    public Boolean containsNumber;
    @Nullable
    public Boolean containsInteger;
    @Nullable
    public Double minValue;
    @Nullable
    public Double maxValue;
    @Nullable
    public Date minDate;
    @Nullable
    public Date maxDate;
    @Nullable
    public Long count;
    @Nullable
    public Boolean longText;
    @Nonnull
    private List<OfficeElement> members;

    {
        // Three flags start true: semi-mixed types, non-date and string. The other five contains
        // flags and longText start false, so a fresh instance writes exactly these values.
        this.containsSemiMixedTypes = ITypeFormatter.BooleanFormatter.valueOf("true");

        this.containsNonDate = ITypeFormatter.BooleanFormatter.valueOf("true");

        this.containsDate = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.containsString = ITypeFormatter.BooleanFormatter.valueOf("true");

        this.containsBlank = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.containsMixedTypes = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.containsNumber = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.containsInteger = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.longText = ITypeFormatter.BooleanFormatter.valueOf("false");

        this.members = new LinkedList<OfficeElement>();
    }
}
