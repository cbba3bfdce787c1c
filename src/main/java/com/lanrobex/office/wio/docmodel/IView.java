package com.lanrobex.office.wio.docmodel;

import java.io.Serializable;

/**
 * The view a text document is shown in; undo and redo give it back its saved state.
 */
public interface IView {

	void restoreState(Serializable viewState);
}
