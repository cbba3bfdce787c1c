/*
 * Photo album settings: setAttributes reads two boolean flags, bw and showCaptions, both false by
 * default, and two string choices, layout and frame, defaulting to "fitToSlide" and "frameStyle1".
 * The only child it accepts is extLst.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PhotoAlbum extends ElementRecord {
	
	/**
	 * bw
	 */
	public boolean bw = false;
	
	/**
	 * showCaptions
	 */
	public boolean showCaptions = false;
	
	/**
	 * layout
	 */
	public String layout = "fitToSlide";
	
	/**
	 * frame
	 */
	public String frame = "frameStyle1";
	

	

	public CT_ExtensionList  extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		// bw
		String tmp_bw = null;
		// Each attribute is looked up and overwrites its default only when present, so the four
		// reads are independent and their order does not matter.
		tmp_bw = attrs.getValue("bw");
		if(tmp_bw != null ){
			this.bw = Boolean.parseBoolean(tmp_bw)||"1".equals(tmp_bw);
		}
		
		// showCaptions
		String tmp_showCaptions = null;
		tmp_showCaptions = attrs.getValue("showCaptions");
		if(tmp_showCaptions != null ){
			this.showCaptions = Boolean.parseBoolean(tmp_showCaptions)||"1".equals(tmp_showCaptions);
		}
		
		// layout
		String tmp_layout = null;
		tmp_layout = attrs.getValue("layout");
		if(tmp_layout != null ){
			// Strings are stored as written, without checking them against any list of allowed
			// values.
			this.layout = new String(tmp_layout);
		}
		
		// frame
		String tmp_frame = null;
		tmp_frame = attrs.getValue("frame");
		if(tmp_frame != null ){
			this.frame = new String(tmp_frame);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
	
		throw new RuntimeException(
				"Element 'CT_PhotoAlbum' sholdn't have child element '"
						+ localName + "'!");
	}

}
