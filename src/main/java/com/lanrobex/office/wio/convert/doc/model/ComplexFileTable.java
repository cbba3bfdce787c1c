/*
 * Locates the text piece table in the table stream. It reads type bytes and skips each type-1
 * grpprl block by its 16-bit length until it reaches type 2. At that point the stream is handed to
 * TextPieceTable. Any other type byte reports a corrupt table.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class ComplexFileTable {

    private static final byte GRPPRL_TYPE = 1;

    public static final byte TEXT_PIECE_TABLE_TYPE = 2;

    protected TextPieceTable table;

    public ComplexFileTable() {
        table = new TextPieceTable();
    }

    public ComplexFileTable(OLEStream tableStream) throws BadWordFormatException, IOException {
        int i = tableStream.getByte();
        // skip any grpprl blocks preceding the piece table
        for (; i == GRPPRL_TYPE; i = tableStream.getByte()) {
            // The block length follows the type byte, so seeking past it lands on the next type
            // byte.
            int j = tableStream.getShort();
            tableStream.seek(OLEOutputStream2.SeekType.current, j);
        }

        if (i == TEXT_PIECE_TABLE_TYPE) {
            table = new TextPieceTable(tableStream);
            return;
        }
        throw new BadWordFormatException("The text piece table is corrupted");
    }

    public TextPieceTable getTextPieceTable() {
        return table;
    }

    public void write(OLEStream docStream, OLEStream tableStream) throws IOException {
        tableStream.putByte(TEXT_PIECE_TABLE_TYPE);
    }
}
