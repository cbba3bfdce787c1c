/*
 * Parses a graphicData element and looks for a pic child in namespace -1002, which is passed to a
 * PicHandler that fills a private PictureBuilder; other children are skipped. At tag end the
 * picture's relationship id is handed to the consumer, which is held through a WeakReference. With
 * a null consumer, none of the three fields is set.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.PictureBuilder;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GraphicDataHandler extends OOXMLFixedTagHandler {
	public interface IGraphicsDataConsumer{
		void setImageRelID(String relID);
	}
	protected WeakReference<IGraphicsDataConsumer> _consumer;
	protected PictureBuilder _picBuilder;
	protected PicHandler _picHandler;
	public GraphicDataHandler(IGraphicsDataConsumer consumer) {
		super(-1000,"graphicData");
		if(consumer!=null){
			_consumer=new WeakReference<IGraphicsDataConsumer>(consumer);
			_picBuilder=new PictureBuilder();
			_picHandler=new PicHandler(_picBuilder);
		}
	}
	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// This runs whether or not a pic child appeared, so the builder's rel id is passed on as
		// it stands.
		_consumer.get().setImageRelID(_picBuilder.getPictureRelID());
	}
	@Override
	public void StartParsingTag(String tag, Attributes tagAttributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tag, tagAttributes, parser);
	}
	
	@Override
	public void handleStartElement(OOXMLParser parser, String tag, Attributes tagAttributes) throws SAXException {
		// The name is stripped against namespace -1002, not the -1000 namespace of graphicData
		// itself.
		String tagName=StripTagName(tag, parser.GetNameSpaceByID(-1002));
		if(tagName.compareTo("pic")==0)
			StartAndPushHandler(_picHandler, parser, tag, tagAttributes);
		else
			parser.StartUnknownTag();
	
	}
}
