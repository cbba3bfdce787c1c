package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.wio.docmodel.impl.TablePropertiesHolder;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;

/**
 * Table holders removed with deleted text. The begin holder just before the range may also have
 * lost some begin levels (the tables whose ends were deleted).
 */
public class DeleteTablesUndoCommand extends DeleteCommand<TablePropertiesHolder> {

	private static final long serialVersionUID = 1L;
	public int _beginsAtStart;

	public DeleteTablesUndoCommand(int startPosition, int length) {
		super(startPosition, length);
	}

	public void setBeginsAtStart(int beginsAtStart) {
		_beginsAtStart = beginsAtStart;
	}

	@Override
	public void undo(IElementsTree<TablePropertiesHolder> elTree) {
		super.undo(elTree);
		changeBeginAtStart(elTree, _beginsAtStart);
	}

	@Override
	public void redo(IElementsTree<TablePropertiesHolder> elTree) {
		super.redo(elTree);
		changeBeginAtStart(elTree, -_beginsAtStart);
	}

	private void changeBeginAtStart(IElementsTree<TablePropertiesHolder> elTree, int change) {
		if (change != 0 && elTree.getExactPositionOfElement(_start - 1) == _start - 1) {
			TablePropertiesHolder holder = elTree.getElementAtPosition(_start - 1);
			holder.setBeginLevel(holder.getBeginElementLevel() + change);
		}
	}
}
