package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * CT_Zoom
 * Document Zoom Percentage
 */
@NotThreadSafe
public class CT_Zoom extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Optional; left out of the output when null, while percent is always written.
	 */
	@Nullable /* 项 (Optional) */
	public String val; // 属性: Document Zoom
	/**
	 * Required; written without a null check, so it must be set before serialize.
	 */
	@Nonnull /* 项 (Required) */

	public String percent; // 属性: Zoom Percent as Whole Number
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * 构造函数，创建一个缺省的 CT_Zoom 类对象
	 */
	public CT_Zoom() {
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * 获取子元素集合
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	/**
	 * 追加一个子元素
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}


	/**
	 * 判断是否为合法子节点
	 * @return 本元素不接受子节点，总是返回false
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();
		return false;
	}

	/**
	 * 序列化元素
	 */
	@Override
	public void serialize(OfficeElement oe, XmlSerializer serializer, String tagName){
		// val is written before percent. A null percent throws after the start tag is out, so
		// endTag is skipped and the error is passed on to the caller.
		try {
			/* Important: 添加节点 (包含属性和子元素集合) */
			// 子元素本身名称 (必须与子元素在本wml文件schema定义相兼容)
			CT_Zoom el = (CT_Zoom)oe;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);


			/** 添加元素属性 */
			if (el.val != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", el.val.toString());
			}
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "percent", el.percent.toString());

			/** 添加子元素集合 */
			Iterator<OfficeElement> iterator = el.getMembers(); // 获取该元素下所有子节点
			// Members follow in insertion order, after the attributes as XmlSerializer requires.
			while(iterator.hasNext()){ // 遍历添加子节点
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName()); // 重载子元素序列化方法
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_Zoom");
			System.err.println(e);
			throw new IllegalStateException("CT_Zoom", e);
		}
	}
}
