/*
 * Holds a shape whose outline and text box are expression trees, evaluated against a name-to-value
 * map built from the inherited w and h. The nested Builder gathers adjust entries, formula
 * entries, a text rectangle and paths of command wrappers into one instance. update() refills the
 * map with w and h first, then every adjust entry, then every formula entry, each in insertion
 * order, so an entry can draw on names stored before it. getPaths and getTextRectangle then
 * evaluate their expressions against that map, so their results reflect the last update().
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.Command;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.QuadBezToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

public class FreeformGeometry extends Geometry {

	/**
	 * Shared by update, getPaths and getTextRectangle; update clears and refills it, and
	 * getValueMap hands out this same instance.
	 */
	private Map<String, Double> valueMap = new HashMap<String, Double>();

	private List<Fmla> formulaList = new ArrayList<Fmla>();

	/**
	 * Evaluated before formulaList in update, so formula entries can read adjust names from the
	 * map.
	 */
	private List<Fmla> adjustList;

	/**
	 * Filled by the Builder or replaced by setPathWrapper, with one entry per path in output
	 * order.
	 */
	private List<PathWrapper> pathWrapper = new ArrayList<PathWrapper>();

	/**
	 * Holds the edges of the text box; build() falls back to literal 0, 0 and variables w, h when
	 * none was set.
	 */
	private RetangleWrapper retangleWrapper;

	public FreeformGeometry() {
		adjustList = new ArrayList<Fmla>();
	}

	@Override
	public Rectangle getTextRectangle() {
		// Each edge is evaluated and then truncated toward zero by the int cast, so 12.9 becomes
		// 12 and -0.5 becomes 0; retangleWrapper must be set, which build() ensures.
		return new Rectangle((int) retangleWrapper.left.compute(valueMap), (int) retangleWrapper.top.compute(valueMap), (int) retangleWrapper.right.compute(valueMap),
				(int) retangleWrapper.bottom.compute(valueMap));
	}

	@Override
	public List<CommonPath> getPaths() {
		// Each call builds a fresh list of new CommonPath objects, and every command is recomputed
		// from the current map.
		List<CommonPath> commonPathList = new ArrayList<CommonPath>();
		for (PathWrapper wrapper : pathWrapper) {
			CommonPath commonPath = new CommonPath();
			commonPath.setWidth(wrapper.pathWidth);
			commonPath.setHeight(wrapper.pathHeight);
			commonPath.setFill(wrapper.fill);
			commonPath.setStroke(wrapper.stroke);
			commonPath.setExtrusionOk(wrapper.extrusionOk);
			for (CommandWrapper commandWrapper : wrapper.commandWrapperList) {
				commonPath.addCommand(commandWrapper.getCommand(valueMap));
			}
			commonPathList.add(commonPath);
		}
		return commonPathList;
	}

	/**
	 * Returns the live map, not a copy; changes made through it affect later evaluations until the
	 * next update() clears it.
	 */
	public Map<String, Double> getValueMap() {
		return valueMap;
	}

	public void setRetangleWrapper(RetangleWrapper wrapper) {
		this.retangleWrapper = wrapper;
	}

	public void setPathWrapper(List<PathWrapper> wrapper) {
		this.pathWrapper = wrapper;
	}

	@Override
	protected void update() {
		// Clearing first drops names left by an earlier evaluation, so no stale value survives a
		// size change.
		valueMap.clear();
		valueMap.put("w", w);
		valueMap.put("h", h);
		try {
			// A repeated name overwrites the earlier value, and entries after it see the newest
			// one.
			for (Fmla ad : adjustList) {
				valueMap.put(ad.name, ad.exp.compute(valueMap));
			}
			for (Fmla fmla : formulaList) {
				valueMap.put(fmla.name, fmla.exp.compute(valueMap));
			}
		} catch (Exception e) {
			// Any failure, such as an expression throwing, is rethrown with dump() as its message,
			// so the message shows the sizes and all entries.
			throw new RuntimeException(dump(), e);
		}
	}

	/**
	 * Produces [w,h][name=expr;...][name=expr;...], with adjust entries in the second bracket and
	 * formulas in the third, using each expression's toString.
	 */
	private String dump() {
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		sb.append(w);
		sb.append(',');
		sb.append(h);
		sb.append(']');
		sb.append('[');
		boolean flag = false;
		for (Fmla fmla : adjustList) {
			if (flag) {
				sb.append(';');
			}
			sb.append(fmla.name);
			sb.append('=');
			sb.append(fmla.exp);
			flag = true;
		}
		sb.append(']');
		sb.append('[');
		flag = false;
		for (Fmla fmla : formulaList) {
			if (flag) {
				sb.append(';');
			}
			sb.append(fmla.name);
			sb.append('=');
			sb.append(fmla.exp);
			flag = true;
		}
		sb.append(']');
		return sb.toString();
	}

	/**
	 * A named expression whose result update stores in the map under that name.
	 */
	private static class Fmla {

		String name;

		FunctionExpression exp;

		public Fmla(String name, FunctionExpression exp) {
			this.name = name;
			this.exp = exp;
		}
	}

	/**
	 * Describes one output path: its size, fill, stroke and extrusion flags, and its commands in
	 * the order they were added.
	 */
	private static class PathWrapper {

		private double pathWidth;

		private double pathHeight;

		private CommonPath.Fill fill;

		private boolean stroke;

		private boolean extrusionOk;

		private List<CommandWrapper> commandWrapperList = new ArrayList<CommandWrapper>();
	}

	/**
	 * Fills a single FreeformGeometry step by step. Path settings and commands apply to the
	 * current path opened by addPath, so addPath must be called first or those calls throw
	 * NullPointerException.
	 */
	public static class Builder {

		private FreeformGeometry freeform = new FreeformGeometry();

		private PathWrapper path;

		public Builder setTextRetangle(Expression left, Expression top, Expression right, Expression bottom) {
			// The text rectangle may only be set before the first addPath; after that, checkState
			// throws IllegalStateException.
			Preconditions.checkState(path == null);
			freeform.retangleWrapper = new RetangleWrapper();
			freeform.retangleWrapper.left = left;
			freeform.retangleWrapper.top = top;
			freeform.retangleWrapper.right = right;
			freeform.retangleWrapper.bottom = bottom;
			return this;
		}

		public Builder addAdjust(String name, FunctionExpression exp) {
			freeform.adjustList.add(new Fmla(name, exp));
			return this;
		}

		public Builder addFmla(String name, FunctionExpression exp) {
			freeform.formulaList.add(new Fmla(name, exp));
			return this;
		}

		public Builder addPath() {
			// The previous path is stored only when the next one starts, and build() stores the
			// last one.
			if (path != null) {
				freeform.pathWrapper.add(path);
			}
			path = new PathWrapper();
			return this;
		}

		public Builder setPathWidth(double pathWidth) {
			this.path.pathWidth = pathWidth;
			return this;
		}

		public Builder setPathHeight(double pathHeight) {
			this.path.pathHeight = pathHeight;
			return this;
		}

		public Builder setExtrusionOk(boolean extrusionOk) {
			this.path.extrusionOk = extrusionOk;
			return this;
		}

		public Builder setStroke(boolean stroke) {
			this.path.stroke = stroke;
			return this;
		}

		public Builder setFill(CommonPath.Fill fill) {
			this.path.fill = fill;
			return this;
		}

		public Builder addMoveCommand(Expression x, Expression y) {
			path.commandWrapperList.add(new MoveToCommandWrapper(x, y));
			return this;
		}

		public Builder addCloseCommand() {
			path.commandWrapperList.add(new CloseCommandWrapper());
			return this;
		}

		public Builder addLineCommand(Expression x, Expression y) {
			path.commandWrapperList.add(new LineToCommandWrapper(x, y));
			return this;
		}

		public Builder addArcCommand(Expression wR, Expression hR, Expression stAng, Expression swAng) {
			path.commandWrapperList.add(new ArcToCommandWrapper(wR, hR, stAng, swAng));
			return this;
		}

		public Builder addQuadBezCommand(Expression x1, Expression y1, Expression x2, Expression y2) {
			path.commandWrapperList.add(new QuadBezToCommandWrapper(x1, y1, x2, y2));
			return this;
		}

		public Builder addCubicBez(Expression x1, Expression y1, Expression x2, Expression y2, Expression x3, Expression y3) {
			path.commandWrapperList.add(new CubicBezToCommandWrapper(x1, y1, x2, y2, x3, y3));
			return this;
		}

		public FreeformGeometry build() {
			// Without an explicit text rectangle, the text box spans the whole shape: left 0, top
			// 0, right w, bottom h.
			if (freeform.retangleWrapper == null) {
				RetangleWrapper wrapper = new RetangleWrapper();
				wrapper.left = new LiteralValueExpression(0);
				wrapper.top = new LiteralValueExpression(0);
				wrapper.right = new VariableExpression("w");
				wrapper.bottom = new VariableExpression("h");
				freeform.setRetangleWrapper(wrapper);
			}
			if (path != null) {
				freeform.pathWrapper.add(path);
			}
			return freeform;
		}
	}

	/**
	 * Keeps command arguments as expressions, so each getPaths call turns them into concrete
	 * commands using the map values current at that time.
	 */
	private static abstract class CommandWrapper {
		public abstract Command getCommand(Map<String, Double> valueMap);
	}

	private static class MoveToCommandWrapper extends CommandWrapper {

		private Expression x;

		private Expression y;

		public MoveToCommandWrapper(Expression x, Expression y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			return new MoveToCommand(x.compute(valueMap), y.compute(valueMap));
		}
	}

	private static class LineToCommandWrapper extends CommandWrapper {

		private Expression x;

		private Expression y;

		public LineToCommandWrapper(Expression x, Expression y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			return new LineToCommand(x.compute(valueMap), y.compute(valueMap));
		}
	}

	private static class CloseCommandWrapper extends CommandWrapper {

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			// Takes no arguments, and a new CloseCommand is made on every call.
			return new CloseCommand();
		}
	}

	private static class ArcToCommandWrapper extends CommandWrapper {

		private Expression wR;

		private Expression hR;

		private Expression stAng;

		private Expression swAng;

		public ArcToCommandWrapper(Expression wR, Expression hR, Expression stAng, Expression swAng) {
			this.wR = wR;
			this.hR = hR;
			this.stAng = stAng;
			this.swAng = swAng;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			// The four values go to ArcToCommand in the same order they were given to the builder:
			// wR, hR, stAng, swAng.
			return new ArcToCommand(wR.compute(valueMap), hR.compute(valueMap), stAng.compute(valueMap), swAng.compute(valueMap));
		}
	}

	private static class QuadBezToCommandWrapper extends CommandWrapper {

		private Expression x1;

		private Expression y1;

		private Expression x2;

		private Expression y2;

		public QuadBezToCommandWrapper(Expression x1, Expression y1, Expression x2, Expression y2) {
			this.x1 = x1;
			this.y1 = y1;
			this.x2 = x2;
			this.y2 = y2;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			return new QuadBezToCommand(x1.compute(valueMap), y1.compute(valueMap), x2.compute(valueMap), y2.compute(valueMap));
		}
	}

	private static class CubicBezToCommandWrapper extends CommandWrapper {

		private Expression x1;

		private Expression y1;

		private Expression x2;

		private Expression y2;

		private Expression x3;

		private Expression y3;

		public CubicBezToCommandWrapper(Expression x1, Expression y1, Expression x2, Expression y2, Expression x3, Expression y3) {
			this.x1 = x1;
			this.y1 = y1;
			this.x2 = x2;
			this.y2 = y2;
			this.x3 = x3;
			this.y3 = y3;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			return new CubicBezToCommand(x1.compute(valueMap), y1.compute(valueMap), x2.compute(valueMap), y2.compute(valueMap), x3.compute(valueMap), y3.compute(valueMap));
		}
	}

	/**
	 * Holds four edge expressions for the text box, read only by getTextRectangle.
	 */
	private static class RetangleWrapper {

		private Expression left;

		private Expression top;

		private Expression right;

		private Expression bottom;
	}
}
