/*
 * Builds and draws a solid rectangular box for one chart data point from two opposite corner
 * vertices. onCreate expands the corners into eight vertices plus triangle and edge index lists
 * and stores them as buffers, so it must run before onDraw. onDraw renders the triangles through
 * the fill shader and then the edges. When the shader reports no fill, nothing is drawn, not even
 * the edges.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.style.ThemedFillProperty;
import com.lanrobex.office.powerpoint.model.style.ThemedLineProperties;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;
import com.lanrobex.office.powerpoint.view.opengl.Vertex;
import com.lanrobex.office.powerpoint.view.shader.FillPropertyOpenGLShader;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class DataPointBoxDrawing extends DataPointDrawingBase {

    private Vertex lbfVertex;
    private Vertex rtbVertex;

    //box
    private FloatBuffer boxVertices;
    private ShortBuffer boxFillIndices;
    private int boxFillIndicesCount;

    private ShortBuffer boxLineIndices;
    private int boxLineIndicesCount;

    private ThemedLineProperties lineStyle;
    private FillPropertyOpenGLShader fillShader;

    private FloatBuffer textureCoordinates;
    private int textureId;

    public DataPointBoxDrawing(IChartContext drawingContex, ThemedFillProperty fillStyle,
            Vertex lbfVertex, Vertex rtbVertex) {
        super(drawingContex);
        this.lbfVertex = lbfVertex;
        this.rtbVertex = rtbVertex;
        fillShader = new FillPropertyOpenGLShader(fillStyle, drawingContex);
    }

    @Override
    public void onCreate(GL10 gl) {
        // Vertices 0-3 form the rectangle at lbfVertex.z and vertices 4-7 the same rectangle at
        // rtbVertex.z. Each goes (lbf x, lbf y), (rtb x, lbf y), (rtb x, rtb y), (lbf x, rtb y),
        // so vertex 0 is lbfVertex and vertex 6 is rtbVertex.
        float[] vertices = new float[] { lbfVertex.x, lbfVertex.y, lbfVertex.z, rtbVertex.x,
                lbfVertex.y, lbfVertex.z, rtbVertex.x, rtbVertex.y, lbfVertex.z, lbfVertex.x,
                rtbVertex.y, lbfVertex.z, lbfVertex.x, lbfVertex.y, rtbVertex.z, rtbVertex.x,
                lbfVertex.y, rtbVertex.z, rtbVertex.x, rtbVertex.y, rtbVertex.z, lbfVertex.x,
                rtbVertex.y, rtbVertex.z };

        // Twelve triangles, two per face for the six faces, give 36 indices into the eight
        // vertices above.
        short[] fillIndices = new short[] { 0, 2, 1, 0, 3, 2, 5, 7, 4, 5, 6, 7, 1, 6, 5, 1, 2, 6,
                4, 3, 0, 4, 7, 3, 3, 6, 2, 3, 7, 6, 4, 1, 5, 4, 0, 1 };

        short[] lineIndices = new short[] { 0, 1, 1, 2, 2, 3, 3, 0, 4, 5, 5, 6, 6, 7, 7, 4, 0, 4, 1,
                5, 2, 6, 3, 7 };

        this.boxVertices = createBuffer(vertices);
        this.boxFillIndices = createBuffer(fillIndices);
        this.boxFillIndicesCount = fillIndices.length;
        this.boxLineIndices = createBuffer(lineIndices);
        this.boxLineIndicesCount = lineIndices.length;

        float[] textureCoordinates = new float[] { 0, 16, 16, 16, 0, 0, 16, 0 };
    }

    @Override
    public void onDraw(GL10 gl) {
        if (fillShader.hasFill()) {
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, boxVertices);

            fillShader.beforeDraw(gl);
            gl.glDrawElements(GL10.GL_TRIANGLES, boxFillIndicesCount, GL10.GL_UNSIGNED_SHORT,
                    boxFillIndices);
            fillShader.afterDraw(gl);

            // The edges are drawn after the shader's afterDraw, with a fixed opaque color and
            // width 1, reusing the vertex array that is still enabled.
            gl.glColor4f(1f, 0f, 0f, 1f);
            gl.glLineWidth(1);
            gl.glDrawElements(GL10.GL_LINES, boxLineIndicesCount, GL10.GL_UNSIGNED_SHORT,
                    boxLineIndices);
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        }
    }
}
