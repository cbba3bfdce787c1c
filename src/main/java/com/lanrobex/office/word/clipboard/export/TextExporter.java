/*
 * Converts a range of a text document into a SpannableStringBuilder whose Android spans carry the
 * range's formatting. A private iterator walks the range with a TextVisitor and exposes the
 * upcoming span's paragraph properties, span properties, field info and first character.
 * exportText appends text one character ahead of the span it is finishing, feeds each span's
 * properties to a shared array of span generators, and sets the Android spans they return over the
 * output. Special spans get no generator spans and lose a character, and a one-character image
 * range becomes a placeholder.
 */
package com.lanrobex.office.word.clipboard.export;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.lanrobex.office.util.ref.IntRef;
import com.lanrobex.office.wio.docmodel.IFieldsInfo;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.TextVisitor;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetterBase;

import java.lang.ref.WeakReference;

import junit.framework.Assert;

public final class TextExporter {

    /**
     * Walks the range one span transition at a time and keeps the upcoming span's properties and
     * start offset ready before next() moves past it, so exportText can style the span it has just
     * finished appending.
     */
    private static final class ListExportingSpanIterator {

        private boolean _hasNext;
        /**
         * _text holds only the exported range, so a document offset p maps to index p - _start.
         */
        private CharSequence _text;
        private ITextDocument _td;
        private TextVisitor _tv;

        private int _start;
        private int _end;

        private SpanPropertiesGetterBase _nextSPG;
        private IFieldsInfo _nextFI;
        private ParagraphPropertiesGetter _nextPPG;
        private CharSequence _nextListText;
        /**
         * _nextStartInTD is where the upcoming span begins in the document and _prevStartInTD is
         * where the span just passed began; once the range is exhausted, _nextStartInTD is clamped
         * to _end.
         */
        private int _nextStartInTD;

        private int _prevStartInTD;

        private CharSequence _prevText;

        public ListExportingSpanIterator(final TextDocument textDoc, final int start, final int end) {
            // Requires 0 <= start <= end; an empty range leaves _hasNext false and creates no
            // visitor.
            if (start < 0 || start > end) {
                throw new AssertionError();
            }
            if (start != end) {
                _hasNext = true;

                _start = start;
                _end = end;

                _td = textDoc;
                _text = _td.getText(_start, _end - _start);

                _tv = new TextVisitor(_td);
                // Positions the visitor at start so getPPG and getSPG describe the first span; the
                // visitor itself serves as the field info of text spans.
                _tv.startFrom(start);
                _nextStartInTD = start;
                _prevStartInTD = start;
                _nextPPG = _tv.getPPG();
                _nextListText = null;
                if (_nextListText != null) {
                    _nextSPG = _nextPPG.getListProps();
                    _nextFI = null;
                } else {
                    _nextSPG = _tv.getSPG();
                    _nextFI = _tv;
                }
                _prevText = null;

            } else {
                _hasNext = false;
            }
        }

        // List label texts are not exported.
        protected static CharSequence getListText(final TextDocument textDoc, final ParagraphPropertiesGetter ppg) {
            return null;
        }

        private boolean nextIsList() {
            return _nextPPG.getListId() >= 0;
        }

        private boolean nextIsListText() {
            return nextIsNewParagraph() && nextIsList();
        }

        private boolean nextIsNewParagraph() {
            return _nextStartInTD == _nextPPG.getParagraphBegin();
        }

        /**
         * Appends the span just passed without its first character, because that character was
         * already emitted as the look-ahead. With _start 0, a span from 2 to 5 appends
         * _text[3..5).
         */
        public void appendPrevTextWOFirstChar(final Editable output_text) {
            if (_prevText != null) {
                output_text.append(_prevText, 1, _prevText.length());
            } else {
                output_text.append(_text, _prevStartInTD - _start + 1, _nextStartInTD - _start);
            }
        }

        public char getFirstCharFromNext() {
            if (!_hasNext) {
                throw new AssertionError();
            }
            if (_nextListText != null) {
                return _nextListText.charAt(0);
            } else {
                return _text.charAt(_nextStartInTD - _start);
            }
        }

        public IFieldsInfo getNextFI() {
            return _nextFI;
        }

        public ParagraphPropertiesGetter getNextPPG() {
            return _nextPPG;
        }

        public SpanPropertiesGetterBase getNextSPG() {
            return _nextSPG;
        }

        public boolean hasNext() {
            return _hasNext;
        }

        public void next() {
            if (!_hasNext) {
                throw new AssertionError();
            }

            if (_nextListText == null) {
                // Moves to the next property change; the new position becomes the upcoming span's
                // start and the old one becomes the previous start.
                _tv.nextTransition();
                _prevStartInTD = _nextStartInTD;
                _nextStartInTD = _tv.getTextPosition();
                // A transition at or beyond _end ends iteration, and clamping to _end stops the
                // final append at the range end: a span running to 14 in a range ending at 10
                // contributes only up to 10.
                _hasNext = _nextStartInTD < _end;
                if (!_hasNext) {
                    _nextStartInTD = _end;
                } else {
                    _nextPPG = _tv.getPPG();
                    if (_nextListText != null) {
                        _nextSPG = _nextPPG.getListProps();
                        _nextFI = null;
                    } else {
                        _nextSPG = _tv.getSPG();
                        _nextFI = _tv;
                    }
                }
                _prevText = null;
            } else {
                _nextSPG = _tv.getSPG();
                _nextFI = _tv;
                _prevText = _nextListText;
                _nextListText = null;
            }
        }
    }

    /**
     * Returns null for an empty range. Output is built one character ahead: each upcoming span's
     * first character is appended before that span is processed, so the position just before it
     * marks where the finished span ends.
     */
    public static CharSequence exportText(final TextDocument textDoc, final int start, final int end) {
        Assert.assertTrue(start >= 0);
        Assert.assertTrue(start <= end);
        if (start != end) {
            final ListExportingSpanIterator tv = new ListExportingSpanIterator(textDoc, start, end);
            if (tv.hasNext()) {
                // Every export calls init on each generator with the first span's properties at
                // output position 0 before any update or last call.
                final IAndroidSpanGenerator[] generators = getGenerators();
                for (final IAndroidSpanGenerator g : generators) {
                    g.init(tv.getNextPPG(), tv.getNextSPG(), tv.getNextFI(), 0);
                }
                SpannableStringBuilder text_out = new SpannableStringBuilder();
                text_out.append(tv.getFirstCharFromNext());

                // Generators report through outSpanStart where the span they return begins; it is
                // read right after each update or last call.
                final IntRef outSpanStart = new IntRef();
                do {
                    final SpanPropertiesGetterBase spg = tv.getNextSPG();
                    final boolean inCurrentSpanIsSpecial = spg.isSpecialSpan();
                    final boolean isImageSpan = inCurrentSpanIsSpecial && (spg instanceof SpanPropertiesGetter) && ((SpanPropertiesGetter) spg).isImageSpan();
                    final boolean singleCharacter = end - start == 1;
                    // A one-character range holding an image is exported as the literal text
                    // [image] and returned at once.
                    if (isImageSpan && singleCharacter) {
                        tv.next();
                        text_out = new SpannableStringBuilder();
                        text_out.append("[image]");
                        // Only the size span is applied to the image placeholder.
                        for (final IAndroidSpanGenerator g : generators) {
                            if (g instanceof SizeGenerator) {
                                final SizeGenerator sizeGenerator = (SizeGenerator) g;
                                final Object androidSpan = sizeGenerator.last(textDoc, outSpanStart);
                                if (androidSpan != null) {
                                    final int outSpanEnd = text_out.length();
                                    final int spanType = sizeGenerator.getFlag();
                                    text_out.setSpan(androidSpan, outSpanStart.value, outSpanEnd, spanType);
                                }
                                return text_out;
                            }
                        }
                    }
                    // For spans ab and XY over 0..4, the output starts as a. This step appends b
                    // and then X, giving abX, so outputPos 3 - 1 = 2 is the boundary passed to
                    // update; the next pass appends Y and calls last at 4.
                    tv.next();
                    tv.appendPrevTextWOFirstChar(text_out);
                    if (tv.hasNext()) {
                        text_out.append(tv.getFirstCharFromNext());
                    }
                    // The properties of a special span are not passed to the generators.
                    if (!inCurrentSpanIsSpecial) {
                        for (final IAndroidSpanGenerator g : generators) {
                            int outputPos = text_out.length();
                            final Object androidSpan;
                            if (tv.hasNext()) {
                                outputPos--;
                                androidSpan = g.update(tv.getNextPPG(), tv.getNextSPG(), tv.getNextFI(), outputPos, outSpanStart);
                            } else {
                                androidSpan = g.last(textDoc, outSpanStart);
                            }
                            if (androidSpan != null) {
                                int outSpanEnd = outputPos;
                                final int spanType = g.getFlag();
                                // With SPAN_EXCLUSIVE_INCLUSIVE the span would grow over text
                                // inserted at its end; ending it before a trailing newline keeps
                                // the line break out of the span.
                                if (text_out.charAt(outputPos - 1) == '\n' && spanType == Spanned.SPAN_EXCLUSIVE_INCLUSIVE) {
                                    outSpanEnd--;
                                }
                                text_out.setSpan(androidSpan, outSpanStart.value, outSpanEnd, spanType);
                            }
                        }
                    } else {
                        // Removes one character: the last one before the look-ahead character, or
                        // the final character when nothing follows. For a one-character special
                        // span, that is the span's own character.
                        final int outCurrentSpanStart = text_out.length() - (tv.hasNext() ? 2 : 1);
                        text_out.delete(outCurrentSpanStart, outCurrentSpanStart + 1);
                    }
                } while (tv.hasNext());
                return text_out;
            }
        }
        return null;
    }

    /**
     * Every export shares the weakly held array, which is rebuilt after it has been collected.
     */
    private static IAndroidSpanGenerator[] getGenerators() {
        IAndroidSpanGenerator[] generators = _generators.get();
        if (generators == null) {
            generators = createGenerators();
            _generators = new WeakReference<IAndroidSpanGenerator[]>(generators);
        }
        return generators;
    }

    private static IAndroidSpanGenerator[] createGenerators() {
        return new IAndroidSpanGenerator[] {
                new StyleGenerator(),
                new ColorFgGenerator(),
                new ColorBgGenerator(),
                new UnderlineGenerator(),
                new StrikeThroughGenerator(),
                new BaselineGenerator(),
                new SizeGenerator(),
                new FontNameGenerator(),
                new UrlGenerator() };
    }

    private static WeakReference<IAndroidSpanGenerator[]> _generators = new WeakReference<IAndroidSpanGenerator[]>(null);

}
