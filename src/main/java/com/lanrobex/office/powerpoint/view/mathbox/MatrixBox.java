package com.lanrobex.office.powerpoint.view.mathbox;

import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.objects.Matrix;
import com.lanrobex.office.powerpoint.math.objects.MatrixRow;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells in rows and columns. Children are the cells row by row; each column is as wide as its
 * widest cell, each row as high as its largest ascent plus largest descent, and columns are one
 * "x" apart. The baseline is taken at the middle of the stack, as in EquationArrayBox.
 */
public class MatrixBox extends MathElemBox {
    private Matrix matrix;
    // Number of cells of each row, in child order.
    private List<Integer> rowSizes = new ArrayList<Integer>();
    private float[] columnWidths;
    private float[] rowAscents;
    private float[] rowDescents;

    public MatrixBox(Matrix matrix, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.matrix = matrix;
        generateChildrenBox();
        layout();
    }

    @Override
    public void size() {
        if (matrix.getOptr() != null && matrix.getOptr().getSpanProp() != null) {
            setFont(matrix.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }
        int columns = 0;
        for (Integer rowSize : rowSizes) {
            columns = Math.max(columns, rowSize);
        }
        columnWidths = new float[columns];
        rowAscents = new float[rowSizes.size()];
        rowDescents = new float[rowSizes.size()];

        int index = 0;
        for (int r = 0; r < rowSizes.size(); r++) {
            for (int c = 0; c < rowSizes.get(r); c++) {
                MathElemBox cell = getChild(index++);
                cell.layout();
                columnWidths[c] = Math.max(columnWidths[c], cell.getWidth());
                rowAscents[r] = Math.max(rowAscents[r], cell.getAscent());
                rowDescents[r] = Math.max(rowDescents[r], cell.getDescent());
            }
        }

        float gap = font.getTextWidth(WIDTH_STRING);
        for (int c = 0; c < columns; c++) {
            width += columnWidths[c];
        }
        if (columns > 1) {
            width += gap * (columns - 1);
        }
        for (int r = 0; r < rowSizes.size(); r++) {
            height += rowAscents[r] + rowDescents[r];
        }
        descent = height / 2.0f - font.getTextBottomNormal() * 0.85f;
        ascent = height - descent;
    }

    @Override
    public void position() {
        float gap = font.getTextWidth(WIDTH_STRING);
        int index = 0;
        float rowTop = top;
        for (int r = 0; r < rowSizes.size(); r++) {
            float cellLeft = left;
            for (int c = 0; c < rowSizes.get(r); c++) {
                MathElemBox cell = getChild(index++);
                // Each cell is centred in its column and sits on its row's baseline.
                cell.setLeft(cellLeft + columnWidths[c] / 2 - cell.getWidth() / 2);
                cell.setTop(rowTop + rowAscents[r] - cell.getAscent());
                cellLeft += columnWidths[c] + gap;
            }
            rowTop += rowAscents[r] + rowDescents[r];
        }
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public void generateChildrenBox() {
        for (MatrixRow row : matrix.getArgs()) {
            int count = 0;
            // Cells without an equation element are skipped, as in EquationArrayBox.
            for (MathOperand operand : row.getRowArgs()) {
                if (operand.getEquationElem() != null) {
                    addChild(new EquationElemBox(operand.getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
                    count++;
                }
            }
            rowSizes.add(count);
        }
    }
}
