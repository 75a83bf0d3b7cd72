package app.list.paging;

import app.core.runtime.util.task.WorkerTask;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Task loading the list page by page.
 */
public class PageScrollTask extends WorkerTask {

	public final GridSelectionBase owner;
	
	public int lastPosition = -1;
	
	@Override
	public void execute() {
		int savedRow = owner.currentRow();
		try {
			int startRow;
			long delta;
			if (lastPosition==-1) {
				// first call: load a first page
				if (!GridSelectionBase.getBindingSource(owner).seekFirst(owner.column,true, false, 16384L)) {
					owner.loadedRows = 0;
					owner.cancelPendingTask();
					owner.onScrollPosition(0);
					return;
				}
				owner.loadedRows = 1;
				startRow = owner.currentRow();
				delta = 1000L;
				owner.query.move(owner.column,true, false, delta, 0L);
			} else {
				owner.moveToRow(lastPosition,true);
				startRow = lastPosition;
				delta = (long)(Math.max(1000,GridSelectionBase.getCurrentCount(owner))*1.5);
				owner.query.move(owner.column,true, false, delta, 0L);
			}
			if (GridSelectionBase.getBindingTarget(owner).isOut()) {
				owner.moveToRow(startRow,false);
				// end of file reached: count the remaining rows
				delta = 0;
				do {
					if (owner.query.move(owner.column,true,false,1L,0L)) delta++;
				} while (!owner.query.isOut());
				owner.cancelPendingTask();
				owner.loadedRows += delta;
			} else {
				owner.loadedRows += delta;
				owner.selectDetail(lastPosition);
				lastPosition = owner.currentRow();
			}
			owner.onScrollPosition(owner.getContentHeight());
		} catch (WDException e) {
			throw  e;
		} finally {
			if (savedRow!=-1) owner.moveToRow(savedRow, false);
		}
	}
	
	@Override
	public void onFinished() {
		if (lastPosition>=0) {
			try {
				owner.selectDetail(lastPosition);
			} catch (WDException e) {
			}
		}
	}

	public PageScrollTask(GridSelectionBase owner, int threadID) {
		super(threadID);
		this.owner = owner;
	}
}
