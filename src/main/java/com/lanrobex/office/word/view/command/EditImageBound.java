/*
 * Resizes an inline image anchored at one character. validate accepts the command only while the
 * position is in the document and the span is an image whose size is flagged valid. execute sets
 * the new size on the span, then writes the image id and the converted image size onto the anchor
 * character, inside one undo group. undo reverses that group and steps back the document version.
 * The saved state holds only the anchor position, and the recovery path inserts a single space
 * there.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SizeProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

import java.util.Scanner;

public class EditImageBound extends EditCommand {
    /**
     * Requested size in pixels; UnitUtils.pixelsToimageSize converts it for the ImageSize
     * property.
     */
    private int width;
    private int height;
    private Span imageSpan;
    
    private int mWhere;
    private CombinedUndoCommand mLegacyUndoCommand;

    public EditImageBound(Span imageSpan, int newWidth, int newHeight) {
        this.width = newWidth;
        this.height = newHeight;
        this.imageSpan = imageSpan;
        mWhere = imageSpan.start();
    }

    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {

        if (!wordDoc.contains(mWhere)) {
            return false;
        }

        // A non-image span is rejected, and so is an image whose size is not flagged valid.
        if (imageSpan != null && imageSpan.image()) {
            if (imageSpan.imageSizeValid())
                return true;
            else
                return false;
        }
        return false;
    }


    @Override
    public void execute(WordDoc wordDoc) {

        WordDocument wordDocument = wordDoc.wordDocument();
        TextDocument mainTextDocument = wordDoc.mainTextDocument();
        wordDocument.beginUndoCommand();
        // Updates the span before the property change; undo does not call setImageSize and only
        // reverses the undo group.
        imageSpan.setImageSize(width, height);
        int imageId = imageSpan.imageId();
        HashMapElementProperties hashMapElementProperties = new HashMapElementProperties();
        // The current image id is written together with the new ImageSize, so both properties land
        // on the anchor character in a single setCharacterProperties call.
        hashMapElementProperties.setProperty(SpanProperties.Image,
                IntProperty.create(imageId));
        int w = UnitUtils.pixelsToimageSize(width);
        int h = UnitUtils.pixelsToimageSize(height);
        hashMapElementProperties.setProperty(SpanProperties.ImageSize,
                new SizeProperty(w, h));
        mainTextDocument.setCharacterProperties(mWhere, 1, hashMapElementProperties);
        mLegacyUndoCommand = wordDocument.endUndoCommand();

        // Reflows one character at the anchor, replaced by one character.
        setReflowParams(new ReflowParams(mWhere, 1, 1));
    }

    @Override
    public void recoveryExecute(WordDoc wordDoc) {
        WordDocument wordDocument = wordDoc.wordDocument();
        TextDocument mainTextDocument = wordDoc.mainTextDocument();
        wordDocument.beginUndoCommand();
        // The recovery path inserts one character at mWhere, so the reflow covers no old
        // characters and one new character starting there.
        mainTextDocument.insert(mWhere, " ");
        mLegacyUndoCommand = wordDocument.endUndoCommand();

        setReflowParams(new ReflowParams(mWhere, 0, 1));
    }
    
    @Override
    public void undo(WordDoc wordDoc) {
        // Reverses the grouped property change, then steps back the document version and reflows
        // the same single character.
        mLegacyUndoCommand.undo();
        WordDocument wordDocument = wordDoc.wordDocument();
        wordDocument.decreaseDocVersion();

        setReflowParams(new ReflowParams(mWhere, 1, 1));
    }

    @Override
    public boolean needsReselect() {
        return false;
    }
    
    
    private static final int VERSION = 1;
    
    @Override
    protected String saveState() {
        // Only the version and anchor position are saved; the requested size and the span are not.
        return String.format("%d %d", VERSION, mWhere);
    }
    
    @Override
    protected void restoreState(String state) {
        Scanner in = new Scanner(state);
        int version = in.nextInt();
        if (version == VERSION) {
            mWhere = in.nextInt();
        } else {
            throw new UnsupportedOperationException("unknown version: " + version);
        }
    }
}
