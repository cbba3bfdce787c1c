package com.lanrobex.sdk.view.poi.hssf.record;

/**
 * Allows a basic mechanism for watching record headers pass by on an
 *  InputStream, without them being logged as the headers of a record
 */
public interface BiffHeaderInput {
    int readRecordSID();

    /**
     * Body size from the header, not counting the header bytes.
     */
    int readDataSize();

    int available();
}
