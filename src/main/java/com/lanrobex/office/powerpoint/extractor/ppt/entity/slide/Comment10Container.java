package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The Comment10Container record specifies a comment that is anchored to a
 * specific location on a master, slide or handout.
 */
public class Comment10Container extends RecordContainer
{

	/**
	 * (variable): A CString record that specifies name of the comment author.
	 */
	private CString m_commentAuthorAtom;

	/**
	 * (variable): An optional CString record that specifies the text of the
	 * comment.
	 */
	private CString m_commentTextAtom;

	/**
	 * (variable): A CString record that specifies the author initials.
	 */
	private CString m_commentAuthorInitialsAtom;

	/**
	 * A Comment10Atom record that specifies details about the comment.
	 */
	private Comment10Atom m_comment10Atom;

	@Override
	public long getRecordType()
	{
		return Comment10Container.TYPE;
	}

	public static final int COMMENT10CONTAINER = 0;
	public static final int TYPE = 12000;

	public static final int COMMENTAUTHOR = 0;
	public static final int COMMENTTEXT = 1;
	public static final int COMMENTAUTHORINITIALS = 2;

	public Comment10Container()
	{
		// Options 0xF marks the record as a container in the record header.
		setOptions((short) 0xF);
		setType((short) Comment10Container.TYPE);
		m_comment10Atom = new Comment10Atom();
		// Only the Comment10Atom is added as a child; the author, text and initials fields stay
		// null.
		appendChildRecord(m_comment10Atom);
	}

	public Comment10Container(byte[] source, int start, int len)
	{
		readHeader(source, start);
		// len covers the header, so the children span len - 8 bytes after it.
		m_children = Record.findChildRecords(source, start + 8, len - 8);
		for (int i = 0; i != m_children.length; i++)
		{
			if (m_children[i] instanceof CString)
			{
				CString cs = (CString) m_children[i];
				// CString children are told apart by instance. Any other instance is ignored here
				// but stays in m_children. With duplicates, the last one wins.
				switch (cs.getInstance())
				{
				case COMMENTAUTHOR:
					m_commentAuthorAtom = cs;
					break;
				case COMMENTTEXT:
					m_commentTextAtom = cs;
					break;
				case COMMENTAUTHORINITIALS:
					m_commentAuthorInitialsAtom = cs;
					break;
				default:
					break;
				}
			}
			else if (m_children[i] instanceof Comment10Atom)
			{
				m_comment10Atom = (Comment10Atom) m_children[i];
			}
		}
	}

	public CString getCommentAuthorAtom()
	{
		return m_commentAuthorAtom;
	}

	public void setCommentAuthorAtom(CString commentAuthorAtom)
	{
		// Setters change only the field. writeOut writes m_children, so the output is unchanged
		// unless the child list is updated too.
		m_commentAuthorAtom = commentAuthorAtom;
	}

	public CString getCommentTextAtom()
	{
		return m_commentTextAtom;
	}

	public void setCommentTextAtom(CString commentTextAtom)
	{
		m_commentTextAtom = commentTextAtom;
	}

	public CString getCommentAuthorInitialsAtom()
	{
		return m_commentAuthorInitialsAtom;
	}

	public void setCommentAuthorInitialsAtom(
			CString commentAuthorInitialsAtom)
	{
		m_commentAuthorInitialsAtom = commentAuthorInitialsAtom;
	}

	public Comment10Atom getComment10Atom()
	{
		return m_comment10Atom;
	}

	public void setComment10Atom(Comment10Atom comment10Atom)
	{
		m_comment10Atom = comment10Atom;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		// Output comes from m_children alone, in their stored order.
		writeOut(getOptions(), getType(), m_children, out);
	}
}
