/*
 * Holds a WordprocessingML element with an optional val attribute and an ordered list of child
 * elements, and writes it through an XmlPull serializer. serialize opens the tag in the main
 * namespace, adds val if set, recurses into each child in append order, then closes the tag; any
 * exception is printed to standard error and not passed on.
 */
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
 * CT_VMerge
 */
@NotThreadSafe
public class CT_VMerge extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Null leaves the val attribute out entirely; any other value, even an empty one, is written
	 * as is.
	 */
	@Nullable /* 项 (Optional) */
	public String val; // 属性: Merge Cell Setting Used Across Multiple Rows
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * 构造函数，创建一个缺省的 CT_VMerge 类对象
	 */
	public CT_VMerge() {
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
		// A null member throws here from getClass; otherwise the result is false whatever the
		// member's type.
		Class<? extends OfficeElement> cls = member.getClass();
		return false;
	}

	/**
	 * 序列化元素
	 */
	@Override
	public void serialize(OfficeElement oe, XmlSerializer serializer, String tagName){
		try {
			/* Important: 添加节点 (包含属性和子元素集合) */
			// 子元素本身名称 (必须与子元素在本wml文件schema定义相兼容)
			CT_VMerge el = (CT_VMerge)oe;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);


			/** 添加元素属性 */
			if (el.val != null) {
				// XmlSerializer takes attributes only right after startTag and before any child
				// content, which is why the children are written after this.
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", el.val.toString());
			}

			/** 添加子元素集合 */
			Iterator<OfficeElement> iterator = el.getMembers(); // 获取该元素下所有子节点
			while(iterator.hasNext()){ // 遍历添加子节点
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName()); // 重载子元素序列化方法
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_VMerge");
			System.err.println(e);
		}
	}
}
