/*
 * Turns the text content of a posOffset element into an integer on an ST_PositionOffsetType. It
 * passes that object to the parent consumer when the element closes, so the parent sees the parsed
 * value.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.ST_PositionOffsetType;

import java.nio.CharBuffer;

/**
 * ST_PositionOffsetType
 * 
 */
public class PositionOffsetHandler extends OOXMLFixedTagAttrOnlyHandler {

    private IPositionOffsetConsumer parentConsumer;
    private ST_PositionOffsetType posOffset;

    public PositionOffsetHandler(IPositionOffsetConsumer parentConsumer) {
        super(-1001, "posOffset");
        this.parentConsumer = parentConsumer;
        this.posOffset = new ST_PositionOffsetType();
        this.posOffset.setTagName("posOffset");
    }

    public static interface IPositionOffsetConsumer {
        void addPosOffset(ST_PositionOffsetType posOffset);
    }

    @Override
    protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
        super.OnTagEnd(parser);
        // If no character data arrived before the close, val keeps its constructed value and the
        // object is still reported.
        parentConsumer.addPosOffset(posOffset);
    }

    @Override
    public void CharactersHandler(OOXMLParser parser, char[] ch, int start, int length) throws OOXMLException {
        // Wraps only the slice from start to start+length, because the array may hold characters
        // outside this text run.
        CharBuffer charBuffer = CharBuffer.wrap(ch, start, length);
        // Parses the slice as a decimal int, so the text "-12700" yields -12700. Surrounding
        // whitespace, non-digits, or a value outside the int range make Integer.valueOf throw
        // NumberFormatException.
        posOffset.val = Integer.valueOf(charBuffer.toString());
    }

}
