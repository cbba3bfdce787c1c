/*
 * Undo record for a deletion from a TextTree. It holds the whole pieces the deleted range touched
 * and the span they covered; undo puts them back in place of what is left of them, and redo
 * deletes the range again. A later delete that ends where this one began is merged in.
 */
package com.lanrobex.office.powerpoint.model.text;

import com.lanrobex.office.powerpoint.command.Command;

import java.util.Vector;

import com.google.common.base.Preconditions;

public class TextTreeDeleteTextCommand extends Command {

	private static final long serialVersionUID = 9134350198500306527L;
	
	/**
	 * Stays -1 until setStartReplacePosition runs, and add refuses pieces before then;
	 * replaceEndPos grows by each added piece's length.
	 */
	private int replaceStartPos = -1;
	private int replaceEndPos;
	
	private TextTree tree;
	private int startPos;
	private int length;
	
	private Vector<TextPiece> pieces;

	public TextTreeDeleteTextCommand(TextTree tree, int startPos, int length)
	{
		this.tree = tree;
		this.startPos = startPos;
		this.length = length;
		
		this.pieces = new Vector<TextPiece>();
	}
	
	@Override
	public void clear() {
		tree = null;
	}
	
	@Override
	public void redo() {
		tree.deleteTextFromTree(startPos, length);
	}

	@Override
	public void undo() {
		// The part of the saved span still in the tree is replaceEndPos - replaceStartPos - length
		// characters, which undo swaps for the saved pieces.
		tree.replaceText(replaceStartPos, replaceEndPos - replaceStartPos - length, length, pieces);
	}
	
	public void add(TextPiece... pieces)
	{
		Preconditions.checkState(replaceStartPos != -1);
		
		for(int i = 0; i < pieces.length; i++)
		{
			this.pieces.add(pieces[i]);
			replaceEndPos += pieces[i].getTextLength();
		}
	}

	/**
	 * True only when the new range ends where this one starts; for example, a delete of (9, 1)
	 * after a delete at 10.
	 */
	public boolean checkContinuance(int startPos, int length) {
		
		if(startPos + length == this.startPos)
		{
			return true;
		}
		
		return false;
	}

	public void mergeWith(TextTreeDeleteTextCommand cmd)
	{	
		startPos = cmd.startPos;
		length += cmd.length;
	
		// The newer delete's pieces that lie before this replaceStartPos are placed in front; its
		// pieces from there on are remnants of pieces already held here.
		int newReplaceStartPos = cmd.replaceStartPos;
		
		for(int i = 0; newReplaceStartPos < this.replaceStartPos; i++)
		{
			TextPiece piece = cmd.pieces.elementAt(i);
			this.pieces.add(i, piece);
			
			newReplaceStartPos += piece.getTextLength();
		}
		
		Preconditions.checkState(newReplaceStartPos == this.replaceStartPos);

		if(cmd.replaceStartPos < this.replaceStartPos)
			this.replaceStartPos = cmd.replaceStartPos;
	}

	public void setStartReplacePosition(int start) {
		this.replaceStartPos = start;
		this.replaceEndPos = start;
	}
}
