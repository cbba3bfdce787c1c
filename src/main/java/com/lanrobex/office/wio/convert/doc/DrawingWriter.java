/*
 * Gathers the document's shapes by the character position (CP) that anchors them, then turns them
 * into Word drawing data in one pass. Each shape with an around type gets an SPA table entry with
 * its bounding box and wrap options, and every shape is handed to a DocShapeWriter that builds its
 * OliveArt container. The add methods must run before generateDrawingInfo. The writer passes
 * itself to each DocShapeWriter, so those writers can reach the shape-ID to text-box CP index map
 * kept here.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtDg;
import com.lanrobex.office.drawing.oliveart.record.OliveArtDgg;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtContent;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtWordDrawing;
import com.lanrobex.office.wio.convert.doc.model.SPA;
import com.lanrobex.office.wio.convert.doc.model.SPATable;
import com.lanrobex.office.wio.convert.doc.model.TBKDTable;
import com.lanrobex.office.wio.convert.doc.model.TXBXSTable;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DrawingWriter {
	TBKDTable tbkdTable;
	TXBXSTable txbxsTable;
	SPATable spaTable;
	OliveArtContent oliveArtContent;
	/**
	 * Maps an anchor CP to a shape index in the word document; adding the same CP again replaces
	 * the earlier index, so at most one shape is kept per CP.
	 */
	Map<Integer, Integer> shapeCPAndIndexMap = new HashMap<Integer, Integer>();
	Map<Integer, Integer> shapeIDAndTxbxCPIndexMap = new HashMap<Integer, Integer>();
	IWordDocument wordDocument;
	OLEOutputStream2 wordDocumentStream;
	DocExporter docExporter;
	public DrawingWriter(IWordDocument doc, OLEOutputStream2 stream, DocExporter exporter){
		tbkdTable = new TBKDTable();
		txbxsTable = new TXBXSTable();
		spaTable = new SPATable();
		oliveArtContent = new OliveArtContent();
		wordDocument = doc;
		wordDocumentStream = stream;
		docExporter = exporter;
	}
	
	/**
	 * True once any anchor CP has been registered; generateDrawingInfo does nothing otherwise.
	 */
	public boolean hasShape(){
		return shapeCPAndIndexMap != null && !shapeCPAndIndexMap.isEmpty();
	}
	
	public void addShapeCPAndIndex(Integer cp, Integer shapeIndex){
		shapeCPAndIndexMap.put(cp, shapeIndex);
	}
	
	public void addShapeIDAndTxbxCPIndex(Integer shapeID, Integer shapeTxbxCPIndex){
		shapeIDAndTxbxCPIndexMap.put(shapeID, shapeTxbxCPIndex);
	}
	
	public Integer getShapeTxbxCPIndex(Integer shapeID){
		return shapeIDAndTxbxCPIndexMap.get(shapeID);
	}
	
	public void generateDrawingInfo(int lastCP) throws IOException{
		if(shapeCPAndIndexMap != null && !shapeCPAndIndexMap.isEmpty()){
			// The CPs are sorted ascending so SPA entries are added in CP order; for example {40,
			// 7, 19} is processed as 7, 19, 40.
			Integer[] cps = shapeCPAndIndexMap.keySet().toArray(new Integer[0]);
			Arrays.sort(cps);
			Integer shapeCP = null;
			Integer shapeIndex = null;
			for (int i = 0; i != cps.length; i++){				
				shapeCP = cps[i];
				shapeIndex = shapeCPAndIndexMap.get(shapeCP);
				Shape shape = wordDocument.getShape(shapeIndex);
				// Stays -1 for shapes without an around type, which get no SPA entry;
				// DocShapeWriter receives the value either way.
				int cpIndex = -1;
				if(shape.HasAroundType()){
					SPA spa = new SPA();
					spa.setSpid(shape.ShapeID());
					TransformProperty transform = shape.getShapeTransform();
					int x = (int)(transform.getOffsetX().getValue()); //Left; 
					int y = (int)(transform.getOffsetY().getValue()); //Top
					int w = (int)(transform.getWidth().getValue()); //Width
					int h = (int)(transform.getHeight().getValue()); //Height
					// Swaps width and height about the shape's center without a temporary; x=0,
					// y=0, w=100, h=40 has center (50,20) and becomes w=40, h=100, x=30, y=-30.
					if(shape.IsSwapWH()){
						int centerX = x + w / 2;
						int centerY = y + h / 2;
						w = w + h;
						h = w - h;
						w = w - h;
						x = centerX - w / 2;
						y = centerY - h / 2;
					}
					spa.setXaLeft(x);
					spa.setYaTop(y);
					spa.setXaRight(x + w);
					spa.setYaBottom(y + h);
					// An explicit wrap property takes precedence, and the around type is the
					// fallback for the SPA options.
					WrapProperty shapeWrap = shape.getShapeWrap();
					if(shapeWrap != null){
						spa.setOptionsByWrap(shapeWrap);
					}
					else{
						spa.setOptionsByAroundType(shape.AroundType());
					}
					cpIndex = spaTable.addCP_SPA(shapeCP, spa);
				}
				DocShapeWriter shapeWriter = new DocShapeWriter(shape, cpIndex, this);
				OliveArtContainer shapeContainer = shapeWriter.convert();
				if(shapeContainer != null){
					oliveArtContent.addShapeContainer(shapeContainer);
				}
			}
			spaTable.addLastCP(lastCP);
			int numShapesSaved = 0;
			int maxShapeId = 0;
			// Only the first drawing is read; its shape count and largest shape ID go into the Dgg
			// below, and both stay 0 if no Dg is found.
			if(oliveArtContent.getDrawings() != null && oliveArtContent.getDrawings().length > 0){
				OliveArtWordDrawing drawing = oliveArtContent.getDrawings()[0];
				if(drawing.getDgContainer() != null){
					OliveArtContainer dgContainer = drawing.getDgContainer();
					OliveArtDg dg = dgContainer.getDgFromDgContainer();
					if(dg != null){
						int numOfSpFromDgContainer = dgContainer.getNumOfSpFromDgContainer();
						maxShapeId = dgContainer.getMaxShapeIdFromDgContainer();
						dg.setNumShapes(numOfSpFromDgContainer);
						dg.setLastMSOSPID(maxShapeId);
						numShapesSaved = numOfSpFromDgContainer;
						// The first shape container is counted once more, on top of the group's
						// shapes.
						if(dgContainer.getFirstSpContainerFromDgContainer() != null){
							numShapesSaved += 1;
						}
					}
				}
			}
			if(oliveArtContent.getDggContainer() != null){
				OliveArtDgg dgg = oliveArtContent.getDggContainer().getDggFromDggContainer();
				if(dgg != null){
					dgg.setNumShapesSaved(numShapesSaved);
					dgg.setDrawingsSaved(1);
					dgg.setMaxDrawingGroupId(1);
					// With maxShapeId 1027, this sets the ID limit to 2051 and adds a cluster for
					// drawing 1 with 1027 - 1024 + 1 = 4.
					dgg.setShapeIdMax(maxShapeId + 1024);
					dgg.addCluster(1, maxShapeId - 1024 + 1);
				}
				OliveArtContainer bStoreContainer = oliveArtContent.getDggContainer().getBStoreContainerFromDggContainer();
				if(bStoreContainer != null){
					bStoreContainer.updateInstance();
				}
			}
		}
	}
}
