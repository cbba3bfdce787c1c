/*
 * Builds and draws a cone or truncated cone for one chart data point inside the box spanned by two
 * corner vertices. The constructors default both cut fractions to 0 and the orientation to
 * upright. onCreate gets a top ring and a bottom ring of points from DivideOval. It interleaves
 * them into one vertex array, appends the two ring centers, and indexes triangles for the side and
 * both caps. onDraw depends on those buffers and draws the triangles between the fill shader's
 * beforeDraw and afterDraw.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.style.ThemedFillProperty;
import com.lanrobex.office.powerpoint.model.style.ThemedLineProperties;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;
import com.lanrobex.office.powerpoint.view.opengl.DivideOval;
import com.lanrobex.office.powerpoint.view.opengl.Vertex;
import com.lanrobex.office.powerpoint.view.shader.FillPropertyOpenGLShader;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.google.common.base.Preconditions;

public class DataPointConicalDrawing extends DataPointDrawingBase {

    private Vertex lbfVertex;

    private Vertex rtbVertex;

    /**
     * When rtbVertex.y is the larger y, true gives a cone narrowing toward rtbVertex.y and false
     * one narrowing toward lbfVertex.y; see onCreate.
     */
    private boolean upright;

    /**
     * 相对于 y-length 的百分比, in interval [0,1]
     */
    private float top;
    /**
     * 相对于 y-length 的百分比, in interval [0,1]
     */
    private float bottom;

    //cylinder
    private FloatBuffer conicalVertices;
    private ShortBuffer conicalFillIndices;
    private int conicalFillIndicesCount;
    private ShortBuffer conicalLineIndices;
    private int conicalLineIndicesCount;

    private ThemedLineProperties lineStyle;
    private FillPropertyOpenGLShader fillShader;


    public DataPointConicalDrawing(IChartContext drawingContex, ThemedFillProperty fillStyle,
            Vertex lbfVertex, Vertex rtbVertex) {
        this(drawingContex, fillStyle, lbfVertex, rtbVertex, true);
    }

    public DataPointConicalDrawing(IChartContext drawingContex, ThemedFillProperty fillStyle,
            Vertex lbfVertex, Vertex rtbVertex, boolean upright) {
        this(drawingContex, fillStyle, lbfVertex, rtbVertex, 0, 0, upright);
    }


    public DataPointConicalDrawing(IChartContext drawingContex, ThemedFillProperty fillStyle,
            Vertex lbfVertex, Vertex rtbVertex, float top, float bottom) {
        this(drawingContex, fillStyle, lbfVertex, rtbVertex, top, bottom, true);
    }

    public DataPointConicalDrawing(IChartContext drawingContex, ThemedFillProperty fillStyle,
            Vertex lbfVertex, Vertex rtbVertex, float topPercent, float bottomPercent,
            boolean upright) {
        super(drawingContex);
        // A fraction outside [0,1] throws IllegalArgumentException, so the radii computed in
        // onCreate never exceed half the box width or depth.
        Preconditions.checkArgument(topPercent >= 0.0f && topPercent <= 1.0f);
        Preconditions.checkArgument(bottomPercent >= 0.0f && bottomPercent <= 1.0f);

        this.lbfVertex = lbfVertex;
        this.rtbVertex = rtbVertex;

        this.top = topPercent;
        this.bottom = bottomPercent;
        this.upright = upright;
        fillShader = new FillPropertyOpenGLShader(fillStyle, drawingContex);
    }

    /**
     * 圆锥的侧面和底面是连在一起的
     */
    @Override
    public void onCreate(GL10 gl) {

        float centX = (lbfVertex.x + rtbVertex.x) / 2;
        float centZ = (lbfVertex.z + rtbVertex.z) / 2;
        float conicalWidth = Math.abs(rtbVertex.x - lbfVertex.x);
        float conicalDepth = Math.abs(rtbVertex.z - lbfVertex.z);
        float conicalHeight = Math.abs(rtbVertex.y - lbfVertex.y);

        DivideOval divider = new DivideOval();
        Vertex[][] vertices = null;

        float topYPos = 0;
        float bottomYPos = 0;

        // In both branches the top ring lies at rtbVertex.y - top*height and the bottom ring at
        // lbfVertex.y + bottom*height (when rtbVertex.y is the larger y); only the radii differ.
        // Each radius is the fraction of height from the apex times the half size, so a cut keeps
        // the full cone's slope. Example: width 2, y from 0 to 4, top 0.25, bottom 0. Upright
        // gives x-radius 0.25 at y 3 and x-radius 1 at y 0. Not upright gives 0.75 at y 3 and 0 at
        // y 0.
        if (upright) {
            float topXRadius = top * conicalWidth / 2;
            float topZRadius = top * conicalDepth / 2;
            topYPos = rtbVertex.y - conicalHeight * top;

            float bottomXRadius = (1 - bottom) * conicalWidth / 2;
            float bottomZRadius = (1 - bottom) * conicalDepth / 2;
            bottomYPos = rtbVertex.y - conicalHeight * (1 - bottom);

            vertices = divider.getVertex(new Vertex(centX, topYPos, centZ), topXRadius, topZRadius,
                    new Vertex(centX, bottomYPos, centZ), bottomXRadius, bottomZRadius);
        } else {
            float topXRadius = (1 - top) * conicalWidth / 2;
            float topZRadius = (1 - top) * conicalDepth / 2;
            topYPos = lbfVertex.y + (1 - top) * conicalHeight;

            float bottomXRadius = bottom * conicalWidth / 2;
            float bottomZRadius = bottom * conicalDepth / 2;
            bottomYPos = lbfVertex.y + bottom * conicalHeight;

            vertices = divider.getVertex(new Vertex(centX, topYPos, centZ), topXRadius, topZRadius,
                    new Vertex(centX, bottomYPos, centZ), bottomXRadius, bottomZRadius);
        }

        // DivideOval must return exactly two rings of equal length n, or IllegalStateException is
        // thrown. From here on, the local arrays top and bottom shadow the float fields of the
        // same names.
        Preconditions.checkState(vertices.length == 2);
        Vertex[] top = vertices[0];
        Vertex[] bottom = vertices[1];

        Preconditions.checkState(top.length == bottom.length);

        //Vertices: a top and a bottom point per face point, plus the top/bottom centers
        //each face requires 6 indices, and 2 triangles.
        float[] verticesF =
                new float[6 * top.length + 6];

        //Draw Indices
        short topCenterVertexIndex = (short) (2 * top.length);
        // Ring point i supplies vertex 2i (top) and vertex 2i+1 (bottom), so the centers become
        // vertices 2n and 2n+1; for n = 4 they are 8 and 9. Indices are stored as shorts and read
        // as unsigned, so 2n+2 must fit in 16 bits.
        short bottomCenterVertexIndex = (short) (topCenterVertexIndex + 1);
        //center: 2 * top.length triangles; each require 3 vertex;
        //side: 2 * top.length triangles; each require 3 vertex
        short[] fillIndicesF = new short[6 * 2 * top.length];
        // The first 6n index entries hold two side triangles per segment, and the entries from 6n
        // + 6i onward hold segment i's top and bottom cap triangles.
        int centerIndexBase = 6 * top.length;
        for (int i = 0; i < top.length; i++) {
            int base = 6 * i;
            Vertex topPoint = top[i];
            Vertex bottomPoint = bottom[i];

            //每个圆锥所需要的顶点
            verticesF[base] = topPoint.x;
            verticesF[base + 1] = topPoint.y;
            verticesF[base + 2] = topPoint.z;

            verticesF[base + 3] = bottomPoint.x;
            verticesF[base + 4] = bottomPoint.y;
            verticesF[base + 5] = bottomPoint.z;

            int point = i * 2;
            // Segment i joins ring point i to point i+1, and the last segment wraps to vertices 0
            // and 1 to close the loop. For n = 4, i = 3 gives side triangles (6,7,1) and (6,1,0)
            // and caps (6,0,8) and (7,9,1).
            if (i < top.length - 1) {
                //side
                fillIndicesF[base] = (short) point;
                fillIndicesF[base + 1] = (short) (point + 1);
                fillIndicesF[base + 2] = (short) (point + 3);
                fillIndicesF[base + 3] = (short) point;
                fillIndicesF[base + 4] = (short) (point + 3);
                fillIndicesF[base + 5] = (short) (point + 2);

                //center
                fillIndicesF[base + centerIndexBase] = (short) point;
                fillIndicesF[base + centerIndexBase + 1] = (short) (point + 2);
                fillIndicesF[base + centerIndexBase + 2] = topCenterVertexIndex;
                fillIndicesF[base + centerIndexBase + 3] = (short) (point + 1);
                fillIndicesF[base + centerIndexBase + 4] = bottomCenterVertexIndex;
                fillIndicesF[base + centerIndexBase + 5] = (short) (point + 3);
            } else {
                //side
                fillIndicesF[base] = (short) point;
                fillIndicesF[base + 1] = (short) (point + 1);
                fillIndicesF[base + 2] = (short) (1);
                fillIndicesF[base + 3] = (short) point;
                fillIndicesF[base + 4] = (short) (1);
                fillIndicesF[base + 5] = (short) (0);

                //center
                fillIndicesF[base + centerIndexBase] = (short) point;
                fillIndicesF[base + centerIndexBase + 1] = (short) (0);
                fillIndicesF[base + centerIndexBase + 2] = topCenterVertexIndex;
                fillIndicesF[base + centerIndexBase + 3] = (short) (point + 1);
                fillIndicesF[base + centerIndexBase + 4] = bottomCenterVertexIndex;
                fillIndicesF[base + centerIndexBase + 5] = (short) (1);
            }

        }

        //top and bottom center vertexes
        int base = 6 * top.length;
        verticesF[base] = centX;
        verticesF[base + 1] = topYPos;
        verticesF[base + 2] = centZ;
        verticesF[base + 3] = centX;
        verticesF[base + 4] = bottomYPos;
        verticesF[base + 5] = centZ;

        this.conicalVertices = createBuffer(verticesF);

        this.conicalFillIndices = createBuffer(fillIndicesF);
        this.conicalFillIndicesCount = fillIndicesF.length;

    }

    @Override
    public void onDraw(GL10 gl) {

        // Unlike the box drawing, the fill here is drawn without a hasFill check.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, conicalVertices);

        fillShader.beforeDraw(gl);
        gl.glDrawElements(GL10.GL_TRIANGLES, conicalFillIndicesCount, GL10.GL_UNSIGNED_SHORT,
                conicalFillIndices);
        fillShader.afterDraw(gl);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    @Override
    public void onDestroy() {

    }

    protected float getDegree() {
        return 15.0f;
    }

}
