/*
 * Loads the owner's list page by page on a worker thread: each run moves the record cursor forward
 * from lastPosition, adds the moved count to rowCount and remembers where it stopped, until the
 * end of the file cancels the owner's pending task. The owner's current record is put back
 * afterwards, and onFinished releases the last page held.
 */
package app.list.paging;

import app.core.runtime.util.task.WorkerTask;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Task loading the list page by page.
 */
public class PageScrollTask extends WorkerTask {

	public final GridSelectionBase owner;
	
	/**
	 * -1 means no page is loaded yet; otherwise it is the record index where the next page starts.
	 */
	public int lastPosition = -1;
	
	@Override
	public void execute() {
		int savedRow = owner.getRecordIndex();
		try {
			int startRow;
			long delta;
			if (lastPosition==-1) {
				// first call: load a first page
				if (!owner.query.readFirst(owner.recordSet,true, false, 16384L)) {
					owner.rowCount = 0;
					owner.cancelPendingTask();
					owner.onScrollPosition(0);
					return;
				}
				owner.rowCount = 1;
				startRow = owner.getRecordIndex();
				delta = 1000L;
				owner.query.move(owner.recordSet,true, false, delta, 0L);
			} else {
				owner.moveToRow(lastPosition,true);
				startRow = lastPosition;
				delta = (long)(Math.max(1000,owner.rowCount)*1.5);
				owner.query.move(owner.recordSet,true, false, delta, 0L);
			}
			if (owner.query.isOut()) {
				owner.moveToRow(startRow,false);
				// end of file reached: count the remaining rows
				delta = 0;
				do {
					if (owner.query.move(owner.recordSet,true,false,1L,0L)) delta++;
				} while (!owner.query.isOut());
				owner.cancelPendingTask();
				owner.rowCount += delta;
			} else {
				owner.rowCount += delta;
				owner.releasePage(lastPosition);
				lastPosition = owner.getRecordIndex();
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
				owner.releasePage(lastPosition);
			} catch (WDException e) {
			}
		}
	}

	public PageScrollTask(GridSelectionBase owner, int threadID) {
		super(threadID);
		this.owner = owner;
	}
}
