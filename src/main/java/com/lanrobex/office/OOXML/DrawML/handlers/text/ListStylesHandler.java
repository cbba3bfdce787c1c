/*
 * Parses a list-styles container whose children are a default paragraph-properties element and
 * nine level elements. Each child goes to its own paragraph-properties handler. StartParsingTag
 * records the container's stripped name in _currentTag before delegating. The inner consumers read
 * that field when reporting, so every result reaches the builder tagged with the container name
 * and a fixed level. Theme and placeholder queries pass straight through to the builder.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.text;

import com.lanrobex.office.OOXML.DrawML.IThemeGetter;
import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

import org.xml.sax.Attributes;

public class ListStylesHandler extends OOXMLSequenceHandler {

	public interface IListStylesPropertiesConsumer extends IThemeGetter {
		void setParagraphPropertiesForLevel(String tagName, int level, ParagraphProperties props);
		ParagraphProperties getDefaultForLevel(String tagName, int level);
		/**
		 * Returns <code>true</code> if the handler is used for a shape that is a placeholder,
		 * such as title, subtitle, etc...
		 */
		boolean isPlaceholderShape();
	}

	/**
	 * Bridges one level's paragraph-properties handler to the builder, adding the current
	 * container name and the level fixed at construction to each call.
	 */
	class ParPropsConsumer implements TextParagraphPropertiesHandler.IParagraphPropertiesConsumer {
		int _level;
		
		public ParPropsConsumer(int level) {
			super();
			_level = level;
		}

		@Override
		public void consumePpr(ParagraphProperties ppr) {
			_builder.setParagraphPropertiesForLevel(_currentTag, _level, ppr);
		}

		@Override
		public ParagraphProperties getDefaultForLevel(int lvl) {
			// The lvl argument is ignored; the level given at construction is used instead.
			return _builder.getDefaultForLevel(_currentTag, _level);
		}

		@Override
		public boolean isPlaceholderShape() {
			return _builder.isPlaceholderShape();
		}

		@Override
		public DrawMLTheme getTheme() {
			return _builder.getTheme();
		}
		
	}

	IListStylesPropertiesConsumer _builder;

	String _currentTag;

	public ListStylesHandler(IListStylesPropertiesConsumer builder) {
		super(null);
		_builder = builder;
		// There are ten descriptors. defPPr and lvl1pPr both map to level 0, and each lvlNpPr maps
		// to level N-1, so lvl9pPr is level 8.
		OOXMLSequenceDescriptor[] desc = new OOXMLSequenceDescriptor[10];
		desc[0] = new DMLSequenceDescriptor("defPPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(0)));
		desc[1] = new DMLSequenceDescriptor("lvl1pPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(0)));
		desc[2] = new DMLSequenceDescriptor("lvl2pPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(1)));
		desc[3] = new DMLSequenceDescriptor("lvl3pPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(2)));
		desc[4] = new DMLSequenceDescriptor("lvl4pPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(3)));
		desc[5] = new DMLSequenceDescriptor("lvl5pPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(4)));
		desc[6] = new DMLSequenceDescriptor("lvl6pPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(5)));
		desc[7] = new DMLSequenceDescriptor("lvl7pPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(6)));
		desc[8] = new DMLSequenceDescriptor("lvl8pPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(7)));
		desc[9] = new DMLSequenceDescriptor("lvl9pPr", new TextParagraphPropertiesHandler(
				new ParPropsConsumer(8)));
		_sequenceDescription = desc;
	}
	
	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		// This is stored before delegating, so the child handlers that run later report results
		// under this container's name.
		_currentTag = StripTagName(name, parser);
		super.StartParsingTag(name, attributes, parser);
	}
	

}
