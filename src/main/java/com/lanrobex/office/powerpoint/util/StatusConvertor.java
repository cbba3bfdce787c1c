/*
 * Checks transitions between integer statuses. Allowed (from, to) pairs are registered with
 * addStep. The first stepTo after construction or reset must name the start status. Each later
 * stepTo must follow a registered pair from the current status, or it throws IllegalStateException
 * and leaves the status unchanged. reset only clears the started flag, so registered pairs survive
 * it.
 */
package com.lanrobex.office.powerpoint.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * 状态转换器 <br>
 * 用于管理状态的转换，当前状态无法直接转换到目标状态时抛出IllegalStateException
 *
 */
@NotThreadSafe
public class StatusConvertor {
	/**
	 * Allowed transitions; addStep checks equality first, so each (from, to) pair is held at most
	 * once.
	 */
	protected List<Entry> entries = new ArrayList<Entry>();
	protected boolean isStarted = false;
	protected int startStatus;
	protected int curStatus;

	public StatusConvertor(int startStatus) {
		this.startStatus = startStatus;
	}

	/**
	 * 添加状态转换步骤
	 * 
	 * @param curStatus
	 *            当前状态
	 * @param nextStatus
	 *            目标状态
	 */
	public void addStep(int curStatus, int nextStatus) {
		Entry entry = new Entry(curStatus, nextStatus);
		// contains relies on Entry.equals, so adding the pair 1→2 twice keeps a single entry.
		if (!entries.contains(entry)) {
			entries.add(entry);
		}
	}

	/**
	 * 尝试转换到指定状态，失败则抛IllegalStateException
	 * 
	 * @param status
	 *            目标状态
	 */
	public void stepTo(int status) throws IllegalStateException {
		// Example with pairs 1→2 and 2→3 and start 1: stepTo(1) starts, stepTo(3) then throws
		// because no 1→3 pair exists, stepTo(2) succeeds, and after that stepTo(3) succeeds.
		if (isStarted) {
			boolean isSuccess = false;
			for (Entry entry : entries) {
				if (curStatus == entry.curStatus && entry.nextStatus == status) {
					isSuccess = true;
					break;
				}
			}
			if (isSuccess) {
				curStatus = status;
			} else {
				throw new IllegalStateException("Status '" + this.curStatus
						+ "' can not step to status '" + status + "'.");
			}
		} else {
			// Before starting, registered pairs are not consulted; only the start status is
			// accepted.
			if (status == startStatus) {
				curStatus = status;
				isStarted = true;
			} else {
				throw new IllegalStateException("You should step to status '"
						+ startStatus + "' first.");
			}
		}
	}

	/**
	 * 重置状态
	 */
	public void reset() {
		// curStatus keeps its old value but is not used until stepTo(startStatus) starts the
		// converter again.
		isStarted = false;
	}

	private static class Entry {
		public int curStatus;
		public int nextStatus;

		public Entry(int cur, int next) {
			curStatus = cur;
			nextStatus = next;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + curStatus;
			result = prime * result + nextStatus;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Entry other = (Entry) obj;
			if (curStatus != other.curStatus)
				return false;
			if (nextStatus != other.nextStatus)
				return false;
			return true;
		}
	}
}
