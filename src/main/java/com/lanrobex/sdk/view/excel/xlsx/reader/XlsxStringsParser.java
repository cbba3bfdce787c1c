/*
 * Parses the shared strings part into a list in which entry i is the text of the i-th si element,
 * joining its plain t text and each run's t text in order. A state machine in currentTag follows
 * sst, si, r and t, while ignoreStack skips any other element together with everything under it.
 * getData serves lookups by index.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class XlsxStringsParser extends XlsxBaseHandler {
    private static final int TAG_DOCUMENT = 0;
    private static final int TAG_SST = 1;
    private static final int TAG_SST_SI = 2;
    private static final int TAG_SST_SI_T = 3;
    private static final int TAG_SST_SI_R = 4;
    private static final int TAG_SST_SI_R_T = 5;
    private String zipEntryName;
    private ArrayList<String> strings;
    /**
     * Current position among the handled elements, always one of the TAG_ constants.
     */
    private int currentTag;
    /**
     * Depth inside an element being skipped; while it is above zero, each start only deepens it.
     */
    private int ignoreStack;
    /**
     * Gathers the text of the current si across all of its t elements, and is cleared at each si
     * start.
     */
    private StringBuilder indexValueBuilder;

    public XlsxStringsParser(String zipEntryName) {
        super();
        this.zipEntryName = zipEntryName;
        this.strings = new ArrayList<String>();
        currentTag = TAG_DOCUMENT;
        ignoreStack = 0;
        indexValueBuilder = new StringBuilder();
    }

    protected boolean openZipEntry() {
        if (this.m_zip != null && this.zipEntryName != null) {
            return this.m_zip.openStream(this.zipEntryName);
        }
        return false;
    }
    
    private void addValue(String value) {
        if(strings == null) {
            strings = new ArrayList<String>();
        }
        strings.add(value);
    } 

    protected void resetValue() {
        m_value =  null;
    } 
    
    /**
     * Returns "" for an index outside the list, including negatives, instead of throwing.
     */
    public String getData(int index) {
        String value; 
        
        if (strings != null && index < strings.size() && index >= 0) {
            value = strings.get(index);
        } // if
        else {
            value = "";
        } // else
        
        return value;
    } // getData

    /**
     * For example, <si><r><t>Ab</t></r><r><t>c</t></r></si> passes through SI, SI_R and SI_R_T
     * twice and ends as the one entry "Abc". An element such as rPh under si, or rPr under r, goes
     * into ignoreStack instead, so its own t children never reach the text. A start outside every
     * handled state, such as a root other than sst, returns false.
     */
    protected boolean HandleElementStart(String uri, String tag, Attributes attributes) {
        // inside an ignored element: only track its depth
        if (ignoreStack > 0){
            ignoreStack++;
            return true;
        }

        switch (currentTag) {
        case TAG_DOCUMENT:
            if("sst".equals(tag)){
                currentTag = TAG_SST;
                return true;
            }
            break;
        case TAG_SST:
            if("si".equals(tag)){
                currentTag = TAG_SST_SI;
                indexValueBuilder.setLength(0);
            } else{
                ignoreStack++;
            }
            return true;
        case TAG_SST_SI:
            if ("t".equals(tag)){
                currentTag = TAG_SST_SI_T;
                m_addValue =true;
            }else if("r".equals(tag)){
                currentTag = TAG_SST_SI_R;
            }else{
                ignoreStack++;
            }
            return true;
        case TAG_SST_SI_R:
            if("t".equals(tag)){
                currentTag = TAG_SST_SI_R_T;
                m_addValue =true;
            } else{
                ignoreStack++;
            }
            return true;
        default:
            break;
        }
        return false;
    }

    /**
     * The ignore depth drops first, and the tag is then still checked against the current state.
     * After each t, m_addValue is cleared and m_value reset, so the next t starts empty.
     */
    protected boolean HandleElementEnd(String uri, String tag) {
        if(ignoreStack > 0){
            ignoreStack--;
        }
        switch(currentTag){
        case TAG_SST:
            if("sst".equals(tag)){
                currentTag = TAG_DOCUMENT;
                return true;
            }
            break;
        case TAG_SST_SI:
            if("si".equals(tag)){
                // An si with no t text still adds "", which keeps each later entry at the index of
                // its si.
                addValue(indexValueBuilder.toString());
                currentTag = TAG_SST;
                return true;
            }
            break;
        case TAG_SST_SI_T:
            if("t".equals(tag)){
                indexValueBuilder.append(m_value == null? "" : m_value);
                m_addValue =false;
                resetValue();
                currentTag = TAG_SST_SI;
                return true;
            }
            break;
        case TAG_SST_SI_R:
            if("r".equals(tag)){
                currentTag = TAG_SST_SI;
                return true;
            }
            break;
        case TAG_SST_SI_R_T:
            if("t".equals(tag)){
                indexValueBuilder.append(m_value == null? "" : m_value);
                m_addValue =false;
                resetValue();
                currentTag = TAG_SST_SI_R;
                return true;
            }
            break;
        }
        return false;
    }
}
