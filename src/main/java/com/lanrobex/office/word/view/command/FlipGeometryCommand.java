/*
 * Flips a shape anchored at one character horizontally or vertically and resizes it along the flip
 * axis. execute records the shape's current size and turns the FlipInfo type into two flags. The
 * shared helper then toggles the requested flip flag and writes the new width for a horizontal
 * flip or the new height for a vertical one. After that, the ShapeId property is reapplied to the
 * anchor character, all in one undo group. undo calls the same helper with the old size swapped
 * in; because the helper toggles the requested flag, a second run on the same axis flips it back
 * before the grouped text change is reversed.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.entity.FlipInfo;
import com.lanrobex.office.word.rendering.WordLayout;

import java.util.Scanner;

public class FlipGeometryCommand extends EditCommand {
    /**
     * Requested size in pixels; only the dimension on the flip axis is applied.
     */
    private long newWidth;
    private long newHeight;
    private Span geometrySpan;
    
    private int mWhere;
    private FlipInfo mFlipInfo;
    /**
     * Set in execute and read again in undo; a flip type that is neither HORIZONTAL_FLIP nor
     * VERTICAL_FLIP leaves both false, so only the ShapeId reapply has any effect.
     */
    private boolean mHorizontalFlip = false, mVerticalFlip = false;
    private CombinedUndoCommand mLegacyUndoCommand;
    
    /**
     * Size read from the shape in execute, before the flip changes it; undo writes the flipped
     * axis back from here.
     */
    private long oldWidth;
    private long oldHeight;

    public FlipGeometryCommand(Span geometrySpan, FlipInfo flipInfo, long newWidth, long newHeight) {
        this.newWidth = newWidth;
        this.newHeight = newHeight;
        this.geometrySpan = geometrySpan;
        mWhere = geometrySpan.start();
        mFlipInfo = flipInfo;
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
        
        oldWidth = shape.Width();
        oldHeight = shape.Height();
        
        // Both flags compare the same flip type, so at most one of them is true.
        mHorizontalFlip = mFlipInfo.getFlipType() == FlipInfo.FlipType.HORIZONTAL_FLIP;
        mVerticalFlip = mFlipInfo.getFlipType() == FlipInfo.FlipType.VERTICAL_FLIP;

        internalFlipShapeAndEditBound(wordDoc, shape);
        TextDocument mainTextDocument = wordDoc.mainTextDocument();
        SpanProperties spanProperties = new SpanProperties();
        spanProperties.setProperty(SpanProperties.ShapeId,
                IntProperty.create(shapeId));
        mainTextDocument.setCharacterProperties(mWhere, 1, spanProperties);
        mLegacyUndoCommand = wordDocument.endUndoCommand();

        setReflowParams(new ReflowParams(mWhere, 1, 1));
    }

    private void internalFlipShapeAndEditBound(WordDoc wordDoc, Shape shape) {
        WidthProperty widthProp = shape.getShapeTransform().getWidth();
        WidthProperty heightProp = shape.getShapeTransform().getHeight();
        
        BooleanProperty newHorizontalFlip = null;
        // Horizontal rule: if the flag is already set and a flip is requested, it becomes false;
        // if it is not set and a flip is requested, it becomes true; if no flip is requested, the
        // current value is kept.
        if(shape.HorizontalFlip() && mHorizontalFlip) {
            // If it has already been flipped, flip it back
            newHorizontalFlip = BooleanProperty.create(false);
        }else{
            newHorizontalFlip = BooleanProperty.create(mHorizontalFlip || shape.HorizontalFlip());
        }
        shape.updateHorizontalFlip(newHorizontalFlip);
        
        BooleanProperty newVerticalFlip = null;
        // The same toggle rule as above, applied to the vertical flag.
        if(shape.VerticalFlip() && mVerticalFlip) {
            // If it has already been flipped, flip it back
            newVerticalFlip = BooleanProperty.create(false);
        }else{
            newVerticalFlip = BooleanProperty.create(mVerticalFlip || shape.VerticalFlip());
        }
        shape.updateVerticalFlip(newVerticalFlip);
        
        // Edit bounds for the flip
        if(mHorizontalFlip) {
            WidthProperty newWidthProp = WidthProperty.create(widthProp.getType(), UnitUtils.shapePixelsToUnits(widthProp.getType(), newWidth));
            shape.updateWidth(newWidthProp);
        } else if(mVerticalFlip) {
            WidthProperty newHeightProp = WidthProperty.create(heightProp.getType(), UnitUtils.shapePixelsToUnits(heightProp.getType(), newHeight));
            shape.updateHeight(newHeightProp);
        }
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
        
        // Swaps in the old size only for the flipped axis; for example, a horizontal flip that set
        // the width from 100 to 80 makes the helper write 100 back and toggle the flag again, and
        // newWidth then returns to 80.
        long flipWidth = newWidth;
        long flipHeight = newHeight;
        if(mHorizontalFlip) {
            newWidth = oldWidth;
        }
        if(mVerticalFlip) {
            newHeight = oldHeight;
        }
        
        internalFlipShapeAndEditBound(wordDoc, shape);
        newWidth = flipWidth;
        newHeight = flipHeight;
        // The grouped ShapeId change is undone after the shape has been restored, then the
        // document version is stepped back.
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
        // Only the version and anchor position are saved; the flip type and sizes are not.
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
