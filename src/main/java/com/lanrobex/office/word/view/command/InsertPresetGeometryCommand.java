/*
 * Inserts a preset shape at a position as a single placeholder character linked to a new shape
 * built from the given name and geometry. execute runs the insert, the shape registration and the
 * linking as one undo group. It keeps that group's record so undo can replay it and report the
 * character as removed. Saved state holds only the version and the position.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.ShapeFactory;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.rendering.WordLayout;

import java.util.Scanner;

public class InsertPresetGeometryCommand extends EditCommand {

    private static final int VERSION = 1;
    private int mWhere;
    private String name;
    private Geometry mGeometry;
    /**
     * Set by execute; undo uses it, so undo must come after execute.
     */
    private CombinedUndoCommand mLegacyUndoCommand;

    public InsertPresetGeometryCommand(int where, String name,
                                       Geometry geometry) {
        mWhere = where;
        this.name = name;
        mGeometry = geometry;
    }

    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
        if (!wordDoc.contains(mWhere)) {
            return false;
        }
        return true;
    }

    @Override
    public void execute(WordDoc wordDoc) {
        final WordDocument wordDocument = wordDoc.wordDocument();
        final TextDocument mainTextDocument = wordDoc.mainTextDocument();
        wordDocument.beginUndoCommand();
        mainTextDocument.insert(mWhere, "\ue008");
        Shape shape = ShapeFactory.createSingleShape(name, mGeometry);
        // The id returned here is what the placeholder stores, which ties the character to this
        // shape.
        int shapeId = wordDocument.insertShape(shape);
        final SpanProperties spanProperties = new SpanProperties();
        // 139: shape id span property
        spanProperties.setProperty(SpanProperties.ShapeId,
                IntProperty.create(shapeId));
        mainTextDocument.setCharacterProperties(mWhere, 1, spanProperties);
        mLegacyUndoCommand = wordDocument.endUndoCommand();
        // One character inserted where there was none; undo reports the reverse, (mWhere, 1, 0).
        this.setReflowParams(new ReflowParams(mWhere, 0, 1));
    }

    @Override
    public void undo(WordDoc wordDoc) {
        mLegacyUndoCommand.undo();
        final WordDocument wordDocument = wordDoc.wordDocument();
        wordDocument.decreaseDocVersion();
        this.setReflowParams(new ReflowParams(mWhere, 1, 0));
    }

    @Override
    protected String saveState() {
        return String.format("%d %d", Integer.valueOf(VERSION),
                Integer.valueOf(mWhere));
    }

    @Override
    protected void restoreState(final String state) {
        final Scanner in = new Scanner(state);
        int version = in.nextInt();
        // Rejects state written with any other format version.
        if (version != VERSION)
            throw new UnsupportedOperationException("unknown version: "
                    + version);
        mWhere = in.nextInt();
    }
}
