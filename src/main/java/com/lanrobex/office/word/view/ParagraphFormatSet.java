/*
 * Collects the paragraph properties that every paragraph in a character range shares, plus whether
 * the range's first paragraph is a bulleted or numbered list item. load reads the supported
 * properties of the paragraph at the start and walks the following paragraphs that begin before
 * the end. It drops any supported property on which a later paragraph differs, and the reduced set
 * becomes the result's props. The list flags come from a separate lookup on the first paragraph
 * only.
 */
package com.lanrobex.office.word.view;

import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ListPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.word.content.Paragraph;
import com.lanrobex.office.word.content.WordDoc;

import java.util.Arrays;

public class ParagraphFormatSet {
	
	/**
	 * Property ids queried for each paragraph; the same array and order index the common-flag
	 * array in getParagraphProperties.
	 */
	public static final int[] SUPPORTED_PROPERTIES = { 
		208,
		200,
		201,
		202,
		203,
		204,
		205,
		206,
		207,
		209,
		210
	};
	/**
	 * Properties shared by the whole range; an id missing here was either not set on the first
	 * paragraph or differed in a later one.
	 */
	private ElementProperties mProps;
	private boolean mNumberedList;
	private boolean mBulletedList;
	
	public static ParagraphFormatSet load(int start, int end, WordDoc wordDoc) {
		WordDocument wordDocument = wordDoc.wordDocument();
		TextDocument mainTextDocument = wordDoc.mainTextDocument();
		ElementProperties props = ParagraphFormatSet.getParagraphProperties(start, end, wordDocument,
				mainTextDocument, SUPPORTED_PROPERTIES);
		ParagraphFormatSet formatSet = new ParagraphFormatSet();
		formatSet.setProps(props);
		Paragraph para=wordDoc.getParagraph(start);
		// List flags are set only when the first paragraph is a list item. Otherwise both
		// stay false.
		if (para.hasListItem()) {
			ParagraphPropertiesGetter pProps=new ParagraphPropertiesGetter();
			pProps.init(wordDocument, mainTextDocument, start);
			ListPropertiesGetter listProps=pProps.getListProps();
			if (listProps!=null) {
				int type=listProps.getNumberingFormat();
				// Only format codes 23 and 0 set a flag; any other code leaves both flags false.
				if (type==23) {
					formatSet.mBulletedList=true;
				} else if (type==0) {
					formatSet.mNumberedList=true;
				}
			}
		}
		return formatSet;
	}
	
	public void setProps(ElementProperties props) {
		mProps = props;
	}
	
	public ElementProperties getProps() {
		return mProps;
	}
	
	public boolean isNumberedList() {
		return this.mNumberedList;
	}
	
	public boolean isBulletedList() {
		return this.mBulletedList;
	}
	
	/**
	 * A collapsed range (start equal to end) leaves endPos at -1, so the loop below never runs and
	 * only the paragraph at start is read.
	 */
	private static ElementProperties getParagraphProperties(int selStart, int selEnd, WordDocument wordDocument, TextDocument mainTextDocument, int propertyIndexs[])
    {
        int endPos = -1;
        int startPos=-1;
        if (selStart == selEnd){
        	startPos = selStart;
        } else {
        	startPos=selStart;
        	endPos = selEnd;
        }
        ParagraphPropertiesGetter propsGetter = new ParagraphPropertiesGetter(true);
        int propertyIndexsLength = propertyIndexs.length;
        // One flag per entry of propertyIndexs, starting true; a flag turns false once a later
        // paragraph disagrees with the first.
        boolean commonPropertys[] = new boolean[propertyIndexsLength];
        Arrays.fill(commonPropertys, true);
        propsGetter.init(wordDocument, mainTextDocument, startPos);
        HashMapElementProperties commonProps = propsGetter.getProperties(propertyIndexs);
        // Each pass jumps to the character after the current paragraph's end and stops once that
        // position reaches endPos; the first paragraph's values stay in commonProps as the
        // reference.
        for(int nextParagraphStartPos=1+propsGetter.getParagraphEnd(); nextParagraphStartPos < endPos; nextParagraphStartPos=1+propsGetter.getParagraphEnd()) {
            propsGetter.init(wordDocument, mainTextDocument, nextParagraphStartPos);
            // Stops early when no flag is still true, since nothing more can be shared.
            if(updateEqualProperties(commonPropertys, propertyIndexs, propsGetter.getProperties(propertyIndexs), commonProps))
                break;
        }

        // Strips the differing ids from the first paragraph's set, e.g. if id 200 holds one value
        // in the first paragraph and another in the second, 200 is removed while matching ids
        // stay.
        for(int index = 0; index < propertyIndexsLength; index++)
            if(!commonPropertys[index])
                commonProps.removeProperty(propertyIndexs[index]);

        return commonProps;
    }

	/**
	 * Compares one later paragraph against the first for each still-common id and returns true
	 * when none remain common.
	 */
	private static boolean updateEqualProperties(boolean commonPropertys[], int propertyIndexs[], ElementProperties paragraphProps, ElementProperties firstParagraphProps){
        boolean anyCommon = false;
        for(int i = 0; i < propertyIndexs.length; i++)
            if(commonPropertys[i])
            {
                Property property = paragraphProps.getProperty(propertyIndexs[i]);
                // An id the later paragraph does not set leaves its flag unchanged, so absence
                // never counts as a difference.
                if(property != null)
                    commonPropertys[i] = property.equals(firstParagraphProps.getProperty(propertyIndexs[i]));
                anyCommon |= commonPropertys[i];
            }

        // If every flag was already false on entry, anyCommon stays false and true is returned.
        return !anyCommon;
    }
}
