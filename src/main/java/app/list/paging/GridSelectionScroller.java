/*
 * Supplies scroll geometry on top of GridSelectionBase by reading the first visible element and
 * the visible row count from the list control, plus the header row count. refresh trims or moves
 * the selection when the row count shrinks. onCommand is what the base class calls after open and
 * after the select methods. It routes a command name to scrolling to the top, executing a remote
 * request, or reporting an error, and on success selects the first item.
 */
package app.list.paging;

import app.db.sql.remote.HfRemoteQuery;
import app.runtime.core.common.resource.message.Messages;
import app.core.runtime.util.text.message.MessageFormat;
import app.framework.core.ui.widget.ListControl;
import app.framework.core.ui.widget.ListSelectionModel;
import app.runtime.core.ui.field.BaseField;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public abstract class GridSelectionScroller extends GridSelectionBase {

    public static final String[] commandNames =
            new String[]{
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars(""))
            };

    public GridSelectionScroller(ListControl list) {
        super(list);
    }

    @Override
    public boolean isAtEnd() {
        int firstVisibleRow = getFirstVisibleIndex();
        // Example: first visible 20, 10 items visible and 1 header row give 29, so the list is at
        // its end when rowCount is 29 or less.
        return (firstVisibleRow + countVisibleItems(false) - headerRowCount) >= rowCount;
    }

    @Override
    public void onScrollPosition(int firstDisplayedRow) {
    }

    @Override
    public void setFirstVisible(int index, boolean lastElement) {
        list.setFirstVisibleElement(index);
    }

    @Override
    public int getVisibleRowCount() {
        return list.getMaxVisibleRowCount() + headerRowCount;
    }

    @Override
    public int getFirstVisibleIndex() {
        return list.getFirstVisibleElement();
    }

    @Override
    public void refresh() {
        int oldRowCount = rowCount;
        super.refresh();
        int newRowCount = rowCount;
        // This acts only when the count shrank. A new count of 0 clears the selection. If nothing
        // is selected or the highest selection is still in range, the interval [new, old-1] is
        // deselected. Otherwise only the last row is selected: old 10, new 6, selected 8 gives a
        // selection of 5.
        if ((oldRowCount > newRowCount) && (newRowCount >= 0)) {
            ListSelectionModel selectionModel = (ListSelectionModel) list.getSelectionModel();
            if (newRowCount == 0) {
                selectionModel.clearSelection();
            } else {
                if (selectionModel.isSelectionEmpty() || (selectionModel.getMaxSelectionIndex() < newRowCount)) {
                    selectionModel.removeSelectionInterval(newRowCount, oldRowCount - 1);
                } else {
                    int index = rowCount - 1;
                    selectionModel.setSelectionInterval(index, index);
                }
            }
        }
    }

    // XOR-decodes an obfuscated string literal
    public static String decodeChars(char[] encodedChars) {
        // Changes the given array in place, choosing one of five keys by position modulo 5, then
        // passes the array to StringDecoder.
        int charCount = encodedChars.length;
        for (int i = 0; charCount > i; i++) {
            char c = encodedChars[i];
            switch (i % 5) {
                case 0:
                    c = (char) (c ^ '1');
                    break;
                case 1:
                    c = (char) (c ^ 'J');
                    break;
                case 2:
                    c = (char) (c ^ ')');
                    break;
                case 3:
                    c = (char) (c ^ '\025');
                    break;
                case 4:
                    c = (char) (c ^ ';');
            }
            encodedChars[i] = c;
        }
        return StringDecoder.decode(encodedChars);
    }

    public static char[] toXorChars(String arg) {
        char[] result = arg.toCharArray();
        // Only a string shorter than two characters has its first character changed. Longer
        // strings come back unchanged.
        if (result.length < 2) {
            result[0] = (char) (59 ^ result[0]);
        }
        return result;
    }

    @Override
    public void onCommand(String arg) {
        boolean ok = false;
        boolean findInvokedFromInterface = arg.equalsIgnoreCase(commandNames[1]);
        // The finally block makes sure the closing appelPCode call pairs with the opening one,
        // even if execution throws.
        if (findInvokedFromInterface || arg.equalsIgnoreCase("")) {
            if (findInvokedFromInterface) {
                ((BaseField) list).appelPCode(14);
            }
            try {
                // A remote request that has not been executed is run first through the execute
                // command. Any other source scrolls straight to the top.
                if ((query != null) && query.isRequete() && !((HfRemoteQuery) query).isExecuted()) {
                    onCommand(commandNames[2]);
                } else {
                    scrollToIndex(0);
                    ok = true;
                }
            } finally {
                if (findInvokedFromInterface) {
                    ((BaseField) list).appelPCode(35);
                }
            }
        } else if (arg.equalsIgnoreCase(commandNames[2])) {
            if (query.isRequete()) {
                invalidate();
                // On success the default key is used when args[1] is empty, and the list scrolls
                // to the top. On failure an error built from messages is reported.
                boolean status = ((HfRemoteQuery) query).execute("", 0, null, true);
                if (status) {
                    if (args[1].equals("")) {
                        recordSet = query.getDefaultKey();
                    }
                    scrollToIndex(0);
                    ok = true;
                }
                else {
                    WDErreurManager.signalerErreur(Messages.get(1089).getString(), new String[]{ Messages.get(1070).getString()});
                }

            } else {
                // Non-request sources fall back to the default branch.
                onCommand("");
            }
        } else if (arg.equalsIgnoreCase("")) {
            scrollToIndex(getFirstVisibleIndex());
        } else if (arg.equalsIgnoreCase("")) {
            refresh();
            scrollToCurrentRecord(true, true);
        } else {
            // Unknown command names are reported using the formatted command message.
            WDErreurManager.signalerErreur(MessageFormat.format(
                    commandNames[0],  arg ));
        }

        // After a successful scroll with rows present, item 0 is selected. The PCode call follows
        // only when item 0 is actually selected and the selection mode is not 99.
        if (ok && (rowCount > 0)) {
            ListSelectionModel selectionModel = (ListSelectionModel) list.getSelectionModel();
            selectionModel.setSelectionInterval(0, 0);
            if ((selectionModel.selectionMode != 99)
                    && selectionModel.isSelected(0))
                ((BaseField) list).appelPCode(33);
        }
    }
}
