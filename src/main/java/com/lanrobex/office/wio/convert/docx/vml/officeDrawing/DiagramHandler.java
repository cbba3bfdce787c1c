/*
 * Builds a CT_Diagram from a diagram element, turning its numeric attributes into BigInteger
 * values, and delivers it to the parent once the element closes. StartParsingTag copies the
 * attributes. handleStartElement pushes a RelationTableHandler for each relationtable child, which
 * appends its result through addRelationTable. OnTagEnd then passes the finished diagram, children
 * included, to the IDiagramConsumer.
 */
package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.office.CT_Diagram;
import com.lanrobex.office.opc.vml.office.CT_RelationTable;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DiagramHandler extends OOXMLFixedTagWithChildrenHandler implements RelationTableHandler.IRelationTableConsumer {
	protected IDiagramConsumer parentConsumer;
	public CT_Diagram diagram;
    public interface IDiagramConsumer
    {
    	void addDiagram(CT_Diagram diagram);
    };
    public DiagramHandler(IDiagramConsumer parentConsumer) 
    {
        super(-6, "diagram");
        if (parentConsumer != null)
            this.parentConsumer = parentConsumer;
        	this.diagram = new CT_Diagram();
        	this.diagram.setTagName("diagram");
    }

    @Override
    protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
        // Handing the diagram over at tag end, not at start, is what lets relation tables parsed
        // in between appear on the diagram the consumer receives.
        super.OnTagEnd(parser);

		this.parentConsumer.addDiagram(this.diagram);
    }

    @Override
    public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(name, attributes, parser);
        String value = null;
        String pref = null;
        pref = parser.GetNameSpaceByID(-5).getPrefix();
        value = attributes.getValue("autoformat");
        if (value != null)
            this.diagram.autoformat = value;

        value = attributes.getValue("autolayout");
        if (value != null)
            this.diagram.autolayout = value;

        value = attributes.getValue("constrainbounds");
        if (value != null)
            this.diagram.constrainbounds = value;

        // The five dgm values are parsed with Long.parseLong and wrapped in BigInteger, so each
        // must be a plain decimal integer within long range. For example "120" becomes 120, while
        // "1.5", "" or a number above Long.MAX_VALUE throws NumberFormatException out of this
        // method.
        value = attributes.getValue("dgmbasetextscale");
        if (value != null)
            this.diagram.dgmbasetextscale = BigInteger.valueOf(Long.parseLong(value));

        value = attributes.getValue("dgmfontsize");
        if (value != null)
            this.diagram.dgmfontsize = BigInteger.valueOf(Long.parseLong(value));

        value = attributes.getValue("dgmscalex");
        if (value != null)
            this.diagram.dgmscalex = BigInteger.valueOf(Long.parseLong(value));

        value = attributes.getValue("dgmscaley");
        if (value != null)
            this.diagram.dgmscaley = BigInteger.valueOf(Long.parseLong(value));

        value = attributes.getValue("dgmstyle");
        if (value != null)
            this.diagram.dgmstyle = BigInteger.valueOf(Long.parseLong(value));

        // ext is the only prefixed key and uses namespace ID -5; autoformat, autolayout,
        // constrainbounds and reverse stay as plain strings.
        value = attributes.getValue(pref + "ext");
        if (value != null)
            this.diagram.ext = value;

        value = attributes.getValue("reverse");
        if (value != null)
            this.diagram.reverse = value;

    }

    @Override
    public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
    	// Child names are stripped against namespace ID -6. Anything other than relationtable goes
    	// to StartUnknownTag.
    	String tagName = StripTagName(name, parser.GetNameSpaceByID(-6));

        if (tagName.compareTo("relationtable") == 0) {
            StartAndPushHandler(new RelationTableHandler(this), parser, name, attributes);
        } else {
            parser.StartUnknownTag();
        }
    }

	@Override
	public void addRelationTable(CT_RelationTable relationTable) {
		// Each relation table is appended, so several relationtable children build up in the order
		// they are delivered.
		this.diagram.appendMember(relationTable);
	}

}
