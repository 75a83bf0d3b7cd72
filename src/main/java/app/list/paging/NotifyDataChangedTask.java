package app.list.paging;

/**
 * Marks the list as visible and notifies its data change.
 */
public class NotifyDataChangedTask implements Runnable {
	
	public final GridSelector list;
	
	@Override
	public void run() {
		list.visible = true;
		list.list.notifyDataSetChanged();
	}
	public NotifyDataChangedTask(GridSelector list) {
		this.list = list;
	}
}
