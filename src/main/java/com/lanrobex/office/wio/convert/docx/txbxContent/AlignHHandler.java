/*
 * Collects the text content of a horizontal align element into an ST_AlignHType and passes it to
 * the consumer when the element ends.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.ST_AlignHType;

import java.nio.CharBuffer;

/**
 * ST_AlignHType
 * Horizontal Alignment <br>
 */
public class AlignHHandler extends OOXMLFixedTagAttrOnlyHandler{
	
    /**
     * IAlignHConsumer
     */
    public interface IAlignHConsumer {
        public void addAlign(ST_AlignHType align);
    }

    private IAlignHConsumer parentConsumer;
    private ST_AlignHType align;

    /**
     * Constructor.
     */
    public AlignHHandler(IAlignHConsumer consumer) {
        // AlignVHandler registers the same namespace id and tag name, so which of the two runs
        // depends on which handler the parent pushes.
        super(-1001, "align");
        this.parentConsumer = consumer;
        this.align = new ST_AlignHType();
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
        // Only the slice from start of length len belongs to this callback; for start 10 and len
        // 6, characters 10 to 15 are wrapped and toString copies them out.
        CharBuffer charbuffer = CharBuffer.wrap(chars, start, len);
        this.align.val = charbuffer.toString();
    }
}
