/*
 * Holds an editable word-processing document in memory and keeps it recoverable from a work
 * directory through a checkpoint plus command log scheme. A checkpoint serializes the whole model
 * (properties, fonts, lists, styles, text trees, images, shapes, themes, importer and undo stack)
 * into one of two alternating log files, and later changes are passed to that log as records. A
 * small state file with two slots names the active log and the last valid position in it.
 * Reopening with loadPrevious reads that state, deserializes the checkpoint and replays records up
 * to the saved position with logging suppressed. Edits are bracketed by beginUndoCommand and
 * endUndoCommand, which group undo commands, move documentVersion and sync the log, and
 * documentVersion compared with documentLastSavedVersion drives isModified.
 */
package com.lanrobex.office.wio.docmodel.impl;

import android.util.SparseIntArray;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.undoredo.UndoStack;
import com.lanrobex.office.wio.convert.IImporter;
import com.lanrobex.office.wio.convert.docx.ThemeConvertor;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.IWordDocumentListener;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.cmd.CreateListUndoCommand;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.office.wio.docmodel.style.Theme;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import com.google.common.base.Throwables;

import javax.annotation.Nonnull;

public class WordDocument implements IWordDocument {

    /**
     * Name of the state file in the work directory; it holds a four-byte selector followed by two
     * STATE_SIZE slots, and the selector names the slot with the latest state.
     */
    private static final String DOCUMENT_STATE_FILE = "state.bin";

    /**
     * The two alternating command logs; _currentLogIdx picks the active one, and each checkpoint
     * writes the other one, switches to it and deletes the old one.
     */
    private static final String COMMANDS_LOG_FILE_0 = "log0.bin";
    private static final String COMMANDS_LOG_FILE_1 = "log1.bin";

    /**
     * Written at the start of each state slot and checked by tryToLoadState, which asserts on any
     * other value.
     */
    private static final int STATE_FILE_VERSION = 0;

    /**
     * documentState values; DOCUMENT_ERROR is permanent because setDocumentState ignores changes
     * once it is set, and only DOCUMENT_NORMAL makes the document editable.
     */
    public static final int DOCUMENT_LOADING = 0;
    public static final int DOCUMENT_NORMAL = 1;
    public static final int DOCUMENT_ERROR = 2;

    /**
     * Ids of the text trees; each tree gets its id on creation, and TEXT_TREE_COMMAND records
     * carry it back so getTextById can route a replayed command to its tree.
     */
    private static final int MAIN_TEXT_ID = 0;
    private static final int ENDNOTES_TEXT_ID = 1;
    private static final int FOOTERS_TEXT_ID = 2;
    private static final int FOOTNOTES_TEXT_ID = 3;
    private static final int HEADERS_TEXT_ID = 4;
    private static final int COMMENTS_TEXT_ID = 5;

    /**
     * Size of one state slot; the state file is STATE_SIZE * 2 + 4 = 2052 bytes, with the slots at
     * offsets 4 and 1028.
     */
    private static final int STATE_SIZE = 1024;
    /**
     * Reads of up to this many bytes reuse temporaryBuffer instead of allocating a new array.
     */
    private static final int TEMP_BUFFER_SIZE = 128;

    /**
     * Record type codes, each stored as the first int of a log record;
     * readCommandFromLogAndExecute throws "Bad log format." for any other value.
     */
    private static final int TEXT_TREE_COMMAND = 0;
    private static final int BEGIN_UNDO_COMMAND = 1;
    private static final int END_UNDO_COMMAND = 2;
    private static final int UNDO_COMMAND = 3;
    private static final int REDO_COMMAND = 4;
    private static final int UNDO_LEVEL_COMMAND = 5;
    protected static final int CREATE_LIST_COMMAND = 6;
    private static final int SET_DOCUMENT_PROPERTIES = 7;

    private TempFilesPackage workDir;

    /**
     * Starts at DOCUMENT_LOADING; the constructor itself only ever moves it to DOCUMENT_ERROR.
     */
    private int documentState;

    /**
     * Null when no state is kept, either because creation failed or because loading fell back;
     * saveDocumentState does nothing then.
     */
    private RandomAccessFile stateFile;

    /**
     * The active command log; after a checkpoint it begins with the serialized model, and its file
     * pointer is the end position that saveDocumentState records.
     */
    private RandomAccessFile _commandsLog;

    /**
     * True while a log is being replayed, so re-executed commands are not logged again and
     * saveCommandsLog skips syncing.
     */
    private boolean _loadingCommandsLog;

    /**
     * Always 0 or 1, selecting log0.bin or log1.bin through getLogName.
     */
    private int _currentLogIdx;

    private String _passwordToOpen;

    /**
     * Set when the password changes and cleared by documentSaved; it makes isModified true
     * whatever the version numbers say.
     */
    private boolean _passwordToOpenModified;

    /**
     * Identifier set from the clock when a new document is built, stored in every checkpoint and
     * restored from it.
     */
    long docUid;

    /**
     * Raised by beginUndoCommand and redo and lowered by undo, so it counts net committed edits.
     */
    int documentVersion;

    /**
     * The documentVersion at the last save; -1 can never match, so isModified stays true until the
     * next save.
     */
    int documentLastSavedVersion;

    private ElementProperties mDocumentProperties;

    // Text trees
    private TextDocument mMainText;
    private IndexedTextDocument mEndnotesText;
    private IndexedTextDocument mFootersText;
    private IndexedTextDocument mFootnotesText;
    private IndexedTextDocument mHeadersText;
    private IndexedTextDocument mCommentsText;
    /**
     * Text contents of shapes, keyed by whatever id the caller passes to addShapeText.
     */
    private Map<Integer, IndexedTextDocument> txbxContents;

    private final List<ImageSource> images;
    /**
     * Lock count per image index; getImage raises it and releaseImage lowers it, and this map is
     * also the monitor for those updates.
     */
    private SparseIntArray imageLocks;
    /**
     * Sum of all image lock counts.
     */
    private int lockedImages;
    private final List<Shape> shapes;
    private final Map<String, Short> shapeTypes;
    private final List<String> shapeIds;
    private final List<Theme> themes;
    private FontList fontList;
    private final List<ElementProperties> mListDefinitions = new ArrayList<ElementProperties>();

    private Styles mStyles;

    /**
     * Scratch array shared by log reads of up to TEMP_BUFFER_SIZE bytes; its contents are valid
     * only until the next getTempBuffer call.
     */
    private final byte temporaryBuffer[];

    /**
     * The undo group being built between beginUndoCommand and endUndoCommand; null outside a
     * group.
     */
    CombinedUndoCommand _currentUndoCommand;

    private UndoStack undoStack;

    ArrayList<IWordDocumentListener> _documentListeners;

    /**
     * When set, the next endUndoCommand writes a full checkpoint on a background thread instead of
     * syncing the log, then clears the flag.
     */
    boolean _forceSaveCheckpoint;

    /**
     * The incremental editor that currently has an open edit; canUndo reports true while it is
     * set, and undo and beginUndoCommand stop it first.
     */
    IIncrementalEditor _ieRequester;

    /**
     * Volatile because the asynchronous checkpoint thread reads it while serializing.
     */
    private volatile IImporter _importer;

    WordDocumentLoader _loader;

    /**
     * Delegates with loadPrevious false, so a new empty document is always built.
     */
    public WordDocument(TempFilesPackage dir, boolean constructedFromHTML) {
        this(dir, constructedFromHTML, false);
    }

    /**
     * Sets up the in-memory collections first, then either restores a previous session from the
     * work directory or starts a new one. A new document gets a fresh main text, a 2052-byte state
     * file whose selector is 0, an empty log0.bin and, unless built from HTML, default fonts and
     * styles followed by an immediate checkpoint. That checkpoint writes log1.bin, switches to it
     * and deletes log0.bin.
     */
    public WordDocument(TempFilesPackage dir, boolean constructedFromHTML, boolean loadPrevious) {
        temporaryBuffer = new byte[TEMP_BUFFER_SIZE];
        workDir = dir;
        documentState = DOCUMENT_LOADING;
        documentVersion = 0;
        documentLastSavedVersion = 0;
        images = new ArrayList<ImageSource>();
        shapes = new ArrayList<Shape>();
        txbxContents = new HashMap<Integer, IndexedTextDocument>();
        shapeTypes = new HashMap<String, Short>();
        shapeIds = new ArrayList<String>();
        themes = new ArrayList<Theme>();
        fontList = new FontList();
        mStyles = new Styles();
        _currentUndoCommand = null;
        _documentListeners = new ArrayList<IWordDocumentListener>();
        _loadingCommandsLog = false;

        imageLocks = new SparseIntArray();
        lockedImages = 0;

        _passwordToOpenModified = false;

        try {
            boolean success = false;
            // When tryToLoadState returns false it has already closed and nulled the files it
            // opened, so the new-document path below starts without open handles.
            if (loadPrevious) {
                success = tryToLoadState();
            }
            if (!success) {
                docUid = System.currentTimeMillis();

                _currentUndoCommand = null;
                undoStack = new UndoStack();

                mMainText = new TextDocument(this, MAIN_TEXT_ID, constructedFromHTML);

                stateFile = workDir.createTempFile(DOCUMENT_STATE_FILE);
                // Sized up front so both slots exist before either is written.
                stateFile.setLength(STATE_SIZE * 2 + 4);
                // Selector 0 marks slot 0 as last used, so the first saveDocumentState writes slot
                // 1.
                stateFile.writeInt(0);
                // Sync to disk and update metadata
                stateFile.getFD().sync();

                _currentLogIdx = 0;
                _commandsLog = workDir.createTempFile(getLogName(_currentLogIdx));

                // Add dummy checkpoint
                if (!constructedFromHTML) {
                    addDefaults();
                    saveCheckpointStateSync();
                }
            }
        } catch (IOException e) {
            // The state file is closed and nulled so later saveDocumentState calls skip it, and
            // the error state then blocks editing.
            if (stateFile != null) {
                try {
                    stateFile.close();
                } catch (IOException ignored) {
                    // ignore
                } finally {
                    stateFile = null;
                }
            }
            setDocumentState(DOCUMENT_ERROR);
        }
    }

    public void setDocumentState(int documentState) {
        // Once there's an error we cannot recover from it.
        if (this.documentState != DOCUMENT_ERROR) {
            this.documentState = documentState;
        }
    }

    /**
     * Marks the current version as saved, so isModified is false until the next edit, undo, redo
     * or password change.
     */
    @Override
    public void documentSaved() {
        documentLastSavedVersion = documentVersion;
        _passwordToOpenModified = false;
    }

    public void increaseDocVersion() {
        documentVersion = documentVersion + 1;
    }

    public void decreaseDocVersion() {
        documentVersion = documentVersion - 1;
    }

    /**
     * Only fills fonts and styles; the constructor calls it before the first checkpoint so the
     * defaults are part of that checkpoint.
     */
    public void addDefaults() {
        fontList.addDefaultFonts();

        mStyles.createDefaultStyles(this);
        mStyles.initDefaultProperties(this);
    }

    @Override
    public boolean canUndo() {
        return _ieRequester != null || undoStack.canUndo();
    }

    /**
     * Stops incremental editing first, then passes UNDO_COMMAND to addCommandToLog before undoing.
     * Listeners see the undo as one begin and commit pair, documentVersion drops by one, and the
     * log and state are synced afterwards. Any IOException puts the document in DOCUMENT_ERROR and
     * is rethrown unchecked.
     */
    @Override
    public void undo() {
        Assert.assertTrue(canUndo());

        stopIncrementalEditing();
        try {
            addCommandToLog(UNDO_COMMAND, null, 0);
        } catch (IOException e) {
            setDocumentState(DOCUMENT_ERROR);
            throw Throwables.propagate(e);
        }
        notifyBeginUndoCommand();
        undoStack.undo();
        documentVersion--;
        notifyEndUndoCommand();

        try {
            saveCommandsLog();
        } catch (IOException e) {
            setDocumentState(DOCUMENT_ERROR);
            throw Throwables.propagate(e);
        }
    }

    @Override
    public boolean canRedo() {
        return undoStack.canRedo();
    }

    /**
     * Unlike undo, the stack is redone before REDO_COMMAND is passed to addCommandToLog; the
     * version rises by one and the log and state are then synced.
     */
    @Override
    public void redo() {
        Assert.assertTrue(canRedo());

        notifyBeginUndoCommand();
        undoStack.redo();
        documentVersion++;
        notifyEndUndoCommand();

        try {
            addCommandToLog(REDO_COMMAND, null, 0);
            saveCommandsLog();
        } catch (IOException e) {
            setDocumentState(DOCUMENT_ERROR);
            throw Throwables.propagate(e);
        }
    }

    /**
     * Commands added when no group is open are dropped without error.
     */
    @Override
    public void addToUndoCommand(UndoCommand command) {
        if (_currentUndoCommand != null) {
            _currentUndoCommand.addCommand(command);
        }
    }

    /**
     * Opens a new undo group and asserts that none is open. Any new edit discards the redo stack
     * and raises documentVersion by one.
     */
    @Override
    public void beginUndoCommand() {
        stopIncrementalEditing();

        Assert.assertNull(_currentUndoCommand);
        // Any command cleans up the redo stack
        try {
            undoStack.clearRedos();
            documentVersion++;
            // Example: saved at version 5, one undo gives 4, and a new edit brings it back to 5;
            // without the reset the changed document would compare as saved.
            if (documentVersion == documentLastSavedVersion) {
                // This ensures that document cannot be incorrectly seen as unmodified.
                documentLastSavedVersion = -1;
            }
            _currentUndoCommand = new CombinedUndoCommand();
            addCommandToLog(BEGIN_UNDO_COMMAND, null, 0);
        } catch (IOException e) {
            setDocumentState(DOCUMENT_ERROR);
            throw new RuntimeException(e);
        }
        notifyBeginUndoCommand();
    }

    /**
     * Only notifies listeners; there is no version change, group or log record, so no
     * endUndoCommand is needed.
     */
    @Override
    public void beginUndoCommandIncrement() {
        notifyBeginUndoCommand();
    }

    /**
     * The requester is stored after beginUndoCommand because that call runs
     * stopIncrementalEditing, which would otherwise clear it at once.
     */
    @Override
    public void beginUndoCommand(IIncrementalEditor ieRequester) {
        beginUndoCommand();
        _ieRequester = ieRequester;
    }

    /**
     * Pushes the open group onto the undo stack and returns it; asserts that a group is open.
     * After END_UNDO_COMMAND goes to addCommandToLog and listeners hear of the commit, it either
     * syncs the log and state file or, if a checkpoint was requested, starts an asynchronous
     * checkpoint instead.
     */
    @Override
    public CombinedUndoCommand endUndoCommand() {
        Assert.assertNotNull(_currentUndoCommand);
        CombinedUndoCommand lastUndoCommand = _currentUndoCommand;
        undoStack.pushCommand(_currentUndoCommand);
        _currentUndoCommand = null;
        try {
            addCommandToLog(END_UNDO_COMMAND, null, 0);
        } catch (IOException e) {
            setDocumentState(DOCUMENT_ERROR);
            throw Throwables.propagate(e);
        }
        notifyEndUndoCommand();
        if (!_forceSaveCheckpoint) {
            try {
                saveCommandsLog();
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw Throwables.propagate(e);
            }
        } else {
            _forceSaveCheckpoint = false;
            saveCheckpointStateAsync();
        }
        return lastUndoCommand;
    }

    /**
     * Counterpart of beginUndoCommandIncrement; only notifies listeners.
     */
    @Override
    public void endUndoCommandIncrement() {
        notifyEndUndoCommand();
    }

    /**
     * Asks the current incremental editor to finish and forgets it; does nothing when none is set.
     */
    @Override
    public void stopIncrementalEditing() {
        if (_ieRequester != null) {
            _ieRequester.stopIncrementalEditing();
        }
        _ieRequester = null;
    }

    /**
     * Restores the model from the checkpoint at the start of the active log, then replays the
     * records after it up to lastLogPosition, the position saved in the state file. Objects are
     * read in exactly the order saveCheckpointStateSync writes them, so the two must change
     * together. An IOException sets DOCUMENT_ERROR and is rethrown; any other exception resets
     * most loaded fields and returns false so the caller builds a new document.
     */
    private boolean loadCommandsLog(int lastLogPosition) throws IOException {
        try {
            // Suppresses logging and log syncing while the records are replayed through the normal
            // editing methods.
            _loadingCommandsLog = true;
            _commandsLog.seek(0);

            FileInputStream logFileStream = new FileInputStream(_commandsLog.getFD());
            BufferedInputStream logBufStream = new BufferedInputStream(logFileStream);
            ObjectInputStream logFileObjectStream = new ObjectInputStream(logBufStream);

            long commandsStartPosition = 0;
            try {
                docUid = logFileObjectStream.readLong();
                documentVersion = logFileObjectStream.readInt();
                documentLastSavedVersion = logFileObjectStream.readInt();
                mDocumentProperties = (ElementProperties) logFileObjectStream.readObject();
                fontList = (FontList) logFileObjectStream.readObject();
                mListDefinitions.clear();
                mListDefinitions.addAll((ArrayList<ElementProperties>) logFileObjectStream.readObject());
                mStyles = (Styles) logFileObjectStream.readObject();
                mMainText = (TextDocument) logFileObjectStream.readObject();
                // Deserialized trees get their back reference to this document set here; the other
                // trees may be null when they were never created.
                mMainText.setWordDocument(this);
                mFootnotesText = (IndexedTextDocument) logFileObjectStream.readObject();
                if (mFootnotesText != null) {
                    mFootnotesText.setWordDocument(this);
                }
                mEndnotesText = (IndexedTextDocument) logFileObjectStream.readObject();
                if (mEndnotesText != null) {
                    mEndnotesText.setWordDocument(this);
                }
                mFootersText = (IndexedTextDocument) logFileObjectStream.readObject();
                if (mFootersText != null) {
                    mFootersText.setWordDocument(this);
                }
                mHeadersText = (IndexedTextDocument) logFileObjectStream.readObject();
                if (mHeadersText != null) {
                    mHeadersText.setWordDocument(this);
                }
                mCommentsText = (IndexedTextDocument) logFileObjectStream.readObject();
                if (mCommentsText != null) {
                    mCommentsText.setWordDocument(this);
                }
                images.clear();
                images.addAll((ArrayList<ImageSource>) logFileObjectStream.readObject());
                shapes.clear();
                shapes.addAll((ArrayList<Shape>) logFileObjectStream.readObject());
                themes.clear();
                themes.addAll((ArrayList<Theme>) logFileObjectStream.readObject());
                // Each restored image starts with a lock count of zero.
                for (int i = 0; i < images.size(); i++) {
                    imageLocks.append(i, 0);
                }
                _importer = (IImporter) logFileObjectStream.readObject();
                undoStack = (UndoStack) logFileObjectStream.readObject();
                // The buffered stream may have read ahead, so the start of the command records is
                // the file length minus the bytes still available through it.
                commandsStartPosition = _commandsLog.length() - logBufStream.available();
            } finally {
                try {
                    logFileObjectStream.close();
                } finally {
                    try {
                        logBufStream.close();
                    } finally {
                        logFileStream.close();
                    }
                }
            }
            _commandsLog.seek(commandsStartPosition);
            // Marker records call beginUndoCommand, endUndoCommand, undo or redo directly, and
            // text tree records go to their tree's executeLogCommand.
            while (_commandsLog.getFilePointer() < lastLogPosition) {
                readCommandFromLogAndExecute();
            }
            // Replay must stop exactly on the saved position; a record that crosses it fails this
            // assertion.
            Assert.assertEquals(lastLogPosition, _commandsLog.getFilePointer());
            return true;
        } catch (IOException e) {
            setDocumentState(DOCUMENT_ERROR);
            throw e;
        } catch (Exception e) {
            // Drop whatever was read so that a freshly built document starts clean.
            documentVersion = 0;
            documentLastSavedVersion = 0;
            mDocumentProperties = null;
            fontList = new FontList();
            mListDefinitions.clear();
            mStyles = new Styles();
            mFootnotesText = null;
            mEndnotesText = null;
            mFootersText = null;
            mHeadersText = null;
            mCommentsText = null;
            images.clear();
            shapes.clear();
            themes.clear();
            imageLocks.clear();
            _importer = null;
        } finally {
            _loadingCommandsLog = false;
        }
        return false;
    }

    /**
     * Appends one text tree record unless a replay is running: type 0, payload length plus 4, the
     * code, the payload, the length again, documentVersion and 0. For size 10 it writes 0, 14,
     * code, 10 bytes, 14, version, 0, which is 34 bytes; readCommandFromLogAndExecute reads the
     * 14, the code as a tree id and 10 bytes, then skips the last 12. Nothing is synced here.
     */
    public void addCommandFromTextDocumentToLog(int commandCode, byte[] buffer, int size) throws IOException {
        if (_loadingCommandsLog == false) {
            try {
                _commandsLog.writeInt(TEXT_TREE_COMMAND);
                _commandsLog.writeInt(size + 4);
                _commandsLog.writeInt(commandCode);
                _commandsLog.write(buffer, 0, size);
                _commandsLog.writeInt(size + 4);
                _commandsLog.writeInt(documentVersion);
                _commandsLog.writeInt(0);
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw e;
            }
        }
    }

    /**
     * Appends without logging and returns the new index; the first list gets 0.
     */
    int addList(ElementProperties listProperties) {
        mListDefinitions.add(listProperties);
        return mListDefinitions.size() - 1;
    }

    /**
     * Flags 1 writes a checkpoint first so the session can be reopened, flags 0 deletes the active
     * log and the state file afterwards, and other values do neither. In every case files and text
     * trees are closed, the undo stack is cleared and listeners are dropped.
     */
    @Override
    public void close(int flags) throws IOException {
        _ieRequester = null;

        if (flags == 1) {
            saveCheckpointStateSync();
        }
        if (stateFile != null) {
            stateFile.close();
        }
        _commandsLog.close();
        undoStack.clear();
        mMainText.close();
        if (mFootnotesText != null) {
            mFootnotesText.close();
        }
        if (mEndnotesText != null) {
            mEndnotesText.close();
        }
        if (mFootersText != null) {
            mFootersText.close();
        }
        if (mHeadersText != null) {
            mHeadersText.close();
        }
        if (mCommentsText != null) {
            mCommentsText.close();
        }
        if (flags == 0) {
            workDir.deleteFile(getLogName(_currentLogIdx));
            workDir.deleteFile(DOCUMENT_STATE_FILE);
        }
        _documentListeners.clear();
        _importer = null;
    }

    /**
     * Runs the list creation through CreateListUndoCommand.redo on the main text, then serializes
     * the properties into a CREATE_LIST_COMMAND. Returns the last index in mListDefinitions.
     * Replay calls this same method with logging suppressed.
     */
    @Override
    public int createList(ElementProperties properties) {
        CreateListUndoCommand cmd = new CreateListUndoCommand(mMainText, properties);
        cmd.redo();
        addCommandToLog(CREATE_LIST_COMMAND, properties);
        return mListDefinitions.size() - 1;
    }

    /**
     * Makes the next endUndoCommand checkpoint asynchronously instead of syncing the log.
     */
    void forceSaveCheckpointAtEndUndoCommand() {
        _forceSaveCheckpoint = true;
    }

    /**
     * Created on first use and then reused.
     */
    public WordDocumentLoader getDocumentLoader() {
        if (_loader == null) {
            _loader = new WordDocumentLoader(this);
        }
        return _loader;
    }

    @Override
    public ElementProperties getDocumentProperties() {
        return mDocumentProperties;
    }

    public int getDocumentState() {
        return documentState;
    }

    /**
     * Created on first access with ENDNOTES_TEXT_ID; a creation failure sets DOCUMENT_ERROR and
     * throws unchecked. The footers, footnotes, headers and comments getters follow the same
     * pattern.
     */
    @Override
    public IIndexedEditableTextDocument getEndnotesText() {
        if (mEndnotesText == null) {
            try {
                mEndnotesText = new IndexedTextDocument(this, ENDNOTES_TEXT_ID);
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw new RuntimeException(e);
            }
        }
        return mEndnotesText;
    }

    @Override
    public IIndexedEditableTextDocument getFootersText() {
        if (mFootersText == null) {
            try {
                mFootersText = new IndexedTextDocument(this, FOOTERS_TEXT_ID);
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw new RuntimeException(e);
            }
        }
        return mFootersText;
    }

    @Override
    public IIndexedEditableTextDocument getFootnotesText() {
        if (mFootnotesText == null) {
            try {
                mFootnotesText = new IndexedTextDocument(this, FOOTNOTES_TEXT_ID);
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw new RuntimeException(e);
            }
        }
        return mFootnotesText;
    }

    @Override
    public IIndexedEditableTextDocument getHeadersText() {
        if (mHeadersText == null) {
            try {
                mHeadersText = new IndexedTextDocument(this, HEADERS_TEXT_ID);
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw new RuntimeException(e);
            }
        }
        return mHeadersText;
    }

    public IImporter getImporter() {
        return _importer;
    }

    private long getLastPointer(long lastLogPosition) throws IOException {
        int size;
        long lastPointer = 0;
        while (_commandsLog.getFilePointer() < lastLogPosition) {
            switch (_commandsLog.readInt()) {
            case TEXT_TREE_COMMAND:
                size = _commandsLog.readInt();
                _commandsLog.skipBytes(size + 12);
                break;
            case BEGIN_UNDO_COMMAND:
            case UNDO_COMMAND:
            case REDO_COMMAND:
            case UNDO_LEVEL_COMMAND:
                lastPointer = _commandsLog.getFilePointer();
                size = _commandsLog.readInt();
                if (size == 0) {
                    _commandsLog.skipBytes(12);
                }
                break;
            case END_UNDO_COMMAND:
                size = _commandsLog.readInt();
                if (size == 0) {
                    _commandsLog.skipBytes(12);
                }
                break;
            case CREATE_LIST_COMMAND:
            case SET_DOCUMENT_PROPERTIES:
                lastPointer = _commandsLog.getFilePointer();
                readSingleObjectParameterFromLog(_commandsLog);
                break;
            default:
                throw new IOException("Bad log format.");
            }
        }
        // Step back over the command type that preceded the recorded position
        return lastPointer - 4;
    }

    @Override
    public int getListCount() {
        return mListDefinitions.size();
    }

    /**
     * Out-of-range ids give null rather than an exception.
     */
    @Override
    public ElementProperties getListProperties(int listId) {
        if (listId < 0 || listId >= mListDefinitions.size()) {
            return null;
        }
        return mListDefinitions.get(listId);
    }

    @Override
    public IEditableTextDocument getMainText() {
        return mMainText;
    }

    @Override
    public String getPasswordToOpen() {
        return _passwordToOpen;
    }

    @Override
    public Styles getStyles() {
        return mStyles;
    }

    @Override
    public IIndexedEditableTextDocument getTextBoxesText() {
        return null;
    }

    /**
     * This and isLoadedOk are both true only in DOCUMENT_NORMAL, so a loading or failed document
     * is neither.
     */
    @Override
    public boolean isEditable() {
        return documentState == DOCUMENT_NORMAL;
    }

    @Override
    public boolean isLoadedOk() {
        return documentState == DOCUMENT_NORMAL;
    }

    /**
     * Example: saved at 3, two edits give 5, so it is modified; two undos return to 3 and it is
     * not, unless the password changed.
     */
    @Override
    public boolean isModified() {
        return documentVersion != documentLastSavedVersion || _passwordToOpenModified;
    }

    /**
     * Listeners are called in registration order.
     */
    protected void notifyBeginUndoCommand() {
        for (IWordDocumentListener l : _documentListeners) {
            l.beginUndoCommandTransaction();
        }
    }

    protected void notifyEndUndoCommand() {
        for (IWordDocumentListener l : _documentListeners) {
            l.undoCommandCommitted();
        }
    }

    /**
     * Reads one record at the file pointer and runs it, leaving the pointer at the next record.
     * Marker records carry a zero size and a 12-byte tail; object records are read by
     * readSingleObjectParameterFromLog.
     */
    private void readCommandFromLogAndExecute() throws IOException {
        // Read parameters
        int size = 0;
        switch (_commandsLog.readInt()) {
        case TEXT_TREE_COMMAND:
            size = _commandsLog.readInt();
            int textDocumentId = _commandsLog.readInt();
            // The payload length is size - 4 because the stored size includes the 4-byte id just
            // read.
            byte[] buffer = getTempBuffer(size - 4);
            _commandsLog.read(buffer, 0, size - 4);
            // Skips the repeated length, the version and the zero.
            _commandsLog.skipBytes(12);
            TextDocument textDocument = getTextById(textDocumentId);
            textDocument.executeLogCommand(buffer, size - 4);
            break;
        case BEGIN_UNDO_COMMAND:
            size = _commandsLog.readInt();
            if (size == 0) {
                _commandsLog.skipBytes(12);
                beginUndoCommand();
            }
            break;
        case END_UNDO_COMMAND:
            size = _commandsLog.readInt();
            if (size == 0) {
                _commandsLog.skipBytes(12);
                endUndoCommand();
            }
            break;
        case UNDO_COMMAND:
            size = _commandsLog.readInt();
            if (size == 0) {
                _commandsLog.skipBytes(12);
                undo();
            }
            break;
        case REDO_COMMAND:
            size = _commandsLog.readInt();
            if (size == 0) {
                _commandsLog.skipBytes(12);
                redo();
            }
            break;
        case UNDO_LEVEL_COMMAND:
            size = _commandsLog.readInt();
            // The tail holds a zero, the recorded version and the type again; only the version is
            // used.
            if (size == 0) {
                _commandsLog.skipBytes(4);
                int logLevel = _commandsLog.readInt();
                _commandsLog.skipBytes(4);
                // Undoes until documentVersion is no higher than the recorded level; right after a
                // checkpoint the loaded version equals it, so nothing is undone.
                while (logLevel < documentVersion) {
                    undo();
                }
            }
            break;
        case CREATE_LIST_COMMAND:
            ElementProperties properties = (ElementProperties) readSingleObjectParameterFromLog(_commandsLog);
            createList(properties);
            break;
        case SET_DOCUMENT_PROPERTIES:
            setDocumentProperties((ElementProperties) readSingleObjectParameterFromLog(_commandsLog));
            break;
        default:
            throw new IOException("Bad log format.");
        }
    }

    /**
     * Reads a record made of a size, that many serialized bytes and a 12-byte tail, and
     * deserializes one object. A deserialization failure, or a serialized null, ends as
     * IOException("Bad log format.").
     */
    private Object readSingleObjectParameterFromLog(RandomAccessFile commandsLog) throws IOException {
        int size = commandsLog.readInt();
        byte[] buffer = getTempBuffer(size);
        commandsLog.read(buffer, 0, size);
        commandsLog.skipBytes(12);
        Object object = null;
        ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(buffer, 0, size));
        try {
            object = objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (object == null) {
            throw new IOException("Bad log format.");
        }
        objectInputStream.close();
        return object;
    }

    /**
     * Listeners are not deduplicated; one added twice is notified twice.
     */
    public void registerListener(IWordDocumentListener listener) {
        _documentListeners.add(listener);
    }

    /**
     * Runs the checkpoint on a new thread; any throwable there only sets DOCUMENT_ERROR, since it
     * cannot reach the caller.
     */
    void saveCheckpointStateAsync() {
        new Thread() {
            @Override
            public void run() {
                try {
                    saveCheckpointStateSync();
                } catch (Throwable e) {
                    setDocumentState(DOCUMENT_ERROR);
                }
            }
        }.start();
    }

    /**
     * Stores the properties and serializes them into a SET_DOCUMENT_PROPERTIES record, which
     * requires props to be non-null.
     */
    @Override
    public void setDocumentProperties(ElementProperties props) {
        mDocumentProperties = props;
        addCommandToLog(SET_DOCUMENT_PROPERTIES, props);
    }

    public void setImporter(IImporter importer) {
        _importer = importer;
    }

    /**
     * Replaces the contents in place, so lists returned earlier by getListDefinitions see the
     * change.
     */
    void setListDefinitions(List<ElementProperties> listDefinitions) {
        mListDefinitions.clear();
        mListDefinitions.addAll(listDefinitions);
    }

    /**
     * ArrayList.clone is shallow: the list is new but its ElementProperties are shared with this
     * document.
     */
    public List<ElementProperties> cloneListDefinitions() {
        Object result = ((ArrayList<ElementProperties>) mListDefinitions).clone();
        return (ArrayList<ElementProperties>) result;
    }

    /**
     * Replaces an existing entry; an id outside 0 to size - 1 throws IndexOutOfBoundsException.
     */
    public void setListProperties(int listId, ElementProperties props) {
        mListDefinitions.set(listId, props);
    }

    /**
     * Marks the password modified only when it differs from the current one, with null compared as
     * a value, so setting null when none is set leaves the flag false. The state file is rewritten
     * at once so the password survives a restart.
     */
    @Override
    public void setPasswordToOpen(String password) throws IOException {
        if (password != null) {
            _passwordToOpenModified = !password.equals(_passwordToOpen);
        } else {
            _passwordToOpenModified = _passwordToOpen != null;
        }
        _passwordToOpen = password;
        saveDocumentState();
    }

    /**
     * Sets the password without touching the modified flag or the state file.
     */
    public void setPasswordToOpenPrv(String password) {
        _passwordToOpen = password;
    }

    void setStyles(Styles styles) {
        mStyles = styles;
    }

    /**
     * Return the listDefinitions.
     */
    public List<ElementProperties> getListDefinitions() {
        return mListDefinitions;
    }

    public TempFilesPackage getWorkDir() {
        return workDir;
    }

    /**
     * Reads the slot named by the selector; selector 1 gives offset 1 * 1024 + 4 = 1028. The slot
     * gives the log index, the valid log position, the password and its modified flag, and then
     * the named log is opened and replayed. Returns false with its files closed and nulled when a
     * file is missing or loading falls back, and throws IOException on a bad selector.
     */
    private boolean tryToLoadState() throws IOException {
        stateFile = workDir.openTempFile(DOCUMENT_STATE_FILE);
        if (stateFile == null) {
            return false;
        }
        stateFile.seek(0);
        int lastUsedBuffer = stateFile.readInt();
        if (lastUsedBuffer != 0 && lastUsedBuffer != 1) {
            throw new IOException("Unexpected read!");
        }
        int bufferPosition = lastUsedBuffer * 1024 + 4;
        stateFile.seek(bufferPosition);
        int stateFileVersion = stateFile.readInt();
        Assert.assertEquals(STATE_FILE_VERSION, stateFileVersion);
        _currentLogIdx = stateFile.readInt();
        int validCommandsLogPosition = stateFile.readInt();
        // An empty string is stored when there is no password
        String passwordToOpen = stateFile.readUTF();
        // An empty stored string is read back as no password.
        if (passwordToOpen != null && passwordToOpen.length() == 0) {
            passwordToOpen = null;
        }
        _passwordToOpen = passwordToOpen;
        _passwordToOpenModified = stateFile.readBoolean();

        _commandsLog = workDir.openTempFile(getLogName(_currentLogIdx));
        if (_commandsLog != null && loadCommandsLog(validCommandsLogPosition)) {
            return true;
        } else {
            if (_commandsLog != null) {
                _commandsLog.close();
                _commandsLog = null;
            }
            stateFile.close();
            stateFile = null;
            return false;
        }
    }

    /**
     * Callers must finish with the returned array before the next call, since short reads share
     * one array.
     */
    private byte[] getTempBuffer(int length) {
        return length > TEMP_BUFFER_SIZE ? new byte[length] : temporaryBuffer;
    }

    /**
     * Any index other than 0 maps to log1.bin.
     */
    private static String getLogName(int index) {
        return index == 0 ? COMMANDS_LOG_FILE_0 : COMMANDS_LOG_FILE_1;
    }

    /**
     * Serializes param with Java serialization and hands the bytes to the three-argument
     * addCommandToLog; skipped during replay. An IOException sets DOCUMENT_ERROR and is rethrown
     * unchecked.
     */
    private void addCommandToLog(int commandCode, @Nonnull Object param) {
        if (_loadingCommandsLog == false) {
            ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
            byteArrayStream.reset();
            try {
                ObjectOutputStream objOut = new ObjectOutputStream(byteArrayStream);
                objOut.writeObject(param);
                objOut.flush();
                objOut.close();
                addCommandToLog(commandCode, byteArrayStream.toByteArray(), byteArrayStream.size());
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw new RuntimeException(e);
            }
        }
    }

    protected void addCommandToLog(int commandCode, byte[] buffer, int size) throws IOException {
    }

    /**
     * Returns null for an unknown id; a tree not yet created is created first.
     */
    private TextDocument getTextById(int textDocumentId) {
        TextDocument textDocument;
        switch (textDocumentId) {
        case MAIN_TEXT_ID:
            textDocument = mMainText;
            break;
        case ENDNOTES_TEXT_ID:
            textDocument = (TextDocument) getEndnotesText();
            break;
        case FOOTERS_TEXT_ID:
            textDocument = (TextDocument) getFootersText();
            break;
        case FOOTNOTES_TEXT_ID:
            textDocument = (TextDocument) getFootnotesText();
            break;
        case HEADERS_TEXT_ID:
            textDocument = (TextDocument) getHeadersText();
            break;
        case COMMENTS_TEXT_ID:
            textDocument = (TextDocument) getCommentsText();
            break;
        default:
            return null;
        }
        return textDocument;
    }

    @Override
    public IIndexedEditableTextDocument getCommentsText() {
        if (mCommentsText == null) {
            try {
                mCommentsText = new IndexedTextDocument(this, COMMENTS_TEXT_ID);
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw Throwables.propagate(e);
            }
        }
        return mCommentsText;
    }

    /**
     * Return the images.
     */
    public List<ImageSource> getImages() {
        return images;
    }

    @Override
    public int getImagesCount() {
        return images.size();
    }

    @Override
    public int getNumImages() {
        return images.size();
    }

    /**
     * Each call adds one lock on the image and must be matched by releaseImage; lockedImages
     * tracks the total.
     */
    @Override
    public ImageSource getImage(int id) {
        synchronized (imageLocks) {
            int newLockCount = imageLocks.get(id) + 1;
            imageLocks.put(id, newLockCount);
            lockedImages++;
        }
        return images.get(id);
    }

    @Override
    public void releaseImage(int id) {
        synchronized (imageLocks) {
            int newLockCount = imageLocks.get(id) - 1;
            imageLocks.put(id, newLockCount);
            lockedImages--;
            // Wakes any thread waiting on imageLocks.
            imageLocks.notifyAll();
        }
    }

    @Override
    public void replaceImageSource(int id, ImageSource src) {
        // Uses the same monitor as getImage and releaseImage; the cast holds for entries added by
        // insertImage, which wraps every source.
        synchronized (imageLocks) {
            ((ReplaceableImageSource) images.get(id)).replaceSource(src);
        }
    }

    /**
     * Wraps the source so it can later be replaced in place; ids are list indexes starting at 0.
     */
    @Override
    public int insertImage(ImageSource src) {
        int id = images.size();
        images.add(new ReplaceableImageSource(src));
        imageLocks.append(id, 0);
        return id;
    }

    @Override
    public int getShapesCount() {
        return shapes.size();
    }

    @Override
    public Shape getShape(int id) {
        return shapes.get(id);
    }

    @Override
    public int insertShape(Shape shape) {
        int id = shapes.size();
        shapes.add(shape);
        return id;
    }

    /**
     * Returns the position in shapeIds offset by STATE_SIZE: the first id added returns 1024, the
     * second 1025.
     */
    public int addShapeTextIds(String id) {
        int result = shapeIds.size();
        shapeIds.add(id);
        return STATE_SIZE + result;
    }

    public void addShapeText(int id, IndexedTextDocument document) {
        txbxContents.put(id, document);
    }

    public IndexedTextDocument getShapeText(int id) {
        return txbxContents.get(id);
    }

    /**
     * The first type stored for a shape id is kept; later ones for the same id are ignored.
     */
    public void insertShapeType(String shapeId, Short shapeType) {
        if (shapeTypes.get(shapeId) == null) {
            shapeTypes.put(shapeId, shapeType);
        }
    }

    @Override
    public Map<String, Short> getShapeTypes() {
        return shapeTypes;
    }

    @Override
    public int getThemesCount() {
        return themes.size();
    }

    @Override
    public Theme getTheme(int id) {
        return themes.get(id);
    }

    /**
     * Ids are list indexes; the first theme gets 0.
     */
    @Override
    public int addTheme(Theme theme) {
        int id = themes.size();
        themes.add(theme);
        return id;
    }

    public void addDefaultTheme() {
        addTheme(ThemeConvertor.createDefaultTheme());
    }

    public void addDefaultFonts() {
        fontList.addDefaultFonts();
    }

    @Override
    public int addFont(ElementProperties font) {
        return fontList.addFont(font);
    }

    @Override
    public ElementProperties getFont(int id) {
        return fontList.getFont(id);
    }

    @Override
    public String[] getAllFonts() {
        return fontList.getAllFonts();
    }

    @Override
    public int getFontId(String fontName) {
        return fontList.getFontId(fontName);
    }

    @Override
    public String getFontName(int id) {
        return fontList.getFontName(id);
    }

    public int getFontsCount() {
        return fontList.getSize();
    }

    @Override
    public int getNumFonts() {
        return fontList.getSize();
    }

    /**
     * Replaces the font list without logging; the next checkpoint serializes the new one.
     */
    void setFonts(FontList system) {
        this.fontList = system;
    }

    public FontList getFontList() {
        return fontList;
    }

    public void setFontsSize(int size) {
        fontList.setSize(size);
    }

    /**
     * Forces the log to disk before the state file records its position, so the state does not
     * name a position whose data is not yet on disk. Skipped during replay.
     */
    private void saveCommandsLog() throws IOException {
        if (!_loadingCommandsLog) {
            try {
                _commandsLog.getFD().sync();
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw e;
            }
            saveDocumentState();
        }
    }

    /**
     * Writes the state into the slot not currently selected, then rewrites the selector and syncs,
     * so until the selector changes a reader still finds the previous slot intact. Example:
     * selector 0 gives the new offset (1 - 0) * 1024 + 4 = 1028, and the selector becomes 1. Does
     * nothing without a state file or once in DOCUMENT_ERROR.
     */
    private void saveDocumentState() throws IOException {
        if (stateFile != null && documentState != DOCUMENT_ERROR) {
            try {
                stateFile.seek(0);
                int lastUsedBuffer = stateFile.readInt();
                if (lastUsedBuffer != 0 && lastUsedBuffer != 1) {
                    throw new IOException("Unexpected read!");
                }
                int newBufferPosition = (1 - lastUsedBuffer) * 1024 + 4;

                stateFile.seek(newBufferPosition);
                stateFile.writeInt(STATE_FILE_VERSION);
                stateFile.writeInt(_currentLogIdx);
                // The current end of the log, cast to int, is the position a later replay must
                // reach.
                int commandsLogFilePointer = (int) _commandsLog.getFilePointer();
                stateFile.writeInt(commandsLogFilePointer);

                // No password is stored as an empty string
                String passwordToOpen = _passwordToOpen;
                if (passwordToOpen == null)
                    passwordToOpen = "";
                stateFile.writeUTF(passwordToOpen);
                stateFile.writeBoolean(_passwordToOpenModified);
                stateFile.seek(0);
                stateFile.writeInt(1 - lastUsedBuffer);
                stateFile.getFD().sync();
            } catch (IOException e) {
                setDocumentState(DOCUMENT_ERROR);
                throw e;
            }
        }
    }

    /**
     * Truncates the inactive log, writes the full model into it, then appends an
     * UNDO_LEVEL_COMMAND with the current version. Only after that does it make the new log active
     * and sync it, which rewrites the state file to name it; the old log is closed and deleted
     * last, so until the state file changes the old log and old state still match. With
     * _currentLogIdx 0, the checkpoint goes to log1.bin.
     */
    void saveCheckpointStateSync() throws IOException {
        try {
            int nextLogIdx = 1 - _currentLogIdx;
            String nextLogName = getLogName(nextLogIdx);

            RandomAccessFile nextLog = workDir.createTempFile(nextLogName);

            nextLog.setLength(0);

            FileOutputStream logFileStream = new FileOutputStream(nextLog.getFD());
            BufferedOutputStream logBufStream = new BufferedOutputStream(logFileStream);
            ObjectOutputStream logFileObjectStream = new ObjectOutputStream(logBufStream);

            // This order must match the reads in loadCommandsLog.
            logFileObjectStream.writeLong(docUid);
            logFileObjectStream.writeInt(documentVersion);
            logFileObjectStream.writeInt(documentLastSavedVersion);
            logFileObjectStream.writeObject(mDocumentProperties);
            logFileObjectStream.writeObject(fontList);
            logFileObjectStream.writeObject(mListDefinitions);
            logFileObjectStream.writeObject(mStyles);
            logFileObjectStream.writeObject(mMainText);
            logFileObjectStream.writeObject(mFootnotesText);
            logFileObjectStream.writeObject(mEndnotesText);
            logFileObjectStream.writeObject(mFootersText);
            logFileObjectStream.writeObject(mHeadersText);
            logFileObjectStream.writeObject(mCommentsText);
            logFileObjectStream.writeObject(images);
            logFileObjectStream.writeObject(shapes);
            logFileObjectStream.writeObject(themes);
            logFileObjectStream.writeObject(_importer);
            logFileObjectStream.writeObject(undoStack);
            logFileObjectStream.flush();
            logFileObjectStream.close();
            logBufStream.close();
            logFileStream.flush();
            logFileStream.close();

            // The log is opened again after its streams were closed and written at its end.
            nextLog = workDir.createTempFile(nextLogName);
            nextLog.seek(nextLog.length());
            // The record is type, 0, 0, version, type: readCommandFromLogAndExecute reads the type
            // and the zero size, skips one int, reads the version and skips the final type.
            nextLog.writeInt(UNDO_LEVEL_COMMAND);
            nextLog.writeInt(0); // indicate this is a single command
            nextLog.writeInt(0);
            nextLog.writeInt(documentVersion);
            nextLog.writeInt(UNDO_LEVEL_COMMAND);

            // Now switch to new file.
            RandomAccessFile prevCommandsLog = _commandsLog;
            int prevLogIdx = _currentLogIdx;
            _commandsLog = nextLog;
            _currentLogIdx = nextLogIdx;
            // Syncs the new log and writes a state that names it and its end position.
            saveCommandsLog();
            prevCommandsLog.close();
            workDir.deleteFile(getLogName(prevLogIdx));
        } catch (IOException e) {
            setDocumentState(DOCUMENT_ERROR);
            throw e;
        }
    }
}
