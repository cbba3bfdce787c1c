/*
 * Reads the DocumentContainer's font collection from a resource container in two ways:
 * getFontFromDocument maps each entry's position to FontProperties holding typeface, charset and
 * family, and getEmbedFontFromDocument maps typeface names to EmbedFontResource objects carrying
 * whichever regular, bold, italic and bold-italic data exist. Both share getFontCollection for the
 * record lookup and createFontProperties for the property set. Each call walks the records afresh;
 * the only state held is the context passed to the constructor.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.PersistResourceEntity;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.DocumentContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.FontEmbedDataBlob;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.FontCollectionContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.FontCollectionEntry;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.FontEntityAtom;
import com.lanrobex.office.powerpoint.model.objects.EmbedFontResource;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.StringProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the document's font collection: the fonts that character runs name by index, and the
 * fonts embedded in the file.
 */
public class FontConvertor {
	private PPTContext m_pptContext;

	public FontConvertor(PPTContext pptContext) {
		m_pptContext = pptContext;
	}

	/** The fonts of the collection by their index; empty when the document has none. */
	public Map<Integer, FontProperties> getFontFromDocument(ResourceEntityContainer res) {
		Map<Integer, FontProperties> fontMap = new HashMap<Integer, FontProperties>();
		FontCollectionContainer fonts = getFontCollection(res);
		// An empty map is returned both when no collection exists and when it has no entry array,
		// so callers never get null.
		if (fonts == null || fonts.getFontCollectionEntrySet() == null) {
			return fontMap;
		}
		FontCollectionEntry[] entries = fonts.getFontCollectionEntrySet();
		for (int i = 0; i != entries.length; i++) {
			FontEntityAtom atom = entries[i].getFontEntityAtom();
			// An entry without a FontEntityAtom leaves a gap at its index instead of shifting
			// later fonts down, so entry 3 stays key 3 even when entry 2 is skipped.
			if (atom != null) {
				// runs refer to a font by its position in the collection
				fontMap.put(Integer.valueOf(i), createFontProperties(atom));
			}
		}
		return fontMap;
	}

	/** The embedded fonts by typeface name; empty when none is embedded. */
	public Map<String, EmbedFontResource> getEmbedFontFromDocument(ResourceEntityContainer res) {
		Map<String, EmbedFontResource> embedMap = new HashMap<String, EmbedFontResource>();
		FontCollectionContainer fonts = getFontCollection(res);
		if (fonts == null || fonts.getFontCollectionEntrySet() == null) {
			return embedMap;
		}
		for (FontCollectionEntry entry : fonts.getFontCollectionEntrySet()) {
			FontEntityAtom atom = entry.getFontEntityAtom();
			// Only entries with both an atom and at least one embed data record produce a
			// resource; each style's data is then copied only when that style's blob exists.
			if (atom == null || entry.getFontEmbedDatas() == null || entry.getFontEmbedDatas().length == 0) {
				continue;
			}
			EmbedFontResource font = new EmbedFontResource(m_pptContext, createFontProperties(atom));
			FontEmbedDataBlob blob = entry.getPlainFontEmbedData();
			if (blob != null) {
				font.setRegularFontData(blob.getEmbedData());
			}
			blob = entry.getBoldFontEmbedData();
			if (blob != null) {
				font.setBoldFontData(blob.getEmbedData());
			}
			blob = entry.getItalicFontEmbedData();
			if (blob != null) {
				font.setItalicFontData(blob.getEmbedData());
			}
			blob = entry.getBoldAndItalicFontEmbedData();
			if (blob != null) {
				font.setBoldItalicFontData(blob.getEmbedData());
			}
			// Keyed by typeface name, so a later entry with the same name replaces the earlier
			// one.
			embedMap.put(atom.getFontNameString(), font);
		}
		return embedMap;
	}

	private FontProperties createFontProperties(FontEntityAtom atom) {
		FontProperties fp = new FontProperties();
		fp.setProperty(FontProperties.TypefaceTypeface, StringProperty.create(atom.getFontNameString()));
		// The charset is masked to its low byte, so a signed value of -2 is stored as 254.
		fp.setProperty(FontProperties.Charset, IntProperty.create(atom.getCharSet() & 0xFF));
		fp.setProperty(FontProperties.Family, IntProperty.create(atom.getFamily()));
		return fp;
	}

	private FontCollectionContainer getFontCollection(ResourceEntityContainer res) {
		ResourcePath path = new ResourcePath("/", "DocumentContainer");
		// A null container is accepted here and gives null, which both public methods turn into an
		// empty map.
		if (res == null || !res.contain(path)) {
			return null;
		}
		// The cast assumes the entity stored at this path is a PersistResourceEntity.
		Record r = ((PersistResourceEntity) res.get(path)).getResource();
		// A record of another type, or one without text info, also yields null.
		if (r instanceof DocumentContainer && ((DocumentContainer) r).getDocumentTextInfoContainer() != null) {
			return ((DocumentContainer) r).getDocumentTextInfoContainer().getFontCollectionContainer();
		}
		return null;
	}
}
