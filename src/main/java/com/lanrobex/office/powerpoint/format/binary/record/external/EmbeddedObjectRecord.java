/*
 * Decodes an embedded object atom from six consecutive little-endian ints after the 8-byte header,
 * then picks a program name from the object type code.
 */
package com.lanrobex.office.powerpoint.format.binary.record.external;

import com.lanrobex.office.powerpoint.format.binary.record.core.Atom;
import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;

public class EmbeddedObjectRecord extends Atom {
    public static final int TYPE = 4035;

    private int ownerId;
    private String progId;
    private int shapeId, storageId, objectType, width, height;

    public EmbeddedObjectRecord(byte[] source, int start, int len) {
        readHeader(source, start);
        // The fields sit at data offsets 0, 4, 8, 12, 16 and 20, so the data area must hold at
        // least 24 bytes.
        ownerId = LittleEndianReader.readInt(source, 0 + start + 8);
        this.shapeId = LittleEndianReader.readInt(source, 4 + start + 8);
        storageId = LittleEndianReader.readInt(source, 8 + start + 8);
        objectType = LittleEndianReader.readInt(source, 12 + start + 8);
        width = LittleEndianReader.readInt(source, 16 + start + 8);
        height = LittleEndianReader.readInt(source, 20 + start + 8);

        // Map the object type to its program name
        switch (objectType) {
            // Codes 1-8 and 12-20 each map to a name; 9-11, negative values and anything above 20
            // reach the default branch. For example, 14 gives ExcelChart while 10 gives Default.
            case 1:
                progId = "Clipart";
                break;
            case 2:
                progId = "WordDoc";
                break;
            case 3:
                progId = "Excel";
                break;
            case 4:
                progId = "Graph";
                break;
            case 5:
                progId = "OrgChart";
                break;
            case 6:
                progId = "Equation";
                break;
            case 7:
                progId = "WordArt";
                break;
            case 8:
                progId = "Sound";
                break;
            // 9-11 fall back to "Default"
            case 12:
                progId = "Project";
                break;
            case 13:
                progId = "NoteIt";
                break;
            case 14:
                progId = "ExcelChart";
                break;
            case 15:
                progId = "MediaPlayer";
                break;
            case 16:
                progId = "WordPad";
                break;
            case 17:
                progId = "Visio";
                break;
            case 18:
                progId = "WordODF";
                break;
            case 19:
                progId = "ExcelODF";
                break;
            case 20:
                progId = "PPTODF";
                break;
            // Zero shares the default branch, so an explicit zero and any unlisted code produce
            // the same name.
            case 0:
            default:
                progId = "Default";
                break;
        }
    }

}
