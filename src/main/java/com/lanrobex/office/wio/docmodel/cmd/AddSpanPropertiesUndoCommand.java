/*
 * Applies span properties to a character range in the spans tree, with undo. The constructor
 * lowers both ends by one, so holders are addressed by the position just before the range and by
 * its last position. apply, called once, decides whether the holders covering those two positions
 * must be split, inserts the split holders through redo, then adds the properties to each holder
 * inside the range. undo removes only the split holders; properties added to existing holders
 * carry the command's document version, which clear passes when dropping them.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.impl.PropertiesHolder;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTreeIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public  class AddSpanPropertiesUndoCommand extends UndoCommand
{
	private static final long serialVersionUID = -1791784700080742715L;
	public int _endPos;
	private int _startPos;
	private int _documentVersion;
	private TextDocument _textDocument;
	private ElementProperties _spanProps;
	private ArrayList _clearHolders = new ArrayList();
	private PropertiesHolder _startAdded;
	private PropertiesHolder _endAdded;
	
	public AddSpanPropertiesUndoCommand(TextDocument textDocument, int startPos, int endPos, ElementProperties spanProps)
	{
		_textDocument = textDocument;
		_startPos = startPos - 1;
		_endPos = endPos - 1;
		_spanProps = spanProps;
		_documentVersion = _textDocument.getCurrentDocumentVersion();
	}
	
	/**
	 * Example: a range of 5 to 9 gives positions 4 and 8. With one holder at 20, both differ from
	 * 20, so a plain clone goes at 4 and a clone carrying the new properties at 8; the loop then
	 * stops at 8 and touches nothing else.
	 */
	public void apply()
	{
		IElementsTree elemsTree = _textDocument.getSpansTree();
		
		if (_startPos >= 0)
		{
			int pos = elemsTree.getExactPositionOfElement(_startPos);			
			if (_startPos != pos)
			{
				PropertiesHolder prev = (PropertiesHolder)elemsTree.getElementAtPosition(pos);
				_startAdded = new PropertiesHolder(prev.clone(), _documentVersion);
			}
		}
		
		int endPos = elemsTree.getExactPositionOfElement(_endPos);
		
		if (_endPos != endPos)
		{
			PropertiesHolder prev = (PropertiesHolder)elemsTree.getElementAtPosition(endPos);
			// Cloned at the version before this command, then given the new properties at the
			// current one.
			_endAdded = new PropertiesHolder(prev.clone(), _documentVersion - 1);
			_endAdded.addProperties(_spanProps, _documentVersion);
		}		
		
		// Runs before the loop so the loop sees the split holders.
		redo();
		
		IElementsTreeIterator it = elemsTree.getIterator(1 + _startPos);
		while (it.hasNext() && it.getNextElementPosition() <= _endPos)
		{
			if (_endAdded !=null && it.getNextElementPosition() == _endPos)
				break;
			
			PropertiesHolder ph = (PropertiesHolder)it.next();
			ph.addProperties(_spanProps, _documentVersion);
			_clearHolders.add(ph);
		}
	}

	@Override
	public void clear() 
	{
		for (Iterator it = _clearHolders.iterator(); it.hasNext(); )
		{
			((PropertiesHolder)it.next()).clear(_documentVersion);
		}
		_clearHolders.clear();
		
		// If property 121 holds the last index of the document's image list, that image is removed
		// along with the command.
		int imageIdOffsetInDocument = _spanProps.getIntProperty(121, -1);
		if (imageIdOffsetInDocument >= 0)
		{
			List<ImageSource> wordDocImages = _textDocument.getWordDocument().getImages();
			if (wordDocImages.size() - 1 == imageIdOffsetInDocument)
			{				
				wordDocImages.remove(imageIdOffsetInDocument);
			}			
		}
		
		_textDocument = null;
		_spanProps = null;
		_startAdded = null;
		_endAdded = null;
	}

	@Override
	public void redo() 
	{
		IElementsTree elemsTree = _textDocument.getSpansTree();
		
		if (_startAdded != null)
		{
			int pos = elemsTree.getExactPositionOfElement(_startPos);
			if (pos != _startPos)
				elemsTree.setElementAtPosition(_startAdded, _startPos);			
		}		
		
		if (_endAdded != null)
		{
			int pos = elemsTree.getExactPositionOfElement(_endPos);
			if (pos != _endPos)
				elemsTree.setElementAtPosition(_endAdded, _endPos);
		}
		
		_textDocument.notifyStyleChanged(_startPos + 1, _endPos - _startPos);
	}

	@Override
	public void undo() 
	{
		IElementsTree elemsTree = _textDocument.getSpansTree();
		if (_startAdded != null)
		{
			int pos = elemsTree.getExactPositionOfElement(_startPos);
			if (pos == _startPos)
				elemsTree.removeElements(pos, pos + 1);
		}
		
		if (_endAdded != null)
		{
			int pos = elemsTree.getExactPositionOfElement(_endPos);		
			if (pos == _endPos)
				elemsTree.removeElements(pos, pos + 1);
		}
		
		_textDocument.notifyStyleChanged(_startPos + 1, _endPos - _startPos);
	}
}
