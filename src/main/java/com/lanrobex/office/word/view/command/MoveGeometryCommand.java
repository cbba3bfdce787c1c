/*
 * Moves a shape's one-character anchor. Validation also requires the span to be a shape. Insertion
 * writes a placeholder character that carries the shape id, and deletion also removes the floating
 * object registered at the deleted position.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

public class MoveGeometryCommand extends MoveOneCharElementCommand {

    public MoveGeometryCommand(Span span, int where, int toWhere) {
        super(span, where, toWhere);
    }

    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
        if (!super.validate(wordDoc, wordLayout)) {
            return false;
        }
        if (!span.isShape()) {
            return false;
        }
        return true;
    }

    @Override
    protected void insertElement(int where, WordDoc wordDoc) {
        insertGeometry(where, wordDoc);
    }

    @Override
    protected void deleteElement(int deleteWhere, WordDoc wordDoc) {
        super.deleteElement(deleteWhere, wordDoc);
        // The text character is removed first, then the floatable is dropped by that same
        // character position.
        wordDoc.removeFloatableByCp(deleteWhere);
    }
    
    private void insertGeometry(int where, WordDoc wordDoc) {
        TextDocument mainTextDocument = wordDoc.mainTextDocument();
        // The placeholder must be inserted before its property is set, because
        // setCharacterProperties targets the single character now at where.
        mainTextDocument.insert(where, "\uE008");
        
        int shapeId = span.getShapeId();

        SpanProperties spanProperties = new SpanProperties();
        spanProperties.setProperty(SpanProperties.ShapeId, IntProperty.create(shapeId));
        mainTextDocument.setCharacterProperties(where, 1, spanProperties);

    }

}
