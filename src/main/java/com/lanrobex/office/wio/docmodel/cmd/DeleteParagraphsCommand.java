package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.wio.docmodel.impl.PropertiesHolder;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;

public class DeleteParagraphsCommand extends DeleteCommand<PropertiesHolder> {
	private static final long serialVersionUID = 1L;

	public DeleteParagraphsCommand(int startPosition, int length){
        super(startPosition, length);
    }

    @Override
    public void redo(IElementsTree<PropertiesHolder> elTree) {
    	int len = restoreObjects.size();
    	if(len > 0) {
	    	// Before deleting, the first saved holder is set at the last saved position. Only the
	    	// deletion runs if nothing was recorded.
	    	elTree.setElementAtPosition(restoreObjects.get(0), restorePositions.get(len - 1));
    	}
        super.redo(elTree);
    }
}
