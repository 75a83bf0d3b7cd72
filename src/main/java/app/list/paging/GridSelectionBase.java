/*
 * Binds a list control to a query-backed record source so that each list item carries the index of
 * a record, and keeps rowCount in step with that source. computeRowCount picks a counting path for
 * each kind of source; some paths return a provisional count and start a background worker held in
 * pendingTask. cancelPendingTask runs before a new count starts and again in clear. getItemValue
 * and setItemValue read and write the recordIndex of binding items, and the selection, lookup and
 * removal methods use that mapping to seek, lock or release records. Subclasses supply the scroll
 * geometry through the abstract methods.
 */
package app.list.paging;

import app.db.sql.ColumnDef;
import app.framework.core.db.sql.DataRow;
import app.core.runtime.util.task.WorkerTask;
import app.framework.core.system.launcher.LaunchContext;
import app.framework.core.system.permission.RunMode;
import app.framework.core.ui.binding.ItemSelectionHost;
import app.db.binding.HfBinding;
import app.framework.core.ui.widget.BindingItem;
import app.framework.core.ui.widget.ListControl;
import app.framework.core.ui.widget.ListItem;
import app.framework.core.ui.widget.item.RecordListItem;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

public abstract class GridSelectionBase extends HfBinding implements ItemSelectionHost<DataRow>
{
	/**
	 * Fixed once when the class loads: one header row in extended run mode, otherwise zero.
	 * Subclasses add it to their visible-row and end-of-list arithmetic.
	 */
	public static final int headerRowCount = LaunchContext.getMode() == RunMode.EXTENDED ? 1 : 0;

	/**
	 * Only one background task is tracked at a time. Assigning a new one without calling
	 * cancelPendingTask first would leave the old one running with no reference to it.
	 */
	public WorkerTask pendingTask = null;

	public ListControl list;

	public GridSelectionBase(ListControl list)
	{
		super();
		this.list = list;
	}

	/**
	 * Returns 0 when there is no query. Sources without partial fetch use the parent count.
	 * Otherwise rowCount is zeroed first, so the list reads as empty until a branch or a
	 * background task sets it.
	 */
	@Override
	public long computeRowCount()
	{
		long result = 0;
		if (query != null)
		{
			if (query.supportsPartialFetch())
			{
				cancelPendingTask();
				rowCount = 0;
				try
				{
					if (query.isRequete())
					{
						// For a request that has already started, a positive fetched count
						// triggers a full count, which is stored in rowCount. Otherwise a refresh
						// task is scheduled with a delay of 300 and only the fetched value is
						// reported.
						if (query.getHf().isRequestStarted(query.getName()))
						{
							long fetched = query.getHf().getFetchedCount(query.getName());
							if (fetched > 0)
							{
								fetched = query.count(1, "", null, true);
								rowCount = (int) fetched;
							}
							else
							{
								pendingTask = new RefreshCountTask(this, 300);
								pendingTask.start(300);
							}
							// The returned value is the magnitude of fetched. rowCount is set only
							// in the positive branch above.
							result = StrictMath.abs(fetched);
						}

						else
						{
							// The request has not started yet, so a scroll task starts at once.
							// The result is the rowCount that was just zeroed, so this path always
							// returns 0.
							pendingTask = new PageScrollTask(this, 100);
							pendingTask.start(0);
							result = rowCount;
						}

					}

					else if (!query.getHf().hasKey(query.getName(), recordSet.name))
					{
						// Without that key on the record set, the count is taken in one call and
						// is final.
						result = query.count(0, "", null, true);
					}
					else
					{
						// large sources are counted in the background
						result = query.getHf().countRecords(query.getName(), recordSet.name, 1000, 2);
						// countRecords is given a limit of 1000. A result of 0 is checked by
						// reading the first record, giving 1 if one exists and 0 if not. Any other
						// count below the limit comes back one higher, so 41 becomes 42.
						if (result < 1000)
						{
							if (result == 0)
							{
								query.readFirst(recordSet, true, true, 16384L);
								if (!query.isOut())
								{
									result = 1;
								}
								else
								{
									result = 0;
								}
							}
							else
							{
								result = Math.max(0, result + 1);
							}
						}
						else
						{
							// At 1000 or more records, FetchRowsTask continues after a delay of
							// 300. The count returned now is provisional: 1000 is reported as
							// 1001.
							pendingTask = new FetchRowsTask(this, 300);
							pendingTask.start(300);
							result = result + 1;
						}
					}
				}
				catch (WDJNIException e)
				{
					// Engine errors are reported through the HF manager and the count is treated
					// as 0. rowCount stays at the 0 set above.
					WDHF_Manager.signalerErreurMoteur(e, query.getHf());
					result = 0;
				}

			}
			else
			{
				return super.computeRowCount();
			}
		}
		return result;
	}

	public int getLastItemValue()
	{
		// Gives the record index bound to the last model item, or -1 when that item is not a
		// binding item.
		return getItemValue(list.getModelItemCount() - 1);
	}

	public abstract int scrollToCurrentRecord(boolean fromVScroller, boolean removeSelectionInterval);

	public abstract void onScrollPosition(int firstDisplayedRow);

	public abstract boolean isAtEnd();

	public abstract int getVisibleRowCount();

	public abstract int getFirstVisibleIndex();


	@Override
	public void clear()
	{
		// The parent is cleared first, then the task is cancelled and list is released. Any later
		// method that uses list throws NullPointerException, so clear must be the last call.
		super.clear();

		cancelPendingTask();
		list = null;
	}

	@Override
	public void refresh()
	{
		super.refresh();
		// only GridSelectionScroller subclasses are expected here
		GridSelectionScroller scroller = (GridSelectionScroller) this;
	}

	@Override
	public void connect()
	{
		super.connect();
		if (query != null)
		{
			list.initLiaisonsBinding();
			// only GridSelectionScroller subclasses are expected here
			GridSelectionScroller scroller = (GridSelectionScroller) this;
		}
	}

	@Override
	public boolean open(String type)
	{
		// When the parent succeeds, the bindings are re-initialised and, while init code is
		// executing, onCommand("") runs. open, selectOrder and selectDetail all follow this
		// pattern.
		if (super.open(type))
		{
			list.initLiaisonsBinding();
			if (list.isExecPCodeInit())
			{
				onCommand("");
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean selectOrder(String flags)
	{
		if (super.selectOrder(flags))
		{
			if (list.isExecPCodeInit())
			{
				onCommand("");
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean selectDetail(String opt)
	{
		if (super.selectDetail(opt))
		{
			if (list.isExecPCodeInit())
			{
				onCommand("");
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean selectLookup(String opt)
	{
		if (super.selectLookup(opt))
		{
			// For each item bound to a record, the record is sought with mode 2 (read into the
			// buffer, as in moveToRow), and the lookup value is copied into that item. Unbound
			// items (-1) are skipped. The query is left on the last bound record.
			if (list.isExecPCodeInit() && lookupRecordSet != null)
			{
				for (int viewIndex = 0; viewIndex < list.getModelItemCount(); viewIndex++)
				{
					int vrecordSetIndex = getItemValue(viewIndex);
					if (vrecordSetIndex != -1)
					{
						query.seek(vrecordSetIndex, 2);
						list.setItemStoredValue(viewIndex, lookupRecordSet.getValeur());
					}
				}
			}
			return true;
		}
		return false;
	}


	@Override
	public boolean deselectItem(int viewIndex, int ctrlSelectionChange) {
		boolean result = false;
		int recordSetIndex = getItemValue(viewIndex);
		// Only record indices above 0 are handled. A positive ctrlSelectionChange moves forward by
		// that many steps, and a negative one moves back.
		if (recordSetIndex > 0) {
			lockRecord(recordSetIndex, false);
			if (ctrlSelectionChange != 0) {
				query.move(recordSet, (ctrlSelectionChange > 0), true, Math.abs(ctrlSelectionChange), 0L);
			}
			if (query.hasChanged()) {
				ColumnDef targetRecordSet = query.getCurrentRecordSet();
				// recordSet is made current only for the reposition, then the caller's current
				// record set is restored. rowCount then drops by one and the method returns true.
				query.setCurrentRecordSet(recordSet);
				query.reposition(0L, 0L);
				query.setCurrentRecordSet(targetRecordSet);
				rowCount--;
				result = true;
			}
		}
		return result;
	}

	public int getLastRowItemCount()
	{
		int colCount = list.getMaxItemCountPerRow();
		// Example: 10 records at 4 per row leave 2 items in the last row. With 8 records the
		// remainder is 0, so the full row of 4 is returned. A per-row count of 0 would throw
		// ArithmeticException.
		int lastRowColumnCount = rowCount % colCount;
		if (lastRowColumnCount == 0)
			lastRowColumnCount = colCount;
		return lastRowColumnCount;
	}

	public int countVisibleItems(boolean isVScrollToBottom)
	{
		int maxColumnCount = list.getMaxItemCountPerRow();
		int count;
		// At the bottom, the last visible row may be partial. With 3 visible rows, 4 per row and
		// 10 records, the count is 2*4+2=10. Elsewhere it is 3*4=12, which is capped at 10.
		if (isVScrollToBottom) {
			int lastRowColumnCount = getLastRowItemCount();
			count = ((getVisibleRowCount() - 1) * maxColumnCount) + lastRowColumnCount;
		} else {
			count = maxColumnCount * getVisibleRowCount();
		}
		return StrictMath.min(count, rowCount);
	}

	public int getContentHeight()
	{
		int maxColumnCount = list.getMaxItemCountPerRow();
		// This local shadows the field and counts grid rows, rounded up. Example: 10 items at 4
		// per row give 3 rows, multiplied by the element height.
		int rowCount = (int) Math.ceil((double) (this.rowCount) / maxColumnCount);
		return rowCount * list.getElementHeight();
	}

	public int getItemValue(int viewIndex)
	{
		int result = -1;
		ListItem item = list.getItemAt(viewIndex);
		if (item instanceof BindingItem)
		{
			// Returns -1 when there is no item at that index or the item is not a BindingItem.
			result = ((RecordListItem) item).recordIndex;
		}
		return result;
	}

	public void setItemValue(int viewIndex, int recordSetIndex)
	{
		ListItem item = list.addBindingItem(viewIndex);
		// When addBindingItem returns null, no record index is stored.
		if (item != null)
		{
			((RecordListItem) item).recordIndex = recordSetIndex;
		}
	}


	@Override
	public void onSelectionChanged(int selectedViewIndex, int lastSelectedViewIndex, boolean isDblClick)
	{
		if (list.isChangeSourcePositionOnSelection())
		{
			int recordSetIndex = getItemValue(selectedViewIndex);
			// Seeks only when the list is set to follow the selection, the item is bound and a
			// query exists.
			if ((recordSetIndex >= 0) && (query != null))
			{
				query.seek(recordSetIndex, 2);
			}
		}
	}

	@Override
	public void onPauseChanged(boolean isPause)
	{
	}

	@Override
	public boolean selectItem(int visibleViewIndex)
	{
		int recordSetIndex = getItemValue(visibleViewIndex);
		// The lock is requested whatever the index. The return value only tells whether the item
		// is bound to a record.
		lockRecord(recordSetIndex, true);
		return recordSetIndex >= 0;
	}

	@Override
	public boolean isItemVisible(int viewIndex)
	{
		// The visible window is [first, first + countVisibleItems(isAtEnd())). The partial last
		// row is counted only when the list is at its end.
		int first = getFirstVisibleIndex();
		if (viewIndex >= first)
		{
			int visibleCount = countVisibleItems(isAtEnd());
			if (viewIndex < (first + visibleCount))
				return true;
		}
		return false;
	}

	public int removeItems(int removeCount, boolean top)
	{
		boolean autoSelectionChange = list.isSelectionParProgrammation();
		// The previous programmatic-selection flag is restored in finally, even if a removal
		// throws. The loop stops early when the list runs out of items, so the count actually
		// removed is returned.
		list.setSelectionParProgrammation(true);
		int removed = 0;
		try
		{
			for (; (removed < removeCount) && (list.getModelItemCount() > 0); removed++)
			{
				int index = top ? 0 : list.getModelItemCount() - 1;
				int record = getItemValue(index);
				if (record >= 0)
				{
					// The bound record's page is released before its item is removed.
					releasePage(record);
				}
				list.removeBindingItemAt(index);
			}
		}
		finally
		{
            list.setSelectionParProgrammation(autoSelectionChange);

		}
		return removed;
	}

	/** Makes the record current again; read: also loads it into the buffer. */
	public void moveToRow(int row, boolean read)
	{
		query.seek(row, read ? 2 : 0);
	}

	public final void cancelPendingTask()
	{
		if (pendingTask != null)
		{
			// running is cleared before cancel. The reference is dropped even when the task was
			// not running.
			if (pendingTask.running)
			{
				pendingTask.running = false;
				pendingTask.cancel();
			}

			pendingTask = null;
		}
	}

}
