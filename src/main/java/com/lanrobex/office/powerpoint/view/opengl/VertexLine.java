/*
 * Holds one line segment as two short vertex indices, and flattens a list of segments into one
 * short array with two entries per line.
 */
package com.lanrobex.office.powerpoint.view.opengl;

import java.io.Serializable;
import java.util.List;

public class VertexLine implements Serializable {

	private static final long serialVersionUID = -6613713744508871521L;
	public short vertex1Index;
	public short vertex2Index;
	
	public VertexLine(){
		
	}
	
	public VertexLine(short vertex1Index, short vertex2Index) {
		super();
		this.vertex1Index = vertex1Index;
		this.vertex2Index = vertex2Index;
	}

	public static short[] toShortArray(List<VertexLine> vertexLines){
		int size = vertexLines.size();
		short[] result = new short[size * 2];
		// Line i fills slots 2i and 2i+1, so lines (0,1) and (1,2) give {0, 1, 1, 2}.
		for (int i = 0; i < size; i++) {
			int idx = i * 2;
			VertexLine vline = vertexLines.get(i);
			result[idx] = vline.vertex1Index;
			result[idx + 1] = vline.vertex2Index;
		}
		return result;
	}
}
