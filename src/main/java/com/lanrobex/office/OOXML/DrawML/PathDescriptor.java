package com.lanrobex.office.OOXML.DrawML;

import java.util.Vector;

/**
 * The paths of a custom geometry (pathLst) as read: each path has its coordinate size, fill and
 * stroke flags and its segments in document order. A segment is a type and its arguments as
 * written in the file (numbers or guide names): 0 moveTo (x, y), 1 close, 2 lnTo (x, y),
 * 3 quadBezTo (x1, y1, x2, y2), 4 cubicBezTo (x1, y1, x2, y2, x3, y3), 5 arcTo (wR, hR, stAng,
 * swAng).
 */
public class PathDescriptor {

	public static class Segment {
		public int type;
		public String[] args;
	}

	public static class Path {
		public int width;
		public int height;
		public boolean fill;
		public boolean stroke;
		public Vector<Segment> segments = new Vector<Segment>();
	}

	public Vector<Path> paths = new Vector<Path>();

	/**
	 * Replaces the list rather than clearing it, so paths handed on earlier stay as they were.
	 */
	public void reset() {
		paths = new Vector<Path>();
	}

	public void CreateNewPath(int width, int height, boolean fill, boolean stroke) {
		Path path = new Path();
		path.width = width;
		path.height = height;
		path.fill = fill;
		path.stroke = stroke;
		paths.add(path);
	}

	/**
	 * Adds to the path CreateNewPath opened last; without one the segment is dropped. The handlers
	 * reuse their argument array, so it is copied.
	 */
	public void addSegmentToCurrentPath(int type, String[] args) {
		if (paths.isEmpty()) {
			return;
		}
		Segment segment = new Segment();
		segment.type = type;
		segment.args = args.clone();
		paths.lastElement().segments.add(segment);
	}
}
