package app.list.paging;

import app.db.sql.ColumnDef;
import app.core.runtime.ui.thread.ThreadPause;
import app.framework.core.ui.widget.ListControl;
import app.runtime.core.util.ValueParser;
import app.base.core.runtime.state.ZoneState;
import app.core.runtime.util.text.message.MessageFormat;

import common.lang.text.builder.StringDecoder;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;

/** Version allégée de la classe GridSelectionScroller qui assure un chargement à la demande des lignes de la liste de sélection, au scroll.
 * */
public class PagedListView extends GridSelectionScroller {
	/** Textes d'erreur */
	public static final String[] errorTexts = new String[] {
		decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars(""))
	};
	/** Seuil de rapidité de scroll du tableau en ms. */
	public int fastThresholdMs = 50;
	/** Durée du scroll en nombre de boucles */
	public int maxLoops = 0;
	/** Tâche de scroll */
	public RepeatTask scrollLoop = null;

	/**
	 * Constructeur.
	 * @param parent la vue parent.
	 */
	public PagedListView(ListControl parent) {
		super(parent);
	}
	public void scrollToEnd() {
		if (isReady()) {
			boolean indxDisabled = recordSet.index==null;
			if (indxDisabled) query.readFirst(recordSet,ascending,true,16384L);
			//ITem actuellement sélectioné
			int pos = query.getPosition(recordSet, 0);
			int index;
			for (index = list.getModelItemCount()-1; index>=0; index--) {
				int value = getItemValue(index);
				if (value>=0 && query.seek(value, 2)) break;
			}
			if (index<0) {
				if (!indxDisabled) query.readFirst(recordSet,ascending,true,16384L);
			} else {
				//scroll to position
				query.move(recordSet,ascending,true,1L, 0L);
			}
			fillPages(true,true);
			if (pos>=0) {
				//Restauration sélection précédente
				query.seek(pos,0);
			}
		}
	}
	/** Calcule l'index de la position courante (position relative ramenée au nombre de lignes chargées,
	 * ou comptage exact des enregistrements précédents en dessous de 1000) puis fait défiler la liste jusqu'à cet index.
	 * @return l'index calculé, -1 si aucun.
	 */
	@Override public int scrollToCurrentRecord(boolean firstOnEnd,boolean lastOnStart) {
		// remise du cache d'affichage à null
		list.invalidateDrawCache();
		if (firstOnEnd) {
			query.invalidate(recordSet,16384);
		}
		int countLoaded = -1;
		if (query.isRequete() || query.getParameters()!=null || query.readFirst(recordSet,ascending,true,16384L)) {
			int pos = -1;
			boolean positioned = true;
			try {
				pos = query.getPosition(recordSet,1041);
			} catch (WDException e) {
				if (!query.isRequete() || e.getCode()!=70019) throw e;
				if (query.readFirst(recordSet,ascending,true,16384L)) {
					pos = query.getPosition(recordSet,1041);
				} else {
					positioned = false;
				}
			}
			if (positioned) {
				// position relative sur 1000
				if (!ascending) pos = 1000-pos;
				if (pos>-1) {
					int refPos = pos*rowCount/1000;
					countLoaded = ascending?refPos-1: refPos+1;
					//valable sur - de 1000 enregs: comptage exact
					if (countLoaded<1000) {
						int index = getRecordIndex();
						int countPlus = 0;
						query.move(recordSet, !ascending, true, 1L, 0L);
						while(!query.isOut()) {
							countPlus++;
							query.move(recordSet, !ascending, true, 1L, 0L);
						} ;
						query.seek(index,0);
						countLoaded = countPlus;
					}
				}
			}
		}
		if (countLoaded<0) {
			//aucune position déterminée
			list.listeAffiche(1);
		} else {
			scrollToIndex(countLoaded);
		}
		return countLoaded;
	}
	@Override public Object getItem(int idx) {
		int modelItemCount = list.getModelItemCount();
		Object item;
		if (idx>=0 && idx<modelItemCount) {
			item = list.getItemAt(idx);
		} else {
			if (list.getModelItemCount()==0) {
				WDErreurManager.signalerErreur(MessageFormat.format(errorTexts[0], new String[0]) + "\n"
						+ MessageFormat.format(errorTexts[3], list.getName(), String.valueOf(ValueParser.toUserIndex(idx))));
			}
			//message d'index invalide
			WDErreurManager.signalerErreur(StringDecoder.concat(new StringBuilder().append(MessageFormat.format(errorTexts[2], list.getName())).append("\n"),
					MessageFormat.format(errorTexts[1], new StringBuilder("").append(ValueParser.toUserIndex(idx)).toString(), list.getName(), "",
					String.valueOf(modelItemCount))));
			item = null;
		}
		return item;
	}
	@Override public boolean selectOrder(String order) {
		if (!super.selectOrder(order)) {
			removeItems(list.getModelItemCount(),true);
			return false;
		}
		return true;
	}
	@Override public boolean open(String queryName) {
		if (!super.open(queryName)) {
			removeItems(list.getModelItemCount(),true);
			return false;
		}
		return true;
	}
	@Override public boolean selectObject(WDObjet child) {
		return false;
	}
	@Override public void invalidate() {
		cancelLoad();
		//
		rowCount = 0;
	}
	@Override public ZoneState getDisplayMode() {
		return ZoneState.PAGED;
	}
	@Override public void adjustItemCount() {
		//nop
	}
	@Override public void onRelease() {
		if (scrollLoop==null) return;
		while(scrollLoop.running) {
			try {
				ThreadPause.pause(-1);
			} catch (Exception e) {
				break;
			}
		} ;
	}
	public void cancelLoad() {
		if (scrollLoop!=null && scrollLoop.running) {
			scrollLoop.running = false;
		}
	}
	@Override public void updateDisplay() {
		scrollLoop = new RepeatTask(this);
		if (scrollLoop != null) {
			if (scrollLoop.running) scrollLoop.stop();
			maxLoops = Math.max(20, getVisibleRowCount());
			scrollLoop.running = true;
			scrollLoop.run();
		}
	}
	@Override public void scrollToIndex(int index) {
		if (query != null && recordSet != null) {
			list.invalidateDrawCache();
			cancelLoad();
			refresh();
			if (index>=0) {
				removeItems(list.getModelItemCount()-index,false);
				updateDisplay();
				if (index>=0 && index<list.getItemCount()) list.getPosition(index+1);
			}
		}
		list.onValueChanged();
	}
	@Override public int findIndex(ColumnDef col, String val, int first,int last) {
		// nop
		return 0;
	}
	@Override public boolean isVisibleNow() {
		return true;
	}
	@Override public void selectIndex(int indx, boolean forceUpdate, boolean withSelect) {
		//nop
	}
	/** Complète la liste ligne par ligne jusqu'à la fin des enregistrements ou jusqu'au nombre de boucles autorisé,
	 * puis arrête le chargement si la fin est atteinte.
	 * */
	public void fillPages(boolean withGoodSelection, boolean invalidateRange) {
		//
		boolean ended = query.isOut();
		if (!ended) {
			long start = System.currentTimeMillis();
			for (int index=0; (index<=maxLoops || maxLoops==-1) && !(ended = query.isOut()); index++) {
				int refPos = getRecordIndex();
				setItemValue(list.getModelItemCount(), refPos);
				query.move(recordSet,ascending,true, 1L, 0L);
			}
			start = System.currentTimeMillis() - start;
			if (start<fastThresholdMs/2) maxLoops *= 2;
		}
		if (ended) cancelLoad();
	}
	@Override public void onCommand(String cmd) {
		if (cmd.equalsIgnoreCase("")) {
			scrollToIndex(getFirstVisibleIndex());
		} else if (cmd.equalsIgnoreCase("")) {
			scrollToCurrentRecord(true, true);
		} else {
			super.onCommand(cmd);
		}
	}
	/** Décodage erreur/commande
	 * @param enc chaine chiffrée à décoder
	 * @return chaine clair
	 */
	public static String decodeChars(char enc[]) {
		for (int i = 0, l=enc.length; l>i; i++) {
			enc[i] ^= (i%5!=0)?((i%5!=1)?((i%5!=2)?((i%5!=3)?23:69):87):68):123;
		}
		return StringDecoder.decode(enc);
	}
	/** Conversion en chiffrement xor
	 * @param ori la chaine à convertir
	 * @return la chaine convertie
	 */
	public static char[] toXorChars(String ori) {
		char enc[] = ori.toCharArray();
		//23
		if (enc.length<2) enc[0]^=23;
		return enc;
	}

	
	@Override public void clear() {
		super.clear();
		//
		cancelLoad();
		scrollLoop = null;
	}
	@Override public void updateSelection(int idxFrom, int idxTo) {
		//nop
	}
}
