/*
 * Fills a caller-owned string table from a record stream. Each call adds exactly stringCount
 * entries after any already present. A blank string stands in for each one the data can't supply.
 */
package com.lanrobex.sdk.view.poi.hssf.record;

import com.lanrobex.office.compound.util.IntMapper;
import com.lanrobex.sdk.view.poi.hssf.record.common.UnicodeString;

class SSTDeserializer {
    private IntMapper<UnicodeString> strings;

    public SSTDeserializer(IntMapper<UnicodeString> strings) {
        super();
        this.strings = strings;
    }

    /**
     * Reads the given number of strings from the stream into the string table,
     * adding empty strings once the data runs out.
     */
    public void manufactureStrings(int stringCount, RecordInputStream in) {
        for (int i = 0; i < stringCount; i++) {

            UnicodeString str;
            // Reading stops only when the current record is empty and no further record follows.
            // The blank entries keep the count, and so later indexes, as the caller expects.
            if (in.available() == 0 && !in.hasNextRecord()) {
                System.err
                        .println("Ran out of data before creating all the strings! String at index "
                                + i);
                str = new UnicodeString("");
            } else {
                str = new UnicodeString(in);
            }
            addToStringTable(strings, str);
        }
    }

    public static void addToStringTable(
            IntMapper<UnicodeString> strings,
            UnicodeString unicodeString)

    {
        strings.add(unicodeString);
    }
}
