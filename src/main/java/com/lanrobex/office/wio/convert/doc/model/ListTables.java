package com.lanrobex.office.wio.convert.doc.model;

import android.util.SparseIntArray;

import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The lists of a .doc: the list definitions (PlfLst: LSTF records, then the levels of each) and
 * the list instances paragraphs refer to (PlfLfo: LFO records, then their level overrides). In
 * the document model a definition is an abstract list and an instance a list whose property 800
 * names it.
 */
public class ListTables {

	private final ArrayList<ListData> _lists = new ArrayList<ListData>();
	private final ArrayList<ListFormatOverride> _overrides = new ArrayList<ListFormatOverride>();
	/** Document list id of each written instance, in order (its index + 1 is the .doc ilfo). */
	private final ArrayList<Integer> _docListIds = new ArrayList<Integer>();

	public ListTables(OLEStream table, int lstOffset, int lfoOffset) throws IOException {
		table.seek(OLEOutputStream2.SeekType.begin, lstOffset);
		int cLst = table.getUShort();
		for (int i = 0; i < cLst; i++) {
			_lists.add(new ListData(table));
		}
		for (ListData list : _lists) {
			for (int j = 0; j < list.numLevels(); j++) {
				list.setLevel(j, new ListLevel(table));
			}
		}
		table.seek(OLEOutputStream2.SeekType.begin, lfoOffset);
		int lfoMac = table.getInt();
		for (int i = 0; i < lfoMac; i++) {
			_overrides.add(new ListFormatOverride(table));
		}
		for (ListFormatOverride lfo : _overrides) {
			// LFOData: a CP, then the level overrides
			table.getInt();
			for (int j = 0; j < lfo.numOverrides(); j++) {
				ListFormatOverrideLevel level = new ListFormatOverrideLevel(table);
				lfo.setOverride(j, level);
			}
		}
	}

	/**
	 * The tables of a document to be written.
	 */
	public ListTables(IWordDocument document, SparseIntArray stylesMap) {
		int count = document.getListCount();
		for (int i = 0; i < count; i++) {
			ElementProperties props = document.getListProperties(i);
			if (props == null)
				continue;
			if (props.getProperty(800) == null) {
				_lists.add(new ListData(i, props, stylesMap, document.getStyles()));
			} else {
				_overrides.add(new ListFormatOverride(props, stylesMap, document.getStyles()));
				_docListIds.add(i);
			}
		}
	}

	/**
	 * Adds the definitions to the document as abstract lists and the instances as lists.
	 */
	public void importLists(IDocDocument doc) throws IOException {
		for (ListData list : _lists) {
			ListProperties props = new ListProperties();
			props.setProperty(801, IntProperty.create(list.isSingleLevel() ? 0 : 1));
			ListLevel[] levels = list.getLevels();
			for (int j = 0; j < levels.length; j++) {
				if (levels[j] != null) {
					LvlProperties lvl = levels[j].getLvlProperties(doc);
					int istd = list.getLevelStyle(j);
					if (istd != 4095)
						lvl.setProperty(904, IntProperty.create(doc.getStyleID(istd)));
					props.setProperty(ListProperties.Lvl[j], new LvlDefinitionProperty(lvl));
				}
			}
			doc.addAbstractList(props, list.getLsid());
		}
		for (int i = 0; i < _overrides.size(); i++) {
			ListFormatOverride lfo = _overrides.get(i);
			ListProperties props = new ListProperties();
			props.setProperty(800, IntProperty.create(doc.getAbstractListID(lfo.getLsid())));
			for (int j = 0; j < lfo.numOverrides(); j++) {
				ListFormatOverrideLevel level = lfo.getOverrideLevel(j);
				if (level != null && level.isFormatting()) {
					LvlProperties lvl = level.getLvlProperties(doc);
					if (lvl != null)
						props.setProperty(ListProperties.Lvl[level.getLevelNum()], new LvlDefinitionProperty(lvl));
				}
			}
			doc.addList(props, i);
		}
	}

	/**
	 * Paragraph styles linked to a list level get that list and level.
	 */
	public void updateParagraphStyles(IDocDocument doc) {
		for (ListData list : _lists) {
			int ilfo = -1;
			for (int i = 0; i < _overrides.size() && ilfo == -1; i++) {
				if (_overrides.get(i).getLsid() == list.getLsid())
					ilfo = i + 1;
			}
			if (ilfo == -1)
				continue;
			for (int j = 0; j < list.numLevels(); j++) {
				int istd = list.getLevelStyle(j);
				if (istd == 4095)
					continue;
				Style style = doc.getLoader().getWordDocument().getStyles().getStyle(doc.getStyleID(istd));
				if (style instanceof ParagraphStyle) {
					ParagraphStyle ps = (ParagraphStyle) style;
					ElementProperties pp = ps.getParagraphProps();
					ParagraphProperties props = new ParagraphProperties();
					if (pp != null)
						pp.copyPropertiesTo(props);
					props.setProperty(ParagraphProperties.ListId, IntProperty.create(doc.getListID(ilfo)));
					props.setProperty(ParagraphProperties.ListLevel, IntProperty.create(j));
					ps.setParagraphProps(props);
				}
			}
		}
	}

	public int numLists() {
		return _lists.size();
	}

	/**
	 * The .doc list instance number (ilfo) of a document list; 0 for none.
	 */
	public int getDocListID(int listId) {
		return _docListIds.indexOf(listId) + 1;
	}

	public int writeLst(OLEOutputStream2 stream) throws IOException {
		stream.putShort((short) _lists.size());
		int size = 2;
		for (ListData list : _lists) {
			size += list.write(stream);
		}
		for (ListData list : _lists) {
			ListLevel[] levels = list.getLevels();
			for (int j = 0; j < list.numLevels(); j++) {
				size += levels[j].write(stream);
			}
		}
		return size;
	}

	public int writeOverrides(OLEOutputStream2 stream) throws IOException {
		stream.putInt(_overrides.size());
		int size = 4;
		for (ListFormatOverride lfo : _overrides) {
			size += lfo.write(stream);
		}
		for (ListFormatOverride lfo : _overrides) {
			stream.putInt(0);
			size += 4 + lfo.writeLvls(stream);
		}
		return size;
	}

	/**
	 * SttbListNames: an extended string table of empty names, one per list definition.
	 */
	public int writeListNames(OLEOutputStream2 stream) throws IOException {
		stream.putShort((short) 0xFFFF);
		stream.putShort((short) _lists.size());
		stream.putShort((short) 0);
		for (int i = 0; i < _lists.size(); i++) {
			stream.putShort((short) 0);
		}
		return 6 + 2 * _lists.size();
	}

	List<ListData> getLists() {
		return _lists;
	}
}
