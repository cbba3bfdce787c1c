/*
 * Stores one little-endian int that follows an eight-byte header. Parsing skips past the header to
 * read it, and serialize writes options, type, a length of 4 and the int, twelve bytes in total.
 */
package com.lanrobex.office.wio.convert.doc.drawing;

import com.lanrobex.office.drawing.oliveart.record.OliveArtClientTextBox;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.drawing.util.LittleEndian;

public class OliveArtClientTextBoxWord extends OliveArtClientTextBox{
    private int clientTextbox;

    public OliveArtClientTextBoxWord() {
        setLength((short)4);
    }

    @Override
    public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
        // The size returned is 8 plus the readHeader result, so a header that declares a longer
        // body makes the caller skip all of it, while only the first four bytes land in
        // clientTextbox.
        int bytesAfterHeader = readHeader(data, offset);
        int pos = offset + 8; // skip header;
        int size = 8;

        clientTextbox = LittleEndian.getInt(data, pos);

        size += bytesAfterHeader;

        return size;
    }

    @Override
    public int getRecordSize() {
        return 12;
    }

    @Override
    public int getRecordLength() {
        return 4;
    }

    public int getClientTextbox() {
        return clientTextbox;
    }

    public void setClientTextbox(int clientTextbox) {
        this.clientTextbox = clientTextbox;
    }

    @Override
	public int serialize(byte[] data, int index)
    {
        int bytesWritten = 0;

        LittleEndian.putShort(data, index, getOptions());
        index += 2;
        bytesWritten += 2;

        LittleEndian.putShort(data, index, getType());
        index += 2;
        bytesWritten += 2;

        // The length is written as a fixed 4, so any extra body length seen while parsing is
        // dropped on output.
        LittleEndian.putInt(data, index, 4);
        index += 4;
        bytesWritten += 4;

        LittleEndian.putInt(data, index, clientTextbox);
        index += 4;
        bytesWritten += 4;

        // The count is always 12; the caller must leave that much room from index.
        return bytesWritten;
    }
}
