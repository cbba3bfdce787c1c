/*
 * Redo puts the properties of one kind (cell, row or table) on the tables-tree holder at a
 * position. If no holder sits exactly there, it makes one whose table level is that of the
 * previous position, with at least 1. It remembers whether it made the holder and what properties
 * it replaced, so undo can either remove the holder or put the old value back.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TablePropertiesHolder;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;

/**
 * Ends a table, row or cell at a position of the tables tree: its properties go to the holder
 * there (made when missing).
 */
public class EndTableElementUndoCommand extends UndoCommand {

	private static final long serialVersionUID = 1L;
	TextDocument _textDoc;
	int _position;
	ElementProperties _props;
	ElementPropertiesType _type;
	/**
	 * Captured on each redo, so undo puts back whatever was there just before.
	 */
	ElementProperties _oldProps;
	/**
	 * True when redo made the holder; undo then removes it instead of restoring _oldProps.
	 */
	boolean _newHolder;

	public EndTableElementUndoCommand(TextDocument textDoc, int position, ElementProperties props,
			ElementPropertiesType type) {
		_textDoc = textDoc;
		_position = position;
		_props = props;
		_type = type;
	}

	@Override
	public void redo() {
		IElementsTree<TablePropertiesHolder> tablesTree = _textDoc.getTablesTree();
		TablePropertiesHolder holder;
		// The exact position equals _position only when a holder already starts at that slot.
		if (_position == tablesTree.getExactPositionOfElement(_position)) {
			holder = tablesTree.getElementAtPosition(_position);
			_newHolder = false;
		} else {
			holder = new TablePropertiesHolder();
			// For example, a new holder at a position just after level-2 content gets level 2, and
			// one after plain text gets level 1.
			holder._tableLevel = Math.max(1, _textDoc.getTableLevel(_position - 1));
			tablesTree.setElementAtPosition(holder, _position);
			_newHolder = true;
		}
		_oldProps = holder.getProperties(_type);
		set(holder, _props);
	}

	@Override
	public void undo() {
		IElementsTree<TablePropertiesHolder> tablesTree = _textDoc.getTablesTree();
		// Removes only the one slot [_position, _position + 1) that holds the created holder.
		if (_newHolder) {
			tablesTree.removeElements(_position, _position + 1);
		} else {
			set(tablesTree.getElementAtPosition(_position), _oldProps);
		}
	}

	/**
	 * Any type other than cell or row properties is stored as table properties.
	 */
	private void set(TablePropertiesHolder holder, ElementProperties props) {
		if (_type == ElementPropertiesType.cellProperties)
			holder._cellProperties = props;
		else if (_type == ElementPropertiesType.tableRowProperties)
			holder._rowProperties = props;
		else
			holder._tableProperties = props;
	}

	@Override
	public void clear() {
		// After this, redo and undo can no longer run, since both need _textDoc.
		_textDoc = null;
	}
}
