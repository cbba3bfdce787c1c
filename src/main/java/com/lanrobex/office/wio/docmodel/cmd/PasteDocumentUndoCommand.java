/*
 * Pastes the main text of a clipboard document into a target text document and records everything
 * it sets, so the paste can be replayed later. apply inserts the text through the inherited apply.
 * It then copies the clipboard's span, paragraph and section elements into the target trees at
 * shifted positions, places table holders with recomputed nesting levels, and adds fields. Each
 * holder it sets goes into a list, paired with a positions list of the same length. redo replays
 * the text and sets the same holders again, while undo runs the inherited undo and removes only
 * the extra span holder placed before the pasted text.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.wio.docmodel.impl.DocumentMapper;
import com.lanrobex.office.wio.docmodel.impl.PropertiesHolder;
import com.lanrobex.office.wio.docmodel.impl.RangeElementHolder;
import com.lanrobex.office.wio.docmodel.impl.TablePropertiesHolder;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTreeIterator;
import com.lanrobex.util.CombinedCharSequence;

import java.util.ArrayList;

public class PasteDocumentUndoCommand extends InsertTextUndoCommand {

		private static final long serialVersionUID = 2964340068964777801L;

		/**
		 * Each holder list is paired with the positions list below it: holder i was set at
		 * absolute position i of the matching target tree, and redo replays the pairs in that
		 * order.
		 */
		ArrayList<TablePropertiesHolder> _tableTreeProperties = new ArrayList<TablePropertiesHolder>();
		IntArrayList _tableTreePropsPositions;

		ArrayList<PropertiesHolder> _spanTreeProperties = new ArrayList<PropertiesHolder>();
		IntArrayList _spanTreePropsPositions;
		
		ArrayList<PropertiesHolder> _paragraphTreeProperties = new ArrayList<PropertiesHolder>();
		IntArrayList _paragraphTreePropsPositions;
		
		ArrayList<PropertiesHolder> _sectionTreeProperties = new ArrayList<PropertiesHolder>();
		IntArrayList _sectionTreePropsPositions;
		
		/**
		 * These field lists, and the two below, are filled by fields.addFrom during apply and
		 * passed back to fields.addFrom unchanged in redo.
		 */
		ArrayList<RangeElementHolder<FieldProperties>> _fieldEmptyProperties = new ArrayList<RangeElementHolder<FieldProperties>>();
		IntArrayList _fieldEmptyPropsPositions;
		
		ArrayList<RangeElementHolder<FieldProperties>> _fieldProperties = new ArrayList<RangeElementHolder<FieldProperties>>();
		IntArrayList _fieldPropsPositions;
		
		IntArrayList _bookmarkEmptyPropsPositions;
		IntArrayList _bookmarkPropsPositions;

		/**
		 * Set by undo and reset by redo; clear trims styles, fonts and list definitions only while
		 * this is true.
		 */
		boolean _thisCommandIsUndone;
		/**
		 * Counts taken at the start of apply, before anything from the clipboard is added; clear
		 * cuts the styles, fonts and list definitions back to these sizes.
		 */
		int _numStyles;
		int _numFonts;
		int _numLists;
		/**
		 * Range of table holders that pasteTableProperties reported as changed; -1 means no range
		 * was recorded, so redo sends no table notification.
		 */
		int _notifyStart, _notifyLength;
		int _numImages;

		/**
		 * Lives only inside apply: it is created there, used by pasteProperties to init holders,
		 * and set to null before apply returns.
		 */
		transient DocumentMapper _docMapper;

		public PasteDocumentUndoCommand() {
			_spanTreePropsPositions = new IntArrayList();
			_paragraphTreePropsPositions = new IntArrayList();
			_sectionTreePropsPositions = new IntArrayList();
			_tableTreePropsPositions = new IntArrayList();
			_bookmarkEmptyPropsPositions = new IntArrayList();
			_bookmarkPropsPositions = new IntArrayList();
			_fieldEmptyPropsPositions = new IntArrayList();
			_fieldPropsPositions = new IntArrayList();
			_thisCommandIsUndone = false;
			_notifyStart = -1;
			_notifyLength = -1;
		}

		/**
		 * Reports a style change of length 1 at the start position kept by the inherited command.
		 */
		private void notifyParagraphPaste() {
			_textDocument.notifyStyleChanged(_position, 1);
		}

		/**
		 * Walks every element of clipTree from position 0 and wraps each one in a new
		 * PropertiesHolder for docVersion. The holder is then initialised through _docMapper, so
		 * this only works while apply holds a mapper. Each clip-relative position is shifted by
		 * position: an element at 3 pasted at 10 is set at 13, and both the holder and 13 are
		 * recorded.
		 */
		private void pasteProperties(IElementsTree clipTree, IElementsTree toTree, int position, int docVersion,
				ArrayList<PropertiesHolder> undoList, IntArrayList undoListPositions) {
			IElementsTreeIterator it = clipTree.getIterator(0);
			while (it.hasNext()) {
				int nextElementPos = it.getNextElementPosition();
				PropertiesHolder pr = new PropertiesHolder((ElementProperties) it.next(), docVersion);
				_docMapper.initProperties(pr, docVersion);
				toTree.setElementAtPosition(pr, position + nextElementPos);
				undoList.add(pr);
				undoListPositions.add(position + nextElementPos);
			}
		}

		/**
		 * Reuses the clipboard's own table holders instead of copying them, and recomputes their
		 * levels from the target's table level at position. The first holder loses its cell, row
		 * and table properties and gets begin level tableLevel + 1. Each table begin raises the
		 * running level before it is stored, and each table end lowers it afterward. For example,
		 * pasting at level 0 a holder that begins a table gives it begin level 1 and table level
		 * 1; the holder ending that table also gets level 1, and the level then drops back to 0.
		 */
		private void pasteTableProperties(IElementsTree clipTree, IElementsTree toTree, int position,
				ArrayList<TablePropertiesHolder> undoList, IntArrayList undoListPositions) {
			int nextElementPos = -1;
			int tableLevel = _textDocument.getTableLevel(position);
			boolean firstHolder = true;
			IElementsTreeIterator it = clipTree.getIterator(0);
			while (it.hasNext()) {
				nextElementPos = it.getNextElementPosition();
				TablePropertiesHolder tablePr = (TablePropertiesHolder) it.next();
				if (firstHolder) {
					tablePr._beginElementLevel = tableLevel + 1;
					tablePr._cellProperties = null;
					tablePr._rowProperties = null;
					tablePr._tableProperties = null;
				}
				firstHolder = false;
				if (tablePr.isElementBegin(ElementPropertiesType.tableProperties)) {
					tableLevel++;
					tablePr._beginElementLevel = tableLevel;
				}
				tablePr._tableLevel = tableLevel;
				if (tablePr.isElementEnd(ElementPropertiesType.tableProperties))
					tableLevel--;
				toTree.setElementAtPosition(tablePr, position + nextElementPos);
				undoList.add(tablePr);
				undoListPositions.add(position + nextElementPos);
			}
			// nextElementPos holds the clip position of the last holder. If that position is 7,
			// the range position..position+7 is notified with length 8. With no holders, or one
			// holder only at 0, nothing is notified and the range stays -1.
			if (nextElementPos > 0) {
				_notifyStart = position;
				_notifyLength = nextElementPos + 1;
				_textDocument.notifyStyleChanged(_notifyStart, _notifyLength);
			}
		}

		/**
		 * Sets the recorded holder objects again at their stored absolute positions; both lists
		 * must be the same length.
		 */
		private void redoPasteProperties(IElementsTree toTree, ArrayList<PropertiesHolder> undoList,
				IntArrayList undoListPositions) {
			for (int i = 0; i < undoList.size(); i++) {
				toTree.setElementAtPosition(undoList.get(i), undoListPositions.get(i));
			}
		}

		private void redoPasteTableProperties(IElementsTree toTree, ArrayList<TablePropertiesHolder> undoList,
				IntArrayList undoListPositions) {
			for (int i = 0; i < undoList.size(); i++) {
				toTree.setElementAtPosition(undoList.get(i), undoListPositions.get(i));
			}
		}

		/**
		 * Returns the number of characters inserted into textDoc, which counts the extra newline
		 * when the clipboard text starts in a table.
		 */
		public int apply(WordDocument clipDoc, TextDocument textDoc, int pos) {
			WordDocument wordDoc = textDoc.getWordDocument();
			_docMapper = new DocumentMapper(clipDoc, wordDoc);
			_numStyles = wordDoc.getStyles().getStylesCount();
			_numFonts = wordDoc.getFontsCount();
			_numLists = wordDoc.getListDefinitions().size();
			_numImages = wordDoc.getImagesCount();
			
			TextDocument clipText = (TextDocument) clipDoc.getMainText();
			int docVersion = textDoc.getCurrentDocumentVersion();
			int clipTextLen = clipText.getTextLength();
			CharSequence text = clipText.getText(0, clipTextLen);
			int textLen = text.length();
			
			// A table level above 0 at clip position 0 means the pasted text starts inside a
			// table. In that case a newline is inserted first and given a clone of the target's
			// paragraph properties at pos, and both pos and textLen move up by one. For example, 5
			// clipboard characters at pos 10 become 6 inserted characters with the clipboard text
			// starting at 11, and apply returns 6.
			if (clipText.getTableLevel(0) <= 0) {
				apply(pos, text, false, textDoc);
			} else {
				ElementProperties parProps = textDoc.getPropertiesAt(pos,
						ElementPropertiesType.paragraphProperties).clone();
				apply(pos, new CombinedCharSequence("\n", text), false, textDoc);
				PropertiesHolder h = new PropertiesHolder(parProps, docVersion);
				textDoc.paragraphs.setElementAtPosition(h, pos);
				_paragraphTreeProperties.add(h);
				_paragraphTreePropsPositions.add(pos);
				++pos;
				++textLen;
			}

			// If the span ending just before pos is longer than one character, a holder with the
			// span properties at pos is set at pos - 1. It is recorded first in the span lists,
			// which is what undo tests for.
			if (pos > 0 && textDoc.howLongIsElementAt(pos - 1, ElementPropertiesType.spanProperties) > 1) {
				ElementProperties spProp = textDoc.getPropertiesAt(pos,
						ElementPropertiesType.spanProperties);
				PropertiesHolder h = new PropertiesHolder(spProp, docVersion);
				textDoc.spans.setElementAtPosition(h, pos - 1);
				_spanTreeProperties.add(h);
				_spanTreePropsPositions.add(pos - 1);
			}

			// Spans, paragraphs and sections go through pasteProperties while _docMapper is still
			// set; tables and fields do not use the mapper.
			pasteProperties(clipText.spans, textDoc.spans, pos, docVersion, _spanTreeProperties,
					_spanTreePropsPositions);
			pasteProperties(clipText.paragraphs, textDoc.paragraphs, pos, docVersion, _paragraphTreeProperties,
					_paragraphTreePropsPositions);
			pasteProperties(clipText.sections, textDoc.sections, pos, docVersion, _sectionTreeProperties,
					_sectionTreePropsPositions);
			pasteTableProperties(clipText.tables, textDoc.tables, pos, _tableTreeProperties, _tableTreePropsPositions);
			textDoc.fields.addFrom(clipText.fields, 0, clipTextLen, pos, _fieldEmptyProperties,
					_fieldEmptyPropsPositions, _fieldProperties, _fieldPropsPositions);
			_docMapper = null;
			
			notifyParagraphPaste();

			return textLen;
		}

		@Override
		public void clear() {
			if (_thisCommandIsUndone) {
				WordDocument wordDocument = _textDocument.getWordDocument();
				wordDocument.getStyles().setSize(_numStyles);
				wordDocument.setFontsSize(_numFonts);
				for (int i = wordDocument.getListDefinitions().size(); i > _numLists; i--) {
					wordDocument.getListDefinitions().remove(i - 1);
				}
			}
			super.clear();
			_spanTreeProperties = null;
			_paragraphTreeProperties = null;
			_sectionTreeProperties = null;
			_tableTreeProperties = null;
			_spanTreePropsPositions = null;
			_paragraphTreePropsPositions = null;
			_sectionTreePropsPositions = null;
			_tableTreePropsPositions = null;
		}

		@Override
		public void redo() {
			// The text is restored first, then holders are set at their stored positions, then
			// fields are re-added, and finally the recorded table range is notified if apply
			// stored one.
			super.redo();
			redoPasteProperties(_textDocument.spans, _spanTreeProperties, _spanTreePropsPositions);
			redoPasteProperties(_textDocument.paragraphs, _paragraphTreeProperties, _paragraphTreePropsPositions);
			redoPasteProperties(_textDocument.sections, _sectionTreeProperties, _sectionTreePropsPositions);
			redoPasteTableProperties(_textDocument.tables, _tableTreeProperties, _tableTreePropsPositions);
			_textDocument.fields.addFrom(_fieldEmptyProperties, _fieldEmptyPropsPositions, _fieldProperties,
					_fieldPropsPositions);
			if (_notifyLength > 0) {
				_textDocument.notifyStyleChanged(_notifyStart, _notifyLength);
			}
			_thisCommandIsUndone = false;
			notifyParagraphPaste();
		}

		@Override
		public void undo() {
			// Removes the one-position span holder at _position - 1 only when the first recorded
			// span position equals it, i.e. when apply added the holder before the pasted text.
			super.undo();
			if (_spanTreePropsPositions.get(0) == _position - 1)
				_textDocument.spans.removeElements(_position - 1, _position);
			_thisCommandIsUndone = true;
		}
	}
