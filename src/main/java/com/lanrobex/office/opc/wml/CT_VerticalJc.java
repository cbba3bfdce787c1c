/*
 * Models an element whose required val attribute and appended children are written as XML in the
 * WordprocessingML main namespace. Children are added with appendMember and read back through
 * getMembers; serialize writes the start tag, the val attribute, each child via its own serialize
 * and tag name, then the end tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * CT_VerticalJc
 * Vertical Text Alignment Settings
 */
@NotThreadSafe
public class CT_VerticalJc extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull /* 项 (Required) */
	public String val; // 属性: Vertical Text Alignment Type
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * 构造函数，创建一个缺省的 CT_VerticalJc 类对象
	 */
	public CT_VerticalJc() {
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
		// Appends without consulting isValidateMember, so any element, including null or a
		// duplicate, is kept and later serialized in this order.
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
		try {
			/* Important: 添加节点 (包含属性和子元素集合) */
			// 子元素本身名称 (必须与子元素在本wml文件schema定义相兼容)
			CT_VerticalJc el = (CT_VerticalJc)oe;
			// If val is null, the attribute call below throws while this tag is open; the
			// exception is printed and swallowed, so the end tag is never written and the caller
			// is not told.
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);


			/** 添加元素属性 */
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", el.val.toString());

			/** 添加子元素集合 */
			Iterator<OfficeElement> iterator = el.getMembers(); // 获取该元素下所有子节点
			while(iterator.hasNext()){ // 遍历添加子节点
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName()); // 重载子元素序列化方法
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_VerticalJc");
			System.err.println(e);
		}
	}
}
