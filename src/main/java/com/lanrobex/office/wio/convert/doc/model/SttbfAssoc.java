/*
 * Writes a fixed-layout string table to an OLE stream and returns how many bytes it wrote. The
 * table is a three-short header followed by eighteen length-prefixed strings. Most slots are
 * empty, and a few are filled from string properties 600, 601 and 602 of the document's properties
 * when those exist.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class SttbfAssoc {
    public static int write(OLEOutputStream2 oleOutputStream, IWordDocument doc) throws IOException {
        // fExtend
        int size = 0;
        oleOutputStream.putShort((short) 0xffff);
        size += 2;
        // The count 0x12 (18) matches the number of writeString calls below, so adding or removing
        // a slot means changing it too.
        oleOutputStream.putShort((short) 0x12);
        size += 2;
        oleOutputStream.putShort((short) 0x0);
        size += 2;
        // Write extend string data.
        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");

        // A document with no properties, or without a given property, still gets an empty string
        // in that slot, so the slot count never changes.
        ElementProperties props = doc.getDocumentProperties();
        StringProperty prop = props == null ? null : (StringProperty) props.getProperty(600);
        size += prop == null ? writeString(oleOutputStream, "") : writeString(oleOutputStream, prop.getValue());

        prop = props == null ? null : (StringProperty) props.getProperty(601);

        size += prop == null ? writeString(oleOutputStream, "") : writeString(oleOutputStream, prop.getValue());

        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");

        prop = props == null ? null : (StringProperty) props.getProperty(602);

        size += prop == null ? writeString(oleOutputStream, "") : writeString(oleOutputStream, prop.getValue());

        prop = props == null ? null : (StringProperty) props.getProperty(602);

        size += prop == null ? writeString(oleOutputStream, "") : writeString(oleOutputStream, prop.getValue());

        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");
        size += writeString(oleOutputStream, "");

        // With every slot empty the total is 6 header bytes plus 18 times 2, which is 42.
        return size;
    }

    /**
     * Writes the length as a short and then each char. The returned count assumes two bytes per
     * short and per char, so "abc" gives 2*(1+3)=8. A null string throws AssertionError before
     * anything is written. The short cast keeps only the low 16 bits of a longer length.
     */
    private static int writeString(OLEOutputStream2 oleOutputStream, String str) throws IOException {
        if (str != null) {
            oleOutputStream.putShort((short) str.length());
            for (int i = 0; i < str.length(); i++) {
                oleOutputStream.putChar(str.charAt(i));
            }
            return (2 * (1 + str.length()));
        } else {
            throw new AssertionError();
        }
    }
}
