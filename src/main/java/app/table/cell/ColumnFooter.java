package app.table.cell;

import android.content.Context;
import android.view.View;

/** The band under the header while a column is resized; as wide as the table. */
public class ColumnFooter extends View
{
	public ColumnFooter(Context c)
	{
		// No drawing of its own: the View default paints only its background.
		super(c);
	}
}
