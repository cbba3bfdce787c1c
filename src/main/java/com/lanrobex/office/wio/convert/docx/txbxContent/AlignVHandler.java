/*
 * Collects the text content of a vertical align element into an ST_AlignVType and hands it to the
 * consumer once the element ends.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.ST_AlignVType;

import java.nio.CharBuffer;

/**
 * ST_AlignVType
 * Vertical Alignment <br>
 */
public class AlignVHandler extends OOXMLFixedTagAttrOnlyHandler{
	
    /**
     * IAlignVConsumer
     */
    public interface IAlignVConsumer {
        public void addAlign(ST_AlignVType align);
    }

    private IAlignVConsumer parentConsumer;
    private ST_AlignVType align;

    /**
     * Constructor.
     */
    public AlignVHandler(IAlignVConsumer consumer) {
        // Namespace id and tag name are identical to AlignHHandler; only the value type produced
        // differs.
        super(-1001, "align");
        this.parentConsumer = consumer;
        this.align = new ST_AlignVType();
        this.align.setTagName("align");
    }
    
    @Override
    protected void OnTagEnd(OOXMLParser ooxmlParser) throws OOXMLException {
        super.OnTagEnd(ooxmlParser);
        this.parentConsumer.addAlign(this.align);
    }
    
    @Override
    public void CharactersHandler(OOXMLParser ooxmlParser, char[] chars,
            int start, int len) throws OOXMLException {
        // Wrapping with start and len limits the text to this callback's slice of the shared
        // character array, rather than the whole buffer.
        CharBuffer charbuffer = CharBuffer.wrap(chars, start, len);
        this.align.val = charbuffer.toString();
    }
}
