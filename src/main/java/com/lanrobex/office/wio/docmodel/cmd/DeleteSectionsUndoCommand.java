/*
 * Deletion step for the section tree that uses the base class's record, delete and restore
 * behaviour unchanged.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.wio.docmodel.impl.PropertiesHolder;

public class DeleteSectionsUndoCommand extends DeleteCommand<PropertiesHolder> {
	
	private static final long serialVersionUID = 1L;

	public DeleteSectionsUndoCommand(int startPosition, int length){
        super(startPosition, length);
    }
}
