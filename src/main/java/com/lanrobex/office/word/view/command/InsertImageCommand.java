/*
 * Inserts an image at a position as a one-character placeholder whose span properties point to a
 * shape wrapping the picture. validate loads the image file to learn its size, and execute uses
 * that size for the shape. A command restored from saved state has only its position, so the
 * recovery variants check just that and insert a plain space instead. Both paths insert one
 * character in one undo group, and undo replays that group.
 */
package com.lanrobex.office.word.view.command;

import android.graphics.Rect;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.ImageFile;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.ShapeFactory;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.view.WordImageLoader;

import java.io.File;
import java.util.Scanner;

public class InsertImageCommand extends EditCommand {

private static final int VERSION = 1;

private int mWhere;
private File mDataFile;
private String mMimeType;

private ImageFile mImageFile;
/**
 * Filled by validate; an empty size makes validate fail, so execute never runs with it.
 */
private Rect mImageSize;

private CombinedUndoCommand mLegacyUndoCommand;

InsertImageCommand() {
}

InsertImageCommand(int where, File dataFile, String mimeType) {
    mWhere = where;
    mDataFile = dataFile;
    mMimeType = mimeType;
}

@Override
public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
    if (!wordDoc.contains(mWhere)) {
        return false;
    }
    mImageFile = new ImageFile(mDataFile, mMimeType);
    mImageSize = new Rect();
    WordImageLoader.getImageSize(mImageFile, mImageSize, null);
    if (mImageSize.isEmpty()) {
        return false;
    }
    return true;
}

/**
 * Skips loading the image, since restoreState brings back only the position.
 */
@Override
public boolean recoveryValidate(WordDoc wordDoc, WordLayout wordLayout) {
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
    mainTextDocument.insert(mWhere, "\ue005");
    // Order matters: the picture id feeds the shape, and the shape id returned by insertShape is
    // what the placeholder character carries.
    int imageId = mainTextDocument.insertPicture(mImageFile);
    Shape imageShape = ShapeFactory.createSingleImage(imageId, mImageSize);
    int imageShapeId = wordDocument.insertShape(imageShape);
    final SpanProperties spanProperties = new SpanProperties();
    // 139: shape id span property
    spanProperties.setProperty(SpanProperties.ShapeId,
            IntProperty.create(imageShapeId));
    mainTextDocument.setCharacterProperties(mWhere, 1, spanProperties);
    mLegacyUndoCommand = wordDocument.endUndoCommand();
    this.setReflowParams(new ReflowParams(mWhere, 0, 1));
}

@Override
public void recoveryExecute(WordDoc wordDoc) {
	final WordDocument wordDocument = wordDoc.wordDocument();
    final TextDocument mainTextDocument = wordDoc.mainTextDocument();
    wordDocument.beginUndoCommand();
    // A single space keeps the inserted length at one, so reflow and undo use the same counts as
    // the normal path.
    mainTextDocument.insert(mWhere, " ");
    mLegacyUndoCommand = wordDocument.endUndoCommand();
    this.setReflowParams(new ReflowParams(mWhere, 0, 1));
}

@Override
public void undo(WordDoc wordDoc) {
    mLegacyUndoCommand.undo();
    final WordDocument wordDocument = wordDoc.wordDocument();
    wordDocument.decreaseDocVersion();
    // One character removed and none left in its place.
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
    if (version != VERSION)
        throw new UnsupportedOperationException("unknown version: " + version);
    mWhere = in.nextInt();
}
}
