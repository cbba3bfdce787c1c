/*
 * Describes a shape as named formulas and path commands that stay unevaluated until they are used.
 * A Builder collects adjust values, formulas, text-rectangle expressions and path wrappers into
 * one instance. update() then fills the value map with w and h, then each adjust value, then each
 * formula, all in insertion order. getPaths() and getTextRectangle() evaluate the stored
 * expressions against that one map, so an update must run before them. clone() carries w and h
 * over through update(w, h) and then deep-copies the map, both lists, every path with its command
 * wrappers and the text rectangle.
 */
package com.lanrobex.office.word.geometry.freeform;

import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.Command;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.QuadBezToCommand;
import com.lanrobex.office.word.geometry.RectArcToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Preconditions;

/**
 * Geometry whose paths and text rectangle are expressions evaluated against named values. update()
 * refreshes those values from w, h, the adjust list and the formula list, and the getters read
 * whatever was computed last.
 */
public class FreeformGeometry extends Geometry {
	
	/**
	 * Fixed id for Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 5514001516417546649L;

	/**
	 * Fills one instance step by step. Path settings and commands always apply to the path started
	 * by the latest addPath(), so addPath() must come before them; until then the path is null.
	 */
	public static class Builder {
		/**
		 * The sizes are held in the builder and copied into the instance only by build(), so the
		 * last call before build() wins.
		 */
		public Builder setCoordSize(double coordSizeWidth, double coordSizeHeight) {
			this.coordSizeWidth = coordSizeWidth;
			this.coordSizeHeight = coordSizeHeight;
			return this;
		}

		/**
		 * Must run before the first addPath(); once a path exists the state check fails.
		 */
		public Builder setTextRetangle(Expression left,
				Expression top, Expression right,
				Expression bottom) {
			// Preconditions.checkState throws IllegalStateException as soon as addPath() has run
			// once.
			Preconditions.checkState(path == null);
			// A second call replaces the rectangle from the first; nothing is merged.
			freeform.retangleWrapper = new RetangleWrapper();
			freeform.retangleWrapper.left = left;
			freeform.retangleWrapper.top = top;
			freeform.retangleWrapper.right = right;
			freeform.retangleWrapper.bottom = bottom;
			return this;
		}

		/**
		 * Order matters: each adjust value can refer only to w, h and adjust values added before
		 * it.
		 */
		public Builder addAdjust(String name, FunctionExpression exp) {
			// During update() each result is put under its name, so a repeated name overwrites the
			// earlier value and later entries see the newer one.
			freeform.adjustList.add(new Fmla(name, exp));
			return this;
		}

		/**
		 * A formula can refer to w, h, every adjust value and the formulas added before it.
		 */
		public Builder addFmla(String name, FunctionExpression exp) {
			// Formulas are evaluated only after every adjust value, in the order they were added
			// here.
			freeform.formulaList.add(new Fmla(name, exp));
			return this;
		}

		/**
		 * Queues the current path and starts a new one. The last path is queued only by build(),
		 * so n calls give n paths after build().
		 */
		public Builder addPath() {
			// The first call finds no path yet and only creates one; each later call queues the
			// finished path first.
			if (path != null) {
				freeform.pathWrapper.add(path);
			}
			path = new PathWrapper();
			return this;
		}

		/**
		 * Width and height left unset stay 0.0, the double default, in the generated CommonPath.
		 */
		public Builder setPathWidth(double pathWidth) {
			path.pathWidth = pathWidth;
			return this;
		}

		public Builder setPathHeight(double pathHeight) {
			path.pathHeight = pathHeight;
			return this;
		}

		/**
		 * Not calling setExtrusionOk or setStroke leaves them false, and not calling setFill
		 * leaves the fill null, since PathWrapper sets no other defaults.
		 */
		public Builder setExtrusionOk(boolean extrusionOk) {
			path.extrusionOk = extrusionOk;
			return this;
		}

		public Builder setStroke(boolean stroke) {
			path.stroke = stroke;
			return this;
		}

		public Builder setFill(CommonPath.Fill fill) {
			path.fill = fill;
			return this;
		}

		/**
		 * Commands are stored as unevaluated expressions; they become coordinates only in
		 * getPaths().
		 */
		public Builder addMoveCommand(Expression x, Expression y) {
			// The expression objects are stored by reference, so the builder and the geometry
			// share them until clone() copies them.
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

		/**
		 * Operands keep the order wR, hR, stAng, swAng, which getCommand() passes straight to
		 * ArcToCommand without unit conversion.
		 */
		public Builder addArcCommand(Expression wR,
				Expression hR, Expression stAng, Expression swAng) {
			path.commandWrapperList.add(new ArcToCommandWrapper(wR, hR,
					stAng, swAng));
			return this;
		}

		public Builder addRectArcCommand(Expression xR, Expression yR,
				Expression wR, Expression hR, Expression stAng,
				Expression swAng) {
			path.commandWrapperList.add(new RectArcToCommandWrapper(xR,
					yR, wR, hR, stAng, swAng));
			return this;
		}

		/**
		 * x1, y1 is the control point and x2, y2 the end point, evaluated in that order in
		 * getCommand().
		 */
		public Builder addQuadBezCommand(Expression x1, Expression y1,
				Expression x2, Expression y2) {
			path.commandWrapperList.add(new QuadBezToCommandWrapper(x1,
					y1, x2, y2));
			return this;
		}

		/**
		 * The three coordinate pairs are stored in order and become CubicBezToCommand arguments in
		 * the same order.
		 */
		public Builder addCubicBez(Expression x1, Expression y1,
				Expression x2, Expression y2, Expression x3, Expression y3) {
			path.commandWrapperList.add(new CubicBezToCommandWrapper(x1,
					y1, x2, y2, x3, y3));
			return this;
		}

		public FreeformGeometry build() {

			// default text rectangle covers the whole shape
			if (freeform.retangleWrapper == null) {
				// The right and bottom edges are the variables w and h that update() stores, so
				// the box follows the current size. With w=200 and h=100 it evaluates to 0, 0,
				// 200, 100.
				RetangleWrapper wrapper = new RetangleWrapper();
				wrapper.left = new LiteralValueExpression(0.0);
				wrapper.top = new LiteralValueExpression(0.0);
				wrapper.right = new VariableExpression("w");
				wrapper.bottom = new VariableExpression("h");
				freeform.setRetangleWrapper(wrapper);
			}

			// If addPath() was never called, the geometry ends with no paths, and getPaths()
			// returns an empty list.
			if (path != null) {
				freeform.pathWrapper.add(path);
			}
			// Both coordinate sizes stay 0.0 when setCoordSize() was never called.
			freeform.coordSizeWidth = this.coordSizeWidth;
			freeform.coordSizeHeight = this.coordSizeHeight;
			// This is the builder's own instance, not a copy, so later builder calls keep changing
			// it.
			return freeform;
		}

		/**
		 * Each builder creates and fills exactly one instance, which build() returns.
		 */
		private FreeformGeometry freeform = new FreeformGeometry();
		/**
		 * The path currently being filled. It stays null until the first addPath().
		 */
		private PathWrapper path;
		private double coordSizeWidth;
		private double coordSizeHeight;
	}

	/**
	 * adjustList is created here and the other collections by field initializers, so every list
	 * starts empty and non-null.
	 */
	public FreeformGeometry() {
		adjustList = new ArrayList<Fmla>();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FreeformGeometry: [");
		sb.append("valueMap=");
		sb.append(this.valueMap);
		sb.append(", formulaList=");
		sb.append(this.formulaList);
		sb.append(", adjustList=");
		sb.append(this.adjustList);
		sb.append(", pathWrapper=");
		sb.append(this.pathWrapper);
		sb.append(", retangleWrapper=");
		sb.append(this.retangleWrapper);
		sb.append(", coorsizeWidth=");
		sb.append(this.coordSizeWidth);
		sb.append(", coordSizeHeight=");
		sb.append(this.coordSizeHeight);
		sb.append(']');
		return sb.toString();
	}
	
	@Override
	public FreeformGeometry clone() throws CloneNotSupportedException {
		// A fresh instance starts with empty collections and no text rectangle. The steps below
		// replace those with copies of this instance's contents.
		FreeformGeometry freeformGeometry = new FreeformGeometry();
		// Width and height are carried over first; the value map copied below then replaces
		// whatever values the new instance holds.
		freeformGeometry.update(this.w, this.h);
		freeformGeometry.coordSizeHeight = this.coordSizeHeight;
		freeformGeometry.coordSizeWidth = this.coordSizeWidth;
		// A null collection in the source is not copied as null; the clone keeps the empty one it
		// got at construction. Empty collections become fresh ones and are never shared.
		if (this.valueMap != null) {
			if (this.valueMap.size() != 0) {
				// Every key is copied. Values are unboxed and reboxed, and null values stay null.
				Set<String> keys = this.valueMap.keySet();
				Map<String, Double> map = new HashMap<String, Double>();
				Double value = null;
				for (String key : keys) {
					value = this.valueMap.get(key);
					map.put(key, value == null ? null : value
							.doubleValue());
				}
				freeformGeometry.valueMap = map;
			} else {
				freeformGeometry.valueMap = new HashMap<String, Double>();
			}
		}
		if (this.formulaList != null) {
			if (this.formulaList.size() != 0) {
				List<Fmla> fmlaList = new ArrayList<Fmla>();
				for (Fmla fmla : this.formulaList) {
					// Each Fmla clone copies its name and deep-clones its expression, so the two
					// instances never share formula objects.
					fmlaList.add(fmla == null ? null : fmla.clone());
				}
				freeformGeometry.formulaList = fmlaList;
			} else {
				freeformGeometry.formulaList = new ArrayList<Fmla>();
			}
		}
		if (this.adjustList != null) {
			if (this.adjustList.size() != 0) {
				List<Fmla> adjList = new ArrayList<Fmla>();
				for (Fmla fmla : this.adjustList) {
					adjList.add(fmla == null ? null : fmla.clone());
				}
				freeformGeometry.adjustList = adjList;
			} else {
				freeformGeometry.adjustList = new ArrayList<Fmla>();
			}
		}
		
		if (this.pathWrapper != null) {
			if (this.pathWrapper.size() != 0) {
				List<PathWrapper> pathWrapperList = new ArrayList<PathWrapper>();
				for (PathWrapper wrapper : this.pathWrapper) {
					// PathWrapper.clone() deep-copies the command wrappers, but the fill object is
					// carried over as the same reference.
					pathWrapperList.add(wrapper == null ? null :wrapper.clone());
				}
				freeformGeometry.pathWrapper = pathWrapperList;
			} else {
				freeformGeometry.pathWrapper = new ArrayList<PathWrapper>();
			}
		}
		// With no text rectangle in the source, the clone has none either; getTextRectangle()
		// needs one, as set by build().
		if (this.retangleWrapper != null) {
			freeformGeometry.retangleWrapper = this.retangleWrapper.clone();
		}
		return freeformGeometry;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Each edge is computed against the current value map and truncated toward zero by the int
		// cast, so 99.7 becomes 99 and -0.5 becomes 0. Rectangle receives left, top, right and
		// bottom and derives width and height from them.
		return new Rectangle((int) retangleWrapper.left.compute(valueMap),
				(int) retangleWrapper.top.compute(valueMap), (int) retangleWrapper.right
						.compute(valueMap), (int) retangleWrapper.bottom
						.compute(valueMap));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> commonPathList = new ArrayList<CommonPath>();
		// Each call builds new CommonPath and Command objects from the wrappers and leaves the
		// wrappers unchanged. Repeated calls after the same update() therefore give equal but
		// separate results.
		for (PathWrapper wrapper : pathWrapper) {
			CommonPath commonPath = new CommonPath();
			commonPath.setWidth(wrapper.pathWidth );
			commonPath.setHeight(wrapper.pathHeight );
			commonPath.setFill(wrapper.fill );
			commonPath.setStroke(wrapper.stroke );
			commonPath.setExtrusionOk(wrapper.extrusionOk );
			for (CommandWrapper commandwrapper : wrapper.commandWrapperList) {
				// Commands are evaluated and appended in the order the builder added them, which
				// keeps the path's move, line and close sequence intact.
				commonPath.addCommand(commandwrapper
						.getCommand(valueMap));
			}
			commonPathList.add(commonPath);
		}
		return commonPathList;
	}

	/**
	 * Returns the live map, not a copy. update() clears and refills it, so callers see later
	 * changes and lose their own edits on the next update.
	 */
	public Map<String, Double> getValueMap() {
		return valueMap;
	}

	/**
	 * Replaces the rectangle expressions outright. Setting null leaves getTextRectangle() with
	 * nothing to evaluate.
	 */
	public void setRetangleWrapper(RetangleWrapper wrapper) {
		this.retangleWrapper = wrapper;
	}

	/**
	 * The list is stored by reference, so later changes to the caller's list show up in
	 * getPaths().
	 */
	public void setPathWrapper(List<PathWrapper> wrapper) {
		this.pathWrapper = wrapper;
	}

	/**
	 * Named expression whose result is stored under its name in the value map.
	 */
	private static class Fmla {
		String name;
		FunctionExpression exp;

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("Fmla: [");
			sb.append("name=");
			sb.append(this.name);
			sb.append(", exp=");
			sb.append(this.exp);
			sb.append(']');
			return sb.toString();
		}

		public Fmla(String name, FunctionExpression exp) {
			super();
			this.name = name;
			this.exp = exp;
		}

		@Override
		protected Fmla clone() throws CloneNotSupportedException {
			// new String(name) gives the copy its own String object, and exp.clone() gives it its
			// own expression tree.
			FreeformGeometry.Fmla fmla = new FreeformGeometry.Fmla(new String(name), exp.clone());
			return fmla;
		}
	}

	/**
	 * The four edge expressions read by getTextRectangle(). clone() copies each one that is
	 * present and leaves absent ones null.
	 */
	private static class RetangleWrapper {
		private Expression left;
		private Expression top;
		private Expression right;
		private Expression bottom;		
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("RetangleWrapper: [");
			sb.append("left=");
			sb.append(this.left);
			sb.append(", top=");
			sb.append(this.top);
			sb.append(", right=");
			sb.append(this.right);
			sb.append(", bottom=");
			sb.append(this.bottom);
			sb.append(']');
			return sb.toString();
		}

		@Override
		public RetangleWrapper clone() throws CloneNotSupportedException {
			RetangleWrapper copy = new RetangleWrapper();
			if (this.left != null) {
				copy.left = this.left.clone();
			}
			if (this.top != null) {
				copy.top = this.top.clone();
			}
			if (this.right != null) {
				copy.right = this.right.clone();
			}
			if (this.bottom != null) {
				copy.bottom = this.bottom.clone();
			}
			return copy;
		}
		
	}
	
	/**
	 * Holds one path command as unevaluated expressions; getCommand() turns them into concrete
	 * coordinates using the given value map.
	 */
	private static abstract class CommandWrapper {
		/**
		 * Evaluates the stored expressions against the map passed in; implementations keep no
		 * state between calls.
		 */
		public abstract Command getCommand(Map<String, Double> valueMap);

		@Override
		public abstract CommandWrapper clone() throws CloneNotSupportedException;
		
		@Override
		public abstract String toString();
	}

	private static class MoveToCommandWrapper extends
			CommandWrapper {
		public MoveToCommandWrapper(Expression x, Expression y) {
			super();
			this.x = x;
			this.y = y;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			// x is computed before y, following Java's left-to-right argument order.
			return new MoveToCommand(x.compute(valueMap), y
					.compute(valueMap));
		}

		private Expression x;
		private Expression y;
		
		@Override
		public MoveToCommandWrapper clone() throws CloneNotSupportedException {
			MoveToCommandWrapper copy = new MoveToCommandWrapper(this.x == null ? null : this.x.clone(), this.y == null ? null : this.y.clone());
			return copy;
		}
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("MoveToCommandWrapper: [");
			sb.append("x=");
			sb.append(this.x);
			sb.append(", y=");
			sb.append(this.y);
			sb.append(']');
			return sb.toString();
		}
	}
	
	private static class LineToCommandWrapper extends
			CommandWrapper {
		public LineToCommandWrapper(Expression x, Expression y) {
			super();
			this.x = x;
			this.y = y;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			return new LineToCommand(x
					.compute(valueMap), y.compute(valueMap));
		}

		private Expression x;
		private Expression y;
		
		@Override
		public LineToCommandWrapper clone() throws CloneNotSupportedException {
			FreeformGeometry.LineToCommandWrapper copy = new FreeformGeometry.LineToCommandWrapper((this.x == null ? null : this.x.clone()), (this.y == null ? null : this.y.clone()));
			return copy;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("LineToCommandWrapper: [");
			sb.append("x=");
			sb.append(this.x);
			sb.append(", y=");
			sb.append(this.y);
			sb.append(']');
			return sb.toString();
		}
	}
	
	private static class ArcToCommandWrapper extends
			CommandWrapper {

		public ArcToCommandWrapper(Expression wR, Expression hR,
				Expression stAng, Expression swAng) {
			super();
			this.wR = wR;
			this.hR = hR;
			this.stAng = stAng;
			this.swAng = swAng;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			// The angles are passed on exactly as computed, without conversion to another unit.
			return new ArcToCommand(wR.compute(valueMap), hR
					.compute(valueMap), stAng.compute(valueMap), swAng
					.compute(valueMap));
		}

		private Expression wR;
		private Expression hR;
		private Expression stAng;
		private Expression swAng;

		@Override
		public ArcToCommandWrapper clone() throws CloneNotSupportedException {
			ArcToCommandWrapper copy = new ArcToCommandWrapper((this.wR == null ? null : this.wR.clone()), (this.hR == null ? null : this.hR.clone()), (this.stAng == null ? null : this.stAng.clone()), (this.swAng == null ? null : this.swAng.clone()));
			return copy;
		}
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("ArcToCommandWrapper: [");
			sb.append("wR=");
			sb.append(this.wR);
			sb.append(", hR=");
			sb.append(this.hR);
			sb.append(", stAng=");
			sb.append(this.stAng);
			sb.append(", swAng=");
			sb.append(this.swAng);
			sb.append(']');
			return sb.toString();
		}
	}

	private static class RectArcToCommandWrapper extends
			CommandWrapper {

		public RectArcToCommandWrapper(Expression xR, Expression yR,
				Expression wR, Expression hR, Expression stAng,
				Expression swAng) {
			super();
			this.xR = xR;
			this.yR = yR;
			this.wR = wR;
			this.hR = hR;
			this.stAng = stAng;
			this.swAng = swAng;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			// The six values are computed in order xR, yR, wR, hR, stAng, swAng and passed to
			// RectArcToCommand in that same order.
			return new RectArcToCommand(xR.compute(valueMap), yR
					.compute(valueMap), wR.compute(valueMap), hR
					.compute(valueMap), stAng.compute(valueMap), swAng
					.compute(valueMap));
		}

		private Expression xR;
		private Expression yR;
		private Expression wR;
		private Expression hR;
		private Expression stAng;
		private Expression swAng;
		
		@Override
		public RectArcToCommandWrapper clone() throws CloneNotSupportedException {
			RectArcToCommandWrapper copy = new RectArcToCommandWrapper((this.xR == null ? null : this.xR.clone()), (this.yR == null ? null : this.yR.clone()), (this.wR == null ? null : this.wR.clone()), (this.hR == null ? null : this.hR.clone()), (this.stAng == null ? null : this.stAng.clone()), (this.swAng == null ? null : this.swAng.clone()));
			return copy;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("RectArcToCommandWrapper: [");
			sb.append("xR=");
			sb.append(this.xR);
			sb.append(", yR=");
			sb.append(this.yR);
			sb.append(", wR=");
			sb.append(this.wR);
			sb.append(", hR=");
			sb.append(this.hR);
			sb.append(", stAng=");
			sb.append(this.stAng);
			sb.append(", swAng=");
			sb.append(this.swAng);
			sb.append(']');
			return sb.toString();
		}
	}

	private static class QuadBezToCommandWrapper extends
			CommandWrapper {
		public QuadBezToCommandWrapper(Expression x1,
				Expression y1, Expression x2, Expression y2) {
			super();
			this.x1 = x1;
			this.y1 = y1;
			this.x2 = x2;
			this.y2 = y2;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			return new QuadBezToCommand(x1.compute(valueMap), y1
					.compute(valueMap), x2.compute(valueMap), y2
					.compute(valueMap));
		}

		private Expression x1;
		private Expression y1;
		private Expression x2;
		private Expression y2;

		@Override
		public QuadBezToCommandWrapper clone() throws CloneNotSupportedException {
			QuadBezToCommandWrapper copy = new QuadBezToCommandWrapper((this.x1 == null ? null : this.x1.clone()),
					(this.y1 == null ? null : this.y1.clone()), (this.x2 == null ? null : this.x2.clone()), (this.y2 == null ? null : this.y2.clone()));
			return copy;
		}
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("QuadBezToCommandWrapper: [");
			sb.append("x1=");
			sb.append(this.x1);
			sb.append(", y1=");
			sb.append(this.y1);
			sb.append(", x2=");
			sb.append(this.x2);
			sb.append(", y2=");
			sb.append(this.y2);
			sb.append(']');
			return sb.toString();
		}
	}

	private static class CubicBezToCommandWrapper extends
			CommandWrapper {
		public CubicBezToCommandWrapper(Expression x1,
				Expression y1, Expression x2, Expression y2, Expression x3,
				Expression y3) {
			super();
			this.x1 = x1;
			this.y1 = y1;
			this.x2 = x2;
			this.y2 = y2;
			this.x3 = x3;
			this.y3 = y3;
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			// The three coordinate pairs are computed in order and passed on unchanged.
			return new CubicBezToCommand(x1.compute(valueMap), y1
					.compute(valueMap), x2.compute(valueMap), y2
					.compute(valueMap), x3.compute(valueMap), y3
					.compute(valueMap));
		}

		private Expression x1;
		private Expression y1;
		private Expression x2;
		private Expression y2;
		private Expression x3;
		private Expression y3;

		@Override
		public CubicBezToCommandWrapper clone() throws CloneNotSupportedException {
			CubicBezToCommandWrapper copy = new CubicBezToCommandWrapper((this.x1 == null ? null : this.x1.clone()), (this.y1 == null ? null : this.y1.clone()), (this.x2 == null ? null : this.x2.clone()), (this.y2 == null ? null : this.y2.clone()), (this.x3 == null ? null : this.x3.clone()), (this.y3 == null ? null : this.y3.clone()));
			return copy;
		}
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("CubicBezToCommandWrapper: [");
			sb.append("x1=");
			sb.append(this.x1);
			sb.append(", y1=");
			sb.append(this.y1);
			sb.append(", x2=");
			sb.append(this.x2);
			sb.append(", y2=");
			sb.append(this.y2);
			sb.append(", x3=");
			sb.append(this.x3);
			sb.append(", y3=");
			sb.append(this.y3);
			sb.append(']');
			return sb.toString();
		}
	}

	private static class CloseCommandWrapper extends
			CommandWrapper {
		/**
		 * The constructor is private, but the enclosing class and its Builder can still call it
		 * because they share the outer class.
		 */
		private CloseCommandWrapper() {
			super();
		}

		@Override
		public Command getCommand(Map<String, Double> valueMap) {
			// Takes no operands and ignores the map, returning a new CloseCommand on every call.
			return new CloseCommand();
		}

		@Override
		public CloseCommandWrapper clone() throws CloneNotSupportedException {
			CloseCommandWrapper copy = new CloseCommandWrapper();
			return copy;
		}
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("CloseCommandWrapper: [");
			sb.append(']');
			return sb.toString();
		}
	}

	/**
	 * Settings of one path plus its command wrappers. The Builder writes the fields directly, and
	 * getPaths() copies them into a CommonPath.
	 */
	private static class PathWrapper {
		@Override
		public PathWrapper clone() throws CloneNotSupportedException {
			PathWrapper copy = new PathWrapper();
			if (this.commandWrapperList != null) {
				if (this.commandWrapperList.size() != 0) {
					List<CommandWrapper> list = new ArrayList<CommandWrapper>();
					for (CommandWrapper commandWrapper : this.commandWrapperList) {
						list.add(commandWrapper == null ? null : commandWrapper.clone());
					}
					copy.commandWrapperList = list;
				} else {
					copy.commandWrapperList = new ArrayList<CommandWrapper>();
				}
			}
			copy.pathWidth = pathWidth;
			copy.pathHeight = pathHeight;
			// The fill object itself is shared with the copy, not cloned.
			copy.fill = fill;
			copy.stroke = stroke;
			copy.extrusionOk = extrusionOk;
			return copy;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("PathWrapper: [");
			sb.append("pathWidth=");
			sb.append(this.pathWidth);
			sb.append(", pathHeight=");
			sb.append(this.pathHeight);
			sb.append(", fill=");
			sb.append(this.fill);
			sb.append(", stroke=");
			sb.append(this.stroke);
			sb.append(", extrusionOk=");
			sb.append(this.extrusionOk);
			sb.append(", commandWrapperList=");
			sb.append(this.commandWrapperList);
			sb.append(']');
			return sb.toString();
		}

		public PathWrapper() {
		}

		private double pathWidth;
		private double pathHeight;
		private CommonPath.Fill fill;
		private boolean stroke;
		private boolean extrusionOk;
		private List<CommandWrapper> commandWrapperList = new ArrayList<CommandWrapper>();
	}

	/**
	 * Maps each name to its computed value. update() clears and rebuilds it, and the getters and
	 * command wrappers read it.
	 */
	private Map<String, Double> valueMap = new HashMap<String, Double>();
	private List<Fmla> formulaList = new ArrayList<Fmla>();

	/**
	 * Created in the constructor, while the other collections come from field initializers.
	 */
	private List<Fmla> adjustList;
	private List<PathWrapper> pathWrapper = new ArrayList<PathWrapper>();
	/**
	 * Stays null until the Builder sets it, and build() always sets one.
	 */
	private RetangleWrapper retangleWrapper;	
	/**
	 * The coordinate sizes are only stored, copied by clone() and returned by their getters;
	 * getPaths() and getTextRectangle() do not use them.
	 */
	private double coordSizeWidth;
	private double coordSizeHeight;

	@Override
	protected void update() {
		// Clearing first means names from removed or renamed entries do not linger from an earlier
		// update.
		valueMap.clear();
		// w and h go in before anything is evaluated, so every adjust value and formula can refer
		// to them.
		valueMap.put("w", w);
		valueMap.put("h", h);
		try {
			// adjust values first, formulas may refer to them
			for (Fmla ad : adjustList) {
				// Each result is stored before the next entry is computed. For example, with
				// w=100, an adjust value of half of w stores 50, and a later formula that doubles
				// it reads 50 and stores 100.
				valueMap.put(ad.name, ad.exp.compute(valueMap));
			}
			for (Fmla fmla : formulaList) {
				valueMap.put(fmla.name, fmla.exp.compute(valueMap));
			}
		} catch (Exception e) {
			// Any failure is wrapped with the dump() text as its message and the original as its
			// cause. Values computed before the failure stay in the map.
			throw new RuntimeException(dump(), e);
		}
	}

	/**
	 * Renders the size and both lists for error messages. With w=100, h=50, one adjust value and
	 * no formulas this gives "[100.0,50.0][adj=...][]".
	 */
	private String dump() {
		// Reads only w, h and both lists, not the value map, so it still works when evaluation has
		// stopped partway.
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		sb.append(w);
		sb.append(',');
		sb.append(h);
		sb.append(']');
		// The separator goes before every entry except the first, giving "a=...;b=...".
		boolean needSep = false;
		sb.append('[');
		for (Fmla fmla : adjustList) {
			if (needSep) {
				sb.append(';');
			}
			sb.append(fmla.name);
			sb.append('=');
			sb.append(fmla.exp);
			needSep = true;
		}
		sb.append(']');
		needSep = false;
		sb.append('[');
		for (Fmla fmla : formulaList) {
			if (needSep) {
				sb.append(';');
			}
			sb.append(fmla.name);
			sb.append('=');
			sb.append(fmla.exp);
			needSep = true;
		}
		sb.append(']');
		return sb.toString();
	}

	/**
	 * Returns the width copied in by build() or clone(), or 0.0 when setCoordSize() was never
	 * called.
	 */
	public double getCoordSizeWidth() {
		return coordSizeWidth;
	}

	public double getCoordSizeHeight() {
		return coordSizeHeight;
	}


}
