package com.lanrobex.office.powerpoint.convert.ppt;
import com.lanrobex.office.drawing.oliveart.record.OliveArtConnectorRule;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientTextBoxPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OliveArtTextBoxWrapper;
import com.lanrobex.office.powerpoint.geometry.FreeformGeometryProvider;
import com.lanrobex.office.powerpoint.geometry.PresetGeometryProvider;
import com.lanrobex.office.powerpoint.geometry.freeform.FreeformGeometry;
import com.lanrobex.office.powerpoint.model.shape.ConnectionShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.model.shape.ext.BlackWhiteMode;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineDashProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.PresetGeometryProperty;
import com.lanrobex.office.powerpoint.properties.TextBodyProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.LineCompoundType;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;
import com.lanrobex.office.powerpoint.properties.ext.TextBoxStyle;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SheetConvertor {
	private enum LOCKNAME {
		noAdjustHandles, noChangeArrowheads, noChangeAspect, noChangeShapeType, noEditPoints, noGroup, noMove, noResize, noRotation, noSlection, noCrop, noTextEdit;
		private LOCKNAME() {
		}
	}

	protected int m_persistId;
	protected OliveArtContainer m_solverContainer;
	protected TextTreeConvertor m_textTreeConvertor;
	protected PPTContext m_pptContext;

	private ConnectionShape convertConnectionShape(OliveArtContainer spContainer) {
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		// Without an OPT record no connector is produced, and callers receive null.
		if (opt == null)
			return null;
		KeyFactory.Scope scope = KeyFactory.Scope.get(ConnectionShape.class,
				m_persistId + "03_Slide_ConnectionShape");
		// Key generators are made lazily per slide scope, from m_persistId, and start at 1; every
		// connector on the same slide shares one generator.
		if (null == m_pptContext.getIDFactory().getKeyGenerator((scope))) {
			m_pptContext.getIDFactory().setKeyGenerator(scope, new KeyFactory.KeyGenerator(1L));
		}

		int shapeId = spContainer.getShapeId();
		// The key is derived from the record's shape id and registered with appendKey, unlike the
		// endpoint keys further down.
		Key shapeKey = m_pptContext.getIDFactory().getKeyGenerator(scope).createNewKey(String.valueOf(shapeId));
		m_pptContext.getIDFactory().getKeyGenerator(scope).appendKey(shapeKey);

		ConnectionShape.Builder builder = new ConnectionShape.Builder(shapeKey, spContainer.getShapeName());

		List<LOCKNAME> tmpLocks = new ArrayList<LOCKNAME>();
		tmpLocks.add(LOCKNAME.noAdjustHandles);
		tmpLocks.add(LOCKNAME.noChangeArrowheads);
		tmpLocks.add(LOCKNAME.noChangeAspect);
		tmpLocks.add(LOCKNAME.noChangeShapeType);
		tmpLocks.add(LOCKNAME.noEditPoints);
		tmpLocks.add(LOCKNAME.noGroup);
		tmpLocks.add(LOCKNAME.noMove);
		tmpLocks.add(LOCKNAME.noResize);
		tmpLocks.add(LOCKNAME.noRotation);
		tmpLocks.add(LOCKNAME.noSlection);
		// Only the flags present in the returned map reach the builder; noCrop and noTextEdit are
		// never requested for connectors.
		Map<LOCKNAME, Boolean> lockMap = createLockProperties(tmpLocks, opt);
		Iterator<LOCKNAME> itr = lockMap.keySet().iterator();

		while (itr.hasNext()) {
			LOCKNAME lockName = itr.next();
			switch (lockName) {
			case noAdjustHandles:// 0: noadjusthandles
				builder.noAdjustHandles(lockMap.get(lockName));
				break;
			case noChangeArrowheads:// 1: nochangearrowheads
				builder.noChangeArrowheads(lockMap.get(lockName));
				break;
			case noChangeAspect:// 2: nochangeaspect
				builder.noChangeAspect(lockMap.get(lockName));
				break;
			case noChangeShapeType:
				builder.noChangeShapeType(lockMap.get(lockName));
				break;
			case noEditPoints:// 4: noeditpoints
				builder.noEditPoints(lockMap.get(lockName));
				break;
			case noGroup:// 5 nogroup
				builder.noGroup(lockMap.get(lockName));
				break;
			case noMove:// 6 nomove
				builder.noMove(lockMap.get(lockName));
				break;
			case noResize:// 7 noresize
				builder.noResize(lockMap.get(lockName));
				break;
			case noRotation:// 8 norotation
				builder.noRotation(lockMap.get(lockName));
				break;
			case noSlection:// 9 noselection
				builder.noSlection(lockMap.get(lockName));
				break;
			default:
				break;
			}
		}

		// convert blackwhitemode
		builder.setBWMode(createBwMode(opt));

		// convert lineproperties
		builder.setShapeOutlineStyle(createLineProperties(opt));

		// convert shape transform
		builder.setTransform(createTransformProperties(opt, spContainer));

		// convert shape adjustvalue
		String shapeName07 = Utils.formatShapeName(spContainer.getShapeName());
		Map<String, Double> adjs = getAdjustValues(opt, shapeName07);
		// Adjust values are passed only when the map is non-null and non-empty; otherwise the
		// preset is built from the name alone.
		if (adjs != null && adjs.size() > 0) {
			builder.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07, adjs)));
		} else {
			builder.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07)));
		}
		OliveArtConnectorRule findCr = null;
		// With no solver container, or an empty one, the connector is built without start or end
		// points.
		if (m_solverContainer != null && m_solverContainer.getChildRecords().size() > 0) {
			int solverNum = m_solverContainer.getChildRecords().size();
			for (int i = 0; i != solverNum; i++) {
				OliveArtRecord r = m_solverContainer.getChild(i);
				if (r instanceof OliveArtConnectorRule) {
					OliveArtConnectorRule cr = (OliveArtConnectorRule) r;
					// The first rule whose connector id matches this shape wins; any later rules
					// for the same id are ignored.
					if (cr.getSpIdConnector() == shapeId) {
						findCr = cr;
						break;
					}
				}
			}
			// a connector may have no rule in the solver container
			if (findCr != null) {
				int spIdStart = findCr.getSpIdStart();
				int csIndexStart = findCr.getCsIndexStart();
				int spIdEnd = findCr.getSpIdEnd();
				int csIndexEnd = findCr.getCsIndexEnd();
				KeyFactory.Scope scope1 = KeyFactory.Scope.get(Shape.class,
						m_persistId + "03_Slide_Shape");
				if (null == m_pptContext.getIDFactory().getKeyGenerator((scope1))) {
					m_pptContext.getIDFactory().setKeyGenerator(scope1, new KeyFactory.KeyGenerator(1L));
				}
				// Endpoint keys come from the Shape scope, not the ConnectionShape scope, and are
				// only created, not appended, because they name the shapes the connector joins.
				Key startShapeID = m_pptContext.getIDFactory().getKeyGenerator(scope1)
						.createNewKey(String.valueOf(spIdStart));
				Key endShapeID = m_pptContext.getIDFactory().getKeyGenerator(scope1)
						.createNewKey(String.valueOf(spIdEnd));
				builder.setStartPoint(startShapeID, csIndexStart);
				builder.setEndPoint(endShapeID, csIndexEnd);
			}
		}
		return builder.build(m_pptContext);
	}

	/**
	 * Builds a TextShape with fixed lock, fill, outline and text-box settings; only flips, anchor,
	 * geometry and text come from the record.
	 */
	private TextShape convertDefaultShape(OliveArtContainer spContainer) {
		int shapeType = spContainer.getSpFromSpContainer().getShapeType();
		KeyFactory.Scope scope = KeyFactory.Scope.get(TextShape.class,
				m_persistId + "03_Slide_TextShape");
		if (null == m_pptContext.getIDFactory().getKeyGenerator((scope))) {
			m_pptContext.getIDFactory().setKeyGenerator(scope, new KeyFactory.KeyGenerator(1L));
		}

		int shapeId = spContainer.getShapeId();
		Key shapeKey = m_pptContext.getIDFactory().getKeyGenerator(scope).createNewKey(String.valueOf(shapeId));
		m_pptContext.getIDFactory().getKeyGenerator(scope).appendKey(shapeKey);

		TextShape.Builder builder = new TextShape.Builder(shapeKey, spContainer.getShapeName());

		// lockproperties
		builder.noAdjustHandles(false);
		builder.noChangeArrowheads(false);
		builder.noChangeAspect(false);
		builder.noChangeShapeType(true);
		builder.noEditPoints(false);
		builder.noGroup(false);
		builder.noMove(false);
		builder.noResize(false);
		builder.noRotation(false);
		builder.noSlection(false);
		builder.noTextEdit(false);

		// convert blackwhitemode
		builder.setBWMode(BlackWhiteMode.Automatic);

		// covert fillproperties

		FillProperty.SolidFill solidFill = new FillProperty.SolidFill(ColorProperty.White);
		// The default shape is filled white and outlined with a solid dark line.
		builder.setShapeFill(solidFill);

		LineProperties lineProperties = new LineProperties();

		lineProperties.setProperty(1801, WidthProperty.create(2, 9525));
		lineProperties.setProperty(1802, EnumProperty.create(LineCompoundType.SINGLE_LINE));
		lineProperties.setProperty(1803, LineDashProperty.SOLID);
		lineProperties.setProperty(1804, new FillProperty.SolidFill(ColorProperty.DARK));
		lineProperties.setProperty(1805,
				EnumProperty.create(LineStyle.EndType.NONE));
		lineProperties.setProperty(1807,
				EnumProperty.create(LineStyle.EndWidth.Medium));
		lineProperties.setProperty(1807,
				EnumProperty.create(LineStyle.EndLength.Medium));
		lineProperties.setProperty(1808,
				EnumProperty.create(LineStyle.EndType.NONE));
		lineProperties.setProperty(1810,
				EnumProperty.create(LineStyle.EndWidth.Medium));
		lineProperties.setProperty(1809,
				EnumProperty.create(LineStyle.EndLength.Medium));

		lineProperties.setProperty(1811, EnumProperty.create(LineStyle.LineJoin.Round));
		lineProperties.setProperty(1813, EnumProperty.create(LineStyle.LineCap.Flat));
		lineProperties.setProperty(1812, PercentageProperty.ZERO);

		builder.setShapeOutlineStyle(lineProperties);

		// convert textboxstyle
		TextBodyProperties textBodyProperties = new TextBodyProperties();
		textBodyProperties.setProperty(1905,
				EnumProperty.create(TextBoxStyle.TextDirection.Horizontal));
		textBodyProperties.setProperty(1906, BooleanProperty.TRUE);

		textBodyProperties.setProperty(1907,
				WidthProperty.create(2, 91440));
		textBodyProperties.setProperty(1908,
				WidthProperty.create(2, 45720));
		textBodyProperties.setProperty(1909,
				WidthProperty.create(2, 91440));
		textBodyProperties.setProperty(1910,
				WidthProperty.create(2, 45720));

		textBodyProperties.setProperty(1914, BooleanProperty.FALSE);

		textBodyProperties.setProperty(1918, BooleanProperty.TRUE);

		textBodyProperties.setProperty(1919,
				EnumProperty.create(TextBoxStyle.TextAutoFit.ShapeFix));
		builder.setTextBodyProperties(textBodyProperties);

		// convert transform
		TransformComponent xfrm = new TransformComponent();
		int rotation = 0;

		OliveArtSp sp = spContainer.getSpFromSpContainer();
		boolean flipH = sp.isFlipHoriz();
		boolean flipV = sp.isFlipVert();
		// For Trapezoid the stored vertical flip is the inverse of the record's flag; the rotation
		// test below relies on this inversion having already happened.
		if ("Trapezoid".equals(spContainer.getShapeName())) {
			if (flipV)
				flipV = false;
			else
				flipV = true;
		}

		xfrm.setProperty(TransformComponent.HorizontalFlip, flipH);
		xfrm.setProperty(TransformComponent.VerticalFlip, flipV);

		// Because flipV was inverted above, this branch picks the same cases as the else branch in
		// terms of the record's own flags: exactly one of the two flips set. In those cases
		// rotation becomes 360 - 0 = 360, otherwise it stays 0.
		if ("Trapezoid".equals(spContainer.getShapeName())) {
			if ((flipH && flipV))
				rotation = 360 - rotation;
			else if (!(flipH || flipV)) {
				rotation = 360 - rotation;
			}
		} else {
			if (flipH && !flipV)
				rotation = 360 - rotation;
			else if (!flipH && flipV) {
				rotation = 360 - rotation;
			}
		}

		// Degrees are scaled by 60000, so 360 becomes 21600000 and 0 stays 0.
		xfrm.setProperty(TransformComponent.Rotation, rotation * 1000 * 60);

		Rectangle anchor = Utils.getAnchorFromSpContainer(spContainer);
		// Anchor values are scaled by 1587.5 and truncated toward zero by the cast; an anchor x of
		// 10 gives 15875, and 3 gives 4762.
		long x = (long) (anchor.x * 1587.5F);
		long y = (long) (anchor.y * 1587.5F);
		long width = (long) (anchor.width * 1587.5F);
		long height = (long) (anchor.height * 1587.5F);

		// width / 2 is already integer division on a long, so floor changes nothing; a width of
		// 15875 gives an offset of 7937.
		long centerX = x + (long) Math.floor(width / 2);
		long centerY = y + (long) Math.floor(height / 2);
		// Width and height are swapped only when rotation falls in 45–134 or 225–314. x and y are
		// then recomputed so the centre stays where it was.
		if (45 <= rotation && rotation < 135 || 225 <= rotation && rotation < 315) {
			long tmp = width;
			width = height;
			height = tmp;
			x = centerX - (long) Math.floor(width / 2);
			y = centerY - (long) Math.floor(height / 2);
		}

		xfrm.setProperty(TransformComponent.Offset, (Coordinate.of(x, y)));
		xfrm.setProperty(TransformComponent.Extents, (Size.of(width, height)));
		builder.setTransform(xfrm);

		// convert shape geometry
		if (shapeType == 0) {
			FreeformGeometry freeformGeometry = convertFreefrom(spContainer);
			if (freeformGeometry != null)
				builder.setGeometry(new FreeformGeometryProvider(freeformGeometry));
		} else {
			String shapeName07 = Utils.formatShapeName(spContainer.getShapeName());
			builder.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07)));
		}

		OliveArtTextBoxWrapper textBoxWrapper = null;
		OliveArtClientTextBoxPPT clientTextBox = (OliveArtClientTextBoxPPT) spContainer
				.getClientTextboxFromSpContainer();
		// List properties and the text trees are produced only when the container has a client
		// text box and a wrapper can be built for it.
		if (clientTextBox != null) {
			textBoxWrapper = Utils.getTextBoxWrapper(spContainer);
			if (textBoxWrapper != null) {
				ListProperties listProperties = createListProperties(spContainer, textBoxWrapper);
				if (listProperties != null)
					builder.setTextListProperties(listProperties);
			}
		}
		TextShape textShape = builder.build(m_pptContext);
		// The text trees belong to the built shape, so they can only be bound after build().
		if (textBoxWrapper != null) {
			m_textTreeConvertor.setTextTree(textShape.getContentTree());
			m_textTreeConvertor.setSpanPropertiesTree(textShape.getSpanTree());
			m_textTreeConvertor.setParagraphPropertiesTree(textShape.getParagraphTree());
			m_textTreeConvertor.generatePropertiesTree(textBoxWrapper, false);
		}
		return textShape;
	}

}
