/*
 * Rotates a shape by a delta relative to its current rotation. execute looks up the shape by the
 * span's shape id and stores the old and new angles. It then writes the rotation and sets the
 * shape id again on the anchor character, all inside one begin/end undo bracket. undo writes the
 * old angle back onto the shape and then undoes the recorded command. Only the anchor position is
 * saved as state.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.geometry.DegreeProperty;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

import java.util.Scanner;

public class RotateGeometryCommand extends EditCommand {

    private int mWhere;
    private Span span;
    // relative to the original rotation
    private float deltaRotate;
    /**
     * Angles are in degrees; oldRotate is set only in execute, and undo reads it.
     */
    private float oldRotate;
    private float newRotate;
    private CombinedUndoCommand mLegacyUndoCommand;

    public RotateGeometryCommand(Span geometrySpan, float deltaRatate) {
        this.span = geometrySpan;
        // The anchor position is taken from the span when the command is built.
        this.mWhere = span.start();
        this.deltaRotate = deltaRatate;
    }

    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
        if (!wordDoc.contains(mWhere))
            return false;
        if (span == null || !span.isShape())
            return false;
        return true;
    }

    private static final int VERSION = 1;

    @Override
    public void execute(WordDoc wordDoc) {
        WordDocument wordDocument = wordDoc.wordDocument();
        wordDocument.beginUndoCommand();

        int shapeId = span.getShapeId();
        Shape shape = wordDoc.wordDocument().getShape(shapeId);

        // newRotate is the old angle plus the delta, so a delta of 30 on a shape at 45 gives 75.
        oldRotate = shape.Rotaion();
        newRotate = oldRotate + deltaRotate;
        internalRotateShape(wordDoc, shape);

        TextDocument mainTextDocument = wordDoc.mainTextDocument();
        SpanProperties spanProperties = new SpanProperties();
        spanProperties.setProperty(SpanProperties.ShapeId, IntProperty.create(shapeId));
        // Sets the shape id again on the single anchor character at mWhere, inside the undo
        // bracket.
        mainTextDocument.setCharacterProperties(mWhere, 1, spanProperties);

        mLegacyUndoCommand = wordDocument.endUndoCommand();
        setReflowParams(new ReflowParams(mWhere, 1, 1));
    }

    private void internalRotateShape(WordDoc wordDoc, Shape shape) {

        // rotation is stored in 1/60000 degree units
        // 0-360 => 0-21600000
        double _newRotate = newRotate * 60000;

        DegreeProperty newRotationProp = DegreeProperty.create((int) Math.round(_newRotate));
        shape.updateRotation(newRotationProp);
    }

    @Override
    public void undo(WordDoc wordDoc) {
        int shapeId = span.getShapeId();
        Shape shape = wordDoc.wordDocument().getShape(shapeId);

        // The old angle is written back directly before the recorded undo runs, and the document
        // version is then lowered to match.
        newRotate = oldRotate;
        internalRotateShape(wordDoc, shape);
        mLegacyUndoCommand.undo();
        wordDoc.wordDocument().decreaseDocVersion();
        setReflowParams(new ReflowParams(mWhere, 1, 1));
    }

    @Override
    protected String saveState() {
        // The angles and the delta are not part of the saved state.
        return String.format("%d %d", VERSION, mWhere);
    }

    @Override
    protected void restoreState(String state) {
        Scanner in = new Scanner(state);
        int version = in.nextInt();
        if (version != VERSION) {
            throw new UnsupportedOperationException("unknown version: " + version);
        }
        mWhere = in.nextInt();
    }

    @Override
    public boolean needsReselect() {
        return false;
    }
}
