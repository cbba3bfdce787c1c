/*
 * Record for a starting transition sound that reads an optional loop flag and holds the embedded
 * audio child in snd.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_EmbeddedWAVAudioFile;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TransitionStartSoundAction extends ElementRecord {
	//Handler Members:
	public boolean loop=false;
	public CT_EmbeddedWAVAudioFile snd;
	public void setAttributes (Attributes atts) throws SAXException{
		String tmp = null;
		tmp = atts.getValue("loop");
		// If loop is absent, the field keeps false. "true" in any letter case or "1" gives true,
		// and "0" or any other text gives false.
		if(tmp!=null)
			loop = Boolean.parseBoolean(tmp) ||"1".equals(tmp);
	}	
	public ElementRecord getHandlerWithSetMember(String tagName){
		if("snd".equals(tagName)){
			snd = new CT_EmbeddedWAVAudioFile();
			return snd;
		}
		throw new RuntimeException("Element 'CT_TransitionStartSoundAction' sholdn't have child element '"+ tagName +"'!");
	}
}
