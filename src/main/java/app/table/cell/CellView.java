/*
 * Draws one table cell as a text view bound by soft references to one or more columns. onDraw
 * first lets an optional renderer paint the background, choosing a highlighted state while the
 * header's column editor is editing this cell's column. It then draws the text and, when the table
 * shows sort indicators, the sort icon. getVisibleCell and getCurrentCell pick which registered
 * column applies, and setMultilineText sets the line count by splitting on the separator built in
 * the static block.
 */
package app.table.cell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import common.lang.text.builder.StringDecoder;

import lib.view.widget.edit.text.helper.TextHelper;

import app.drawing.AbstractRenderer;
import app.drawing.DrawableRenderer;
import app.drawing.Renderer;

import app.runtime.core.ui.util.ViewUtils;

import d.a.a.h.launcher.StringUtils;

import app.table.column.AbstractTableColumn;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

import java.lang.ref.SoftReference;
import java.util.LinkedList;

/**
 * Une cellule au sein du tableau.
 */
public final class CellView extends TextView
{
 public final WDTable table;
 /**
  * When null, onDraw skips the background renderer and the sort icon gets no offset.
  */
 public Renderer renderer = null;
 /** ne pas tracer les décorations si ce drapeau est positionné. */
 public boolean suppressDecor = false;
 /** Les références aux colonnes associées à la vue. */
 public LinkedList<SoftReference<AbstractTableColumn>> cellRefs= new LinkedList<SoftReference<AbstractTableColumn>>();
 
 public CellView(WDTable table, Context context,AbstractTableColumn cell)
 {
  super(context);
  this.table = table;
  cellRefs.add(new SoftReference<AbstractTableColumn>(cell));
  // The view starts with the column's enabled state and uses the table's four cell margins as
  // padding.
  ViewUtils.setEnabled(this, cell.isEnabled());
  setPadding(table.margeCelluleGauche, table.margeCelluleHaut, table.margeCelluleDroite,table.margeCelluleBas);
 }

 @Override
 public void onDraw(Canvas canvas)
 {
  if (renderer != null)
  {
   // State 1 marks the cell whose column the header's editor is currently showing; every other
   // cell uses state 0.
   if (!this.suppressDecor && renderer instanceof DrawableRenderer && ((DrawableRenderer)renderer).getDrawable() instanceof StateListDrawable)
   {
    StateListDrawable sld = (StateListDrawable) ((DrawableRenderer) renderer).getDrawable();
    // TODO encapsuler!!!
    CellEditor editor = this.table.vueEntete.columnEditor;
    if (editor != null && editor.isShown() && editor.currentItem == getVisibleCell())
     sld.selectDrawable(1);
    else	 
    	sld.selectDrawable(0);
   }
   ((AbstractRenderer) renderer).draw(canvas, this, null);
  }
  // Text is drawn after the renderer so it lies over the background, and before the sort icon so
  // the icon lies over the text.
  super.onDraw(canvas);

  // Afficher éventuellement l'indicateur de tri
  if ( ! this.suppressDecor && this.table.indicateurTriVisible )
  { AbstractTableColumn sortedCell = this.getVisibleCell();
   if (sortedCell != null && sortedCell.isSortable() && ( this.table.vueEntete.sortIndicator != null))
   { int iconShift  = this.renderer != null ?this.renderer.getIconOffset():0;
    int sortCriteria = WDTable.getSensTri( this.table, sortedCell);
    // Direction 1 maps to indicator state 2, any other non-zero direction to state 3, and 0 to
    // state 1; the icon is shifted by the renderer's icon offset.
    if ( sortCriteria != 0)
     this.table.vueEntete.sortIndicator.draw(canvas, (sortCriteria == 1? 2: 3), iconShift);
    else
     this.table.vueEntete.sortIndicator.draw(canvas, 1, iconShift);
   }
  }
 }

 /**
  * Return current visible cell.
  * 
  * @return The visible cell or null.
  * @see #cellRefs
  */
 public final AbstractTableColumn getVisibleCell()
 { AbstractTableColumn result = null;
  // With a single reference, the column is returned only if it is still referenced and visible;
  // with several, the loop keeps the last visible one, so later entries win.
  if ( this.cellRefs.size() ==1)
  { result= this.cellRefs.get(0).get();
   result = result != null && result.isVisible() ? result: null;
  } else
   for ( SoftReference<AbstractTableColumn> cr: this.cellRefs)
   {  
    AbstractTableColumn cell = cr.get();
    if ( cell.getColumnX()<=Integer.MAX_VALUE &&  cell.isVisible())
     result= cell;
   }
  return result;
 }

public final static String lineSeparator;
// Décodage de la chaîne de séparation
static
{ char[] chars = "".toCharArray();
 if ( chars.length == 1)
  chars[0] ^= 0x5d;
 // Each char is XORed with a key chosen by its index modulo 5, then StringDecoder finishes the
 // decoding.
 for ( int i = 0; i < chars.length; i++)
 { int key;
  switch ( i % 5)
  { case 0: key = 106; break;
   case 1: key = 87; break;
   case 2: key = 9; break;
   case 3: key = 117; break;
   default: key = 93;
  }
  chars[i] = (char) (chars[i] ^ key);
 }
 lineSeparator = StringDecoder.decode( chars);
}
public final void setMultilineText(final String text)
{ int maxLines=0;
 if ( ! StringUtils.isEmpty(text))
 { 
  // split treats lineSeparator as a regular expression and drops trailing empty pieces; for text
  // a, separator, b, separator, c the limit becomes 3 lines.
  String[] splittedText = text.split( lineSeparator);
  maxLines = splittedText.length;
 }
 // For empty text maxLines stays 0 and setMaxLines is skipped, so the previous line limit stays in
 // place.
 if ( maxLines >0)
  this.setMaxLines( maxLines);
 TextHelper.setText( this, text);
}
/**
 * Return current visible cell.
 * 
 * @return The visible cell or null.
 * @see #cellRefs
 */
public final AbstractTableColumn getCurrentCell()
{ 
 AbstractTableColumn result = null;
 // Works like getVisibleCell, except that when there are several columns a column also needs a
 // non-negative X position to be chosen.
 if ( this.cellRefs.size() ==1)
 { result= this.cellRefs.get(0).get();
  result = result != null && result.isVisible() ? result: null;
 } else
  for ( SoftReference<AbstractTableColumn> cr: this.cellRefs)
  {  
   AbstractTableColumn cell = cr.get();
   if ( cell.getColumnX()>=0 &&  cell.isVisible())
    result= cell;
  }
 return result;
}
}
