/*
 * Builds a CT_AltChunkPr from an altChunkPr element. Its only recognised child is matchSrc, which
 * a pushed OnOffHandler parses as an on/off value and appends here. The finished object is handed
 * to the consumer when the element ends; in this code that consumer is the AltChunkHandler that
 * pushed this handler.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_AltChunkPr;
import com.lanrobex.office.opc.wml.CT_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * CT_AltChunkPr
 * Alternative Format Import Properties <br>
 */
public class AltChunkPrHandler extends OOXMLFixedTagWithChildrenHandler
	implements
		OnOffHandler.IOnOffConsumer{
	
	public interface IAltChunkPrConsumer{
		public void addAltChunkPr(CT_AltChunkPr altChunkPr);
	}
	
	private IAltChunkPrConsumer parentConsumer;
	private CT_AltChunkPr altChunkPr;
	
    /**
     * Constructor.
     */
	public AltChunkPrHandler(IAltChunkPrConsumer consumer){
		super("altChunkPr");
        this.parentConsumer = consumer;
        this.altChunkPr = new CT_AltChunkPr();
        this.altChunkPr.setTagName("altChunkPr");
	}
    /**
     * Adds nothing to the base start handling; no attributes of altChunkPr are read.
     */
    @Override
    public void StartParsingTag(String tagName, Attributes attrs,
            OOXMLParser ooxmlParser) throws OOXMLException {
        super.StartParsingTag(tagName, attrs, ooxmlParser);
    }
    
    @Override
    protected void OnTagEnd(OOXMLParser ooxmlParser) throws OOXMLException {
        super.OnTagEnd(ooxmlParser);
        this.parentConsumer.addAltChunkPr(this.altChunkPr);
    }
    
	@Override
	public void handleStartElement(OOXMLParser ooxmlParser, String tagName,
			Attributes attrs) throws SAXException {

    	// get stripped tag name
        String clearedTag = StripTagName(tagName, ooxmlParser);
        if ("matchSrc".equals(clearedTag)) {
            // CT_OnOff
        	this.StartAndPushHandler(new OnOffHandler(this, "matchSrc"), ooxmlParser, clearedTag, attrs);
        } else {
            // Any child other than matchSrc goes to the parser's unknown-tag handling and
            // contributes no member.
            ooxmlParser.StartUnknownTag();
        }
	}
	
	@Override
	public void addOnOff(CT_OnOff onOff) {
		// Each matchSrc child appends another member, so repeated children all remain in the list.
		this.altChunkPr.appendMember(onOff);
	}

}
