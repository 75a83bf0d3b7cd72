package app.table.cell;

import app.table.RenderingMode;
import app.table.TableSource;

import fr.pcsoft.wdjava.core.WDObjet;

public interface TableModel extends TableSource
{
 public WDObjet getCellAt(int numLigne, int numColonne);
/**
 * 
 * @return Retourne le mode de rendu.
 */
public RenderingMode getRenderingMode();
}
