/*
 * Finds where the next text or table line can go around floating elements. newLine starts a probe
 * rectangle at the requested top, cuts it around each float it overlaps, drops leading pieces
 * narrower than the minimum width, and moves down one pixel at a time until some piece remains.
 * The accepted line gets its top, the height left before the nearest float below, and, for
 * paragraphs, the usable segments with lefts relative to the line's left edge. Table lines use a
 * wide span with no floats, so the first probe is accepted.
 */
package com.lanrobex.office.word.rendering;

import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.office.word.content.Floatable;
import com.lanrobex.office.word.rendering.paragraph.TextLine;
import com.lanrobex.office.word.rendering.paragraph.TextLineSegment;
import com.lanrobex.office.word.rendering.table.TableLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

class LineMaker {

	private static final boolean DEBUG = false;

	static TableLine newTableLine(int top, int minWidth, int minHeight, int marginTop, int blockTop, int marginBottom) {
		// With the span 0 to 1000000 and an empty float list, the probe is never cut, so one
		// full-width segment is accepted at once.
		int left = 0;
		int right = 1000000;
		List<Floatable> floatables = new ArrayList<>();
		Line result = newLine(false, -1, left, top, right, minWidth, minHeight, marginTop, marginBottom, blockTop, floatables);
		return result.asTableLine();
	}
	
	static TextLine newParaLine(int paraStart, int left, int top, int right, int minWidth, int minHeight, int spacingBefore, int spacingAfter, int blockTop, List<Floatable> floatables) {
		Line result = newLine(true, paraStart, left, top, right, minWidth, minHeight, spacingBefore, spacingAfter, blockTop, floatables);
		return result.asTextLine();
	}

	/**
	 * @param para
	 *            段落(true)或表格(false)
	 * @param minHeight
	 *            行最小高度
	 * @param floatables
	 *            与本行可能相交的浮动元素列表
	 */
	private static Line newLine(boolean para, int paraStart, int left, int top, int right, int minWidth, int minHeight, int spacingBefore, int spacingAfter, int blockTop, List<Floatable> floatables) {

		// Width must be positive; capping minWidth to it lets a single uncut segment always
		// qualify.
		int width = right - left;
		if (width <= 0) {
			throw new IllegalArgumentException("wrong arguments: left [" + left + "] >= right [" + right + "]");
		}
		
		if (minWidth > width) {
			minWidth = width;
		}
		
		// The probe also covers the spacing before the line, so floats inside that gap push the
		// line down too.
		int minHeightWithSpacingBefore = minHeight + spacingBefore;
		
		Line result = para ? Line.newTextLine(paraStart, left) : Line.newTableLine();
		TextLine paraLine = result.asTextLine();
		result.setMarginTop(spacingBefore);
		Rect probeRect = new Rect(left, top, right, top + minHeightWithSpacingBefore);
		
		List<RectF> floatRects = new ArrayList<>();
		// Float bounds are adjusted in place: raising the top by spacingAfter keeps the line's
		// after-spacing clear of a float below, and subtracting blockTop puts them in the same
		// space as top. Example: top 500, spacingAfter 10, blockTop 300 gives 190.
		for (Floatable floatable : floatables) {
			RectF bounds = floatable.immutableBounds();
			// floatable的top向上扩展spacingAfter,并平移到block的坐标空间
			bounds.top -= spacingAfter;
			bounds.offset(0, -blockTop);
			floatRects.add(bounds);
		}
		
		boolean accepted = false;
		while (accepted == false) {
			// 一个probe rect匹配到的所有floatable
			List<RectF> cuttingFloatables = getCuttingFloatRects(probeRect, floatRects);
			// probe rect被切割的所有segments
			List<TextLineSegment> lineSegments = cutProbeRect(probeRect, cuttingFloatables);
			
			// 去掉开头过小的segment
			Iterator<TextLineSegment> itr = lineSegments.iterator();
			// Only leading segments are removed; once one is wide enough, later narrow ones stay.
			while (itr.hasNext()) {
				TextLineSegment segment = itr.next();
				if (segment.maxWidth() >= minWidth) {
					break;
				}
				itr.remove();
			}
			
			// Each retry moves the probe down one pixel and cuts it again, until a wide enough
			// piece appears.
			if (lineSegments.isEmpty()) {
				// 下移1像素后重试
				probeRect.offset(0, 1);
			}
			else {
				// accept the next line rect
				// 设置ProbeRect的top为行的top
				int lineTop = probeRect.top;
				result.setTop(lineTop);
				
				// All floats are searched here, not only those cutting the probe; only a top
				// strictly below the probe's bottom counts.
				RectF belowFloatRect = getNearestFloatRectBelow(probeRect, floatRects);
				if (belowFloatRect == null) {
					int maxBottom = 1000000000;
					result.setMaxHeight(maxBottom - lineTop);
				}
				// 计算行可以拓宽到的最大高度（谁也不能侵犯下面的元素）
				else {
					// Example: lineTop 100 and a float top 160 give maxHeight 60, which includes
					// the spacing before the line.
					int maxLineHeight = (int) (belowFloatRect.top - lineTop);
					result.setMaxHeight(maxLineHeight);
				}
				
				if (para) {
					paraLine.setSegments(lineSegments);
				}
				
				// 成功找到一行可用的行，finish
				accepted = true;
			}
		}
		
		return result;
	}

	private static RectF getNearestFloatRectBelow(Rect probeRect, List<RectF> floatBounds) {
		int rectBottom = probeRect.bottom;
		RectF result = null;
		// On a tie the first float found is kept; a float whose top equals the probe's bottom is
		// ignored.
		float minDistance = Integer.MAX_VALUE;
		for (RectF bounds : floatBounds) {
			if (bounds.top > rectBottom) {
				float distance = bounds.top - rectBottom;
				if (distance < minDistance) {
					minDistance = distance;
					result = bounds;
				}
			}
		}
		
		return result;
	}

	/**
	 * 得到与probe rect相交的所有floats
	 */
	private static List<RectF> getCuttingFloatRects(Rect probeRect, List<RectF> floatRects) {
		List<RectF> result = new ArrayList<>();
		
		for (RectF floatRect : floatRects) {
			// probe rect matches floats on unclosed interval
			if (floatRect.intersects(probeRect.left, probeRect.top, probeRect.right, probeRect.bottom)) {
				result.add(floatRect);
			}
		}
		
		return result;
	}

	private static List<TextLineSegment> cutProbeRect(Rect probeRect, List<RectF> cuttingFloatBounds) {
		List<TextLineSegment> result = new ArrayList<>();
		
		if (cuttingFloatBounds.size() == 0) {
			// Segment lefts are relative to probeRect.left, so the uncut case starts at 0.
			TextLineSegment segment = new TextLineSegment(probeRect.left - probeRect.left, probeRect.width()); 
			result.add(segment);
			return result;
		}
		
		// 按精确的left排序
		Collections.sort(cuttingFloatBounds, new Comparator<RectF>() {
			@Override
			public int compare(RectF lhs, RectF rhs) {
				return Float.compare(lhs.left, rhs.left);
			}
		});
		
		// 如果 float left < probe rect left或 probe rect right < float right，则取实际值进行切分
		int nextLeft = probeRect.left;
		for (RectF bounds : cuttingFloatBounds) {
			// Float edges are rounded by adding 0.5 and truncating. Example: probe 0..600 with
			// floats 100..200 and 150..300 yields segment 0..100, then nextLeft 200, then 300 from
			// the overlapping float, and a tail segment 300..600.
			int nextCuttingLeft = (int) (0.5f + bounds.left);
			if (nextCuttingLeft > nextLeft) {
				TextLineSegment segment = new TextLineSegment(nextLeft - probeRect.left, nextCuttingLeft - nextLeft);
				result.add(segment);
				nextLeft = (int) (0.5f + bounds.right);
			}
			else if (bounds.right < nextLeft) {
				// 如果float在nextLeft的左侧，则略过此float，因为已经没有意义
				continue;
			}
			else {
				nextLeft = (int) (0.5f + bounds.right);
			}
			
			// Once floats cover the rest of the probe, return early so no tail segment is added.
			if (nextLeft >= probeRect.right) {
				// finish
				return result;
			}
		}
		
		if (nextLeft < probeRect.right) {
			TextLineSegment segment = new TextLineSegment(nextLeft - probeRect.left, probeRect.right - nextLeft);
			result.add(segment);
		}
		
		return result;
	}

}
