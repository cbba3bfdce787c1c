/*
 * Builds a displayable slide, with its speaker notes, from the presentation model. navigateToSlide
 * walks the master, then the layout, then the slide, and turns each child shape into a view.
 * Placeholder views found on the master and layout are recorded by index and by type key so that
 * later placeholders can bind to them and inherit from them. The three root views, the note text
 * from buildSlideNode and the chosen background go into one SlideView, which is laid out before it
 * is returned. Slide size queries convert the presentation's EMU dimensions into pixels.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.wio.docmodel.geometry.util.Units;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.objects.Note;
import com.lanrobex.office.powerpoint.model.objects.Slide;
import com.lanrobex.office.powerpoint.model.objects.SlideLayout;
import com.lanrobex.office.powerpoint.model.objects.SlideMaster;
import com.lanrobex.office.powerpoint.model.shape.Background;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.model.text.ITextTree;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.ext.PlaceHolderStyle;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;
import com.lanrobex.office.powerpoint.properties.ext.SpecialSpanEnum;
import com.lanrobex.office.powerpoint.properties.getter.ListPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.ParagraphPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.PlaceHolderPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.PresentationPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.SpanPropertiesGetter;
import com.lanrobex.office.powerpoint.view.context.Font;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

import proguard.annotation.KeepName;
import proguard.annotation.KeepPublicClassMemberNames;

@KeepName
@KeepPublicClassMemberNames
public class SlideShowNavigator {

    /**
     * Supplies slides, slide counts and presentation properties; props is read from it once, in
     * the constructor.
     */
    private PPTContext context;
    private PresentationPropertiesGetter props;

    public SlideShowNavigator(PPTContext context) {
        this.context = context;
        this.props = this.context.getPresentationProperties();
    }

    public int getFirstSlideNumber() {
        return props.getFirstSlideNumber();
    }

    public int getSlideCount() {
        return context.getSlideCount();
    }

    /**
     * Converts the slide width from EMUs to pixels at the screen DPI of the given graphics
     * context.
     */
    public float getSlideFullWidth(GraphicsContext gc) {
        return Units.emusToPx(context.getPresentationProperties().getSlideWidth(), gc.getScreenDPI());
    }

    public float getSlideFullHeight(GraphicsContext gc) {
        return Units.emusToPx(context.getPresentationProperties().getSlideHeight(), gc.getScreenDPI());
    }

    /**
     * Returns null when the context has no slide for slideNumber. A slide with no layout, or a
     * layout with no master, fails the checkNotNull calls with a NullPointerException.
     */
    public SlideView navigateToSlide(GraphicsContext gc, int slideNumber) {
        Slide slide = context.getSlide(slideNumber);
        if (slide == null) {
            return null;
        }
        SpannableStringBuilder note = buildSlideNode(gc, slide);
        SlideLayout layout = Preconditions.checkNotNull(slide.getParent());
        SlideMaster master = Preconditions.checkNotNull(layout.getParent());

        ListPropertiesGetter defaultStyle = ListProperties.DEFAULT_GETTER;
        ListPropertiesGetter mainStyle = new ListPropertiesGetter(context
                .getPresentationProperties().getDefaultTextStyle());
        mainStyle.bind(defaultStyle);
        // Master placeholder views, keyed by buildPHKey and by placeholder index, are the last
        // fallback when layout and slide placeholders look for a view to bind to.
        Map<String, ShapeView<?>> masterPlaceHolderTypeIDMap = new HashMap<String, ShapeView<?>>();
        Map<Integer, ShapeView<?>> masterPlaceHolderIDMap = new HashMap<Integer, ShapeView<?>>();

        // master
        RootShape masterRootShape = master.getRootShape();
        RootShapeView masterView = new RootShapeView(gc, master, masterRootShape);
        Iterator<Shape> iter = masterRootShape.getChildIterator();
        while (iter.hasNext()) {
            Shape shape = iter.next();
            ShapeView<?> view = ShapeViewBuilder.buildShapeView(gc, master, shape, masterView);
            // Master placeholders are recorded as bind targets but never appended to masterView,
            // so they are not drawn themselves. Other master shapes are drawn only when both the
            // slide and the layout allow master shapes.
            if (shape.isPlaceHolder()) {
                PlaceHolderPropertiesGetter p = shape.getPlaceHolderInfo();
                String phKey = buildPHKey(p.getType(), p.getIndex());
                masterPlaceHolderTypeIDMap.put(phKey, view);
                if (p.getIndex() != null) {
                    masterPlaceHolderIDMap.put(p.getIndex(), view);
                }
            } else if (slide.isShowMasterShapes() && layout.isShowMasterShapes()) {
                masterView.appendChild(view);
            }
        }

        // layout
        Map<String, ShapeView<?>> layoutPlaceHolderTypeIDMap = new HashMap<String, ShapeView<?>>();
        Map<Integer, ShapeView<?>> layoutPlaceHolderIDMap = new HashMap<Integer, ShapeView<?>>();
        RootShape layoutRootShape = layout.getRootShape();
        RootShapeView layoutView = new RootShapeView(gc, layout, layoutRootShape);
        if (layoutRootShape != null) {
            iter = layoutRootShape.getChildIterator();
            while (iter.hasNext()) {
                Shape shape = iter.next();
                ShapeView<?> view = ShapeViewBuilder.buildShapeView(gc, layout, shape, layoutView);
                if (shape.isPlaceHolder()) {
                    PlaceHolderPropertiesGetter p = shape.getPlaceHolderInfo();
                    Integer idx = p.getIndex();
                    String phKey = buildPHKey(p.getType(), idx);
                    ShapeView<?> phView = null;
                    // A layout placeholder looks up the master by index first and falls back to
                    // the type key only when there is no index or the index finds nothing.
                    if (idx != null) {
                        phView = masterPlaceHolderIDMap.get(idx);

                    }
                    if (phView == null) {
                        phView = masterPlaceHolderTypeIDMap.get(phKey);
                    }
                    if (phView != null) {
                        view.bind(phView);
                    }
                    // Both maps are written only after binding, so slide placeholders resolve to
                    // layout views that are already linked to the master.
                    layoutPlaceHolderTypeIDMap.put(phKey, view);
                    if (idx != null) {
                        layoutPlaceHolderIDMap.put(idx, view);
                    }
                } else if (slide.isShowMasterShapes()) {
                    layoutView.appendChild(view);
                }
            }
        }

        // slide
        RootShape slideRootShape = slide.getRootShape();
        RootShapeView slideView = new RootShapeView(gc, slide, slideRootShape);
        if (slideRootShape != null) {
            iter = slideRootShape.getChildIterator();
            while (iter.hasNext()) {
                Shape shape = iter.next();
                ShapeView<?> view = ShapeViewBuilder.buildShapeView(gc, slide, shape, slideView);
                if (shape.isPlaceHolder()) {
                    PlaceHolderPropertiesGetter p = shape.getPlaceHolderInfo();
                    Integer idx = p.getIndex();
                    String phKey = buildPHKey(p.getType(), idx);
                    ShapeView<?> phView = null;
                    // Resolution order is layout by index, master by index, layout by type key,
                    // then master by type key. For example, a slide placeholder with index 3 that
                    // only the master defines binds to masterPlaceHolderIDMap.get(3).
                    if (idx != null) {
                        phView = layoutPlaceHolderIDMap.get(idx);
                        if (phView == null) {
                            phView = masterPlaceHolderIDMap.get(idx);
                        }
                    }
                    if (phView == null) {
                        phView = layoutPlaceHolderTypeIDMap.get(phKey);
                        if (phView == null) {
                            phView = masterPlaceHolderTypeIDMap.get(phKey);
                        }
                    }
                    if (phView != null) {
                        view.bind(phView);
                    } else {
                        // An unmatched placeholder is still appended below, unbound, after its key
                        // is logged.
                        DebugConfig.w(phKey);
                    }
                }
                // Each slide shape, placeholder or not, is appended, unlike master and layout
                // placeholders.
                slideView.appendChild(view);
            }
        }
        SlideView slideContentView = new SlideView(context, masterView, layoutView, slideView);
        slideContentView.setNote(note);
        // The most specific background wins: the slide's replaces the layout's, which replaces the
        // master's. The fill is always resolved against the master's theme.
        Background bg = null;
        bg = master.getBackground();
        if (layout.getBackground() != null) {
            bg = layout.getBackground();
        }
        if (slide.getBackground() != null) {
            bg = slide.getBackground();
        }

        if (bg != null) {
            FillProperty fill = bg.getFillProperty(master.getTheme());
            ColorProperty styleColor = bg.getFillStyleColor();
            slideContentView.setBackgroud(fill, styleColor);
        }

        // Layout runs last, after the note and background are set, so the returned view is ready
        // to draw.
        slideContentView.layout();
        return slideContentView;
    }

    /**
     * Converts the slide's note text shape into styled text, one paragraph per line. Returns null
     * when the slide has no note text shape. Paragraphs are visited until offset getTextLength() -
     * 1, each one advancing i by its own length.
     */
    private SpannableStringBuilder buildSlideNode(GraphicsContext gc, @Nonnull Slide slide) {
        TextShape textShape = slide.getNoteTextShape();
        if (textShape != null) {
            Note note = slide.getNote();
            ColorScheme colorScheme = note.getColorScheme();
            ITextTree content = textShape.getContentTree();
            ListPropertiesGetter mainStyle = new ListPropertiesGetter(note.getBodyPlaceHolderStyle());
            ParagraphPropertiesGetter paraProps = new ParagraphPropertiesGetter(mainStyle);
            SpanPropertiesGetter spanProps = new SpanPropertiesGetter(mainStyle);
            int paraOffset = 0, paraLen;
            int spanOffset = 0, spanLen;
            // textReplacedOffset is the write position in result, which can differ from the model
            // offset spanOffset. Example: a 2-character bold span "Hi", then a line-break span of
            // length 1, then "yo". This gives "Hi\nyo\n", with bold on [0,2) and the second span
            // placed at [3,5).
            int textReplacedOffset = 0;

            SpannableStringBuilder result = new SpannableStringBuilder();
            for (int i = 0, textLengthInBytes = content.getTextLength() - 1; i < textLengthInBytes; i += paraLen) {
                paraOffset = textShape.getBeginingOfElementAt(i, ElementPropertiesType.ParagraphProperties);
                paraLen = textShape.howLongIsElementAt(paraOffset, ElementPropertiesType.ParagraphProperties);
                // fill paraProps
                paraProps.init(textShape, paraOffset);
                spanOffset = paraOffset;
                // build spans
                while (spanOffset < paraOffset + paraLen) {

                    spanLen = textShape.howLongIsElementAt(spanOffset, ElementPropertiesType.SpanProperties);
                    spanProps.init(textShape, paraProps, spanOffset);
                    if (spanProps.isSpecialSpan()) {
                        SpecialSpanEnum type = spanProps.getSpecialSpanType();
                        // A line-break span writes exactly one '\n' whatever its model length, so
                        // only the output offset moves by 1. Empty-text spans add nothing and
                        // leave the output offset unchanged.
                        if (type == SpecialSpanEnum.Br) {
                            result.append('\n');
                            textReplacedOffset += 1;
                            spanOffset += spanLen;
                            continue;
                        } else if (type == SpecialSpanEnum.EmptyText) {
                            spanOffset += spanLen;
                            continue;
                        }
                    }
                    // Writes the span's resolved properties into gc; the font read on the next
                    // line depends on this call running first.
                    spanProps.setSpanPropsInGc(gc, colorScheme);

                    Font font = gc.getFont();
                    result.append(content.getText(spanOffset, spanLen));
                    // Bold and italic map onto the Typeface constants, and 0 (normal) is used when
                    // neither is set. A StyleSpan is attached even for normal text.
                    int textStyle = 0;
                    if (font.isBold()) {
                        if (font.isItalic()) {
                            textStyle = Typeface.BOLD_ITALIC;
                        } else {
                            textStyle = Typeface.BOLD;
                        }
                    } else {
                        if (font.isItalic()) {
                            textStyle = Typeface.ITALIC;
                        }
                    }

                    // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted later at the span's end take on
                    // its style. The range assumes the appended text is spanLen characters long.
                    result.setSpan(new StyleSpan(textStyle), textReplacedOffset, textReplacedOffset + spanLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (font.getUnderline() != SpanStyle.UnderlineType.NONE) {
                        result.setSpan(new UnderlineSpan(), textReplacedOffset, textReplacedOffset + spanLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    textReplacedOffset += spanLen;
                    spanOffset += spanLen;
                }
                // Every paragraph, including the last, ends with a newline that has no counterpart
                // in the model text, so the output offset gains one here.
                result.append('\n');
                textReplacedOffset++;
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException when both the type and the index are null. The returned key
     * is built from the type's string value, so two placeholders of the same type share a key.
     */
    private String buildPHKey(PlaceHolderStyle.Type type, Integer idx) {
        if (type == null && idx == null) {
            throw new IllegalArgumentException();
        }
        return new StringBuilder(String.valueOf(type)).append("_").append(0).toString();
    }

}
