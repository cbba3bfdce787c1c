/*
 * Marks the start of a table at one fixed position in a document's tables tree. redo either raises
 * the begin level of a holder sitting exactly at that position or places a new holder one level
 * deeper than the table level there. undo lowers the begin level and removes the holder once it
 * has no level left and no cell, row or table properties. clear drops the document, so redo and
 * undo cannot run after it.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TablePropertiesHolder;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;

public class StartTableUndoCommand extends UndoCommand {

		private static final long serialVersionUID = -5778202295360352858L;
		int _position;
		TextDocument _textDoc;

		public StartTableUndoCommand(TextDocument textDoc, int position) {
			_textDoc = textDoc;
			_position = position;
		}

		@Override
		public void clear() {
			_textDoc = null;
		}

		@Override
		public void redo() {
			final IElementsTree tablesTree = _textDoc.getTablesTree();
			// An exact element position equal to _position means a holder starts here. For
			// example, at table level 1 with no holder here, the new holder gets begin level 2.
			if (_position == tablesTree.getExactPositionOfElement(_position)) {
				TablePropertiesHolder existingHolder = (TablePropertiesHolder) tablesTree
						.getElementAtPosition(_position);
				existingHolder._beginElementLevel = existingHolder._beginElementLevel + 1;
			} else {
				TablePropertiesHolder newHolder = new TablePropertiesHolder();
				newHolder._beginElementLevel = _textDoc.getTableLevel(_position) + 1;
				tablesTree.setElementAtPosition(newHolder, _position);
			}
		}

		@Override
		public void undo() {
			final IElementsTree tablesTree = _textDoc.getTablesTree();
			if (_position == tablesTree.getExactPositionOfElement(_position)) {
				TablePropertiesHolder propHolder = (TablePropertiesHolder) tablesTree.getElementAtPosition(_position);
				propHolder._beginElementLevel--;
				// The holder is kept while it still carries a level or any cell, row or table
				// properties, since removing it would lose them.
				if (propHolder._beginElementLevel <= 0 
						&& propHolder._cellProperties == null
						&& propHolder._rowProperties == null
						&& propHolder._tableProperties == null)
					tablesTree.removeElements(_position, _position + 1);
			}
		}
	}
