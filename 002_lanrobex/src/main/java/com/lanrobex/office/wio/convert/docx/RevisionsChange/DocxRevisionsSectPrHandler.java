package com.lanrobex.office.wio.convert.docx.RevisionsChange;

import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxSectPrHandler;

/**
 * The sectPr inside sectPrChange: the section properties from before a tracked change, read as
 * any sectPr is.
 */
public class DocxRevisionsSectPrHandler extends DocxSectPrHandler {

	public interface IDocxSectPrObserver extends DocxSectPrHandler.IDocxSectPrObserver {
	}

	public DocxRevisionsSectPrHandler(IDocxDocument document, IDocxSectPrObserver observer) {
		super(document, observer);
	}
}
