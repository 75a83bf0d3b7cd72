/*
 * Hosts an editing bar for one table column: a mode button, a copy of the column's input field and
 * a validate button, and turns what the user types into either a row search or a table filter.
 * setItem swaps in a cloned field for a column and registers this row as its listener, so each
 * edit reaches onModification, which passes the text to filter. In mode 1, filter finds the first
 * matching row, selects it and completes the typed text with that row's value; in every other mode
 * it hands the column, mode and text to the table's filter. Back, the validate button and loss of
 * focus all end in hide, which resets the text, releases the field and repaints the column's
 * header cell.
 */
package app.table.cell;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import common.lang.text.builder.StringDecoder;
import lib.view.widget.edit.text.helper.TextHelper;

import app.table.column.AbstractTableColumn;
import app.ui.popup.ActionPopup;
import app.ui.popup.ItemListener;
import app.ui.popup.PopupItem;

import app.runtime.core.ui.field.FieldListener;
import app.runtime.core.ui.field.BaseField;
import app.runtime.core.ui.field.input.TextInputField;
import app.runtime.core.ui.field.input.TypedInputField;
import app.runtime.core.ui.field.list.RowInfo;
import app.runtime.core.ui.util.ViewUtils;
import app.core.resources.ResourceLoader;
import app.core.runtime.util.text.message.MessageFormat;
import d.a.a.h.launcher.StringUtils;
import threading.UiHandler;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;

public final class CellEditor extends TableRow implements View.OnClickListener, View.OnFocusChangeListener, ItemListener, FieldListener
{
    /**
     * Resource names and message patterns looked up by index: index 0 is the validate button
     * image, 16 to 21 the mode button images, 5 the outer pattern that wraps a per-mode message,
     * and the rest the messages for each mode.
     */
    public static final String[] LABELS = new String[]
    {
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars("")),
        xorChars(toMaskedChars(""))
    };
    /**
     * Field cloned from the current column; this row owns it and frees it in releaseEditor.
     */
    public BaseField               editedField = null;
    public ImageButton clearButton = null;
    public ImageButton validateButton = null;
    /**
     * Mode 1 is search-as-you-type; the other values are passed unchanged to the table's filter
     * and also pick the button image and the hint text.
     */
    public int               mode        = 0;
    public ActionPopup       filterSource = null;
    /**
     * Length of the text at the previous search-mode call; filter searches only when the new text
     * is at least this long, and getTypedText(true) cuts the text back to it.
     */
    public int               lastLength   = 0;
    /**
     * Last text passed through filter, in search mode only when a search actually ran.
     */
    public String text = "";
    public AbstractTableColumn currentItem;
    
    // XORs each character with a five-step key.
    public static String xorChars(final char[] _chars)
    {
        // The array is changed in place, so the caller's array also holds the XORed characters
        // before StringDecoder turns them into a String.
        final int count = _chars.length;
        char c;
        for (int i = 0; count > i; ++i)
        {
            c = _chars[i];
            switch (i % 5)
            {
                case 0:
                    c ^= 104;
                    break;
                
                case 1:
                    c ^= 21;
                    break;
                
                case 2:
                    c ^= 22;
                    break;
                
                case 3:
                    c ^= 20;
                    break;
                
                default:
                    c ^= 32;
                    break;
            }
            _chars[i] = c;
        }
        return StringDecoder.decode(_chars);
    }
    
    /**
     * A one-character string gets an extra XOR with 0x20 on its character before xorChars runs; a
     * longer string is returned as its plain characters.
     */
    public static char[] toMaskedChars(final String _string)
    {
        final char[] chars = _string.toCharArray();
        if (chars.length < 2)
            chars[0] ^= 0x20;
        return chars;
    }
    
    /**
     * With _clean set, keeps only the first lastLength characters of text, e.g. text "Paris" with
     * lastLength 2 gives "Pa"; a lastLength of 0 gives an empty result.
     */
    public final String getTypedText(final boolean _clean)
    {
        String result = text;
        if (_clean)
        {
            if (lastLength > 0)
                result = result.substring(0, lastLength);
            else
                result = "";
        }
        return result;
    }
    
    /**
     * Builds both buttons without a background, with this row as their click listener; the mode
     * button gets its image later from setMode, and setItem later inserts the field between the
     * two buttons.
     */
    public CellEditor(final WDTable _table, final Context _context)
    {
        super(_table, _context);
        clearButton = new ImageButton(_context);
        clearButton.setBackgroundDrawable(null);
        clearButton.setOnClickListener(this);
        validateButton = new ImageButton(_context);
        validateButton.setImageDrawable(ResourceLoader.getDrawable(LABELS[0]));
        validateButton.setBackgroundDrawable(null);
        validateButton.setOnClickListener(this);
        // Buttons take their natural width and the full row height.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(clearButton, params);
        addView(validateButton, params);
    }
    
    /**
     * Consumes the back key by closing the editor.
     */
    @Override
    public boolean onBack()
    {
        this.hide();
        return true;
    }
    
    /**
     * Clicks on the mode button also arrive here but change nothing.
     */
    @Override
    public void onClick(final View _view)
    {
        if (_view == validateButton)
            this.hide();
    }

    /**
     * Does nothing if the mode is unchanged. Every branch sets the mode button's image, e.g. 31986
     * uses LABELS[21], and any mode without its own case, such as 31980, uses LABELS[17].
     * updateIndication then rebuilds the hint and clears the typed text.
     */
    public final void setMode(final int _mode)
    {
        if (mode != _mode)
        {
            mode = _mode;
            ImageButton button;
            String res;
            switch (_mode)
            {
                case 31978:
                    button = clearButton;
                    res = LABELS[20];
                    break;
                
                case 31986:
                    button = clearButton;
                    res = LABELS[21];
                    break;
                
                case 31988:
                    button = clearButton;
                    res = LABELS[18];
                    break;
                
                case 31982:
                    button = clearButton;
                    res = LABELS[19];
                    break;
                
                case 1:
                    button = clearButton;
                    res = LABELS[16];
                    break;
                
                default:
                    button = clearButton;
                    res = LABELS[17];
                    break;
            }
            button.setImageDrawable(ResourceLoader.getDrawable(res));
            updateIndication();
        }
    }
    
    /**
     * Finds the field view by id 1, the id setItem gives it, and removes it from the row before
     * the field itself is released.
     */
    public final void releaseEditor()
    {
        final View oldComp = findViewById(1);
        if (oldComp != null)
            removeView(oldComp);
        if (editedField != null)
        {
            editedField.release();
            editedField = null;
        }
    }
    
    /**
     * The popup item's id is used directly as the new mode, so popup items must carry mode values
     * as their ids.
     */
    @Override
    public void onItemSelected(final PopupItem _item)
    {
        this.setMode(_item.itemId);
    }
    
    /**
     * Losing focus closes the editor, just as back or validate does.
     */
    @Override
    public void onFocusChange(final View _view, final boolean _hasFocus)
    {
        if (!_hasFocus)
            this.hide();
    }
    
    /**
     * Does nothing for the column already shown; otherwise the old field is freed before the new
     * column's field is cloned.
     */
    public final void setItem(final AbstractTableColumn _item)
    {
        if (_item != currentItem)
        {
            this.releaseEditor();
            // The clone may be null; then no field view is added, but the mode, the hint and
            // currentItem are still updated.
            editedField = _item.getChamp().cloneChampForZR(true, false);
            if (editedField != null)
            {
                final View comp = editedField.getCompPrincipal();
                final TextInputField valueField = editedField.checkType(TextInputField.class);
                if (valueField != null)
                {
                    // A text input is restyled for the bar: the row's text colour, no background,
                    // one line, a Done action and no full-screen extract view.
                    final EditText champsTexte = (EditText)comp;
                    champsTexte.setTextColor(getTextColor());
                    champsTexte.setBackgroundDrawable(null);
                    ViewUtils.setEditOption(champsTexte, 1);
                    ViewUtils.setEditMode(champsTexte, 0);
                    champsTexte.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    champsTexte.setImeOptions(champsTexte.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    champsTexte.setSingleLine();
                    // Numeric columns get the number keyboard unless the field uses an input mask.
                    if (_item.isWithNumericValues())
                        if (!valueField.isAvecMasqueDeSaisie())
                            champsTexte.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // Registers this row so edits arrive in onModification, and routes the view's key
                // events to it.
                editedField.addChampListener(this);
                comp.setOnKeyListener(this);
                // An EditText fills the row height, while other views use the table's cell height;
                // weight 1 makes the field take the width left between the buttons.
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, comp instanceof EditText ? LayoutParams.MATCH_PARENT : table.getCellHeight());
                params.weight = 1.0f;
                // Id 1 lets releaseEditor find the view, and index 1 places it after the mode
                // button.
                comp.setId(1);
                addView(comp, 1, params);
            }
            // The default mode is chosen only for the first column or when numeric-ness changes,
            // and search mode 1 is kept. For example, moving from a text column in mode 31980 to a
            // numeric column switches to 31978.
            if (currentItem == null || _item.isWithNumericValues() != currentItem.isWithNumericValues())
            {
                if (_item.isWithNumericValues())
                {
                    if (mode != 1)
                        this.setMode(31978);
                }
                else if (mode != 1)
                    this.setMode(31980);
            }
            // Set before updateIndication so the hint uses the new column's title.
            currentItem = _item;
            this.updateIndication();
            if (editedField != null)
                ViewUtils.focusView(editedField.getCompPrincipal());
        }
    }
    
    @Override
    public void onModification(final BaseField _source)
    {
        // Ignores fields other than the one being edited.
        if (_source == editedField)
        {
            String text = null;
            // Outside search mode, a valid date (input type 2) or time (type 3) is passed on as
            // its integer form, and an invalid one as its displayed string. Search mode always
            // passes the displayed string, because filter compares it with row text.
            if (editedField instanceof TypedInputField && mode != 1)
                switch (((TypedInputField)editedField).getTypeSaisie().getInt())
                {
                    case 2:
                    {
                        final WDDate date = new WDDate(editedField.getValeur());
                        text = date.isDateValide() ? String.valueOf(date.getInt()) : editedField.getString();
                        break;
                    }
                    case 3:
                    {
                        final WDHeure time = new WDHeure(editedField.getValeur());
                        text = time.isHeureValide() ? String.valueOf(time.getInt()) : editedField.getString();
                        break;
                    }
                    default:
                        text = editedField.getString();
                        break;
                }
            else
                text = editedField.getString();
            this.filter(text);
        }
    }
    
    @Override
    public void onPositionChanged(final BaseField _field, final int _left, final int _top, final int _flags)
    {
    }
    
    @Override
    public boolean onPreferredSizeChanged(final BaseField _field, final int _preferredWidth, final int _preferredHeight)
    {
        return false;
    }
    
    @Override
    public void onSizeChanged(final BaseField _field, final int _oldWidth, final int _oldHeight, final int _flags)
    {
    }
    
    @Override
    public void onVisibilityChanged(final BaseField _field, final boolean _visible)
    {
    }
    
    /**
     * Mode 1 formats LABELS[8] with the column title; the filter modes put their own message into
     * LABELS[5] together with the title. A mode with no case leaves the hint empty.
     */
    public final void updateIndication()
    {
        if (currentItem != null)
        {
            String indication = "";
            final String name = currentItem.getTitle();
            switch (mode)
            {
                case 1:
                    indication = MessageFormat.format(LABELS[8], name);
                    break;
                
                case 31978:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[2]), name
                    );
                    break;
                
                case 31979:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[15]), name
                    );
                    break;
                
                case 31980:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[13]), name);
                    break;
                
                case 31981:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[14]), name);
                    break;
                
                case 31982:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[6]), name);
                    break;
                
                case 31983:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[3]), name);
                    break;
                
                case 31984:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[7]), name);
                    break;
                
                case 31985:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[1]), name);
                    break;
                
                case 31986:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[12]), name);
                    break;
                
                case 31987:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[11]), name);
                    break;
                
                case 31988:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[4]), name);
                    break;
                
                case 31989:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[10]), name);
                    break;
                
                case 31000:
                    indication = MessageFormat.format(
                            LABELS[5], MessageFormat.format(LABELS[9]), name);
                    break;
            }
            final WDObjet field = editedField;
            // Only text input fields receive the hint.
            if (field != null && field instanceof TextInputField)
                field.setProp(EWDPropriete.PROP_INDICATION, indication);
        }
        // Runs even when no column is set, so every mode change also clears the typed text.
        this.reset();
    }
    
    public void filter(final String _filter)
    {
        // Nothing happens while the bar is hidden or has no column.
        if (this.getVisibility() == View.VISIBLE && currentItem != null)
            if (mode == 1)
            {
                final int newLength = _filter.length();
                // Searches only for non-empty, changed text that is no shorter than last time, so
                // deleting characters does not complete again. For example, going from "Par"
                // (lastLength 3) to "Pa" skips the search and sets lastLength to 2.
                if (!StringUtils.isEmpty(_filter) && !text.equals(_filter) && lastLength <= newLength)
                {
                    text = _filter;
                    final WDAttributZR attr = currentItem.getAttributeForValue();
                    final int id = table.chercherElementSurAttribut(attr, _filter, 0, 1);
                    // A found row has an id above zero and becomes the table's current row.
                    if (id > 0)
                    {
                        table.setValeur(id);
                        final TextInputField field = editedField.checkType(TextInputField.class);
                        if (field != null)
                            if (!field.isAvecMasqueDeSaisie())
                            {
                                final EditText input = (EditText)editedField.getCompPrincipal();
                                final RowInfo row = table.getItemCourant();
                                if (row != null)
                                {
                                    final String databaseText = row.getAttribute(attr.getIndiceAttribut()).getString();
                                    // If the row's value starts with the typed text, its remainder
                                    // is appended, e.g. typed "Pa" and row "Paris" gives "Pa" +
                                    // "ris". Otherwise the row's value replaces the input.
                                    TextHelper.setText(input, databaseText.startsWith(_filter) ? (input.getText() + databaseText.substring(newLength)) : databaseText);
                                    final int start = input.getText().length();
                                    // Selects the completed tail, characters 2 to 5 in the
                                    // example, so the next keystroke overwrites it.
                                    if (start >= newLength && newLength >= 0)
                                        input.setSelection(newLength, start);
                                }
                            }
                    }
                }
                // When the table's selection model reports mode 99, a RedrawTask for this row is
                // posted to the UI handler.
                if (WDTable.getModeleSelection(table).mode == 99)
                    UiHandler.getHandler().post(new RedrawTask(this));
                // Updated even when no search ran, so a shorter text lowers the bound for the next
                // call.
                lastLength = newLength;
            }
            else
            {
                // Every other mode forwards the text to the table without checks, including an
                // empty text that clears the filter.
                text = _filter;
                this.table.filter(currentItem, mode, text, false);
            }
    }
    
    public void reset()
    {
        // Only a non-empty text needs undoing: the field is emptied and filter("") runs, which
        // clears the table filter outside search mode.
        if (!text.equals(""))
        {
            final WDObjet field = editedField;
            if (field != null)
                field.setValeur("");
            this.filter("");
        }
        lastLength = 0;
        text = "";
    }
    
    /**
     * Cleanup runs only while the bar is shown, but currentItem is always cleared, so the next
     * setItem rebuilds the field even for the same column.
     */
    @Override
    public final void hide()
    {
        if (this.isShown())
        {
            this.reset();
            final View comp = (editedField != null ? editedField.getCompPrincipal() : null);
            // Hides the keyboard only when the text field holds focus.
            if (comp != null && comp.hasFocus() && (comp instanceof EditText))
                ViewUtils.hideKeyboard();
            super.hide();
            this.releaseEditor();
            if (currentItem != null)
            {
                // The column's header cell is invalidated so it is redrawn after the editor
                // closes.
                final View header = TableHeaderView.findHeaderCellStatic(table.vueEntete, currentItem);
                if (header != null)
                    header.invalidate();
            }
        }
        currentItem = null;
    }
}
