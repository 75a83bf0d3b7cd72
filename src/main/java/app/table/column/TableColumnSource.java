package app.table.column;

import app.base.core.ui.TableColumnListener;
import app.runtime.core.ui.field.TableColumn;
import app.table.cell.TableModel;

import fr.pcsoft.wdjava.core.WDObjet;

public interface TableColumnSource extends TableColumnListener
{
    void initColumnForClone( TableColumn column );
    WDObjet getProxy( int _rowIndex );
    TableColumn createChampForColumn();
    boolean isEditable();
    boolean isToggleValueOnClick();
    boolean editCell( int _index );
    TableModel getTable();
}
