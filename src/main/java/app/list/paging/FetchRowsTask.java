package app.list.paging;

import app.core.runtime.util.task.WorkerTask;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Task fetching the next rows of the list.
 */
public class FetchRowsTask extends WorkerTask {

	public final GridSelectionBase owner;

	@Override
	public void execute() {
		boolean more = false;
		long delta = 0;
		int minFetch = Math.max(1000,GridSelectionBase.getSelectedCount(owner));
		try {
			delta = (long)(minFetch*1.5);
			delta = owner.query.getConnection().fetch(owner.query.getHandle(),owner.column.getKey(),delta,0);
			more = delta>=(long)(minFetch*1.5);
			if (!more) owner.cancelPendingTask();
		} catch (WDJNIException e) {
			WDHF_Manager.a(e, owner.query.getConnection());
			return;
		}
		try {
			owner.loadedRows += delta;
			owner.onScrollPosition(owner.getContentHeight());
			// scroll again while fewer items than visible are loaded
			if (owner.loadedRows>owner.list.getRowCount()) {
				if (owner.list.getModelItemCount()<owner.countVisibleItems(false)) {
					owner.scrollToIndex(owner.getFirstVisibleIndex());
				}
			}
		} catch (WDJNIException e) {
			WDHF_Manager.a(e, owner.query.getConnection());
		}
	}
	
	public FetchRowsTask(GridSelectionBase owner, int threadID) {
		super(threadID);
		this.owner = owner;
	}
}
