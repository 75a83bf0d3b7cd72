/*
 * Turns a table row into an inline editor: a leading icon, then close and edit buttons, with the
 * column's edit clone inserted between the icon and the buttons by showEditor. Confirming from the
 * keyboard or tapping the edit button posts a CellRefreshTask. The back key or the close button
 * posts a ReloadTask, both through UiHandler. hide removes the inserted editor and resets
 * editingIndex, which showEditor relies on so that it replaces an editor rather than stacking a
 * second one.
 */
package app.table.cell;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import common.lang.text.builder.StringDecoder;

import app.runtime.core.ui.field.BaseField;
import app.runtime.core.ui.field.input.TextInputField;

import app.runtime.core.ui.util.Metrics;
import app.runtime.core.ui.util.ViewUtils;

import app.core.resources.ResourceLoader;

import threading.UiHandler;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

/**
 * Une ligne comprenant une case ouverte en saisie.
 */
public final class EditableRow extends TableRow implements View.OnClickListener
{

 public EditableRow(WDTable table, Context context)
 {
  super(table,context);

  ImageView icon = new ImageView(context);
  icon.setImageDrawable(ResourceLoader.getDrawable(iconNames[1]));
  icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
  // The icon is child 0; showEditor later inserts the editor at index 1, pushing the close and
  // edit buttons to the right.
  addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
  int margin= Metrics.margin;

  // Bouton de fermeture
  this.closeButton = new ImageView(context);
  this.closeButton.setImageDrawable(ResourceLoader.getDrawable(iconNames[2]));
  this.closeButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
  this.closeButton.setOnClickListener(this);
  // Bouton d'édition
  this.editButton = new ImageView(context);
  this.editButton.setImageDrawable(ResourceLoader.getDrawable(iconNames[0]));
  this.editButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
  this.editButton.setOnClickListener(this);
  LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
  // The close button gets margins on both sides; the edit button gets a fresh params object with
  // only a right margin, so the two don't share margins.
  params.leftMargin=params.rightMargin= margin;
  this.addView(this.closeButton, params);
  params= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
  params.rightMargin= margin;
  this.addView(this.editButton, params);

 }
 /** Index du composant d'édition. */
 public int editingIndex = -1;
 /** Pour déclencher le rafraichissement de la cellule associée à l'éditeur. */
 public ImageView editButton = null;
 /** Pour quitter sans propager la valeur saisie. */
 public ImageView closeButton = null;
 @Override
 public boolean onBack()
 {
  // Returning true consumes the back key; the reload runs later on the UI handler rather than
  // inside the key callback.
  UiHandler.execute(new ReloadTask(this));
  return true;
 }
 /**
  * Affiche l'éditeur de champ.
  */
 public void showEditor()
 {
  // Nothing happens unless the table has an edit request and its cell editor's current column
  // yields an edit clone.
  if (!WDTable.isEditionDemandee(this.table))
   return;
  BaseField editClone = this.table.editeurCellule.currentColumn !=null? this.table.editeurCellule.currentColumn.getCloneForEdition():null;
  if (editClone == null)
   return;
  // A previous editor is removed first, so only one editor view sits in the row.
  if ( this.editingIndex>=0)
   this.removeViewAt( this.editingIndex);
  View compPrincipal = editClone.getCompPrincipal();
  if (compPrincipal instanceof EditText)
  { int textColor = this.getTextColor();
  EditText textZone = (EditText) compPrincipal;
  textZone.setTextColor(textColor);
  ViewUtils.setBackgroundMode(textZone, 0);
  if (editClone instanceof TextInputField)
   ViewUtils.setInputMode(textZone, 1);
  textZone.setImeOptions(EditorInfo.IME_ACTION_DONE);
  textZone.setOnEditorActionListener( new EditorActionHandler( this));
  // This second call ORs the no-extract flag onto the DONE action set above, so the action stays
  // DONE while the IME edits inline rather than in a full-screen extract view.
  textZone.setImeOptions(textZone.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
  }
  // The row itself is the key listener, so the back key pressed in the editor reaches onBack.
  compPrincipal.setOnKeyListener(this);
  LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, 
   	compPrincipal instanceof EditText ? LayoutParams.MATCH_PARENT :this.table.getCellHeight());
  params.weight =1;
  compPrincipal.setLayoutParams(params);
  this.editingIndex= 1;
  this.addView(compPrincipal, this.editingIndex);
  // Inserts the row just before the header view's last child, or keeps the row where it is if it
  // is already attached.
  this.addToTable(this.table.vueEntete.getChildCount() - 1);
  ViewUtils.showKeyboard(compPrincipal);
 }
 /**
  * Index 0 is the edit button's icon, 1 the row icon and 2 the close button's icon.
  */
 public static final String[] iconNames = { decode(toChars("")),
  decode(toChars("")), decode(toChars(""))
 };
 /**
  * Décode un nom d'icône.
  */
 public static String decode(char[] chars)
 {
  // Works in place on the given array: each char is XORed with a key chosen by its index modulo 5
  // before StringDecoder runs.
  for ( int i = 0; i < chars.length; i++)
  { int key;
   switch ( i % 5)
   { case 0: key = 73; break;
    case 1: key = 74; break;
    case 2: key = 45; break;
    case 3: key = 75; break;
    default: key = 126;
   }
   chars[i] = (char) (chars[i] ^ key);
  }
  return StringDecoder.decode( chars);
 }
 public static char[] toChars(String text)
 {
  char[] chars = text.toCharArray();
  // A one-char input has that char XORed with 0x7e before the keyed pass in decode.
  if ( chars.length < 2)
   chars[0] ^= 0x7e;
  return chars;
 }
 public final void submitEdit()
 {
  UiHandler.execute(new CellRefreshTask(this)); 
 }
 /**
  * Cache l'éditeur et recale son état.
  */
 @Override
 public void hide()
 {
  // The keyboard is hidden only when this row holds focus.
  if (this.hasFocus())
   ViewUtils.hideKeyboard();
  super.hide();
  // Clearing editingIndex here keeps the next showEditor from removing the close button, which is
  // back at index 1.
  if ( this.editingIndex >=0)
  { this.removeViewAt( this.editingIndex);
   this.editingIndex=-1;
  }
 }
 public void reset()
 {
 }
 @Override
 public void onClick(View v)
 {
  if (v == this.editButton)
  { UiHandler.execute(new CellRefreshTask( this)); 
  }
  else  if (v == this.closeButton)
  {
   UiHandler.execute(new ReloadTask(this));
  }
 }

}
