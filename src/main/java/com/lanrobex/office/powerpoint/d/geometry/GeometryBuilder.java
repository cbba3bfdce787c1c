/*
 * Assembles a ShapeGeometry through chained calls, each of which returns the same builder.
 * Formulas are appended in call order, and ShapeGeometry later evaluates them in that order. Path
 * calls work on one open PathData at a time: beginPath starts it, the setters and segment methods
 * fill it, and the next beginPath or build moves it into the geometry's path list. Bounds must be
 * set before the first beginPath, and build supplies 0, 0, w, h when none were set.
 */
package com.lanrobex.office.powerpoint.d.geometry;

public final class GeometryBuilder
{
	private ShapeGeometry geometry = new ShapeGeometry();
	private PathData currentPath;

	public final GeometryBuilder setBounds(Expression left, Expression top,
			Expression right, Expression bottom)
	{
		// Throws IllegalStateException once any path has been begun, so bounds can only be set
		// before the first path.
		com.google.common.base.Preconditions.checkState(this.currentPath == null);
		this.geometry.bounds = new Bounds((byte)0);
		this.geometry.bounds.left = left;
		this.geometry.bounds.top = top;
		this.geometry.bounds.right = right;
		this.geometry.bounds.bottom = bottom;
		return this;
	}

	public final GeometryBuilder addPreFormula(String name, Formula formula)
	{
		this.geometry.preFormulas.add(new FormulaEntry(name, formula));
		return this;
	}

	public final GeometryBuilder addPostFormula(String name, Formula formula)
	{
		this.geometry.postFormulas.add(new FormulaEntry(name, formula));
		return this;
	}

	public final GeometryBuilder beginPath()
	{
		// The first call has no open path to store; each later call commits the previous path
		// before replacing it.
		if (this.currentPath != null)
			this.geometry.paths.add(this.currentPath);
		this.currentPath = new PathData();
		return this;
	}

	public final GeometryBuilder setPathWidth(double width)
	{
		// Every path setter and segment method needs a prior beginPath; otherwise currentPath is
		// null and the call throws NullPointerException.
		this.currentPath.width = width;
		return this;
	}

	public final GeometryBuilder setPathHeight(double height)
	{
		this.currentPath.height = height;
		return this;
	}

	public final GeometryBuilder setStroke(boolean stroke)
	{
		this.currentPath.stroke = stroke;
		return this;
	}

	public final GeometryBuilder setFill(boolean fill)
	{
		this.currentPath.fill = fill;
		return this;
	}

	public final GeometryBuilder setFillMode(FillMode fillMode)
	{
		this.currentPath.fillMode = fillMode;
		return this;
	}

	public final GeometryBuilder moveTo(Expression x, Expression y)
	{
		this.currentPath.segments.add(new MoveToSegment(x, y));
		return this;
	}

	public final GeometryBuilder lineTo(Expression x, Expression y)
	{
		this.currentPath.segments.add(new LineToSegment(x, y));
		return this;
	}

	public final GeometryBuilder close()
	{
		this.currentPath.segments.add(new ClosePathSegment((byte)0));
		return this;
	}

	public final GeometryBuilder arcTo(Expression wr, Expression hr,
			Expression stAng, Expression swAng)
	{
		this.currentPath.segments.add(new ArcToSegment(wr, hr, stAng, swAng));
		return this;
	}

	public final GeometryBuilder quadTo(Expression x1, Expression y1,
			Expression x2, Expression y2)
	{
		this.currentPath.segments.add(new QuadToSegment(x1, y1, x2, y2));
		return this;
	}

	public final GeometryBuilder cubicTo(Expression x1, Expression y1,
			Expression x2, Expression y2, Expression x3, Expression y3)
	{
		this.currentPath.segments.add(new CubicToSegment(x1, y1,
				x2, y2, x3, y3));
		return this;
	}

	public final ShapeGeometry build()
	{
		// The default bounds cover the whole size: left and top are 0, and right and bottom read
		// the "w" and "h" variables when they are evaluated.
		if (this.geometry.bounds == null)
		{
			Bounds bounds;
			(bounds = new Bounds((byte)0)).left = new ConstantExpression(
					0.0D);
			bounds.top = new ConstantExpression(0.0D);
			bounds.right = new VariableValue("w");
			bounds.bottom = new VariableValue("h");
			this.geometry.setBounds(bounds);
		}
		// Commits the last open path, which no beginPath call has stored yet.
		if (this.currentPath != null)
			this.geometry.paths.add(this.currentPath);
		return this.geometry;
	}
}
