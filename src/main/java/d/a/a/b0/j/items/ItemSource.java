/*
 * Gives ItemSourceBase a name in this package and adds no members of its own.
 */
package d.a.a.b0.j.items;

import app.base.core.ui.table.ItemSourceBase;

public interface ItemSource extends ItemSourceBase
{
}
