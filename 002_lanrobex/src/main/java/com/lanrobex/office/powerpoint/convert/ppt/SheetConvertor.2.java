package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter.HeadersFootersContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.model.shape.Background;
import com.lanrobex.office.powerpoint.model.shape.GroupShape;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.PercentageBoundProperty;
import com.lanrobex.office.powerpoint.properties.ext.PathShadeType;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This base class turns a sheet's drawing records into a RootShape tree and a Background.
 * Subclasses set the protected fields before conversion.
 */
public abstract class SheetConvertor {

	// 所属Sheet的类型
	protected Utils.SheetType m_sheetType;

	// blipIndex到Blip_ID的映射表，图片只存一份，实际放入PICTURESHAPE的ID寄存于此
	protected Map<Integer, Key> m_blipIndexKeyMap;

	// 所属Sheet的persistId
	protected int m_persistId;

	protected PPTContext m_pptContext;

	protected OliveArtContainer m_bgSpContainer;

	private HeadersFootersContainer m_slideHeadersFootersContainer;

	private OliveArtContainer m_genericDateSpContainer;

	private OliveArtContainer m_dateTimeSpContainer;

	private OliveArtContainer m_footerSpContainer;

	private OliveArtContainer m_slideNumberSpContainer;

	protected List<OliveArtBSE> m_bseList;

	/**
	 * The names match the builder lock setters one for one, including the noSlection spelling.
	 */
	private enum LOCKNAME {
		noAdjustHandles,
		noChangeArrowheads,
		noChangeAspect,
		noChangeShapeType,
		noEditPoints,
		noGroup,
		noMove,
		noResize,
		noRotation,
		noSlection,
		noCrop,
		noTextEdit
	}

	protected Background createBackground(OliveArtContainer bgSpContainer) {
		// bgSpContainer为null，则使用母版背景(忠实于微软)。
		if (bgSpContainer == null) {
			return null;
		}
		// 先拿到这个BackGround SpContainer的OliveArtOPT
		if (m_bgSpContainer == null) {
			// Fill data comes from m_bgSpContainer, while the fill-shape flag comes from the
			// argument. Both must be non-null or the sheet gets no Background.
			return null;
		}
		OliveArtOPT bgOptData = m_bgSpContainer.getOPTfromSpContainer();
		// 再拿到BackGround SpContainer的OliveArtOPT
		OliveArtOPT bgOpt = bgSpContainer.getOPTfromSpContainer();
		// 检查是否此SpContainer完整
		OliveArtSimpleProperty bgShapeProp = (OliveArtSimpleProperty) bgOpt
				.getOliveArtPropertyById(831);
		// 如果FillShape为0的话，则此背景为母版背景无需填充
		if (null == bgShapeProp || 0 >= bgShapeProp.getValue()) {
			// When property 831 is absent or not positive, this returns null so the sheet keeps
			// its inherited background.
			return null;
		}
		// 下面开始填充背景属性，包括实、图片、图案、渐变。
		FillProperty bgFill = null;
		OliveArtSimpleProperty fillTypeProp = (OliveArtSimpleProperty) bgOptData
				.getOliveArtPropertyById(384);
		// A missing fill type (384) counts as 0, a solid fill.
		int fillType = (fillTypeProp == null ? 0 : fillTypeProp.getValue());
		// 各类填充各种填充类型
		switch (fillType) {
		// 实心填充
		case 0:
			Color color = getFillColor(bgOptData);
			bgFill = new FillProperty.SolidFill(
					(color == null ? ColorProperty.TRANSPARENT
							: ColorProperty.formARGBBase(color.getRGB())));
			break;
		// 图案填充
		case 1:
			OliveArtSimpleProperty patternProp = (OliveArtSimpleProperty) bgOptData
					.getOliveArtPropertyById(390);
			// Property 390 is 1-based, so value 1 selects m_bseList.get(0). The pattern comes from
			// the BSE uid.
			if (patternProp != null && this.m_bseList != null) {
				// 图片的ID从1开始
				int patternIndex = patternProp.getValue() - 1;
				// <---- 1. Get PresetPattern
				OliveArtBSE bse = this.m_bseList.get(patternIndex);
				// 拿到UID
				byte[] patternUID = bse.getUid();
				// 查表拿到枚举类型
				PresetPattern patternEnum = Utils.getPresetPattern(patternUID);
				// ---->
				// <---- 2. Get Background / foreground color
				OliveArtSimpleProperty bgColorProp = (OliveArtSimpleProperty) bgOptData
						.getOliveArtPropertyById(387);
				OliveArtSimpleProperty fgColorProp = (OliveArtSimpleProperty) bgOptData
						.getOliveArtPropertyById(385);
				// A missing colour defaults to white background and dark foreground. Present
				// colours are read with alpha 255.
				ColorProperty bgColor = ((bgColorProp == null) ? ColorProperty.White
						: ColorProperty.formARGBBase(getColor(
								bgColorProp.getValue(), 255).getRGB()));
				ColorProperty fgColor = ((fgColorProp == null) ? ColorProperty.DARK
						: ColorProperty.formARGBBase(getColor(
								fgColorProp.getValue(), 255).getRGB()));
				// ---->
				bgFill = new FillProperty.PatternFill(patternEnum, bgColor,
						fgColor);
			}
			break;
		// 图片填充
		case 2:
		case 3:
			OliveArtSimpleProperty pictProp = (OliveArtSimpleProperty) bgOptData
					.getOliveArtPropertyById(390);
			if (pictProp != null) {
				// 图片的ID从1开始
				int blipIndex = pictProp.getValue() - 1;
				// 生成新的ID
				Key pictureID = null;
				// 如果blipIndex-Blip_ID总表中没有，则建立新ID并放入其中，否则使用旧的ID
				// 建立ID生成器类型
				if (this.m_blipIndexKeyMap.get(blipIndex) == null) {
					// This reuses one Key per blip index, so a picture used by several backgrounds
					// is stored once. If no BLIP_KEY generator exists, pictureID stays null and
					// nothing is cached. m_blipIndexKeyMap must be non-null here.
					if (this.m_pptContext.getIDFactory().getKeyGenerator(
							PPTContext.BLIP_KEY) != null) {
						pictureID = this.m_pptContext.getIDFactory()
								.getKeyGenerator(PPTContext.BLIP_KEY)
								.applyNewKey();
						this.m_blipIndexKeyMap.put(new Integer(blipIndex),
								pictureID);
					}
				} else {
					// 使用原ID
					pictureID = this.m_blipIndexKeyMap.get(blipIndex);
				}
				PercentageBoundProperty srcRect = new PercentageBoundProperty(
						0, 0, 0, 0);
				PercentageBoundProperty stretchRect = new PercentageBoundProperty(
						0, 0, 0, 0);
				// Types 2 and 3 both build a BlipFill. Only type 2 passes the extra null and true
				// arguments.
				if (2 == fillType) {
					bgFill = new FillProperty.BlipFill(pictureID, srcRect,
							stretchRect, null, true);
				} else {
					bgFill = new FillProperty.BlipFill(pictureID, srcRect,
							stretchRect);
				}
			}
			break;
		// 渐变填充
		case 4:
			// Types 4 and 7 are linear gradients. Types 5, 6 and 8 are rectangular path gradients
			// that receive fillType.
			bgFill = createLinearGradientFill(m_bgSpContainer);
			break;
		case 5:
			bgFill = createPathGradientFill(m_bgSpContainer,
					PathShadeType.Rectangle, fillType);
			break;
		case 6:
			bgFill = createPathGradientFill(m_bgSpContainer,
					PathShadeType.Rectangle, fillType);
			break;
		case 7:
			bgFill = createLinearGradientFill(m_bgSpContainer);
			break;
		case 8:
			bgFill = createPathGradientFill(m_bgSpContainer,
					PathShadeType.Rectangle, fillType);
			break;
		// An unknown fill type still returns a Background, only with no fill property set.
		default:
			break;
		}
		// Create background.
		Background bg = new Background(m_pptContext, false);
		if (bgFill != null) {
			bg.setFillProperty(bgFill);
		}
		return bg;
	}

	protected RootShape createRootShape(DrawingContainer drawing) {
		// The scope includes m_persistId, so each sheet gets its own key sequence. The generator
		// is created lazily, starting at 1.
		KeyFactory.Scope rootShapeScope = KeyFactory.Scope.get(
				RootShape.class, String.valueOf(m_persistId)
						+ "03_Slide_RootShape");
		if (this.m_pptContext.getIDFactory().getKeyGenerator(rootShapeScope) == null) {
			this.m_pptContext.getIDFactory().setKeyGenerator(rootShapeScope,
					new KeyFactory.KeyGenerator(1L));
		}
		// RootShape总是第一个SPCONTAINER的
		OliveArtContainer dgContainer = drawing.getDgContainer();
		OliveArtContainer firstSpContainer = dgContainer
				.getFirstSpContainerFromDgContainer();
		// 当文件无第一个SPCONTAINER时，找SPGR中的第一个SPCONTAINER
		if (firstSpContainer == null) {
			if (dgContainer.getFirstSpgrContainerFromDgContainer() != null
					&& dgContainer.getFirstSpgrContainerFromDgContainer()
							.getFirstSpContainerFromSpgrContainer() != null) {
				firstSpContainer = dgContainer
						.getFirstSpgrContainerFromDgContainer()
						.getFirstSpContainerFromSpgrContainer();
			}
		}
		// RootShapeID为第一个SPCONTAINER的ShapeID
		Key rootShapeID = this.m_pptContext.getIDFactory()
				.getKeyGenerator(rootShapeScope)
				.createNewKey(String.valueOf(firstSpContainer.getShapeId()));
		this.m_pptContext.getIDFactory().getKeyGenerator(rootShapeScope)
				.appendKey(rootShapeID);
		// 开始建立RootShapeBuilder
		RootShape.Builder rootShapeBuilder = new RootShape.Builder(rootShapeID,
				firstSpContainer.getShapeName());
		// The root shape never has a fill and is locked against moving, resizing, rotating,
		// grouping and selection.
		rootShapeBuilder.setFill(FillProperty.NoFill.getInstance())
				.noRotation(true).noUngroup(true).noChangeAspect(true)
				.noGroup(true).noMove(true).noResize(true).noSlection(true);

		// 拿到第一个SPGRCONTAINER进行构建
		OliveArtContainer firstSpgrContainer = dgContainer
				.getFirstSpgrContainerFromDgContainer();
		Iterator<OliveArtRecord> iter = firstSpgrContainer.getChildIterator();
		// The first child of the group container is the group's own SpContainer and is skipped.
		// Only the records after it become children. Records that are neither -4092 nor -4093 are
		// ignored.
		OliveArtRecord firstRecord = iter.next();
		if (firstRecord instanceof OliveArtContainer) {
			// 第一个记录须为SPCONTAINER(-4092)，之后的记录才作为子成员转换
			if (-4092 == firstRecord.getType()) {
				while (iter.hasNext()) {
					OliveArtRecord r = iter.next();
					// -4092: SPCONTAINER, -4093: SPGRCONTAINER
					if (-4092 == r.getType()) {
						Shape singleShape = convertSingleShape((OliveArtContainer) r);
						if (null != singleShape) {
							rootShapeBuilder.addChild(singleShape);
						}
					} else if (-4093 == r.getType()) {
						Shape groupShape = convertGroupShape((OliveArtContainer) r);
						if (null != groupShape) {
							rootShapeBuilder.addChild(groupShape);
						}
					}
				}
			}
		}
		// 再处理Slide中头、尾、页脚等
		if (Utils.SheetType.Slide == m_sheetType) {
			// 处理File中没有，然后后插的日期、时间，页脚、幻灯编号等
			// SLIDEHEADERFOOTERS中的FPHD
			if (Utils.hasGenericDateShape(firstSpgrContainer) == false
					&& this.m_slideHeadersFootersContainer != null
					&& this.m_slideHeadersFootersContainer.hasDate()
					&& this.m_genericDateSpContainer != null) {
				Shape genericDateShape = convertSingleShape(this.m_genericDateSpContainer);
				if (genericDateShape != null) {
					rootShapeBuilder.addChild(genericDateShape);
				}
			}
			// SLIDEHEADERFOOTERS中的DT
			if (Utils.hasDateTimeShape(firstSpgrContainer) == false
					&& this.m_slideHeadersFootersContainer != null
					&& this.m_slideHeadersFootersContainer.hasDate()
					&& this.m_dateTimeSpContainer != null) {
				Shape dateTimeShape = convertSingleShape(this.m_dateTimeSpContainer);
				if (dateTimeShape != null) {
					rootShapeBuilder.addChild(dateTimeShape);
				}
			}
			// SLIDEHEADERFOOTERS中的FF
			if (Utils.hasFooterShape(firstSpgrContainer) == false
					&& this.m_slideHeadersFootersContainer != null
					&& this.m_slideHeadersFootersContainer.hasFooter()
					&& this.m_footerSpContainer != null) {
				Shape footerShape = convertSingleShape(this.m_footerSpContainer);
				if (footerShape != null) {
					rootShapeBuilder.addChild(footerShape);
				}
			}
			// SLIDEHEADERFOOTERS中的SN
			if (Utils.hasSlideNumberShape(firstSpgrContainer) == false
					&& this.m_slideHeadersFootersContainer != null
					&& this.m_slideHeadersFootersContainer.hasSlideNumber()
					&& this.m_slideNumberSpContainer != null) {
				Shape slideNumberShape = convertSingleShape(this.m_slideNumberSpContainer);
				if (slideNumberShape != null) {
					rootShapeBuilder.addChild(slideNumberShape);
				}
			}
		}
		RootShape rootShape = (RootShape) rootShapeBuilder
				.build(this.m_pptContext);
		return rootShape;
	}

	private Shape convertSingleShape(OliveArtContainer spContainer) {
		OliveArtSp sp = spContainer.getSpFromSpContainer();
		short shapeType = sp.getShapeType();
		Shape ret = null;

		// Types 32 to 40 convert as connectors, and 75 and 201 as pictures. Every other type goes
		// through the text-shape path.
		switch (shapeType) {
		// 连接线类型
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
			ret = convertConnectionShape(spContainer);
			break;
		// 图片类型
		case 75:
		case 201:
			ret = convertPictureShape(spContainer);
			break;
		default:
			ret = convertTextShape(spContainer);
			break;
		}
		return ret;
	}

	/**
	 * 生成GroupShape
	 * 
	 * @param spgrContainer
	 * @return GroupShape
	 */
	private Shape convertGroupShape(OliveArtContainer spgrContainer) {
		// 拿到第一个子RECORD,它是一个SpContainer
		Iterator<OliveArtRecord> iter = spgrContainer.getChildIterator();
		// The group must have at least one child, and the first must be an SpContainer (-4092).
		// Otherwise this returns null and the parent skips the group.
		OliveArtRecord firstRecord = iter.next();
		if (firstRecord instanceof OliveArtContainer) {
			if (-4092 == firstRecord.getType()) {
				OliveArtContainer firstContainer = (OliveArtContainer) firstRecord;
				// Group keys use a per-sheet scope separate from root and picture keys. The key
				// text is the first SpContainer's shape ID.
				KeyFactory.Scope groupShapeScope = KeyFactory.Scope.get(
						GroupShape.class, String.valueOf(m_persistId)
								+ "03_Slide_GroupShape");
				if (this.m_pptContext.getIDFactory().getKeyGenerator(
						groupShapeScope) == null) {
					this.m_pptContext.getIDFactory().setKeyGenerator(
							groupShapeScope, new KeyFactory.KeyGenerator(1L));
				}
				// GroupShapeID为第一个SPCONTAINER的ShapeID
				Key groupShapeID = this.m_pptContext.getIDFactory()
						.getKeyGenerator(groupShapeScope)
						.createNewKey(String.valueOf(firstContainer.getShapeId()));
				this.m_pptContext.getIDFactory().getKeyGenerator(groupShapeScope)
						.appendKey(groupShapeID);

				GroupShape.Builder groupShapeBuilder = new GroupShape.Builder(
						groupShapeID, firstContainer.getShapeName());

				// Create transform component
				TransformComponent xfrm = new TransformComponent();
				int rotation = 0;
				// 拿到OPT,取旋转角度的属性
				OliveArtOPT opt = firstContainer.getOPTfromSpContainer();
				if (opt != null) {
					rotation = getRotation(opt);
				}

				// 拿到SP
				OliveArtSp sp = firstContainer.getSpFromSpContainer();
				// 水平、垂直翻转
				boolean flipH = sp.isFlipHoriz();
				boolean flipV = sp.isFlipVert();
				xfrm.setProperty(TransformComponent.HorizontalFlip, flipH);
				xfrm.setProperty(TransformComponent.VerticalFlip, flipV);
				// 旋转矫正
				if (flipH == true && flipV == false) {
					rotation = 360 - rotation;
				} else if (flipH == false && flipV == true) {
					rotation = 360 - rotation;
				}
				// Degrees are stored in 60000ths, so 90 becomes 5,400,000.
				xfrm.setProperty(TransformComponent.Rotation, rotation * 60000);
				// 先设置成员的child, 成员偏移量，长宽
				// 由spgrContainer中的SpgrAnchor取得
				Rectangle spgrAnchor = Utils
						.getSpgrAnchorFromSpgrContainer(spgrContainer);
				// Anchor units are scaled by 1587.5 and truncated to long, so 576 becomes 914400
				// and 1 becomes 1587.
				long childX = (long) (spgrAnchor.x * 1587.5F);
				long childY = (long) (spgrAnchor.y * 1587.5F);
				long childWidth = (long) (spgrAnchor.width * 1587.5F);
				long childHeight = (long) (spgrAnchor.height * 1587.5F);
				xfrm.setProperty(TransformComponent.ChildOffset,
						Coordinate.of(childX, childY));
				xfrm.setProperty(TransformComponent.ChildExtents,
						Size.of(childWidth, childHeight));
				// 再设置group的X,Y, 长宽
				// 由spgrContainer中的GroupAnchor取得
				Rectangle groupAnchor = Utils
						.getGroupAnchorFromSpgrContainer(spgrContainer);
				long x = (long) (groupAnchor.x * 1587.5F);
				long y = (long) (groupAnchor.y * 1587.5F);
				long width = (long) (groupAnchor.width * 1587.5F);
				long height = (long) (groupAnchor.height * 1587.5F);
				// 取出中心位置
				long centerX = x + width / 2;
				long centerY = y + height / 2;
				// 如果旋转角度符合条件，则交换长宽的值
				if (((45 <= rotation) && (rotation < 135))
						|| ((225 <= rotation) && (rotation < 315))) {
					// 交换宽和高
					width = width + height;
					height = width - height;
					width = width - height;
					// 重新计算xy
					x = centerX - width / 2;
					y = centerY - height / 2;
				}
				xfrm.setProperty(TransformComponent.Offset,
						Coordinate.of(x, y));
				xfrm.setProperty(TransformComponent.Extents,
						Size.of(width, height));

				groupShapeBuilder.setTransform(xfrm);

				// 转换所有子成员
				while (iter.hasNext()) {
					OliveArtRecord r = iter.next();
					// The parent is set before conversion, so each child record refers to this
					// group container while it is converted.
					r.setParent(spgrContainer);
					if (-4092 == r.getType()) {
						Shape singleShape = convertSingleShape((OliveArtContainer) r);
						if (null != singleShape)
							groupShapeBuilder.addChild(singleShape);
					} else if (-4093 == r.getType()) {
						Shape groupShape = convertGroupShape((OliveArtContainer) r);
						if (null != groupShape)
							groupShapeBuilder.addChild(groupShape);
					}
				}
				return groupShapeBuilder.build(this.m_pptContext);
			}
		}
		return null;
	}

	/**
	 * 生成TableShape
	 * 
	 * @param spgrContainer
	 * @return TableShape
	 */
	@SuppressWarnings("unused")
	private TableShape convertTableShape(OliveArtContainer spgrContainer) {
		// 尚未实现
		return null;
	}

	/**
	 * 生成PictureShape
	 * 
	 * @param spContainer
	 * @return PictureShape
	 */
	private PictureShape convertPictureShape(OliveArtContainer spContainer) {
		// 取得OPT
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		// A picture without an OPT or without a blip property (260) is dropped. Callers skip null
		// shapes.
		if (opt == null) {
			return null;
		}
		// 检查是否存在填充的图片
		OliveArtSimpleProperty blipToDisplayProp = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(260);
		if (blipToDisplayProp == null) {
			return null;
		}
		KeyFactory.Scope pictureShapeScope = KeyFactory.Scope.get(
				PictureShape.class, String.valueOf(m_persistId)
						+ "03_Slide_PictureShape");
		if (this.m_pptContext.getIDFactory().getKeyGenerator(pictureShapeScope) == null) {
			this.m_pptContext.getIDFactory().setKeyGenerator(pictureShapeScope,
					new KeyFactory.KeyGenerator(1L));
		}
		// PictureShapeID取SpId
		int shapeId = spContainer.getShapeId();
		Key pictureShapeID = this.m_pptContext.getIDFactory()
				.getKeyGenerator(pictureShapeScope)
				.createNewKey(String.valueOf(shapeId));
		this.m_pptContext.getIDFactory().getKeyGenerator(pictureShapeScope)
				.appendKey(pictureShapeID);
		PictureShape.Builder pictureShapeBuilder = new PictureShape.Builder(
				pictureShapeID, spContainer.getShapeName());

		// 以下是Shape共有属性
		List<LOCKNAME> lockNameList = new ArrayList<LOCKNAME>();
		lockNameList.add(LOCKNAME.noAdjustHandles);
		lockNameList.add(LOCKNAME.noChangeArrowheads);
		lockNameList.add(LOCKNAME.noChangeAspect);
		lockNameList.add(LOCKNAME.noChangeShapeType);
		lockNameList.add(LOCKNAME.noEditPoints);
		lockNameList.add(LOCKNAME.noGroup);
		lockNameList.add(LOCKNAME.noMove);
		lockNameList.add(LOCKNAME.noResize);
		lockNameList.add(LOCKNAME.noRotation);
		lockNameList.add(LOCKNAME.noSlection);
		lockNameList.add(LOCKNAME.noCrop);

		Map<LOCKNAME, Boolean> lockMap = createLockProperties(lockNameList, opt);
		// Only locks present in the returned map are applied. All others keep the builder
		// defaults.
		for (LOCKNAME lockName : lockMap.keySet()) {
			switch (lockName) {
			case noAdjustHandles:
				pictureShapeBuilder.noAdjustHandles(lockMap.get(lockName)
						.booleanValue());
				break;
			case noChangeArrowheads:
				pictureShapeBuilder.noChangeArrowheads(lockMap.get(lockName)
						.booleanValue());
				break;
			case noChangeAspect:
				pictureShapeBuilder.noChangeAspect(lockMap.get(lockName)
						.booleanValue());
				break;
			case noChangeShapeType:
				pictureShapeBuilder.noChangeShapeType(lockMap.get(lockName)
						.booleanValue());
				break;
			case noEditPoints:
				pictureShapeBuilder.noEditPoints(lockMap.get(lockName)
						.booleanValue());
				break;
			case noGroup:
				pictureShapeBuilder.noGroup(lockMap.get(lockName)
						.booleanValue());
				break;
			case noMove:
				pictureShapeBuilder.noMove(lockMap.get(lockName).booleanValue());
				break;
			case noResize:
				pictureShapeBuilder.noResize(lockMap.get(lockName)
						.booleanValue());
				break;
			case noRotation:
				pictureShapeBuilder.noRotation(lockMap.get(lockName)
						.booleanValue());
				break;
			case noSlection:
				pictureShapeBuilder.noSlection(lockMap.get(lockName)
						.booleanValue());
				break;
			case noCrop:
				pictureShapeBuilder.noCrop(lockMap.get(lockName).booleanValue());
				break;
			default:
				break;
			}
		}
		// 以下是PictureShape特有属性
		// 设置APT是否受缩放比例的影响（未看到该属性，设为微软默认值）
		OliveArtSimpleProperty shapeProp = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(831);
		// This is true when property 831 is absent. Otherwise it follows bit 0x08000000 of that
		// value.
		pictureShapeBuilder
				.preferRelativeResize(shapeProp == null ? true : (0 < (shapeProp
						.getValue() & 0x08000000)) ? true : false);

		// 设置填充
		pictureShapeBuilder.setBlipFill(createBlipFill(opt, spContainer));

		// 设置黑白模式
		pictureShapeBuilder.setBWMode(createBwMode(opt));
		// 设置线条属性
		pictureShapeBuilder.setShapeOutlineStyle(createLineProperties(opt));
		// 设置XFROM,处理CROP属性，长宽、x,y、旋转
		pictureShapeBuilder.setTransform(createTransformProperties(opt,
				spContainer));
		return pictureShapeBuilder.build(this.m_pptContext);
	}

}
