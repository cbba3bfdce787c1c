/*
 * Builds a CT_Picture from a pic element. Only the nvPicPr child is parsed, by
 * PictureNonVisualHandler, and its result comes back through addPictureNonVisual and is appended.
 * The picture is handed to the parent when pic ends.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.picture.CT_Picture;
import com.lanrobex.office.opc.dml.picture.CT_PictureNonVisual;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a DrawingML pic:pic. Its model keeps the non-visual properties (nvPicPr) only, so the
 * other children are skipped. The parent gets it at the end tag.
 */
public class DrawingPictureHandler extends OOXMLFixedTagWithChildrenHandler implements
		PictureNonVisualHandler.IPictureNonVisualConsumer {

	public interface IDrawingPictureConsumer {
		void addPic(CT_Picture pic);
	}

	private IDrawingPictureConsumer parentConsumer;

	private CT_Picture pic;

	public DrawingPictureHandler(IDrawingPictureConsumer parentConsumer) {
		// Tags are matched in namespace -1002, which is also used below to strip child prefixes.
		super(-1002, "pic");
		this.parentConsumer = parentConsumer;
		pic = new CT_Picture();
		pic.setTagName("pic");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addPic(pic);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String qName, Attributes attributes) throws SAXException {
		String tag = StripTagName(qName, parser.GetNameSpaceByID(-1002));
		// Every other child, such as blipFill or spPr, goes to StartUnknownTag, so whatever it
		// holds does not become part of the result.
		if ("nvPicPr".equals(tag))
			StartAndPushHandler(new PictureNonVisualHandler(this), parser, qName, attributes);
		else
			parser.StartUnknownTag();
	}

	@Override
	public void addPictureNonVisual(CT_PictureNonVisual pictureNonVisual) {
		pic.appendMember(pictureNonVisual);
	}
}
