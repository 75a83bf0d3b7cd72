package app.table.column;

import android.view.View;
import android.widget.AbsListView;

import d.a.a.h.launcher.ScreenUtils;
import app.runtime.core.ui.color.ColorConverter;
import app.ui.util.PropertyUtils;
import app.runtime.core.ui.field.TableColumn;
import app.runtime.core.ui.field.cell.ColumnPropertyBase;
import app.runtime.core.ui.field.list.TableColumnInfo;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZR;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZRRenderer;

import java.util.HashMap;
import java.util.Map;

public class ColumnPropertyHandler extends ColumnPropertyBase
{
    public final AbstractTableColumn table;

    public ColumnPropertyHandler(AbstractTableColumn _champ, WDAbstractZR _isMenuVisible, TableColumn _column, int _rowIndex)
    {
        super(_isMenuVisible,_column,_rowIndex);
        table = _champ;
    }

    @Override
    public void setProperty(EWDPropriete _propType, WDObjet _value)
    {
        if ( _propType == EWDPropriete.PROP_COULEURFOND)
        {
            table.flags |= 0x400;
            TableColumnInfo col = getInfo();
            AbstractTableColumn tableColumn = table;
            int color = ColorConverter.convert( _value.getInt() );

            Map<AbstractTableColumn, Integer> _cellBackground = (Map<AbstractTableColumn, Integer>)col.getAttribute(TableColumnInfo.BACKGROUND_COLOR_KEY);
            if ( _cellBackground == null )
            {
                _cellBackground = new HashMap<>();
                if ( col.attributes == null )
                {
                    col.attributes = new HashMap<>();
                }
                col.attributes.put(TableColumnInfo.BACKGROUND_COLOR_KEY,_cellBackground);
            }

            _cellBackground.put(tableColumn,color);
            table.table.updateContenu();
        }
        else super.setProperty(_propType, _value);
    }

    @Override
    public WDObjet getProperty(EWDPropriete _propType)
    {
        if ( _propType == EWDPropriete.PROP_COULEURFOND)
        {
            return new WDEntier4(getInfo().getColorFor(table));
        }
        else if ( _propType == EWDPropriete.PROP_HAUTEUR)
        {
            ScreenUtils.prepare();
            TableColumnInfo info = getInfo();
            AbsListView listView = table.table.getListView();
            int height = rowIndex - listView.getFirstVisiblePosition();
            View child = listView.getChildAt(height);
            if ( child  instanceof WDAbstractZRRenderer.AbstractRepetitionView)
            {
                height = table.table.measureRowHeightForItem( info, ((WDAbstractZRRenderer.AbstractRepetitionView) child ).getVueContenu() );
            }
            else height = table.table.measureRowHeightForItem( info, null );

            height = PropertyUtils.pixelsToUnit( height, 1, table.table.getDisplayUnit() );
            return new WDEntier4( height );
        }
        return super.getProperty(_propType);
    }


}
