/*
 * Carries one deferred call as a Runnable. With no callback, the first argument's string is
 * dispatched as an event and the application context may be deactivated. With a callback, the
 * current engine's names are swapped in around the call and the mode is prepended to the
 * arguments. Engine errors raised during the call are reported against that engine rather than
 * thrown.
 */
package app.db.sql;

import app.events.dispatch.EventDispatcher;
import app.permission.AppContext;
import app.internal.types.VariableFactory;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

public final class CallbackTask
implements Runnable {

    public final WDCallback callback;

    public final String[] names;

    public final WDObjet[] args;

    public final int mode;

    public final boolean reloadAfter;

    @Override
    public void run() {
        // A null callback requires at least one element in args.
        if (callback == null) {
            EventDispatcher.instance()
            .dispatch(0, args[0].getString(), null, 0);
            if (reloadAfter) AppContext.instance.setActive(false);
        } else {
            WDHF referer = WDHF_Contexte.getCourant()
            .getMoteur();
            try {
                // the names are made current for the call, then the previous ones come back
                String[] previous = referer.setNomsCourants(names);
                try {
                    // The mode takes slot 0 and args shift by one: for two args the callback gets
                    // [mode, args[0], args[1]].
                    WDObjet[] vector = new WDObjet[args.length + 1];
                    vector[0] = VariableFactory.ofEntier4(mode);
                    System.arraycopy(args, 0, vector, 1, args.length);
                    callback.execute(vector);
                }
                finally {
                    referer.setNomsCourants(previous);
                }
            }
            catch (WDJNIException cause) {
                WDHF_Manager.signalerErreurMoteur(cause, referer);
            }
        }
    }

    public CallbackTask(WDCallback callback, String[] names, WDObjet[] args, int mode, boolean reloadAfter) {
        this.callback = callback;
        this.names = names;
        this.args = args;
        this.mode = mode;
        this.reloadAfter = reloadAfter;
    }
}
