/*
 * Indexed editable text parts with per-item properties, as IWordDocument returns for comments,
 * notes, headers and footers.
 */
package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

public interface IIndexedEditableTextDocument {
    int getNumItems();
    IEditableTextDocument getDocumentAt(int index);
    ElementProperties getDocumentProperties(int index);
}
