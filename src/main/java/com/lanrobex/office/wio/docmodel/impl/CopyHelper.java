/*
 * Copies a character range of a TextDocument, with its formatting, into a clipboard WordDocument.
 * Text is appended, then span, paragraph, section, table and field elements are rebased to start
 * at 0. Each cloned property set goes through updateUsedElements, which flags referenced fonts,
 * styles, lists and images in per-id arrays. After the copy, those flags decide what the clipboard
 * receives while keeping source ids valid. The fields are shared by the helpers, so an instance
 * handles one copy at a time.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTreeIterator;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

import com.google.common.base.Throwables;

public class CopyHelper {

	/**
	 * These are set at the start of copy and read by the helpers, so they are valid only during a
	 * call.
	 */
	private WordDocument _sourceDoc;
	private TextDocument _sourceText;
	private WordDocument _clipboardDocument;

	/**
	 * Each flag array is indexed by source ids and sized from the source counts per call. Flagging
	 * an id at or beyond that count throws ArrayIndexOutOfBoundsException.
	 */
	Styles _sourceStyles;
	boolean[] _usedFonts;
	boolean[] _usedStyles;
	boolean[] _usedLists;
	boolean[] _usedImages;

	/**
	 * Here copyPara decides whether the paragraph element sitting exactly at end is also copied,
	 * one past the copied text.
	 */
	public void copy(int start, int end, TextDocument source, WordDocument clipboardDocument, boolean copyPara) {
		TextDocument maintext = (TextDocument) clipboardDocument.getMainText();
		_sourceText = source;
		_sourceDoc = source.getWordDocument();
		_clipboardDocument = clipboardDocument;
		int docVersion = clipboardDocument.documentVersion;
		clipboardDocument.docUid = _sourceDoc.docUid;
		_sourceStyles = _sourceDoc.getStyles();
		_usedFonts = new boolean[_sourceDoc.getFontList().getSize()];
		_usedStyles = new boolean[_sourceStyles.getStylesCount()];
		_usedLists = new boolean[_sourceDoc.getListDefinitions().size()];
		_usedImages = new boolean[_sourceDoc.getImagesCount()];

		// Positions below are rebased by subtracting start, so the clipboard main text is expected
		// to be empty beforehand.
		final CharSequence chars = source.text.getText(start, end - start);
		maintext.text.appendText(chars);

		// Spans pass copyLast true, so the first element at or past end still lands on the copy's
		// last character. Sections pass false.
		copyProperties(source.spans, maintext.spans, start, end, docVersion, true);
		copyParagraphProperties(source.paragraphs, maintext.paragraphs, start, end, docVersion, copyPara);
		copyProperties(source.sections, maintext.sections, start, end, docVersion, false);
		copyTableProperties(source.tables, maintext.tables, start, end);
		copyRanges(source.fields, maintext.fields, start, end);

		// Fonts and styles are built only after all element copying, because that copying fills
		// the used flags.
		clipboardDocument.setFonts(new FontList(_sourceDoc.getFontList(), _usedFonts));
		clipboardDocument.setStyles(new Styles(_sourceStyles, _usedStyles));

		// Unused list definitions are nulled rather than removed, so copied list ids still index
		// the same slots.
		List<ElementProperties> listdefinitions = _sourceDoc.cloneListDefinitions();
		for (int i = 0; i < _usedLists.length; i++) {
			if (!_usedLists[i]) {
				listdefinitions.set(i, null);
			}
		}
		clipboardDocument.setListDefinitions(listdefinitions);
		// An unused image becomes a null insert, keeping clipboard indices equal to source ones.
		// For example, with only image 1 of 0..2 used, the clipboard gets null, a copy, null.
		for (int i = 0; i < _usedImages.length; i++) {
			if (!_usedImages[i]) {
				clipboardDocument.insertImage(null);
			} else {
				copyImage(_sourceDoc.getImage(i), clipboardDocument);
				_sourceDoc.releaseImage(i);
			}
		}

		_sourceDoc = null;
		_sourceText = null;
		_clipboardDocument = null;
	}

	/**
	 * Same as the five-argument copy, except paragraphs use copyProperties with copyLast false.
	 */
	public void copy(int start, int end, TextDocument source, WordDocument clipboardDocument) {
		TextDocument maintext = (TextDocument) clipboardDocument.getMainText();
		_sourceText = source;
		_sourceDoc = source.getWordDocument();
		_clipboardDocument = clipboardDocument;
		int docVersion = clipboardDocument.documentVersion;
		clipboardDocument.docUid = _sourceDoc.docUid;
		_sourceStyles = _sourceDoc.getStyles();
		_usedFonts = new boolean[_sourceDoc.getFontList().getSize()];
		_usedStyles = new boolean[_sourceStyles.getStylesCount()];
		_usedLists = new boolean[_sourceDoc.getListDefinitions().size()];
		_usedImages = new boolean[_sourceDoc.getImagesCount()];

		final CharSequence chars = source.text.getText(start, end - start);
		maintext.text.appendText(chars);

		copyProperties(source.spans, maintext.spans, start, end, docVersion, true);
		copyProperties(source.paragraphs, maintext.paragraphs, start, end, docVersion, false);
		copyProperties(source.sections, maintext.sections, start, end, docVersion, false);
		copyTableProperties(source.tables, maintext.tables, start, end);
		copyRanges(source.fields, maintext.fields, start, end);

		clipboardDocument.setFonts(new FontList(_sourceDoc.getFontList(), _usedFonts));
		clipboardDocument.setStyles(new Styles(_sourceStyles, _usedStyles));

		List<ElementProperties> listdefinitions = _sourceDoc.cloneListDefinitions();
		for (int i = 0; i < _usedLists.length; i++) {
			if (!_usedLists[i]) {
				listdefinitions.set(i, null);
			}
		}
		clipboardDocument.setListDefinitions(listdefinitions);
		for (int i = 0; i < _usedImages.length; i++) {
			if (!_usedImages[i]) {
				clipboardDocument.insertImage(null);
			} else {
				copyImage(_sourceDoc.getImage(i), clipboardDocument);
				_sourceDoc.releaseImage(i);
			}
		}

		_sourceDoc = null;
		_sourceText = null;
		_clipboardDocument = null;
	}

	/**
	 * Each element before end is placed at its position minus start. The loop ends only when the
	 * iterator reports a position at or past end. With copyLast, that element goes to end - start
	 * - 1 unless the previous one sat at end - 1. For example, start 10, end 20 and elements at 12
	 * and 25 land at 2 and 9.
	 */
	private void copyProperties(IElementsTree<PropertiesHolder> fromTree, IElementsTree<PropertiesHolder> toTree, int start, int end, int docVersion, boolean copyLast) {
		IElementsTreeIterator<PropertiesHolder> it = fromTree.getIterator(start);
		int nextElementPos = -1;
		int lastAddedPos = -1;

		while (true) {
			nextElementPos = it.getNextElementPosition();

			if (nextElementPos >= end) {
				if (copyLast && lastAddedPos < end - 1) {
					final ElementProperties holder = it.next();
					ElementProperties propsCopy = holder.clone();
					updateUsedElements(propsCopy);
					final PropertiesHolder clipProps = new PropertiesHolder(propsCopy, docVersion);
					toTree.setElementAtPosition(clipProps, end - start - 1);
				}
				break;
			}
			// The element is cloned before scanning and wrapping, so the clipboard holds its own
			// ElementProperties object.
			final ElementProperties holder = it.next();
			ElementProperties propsCopy = holder.clone();
			updateUsedElements(propsCopy);
			final PropertiesHolder clipPropsHolder = new PropertiesHolder(propsCopy, docVersion);
			toTree.setElementAtPosition(clipPropsHolder, nextElementPos - start);
			lastAddedPos = nextElementPos;
		}
	}

	/**
	 * The element past the range is copied only when copyPara is set and it sits exactly at
	 * endPos. It is then placed at endPos - startPos; for example, startPos 0 and endPos 5 put it
	 * at 5. The loop also stops when the iterator runs out.
	 */
	private void copyParagraphProperties(IElementsTree fromTree, IElementsTree toTree, int startPos, int endPos,
			int docVersion, boolean copyPara) {
		IElementsTreeIterator it = fromTree.getIterator(startPos);
		int nextParaPosition = -1;
		ElementProperties copy = null;
		while (true) {
			nextParaPosition = it.getNextElementPosition();
			if (nextParaPosition >= endPos) {
				if (nextParaPosition == endPos && copyPara) {
					final ElementProperties holder = ((ElementProperties) it.next()).clone();
					updateUsedElements(holder);
					toTree.setElementAtPosition(new PropertiesHolder(holder, docVersion), endPos - startPos);
				}
				break;
			}
			copy = ((ElementProperties) it.next()).clone();
			updateUsedElements(copy);
			final PropertiesHolder getParaProps = new PropertiesHolder(copy, docVersion);
			toTree.setElementAtPosition(getParaProps, nextParaPosition - startPos);
			if (!it.hasNext())
				break;
		}
	}

	private <T extends ElementProperties> void copyRanges(RangesTree<T> srcRanges, RangesTree<T> dstRanges, int start,
			int end) {
		dstRanges.addFrom(srcRanges, start, end, 0);
	}

	/**
	 * Copies table holders up to and including position end, rebased by start. They are not cloned
	 * and not scanned for used ids.
	 */
	private void copyTableProperties(IElementsTree<TablePropertiesHolder> fromTree,
			IElementsTree<TablePropertiesHolder> toTree, int start, int end) {
		IElementsTreeIterator<TablePropertiesHolder> it = fromTree.getIterator(start);
		TablePropertiesHolder props = null;

		int lastPropsPosition = -1;

		while (it.hasNext()) {
			int nextElementPos = it.getNextElementPosition();
			if (nextElementPos >= end + 1) {
				break;
			}
			props = it.next();
			lastPropsPosition = nextElementPos - start;
			toTree.setElementAtPosition(props, lastPropsPosition);
		}
		// If the last holder does not end its table, a clone takes the table properties at end for
		// that table level. It also takes row properties there if it has none, then replaces the
		// holder.
		if (props != null && !props.isElementEnd(ElementPropertiesType.tableProperties)) {
			props = props.clone();
			int level = _sourceText.getTableLevel(end);
			props._tableProperties = _sourceText.getLevelPropertiesAt(end, level, ElementPropertiesType.tableProperties);
			if (props._rowProperties == null) {
				props._rowProperties = _sourceText.getLevelPropertiesAt(end, level,
						ElementPropertiesType.tableRowProperties);
			}
			toTree.setElementAtPosition(props, lastPropsPosition);
		}
	}

	public static int copyImage(ImageSource imgSrc, WordDocument dstDocument) {
		return dstDocument.insertImage(copyImageSource(imgSrc, dstDocument, dstDocument.getWorkDir()));
	}

	public static ImageFile copyImageSource(ImageSource imgSrc, IWordDocument dstDocument, TempFilesPackage wordDir) {
		final byte[] buff = new byte[8 * 1024];
		// The temp name uses the destination's current image count; for example, 3 images give
		// "image3".
		String tmpFileName = "image" + dstDocument.getImagesCount();
		InputStream is = null;
		RandomAccessFile raf = null;
		try {
			is = imgSrc.getStream();
			// A source without a stream falls back to default.png, resolved relative to this
			// class.
			if (is == null) {
				is = CopyHelper.class.getResourceAsStream("default.png");
			}
			raf = wordDir.createTempFile(tmpFileName);
			int r = -1;
			while ((r = is.read(buff)) != -1) {
				raf.write(buff, 0, r);
			}


			return new ImageFile(wordDir.getFile(tmpFileName), imgSrc.getMimeType());
		} catch (IOException e) {
			// IOException is rethrown unchecked. Both streams are still closed in finally, and
			// close failures are ignored.
			throw Throwables.propagate(e);
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					// do nothing.
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// do nothing.
				}
			}
		}
	}

	/**
	 * Reads ids from fixed property keys, where -1 means absent: key 0 as a style, 209 as a list,
	 * 100 to 103 as fonts and 121 as an image.
	 */
	private void updateUsedElements(ElementProperties propsCopy) {
		if (propsCopy != null) {
			int styleId = propsCopy.getIntProperty(0, -1);
			if (styleId != -1) {
				updateUsedStyle(styleId);
			}

			int listId = propsCopy.getIntProperty(209, -1);
			if (listId != -1) {
				updateUsedList(listId);
			}

			int fontId = propsCopy.getIntProperty(100, -1);
			if (fontId != -1) {
				updateUsedFont(fontId);
			}
			fontId = propsCopy.getIntProperty(101, -1);
			if (fontId != -1) {
				updateUsedFont(fontId);
			}
			fontId = propsCopy.getIntProperty(102, -1);
			if (fontId != -1) {
				updateUsedFont(fontId);
			}
			fontId = propsCopy.getIntProperty(103, -1);
			if (fontId != -1) {
				updateUsedFont(fontId);
			}

			int imageId = propsCopy.getIntProperty(121, -1);
			if (imageId != -1) {
				updateUsedImage(imageId);
			}
		}
	}

	/**
	 * The flag is set before following references, so cycles through base, link or next styles
	 * terminate. A span style also pulls in its span properties, and a paragraph style its
	 * paragraph properties.
	 */
	private void updateUsedStyle(int styleId) {
		if (_usedStyles[styleId]) {
			return;
		}
		_usedStyles[styleId] = true;

		Style style = _sourceStyles.getStyle(styleId);

		int baseID = style.getBaseID();
		if (baseID != -1) {
			updateUsedStyle(baseID);
		}
		if (style instanceof SpanStyle) {
			SpanStyle spanstyle = (SpanStyle) style;
			updateUsedElements(spanstyle.getSpanProps());
			int linkID = spanstyle.getLinkID();
			if (linkID != -1) {
				updateUsedStyle(linkID);
			}
		}
		if (style instanceof ParagraphStyle) {
			ParagraphStyle paragraphstyle = (ParagraphStyle) style;
			updateUsedElements(paragraphstyle.getParagraphProps());
			int nextID = paragraphstyle.getNextID();
			if (nextID != -1) {
				updateUsedStyle(nextID);
			}
		}
	}

	/**
	 * Follows key 800 to another list, keys 802 and 803 as styles, and each level under
	 * ListProperties.Lvl. Flagging first stops mutual references from looping.
	 */
	private void updateUsedList(int listId) {
		if (_usedLists[listId])
			return;
		_usedLists[listId] = true;
		ElementProperties listProps = _sourceDoc.getListDefinitions().get(listId);

		int absListId = listProps.getIntProperty(800, -1);
		if (absListId != -1) {
			updateUsedList(absListId);
		}

		absListId = listProps.getIntProperty(802, -1);
		if (absListId != -1) {
			updateUsedStyle(absListId);
		}
		absListId = listProps.getIntProperty(803, -1);
		if (absListId != -1) {
			updateUsedStyle(absListId);
		}
		for (int i = 0; i < ListProperties.Lvl.length; i++) {
			LvlDefinitionProperty lvlDefinition = (LvlDefinitionProperty) listProps.getProperty(ListProperties.Lvl[i]);
			if (lvlDefinition != null) {
				updateUsedLvl(lvlDefinition.getProperties());
			}
		}
	}

	/**
	 * A level adds the style at key 904. The containers at keys 909 and 910 are scanned like any
	 * copied element.
	 */
	private void updateUsedLvl(ElementProperties lvlProps) {
		int styleId = lvlProps.getIntProperty(904, -1);
		if (styleId != -1) {
			updateUsedStyle(styleId);
		}
		ContainerProperty container = (ContainerProperty) lvlProps.getProperty(909);
		if (container != null) {
			updateUsedElements(container.getProperties());
		}
		container = (ContainerProperty) lvlProps.getProperty(910);
		if (container != null) {
			updateUsedElements(container.getProperties());
		}
	}

	private void updateUsedFont(int fontId) {
		_usedFonts[fontId] = true;
	}

	private void updateUsedImage(int imageId) {
		_usedImages[imageId] = true;
	}
}
