/*
 * Loads the word editor's clipboard folder, kept by the shared clipboard base, as a document.
 */
package com.lanrobex.office.word.clipboard;

import android.content.Context;

import com.lanrobex.office.clipboard.ClipboardBase;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;

import java.io.IOException;

public class Clipboard extends ClipboardBase {
    public Clipboard(Context context) {
        super(context, "word");
    }

    public WordDocument getInternalClipboard() {
        WordDocument doc = new WordDocument(clipboardFolder, true, true);
        // A document reporting state 2 is closed and discarded so the caller gets null; any other
        // state is set to 1 before the document is returned.
        if (doc.getDocumentState() == 2) {
            try {
                doc.close(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
            doc = null;
        } else {
            doc.setDocumentState(1);
        }
        return doc;
    }
}
