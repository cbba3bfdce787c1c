/*
 * Applies the formatting of an Android Spanned to a text document, mapping offset i in the Spanned
 * to start + i in the document. importTextStyle cuts the Spanned into runs where the covering
 * CharacterStyle spans stay the same. For each run, createCharProperties lets a consumer per span
 * type write into a SpanProperties, and a nonempty result is set on the matching document range. A
 * second pass turns URLSpans into hyperlinks, and one TextImporter with its consumers and scratch
 * properties is reused through a weak reference.
 */
package com.lanrobex.office.word.clipboard.importt;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;

import java.lang.ref.WeakReference;

public final class TextImporter {

    private StyleConsumer _styleConsumer;
    private ColorFgConsumer _colorFgConsumer;
    private ColorBgConsumer _colorBgConsumer;

    private UnderlineConsumer _underlineConsumer;
    private StrikethroughConsumer _strikethroughConsumer;
    private SubscriptConsumer _subscriptConsumer;

    private SuperscriptConsumer _superscriptConsumer;
    private SizeConsumer _sizeConsumer;
    private TypefaceConsumer _typefaceConsumer;

    public TextImporter() {
        _styleConsumer = new StyleConsumer();
        _colorFgConsumer = new ColorFgConsumer();
        _colorBgConsumer = new ColorBgConsumer();
        _underlineConsumer = new UnderlineConsumer();
        _strikethroughConsumer = new StrikethroughConsumer();
        _superscriptConsumer = new SuperscriptConsumer();
        _subscriptConsumer = new SubscriptConsumer();
        _sizeConsumer = new SizeConsumer();
        _typefaceConsumer = new TypefaceConsumer();
    }

	/**
	 * Returns null when no span had a consumer, for example a run covered only by a URLSpan. A
	 * nonempty _tempProps is handed to the caller and the field is cleared, so later calls never
	 * write into it; an empty one is kept for the next run.
	 */
	private ElementProperties createCharProperties(
			final CharacterStyle[] allSpans, final IWordDocument wordDoc) {
		ElementProperties properties = null;

        if (_tempProps == null) {
            _tempProps = new SpanProperties();
        }
		for ( final CharacterStyle cs : allSpans ) {
			final IAndroidSpanConsumer consumer = getConsumerForObject(cs);
			if (consumer != null) {
			    consumer.setInto(cs, _tempProps, wordDoc);
			}
		}
		if ( !_tempProps.isEmpty() ) {
		    properties = _tempProps;
		    _tempProps = null;
		}
		return properties;
	}

	/**
	 * Returns null for span types with no consumer, and those spans are then ignored.
	 */
	private IAndroidSpanConsumer getConsumerForObject(final Object cs) {
        IAndroidSpanConsumer consumer;
        if (cs instanceof StyleSpan) {
            consumer = _styleConsumer;
        } else if (cs instanceof UnderlineSpan) {
            consumer = _underlineConsumer;
        } else if (cs instanceof AbsoluteSizeSpan) {
            consumer = _sizeConsumer;
        } else if (cs instanceof ForegroundColorSpan) {
            consumer = _colorFgConsumer;
        } else if (cs instanceof BackgroundColorSpan) { 
            consumer = _colorBgConsumer;
        } else if (cs instanceof StrikethroughSpan){
            consumer = _strikethroughConsumer;
        } else if (cs instanceof SuperscriptSpan){
            consumer = _superscriptConsumer;
        } else if (cs instanceof SubscriptSpan){
            consumer = _subscriptConsumer;
        } else if (cs instanceof TypefaceSpan){
            consumer = _typefaceConsumer;
        } else {
            consumer = null;
        }
        return consumer;
    }

    private SpanProperties _tempProps;
    private static WeakReference _instance;

    /**
     * Recreates the importer once the weakly held instance has been collected.
     */
    private static TextImporter getInstance() {
        TextImporter tr = null;
        if ( _instance != null ) {
            tr = (TextImporter) _instance.get();
        }
        if ( tr == null ) {
            tr = new TextImporter();
            _instance = new WeakReference( tr );
        }
        return tr;
    }

    public static void importTextStyle(final Spanned ss, final IEditableTextDocument textDoc,
			final int start) {
	    final int end = ss.length();
	    final TextImporter tr = getInstance();
		int next = 0;
		while (next < end) {
			// Every run boundary is a transition, so the spans covering the run's first character
			// cover the whole run. For bold on 0..5 in an 11-character text, the first run 0..5
			// gets bold, and the second run 5..11 has no spans and sets nothing.
			final int span_end = ss.nextSpanTransition(next, end,
					CharacterStyle.class);
			final CharacterStyle[] allSpans = ss.getSpans(next, next + 1, CharacterStyle.class);
			
			final ElementProperties props = tr.createCharProperties(allSpans, textDoc.getWordDocument());
			if (props != null) {
			    textDoc.setCharacterProperties(start + next, span_end - next, props);
			}
			next = span_end;
		}
		
		int url_next = 0;
		while (url_next < end) {
            final int next_url = ss.nextSpanTransition(url_next, end, URLSpan.class);
            final URLSpan[] urls = ss.getSpans(url_next, url_next + 1, URLSpan.class);
            // Only the first URLSpan is used when several cover a run.
            if (urls != null && urls.length > 0) {
            	textDoc.insertHyperLink(start + url_next, next_url - url_next, urls[0].getURL());
            }
            url_next = next_url;
        }
		
	}


}
