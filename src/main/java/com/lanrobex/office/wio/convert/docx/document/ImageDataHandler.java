/*
 * Reads the relationship id attribute of an imagedata element and passes it to a consumer that is
 * held through a weak reference; ShapeHandler pushes this handler for each imagedata child of a
 * shape.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class ImageDataHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public static interface IImageDataConsumer
	{
		public void setImageRelID(String imageRelID);
	}
	
	protected WeakReference<IImageDataConsumer> _consumer;
	
	
	@Override
	public void StartParsingTag(String tag, Attributes atts, OOXMLParser xmlparser) throws OOXMLException
	{
		super.StartParsingTag(tag, atts, xmlparser);
		// The attribute name is built from the prefix of namespace -200, so the lookup is that
		// prefix followed by "id"; when the attribute is absent the consumer is not called at all.
		String pref = xmlparser.GetNameSpaceByID(-200).getPrefix();
		String dataID = atts.getValue(pref + "id");
		if (dataID == null)
		{
			return;
		}
		_consumer.get().setImageRelID(dataID);
	}
	
	
	public ImageDataHandler(IImageDataConsumer consumer)
	{
		super(-5,"imagedata");
		if( consumer != null )
			_consumer = new WeakReference<IImageDataConsumer>(consumer);
	}
}
