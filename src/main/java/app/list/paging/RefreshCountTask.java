package app.list.paging;

import app.core.runtime.util.task.WorkerTask;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Task refreshing the number of rows of the list.
 */
public class RefreshCountTask extends WorkerTask {
	
	public final GridSelectionBase owner;
	
	@Override
	public void execute() {
		long lines = -1;
		try {
			lines = owner.query.getHf().getCount(owner.query.getName());
			if (lines>=0) {
				lines = owner.query.count(1, "", null, true);
				owner.cancelPendingTask();
			}
		} catch (WDJNIException e) {
			WDHF_Manager.signalerErreurMoteur(e, owner.query.getHf());
			return;
		}
		try {
			owner.rowCount = Math.abs((int)lines);
			owner.onScrollPosition(owner.getContentHeight());
			// scroll again while fewer items than visible are loaded
			// check with the content model (items) rather than the control model (rows)
			if (owner.rowCount> owner.list.getModelItemCount()) {
				if (owner.list.getModelItemCount()< owner.countVisibleItems(false)) {
					owner.scrollToIndex(owner.getFirstVisibleIndex());
					return;
				}
			}
			// notify when done
			owner.list.notifyDataSetChanged();
		} catch (WDJNIException e) {
			WDHF_Manager.signalerErreurMoteur(e, owner.query.getHf());
		}
	}
	
	public RefreshCountTask(GridSelectionBase owner, int threadID) {
		super(threadID);
		this.owner = owner;
	}
}
