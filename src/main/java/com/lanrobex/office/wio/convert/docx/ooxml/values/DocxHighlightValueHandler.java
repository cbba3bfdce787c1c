/*
 * Handles an attribute-only highlight element. When the tag starts, it reads the val attribute,
 * converts it with ImportUtil.getHighlightProperty and passes the result to a consumer held
 * through a weak reference. No child elements are processed.
 */
package com.lanrobex.office.wio.convert.docx.ooxml.values;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.ImportUtil;
import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxHighlightValueHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public interface IHighlightConsumer
	{
		public void consumeHighlight(HighlightProperty val);
	}

	public DocxHighlightValueHandler(String uri, IHighlightConsumer consumer)
	{
		super(uri);

		assert (consumer != null);
		// Weak reference, so this handler does not keep the consumer alive.
		_consumer = new WeakReference<IHighlightConsumer>(consumer);
	}

	protected WeakReference<IHighlightConsumer> _consumer;

	public static final void cleanup() {
	}

	@Override
	public void StartParsingTag(String uri, Attributes atts, OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(uri, atts, parser);
		if (_consumer != null)
		{
			String tag_string = getAttribute(atts, "val", parser);
			// When val is absent, the consumer is not called and the highlight stays as it was.
			if (tag_string != null)
			{
				HighlightProperty tag_enum = ImportUtil.getHighlightProperty(tag_string);
				_consumer.get().consumeHighlight(tag_enum);
			}
		}
	}
}
