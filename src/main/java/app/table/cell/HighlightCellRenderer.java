/*
 * Renders table rows by handing background, cell and foreground drawing to CanvasDrawer with one
 * shared FILL Paint, and in bindCell sets each visible text column's color from the row, the
 * column and the selection state. When the header's column editor is shown in mode 1 under
 * selection mode 99, a cell of the edited column whose text starts with the typed text gets that
 * prefix shown on a yellow background. recycle clears the paint and table references, after which
 * the renderer holds neither.
 */
package app.table.cell;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import d.a.a.h.launcher.StringUtils;
import app.runtime.core.ui.color.ColorValue;
import app.runtime.core.ui.field.SelectionModel;
import app.runtime.core.ui.field.list.RowRenderer;
import app.runtime.core.ui.field.list.RowInfo;
import app.table.column.AbstractTableColumn;
import app.table.column.TableColumnSource;
import app.runtime.core.ui.text.RichTextUtils;
import app.runtime.core.ui.util.ViewUtils;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZRRenderer;

import lib.graphics.table.draw.canvas.cells.CanvasDrawer;

import java.util.Iterator;

/*
 * Extension of the default RowRenderer, this class colors cell text based on the selection mode and highlights the text matched by the search assistant.
 */
public class HighlightCellRenderer extends RowRenderer {
	public Paint paint=null;
	public WDTable table=null;
	
	public HighlightCellRenderer(WDTable table, boolean drawBackground) {
		super(table, drawBackground);
		this.table=table;
		// One Paint is created here and reused by every drawBackground and drawCell call, so no
		// drawing call allocates one.
		paint=new Paint();
		paint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	public void drawBackground(Canvas canvas, int x, int y) {
		CanvasDrawer.drawBackground(canvas, table, x, y, paint);
	}

	@Override
	public void drawCell(Canvas canvas, int y, int dy, boolean inListOrTable, int width,int floatingColumnLeft) {
		// The base cell is drawn first, so whatever CanvasDrawer paints lands on top of it.
		super.drawCell(canvas, y, dy, inListOrTable, width,floatingColumnLeft);
		CanvasDrawer.drawCell(canvas, table, y, dy, inListOrTable, floatingColumnLeft, paint);
	}

	@Override
	public void bindCell(RowInfo row,int rowIndex,WDAbstractZRRenderer.AbstractRepetitionView view) {
		listBase.affecterAttributVersPropChamp(row, null);

		SelectionModel selectionModel = table.getSelectionModel();
		int selectMode = selectionModel.mode;
		boolean selected = false;
		// Modes 3 and 4 ask the selection model by row index; mode 99 takes the view's pressed
		// state, falling back to its selected state; any other mode leaves the row unselected.
		if (selectMode == 3 ||
			selectMode == 4) {
			selected=selectionModel.isSelected(rowIndex);
		}else if(selectMode == 99) {
			selected=view.isPressed();
			if(!selected)
				selected=view.isSelected();
		}
		TableHeaderView headerView = table.getTableView();
		final ColorValue currentRow = row.getRowTextColor();
		// Precedence is an explicit row color, then the odd color for odd indices, then the even
		// color; for example row 3 with no row color gets the odd color and row 4 the even one.
		int rowTextColor = listBase.getEvenCellTextColor(); // Default for row
		if (currentRow!=null) {
			rowTextColor = currentRow.value;
		}else 
			if(rowIndex%2!=0)
				rowTextColor=listBase.getOddCellTextColor();
		boolean isCurListOrTable = selectMode==99;
		AbstractTableColumn highlightedCol = null;
		String matchString = null;
		// Highlighting needs mode 99 and a shown editor in mode 1; the typed text is lowercased so
		// the match below ignores case.
		if (isCurListOrTable&&headerView.columnEditor!=null&&headerView.columnEditor.isShown()&&headerView.columnEditor.mode==1) {
			CellEditor editor = headerView.columnEditor;
			matchString = editor.getTypedText(true).toLowerCase();
			highlightedCol = editor.currentItem;
		}
		boolean currentlyEditingCell = table.isEditingCell(rowIndex);
		// While this row is being edited, only the edited column may take the selected text color.
		TableColumnSource curEditingCol = currentlyEditingCell?table.getEditor().cell.getTableColumn():null;
		Iterator<AbstractTableColumn> columns = table.getColumnsInDisplayOrderIterator();
		while(columns.hasNext()) {
			AbstractTableColumn col = columns.next();
			if(col.isVisible()) {
				View cellView = col.getView();
				if (cellView instanceof TextView) {
					final int rowColorOverride = col.getTextColor();
					// A column color of -9999 means the column sets no color, so the row color is
					// used.
					int textColor=rowColorOverride==-9999?rowTextColor:rowColorOverride;
					// The selected color also needs a selector and a column that does not opt out
					// of selector drawing.
					if((!currentlyEditingCell||col==curEditingCol)&&selected&&selector!=null&&!col.isSelectorNotDrawn()) {
						textColor=listBase.getSelectedCellTextColor();
					}
					final TextView tv = (TextView) cellView;
					ViewUtils.setTextColors(tv, textColor, textColor, textColor);
					if(highlightedCol==col&&!StringUtils.isEmpty(matchString)) {
						final String cellText = row.getAttribute(col.getAttributeForValue().getIndiceAttribut()).getString();
						CharSequence displayText = cellText;
						// Only a match at index 0 is highlighted: typed "ab" against "Abc" gives
						// index 0 and a span over 0..2, while "cab" gives 1 and the text is left
						// as bound.
						int matchIdx = cellText.toLowerCase().indexOf(matchString);
						if (matchIdx==0) {
							// Rich text is converted through CanvasDrawer.toRichText before the
							// span is laid over it.
							final Spannable spannableText = new SpannableString(RichTextUtils.isRichText(cellText)?CanvasDrawer.toRichText(cellText):displayText);
							spannableText.setSpan(new BackgroundColorSpan(Color.YELLOW), matchIdx, matchString.length()+matchIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							tv.setText(spannableText);
						}
					}
				}
			}
		}
		
	}
	
	@Override
	public void drawForeground(Canvas canvas, int y, int dy) {
		CanvasDrawer.drawForeground(canvas, table, y, dy);
	}

	@Override
	public void recycle() {
		super.recycle();
		paint=null;
		table=null;
	}
}
