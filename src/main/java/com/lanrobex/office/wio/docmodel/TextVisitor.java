/*
 * Walks a text document forward from one change point to the next, where the paragraph, the span
 * or the set of fields changes. startFrom loads all three at a start position; each nextTransition
 * moves to the nearest following change, reloads only what changed and sets the newParagraph,
 * newSpan and newFields flags for the caller. The two properties getters hold the current
 * paragraph and span, and the field vectors hold the fields read from the field-spans iterator.
 * Call startFrom first, since nextTransition reads the ends the getters loaded there.
 */
package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.wio.docmodel.impl.IRangeSpansIterator;
import com.lanrobex.office.wio.docmodel.impl.ISpannedRangesIterator;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetter;

import java.util.Vector;

public class TextVisitor implements IFieldsInfo{
    private ITextDocument _textDoc;
    private ParagraphPropertiesGetter _parProps = new ParagraphPropertiesGetter();
    private SpanPropertiesGetter _spanProps = new SpanPropertiesGetter();
    private int _textPos;
    /**
     * Parallel vectors: index i in each describes the same field. They stay null until fields are
     * first found.
     */
    private Vector _fields;
    private Vector _fieldStarts;
    private Vector _fieldEnds;
    private IRangeSpansIterator _fieldsIter;

    private boolean _newParagraph;
    private boolean _newSpan;

    private boolean _newFields;

    public TextVisitor(ITextDocument textDoc){
        _textDoc = textDoc;
    }

    /**
     * Reads the first field set when the iterator has one; otherwise empties vectors left from an
     * earlier walk so the count drops to zero.
     */
    private void initFields(){
        if(_fieldsIter != null && _fieldsIter.hasNext()){
            if(_fields == null){
                _fields = new Vector();
                _fieldStarts = new Vector();
                _fieldEnds = new Vector();
            }
            readFields();
        }else if(_fields != null){
            _fields.removeAllElements();
            _fieldStarts.removeAllElements();
            _fieldEnds.removeAllElements();
        }
    }

    private void initParagraph(){
        _parProps.init(_textDoc.getWordDocument(), _textDoc, _textPos);
    }

    private void initSpan(){
        _spanProps.init(_textDoc.getWordDocument(), _textDoc, _textPos);
    }

    /**
     * Consumes one step of the field-spans iterator and rebuilds all three vectors from it; the
     * start and end flags are boxed into their vectors.
     */
    private void readFields(){
        _fields.removeAllElements();
        _fieldStarts.removeAllElements();
        _fieldEnds.removeAllElements();

        ISpannedRangesIterator it = (ISpannedRangesIterator)_fieldsIter.next();
        while(it.hasNext()){
            _fieldStarts.add(it.isNextRangeStarting());
            _fieldEnds.add(it.isNextRangeEnding());
            _fields.add(it.next());
        }
    }

    public ElementProperties getField(int i) {
        return (ElementProperties)_fields.elementAt(i);
    }

    public int getFieldsCount() {
        return _fields != null ? _fields.size() : 0;
    }

    public ParagraphPropertiesGetter getPPG(){
        return _parProps;
    }

    public SpanPropertiesGetter getSPG(){
        return _spanProps;
    }

    public ITextDocument getTextDoc(){
        return _textDoc;
    }

    public int getTextPosition(){
        return _textPos;
    }

    public boolean isFieldEnd(int i) {
        return ((Boolean)_fieldEnds.elementAt(i)).booleanValue();
    }

    public boolean isFieldStart(int i) {
        return ((Boolean)_fieldStarts.elementAt(i)).booleanValue();
    }

    public boolean newFields(){
        return _newFields;
    }

    public boolean newParagraph(){
        return _newParagraph;
    }

    public boolean newSpan(){
        return _newSpan;
    }

    /**
     * Example: the paragraph ends at 40, the span at 25 and the next field change is at 20. The
     * position becomes 26, then 20 because the field change comes first; 20 is past neither end,
     * so only the fields are reloaded.
     */
    public void nextTransition(){
        int parEnd = _parProps.getParagraphEnd();
        int spanEnd = _spanProps.getSpanEnd();
        int nextFieldPos;

        if(_fieldsIter != null && _fieldsIter.hasNext()){
            nextFieldPos = _fieldsIter.getNextPos();
        }else{
            nextFieldPos = Integer.MAX_VALUE;
        }

        // Ends are inclusive, so the next unit starts one past the nearer end.
        _textPos = 1 + Math.min(parEnd, spanEnd);
        _newFields = (nextFieldPos <= _textPos);
        if(_newFields){
            _textPos = nextFieldPos;
            readFields();
        }
        _newParagraph = (_textPos > parEnd);
        if(_newParagraph)
            initParagraph();
        _newSpan = (_textPos > spanEnd) ? true : false;
        if(_newSpan)
            initSpan();
    }

    public void startFrom(int startPos){
        _textPos = startPos;
        
        _newParagraph = true;
        initParagraph();

        _newSpan = true;
        initSpan();

        _newFields = true;
        _fieldsIter = _textDoc.getFieldSpans(startPos, _textDoc.getTextLength());
        initFields();
    }
}
