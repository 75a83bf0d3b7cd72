/*
 * Fetches the next block of rows for the owner's list on a worker thread, adds the fetched count
 * to the owner's row count, refreshes the scroll position and cancels the owner's pending task
 * once a fetch comes back short; engine errors are reported, not thrown.
 */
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
		int minFetch = Math.max(1000,owner.rowCount);
		try {
			delta = (long)(minFetch*1.5);
			delta = owner.query.getHf().fetch(owner.query.getName(),owner.recordSet.name,delta,0);
			// A short batch marks the end: with rowCount 400, minFetch is 1000 and 1500 rows are
			// asked, so 1200 returned gives false.
			more = delta>=(long)(minFetch*1.5);
			if (!more) owner.cancelPendingTask();
		} catch (WDJNIException e) {
			WDHF_Manager.signalerErreurMoteur(e, owner.query.getHf());
			return;
		}
		try {
			owner.rowCount += delta;
			owner.onScrollPosition(owner.getContentHeight());
			// scroll again while fewer items than visible are loaded
			if (owner.rowCount>owner.list.getRowCount()) {
				if (owner.list.getModelItemCount()<owner.countVisibleItems(false)) {
					owner.scrollToIndex(owner.getFirstVisibleIndex());
				}
			}
		} catch (WDJNIException e) {
			WDHF_Manager.signalerErreurMoteur(e, owner.query.getHf());
		}
	}
	
	public FetchRowsTask(GridSelectionBase owner, int threadID) {
		super(threadID);
		this.owner = owner;
	}
}
