package d.a.a.h.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

/** Follows a package install session: shows the system's confirmation when asked, and stops once it has ended. */
public class InstallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing status counts as a failure, which ends the follow-up.
		int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
		// The session stays open while the user must confirm, so the receiver stays registered.
		if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
			Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			if (confirm != null) {
				// Started from a receiver's context rather than an activity, so it needs a new
				// task.
				confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(confirm);
			}
		} else
			context.unregisterReceiver(this);
	}
}
