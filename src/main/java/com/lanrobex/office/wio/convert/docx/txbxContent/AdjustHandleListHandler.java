/*
 * Builds a CT_AdjustHandleList from an ahLst element. Each ahXY or ahPolar child is parsed by its
 * own pushed handler, which calls back here to append its result. The finished list goes to the
 * consumer when ahLst ends. Any other child is handed to the parser's unknown-tag handling.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_AdjustHandleList;
import com.lanrobex.office.opc.dml.CT_PolarAdjustHandle;
import com.lanrobex.office.opc.dml.CT_XYAdjustHandle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_AdjustHandleList
 * Adjust Handle List <br>
 */
public class AdjustHandleListHandler extends OOXMLFixedTagWithChildrenHandler
		implements
			XYAdjustHandleHandler.IXYAdjustHandleConsumer,
			PolarAdjustHandleHandler.IPolarAdjustHandleConsumer{
	
    /**
     * IAdjustHandleListConsumer
     */
    public interface IAdjustHandleListConsumer {
        public void addAdjustHandleList(CT_AdjustHandleList ahLst);
    }
    private IAdjustHandleListConsumer parentConsumer;
    private CT_AdjustHandleList ahLst;

    /**
     * Constructor.
     */
    public AdjustHandleListHandler(IAdjustHandleListConsumer consumer) {
        // Namespace id -1000 is also used below to strip child tag names, so children are matched
        // in the same namespace as ahLst itself.
        super(-1000, "ahLst");
        this.parentConsumer = consumer;
        this.ahLst = new CT_AdjustHandleList();
        this.ahLst.setTagName("ahLst");
    }
    
    @Override
    protected void OnTagEnd(OOXMLParser ooxmlParser) throws OOXMLException {
        super.OnTagEnd(ooxmlParser);
        // Runs after the base end handling, by which time every child callback has appended its
        // member.
        this.parentConsumer.addAdjustHandleList(this.ahLst);
    }

    @Override
    public void handleStartElement(OOXMLParser ooxmlParser, String tagName,
            Attributes attrs) throws SAXException {
        //ahXY (ah(adjustHandle) XY)
        //ahPolar (ah(adjustHandle) Polar)
        
        String clearedTag = StripTagName(tagName,
                ooxmlParser.GetNameSpaceByID(-1000));
        // Matching uses the stripped name, while the child handler still receives the original
        // prefixed tagName.
        if (("ahXY").equals(clearedTag)) {
            this.StartAndPushHandler(new XYAdjustHandleHandler(this), ooxmlParser,
                    tagName, attrs);
        }else if (("ahPolar").equals(clearedTag)) {
            this.StartAndPushHandler(new PolarAdjustHandleHandler(this), ooxmlParser,
                    tagName, attrs);
        } else {
            // No child handler is pushed here, so no callback runs and the list gets no member
            // from this child.
            ooxmlParser.StartUnknownTag();
        }
    }

	@Override
	public void addXYAdjustHandle(CT_XYAdjustHandle ahXY) {
		// Both handle kinds append to one member list, so a mixed sequence such as ahXY, ahPolar,
		// ahXY keeps that order.
		this.ahLst.appendMember(ahXY);
	}

	@Override
	public void addPolarAdjustHandle(CT_PolarAdjustHandle ahPolar) {
		this.ahLst.appendMember(ahPolar);
	}
}
