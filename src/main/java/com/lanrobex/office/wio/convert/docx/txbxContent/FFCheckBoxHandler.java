/*
 * Builds a CT_FFCheckBox from the children of a checkBox element. size goes to an
 * HpsMeasureHandler, and sizeAuto, default2 and checked each go to an OnOffHandler, all with this
 * object as consumer. Their results are passed to appendMember on checkBox in document order. The
 * parent consumer receives checkBox in OnTagEnd, after every child has reported.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FFCheckBox;
import com.lanrobex.office.opc.wml.CT_HpsMeasure;
import com.lanrobex.office.opc.wml.CT_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FFCheckBoxHandler extends OOXMLFixedTagWithChildrenHandler
		implements HpsMeasureHandler.IHpsMeasureConsumer,
		OnOffHandler.IOnOffConsumer
{
	public interface IFFCheckBoxConsumer
	{
		public void addCheckBox(CT_FFCheckBox ctFFCheckBox);
	}
	private CT_FFCheckBox checkBox;
	private IFFCheckBoxConsumer parentConsumer;

	public FFCheckBoxHandler(IFFCheckBoxConsumer parentConsumer)
	{
		super("checkBox");
		this.parentConsumer = parentConsumer;
		checkBox = new CT_FFCheckBox();
		checkBox.setTagName("checkBox");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		parentConsumer.addCheckBox(checkBox);
	}

	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String fullname,
			Attributes attributes) throws SAXException
	{
		String tagName = StripTagName(fullname, parser);
		// Each child handler is given its tag name because addOnOff is shared by three tags and
		// cannot tell them apart from its argument alone.
		if ("size".equals(tagName))
		{
			StartAndPushHandler(new HpsMeasureHandler(this, "size"), parser, fullname, attributes);
		}
		else if ("sizeAuto".equals(tagName))
		{
			StartAndPushHandler(new OnOffHandler(this, "sizeAuto"), parser, fullname, attributes);
		}
		else if ("default2".equals(tagName))
		{
			StartAndPushHandler(new OnOffHandler(this, "default2"), parser, fullname, attributes);
		}
		else if ("checked".equals(tagName))
		{
			StartAndPushHandler(new OnOffHandler(this, "checked"), parser, fullname, attributes);
		}
		else
		{
			// Other child names go to the parser's unknown-tag path and add nothing to checkBox.
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addHpsMeasure(CT_HpsMeasure ctHpsMeasure)
	{
		checkBox.appendMember(ctHpsMeasure);
	}

	@Override
	public void addOnOff(CT_OnOff ctOnOff)
	{
		// This callback is shared by sizeAuto, default2 and checked. The CT_OnOff objects are
		// appended in the order they arrive, whichever of those tags they came from.
		checkBox.appendMember(ctOnOff);
	}
}
