/*
 * Collects the path children of a pathLst element into one CT_Path2DList. A Path2DHandler is
 * pushed for each path child and hands its finished CT_Path2D back through addPath2D, which
 * appends it in the order reported. The list reaches the parent consumer only once the pathLst tag
 * ends.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_Path2D;
import com.lanrobex.office.opc.dml.CT_Path2DList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Path2DListHandler extends OOXMLFixedTagWithChildrenHandler
implements Path2DHandler.IPath2DConsumer

{


	public interface  IPath2DListConsumer {
		void addPath2DList(CT_Path2DList path2DList);
	};

	private IPath2DListConsumer parentConsumer;

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		// super.OnTagEnd runs first, and the list is handed over only at the close of pathLst.
		// Nested path elements close before their parent, so the parent consumer sees every path
		// already appended.
		parentConsumer.addPath2DList(this.pathLst);
	}

	private CT_Path2DList pathLst;

	public Path2DListHandler(IPath2DListConsumer consumer)
	{
		super(-1000, "pathLst");

		this.parentConsumer = consumer;

		pathLst = new CT_Path2DList();
		pathLst.setTagName("pathLst");
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String elementName,
			Attributes atts) throws SAXException {

		String tagName = StripTagName(elementName, parser.GetNameSpaceByID(-1000));
		if ("path".equals(tagName)) {
			this.StartAndPushHandler(new Path2DHandler(this), parser, elementName, atts);
			return;

		}

		parser.StartUnknownTag();
		return;

	}


	@Override
	public void addPath2D(CT_Path2D path) {
		pathLst.appendMember(path);
	}

}
