/*
 * Resizes a shape anchored at one character of the main text and records the change for undo. The
 * constructor takes the anchor position from the span, and validate accepts the command only while
 * that position lies in the document and the span is a shape. execute reads the shape's current
 * size and writes the new width and height, each in its existing unit type. It then reapplies the
 * ShapeId property to the anchor character, all inside one undo group. undo writes the saved size
 * back through the same helper before reversing the grouped text change; recoveryExecute instead
 * inserts a single space at the anchor.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

import java.util.Scanner;

public class EditGeometryBound extends EditCommand {
    /**
     * Requested size in pixels; shapePixelsToUnits converts it into each dimension's own unit type
     * when it is applied.
     */
    private long width;
    private long height;
    private Span geometrySpan;
    
    /**
     * Anchor character position taken from the span start; it is the only field saveState writes.
     */
    private int mWhere;
    private CombinedUndoCommand mLegacyUndoCommand;
    
    /**
     * Size read from the shape in execute; undo writes these values back, so execute must have run
     * first, otherwise they are still zero.
     */
    private long oldWidth;
    private long oldHeight;

    public EditGeometryBound(Span geometrySpan, long newWidth, long newHeight) {
        this.width = newWidth;
        this.height = newHeight;
        this.geometrySpan = geometrySpan;
        mWhere = geometrySpan.start();
    }

    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
        if (!wordDoc.contains(mWhere)) {
            return false;
        }
        if (geometrySpan != null && geometrySpan.isShape()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void execute(WordDoc wordDoc) {
        WordDocument wordDocument = wordDoc.wordDocument();
        wordDocument.beginUndoCommand();
        int shapeId = geometrySpan.getShapeId();
        Shape shape = wordDoc.wordDocument().getShape(shapeId);
        // Captured before internalEditShapeBounds overwrites the size, so undo can restore it.
        oldWidth = shape.Width();
        oldHeight = shape.Height();
        internalEditShapeBounds(wordDoc, shape);
        TextDocument mainTextDocument = wordDoc.mainTextDocument();
        SpanProperties spanProperties = new SpanProperties();
        // Rewrites the anchor character's ShapeId with its current id, so the text model records a
        // change on that one character within this undo group.
        spanProperties.setProperty(SpanProperties.ShapeId,
                IntProperty.create(shapeId));
        mainTextDocument.setCharacterProperties(mWhere, 1, spanProperties);
        mLegacyUndoCommand = wordDocument.endUndoCommand();

        // Reflows one character at the anchor, replaced by one character.
        setReflowParams(new ReflowParams(mWhere, 1, 1));
    }

    /**
     * The unit type read from the transform is passed both to the converter and to
     * WidthProperty.create, so only the magnitude of each dimension changes, never its type.
     */
    private void internalEditShapeBounds(WordDoc wordDoc, Shape shape) {
        WidthProperty widthProp = shape.getShapeTransform().getWidth();
        WidthProperty heightProp = shape.getShapeTransform().getHeight();
        WidthProperty newWidthProp = WidthProperty.create(widthProp.getType(), UnitUtils.shapePixelsToUnits(widthProp.getType(), width));
        WidthProperty newHeightProp = WidthProperty.create(heightProp.getType(), UnitUtils.shapePixelsToUnits(heightProp.getType(), height));
        shape.updateWidth(newWidthProp);
        shape.updateHeight(newHeightProp);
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
        int shapeId = geometrySpan.getShapeId();
        Shape shape = wordDoc.wordDocument().getShape(shapeId);
        
        // Swaps the old size into width and height so the shared helper writes it, then puts the
        // new size back so a later execute applies it again.
        long newWidth = width;
        long newHeight = height;
        width = oldWidth;
        height = oldHeight;
        
        internalEditShapeBounds(wordDoc, shape);
        width = newWidth;
        height = newHeight;
        // The shape's size is restored before the grouped text change is undone, and then the
        // document version is stepped back.
        mLegacyUndoCommand.undo();
        wordDoc.wordDocument().decreaseDocVersion();

        setReflowParams(new ReflowParams(mWhere, 1, 1));
    }

    @Override
    public boolean needsReselect() {
        return false;
    }
    

    private static final int VERSION = 1;
    
    @Override
    protected String saveState() {
        // Only the version and anchor are saved; for example, version 1 at position 42 gives "1
        // 42", while the sizes and the span are not kept.
        return String.format("%d %d", VERSION, mWhere);
    }
    
    @Override
    protected void restoreState(String state) {
        Scanner in = new Scanner(state);
        int version = in.nextInt();
        // Any other version throws; a token that is not an integer makes Scanner.nextInt throw
        // instead.
        if (version == VERSION) {
            mWhere = in.nextInt();
        } else {
            throw new UnsupportedOperationException("unknown version: " + version);
        }
    }

}
