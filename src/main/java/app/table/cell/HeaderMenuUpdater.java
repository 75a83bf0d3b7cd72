/*
 * Builds and runs the action taken when a table column header is tapped. It is queued as a
 * Runnable carrying the header view, the column, an anchor view and a position. First it asks the
 * column, through appelPCode(280), whether to go on. If so, it does one of three things: it
 * retargets an open column editor, it shows a shared popup menu whose items are hidden or shown to
 * suit the column, or it flips the column's sort order. The popup is built once on the header view
 * and reused for later columns, so every run resets its item visibility.
 */
package app.table.cell;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.permission.AppContext;
import app.core.resources.ResourceLoader;
import app.base.core.runtime.state.ZoneState;
import app.ui.popup.ActionPopup;
import app.ui.popup.PopupItem;
import app.ui.popup.PopupMenuStyle;
import app.table.column.AbstractTableColumn;

import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

public class HeaderMenuUpdater implements Runnable
{
    /**
     * Copies the string into a new array; for a one-character array it also XORs that character
     * with 38 before returning it.
     */
    public static char[] toCharArray(String s) {
        char[] chars = s.toCharArray();
        if(chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 38);
        }

        return chars;
    }

    /**
     * Eight strings decoded once when the class loads and then used as resource keys for the popup
     * labels; the order of indices in run() decides which label each item id gets.
     */
    public static final String[] _menuLabels = new String[]{decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray(""))};

    /**
     * XORs each character in place with a key picked by its index mod 5, in the order 97, 78, 122,
     * '4', '&', then passes the array to StringDecoder.decode. For example, index 7 uses key 122
     * because 7 % 5 is 2.
     */
    public static String decode(char[] chars) {
        int length = chars.length;

        for(int i = 0; length > i; ++i) {
            char current = chars[i];
            char key;
            switch(i % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 78;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = '4';
                    break;
                default:
                    key = '&';
            }

            chars[i] = (char)(current ^ key);
        }

        return StringDecoder.decode(chars);
    }

    public final TableHeaderView host ;
    public final AbstractTableColumn column;
    public final View anchor;
    /**
     * Only element 0 is read, as the second argument to showAnchored.
     */
    public final int[] position;

    public HeaderMenuUpdater(TableHeaderView _host, AbstractTableColumn _column, View _anchor, int[] _position)
    {
        host = _host;
        column = _column;
        anchor = _anchor;
        position = _position;
    }

    public void run()
    {
        ActionPopup popup;

        boolean asc;

        WDObjet result = column.appelPCode( 280 );
        // A null or void reply from the column's code call counts as permission, just like true;
        // only an explicit false stops the tap here.
        if (result == null || result.isVoid() || result.getBoolean()) {
            // While the column editor is on screen and this column supports search and filter, the
            // tap only moves the editor to this column and no menu is shown.
            if (host.columnEditor != null && host.columnEditor.isShown() && column.isWithSearchAndFilter()) {
                // Invalidates the header only when the editor moves to a different column, so that
                // the header is redrawn.
                if ( host.columnEditor.currentItem != column) {
                    host.invalidateHeader();
                }

                host.columnEditor.setItem(column);
            } else {
                // Read before the branch and used only in the else-if below; the menu branch asks
                // column.isSortable() again.
                boolean sortable = column.isSortable();
                if (column.isWithSearchAndFilter()) {
                    Context vContext = AppContext.instance.currentActivity;
                    // The popup is created only on the first tap and stored on the header view, so
                    // the tinting, items and listener below are set once and then shared by every
                    // column of that header.
                    if (host.headerMenu == null) {
                        host.headerMenu = new ActionPopup( vContext, PopupMenuStyle.DEFAULT_STYLE, false );

                        popup = host.headerMenu;

                        // An opaque dark grey multiplied into the item background and both arrow
                        // drawables so that the whole popup matches; any drawable that is null is
                        // skipped.
                        int tint = 0xFF282828;
                        Drawable drawable = popup.itemContainer.getBackground();
                        if (drawable != null) {
                            drawable.setColorFilter( tint, PorterDuff.Mode.MULTIPLY);
                        }

                        drawable = popup.topArrow.getDrawable();
                        if (drawable != null) {
                            drawable.setColorFilter( tint, PorterDuff.Mode.MULTIPLY);
                        }

                        drawable = popup.bottomArrow.getDrawable();
                        if (drawable != null) {
                            drawable.setColorFilter( tint, PorterDuff.Mode.MULTIPLY);
                        }

                        // Item ids run from 1 to 8, with 8 added before 7. The visibility code
                        // below looks items up by id, so these ids must stay in step with it and
                        // with whatever handles selections on the host.
                        host.headerMenu.addItem( vContext, new PopupItem( 1, ResourceLoader.getString(_menuLabels[0]), null) );
                        host.headerMenu.addItem( vContext, new PopupItem( 2, ResourceLoader.getString(_menuLabels[7]), null) );
                        host.headerMenu.addItem( vContext, new PopupItem( 3, ResourceLoader.getString(_menuLabels[6]), null) );
                        host.headerMenu.addItem( vContext, new PopupItem( 4, ResourceLoader.getString(_menuLabels[1]), null) );
                        host.headerMenu.addItem( vContext, new PopupItem( 5, ResourceLoader.getString(_menuLabels[4]), null) );
                        host.headerMenu.addItem( vContext, new PopupItem( 6, ResourceLoader.getString(_menuLabels[3]), null) );
                        host.headerMenu.addItem( vContext, new PopupItem( 8, ResourceLoader.getString(_menuLabels[2]), null) );
                        host.headerMenu.addItem( vContext, new PopupItem( 7, ResourceLoader.getString(_menuLabels[5]), null) );

                        // Selections in the popup go back to the header view, not to this
                        // runnable.
                        host.headerMenu.listener = host;
                    }

                    // When the table's host display mode is ACTIVE, items 4 through 8 are hidden
                    // whatever the column type. Items 1 and 2 then depend only on sorting, and
                    // item 3 stays as created.
                    if (WDTable.getHoteModeAffichage(host.table) != null && host.table.hoteModeAffichage.getDisplayMode() ==
                            ZoneState.ACTIVE) {
                        host.headerMenu.findItemView( 4).setVisibility( View.GONE);

                        host.headerMenu.findItemView( 5).setVisibility( View.GONE);

                        host.headerMenu.findItemView( 6).setVisibility( View.GONE);

                        host.headerMenu.findItemView( 8).setVisibility( View.GONE);

                        host.headerMenu.findItemView( 7).setVisibility( View.GONE);

                    } else if (column.isWithNumericValues()) {
                        host.headerMenu.findItemView( 4).setVisibility( View.GONE);

                        host.headerMenu.findItemView( 5).setVisibility( View.VISIBLE);

                        host.headerMenu.findItemView( 6).setVisibility( View.VISIBLE);

                        host.headerMenu.findItemView( 8).setVisibility( View.VISIBLE);

                        host.headerMenu.findItemView( 7).setVisibility( View.VISIBLE);

                    } else {
                        host.headerMenu.findItemView( 4).setVisibility( View.VISIBLE);

                        host.headerMenu.findItemView( 5).setVisibility( View.GONE);

                        host.headerMenu.findItemView( 6).setVisibility( View.GONE);

                        host.headerMenu.findItemView( 8).setVisibility( View.GONE);

                        host.headerMenu.findItemView( 7).setVisibility( View.GONE);

                    }

                    // Items 1 and 2 appear only for sortable columns. Item 3 is never hidden by
                    // this method.
                    if (column.isSortable()) {
                        host.headerMenu.findItemView( 1).setVisibility( View.VISIBLE);
                        host.headerMenu.findItemView( 2).setVisibility( View.VISIBLE);
                    } else {
                        host.headerMenu.findItemView( 1).setVisibility( View.GONE);
                        host.headerMenu.findItemView( 2).setVisibility( View.GONE);
                    }

                    // positionnement de la popup

                    host.draggedColumn = column;
                    host.headerMenu.showAnchored(anchor, position[ 0]);

                } else if (sortable) {
                    // A plain tap toggles the sort order. A current direction of 1 sorts
                    // descending, and any other value, including no sort yet, sorts ascending. For
                    // example, 1 gives trierColonne(column, false, false).
                    int sortState = WDTable.getSensTri(host.table, column);
                    asc = true;

                    if (sortState == 1) {
                        asc = false;
                    }

                    host.table.trierColonne(column, asc, false);
                    // Invalidates the header so the new sort direction is redrawn.
                    host.invalidateHeader();
                }
            }
        }
    }
}
