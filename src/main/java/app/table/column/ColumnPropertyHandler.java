/*
 * Property access for one table column in one row. Background colour and height are handled here,
 * and every other property goes to ColumnPropertyBase. Background colours are kept per row in a
 * map stored under RowInfo.BACKGROUND_COLOR_KEY and keyed by column, so columns in the same row
 * keep separate colours. Height is measured from the row's on-screen view when the row is visible
 * and converted to the table's display unit.
 */
package app.table.column;

import android.view.View;
import android.widget.AbsListView;

import d.a.a.h.launcher.ScreenUtils;
import app.runtime.core.ui.color.ColorConverter;
import app.ui.util.PropertyUtils;
import app.runtime.core.ui.field.BaseField;
import app.runtime.core.ui.field.cell.ColumnPropertyBase;
import app.runtime.core.ui.field.list.RowInfo;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZR;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZRRenderer;

import java.util.HashMap;
import java.util.Map;

public class ColumnPropertyHandler extends ColumnPropertyBase
{
    public final AbstractTableColumn column;

    public ColumnPropertyHandler(AbstractTableColumn _column, WDAbstractZR _zone, BaseField _champ, int _rowIndex)
    {
        super(_zone,_champ,_rowIndex);
        column = _column;
    }

    @Override
    public void setProperty(EWDPropriete _propType, WDObjet _value)
    {
        if ( _propType == EWDPropriete.PROP_COULEURFOND)
        {
            // Sets bit 0x400 in the column's flags when a background colour is assigned.
            column.flags |= 0x400;
            RowInfo col = getInfo();
            int color = ColorConverter.fromExternal( _value.getInt() );

            // The map and the row's attributes map are both created lazily, on the first colour
            // set for any column of that row; after that, each column's entry is replaced in
            // place.
            Map<AbstractTableColumn, Integer> _cellBackground = (Map<AbstractTableColumn, Integer>)col.getAttribute(RowInfo.BACKGROUND_COLOR_KEY);
            if ( _cellBackground == null )
            {
                _cellBackground = new HashMap<>();
                if ( col.attributes == null )
                {
                    col.attributes = new HashMap<>();
                }
                col.attributes.put(RowInfo.BACKGROUND_COLOR_KEY,_cellBackground);
            }

            _cellBackground.put(column,color);
            // Refreshes the table contents so the new colour is drawn.
            column.table.updateContenu();
        }
        else super.setProperty(_propType, _value);
    }

    @Override
    public WDObjet getProperty(EWDPropriete _propType)
    {
        if ( _propType == EWDPropriete.PROP_COULEURFOND)
        {
            return new WDEntier4(getInfo().getColorFor(column));
        }
        else if ( _propType == EWDPropriete.PROP_HAUTEUR)
        {
            ScreenUtils.prepare();
            RowInfo info = getInfo();
            AbsListView listView = column.table.getListView();
            // The variable holds a child index first: the row's position less the first visible
            // position. For example, row 12 with row 10 at the top gives child 2. getChildAt
            // returns null for rows that are off screen.
            int height = rowIndex - listView.getFirstVisiblePosition();
            View child = listView.getChildAt(height);
            // Only a visible repetition view supplies a content view to measure against; in every
            // other case the row is measured with null.
            if ( child  instanceof WDAbstractZRRenderer.AbstractRepetitionView)
            {
                height = column.table.measureRowHeightForItem( info, ((WDAbstractZRRenderer.AbstractRepetitionView) child ).getVueContenu() );
            }
            else height = column.table.measureRowHeightForItem( info, null );

            // The measured pixel height is converted to the table's display unit before it is
            // returned.
            height = PropertyUtils.pixelsToUnit( height, 1, column.table.getDisplayUnit() );
            return new WDEntier4( height );
        }
        return super.getProperty(_propType);
    }


}
