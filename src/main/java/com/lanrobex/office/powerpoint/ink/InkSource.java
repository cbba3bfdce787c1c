/*
 * Holds the description of one ink source: a required id, five optional text fields, four optional
 * sub-objects, and two lists of source and channel properties. Text fields and sub-objects start
 * null and change only through their same-named setters; the two lists start empty, grow through
 * the add methods and can be swapped whole through the list setters. No value is checked or
 * resolved here.
 */
package com.lanrobex.office.powerpoint.ink;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 
 * <p>
 * inksource 描述产生墨迹的设备的固有特征，包括采样率、延迟、有效区域和物理坐标系统。
 * </p>
 * 
 * <p>
 * 属性说明：<br>
 * ID="nameidtoken"这个来源，必须是唯一的。<br>
 * Manufacturer="value" 制造商。<br>
 * Model="modelname" 型号名称。<br>
 * SerialNo="serial" 序列号。<br>
 * SpecificationRef="value" 规格说明的引用。<br>
 * Description="description" 来源描述。<br>
 * </p>
 * 
 * <p>
 * 内含的元素：traceformat，samplerate，latency，activearea，channelproperty，sourceproperty
 * 
 * </p>
 * 
 */

public class InkSource {

	private String id;
	/**
	 * Null until set; nothing requires any of the five text fields.
	 */
	@Nullable
	private String manufacturer;
	@Nullable
	private String model;
	@Nullable
	private String serialNo;
	@Nullable
	private String specificationRef;
	@Nullable
	private String description;

	/**
	 * Trace format, sample rate, latency and active area are each held as a single object, null
	 * until set.
	 */
	private InkTraceFormat traceFormat;
	private InkSampleRate sampleRate;
	private InkLatency latency;
	private InkActiveArea activeArea;

	/**
	 * Only the id is set here, yet the two property lists below already exist, because field
	 * initializers run before the constructor body whatever their position in the class.
	 */
	public InkSource(String id) {
		this.id = id;
	}

	private List<InkSourceProperty> sourceProperties = new ArrayList<InkSourceProperty>();
	private List<InkChannelProperty> channelProperties = new ArrayList<InkChannelProperty>();

	public String ID() {
		return id;
	}

	public void ID(String id) {
		this.id = id;
	}

	/**
	 * The manufacturer of the source.
	 * 
	 */
	public String Manufacturer() {
		return manufacturer;
	}

	/**
	 * The manufacturer of the source.
	 * 
	 */
	public void Manufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	/**
	 * The Manufacturer's model name.
	 * 
	 */
	public String Model() {
		return model;
	}

	/**
	 * The Manufacturer's model name.
	 * 
	 */
	public void Model(String model) {
		this.model = model;
	}

	/**
	 * The Manufacturer's serial number.
	 * 
	 */
	public String SerialNo() {
		return serialNo;
	}

	/**
	 * The Manufacturer's serial number.
	 * 
	 */
	public void SerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * The reference to the specification.
	 * 
	 */
	public String SpecificationRef() {
		return specificationRef;
	}

	/**
	 * The reference to the specification.
	 * 
	 */
	public void SpecificationRef(String specificationRef) {
		this.specificationRef = specificationRef;
	}

	/**
	 * The source description.
	 * 
	 */
	public String Description() {
		return description;
	}

	/**
	 * The source description.
	 * 
	 */
	public void Description(String description) {
		this.description = description;
	}

	public InkTraceFormat TraceFormat() {
		return traceFormat;
	}

	public void TraceFormat(InkTraceFormat traceFormat) {
		this.traceFormat = traceFormat;
	}

	public InkSampleRate SampleRate() {
		return sampleRate;
	}

	public void SampleRate(InkSampleRate sampleRate) {
		this.sampleRate = sampleRate;
	}

	public InkLatency Latency() {
		return latency;
	}

	public void Latency(InkLatency latency) {
		this.latency = latency;
	}

	public InkActiveArea ActiveArea() {
		return activeArea;
	}

	public void ActiveArea(InkActiveArea activeArea) {
		this.activeArea = activeArea;
	}

	/**
	 * Appends with no duplicate check, so the same property can appear more than once.
	 */
	public void addSourceProperty(InkSourceProperty sourceProperty) {
		sourceProperties.add(sourceProperty);
	}

	/**
	 * Returns the live list, so changes made through it show up in this source.
	 */
	public List<InkSourceProperty> SourceProperties() {
		return sourceProperties;
	}

	/**
	 * Replaces the list itself, so later calls to addSourceProperty append to the list passed in.
	 */
	public void SourceProperties(List<InkSourceProperty> sourceProperties) {
		this.sourceProperties = sourceProperties;
	}

	public void addChannelProperty(InkChannelProperty channelProperty) {
		channelProperties.add(channelProperty);
	}

	public List<InkChannelProperty> ChannelProperties() {
		return channelProperties;
	}

	public void ChannelProperties(List<InkChannelProperty> channelProperties) {
		this.channelProperties = channelProperties;
	}

}
