/*
 * The operations a table column source offers on top of TableColumnListener: proxy values per row,
 * field creation and clone setup, editing rules, and access to its table model.
 */
package app.table.column;

import app.base.core.ui.TableColumnListener;
import app.runtime.core.ui.field.BaseField;
import app.table.cell.TableModel;

import fr.pcsoft.wdjava.core.WDObjet;

public interface TableColumnSource extends TableColumnListener
{
    void initColumnForClone( BaseField column );
    WDObjet getProxy( int _rowIndex );
    BaseField createChampForColumn();
    boolean isEditable();
    boolean isToggleValueOnClick();
    boolean editCell( int _index );
    TableModel getTable();
}
