/*
 * Pairs a font atom with the records that followed it in its container, and looks up
 * FontEmbedDataBlob records among those by instance number. Each lookup is a linear scan that
 * returns the first matching blob, or null when none matches.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.FontEmbedDataBlob;

/**
 * FontCollectionEntry.
 */
public class FontCollectionEntry {
	private FontEntityAtom m_fontEntityAtom;
	/**
	 * Records are kept as given, of any type; only the lookups filter for FontEmbedDataBlob.
	 */
	private Record[] m_fontEmbedDatas;
	
	public FontCollectionEntry(FontEntityAtom fontEntityAtom,
			Record[] fontEmbedDatas) {
		super();
		m_fontEntityAtom = fontEntityAtom;
		m_fontEmbedDatas = fontEmbedDatas;
	}

	public FontEntityAtom getFontEntityAtom() {
		return m_fontEntityAtom;
	}

	public void setFontEntityAtom(FontEntityAtom fontEntityAtom) {
		this.m_fontEntityAtom = fontEntityAtom;
	}

	public Record[] getFontEmbedDatas() {
		return m_fontEmbedDatas;
	}

	public void setFontEmbedDatas(Record[] fontEmbedDatas) {
		this.m_fontEmbedDatas = fontEmbedDatas;
	}
	
	public FontEmbedDataBlob getPlainFontEmbedData(){
		for(int i = 0; i != m_fontEmbedDatas.length; i++){
			// Instance 0 selects this blob; the three getters below follow the same scan with
			// instances 1, 2 and 3.
			if(m_fontEmbedDatas[i] instanceof FontEmbedDataBlob && m_fontEmbedDatas[i].getInstance() == 0){
				return (FontEmbedDataBlob)m_fontEmbedDatas[i];
			}
		}
		// Null is also returned when the array is empty, e.g. for a font atom followed directly by
		// another.
		return null;
	}
	
	public FontEmbedDataBlob getBoldFontEmbedData(){
		for(int i = 0; i != m_fontEmbedDatas.length; i++){
			if(m_fontEmbedDatas[i] instanceof FontEmbedDataBlob && 1 == m_fontEmbedDatas[i].getInstance()){
				return (FontEmbedDataBlob)m_fontEmbedDatas[i];
			}
		}
		return null;
	}
	
	public FontEmbedDataBlob getItalicFontEmbedData(){
		for(int i = 0; i != m_fontEmbedDatas.length; i++){
			if(m_fontEmbedDatas[i] instanceof FontEmbedDataBlob && 2 == m_fontEmbedDatas[i].getInstance()){
				return (FontEmbedDataBlob)m_fontEmbedDatas[i];
			}
		}
		return null;
	}
	
	public FontEmbedDataBlob getBoldAndItalicFontEmbedData(){
		for(int i = 0; i != m_fontEmbedDatas.length; i++){
			if(m_fontEmbedDatas[i] instanceof FontEmbedDataBlob && 3 == m_fontEmbedDatas[i].getInstance()){
				return (FontEmbedDataBlob)m_fontEmbedDatas[i];
			}
		}
		return null;
	}
	
}
