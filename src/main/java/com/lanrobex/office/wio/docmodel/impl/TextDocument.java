/*
 * Keeps one editable text body as parallel structures indexed by character position: a text tree,
 * element trees whose holders mark where each span, paragraph and section ends, a tree of table
 * begin and end markers carrying nesting levels, and range trees for comments, bookmarks and
 * fields. Each edit builds an undo command, applies it, hands it to the owning WordDocument,
 * notifies the registered ITextDocumentListeners and appends a little-endian binary record to the
 * document log. executeLogCommand decodes those records and replays them through the same editing
 * methods, passing writeLog false where a method takes that flag. The WordDocument is held through
 * a weak reference, and undo registration and logging are skipped once it has been cleared.
 * Transient helpers are rebuilt in readObject, and setWordDocument attaches a deserialized
 * instance to its owner again.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.ITextDocumentListener;
import com.lanrobex.office.wio.docmodel.ITextTree;
import com.lanrobex.office.wio.docmodel.IView;
import com.lanrobex.office.wio.docmodel.IWordDocumentListener;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.cmd.AddParagraphUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.AddSectionUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.AddSpanPropertiesUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.ChangeListPropsUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.DeleteParagraphsCommand;
import com.lanrobex.office.wio.docmodel.cmd.DeleteSectionsUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.DeleteSpansCommand;
import com.lanrobex.office.wio.docmodel.cmd.DeleteTablesUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.DeleteTextUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.EndTableElementUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.InsertTableUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.InsertTextUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.PasteDocumentUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.RedoViewStateCommand;
import com.lanrobex.office.wio.docmodel.cmd.SetParagraphPropertiesCommand;
import com.lanrobex.office.wio.docmodel.cmd.StartTableUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.UndoViewStateCommand;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.EmptyProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.NullProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.SingleElementProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.tree.ElementsTree;
import com.lanrobex.office.wio.docmodel.tree.ElementsTreeWPrepare;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTreeIterator;
import com.lanrobex.office.wio.docmodel.tree.TextTree;
import com.lanrobex.office.wio.util.FormulaParser;
import com.lanrobex.office.wio.view.bean.TextRange;
import com.lanrobex.office.word.content.Shape;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import junit.framework.Assert;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Passed as the preparator to the span, paragraph and section trees it creates; prepareElement
 * stamps a holder with the current document version.
 */
public class TextDocument implements IEditableTextDocument, ElementsTreeWPrepare.ElementPreparator<PropertiesHolder>, IWordDocumentListener, Serializable {

	private static final long serialVersionUID = -1293733032180857855L;

	private static final boolean DEBUG = false;
	/**
	 * Inclusive bounds for list levels: canIncreaseListLevel accepts and increaseListLevel clamps
	 * a shifted level to the range 0..8.
	 */
	private static final int MIN_LIST_LEVEL = 0;
	private static final int MAX_LIST_LEVEL = 8;
	/**
	 * Size of the shared scratch buffer for log records. The fixed layouts need at most 16 bytes;
	 * a text record larger than this gets a one-off array instead.
	 */
	private static final int TMP_BUFFER_SIZE = 128;
	
	/**
	 * Identifies this text document in every log record and names its text tree's temp file, "txt"
	 * followed by the id.
	 */
	private int _id;
	transient public @Nullable IView view;
	@Nonnull
	transient WeakReference<WordDocument> wordDocument;
	/**
	 * Transient; readObject recreates it empty, so listeners must register again after
	 * deserialization.
	 */
	private transient List<ITextDocumentListener> textDocumentListeners;
	/**
	 * Created on first use by getLoader.
	 */
	protected transient TextDocumentLoader loader;
	/**
	 * Returned by getPropertiesAt whenever the element tree yields null for the asked position.
	 */
	private ElementProperties defaultProperties;
	
	/**
	 * Span, paragraph and section trees hold one holder per element, placed at the element's last
	 * character: the element begins one past the previous holder and ends at the next holder at or
	 * after a position.
	 */
	public IElementsTree<PropertiesHolder> sections;
	public IElementsTree<PropertiesHolder> paragraphs;
	/**
	 * Holds table, row and cell begin and end markers with their levels; every lookup and shift on
	 * this tree uses position + 1 rather than the text position itself.
	 */
	public IElementsTree<TablePropertiesHolder> tables;
	public IElementsTree<PropertiesHolder> spans;
	public ITextTree text;
	public RangesTree<ElementProperties> comments;
	public RangesTree<BookmarkProperties> bookmarks;
	public RangesTree<FieldProperties> fields;
	/**
	 * Shared by the fixed-layout addCommandToLog overloads, so each record must be passed to the
	 * log before the next call overwrites it.
	 */
	private transient byte[] temporaryBuffer;
	/**
	 * Reset at the start of each object-carrying log record so no earlier record's bytes are
	 * included.
	 */
	private transient ByteArrayOutputStream temporaryByteArrayStream;

	// command codes written to the document log
	private static final int CMD_DELETE = 0;
	/**
	 * Each code is written as the first int of a record and matched by executeLogCommand's switch,
	 * so the values must stay distinct.
	 */
	private static final int CMD_INSERT = 1;
	private static final int CMD_START_TABLE = 2;
	private static final int CMD_END_TABLE = 3;
	private static final int CMD_END_TABLE_ROW = 4;
	private static final int CMD_END_TABLE_CELL = 5;
	private static final int CMD_ADD_PARAGRAPH = 6;
	private static final int CMD_ADD_SPAN = 7;
	private static final int CMD_SET_PARAGRAPH_PROPS = 8;
	private static final int CMD_ADD_COMMENT = 9;
	private static final int CMD_ADD_BOOKMARK = 10;
	private static final int CMD_ADD_FIELD = 11;
	/**
	 * The incremental codes replay incrementalInsert and incrementalDelete, which extend the most
	 * recent undo command instead of starting a new one.
	 */
	private static final int CMD_INC_INSERT = 12;
	private static final int CMD_INC_DELETE = 13;
	private static final int CMD_INSERT_TABLE = 14;
	private static final int CMD_REMOVE_BOOKMARK = 15;
	private static final int CMD_UNDO_VIEW_STATE = 16;
	private static final int CMD_REDO_VIEW_STATE = 17;
	private static final int CMD_ADD_SECTION = 18;
	private static final int CMD_INC_LIST_LEVEL = 19;
	private static final int CMD_REMOVE_LIST = 20;
	private static final int CMD_CHANGE_LIST_AT = 21;
	private static final int CMD_INSERT_PICTURE = 22;
	private static final int CMD_REMOVE_FIELD = 23;
	private static final int CMD_INSERT_SHAPE = 24;
	
	/**
	 * The weak reference is set before anything reads the document version through it. When empty
	 * is false, the document is seeded with a single "\n" plus one span, paragraph and section
	 * holder at position 0, so each tree starts with one element covering the whole text.
	 */
	public TextDocument(WordDocument wordDocument, int id, boolean empty) throws IOException {
		this.wordDocument = new WeakReference<WordDocument>(wordDocument);
		_id = id;
		temporaryBuffer = new byte[TMP_BUFFER_SIZE];
		temporaryByteArrayStream = new ByteArrayOutputStream();
		textDocumentListeners = new ArrayList<ITextDocumentListener>();
		defaultProperties = new ParagraphProperties();
		loader = null;
		
		// Registers this text document as a listener of the WordDocument.
		wordDocument.registerListener(this);
		
		// The text tree keeps its content under the WordDocument's work directory, using the
		// "txt"+id name.
		text = new TextTree(wordDocument.getWorkDir(), new StringBuilder("txt").append(id).toString(), true);		
		spans = new ElementsTreeWPrepare<PropertiesHolder>(this);
		paragraphs = new ElementsTreeWPrepare<PropertiesHolder>(this);
		sections = new ElementsTreeWPrepare<PropertiesHolder>(this);
		
		if (!empty) {
			text.appendText("\n");
			// Each tree receives its own PropertiesHolder built from the same properties, because
			// holders are changed in place later (addProperties, setBeginLevel), and a shared
			// holder would let an edit in one tree leak into another.
			final ElementProperties props = EmptyProperties.INSTANCE;
			PropertiesHolder holder = new PropertiesHolder(props, getCurrentDocumentVersion());
			spans.setElementAtPosition(holder, 0);
			holder = new PropertiesHolder(props, getCurrentDocumentVersion());
			paragraphs.setElementAtPosition(holder, 0);
			holder = new PropertiesHolder(props, getCurrentDocumentVersion());
			sections.setElementAtPosition(holder, 0);	
		}
		
		tables = new ElementsTree<TablePropertiesHolder>();
		comments = new RangesTree<ElementProperties>(true);
		bookmarks = new RangesTree<BookmarkProperties>(true);
		fields = new RangesTree<FieldProperties>(true, false);
	}

	public int getId() {
		return _id;
	}
	
	/**
	 * Re-points the weak reference, registers again as a listener and moves the text tree's temp
	 * file under the new work directory with the same "txt"+id name. It has to run on a
	 * deserialized instance before anything calls getWordDocument.
	 */
	void setWordDocument(WordDocument wordDocument) throws IOException {
		this.wordDocument = new WeakReference<WordDocument>(wordDocument);
		wordDocument.registerListener(this);
		((TextTree)text).setTempFilePackage(wordDocument.getWorkDir(), new StringBuilder("txt").append(_id).toString(), true);
	}
	
	@Override
	public WordDocument getWordDocument() {
		// Returns null once the owning WordDocument has been collected.
		return wordDocument.get();
	}
	
	@Override
	public void setView(IView view) {
		this.view = view;
	}
	
	@Override
	public void addTextDocumentListener(ITextDocumentListener listener) {
		textDocumentListeners.add(listener);
	}

	public void notifyTextAppended() {
		for (ITextDocumentListener listener : textDocumentListeners) {
			listener.notifyTextAppended();
		}
	}

	/**
	 * Each notify method forwards the same arguments to every registered listener, in registration
	 * order.
	 */
	public void notifyTextInserted(int position, int length) {
		for (ITextDocumentListener listener : textDocumentListeners) {
			listener.notifyTextInserted(position, length);
		}
	}

	public void notifyTextDeleted(int position, int length) {
		for (ITextDocumentListener listener : textDocumentListeners) {
			listener.notifyTextDeleted(position, length);
		}
	}

	/**
	 * Forwards to the listeners' notifyTextStyleChanged.
	 */
	public void notifyStyleChanged(int position, int length) {
		for (ITextDocumentListener listener : textDocumentListeners) {
			listener.notifyTextStyleChanged(position, length);
		}
	}

	@Override
	public void beginUndoCommandTransaction() {
		for (ITextDocumentListener listener : textDocumentListeners){
			listener.startGroupNotify();
		}
	}

	@Override
	public void undoCommandCommitted() {
		for (ITextDocumentListener listener : textDocumentListeners){
			listener.endGroupNotify();
		}
	}

	/**
	 * Dropped silently when the WordDocument is gone, so the edit still applies but cannot be
	 * undone.
	 */
	protected void addUndoCommand(UndoCommand cmd) {
		WordDocument doc = getWordDocument();
		if (doc != null) {
			doc.addToUndoCommand(cmd);
		}
	}

	@Override
	public void addParagraphBreak(int position, ElementProperties props) {
		addParagraphBreakPrv(position, props, true);
	}

	@Override
	public void addSectionBreak(int position, ElementProperties props) {
		addSectionBreakPrv(position, props, true);
	}
	
	@Override
	public boolean canIncreaseListLevel(int start, int end, int dlvl) {
		Assert.assertTrue(start < end);
		Assert.assertTrue(end <= getTextLength());
		// The paragraph mark at or after end-1; the do-while below stops after handling the
		// paragraph that ends there.
		final int lastPos = paragraphs.getExactPositionOfElement(end - 1);
		IElementsTreeIterator<PropertiesHolder> it = paragraphs.getIterator(start);
		final ParagraphPropertiesGetter ppg = new ParagraphPropertiesGetter();
		int pos = 0;
		// A do-while, so the first paragraph is examined even when it is also the last one.
		do{
			Assert.assertTrue(it.hasNext());
			pos = it.getNextElementPosition();
			it.next();
			ppg.init(getWordDocument(), this, pos);
			if (ppg.listId() >= 0) {
				int level = ppg.listLevel(); 
				level += dlvl;
				if (level >= MIN_LIST_LEVEL && level <= MAX_LIST_LEVEL){ 
					return true;
				}
			}
		} while (pos < lastPos);
		return false;
	}

	/**
	 * Nulls the span, paragraph and section trees, so any later edit or lookup that touches them
	 * fails; the document must not be used after close.
	 */
	public void close(){
		try{
			temporaryByteArrayStream.close();
		}
		catch(Exception e){
			DebugConfig.e(null, e);
		}
		textDocumentListeners.clear();
		view = null;
		spans = null;
		paragraphs = null;
		sections = null;
	}

	@Override
	public void continueDelete(int position) {
	}

	@Override
	public void copy(int start, int count, WordDocument destDocument, boolean placeMarkInClip) {
		CopyHelper helper = new CopyHelper();
		helper.copy(start, count, this, destDocument, placeMarkInClip);
	}

	/**
	 * Removes table markers at tree positions [start+1, start+1+count), which is the one-position
	 * offset this tree uses, and records each removed marker in the returned command. While
	 * scanning it tracks the nesting level: an end marker lowers it, and a begin marker raises it
	 * to that marker's begin level. Returns null when nothing was removed and no marker's level
	 * had to change.
	 */
	private DeleteTablesUndoCommand deleteTablesFromTree(IElementsTree<TablePropertiesHolder> elementsTree, int start, int count) {
		DeleteTablesUndoCommand command = null;
		int currentLevel = getTableLevel(start), levelBeforeStart = currentLevel;
		IElementsTreeIterator<TablePropertiesHolder> elements = elementsTree.getIterator(start);
		TablePropertiesHolder holderAtStart = null;
		// A table begin marker found exactly at start is kept rather than deleted, and the level
		// just before it becomes the floor that the assertions check against.
		if (elements.hasNext() && elements.getNextElementPosition() == start) {
			holderAtStart = elements.next();
			if (holderAtStart.isElementBegin(ElementPropertiesType.tableProperties)) {
				levelBeforeStart = start > 0 ? getTableLevel(start - 1) : 0;
				Assert.assertTrue(levelBeforeStart <= currentLevel);
			} else {
				holderAtStart = null;
			}
		}
		// Shifts into the tree's coordinates; from here on start and end refer to the table tree,
		// not to the text.
		start++;
		int end = start + count;
		TablePropertiesHolder holder = null;
		while (elements.hasNext()) {
			int currentPos = elements.getNextElementPosition();
			if (currentPos >= end) {
				break;
			}
			holder = elements.next();
			if (holder.isElementEnd(ElementPropertiesType.tableProperties)) {
				--currentLevel;
				Assert.assertTrue(currentLevel >= levelBeforeStart + (holderAtStart == null ? 0 : 1));
			} else {
				if (holder.isElementBegin(ElementPropertiesType.tableProperties)) {
					int beginLevel = holder.getBeginElementLevel();
					Assert.assertTrue(beginLevel > currentLevel);
					currentLevel = beginLevel;
				} else {
					Assert.assertTrue(currentLevel > levelBeforeStart);
				}
			}
			if (command == null) {
				command = new DeleteTablesUndoCommand(start, count);
			}
			command.addElementInfo(holder, currentPos);
		}
		// Requires the deleted stretch, when it held any marker, to finish with a table end, so no
		// table is left half-cut.
		Assert.assertTrue(holder == null || holder.isElementEnd(ElementPropertiesType.tableProperties));
		elementsTree.deletePositions(start, end);
		if (holderAtStart == null) {
			Assert.assertEquals(currentLevel, levelBeforeStart);
		} else {
			Assert.assertTrue(currentLevel > levelBeforeStart);
			int oldBeginAtStart = holderAtStart.getBeginElementLevel();
			// The kept begin marker may claim a deeper level than survives the deletion. Example:
			// it opened down to level 3, and the deleted markers closed one table, leaving
			// currentLevel at 2. Its begin level is then lowered to 2, and the difference of 1 is
			// stored through setBeginsAtStart so undo can raise it back.
			if (currentLevel >= oldBeginAtStart) {
				Assert.assertEquals(currentLevel, oldBeginAtStart);
			} else {
				if (command == null) {
					command = new DeleteTablesUndoCommand(start, count);
				}
				command.setBeginsAtStart(oldBeginAtStart - currentLevel);
				holderAtStart.setBeginLevel(currentLevel);
			}
		}
		return command;
	}

	@Override
	public int getBeginingOfElementAt(int position, ElementPropertiesType elementType) {
		IElementsTree<PropertiesHolder> tree = getTreeForElementType(elementType);
		return tree.getPreviousElementPosition(position) + 1;
	}

	@Override
	public int getBeginingOfLevelElementAt(int position, int level, ElementPropertiesType elementType) {
		IElementsTreeIterator<TablePropertiesHolder> it = tables.getIterator(position + 1);
		int possibleBegin = -1;
		while (it.hasPrevious()) {
			TablePropertiesHolder props = it.previous();
			if (props.isElementBegin(elementType)) {
				int elementLevel = props.getBeginElementLevel();
				if (elementLevel == level) {
					return it.getNextElementPosition();
				}
				if (elementLevel > level) {
					possibleBegin = it.getNextElementPosition();
				}
			}
			if (props.isElementEnd(ElementPropertiesType.cellProperties) && props._tableLevel < level) {
				if (possibleBegin > 0) {
					break;
				}
			}
		}
		return possibleBegin;
	}
	
	/**
	 * Version stamped into new PropertiesHolders; it is read through the weak reference.
	 */
	public int getCurrentDocumentVersion() {
		return getWordDocument().documentVersion;
	}

	@Override
	public ElementProperties getLevelPropertiesAt(int position, int level,
			ElementPropertiesType elementType) {
		IElementsTreeIterator<TablePropertiesHolder> it = tables.getIterator(position + 1);
		while (it.hasNext()) {
			TablePropertiesHolder props = it.next();
			if (props.isElementEnd(elementType)) {
				if (props._tableLevel == level) {
					return props.getProperties(elementType);
				}
				if (props._tableLevel < level) {
					break;
				}
			}
		}
		// return default properties
		if (elementType == ElementPropertiesType.cellProperties ) {
			return CellProperties.DEFAULTS;
		} else if (elementType == ElementPropertiesType.tableRowProperties) {
			return TableRowProperties.DEFAULTS;
		} else if (elementType == ElementPropertiesType.tableProperties ) {
			return TableProperties.DEFAULTS;
		}
		throw new IllegalArgumentException("Position is not in table.");
	}

	public TextDocumentLoader getLoader(){
		if (loader == null){
			loader = new TextDocumentLoader(this);
		}
		return loader;
	}
	
	@Override
	public int getNumElements(int startPos, int endPos, ElementPropertiesType elementType) {
		IElementsTree<PropertiesHolder> tree = getTreeForElementType(elementType);
		return tree.getNumElements(startPos, endPos);
	}

	@Override
	public ElementProperties getPropertiesAt(int position, ElementPropertiesType elementType) {
		IElementsTree<PropertiesHolder> tree = getTreeForElementType(elementType);
		ElementProperties holder = tree.getElementAtPosition(position);
		if (holder == null) {
			holder = defaultProperties;
		}
		return holder;
	}

	public IElementsTree<PropertiesHolder> getSpansTree() {
		return spans;
	}

	@Override
	public int getTableLevel(int position) {
		IElementsTreeIterator<TablePropertiesHolder> it = tables.getIterator(position + 1);
		if (it.hasPrevious()) {
			TablePropertiesHolder props = it.previous();
			if (props.isElementBegin(ElementPropertiesType.cellProperties)) {
				return props.getBeginElementLevel();
			} else {
				Assert.assertTrue(props.isElementEnd(ElementPropertiesType.tableProperties));
				return props._tableLevel - 1;
			}
		}
		return 0;
	}

	public IElementsTree<TablePropertiesHolder> getTablesTree() {
		return tables;
	}

	/**
	 * Only span, paragraph and section properties have their own tree here; table element types
	 * are served from the tables tree by the level-based methods and make this throw.
	 */
	private IElementsTree<PropertiesHolder> getTreeForElementType(ElementPropertiesType elementPropsType) {
		if (elementPropsType == ElementPropertiesType.spanProperties) {
			return spans;
		}
		else if (elementPropsType == ElementPropertiesType.paragraphProperties) {
			return paragraphs;
		}
		else if (elementPropsType == ElementPropertiesType.sectionProperties) {
			return sections;
		}
		
		throw new IllegalArgumentException("No tree for this element type.");
	}

	@Override
	public int howLongIsElementAt(int offset, ElementPropertiesType elementType) {
		IElementsTree<PropertiesHolder> tree = getTreeForElementType(elementType);
		int exactPos = tree.getExactPositionOfElement(offset);
		if (exactPos < 0) { // if there is no element end ahead, the element runs to the end of the text tree
			return text.getTextLength() - offset;
		}
		else {
			return exactPos - offset + 1;
		}
	}

	@Override
	public int howLongIsLevelElementAt(int position, int level, ElementPropertiesType elementType) {
		IElementsTreeIterator<TablePropertiesHolder> it = tables.getIterator(position + 1);
		while (it.hasNext()) {
			int elementPosition = it.getNextElementPosition();
			TablePropertiesHolder props = it.next();
			Assert.assertNotNull(props);
			if (props.isElementEnd(elementType)) {
				if (props._tableLevel <= level) {
					return elementPosition - position;
				}
			}
		}
		return text.getTextLength() - position;
	}

	@Override
	public int paste(WordDocument wordDocument, int position) {
		PasteDocumentUndoCommand uc = new PasteDocumentUndoCommand();
		int retValue = uc.apply(wordDocument, this, position);
		addUndoCommand(uc);
		getWordDocument().forceSaveCheckpointAtEndUndoCommand();

		return retValue;
	}

	@Override
	public void prepareElement(PropertiesHolder element) {
		element.setCurrentDocVersion(getCurrentDocumentVersion());
	}

	@Override
	public void pushRedoViewState(Serializable viewState) {
		RedoViewStateCommand cmd = new RedoViewStateCommand();
		cmd._textDocument = this;
		cmd._viewState = viewState;
		addUndoCommand(cmd);
		addCommandToLog(CMD_REDO_VIEW_STATE, viewState);
	}

	@Override
	public void pushUndoViewState(Serializable viewState) {
		UndoViewStateCommand cmd = new UndoViewStateCommand();
		cmd._textDocument = this;
		cmd._viewState = viewState;
		addUndoCommand(cmd);
		addCommandToLog(CMD_UNDO_VIEW_STATE, viewState);
	}

	/**
	 * Rebuilds only the scratch buffer, scratch stream and listener list. wordDocument, view and
	 * loader stay null until they are set again.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		
		temporaryBuffer = new byte[TMP_BUFFER_SIZE];
		temporaryByteArrayStream = new ByteArrayOutputStream();
		textDocumentListeners = new ArrayList<ITextDocumentListener>();
	}

	/**
	 * Returns the new holder so the caller's undo command can refer to the exact object placed at
	 * position.
	 */
	PropertiesHolder setParagraphBreak(int position, ElementProperties props) {
		PropertiesHolder propsHolder = new PropertiesHolder(props, getCurrentDocumentVersion());
		paragraphs.setElementAtPosition(propsHolder, position);
		
		return propsHolder;
	}

	@Override
	public boolean shouldInsertInLeftSpan(int pos) {
		boolean expandLeftSpan = false;
		if (pos > 0) {
			final SpanPropertiesGetter spanProps = new SpanPropertiesGetter();
			spanProps.init(getWordDocument(), this, pos - 1);
			boolean specialSymbol = spanProps.isSpecialSpan();
			if (!specialSymbol) {
				boolean endOfField = isEndOfField(pos);
				if (!endOfField) {
					// check if pos is the first element of new paragraph
					int lastParaLen = howLongIsElementAt(pos - 1, ElementPropertiesType.paragraphProperties);
					boolean paraStart = lastParaLen == 1;
					if (paraStart) {
						// if new paragraph starts from non special symbol, do not expand
						spanProps.init(getWordDocument(), this, pos);
						specialSymbol = spanProps.isSpecialSpan();
						if (specialSymbol){
							expandLeftSpan = true;
						}
					} else {
						expandLeftSpan = true;
					}
				}
			}
		}
		return expandLeftSpan;
	}

	/**
	 * Deserializes one object from bytes[offset, offset+size). Checked exceptions are wrapped in
	 * RuntimeException, and runtime exceptions pass through unchanged.
	 */
	protected static Object readObject(byte[] bytes, int offset, int size) {
		Object obj = null;
		try {
			var bytearrayinputstream = new ByteArrayInputStream(bytes, offset, size);
			var objectinputstream = new ObjectInputStream(bytearrayinputstream);
			obj = objectinputstream.readObject();
			objectinputstream.close();
			bytearrayinputstream.close();
			objectinputstream.close();
			bytearrayinputstream.close();
			return obj;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception exc) {
			throw new RuntimeException(exc);
		}
	}

	/**
	 * Record layout: code and pos as little-endian ints, 8 bytes in all.
	 */
	protected void addCommandToLog(int code, int pos) {
		WordDocument doc = getWordDocument();
		if (doc != null) {
			byte[] buf = temporaryBuffer;
			LittleEndian.putInt(buf, 0, code);
			LittleEndian.putInt(buf, 4, pos);
			try {
				doc.addCommandFromTextDocumentToLog(_id, buf, 8);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Record layout: code, pos and len as little-endian ints, 12 bytes.
	 */
	protected void addCommandToLog(int code, int pos, int len) {
		WordDocument doc = getWordDocument();
		if (doc != null) {
			byte[] buf = temporaryBuffer;
			LittleEndian.putInt(buf, 0, code);
			LittleEndian.putInt(buf, 4, pos);
			LittleEndian.putInt(buf, 8, len);
			try {
				doc.addCommandFromTextDocumentToLog(_id, buf, 12);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Record layout: four little-endian ints, 16 bytes. It carries pos/rows/cols for table
	 * insertion and start/len/dlvl for list level changes.
	 */
	protected void addCommandToLog(int code, int pos, int len, int data) {
		WordDocument doc = getWordDocument();
		if (doc != null) {
			byte[] buf = temporaryBuffer;
			LittleEndian.putInt(buf, 0, code);
			LittleEndian.putInt(buf, 4, pos);
			LittleEndian.putInt(buf, 8, len);
			LittleEndian.putInt(buf, 12, data);
			try {
				doc.addCommandFromTextDocumentToLog(_id, buf, 16);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Record layout: a 12-byte header (code, pos, char count) followed by two bytes per UTF-16
	 * code unit. Example: "ab" makes a 16-byte record. Once 2*len + 12 exceeds 128 bytes (len 59
	 * or more), a new array is used for this call and temporaryBuffer is left as it was.
	 */
	protected void addCommandToLog(int code, int pos, CharSequence sequence) {
		WordDocument doc = getWordDocument();
		if (doc != null) {
			int len = sequence.length();
			byte[] buf = temporaryBuffer;
			if (buf.length < (len << 1) + 12) {
				buf = new byte[(len << 1) + 12];
			}
			LittleEndian.putInt(buf, 0, code);
			LittleEndian.putInt(buf, 4, pos);
			LittleEndian.putInt(buf, 8, len);
			int bufpos = 12;
			for(int i = 0; i < len; ++i) {
				// Stored as raw 16-bit units, so a surrogate pair takes two slots and is rebuilt
				// unit by unit on replay.
				LittleEndian.putShort(buf, bufpos, (short)sequence.charAt(i));
				bufpos += 2;
			}
			try {
				doc.addCommandFromTextDocumentToLog(_id, buf, bufpos);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Record layout: the code int, then a complete Java serialization stream of obj; the stream
	 * header is included, so readObject can parse the remainder of the record on its own.
	 */
	protected void addCommandToLog(int code, Object obj) {
		WordDocument doc = getWordDocument();
		if (doc != null) {
			temporaryByteArrayStream.reset();
			try {
				LittleEndian.putInt(code, temporaryByteArrayStream);
				var objectoutputstream = new ObjectOutputStream(temporaryByteArrayStream);
				objectoutputstream.writeObject(obj);
				objectoutputstream.flush();
				objectoutputstream.close();
				doc.addCommandFromTextDocumentToLog(_id, temporaryByteArrayStream.toByteArray(), temporaryByteArrayStream.size());
			}
			catch(IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Same as the object-only layout, with pos written as an int between the code and the
	 * serialized object.
	 */
	protected void addCommandToLog(int code, int pos, Object obj) {
		WordDocument doc = getWordDocument();
		if (doc != null) {
			temporaryByteArrayStream.reset();
			try {
				LittleEndian.putInt(code, temporaryByteArrayStream);
				LittleEndian.putInt(pos, temporaryByteArrayStream);
				var objectoutputstream = new ObjectOutputStream(temporaryByteArrayStream);
				objectoutputstream.writeObject(obj);
				objectoutputstream.flush();
				objectoutputstream.close();
				doc.addCommandFromTextDocumentToLog(_id, temporaryByteArrayStream.toByteArray(), temporaryByteArrayStream.size());
			}
			catch(IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Same as the object-only layout, with pos and len written as ints before the serialized
	 * object.
	 */
	protected void addCommandToLog(int code, int pos, int len, Object obj) {
		WordDocument doc = getWordDocument();
		if (doc != null) {
			temporaryByteArrayStream.reset();
			try {
				LittleEndian.putInt(code, temporaryByteArrayStream);
				LittleEndian.putInt(pos, temporaryByteArrayStream);
				LittleEndian.putInt(len, temporaryByteArrayStream);
				var objectoutputstream = new ObjectOutputStream(temporaryByteArrayStream);
				objectoutputstream.writeObject(obj);
				objectoutputstream.flush();
				objectoutputstream.close();
				doc.addCommandFromTextDocumentToLog(_id, temporaryByteArrayStream.toByteArray(), temporaryByteArrayStream.size());
			}
			catch(IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Reads the code from the first 4 bytes, then decodes fields in the order the matching
	 * addCommandToLog overload wrote them. Fixed-size records whose length does not match exactly
	 * throw "Bad command". Object records take the rest of the buffer, and unknown codes are
	 * ignored. Replay goes through the normal methods; the ones without a writeLog flag, such as
	 * setParagraphProperties, addComment or insertTable, write their record to the log again.
	 */
	void executeLogCommand(byte[] buf, int size) {
		int pos = 0;
		int code = LittleEndian.getInt(buf);
		pos += 4;
		switch(code) {
		case CMD_DELETE:
		case CMD_INC_DELETE:
		// These three codes share the start/len layout and differ only in the method they call.
		case CMD_REMOVE_LIST: {
			int start = LittleEndian.getInt(buf, pos);
			pos += 4;
			int len = LittleEndian.getInt(buf, pos);
			pos += 4;
			if (pos != size) {
				throw new RuntimeException("Bad command");
			}
			if (code == CMD_REMOVE_LIST) {
				removeList(start, len);
			}
			else if (code == CMD_INC_DELETE) {
				incrementalDelete(start, len);
			}
			else {
				delete(start, len);
			}
			break; }
		case CMD_INC_INSERT:
		// len UTF-16 units follow the header, matching the text record writer.
		case CMD_INSERT: {
			int start = LittleEndian.getInt(buf, pos);
			pos += 4;
			int len = LittleEndian.getInt(buf, pos);
			pos += 4;
			StringBuilder sequence = new StringBuilder(len);
			for(int i = 0; i < len; ++i) {
				sequence.append((char)LittleEndian.getShort(buf, pos));
				pos += 2;
			}
			if (pos != size) {
				throw new RuntimeException("Bad command");
			}
			// incrementalInsert asserts that an InsertTextUndoCommand is the last one in the
			// current undo command, so records have to be replayed in their original order.
			if (code == CMD_INC_INSERT) {
				incrementalInsert(start, sequence);
			}
			else {
				insertPrv(start, sequence, false);
			}
			break; }
		case CMD_START_TABLE: {
			int position = LittleEndian.getInt(buf, pos);
			pos += 4;
			if (pos != size) {
				throw new RuntimeException("Bad command");
			}
			startTable(position, false);
			break; }
		case CMD_END_TABLE: {
			int position = LittleEndian.getInt(buf, pos);
			pos += 4;
			if (pos != size) {
				throw new RuntimeException("Bad command");
			}
			endTable(position, false);
			break; }
		case CMD_END_TABLE_ROW: {
			int position = LittleEndian.getInt(buf, pos);
			pos += 4;
			if (pos != size) {
				throw new RuntimeException("Bad command");
			}
			endTableRow(position, false);
			break; }
		case CMD_END_TABLE_CELL: {
			int position = LittleEndian.getInt(buf, pos);
			pos += 4;
			if (pos != size) {
				throw new RuntimeException("Bad command");
			}
			endTableCell(position, false);
			break; }
		case CMD_ADD_PARAGRAPH: {
			int position = LittleEndian.getInt(buf, pos);
			pos += 4;
			ElementProperties props = (ElementProperties)readObject(buf, pos, size - pos);
			addParagraphBreakPrv(position, props, false);
			break; }
		// The span record stores the end position rather than a length, so it is converted back
		// here.
		case CMD_ADD_SPAN: {
			int position = LittleEndian.getInt(buf, pos);
			pos += 4;
			int endPos = LittleEndian.getInt(buf, pos);
			pos += 4;
			ElementProperties props = (ElementProperties)readObject(buf, pos, size - pos);
			setCharacterProperties(position, endPos - position, props);
			break; }
		case CMD_SET_PARAGRAPH_PROPS: {
			int start = LittleEndian.getInt(buf, pos);
			pos += 4;
			int len = LittleEndian.getInt(buf, pos);
			pos += 4;
			ElementProperties props = (ElementProperties)readObject(buf, pos, size - pos);
			setParagraphProperties(start, len, props);
			break; }
		// These three share the start/len/object layout; the properties are cast to the concrete
		// type each add method expects.
		case CMD_ADD_COMMENT:
		case CMD_ADD_BOOKMARK:
		case CMD_ADD_FIELD: {
			int start = LittleEndian.getInt(buf, pos);
			pos += 4;
			int len = LittleEndian.getInt(buf, pos);
			pos += 4;
			ElementProperties props = (ElementProperties)readObject(buf, pos, size - pos);
			if (code == CMD_ADD_COMMENT) {
				addComment(start, len, props);
			}
			else if (code == CMD_ADD_BOOKMARK) {
				addBookmark(start, len, (BookmarkProperties)props);
			}
			else if (code == CMD_ADD_FIELD) {
				addField(start, len, (FieldProperties)props);
			}
			else {
				throw new RuntimeException("Bad command");
			}
			break; }
		case CMD_INSERT_TABLE: {
			int position = LittleEndian.getInt(buf, pos);
			pos += 4;
			int rows = LittleEndian.getInt(buf, pos);
			pos += 4;
			int cols = LittleEndian.getInt(buf, pos);
			pos += 4;
			if (pos != size) {
				throw new RuntimeException("Bad command");
			}
			insertTable(position, rows, cols);
			break; }
		// A bookmark removal is logged by its name string and resolved again here through
		// getBookmark.
		case CMD_REMOVE_BOOKMARK: {
			String name = (String)readObject(buf, pos, size - pos);
			removeBookmark(getBookmark(name));
			break; }
		case CMD_UNDO_VIEW_STATE: {
			Serializable viewState = (Serializable)readObject(buf, pos, size - pos);
			pushUndoViewState(viewState);
			break; }
		case CMD_REDO_VIEW_STATE: {
			Serializable viewState = (Serializable)readObject(buf, pos, size - pos);
			pushRedoViewState(viewState);
			break; }
		case CMD_ADD_SECTION: {
			int position = LittleEndian.getInt(buf, pos);
			pos += 4;
			ElementProperties props = (ElementProperties)readObject(buf, pos, size - pos);
			addSectionBreakPrv(position, props, false);
			break; }
		case CMD_INC_LIST_LEVEL: {
			int start = LittleEndian.getInt(buf, pos);
			pos += 4;
			int len = LittleEndian.getInt(buf, pos);
			pos += 4;
			int dlvl = LittleEndian.getInt(buf, pos);
			pos += 4;
			if (pos != size) {
				throw new RuntimeException("Bad command");
			}
			increaseListLevel(start, len, dlvl);
			break; }
		case CMD_CHANGE_LIST_AT: {
			int position = LittleEndian.getInt(buf, pos);
			pos += 4;
			ElementProperties listProps = (ElementProperties)readObject(buf, pos, size - pos);
			changeListAt(position, listProps);
			break; }
		// The picture record carries only the serialized ImageSource and no position.
		case CMD_INSERT_PICTURE : {
			ImageSource imgSrc = (ImageSource)readObject(buf, pos, size - pos);
			insertPicture(imgSrc);
			break;
		}
		// The record stores only integers: the field's start and its index among the fields
		// starting there. The index tells the fields at that position apart, and removeFieldPrv is
		// called so no new record is written. Example: dupInd 1 skips the first field at curPos
		// and removes the second.
		case CMD_REMOVE_FIELD : {
			int curPos = LittleEndian.getInt(buf, pos);
			pos += 4;
			int dupInd = LittleEndian.getInt(buf, pos);
			pos += 4;
			// skip the fields at this position that precede the removed one
			final IRangesIterator<FieldProperties> fieldsIt = fields.getRangesAtPosition(curPos);
			while (dupInd > 0) {
				fieldsIt.next();
				--dupInd;
			}
			final RangesTree.Range<FieldProperties> range = fields.getRange(fieldsIt.next(), curPos);
			removeFieldPrv(range);
			break;
		}
		case CMD_INSERT_SHAPE : {
			Shape shape = (Shape)readObject(buf, pos, size - pos);
			insertShape(shape);
			break;
		}
		default: {
			break;
		} }
	}

	/**
	 * Clears list membership for every list paragraph from the one containing start to the one
	 * ending at the mark at or after start+len-1. Each holder gets properties with key 209 set to
	 * -1 and key 210 nulled and is collected in one SetParagraphPropertiesCommand spanning those
	 * paragraphs; paragraphs with listId < 0 are left unchanged. redo applies the change before
	 * the command is registered.
	 */
	@Override
	public void removeList(int start, int len) {
		Assert.assertTrue(len > 0);
		Assert.assertTrue(start + len <= getTextLength());
		// calculate start and end paragraph
		final int lastPos = paragraphs.getExactPositionOfElement(start + len - 1);
		Assert.assertTrue(lastPos != -1);
		int version = getCurrentDocumentVersion();
		int beginOfFirstParagraph = paragraphs.getPreviousElementPosition(start) + 1;
		int cmdLen = lastPos - beginOfFirstParagraph + 1;
		final SetParagraphPropertiesCommand cmd = new SetParagraphPropertiesCommand(this, beginOfFirstParagraph, cmdLen);
		IElementsTreeIterator<PropertiesHolder> it = paragraphs.getIterator(start);
		// add paragraph that needs to be set
		final ParagraphPropertiesGetter ppg = new ParagraphPropertiesGetter();
		final ParagraphProperties props = new ParagraphProperties();
		props.setProperty(209, IntProperty.create(-1));
		props.setProperty(210, Property.NULL);
		int pos = 0;
		do{
			Assert.assertTrue(it.hasNext());
			pos = it.getNextElementPosition();
			final PropertiesHolder holder = it.next();
			ppg.init(getWordDocument(), this, pos);
			if (ppg.listId() >= 0){
				holder.addProperties(props, version);
				cmd.addHolder(holder);
			}
		} while (pos < lastPos);
		cmd.redo();
		addUndoCommand(cmd);
		addCommandToLog(CMD_REMOVE_LIST, start, len);
	}

	/**
	 * Merges a deletion into the most recent DeleteTextUndoCommand when the new range ends exactly
	 * where that command starts, as with repeated backspace. Example: previous _start 10, _length
	 * 1, and now start 9 with len 1: 9+1 == 10, so the command becomes _start 9, _length 2. Any
	 * other range goes through delete and a fresh command. This path requires a live WordDocument.
	 */
	@Override
	public void incrementalDelete(int start, int len) {
		final WordDocument doc = getWordDocument();
		DeleteTextUndoCommand cmd = doc._currentUndoCommand.getLastCommand(DeleteTextUndoCommand.class);
		if (cmd != null && start + len == cmd._start) {
			// the range ends where the previous deletion started, so extend that command
			cmd.textUndoCommand = text.deleteText(start, len, cmd.textUndoCommand);
			cmd.spansUndoCommand = deleteSpansFromTree(spans, start, len, cmd);
			// Counts only the paragraph holders added by this step, taking the difference of
			// restoreObjects sizes, so a style-change notice is sent only when this deletion
			// removed a paragraph mark.
			int deleteParagraphCount = 0;
			if (cmd.paragraphsUndoCommand != null) {
				deleteParagraphCount = cmd.paragraphsUndoCommand.restoreObjects.size();
			}
			cmd.paragraphsUndoCommand = deleteParagraphsFromTree(paragraphs, start, len, cmd);
			if (cmd.paragraphsUndoCommand != null) {
				deleteParagraphCount = cmd.paragraphsUndoCommand.restoreObjects.size() - deleteParagraphCount;
			}
			cmd.sectionsUndoCommand = deleteSectionsFromTree(sections, start, len, cmd);
			// Table markers must not be involved in an incremental deletion, before or after this
			// step.
			Assert.assertNull(cmd.tablesUndoCommand);
			cmd.tablesUndoCommand = deleteTablesFromTree(tables, start, len);
			Assert.assertNull(cmd.tablesUndoCommand);
			cmd._start = start;
			cmd._length += len;
			cmd.commentsUndoCommand = comments.deleteText(start, len, cmd.commentsUndoCommand);
			cmd.bookmarksUndoCommand = bookmarks.deleteText(start, len, cmd.bookmarksUndoCommand);
			cmd.fieldsUndoCommand = fields.deleteText(start, len, cmd.fieldsUndoCommand);
			notifyTextDeleted(start, len);
			if (deleteParagraphCount > 0) {
				notifyStyleChanged(start, paragraphs.getExactPositionOfElement(start) - start + 1);
			}
			addCommandToLog(CMD_INC_DELETE, start, len);
		} else {
			delete(start, len);
		}
	}

	/**
	 * Records and removes the span holders in [start, start+count). When the span covering start-1
	 * ends inside that range, its holder is saved as the first-span info and placed at start-1
	 * after the deletion, so that span keeps its properties and now ends just before the cut.
	 * Example: spans ending at 3 and 8, start 5, count 4: the holder at 8 moves to 4. With a
	 * previous command, its range is widened to the merged start and total length.
	 */
	private DeleteSpansCommand deleteSpansFromTree(IElementsTree<PropertiesHolder> elementsTree, int start, int count,
			DeleteTextUndoCommand prevCommand) {
		Assert.assertTrue(prevCommand == null || start + count == prevCommand._start);
		int end = start + count;
		DeleteSpansCommand command = null;
		int saveToPos = end;
		int totalLength = count;
		if (prevCommand != null){
			totalLength += prevCommand._length;
			if (prevCommand.spansUndoCommand != null){
				command = prevCommand.spansUndoCommand;
				// extend start and length on previous command
				command._start = start;
				command._length = totalLength;
				// The previous step already moved its first-span holder to end-1; lowering
				// saveToPos keeps that holder out of addElementInfo so it is not recorded twice.
				if (command._firstSpanSet){
					--saveToPos;
					command._firstSpanSet = false;
				}
			}
		}
		IElementsTreeIterator<PropertiesHolder> elements = null;
		PropertiesHolder firstSpanProps = null;
		if (start > 0) {
			elements = elementsTree.getIterator(start - 1);
			int currentPos = elements.getNextElementPosition();
			if (currentPos >= start && currentPos < end) {
				firstSpanProps = elements.next();
				if (command == null){
					command = new DeleteSpansCommand(start, totalLength);
				}
				command.setFirstSpanInfo(firstSpanProps, currentPos);
			} else {
				// A span ending exactly at start-1 is untouched by the deletion, so the iterator
				// steps past it.
				if (currentPos == start - 1) {
					elements.next();
				}
			}
		} else {
			elements = elementsTree.getIterator(start);
		}
		while (elements.hasNext()) {
			int currentPos = elements.getNextElementPosition();
			if (currentPos >= saveToPos) {
				break;
			}
			PropertiesHolder spanProps = elements.next();
			if (command == null) {
				command = new DeleteSpansCommand(start, totalLength);
			}
			command.addElementInfo(spanProps, currentPos);
		}
		elementsTree.deletePositions(start, end);
		if (firstSpanProps != null) {
			elementsTree.setElementAtPosition(firstSpanProps, start - 1);
		}
		return command;
	}

	/**
	 * When a paragraph mark lies in the deleted range, the mark after the range gets the holder of
	 * the first deleted mark, so the merged paragraph keeps the first paragraph's properties.
	 * Example: marks at 4 and 9, start 3, count 2: the holder from 4 is placed at 9 and then
	 * shifts to 7. Every removed mark and the overwritten following mark are recorded for undo.
	 */
	private DeleteParagraphsCommand deleteParagraphsFromTree(IElementsTree<PropertiesHolder> elementsTree, int start, int count,
			DeleteTextUndoCommand prevCommand) {
		Assert.assertTrue(prevCommand == null || start + count == prevCommand._start);
		DeleteParagraphsCommand command = null;
		int totalLength = count;
		if (prevCommand != null){
			totalLength += prevCommand._length;
			if (prevCommand.paragraphsUndoCommand != null){
				command = prevCommand.paragraphsUndoCommand;
				// extend start and length on previous command
				command._start = start;
				command._length = totalLength;				
			}
		}
		IElementsTreeIterator<PropertiesHolder> elements = elementsTree.getIterator(start);
		Assert.assertTrue(elements.hasNext());
		int end = start + count;
		int parPropsPos = elements.getNextElementPosition();
		if (parPropsPos < end) {
			PropertiesHolder firstParProps = elements.next();
			// for case when command exists that can unravel this operation
			ArrayList<PropertiesHolder> prevObj = null;
			IntArrayList prevPos = null;
			if (command != null){
				prevObj = command.restoreObjects;
				prevPos = command.restorePositions;
				// create new content of command
				command.restoreObjects = new ArrayList<PropertiesHolder>();
				command.restorePositions = new IntArrayList();
			}
			else{
				command = new DeleteParagraphsCommand(start, totalLength);				
			}
			command.addElementInfo(firstParProps, parPropsPos);
			Assert.assertTrue(elements.hasNext());
			// record the paragraph marks inside the deleted range in the undo command
			while (true) {
				parPropsPos = elements.getNextElementPosition();
				if (parPropsPos >= end) {
					break;
				}
				PropertiesHolder parProps = elements.next();
				command.addElementInfo(parProps, parPropsPos);
				Assert.assertTrue(elements.hasNext());
			}			
			if (prevObj != null){
				Assert.assertTrue(prevObj.size() > 0);
				int n = prevObj.size();
				for (int i = 0; i < n; ++i){
					command.addElementInfo(prevObj.get(i), prevPos.get(i));
				}
			}
			else{
				// The following mark's position is stored in coordinates from before the earlier
				// merged deletions. Example: 2 characters already removed and the mark found at 12
				// gives 14. With a fresh command, the offset is 0.
				int posOffset = totalLength - count;
				PropertiesHolder parProps = elements.next();
				command.addElementInfo(parProps, parPropsPos + posOffset);
			}
			elementsTree.setElementAtPosition(firstParProps, parPropsPos);
		}
		elementsTree.deletePositions(start, end);
		return command;
	}

	/**
	 * Records and removes every section holder in [start, start+count). Unlike paragraphs, no
	 * surviving holder is rewritten.
	 */
	private DeleteSectionsUndoCommand deleteSectionsFromTree(IElementsTree<PropertiesHolder> elementsTree, int start, int count, DeleteTextUndoCommand prevCommand) {
		Assert.assertTrue(prevCommand == null || start + count == prevCommand._start);
		DeleteSectionsUndoCommand command = null;
		int totalLength = count;
		if (prevCommand != null){
			totalLength += prevCommand._length;
			if (prevCommand.sectionsUndoCommand != null){
				command = prevCommand.sectionsUndoCommand; 
				// extend start and length on previous command
				command._start = start;
				command._length = totalLength;				
			}
		}
		final int end = start + count;
		IElementsTreeIterator<PropertiesHolder> elements = elementsTree.getIterator(start);
		while (elements.hasNext()) {
			int currentPos = elements.getNextElementPosition();
			if (currentPos >= end) {
				break;
			}
			if (command == null) {
				command = new DeleteSectionsUndoCommand(start, totalLength);
			}
			PropertiesHolder paragraphProps = elements.next();
			command.addElementInfo(paragraphProps, currentPos);
		}
		elementsTree.deletePositions(start, start + count);
		return command;
	}

	/**
	 * Appends typed text to the most recent InsertTextUndoCommand, which must exist, and shifts
	 * every structure by the inserted length. The trees shift from different positions: spans from
	 * position-1, tables from position+1 (the table tree's offset), the others from position; this
	 * decides which neighbouring elements cover the new text. A trailing
	 * AddSpanPropertiesUndoCommand has its end moved so formatting picked before typing keeps
	 * covering the new characters.
	 */
	@Override
	public void incrementalInsert(int position, CharSequence sequence) {
		final WordDocument doc = getWordDocument();
		InsertTextUndoCommand cmd = doc._currentUndoCommand.getLastCommand(InsertTextUndoCommand.class);
		Assert.assertNotNull(cmd);
		int length = sequence.length();
		cmd._length += length;
		
		cmd._textTreeUndoCommand = text.insertText(position, sequence, cmd._textTreeUndoCommand);
		paragraphs.shiftRight(position, length);
		sections.shiftRight(position, length);
		spans.shiftRight(position - 1, length);
		tables.shiftRight(position + 1, length);
		comments.insertText(position, length);
		bookmarks.insertText(position, length);
		fields.insertText(position, length);
		notifyTextInserted(position, length);
		addCommandToLog(CMD_INC_INSERT, position, sequence);
		final AddSpanPropertiesUndoCommand cmd2 = doc._currentUndoCommand.getLastCommand(
				AddSpanPropertiesUndoCommand.class);
		if (cmd2 != null) {
			cmd2._endPos += length;
		}
	}

	/**
	 * Each table-structure helper applies its command with redo, registers it for undo and logs
	 * only when writeLog is true; the end helpers attach fresh default properties to the new end
	 * marker.
	 */
	private void startTable(int position, boolean writeLog) {
		StartTableUndoCommand cmd = new StartTableUndoCommand(this, position);
		cmd.redo();
		addUndoCommand(cmd);
		if (writeLog) {
			addCommandToLog(CMD_START_TABLE, position);
		}
	}

	private void endTable(int position, boolean writeLog) {
		var tableProps = new TableProperties();
		EndTableElementUndoCommand cmd = new EndTableElementUndoCommand(this, position, tableProps, ElementPropertiesType.tableProperties);
		cmd.redo();
		addUndoCommand(cmd);
		if (writeLog) {
			addCommandToLog(CMD_END_TABLE, position);
		}
	}

	private void endTableRow(int position, boolean writeLog) {
		var rowProps = new TableRowProperties();
		EndTableElementUndoCommand cmd = new EndTableElementUndoCommand(this, position, rowProps, ElementPropertiesType.tableRowProperties);
		cmd.redo();
		addUndoCommand(cmd);
		if (writeLog) {
			addCommandToLog(CMD_END_TABLE_ROW, position);
		}
	}

	private void endTableCell(int position, boolean writeLog) {
		var cellProps = new CellProperties();
		EndTableElementUndoCommand cmd = new EndTableElementUndoCommand(this, position, cellProps, ElementPropertiesType.cellProperties);
		cmd.redo();
		addUndoCommand(cmd);
		if (writeLog) {
			addCommandToLog(CMD_END_TABLE_CELL, position);
		}
	}
	
	/**
	 * Places the new mark holder, then notifies a style change from the start of the paragraph
	 * containing position through the next mark after it. Example: marks at 4 and 20 and a break
	 * at 10 give a notice of (5, 16). When position is the last character, the range ends at
	 * position itself.
	 */
	public void addParagraphBreakPrv(int position, ElementProperties props, boolean writeLog) {
		AddParagraphUndoCommand cmd = new AddParagraphUndoCommand();
		
		// set paragraph break' properties
		PropertiesHolder propsHolder = setParagraphBreak(position, props);
		cmd._textDocument = this;
		cmd._properties = propsHolder;
		cmd._position = position;

		int startOfParagraph = paragraphs.getPreviousElementPosition(position) + 1;
		int endOfNextParagraph = position;

		if (position + 1 < text.getTextLength()) {
			endOfNextParagraph = paragraphs.getExactPositionOfElement(position + 1);
		}

		addUndoCommand(cmd);		
		notifyStyleChanged(startOfParagraph, endOfNextParagraph - startOfParagraph + 1);
		if (writeLog) {
			addCommandToLog(CMD_ADD_PARAGRAPH, position, props);
		}
	}

	@Override
	public void setCharacterProperties(int start, int length, ElementProperties span){
		setCharacterPropertiesPrv(start, length, span, true);
	}

	/**
	 * Applies span properties to [start, start+length) through the command. The log record stores
	 * the end position, which the replay turns back into a length.
	 */
	private void setCharacterPropertiesPrv(int start, int length, ElementProperties span, boolean writeLog) {
		final int startPosition = start;
		final int endPosition = start + length;

		final AddSpanPropertiesUndoCommand cmd = new AddSpanPropertiesUndoCommand(this, startPosition, endPosition, span);
		cmd.apply();
		
		addUndoCommand(cmd);		
		if (writeLog) {
			addCommandToLog(CMD_ADD_SPAN, startPosition, endPosition, span);
		}
	}

	@Override
	public void setParagraphProperties(int start, int len, ElementProperties props) {
		Assert.assertTrue(len > 0);
		Assert.assertTrue(start + len <= getTextLength());
		final int lastPos = paragraphs.getExactPositionOfElement(start + len - 1);
		Assert.assertTrue(lastPos != -1);
		int version = getCurrentDocumentVersion();
		int beginOfFirstParagraph = paragraphs.getPreviousElementPosition(start) + 1;
		if (beginOfFirstParagraph > 0) {
			--beginOfFirstParagraph; 
		}
		int cmdLen = lastPos - beginOfFirstParagraph + 1;
		if (lastPos < text.getTextLength() - 1){
			++cmdLen;
		}
		final SetParagraphPropertiesCommand cmd = new SetParagraphPropertiesCommand(this, beginOfFirstParagraph, cmdLen);
		IElementsTreeIterator<PropertiesHolder> it = paragraphs.getIterator(start);
		// add paragraph that needs to be set
		int pos = 0;
		do{
			Assert.assertTrue(it.hasNext());
			pos = it.getNextElementPosition();
			final PropertiesHolder propertiesholder = it.next();
			propertiesholder.addProperties(props, version);
			cmd.addHolder(propertiesholder);
		} while (pos < lastPos);
		cmd.redo();
		addUndoCommand(cmd);
		addCommandToLog(CMD_SET_PARAGRAPH_PROPS, start, len, props);
	}

	@Override
	public void insertTable(int position, int rows, int cols) {
		Assert.assertTrue(rows > 0);
		Assert.assertTrue(cols > 0);
		InsertTableUndoCommand cmd = new InsertTableUndoCommand(this, position, rows, cols);
		cmd.apply();
		addUndoCommand(cmd);
		addCommandToLog(CMD_INSERT_TABLE, position, rows, cols);
	}

	/**
	 * Places the section holder and notifies a style change from the start of the section
	 * containing position through the next section end after it, inclusive. Example: no earlier
	 * section, a section end at 30 and a break at 10 give (0, 31); at the last character the
	 * notice ends at position + 1.
	 */
	public void addSectionBreakPrv(int position, ElementProperties props, boolean writeLog) {
		AddSectionUndoCommand cmd = new AddSectionUndoCommand();
		
		// set section break' properties
		PropertiesHolder propsHolder = setSectionBreak(position, props);
		cmd._textDocument = this;
		cmd._properties = propsHolder;
		cmd._position = position;

		int startOfSection = sections.getPreviousElementPosition(position) + 1;
		int endOfNextSection = 0; // will be initialized later

		if (position + 1 >= text.getTextLength()) {
			endOfNextSection = position;
		} else {
			endOfNextSection = sections.getExactPositionOfElement(position + 1);
		}
		++endOfNextSection;

		addUndoCommand(cmd);		
		notifyStyleChanged(startOfSection, endOfNextSection - startOfSection);
		if (writeLog) {
			addCommandToLog(CMD_ADD_SECTION, position, props);
		}
	}

	PropertiesHolder setSectionBreak(int position, ElementProperties props) {
		PropertiesHolder propsHolder = new PropertiesHolder(props, getCurrentDocumentVersion());
		sections.setElementAtPosition(propsHolder, position);
		
		return propsHolder;
	}

	@Override
	public void increaseListLevel(int start, int len, int dlvl) {
		Assert.assertTrue(len > 0);
		Assert.assertTrue(start + len <= getTextLength());
		final int lastPos = paragraphs.getExactPositionOfElement(start + len - 1);
		Assert.assertTrue(lastPos != -1);

		int version = getCurrentDocumentVersion();
		int beginOfFirstParagraph = paragraphs.getPreviousElementPosition(start) + 1;
		final int cmdLen = lastPos - beginOfFirstParagraph + 1; 

		final SetParagraphPropertiesCommand cmd = new SetParagraphPropertiesCommand(this, beginOfFirstParagraph, cmdLen);
		IElementsTreeIterator<PropertiesHolder> it = paragraphs.getIterator(start);
		// add paragraph that needs to be set
		final ParagraphPropertiesGetter ppg = new ParagraphPropertiesGetter();
		int pos = 0;
		do{
			Assert.assertTrue(it.hasNext());
			pos = it.getNextElementPosition();
			final PropertiesHolder holder = it.next();
			ppg.init(getWordDocument(), this, pos);
			if (ppg.listId() >= 0) {
				int level = ppg.listLevel(); 
				level += dlvl;
				if (level < MIN_LIST_LEVEL) {
					level = MIN_LIST_LEVEL;
				}
				if (level > MAX_LIST_LEVEL) {
					level = MAX_LIST_LEVEL; 
				}
				if (level != ppg.listLevel()) {
					final ParagraphProperties props = new ParagraphProperties();
					props.setProperty(210, IntProperty.create(level));
					holder.addProperties(props, version);
					cmd.addHolder(holder);
				}
			}
		} while (pos < lastPos);
		cmd.redo();
		addUndoCommand(cmd);
		addCommandToLog(CMD_INC_LIST_LEVEL, start, len, dlvl);
	}

	@Override
	public void changeListAt(int position, ElementProperties listProps) {
		final WordDocument wordDoc = getWordDocument();
		final ParagraphPropertiesGetter ppg = new ParagraphPropertiesGetter();
		ppg.init(wordDoc, this, position);
		final int listId = ppg.listId();
		final int listLevel = ppg.listLevel();
		Assert.assertTrue(listId >= 0);
		final ChangeListPropsUndoCommand cmd = new ChangeListPropsUndoCommand(this, listId, listLevel, listProps);
		cmd.redo();
		addUndoCommand(cmd);
		addCommandToLog(CMD_CHANGE_LIST_AT, position, listProps);
	}

	@Override
	public int insertPicture(ImageSource imgSrc) {
		addCommandToLog(CMD_INSERT_PICTURE, imgSrc);
		return getWordDocument().insertImage(imgSrc);
	}
	
	public int insertShape(Shape shape) {
		addCommandToLog(CMD_INSERT_SHAPE, shape);
		return getWordDocument().insertShape(shape);
	}

	@Override
	public int getTextLength() {
		return text.getTextLength();
	}

	@Override
	public CharSequence getText(int start, int count) {
		return text.getText(start, count);
	}

	@Override
	public void insert(int position, CharSequence sequence) {
		insertPrv(position, sequence, true);
	}
	
	/**
	 * shouldInsertInLeftSpan is evaluated before the text changes, because it inspects the
	 * characters around position. The later property corrections use writeLog false, since
	 * replaying the CMD_INSERT record runs this same method and derives them again.
	 */
	public void insertPrv(int position, CharSequence sequence, boolean writeLog) {
		boolean expandLeftSpan = shouldInsertInLeftSpan(position);

		InsertTextUndoCommand cmd = new InsertTextUndoCommand();
		
		cmd.apply(position, sequence, expandLeftSpan, this);

		addUndoCommand(cmd);
		
		// hack for hyperlinks and special span formats:
		// the inserted text does not take over these span properties
		ElementProperties p = getPropertiesAt(position, ElementPropertiesType.spanProperties);
		// Only the first of the keys 121, 126 and 139 found on the span at position is cleared
		// from the inserted text.
		if (p.getIntProperty(121, -1) != -1){
			SingleElementProperties sp = new SingleElementProperties(121, NullProperty.NULL);
			setCharacterPropertiesPrv(position, sequence.length(), sp, false);
		}
		else if (p.getBooleanProperty(126, false)){
			SingleElementProperties sp = new SingleElementProperties(126, NullProperty.NULL);
			setCharacterPropertiesPrv(position, sequence.length(), sp, false);
		}
		else if (p.getIntProperty(139, - 1) != -1){
			SingleElementProperties sp = new SingleElementProperties(139, NullProperty.NULL);
			setCharacterPropertiesPrv(position, sequence.length(), sp, false);
		}
		// When the span at position has the hyperlink style, the check looks at the neighbour the
		// text joined: position-1 when it expanded left, otherwise the character after the
		// insertion. If that neighbour is in a hyperlink field but position is not, the style is
		// removed from the inserted text.
		if (p.getIntProperty(0, -1) == getWordDocument().getStyles().getHyperlinkStyle()){
			int nextPos = expandLeftSpan ? position - 1 : sequence.length() + position;
			if (isInHyperlink(nextPos) && !isInHyperlink(position)){
				SingleElementProperties sp = new SingleElementProperties(0, NullProperty.NULL);
				setCharacterPropertiesPrv(position, sequence.length(), sp, false);
			}
			
		}
		
		if (writeLog) {
			addCommandToLog(CMD_INSERT, position, sequence);
		}
	}

	@Override
	public void delete(int start, int count) {
		DeleteTextUndoCommand cmd = new DeleteTextUndoCommand(this, start, count);
		cmd.textUndoCommand = text.deleteText(start, count, null);
		cmd.spansUndoCommand = deleteSpansFromTree(spans, start, count, null);
		cmd.paragraphsUndoCommand = deleteParagraphsFromTree(paragraphs, start, count, null);
		cmd.sectionsUndoCommand = deleteSectionsFromTree(sections, start, count, null);
		cmd.tablesUndoCommand = deleteTablesFromTree(tables, start, count);
		cmd.commentsUndoCommand = comments.deleteText(start, count, null);
		cmd.bookmarksUndoCommand = bookmarks.deleteText(start, count, null);
		cmd.fieldsUndoCommand = fields.deleteText(start, count, null);
		addUndoCommand(cmd);
		notifyTextDeleted(start, count);
		if (cmd.paragraphsUndoCommand != null) {
			notifyStyleChanged(start, paragraphs.getExactPositionOfElement(start) - start + 1);
		}
		addCommandToLog(CMD_DELETE, start, count);
	}

	@Override
	public Object getCommentsLock() {
		return comments;
	}
	
	@Override
	public boolean isInComment(int position) {
		return comments.isPositionInRange(position);
	}

	@Override
	public IRangesIterator<ElementProperties> getCommentsAtPosition(int position) {
		return comments.getRangesAtPosition(position);
	}
	
	@Override
	public IRangeSpansIterator<ElementProperties> getCommentSpans() {
		return comments.getRangeSpans();
	}

	@Override
	public int getBeginOfCommentSpan(int pos) {
		return comments.getRangeSpanBegin(pos);
	}

	@Override
	public int howLongIsCommentSpan(int pos) {
		return comments.howLongIsRangeSpan(pos);
	}

	@Override
	public void addComment(int start, int length, ElementProperties props) {
		// The undo command comes from the range tree itself; the log record stores start, length
		// and the serialized properties.
		addUndoCommand(comments.addRange(start, start + length, props, this));
		addCommandToLog(CMD_ADD_COMMENT, start, length, props);
	}

	@Override
	public boolean hasBookmarks() {
		return !bookmarks.isEmpty();
	}

	@Override
	public RangesTree.Range<BookmarkProperties> getBookmark(final String name) {
		return bookmarks.getRange(new RangesTree.IPredicate<BookmarkProperties>() {
			@Override
			public boolean eval(BookmarkProperties object) {
				return object.getStringProperty(400, "").equals(name);
			}
		});
	}

	@Override
	public Collection<RangesTree.Range<BookmarkProperties>> getBookmarks() {
		return bookmarks.getAllRanges();
	}

	@Override
	public IRangeSpansIterator<BookmarkProperties> getBookmarkSpans() {
		return bookmarks.getRangeSpans();
	}

	@Override
	public void addBookmark(int start, int length, BookmarkProperties props) {
		addUndoCommand(bookmarks.addRange(start, start + length, props, null));
		addCommandToLog(CMD_ADD_BOOKMARK, start, length, props);
	}
	
	@Override
	public void removeBookmark(RangesTree.Range<BookmarkProperties> range) {
		addUndoCommand(bookmarks.removeRange(range, null));
		addCommandToLog(CMD_REMOVE_BOOKMARK, range.getProperties().getStringProperty(400, ""));
	}

	@Override
	public Object getFieldsLock() {
		return fields;
	}

	@Override
	public RangesTree.Range<FieldProperties> getFieldRange(FieldProperties field,
			int hintPos) {
		return fields.getRange(field, hintPos);
	}

	@Override
	public void getFieldStartAndEnd(FieldProperties range, int positionHint, TextRange outRange) {
		fields.getRangeStartAndEnd(range, positionHint, outRange);
	}
	
	@Override
	public IRangesIterator<FieldProperties> getFieldsAtPosition(int position) {
		return fields.getRangesAtPosition(position);
	}
	
	@Override
	public IRangeSpansIterator<FieldProperties> getFieldSpans() {
		return fields.getRangeSpans();
	}

	@Override
	public IRangeSpansIterator<FieldProperties> getFieldSpans(int start, int end) {
		return fields.getRangeSpans(start, end);
	}
	
	@Override
	public int howLongIsFieldSpan(int pos) {
		int result = fields.howLongIsRangeSpan(pos);
		if (result == -1){
			result = getTextLength() - pos;
		}
		return result;
	}
	
	@Override
	public void addField(int start, int length, FieldProperties props) {
		addUndoCommand(fields.addRange(start, start + length, props, this));
		addCommandToLog(CMD_ADD_FIELD, start, length, props);
	}

	@Override
	public void removeField(RangesTree.Range<FieldProperties> range) {
		// index of the field among the fields starting at the same position
		final IRangesIterator<FieldProperties> fieldsIt = fields.getRangesAtPosition(range.getStart());
		int dupInd = 0;
		while (fieldsIt.hasNext()) {
			if (fieldsIt.next() == range.getProperties()) {
				break;
			}
			++dupInd;
		}
		addCommandToLog(CMD_REMOVE_FIELD, range.getStart(), dupInd);
		removeFieldPrv(range);
	}
	
	private void removeFieldPrv(RangesTree.Range<FieldProperties> range) {
		addUndoCommand(fields.removeRange(range, this));
	}

	private boolean isEndOfField(int pos) {
		return fields.isEndOfRange(pos);
	}
	
	/**
	 * A position counts as hyperlink when any field covering it has a string property 700 that,
	 * after trimming, starts with HyperlinkFieldName.
	 */
	private boolean isInHyperlink(int pos) {
		final IRangesIterator<FieldProperties> fieldIt = fields.getRangesAtPosition(pos);
		while (fieldIt.hasNext()){
			ElementProperties field = fieldIt.next();
			String formula = field.getStringProperty(700, "");
			if (formula.trim().startsWith(FieldProperties.HyperlinkFieldName)){
				return true;
			}
		}
		return false;
	}

	@Override
	public void insertHyperLink(int start, int len, String address) {
		final FieldProperties field = new FieldProperties();
		field.setProperty(700, new StringProperty(FormulaParser.urlToFormula(address)));
		final SpanProperties span = new SpanProperties();
		int style = getWordDocument().getStyles().getHyperlinkStyle();
		span.setProperty(0, IntProperty.create(style));
		setCharacterProperties(start, len, span);
		addField(start, len, field);
	}
}
