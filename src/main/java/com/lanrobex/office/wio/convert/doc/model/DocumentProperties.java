/*
 * Document properties built entirely by DOPAbstractType, either empty or read from the table
 * stream for a given Word version. This subclass adds only a serial version id.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.convert.doc.types.DOPAbstractType;
import com.lanrobex.office.wio.convert.doc.types.FIBAbstractType;

import java.io.IOException;

public class DocumentProperties extends DOPAbstractType {

    private static final long serialVersionUID = -1448134619649786768L;

    public DocumentProperties() throws IOException{
        super();
    }

    public DocumentProperties(OLEStream tableStream, FIBAbstractType.WordVersion wordVersion) throws IOException {
        super(tableStream, wordVersion);
    }

}
