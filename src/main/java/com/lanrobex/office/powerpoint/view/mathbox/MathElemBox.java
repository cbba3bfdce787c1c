/*
 * Builds and lays out a tree of boxes that mirrors a math model, and draws it onto an Android
 * canvas. Each box holds a parent link, an ordered child vector, a position relative to its
 * parent, and ascent, descent and width metrics. Subclasses fill their children in
 * generateChildrenBox, often through buildChildren, which maps each model element to its box type.
 * layout() resets the metrics, then size() lays out each child recursively and joins them left to
 * right on a shared baseline, and position() places them. draw() then recurses with absolute
 * offsets. setPaint and setFont turn span properties into stroke, color and text size, shrinking
 * them by depth.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.lanrobex.office.InternalTypefaceProvider;
import com.lanrobex.office.powerpoint.math.EquationElem;
import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.objects.Accent;
import com.lanrobex.office.powerpoint.math.objects.Bar;
import com.lanrobex.office.powerpoint.math.objects.BorderBox;
import com.lanrobex.office.powerpoint.math.objects.Box;
import com.lanrobex.office.powerpoint.math.objects.Delimiter;
import com.lanrobex.office.powerpoint.math.objects.EquationArray;
import com.lanrobex.office.powerpoint.math.objects.Fraction;
import com.lanrobex.office.powerpoint.math.objects.FunctionApply;
import com.lanrobex.office.powerpoint.math.objects.GroupCharacter;
import com.lanrobex.office.powerpoint.math.objects.LimitLower;
import com.lanrobex.office.powerpoint.math.objects.LimitUpper;
import com.lanrobex.office.powerpoint.math.objects.Matrix;
import com.lanrobex.office.powerpoint.math.objects.Nary;
import com.lanrobex.office.powerpoint.math.objects.Phantom;
import com.lanrobex.office.powerpoint.math.objects.Radical;
import com.lanrobex.office.powerpoint.math.objects.Run;
import com.lanrobex.office.powerpoint.math.objects.SubSuperscript;
import com.lanrobex.office.powerpoint.math.objects.SubSuperscriptPre;
import com.lanrobex.office.powerpoint.math.objects.Subscript;
import com.lanrobex.office.powerpoint.math.objects.Superscript;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeTextColorOverride;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;
import com.lanrobex.office.powerpoint.typeface.MathAlphaSymbolsHandler;
import com.lanrobex.office.powerpoint.view.context.Font;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.util.List;
import java.util.Vector;

import com.google.common.base.Preconditions;

/**
 * Base box of the tree; the default size, position and draw treat children as one horizontal row
 * aligned on the baseline.
 */
public abstract class MathElemBox {
    public static final String WIDTH_STRING = "x";

    /* 属性数据 */
    protected GraphicsContext graphicsContext;
    protected ColorScheme colorScheme;
    protected Font font;
    /**
     * Each box owns its Paint; setPaint resets and refills it, so its state is only meaningful
     * after that call.
     */
    protected Paint paint = new Paint();

    /* 节点 */
    protected MathElemBox parent;
    /**
     * Vector order is the left-to-right order used by position() and draw(); each child's boxID
     * must equal its index here, which the add, insert, remove and set methods keep. destory()
     * sets this to null.
     */
    protected Vector<MathElemBox> children;
    /*
     * 记录自己处于父节点的位置。每次插入或删除结点后，都重新调整索引。
     */
    protected int boxID;

    /* 数据 */
    protected float left = 0;
    /**
     * left and top are offsets from the parent's top-left corner, set by position(); draw() adds
     * them to the parent's absolute offset.
     */
    protected float top = 0;
    protected float width = 0;
    protected float height = 0;
    /**
     * ascent is measured above the baseline and descent below it; the default size() makes height
     * their sum.
     */
    protected float ascent = 0;
    protected float descent = 0;

    /* 公式信息 */
    // 判断自己的节点层次
    protected int depth;
    /**
     * Used as the exponent in setPaint and setFont, so each extra level multiplies the font size
     * by the scale type's factor once more.
     */
    protected MathAlphaSymbolsHandler mathAlphaSymbolsHandler;

    /**
     * Picks the shrink factor in setPaint and setFont: 4/7 for Sup and Sub, 2/3 for Arg and Lim,
     * 2/5 for Rad; Bigger and SBigger apply only in setFont.
     */
    protected FontSizeScaleType fontSizeScaleType;

    /**
     * 对于根节点来说，必须调用这个构造函数来初始化属性。
     */
    public MathElemBox(GraphicsContext context, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        // Both constructors run this body, so every box, root or child, gets its own handler, Font
        // and Paint; only the context and color scheme passed in are shared.
        mathAlphaSymbolsHandler = new MathAlphaSymbolsHandler();

        graphicsContext = context;
        this.colorScheme = colorScheme;
        this.fontSizeScaleType = fontSizeScaleType;

        this.depth = depth;

        // The Font is given the loaded typeface now; size, color and styles are only set later by
        // setFont.
        font = new Font(context);
        font.getTextPaint().setTypeface(
                graphicsContext
                        .loadTypeface(InternalTypefaceProvider.InternalTypeface.OliveFontCollection));
        font.setTypeface(InternalTypefaceProvider.InternalTypeface.OliveFontCollection
                .getTypefaceName());

        // Stays null for a root; the other constructor, addChild, insertChild and setChild set it.
        this.parent = null;
        children = new Vector<MathElemBox>();
    }

    /**
     * 记住，一定要给孩子们一个爹，否则节点向上访问结构无法奠定……
     * 
     * @param context
     * @param colorScheme
     * @param node
     * @param depth
     */
    public MathElemBox(GraphicsContext context, ColorScheme colorScheme, MathElemBox node,
            int depth, FontSizeScaleType fontSizeScaleType) {
        this(context, colorScheme, depth, fontSizeScaleType);
        // The parent link alone does not put this box in the parent's children; addChild or
        // insertChild must still be called.
        this.parent = node;
    }

    /**
     * 根据model层数据，生成MathElemBox Tree.<br>
     * 这是一个工厂入口方法，应该一层一层生成下去。
     * 
     */
    public abstract void generateChildrenBox();

    /**
     * 生成一个单例的root为当前结点，子节点为<code>equationElem</code>的子Box树子树。
     */
    protected void buildChildren(EquationElem equationElem, GraphicsContext context,
            ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        // Each element gets a box with the same depth and scale type passed in, appended by
        // addChild, so boxIDs run 0..n-1 in model order. An element that matches no branch is
        // skipped, leaving fewer children than model elements. isInstance also matches subclasses,
        // so if one model type extended another, the earlier branch would win.
        List<MathElem> mathElemList = equationElem.getMathElemList();
        for (MathElem mathElem : mathElemList) {
            if (Accent.class.isInstance(mathElem)) {
                AccentBox accentBox = new AccentBox((Accent) mathElem, context, colorScheme, depth,
                        fontSizeScaleType);
                addChild(accentBox);
            } else if (Bar.class.isInstance(mathElem)) {
                BarBox barBox = new BarBox((Bar) mathElem, context, colorScheme, depth,
                        fontSizeScaleType);
                addChild(barBox);
            } else if (Box.class.isInstance(mathElem)) {
                BoxBox boxBox = new BoxBox((Box) mathElem, context, colorScheme, depth,
                        fontSizeScaleType);
                addChild(boxBox);
            } else if (BorderBox.class.isInstance(mathElem)) {
                BorderBoxBox borderBoxBox = new BorderBoxBox((BorderBox) mathElem, context,
                        colorScheme, depth, fontSizeScaleType);
                addChild(borderBoxBox);
            } else if (Delimiter.class.isInstance(mathElem)) {
                DelimiterBox delimiterBox = new DelimiterBox((Delimiter) mathElem, context,
                        colorScheme, depth, fontSizeScaleType);
                addChild(delimiterBox);
            } else if (EquationArray.class.isInstance(mathElem)) {
                EquationArrayBox equationArrayBox = new EquationArrayBox((EquationArray) mathElem,
                        context, colorScheme, depth, fontSizeScaleType);
                addChild(equationArrayBox);
            } else if (Fraction.class.isInstance(mathElem)) {
                FractionBox fractionBox = new FractionBox((Fraction) mathElem, context, colorScheme,
                        depth, fontSizeScaleType);
                addChild(fractionBox);
            } else if (FunctionApply.class.isInstance(mathElem)) {
                FunctionApplyBox functionApplyBox = new FunctionApplyBox((FunctionApply) mathElem,
                        context, colorScheme, depth, fontSizeScaleType);
                addChild(functionApplyBox);
            } else if (GroupCharacter.class.isInstance(mathElem)) {
                GroupCharacterBox groupCharacterBox = new GroupCharacterBox(
                        (GroupCharacter) mathElem, context, colorScheme, depth, fontSizeScaleType);
                addChild(groupCharacterBox);
            } else if (LimitLower.class.isInstance(mathElem)) {
                LimitLowerBox limitLowerBox = new LimitLowerBox((LimitLower) mathElem, context,
                        colorScheme, depth, fontSizeScaleType);
                addChild(limitLowerBox);
            } else if (LimitUpper.class.isInstance(mathElem)) {
                LimitUpperBox limitUpperBox = new LimitUpperBox((LimitUpper) mathElem, context,
                        colorScheme, depth, fontSizeScaleType);
                addChild(limitUpperBox);
            } else if (Matrix.class.isInstance(mathElem)) {
                MatrixBox matrixBox = new MatrixBox((Matrix) mathElem, context, colorScheme, depth,
                        fontSizeScaleType);
                addChild(matrixBox);
            } else if (Nary.class.isInstance(mathElem)) {

                NaryBox naryBox = new NaryBox((Nary) mathElem, context, colorScheme, depth,
                        fontSizeScaleType);
                addChild(naryBox);
            } else if (Phantom.class.isInstance(mathElem)) {
                PhantomBox phantomBox = new PhantomBox((Phantom) mathElem, context, colorScheme,
                        depth, fontSizeScaleType);
                addChild(phantomBox);
            } else if (Radical.class.isInstance(mathElem)) {
                RadicalBox radicalBox = new RadicalBox((Radical) mathElem, context, colorScheme,
                        depth, fontSizeScaleType);
                addChild(radicalBox);
            } else if (SubSuperscriptPre.class.isInstance(mathElem)) {
                SubSuperscriptPreBox subSuperscriptPreBox = new SubSuperscriptPreBox(
                        (SubSuperscriptPre) mathElem, context, colorScheme, depth,
                        fontSizeScaleType);
                addChild(subSuperscriptPreBox);
            } else if (Subscript.class.isInstance(mathElem)) {
                SubscriptBox subscriptBox = new SubscriptBox((Subscript) mathElem, context,
                        colorScheme, depth, fontSizeScaleType);
                addChild(subscriptBox);
            } else if (SubSuperscript.class.isInstance(mathElem)) {
                SubSuperscriptBox subSuperscriptBox = new SubSuperscriptBox((SubSuperscript) mathElem,
                        context, colorScheme, depth, fontSizeScaleType);
                addChild(subSuperscriptBox);
            } else if (Superscript.class.isInstance(mathElem)) {
                SuperscriptBox supscriptBox = new SuperscriptBox((Superscript) mathElem, context,
                        colorScheme, depth, fontSizeScaleType);
                addChild(supscriptBox);
            } else if (Run.class.isInstance(mathElem)) {
                RunBox runBox = new RunBox((Run) mathElem, context, colorScheme, depth,
                        fontSizeScaleType);
                addChild(runBox);
            }
        }
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    /**
     * 得到由索引<code>childIndex</code>指定的孩子。
     * 
     * @param childIndex
     * @return
     */
    public MathElemBox getChild(int childIndex) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0..size-1.
        return children.elementAt(childIndex);
    }

    public MathElemBox getDisplayChild(int displayIndex) {
        // In this class display indices equal child indices.
        return getChild(displayIndex);
    }

    /**
     * 在由<code>index</code>指定的位置插入孩子节点<code>elem</code>.
     * 
     * @param elem
     * @param index
     */
    public void insertChild(MathElemBox elem, int index) {
        // index may range from 0 to size; the new child takes boxID index and each later child is
        // renumbered. Example: A0 B1 C2, insert X at 1, gives A0 X1 B2 C3.
        elem.setParent(this);
        elem.boxID = index;
        children.insertElementAt(elem, index);// insert pos

        for (int i = index + 1; i < children.size(); i++) { // move
            MathElemBox child = getChild(i);
            child.boxID = i;
        }
    }

    public void addChild(MathElemBox node) {
        node.setParent(this);
        // The old size is exactly the index the node lands at, so no renumbering is needed.
        node.boxID = children.size();
        children.add(node);
    }

    /**
     * 删除得到由索引<code>childIndex</code>指定的孩子。
     * 
     * @param childIndex
     * @return
     */
    public MathElemBox removeChild(int childIndex) {
        // Returns null on an empty list; otherwise removes the child and renumbers those after it,
        // e.g. A0 B1 C2 minus index 0 gives B0 C1. The removed box keeps its parent link and old
        // boxID.
        MathElemBox localBox = null;

        if (children.size() <= 0) {
            return null;
        } else {
            localBox = getChild(childIndex);
            children.removeElementAt(childIndex);

            // reset the node's boxID of the right side of removed node
            for (int i = childIndex; i < children.size(); i++) {
                MathElemBox child = getChild(i);
                child.boxID = i;
            }

            return localBox;
        }
    }

    /**
     * Remove from the last node.
     * 
     * @return
     */
    public MathElemBox removeChild() {
        // On an empty list the size check in removeChild(int) returns null before index -1 is
        // used.
        return removeChild(children.size() - 1);
    }

    /**
     * Replaces in place and returns the old child, or null when the list is empty; other indices
     * are unchanged, so no renumbering. The old child keeps its parent link and boxID.
     */
    public MathElemBox setChild(MathElemBox child, int index) {
        MathElemBox localBox = null;

        if (children.size() <= 0) {
            return null;
        } else {
            localBox = children.elementAt(index);
            children.setElementAt(child, index);

            child.setParent(this);
            child.boxID = index;

            return localBox;
        }
    }

    /**
     * 由<code>startIndex</code>指定，从<code>sourceNode</code>的子树中移动尾巴到<code>parentNode</code>中作为最后
     * 的孩子。
     * 
     * @param sourceNode
     * @param startIndex
     * @param parentNode
     */
    public void moveTail(MathElemBox sourceNode, int startIndex, MathElemBox parentNode) {
        // Works on sourceNode and parentNode, not on this. The count is read once because each
        // removal shrinks it. Children are taken from the end, so localVector holds them reversed;
        // re-adding backwards restores order after parentNode's existing children, with fresh
        // boxIDs. Example: A B C D, startIndex 2, removes D then C into [D, C], then adds C, D.
        Vector<MathElemBox> localVector = new Vector<MathElemBox>();
        MathElemBox box = null;

        int boxNums = sourceNode.getChildrenCount();
        for (int i = startIndex; i < boxNums; i++) {
            box = sourceNode.removeChild();
            box.setParent(parentNode);
            localVector.addElement(box);
        }

        for (int i = localVector.size() - 1; i >= 0; i--) {
            parentNode.addChild(localVector.elementAt(i)); // 逆序添加
        }
    }

    /**
     * 得到自己的拷贝，包括递归所有children的拷贝副本。
     * 
     * @return
     */
    public MathElemBox getCopy() {
        // Creates an instance of the runtime class through its no-argument constructor by
        // reflection. Only the parent reference and recursive child copies are carried over;
        // metrics, font, depth and model data keep whatever that constructor sets.
        MathElemBox copy = null;
        try {
            copy = (MathElemBox) super.getClass().newInstance(); // 构造这个树人结点的堂兄弟拷贝对象。
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy points at the same parent but is not added to that parent's children; each
        // child copy is re-parented to the copy by addChild.
        copy.parent = parent; // father 不能落下

        for (int i = 0; i < getChildrenCount(); i++) {
            MathElemBox child = getChild(i).getCopy();
            copy.addChild(child);
        }

        return copy;
    }

    /**
     * Layout ， we need computer its width,height,and so on.<br>
     * We will call <code>size()</code> and <code>position()</code> to layout in turn.
     */
    public void layout() {
        // The reset is required because size() sums width with += and grows ascent and descent by
        // comparison; without it a second layout would double the width. size() must run before
        // position(), which reads this.ascent and the child widths.
        this.left = 0;
        this.top = 0;
        this.width = 0;
        this.height = 0;
        this.ascent = 0;
        this.descent = 0;

        size();
        position();
    }

    /**
     * Call this when we must get the current node's size info.
     */
    public void size() {
        // Each child is laid out first. Ascent is the largest child ascent (floor 0), descent the
        // largest child descent, width the sum. Example: children (ascent 10, descent 3, width 5)
        // and (6, 4, 7) give ascent 10, descent 4, width 12, height 14. With no children
        // everything stays 0.
        int nums = children.size();

        if (nums > 0) {
            // The low start lets negative child descents still be taken as the maximum; it is only
            // set when there are children, so an empty box keeps descent 0.
            this.descent = -1000; // As the init value to compute the ascent and the decnet.
        }

        for (int i = 0; i < nums; i++) {
            MathElemBox child = getChild(i);
            child.layout();

            if (this.ascent < child.getAscent()) {
                this.ascent = child.getAscent();
            }

            if (this.descent < child.getDescent()) {
                this.descent = child.getDescent();
            }

            this.width += child.getWidth();
        }

        this.height = this.ascent + this.descent;
    }

    /**
     * We need compute all positions of the elements. Use default catenation method.<br>
     * It'll be called in <code>layout()</code>.
     */
    public void position() {
        // Children are placed left to right, each top set so its baseline lines up with this box's
        // baseline. Continuing the size() example: first child left 0, top 0; second left 5, top
        // 10-6 = 4.
        float curPosLeft = 0;
        int nums = children.size();

        for (int i = 0; i < nums; i++) {
            MathElemBox child = getChild(i);

            child.setLeft(curPosLeft);
            child.setTop(this.ascent - child.getAscent());
            curPosLeft += child.getWidth();
        }
    }

    /**
     * 默认绘制方法，递归处理所有子。
     * 
     * @param mOffsetX
     *            ,mOffsetY ,the absolute poistion(left+top) of the parent box.
     * @param c
     */
    public void draw(float mOffsetX, float mOffsetY, Canvas c) {
        // The base class draws nothing itself; each child receives its absolute position, the
        // parent's absolute offset plus its own left and top.
        int i = 0;

        for (; i < children.size(); i++) {
            MathElemBox box = getChild(i);

            box.draw(mOffsetX + box.left, mOffsetY + box.top, c);
        }
    }

    public void destory() {
        // Leaf boxes with an empty list return here and keep their vector; all other boxes destroy
        // their children depth-first, then drop the list, after which methods that read children
        // cannot be used on them.
        if (children == null || children.isEmpty()) {
            return;
        }
        for (int i = 0; i < getChildrenCount(); i++) {
            getChild(i).destory();
        }

        if (children != null) {
            children.removeAllElements();
            children = null;
        }
    }

    // //////////////////////////////////////////////////////////////////////////////
    // Utilies......................
    // //////////////////////////////////////////////////////////////////////////////
    protected String getUnicode(String fr) {
        int len = fr.length();
        String tmp = "";
        for (int i = 0; i != len; i++) {
            tmp += "\\u" + addZero(Integer.toString(fr.charAt(i), 16));
        }
        return tmp;
    }

    private String addZero(String str) {
        // Left-pads a hex string to four digits; a char is at most ffff, so longer input does not
        // occur, and four-digit input is returned as is.
        int strLen = str.length();

        if (strLen == 1) {
            str = "000" + str;
            return str;
        }

        if (strLen == 2) {
            str = "00" + str;
            return str;
        }
        if (strLen == 3) {
            str = "0" + str;
            return str;
        }
        return str;
    }

    /**
     * 由两点的坐标，得到斜率和截距。
     * 
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return ans[0] is k, ans[1] is b of y = kx+b;
     */
    private float[] convertKB(float x1, float y1, float x2, float y2) {
        // Returns slope k and intercept b of the line through both points; equal x values divide
        // by zero and give infinite or NaN floats. With setPaint's points: k =
        // (3.50-4.58)/(5400-7200) = 0.0006, b = 4.58 - 0.0006*7200 = 0.26.
        float[] x = new float[2];
        x[0] = (y2 - y1) / (x2 - x1);
        x[1] = y1 - (y2 - y1) / (x2 - x1) * x1;
        return x;
    }

    /**
     * 设置画刷属性。
     * 
     * @param spanProperties
     * @param colorScheme
     * @param depth
     */
    protected void setPaint(SpanProperties spanProperties, ColorScheme colorScheme, int depth,
            FontSizeScaleType fontSizeScaleType) {
        // reset() clears any earlier state before the defaults are set. If either argument is
        // null, only these defaults apply: stroke style, width 1, anti-aliasing, default color.
        paint.reset();
        paint.setStyle(Paint.Style.STROKE); // outlined pen mode
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);

        if (spanProperties != null && colorScheme != null) {
            FillProperty fillProperty = (FillProperty) spanProperties.getProperty(SpanProperties.TextFill);
            // Color rule shared with setFont: dark by default, transparent for NoFill, the fill
            // color for SolidFill; any other fill type keeps dark.
            int foregroundColorARGB = ColorProperty.DARK.getARGB(colorScheme);

            if (fillProperty != null) {
                if (fillProperty.equals(FillProperty.NoFill.getInstance())) {
                    foregroundColorARGB = ColorProperty.TRANSPARENT.getARGB(colorScheme);
                } else if (FillProperty.SolidFill.class.isInstance(fillProperty)) {
                    ColorProperty colorProperty = ((FillProperty.SolidFill) fillProperty)
                            .getFillColor();
                    foregroundColorARGB = colorProperty.getARGB(colorScheme);
                }
            }
            paint.setColor(foregroundColorARGB);

            WidthProperty fontSizeProperty = (WidthProperty) spanProperties.getProperty(SpanProperties.FontSize);
            if (fontSizeProperty == null) {
                // A missing size falls back to 1800 in the model's POINT units.
                fontSizeProperty = WidthProperty.create(WidthProperty.POINT, 1800);
            }
            // Any other width type throws IllegalArgumentException.
            Preconditions.checkArgument(fontSizeProperty.getType() == WidthProperty.POINT);

            // Compute the fontsize of the current node.
            float[] kb = convertKB(7200, 4.58f, 5400, 3.50f); // y=ax+b. y-->strokewidth,x-->fontsize。
            float fontSize = 0;
            // The size shrinks by factor^depth, e.g. 1800 as Sup at depth 2 gives 1800*16/49 ≈
            // 587.8. Bigger, SBigger and other types are not scaled here, unlike in setFont.
            if (FontSizeScaleType.Sup == fontSizeScaleType
                    || FontSizeScaleType.Sub == fontSizeScaleType) {
                fontSize = fontSizeProperty.getValue() * power(4 / 7f, depth); // For superscripts and subscripts.
            } else if (FontSizeScaleType.Arg == fontSizeScaleType) {
                fontSize = fontSizeProperty.getValue() * power(2 / 3f, depth); // For Arguments.
            } else if (FontSizeScaleType.Lim == fontSizeScaleType) {
                fontSize = fontSizeProperty.getValue() * power(2 / 3f, depth); // For Limit.
            } else if (FontSizeScaleType.Rad == fontSizeScaleType) {
                fontSize = fontSizeProperty.getValue() * power(2 / 5f, depth); // For radical.
            } else {
                fontSize = fontSizeProperty.getValue();
            }

            // For the default 1800 unscaled: 0.0006*1800 + 0.26 = 1.34, times 12700 EMUs per point
            // = 17018 EMUs before pixel conversion.
            float strokeWidth = kb[0] * fontSize + kb[1];
            strokeWidth *= 12700;

            // EMU to pixel
            strokeWidth = graphicsContext.getPixelInEMUSExtract((int) strokeWidth);

            paint.setStrokeWidth(strokeWidth);
        }
    }

    protected void setFont(SpanProperties spanProperties, ColorScheme colorScheme, int depth,
            FontSizeScaleType fontSizeScaleType) {
        // spanProperties must not be null: it is read at once, with no null check as in setPaint.
        // A baseline of another width type throws IllegalStateException from checkState.
        WidthProperty baselineProperty = (WidthProperty) spanProperties.getProperty(SpanProperties.Baseline);
        if (baselineProperty != null) {
            Preconditions.checkState(baselineProperty.getType() == WidthProperty.PROMILS);
            // The value is divided by 100000 in total, e.g. 30000 gives 0.3.
            font.setBaselineType(baselineProperty.getValue() / 1000.f / 100);
        }
        // Bold, caps, strike and underline are set only when present; otherwise the Font keeps its
        // earlier values.
        BooleanProperty boldProperty = (BooleanProperty) spanProperties.getProperty(SpanProperties.Bold);
        if (boldProperty != null) {
            font.setBold(boldProperty.getBooleanValue());
        }
        EnumProperty capsProperty = (EnumProperty) spanProperties.getProperty(SpanProperties.Caps);
        if (capsProperty != null) {
            font.setCaps((SpanStyle.CapsType) capsProperty.getValue());
        }
        EnumProperty strokeProperty = (EnumProperty) spanProperties.getProperty(SpanProperties.StrikeThrough);
        if (strokeProperty != null) {
            font.setStriked((SpanStyle.StrikeThroughType) strokeProperty.getValue());
        }

        FillProperty fillProperty = (FillProperty) spanProperties.getProperty(SpanProperties.TextFill);
        int foregroundColorARGB = ColorProperty.DARK.getARGB(colorScheme);
        if (fillProperty != null) {
            if (fillProperty.equals(FillProperty.NoFill.getInstance())) {
                foregroundColorARGB = ColorProperty.TRANSPARENT.getARGB(colorScheme);
            } else if (FillProperty.SolidFill.class.isInstance(fillProperty)) {
                ColorProperty colorProperty = ((FillProperty.SolidFill) fillProperty)
                        .getFillColor();
                foregroundColorARGB = colorProperty.getARGB(colorScheme);
            }
        }
        font.setTextColor(foregroundColorARGB);

        WidthProperty fontSizeProperty = (WidthProperty) spanProperties.getProperty(SpanProperties.FontSize);
        if (fontSizeProperty == null) {
            fontSizeProperty = WidthProperty.create(WidthProperty.POINT, 1800);
        }
        // The size is scaled like in setPaint, then truncated to int before the pixel conversion,
        // e.g. 1800 as Rad at depth 1 gives 720. Bigger and SBigger ignore depth: 1800 becomes
        // 4000 or 2400.
        Preconditions.checkArgument(fontSizeProperty.getType() == WidthProperty.POINT);

        // Compute the fontsize of the current node.
        if (FontSizeScaleType.Sup == fontSizeScaleType
                || FontSizeScaleType.Sub == fontSizeScaleType) {
            font.setTextSize(graphicsContext.getPixelInPoint((int) (fontSizeProperty.getValue()
                    * power(4 / 7f, depth)))); // For superscripts and subscripts.
        } else if (FontSizeScaleType.Arg == fontSizeScaleType) {
            font.setTextSize(graphicsContext.getPixelInPoint((int) (fontSizeProperty.getValue()
                    * power(2 / 3f, depth)))); // For Arguments.
        } else if (FontSizeScaleType.Lim == fontSizeScaleType) {
            font.setTextSize(graphicsContext.getPixelInPoint((int) (fontSizeProperty.getValue()
                    * power(2 / 3f, depth)))); // For Limit.
        } else if (FontSizeScaleType.Rad == fontSizeScaleType) {
            font.setTextSize(graphicsContext.getPixelInPoint((int) (fontSizeProperty.getValue()
                    * power(2 / 5f, depth)))); // For radical.
        } else if (FontSizeScaleType.Bigger == fontSizeScaleType) {
            font.setTextSize(graphicsContext.getPixelInPoint((int) (fontSizeProperty.getValue() * (20 / 9f))));
        } else if (FontSizeScaleType.SBigger == fontSizeScaleType) {
            font.setTextSize(graphicsContext.getPixelInPoint((int) (fontSizeProperty.getValue() * (4 / 3f))));
        } else {
            font.setTextSize(graphicsContext.getPixelInPoint(fontSizeProperty.getValue()));
        }

        // The typeface name is set again on every call.
        font.setTypeface(InternalTypefaceProvider.InternalTypeface.OliveFontCollection
                .getTypefaceName());

        EnumProperty underlineProperty = (EnumProperty) spanProperties.getProperty(SpanProperties.Underline);
        if (underlineProperty != null) {
            font.setUnderline((SpanStyle.UnderlineType) underlineProperty.getValue());
        }

        fillProperty = (FillProperty) spanProperties.getProperty(SpanProperties.UnderlineFill);
        // The underline defaults to dark. When an underline fill exists, the scheme is wrapped so
        // its TextColor resolves to the text color computed above; follow-text uses that color.
        // The reassignment only changes the local parameter, not the field.
        int underlineColorARGB = ColorProperty.DARK.getARGB(colorScheme);
        if (fillProperty != null) {
            colorScheme = new ColorSchemeTextColorOverride(colorScheme,
                    ColorProperty.formARGBBase(foregroundColorARGB));

            if (fillProperty.isFollowText()) {
                underlineColorARGB = colorScheme.getSchemeColor(ColorScheme.ColorSchemeEnum.TextColor).getARGB(
                        colorScheme);
            } else if (fillProperty.equals(FillProperty.NoFill.getInstance())) {
                underlineColorARGB = ColorProperty.TRANSPARENT.getARGB(colorScheme);
            } else if (FillProperty.SolidFill.class.isInstance(fillProperty)) {
                ColorProperty colorProperty = ((FillProperty.SolidFill) fillProperty).getFillColor();
                underlineColorARGB = colorProperty.getARGB(colorScheme);
            }
        }
        font.setUnderlineColor(underlineColorARGB);
    }

    private float power(float base, int exponent) {
        // Repeated multiplication; 0 gives 1 and a negative exponent also gives 1 because the loop
        // does not run. Example: power(2/3f, 2) = 4/9.
        if (exponent == 0) {
            return 1;
        } else if (1 == exponent) {
            return base;
        } else {
            float ret = 1;
            for (int i = 0; i < exponent; i++) {
                ret *= base;
            }

            return ret;
        }
    }

    // ///////////////////////// Getters & Setters////////////////////

    public GraphicsContext getGraphicsContext() {
        return graphicsContext;
    }

    public void setGraphicsContext(GraphicsContext graphicsContext) {
        this.graphicsContext = graphicsContext;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        // This overload only swaps the Font object; the span-based setFont above fills its
        // attributes.
        this.font = font;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        // The given Paint is reset by the next call to the span-based setPaint.
        this.paint = paint;
    }

    public MathElemBox getParent() {
        return parent;
    }

    public void setParent(MathElemBox parent) {
        this.parent = parent;
    }

    public int getChildrenCount() {
        return children.size();
    }

    public int getDisplayChildrenCount() {
        return children.size();
    }

    public Vector<MathElemBox> getChildren() {
        // Returns the live vector, so changes made through it bypass the parent and boxID
        // bookkeeping of addChild and removeChild.
        return children;
    }

    public void setChildren(Vector<MathElemBox> children) {
        // Replaces the list without setting parents or boxIDs on the new children.
        this.children = children;
    }

    public int getBoxID() {
        return boxID;
    }

    public void setBoxID(int boxID) {
        // Changing this alone can break the rule that boxID equals the child's index.
        this.boxID = boxID;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getAscent() {
        return ascent;
    }

    public void setAscent(float ascent) {
        this.ascent = ascent;
    }

    public float getDescent() {
        return descent;
    }

    public void setDescent(float descent) {
        this.descent = descent;
    }

}
