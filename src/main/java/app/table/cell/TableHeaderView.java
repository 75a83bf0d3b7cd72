/*
 * Hosts a table's list view beneath a header row that it builds, lays out, scrolls horizontally
 * and uses for column resizing and header menus. rebuildHeader creates a CellView per header cell
 * inside a HeaderLayout and chains each cell to its left neighbour through its tag;
 * updateColumnWidths later walks that chain to recompute widths and x positions. Touches go
 * through dispatchTouchEvent, which hands horizontal drags to a GestureDetector when the columns
 * are wider than the view, and then onTouchEvent, which starts a resize near a cell's right edge
 * or records a pressed cell for the header menu. The column being resized lives in
 * table.colonneRedimensionnee, which dispatchDraw reads to overlay the resize band and onScroll
 * reads to block scrolling.
 */
package app.table.cell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import app.permission.AppContext;
import d.a.a.h.launcher.StringUtils;
import threading.UiHandler;
import app.runtime.core.ui.color.ColorValue;
import app.drawing.AbstractRenderer;
import app.drawing.Renderer;
import app.runtime.core.ui.field.CellLayoutParams;
import app.runtime.core.ui.field.HeaderLayout;
import app.table.column.AbstractTableColumn;
import d.a.a.b0.s.Font;
import app.ui.popup.ActionPopup;
import app.ui.popup.ItemListener;
import app.ui.popup.PopupItem;
import app.runtime.core.ui.util.Metrics;
import app.runtime.core.ui.util.ViewUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

import common.lang.text.builder.StringDecoder;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class TableHeaderView extends LinearLayout implements GestureDetector.OnGestureListener, ItemListener {
	public final WDTable table;
	/**
	 * touchX follows the finger during a resize; scrollOffset is the header's horizontal scroll in
	 * pixels, added to touch x to get content coordinates.
	 */
	public int touchX = 0,scrollOffset=0;
	/**
	 * Held weakly so the overlay Paint can be collected and is rebuilt on the next draw that needs
	 * it.
	 */
	public WeakReference<Paint> paintCache = null;
	public HeaderLayout headerLayout = null;
	public GestureDetector gestureDetector;
	/**
	 * Cell under the last ACTION_DOWN; cleared on every up or cancel.
	 */
	public CellView pressedCell = null;
	static {
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
		decodeChars(stringToChars(""));
	}
	public CellIcon sortIndicator = null;
	public CellEditor columnEditor=null;
	public ColumnFooter resizeFooter = null;
	public ActionPopup headerMenu = null;

	public TableHeaderView(final WDTable table, final Context ctx,	final AbsListView listView, TableRenderHost renderHost) {
		super(ctx);
		this.table = table;
		setOrientation(VERTICAL);
		// The list view is the only child at first; rebuildHeader later inserts the header at
		// index 0 so it sits above the list.
		addView(listView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * Column the header menu acts on; onItemSelected uses it only if it is set and visible, then
	 * clears it.
	 */
	public AbstractTableColumn draggedColumn = null;
	
	public final CellView findHeaderCell(final AbstractTableColumn column) {
		int childCount = headerLayout != null ? headerLayout.getChildCount() : 0;
		// Cells with suppressDecor are skipped, so only cells reaching the last header row can
		// match; the first column reference decides, and a cleared reference or no header gives
		// null.
		for(int i=0;i<childCount;i++) {
			final CellView c=(CellView)headerLayout.getChildAt(i);
			if (!c.suppressDecor) {
				AbstractTableColumn ic = c.cellRefs.isEmpty() ? null:c.cellRefs.get(0).get();
				if (ic==column) {
					return c;
				}
			}
		}
		return null;
	}

	/**
	 * Quand la largeur d'une colonne est modifiée
	 */
	public final void updateColumnWidths() {
		if(headerLayout==null) return;
		int totalTableWidth = 0,columnWidth=0,childRight=0;
		int childCount=headerLayout.getChildCount();
		boolean needsInvalidation=false;
		// Each cell's width is the sum of its visible columns; the resizing column counts with the
		// live resize width, and during a resize the last visible column uses
		// getLargeurDerniereColonne when compareColumnDisplayOrder returns 1.
		for(int j=0;j<childCount;j++) {
			final CellView c = (CellView)headerLayout.getChildAt(j);
			int currentViewWidth=c.getWidth();
			columnWidth=0;
			needsInvalidation=false;
			for(SoftReference<AbstractTableColumn> colScr : c.cellRefs) {
				AbstractTableColumn ic = colScr.get();
				if(ic!=null && ic.isVisible()) {
					if(ic.isResizing()) {
						columnWidth+= c.table.getLargeurRedimensionnee();
					} else {
						if(c.table.colonneRedimensionnee!=null && ic==WDTable.getDerniereColonneVisible(c.table)) {
							if(c.table.compareColumnDisplayOrder(WDTable.getDerniereColonneVisible(c.table),c.table.colonneRedimensionnee)==1)
								columnWidth+= c.table.getLargeurDerniereColonne(c.table.getResizingColumn().getWidth(),c.table.getLargeurRedimensionnee());
							else {
								columnWidth+=ic.getWidth();
							}
						}else {
							columnWidth+=ic.getWidth();
						}
					}
				}
			}
			// A changed width, or a visibility that disagrees with the width, resizes the cell and
			// sets it GONE at width 0 or VISIBLE otherwise.
			if(columnWidth!=currentViewWidth||(currentViewWidth!=0&&c.getVisibility()==View.GONE)||(currentViewWidth==0&&c.getVisibility()==View.VISIBLE)
					) {
				needsInvalidation=true;
				c.getLayoutParams().width=columnWidth;
				if (columnWidth!=0&&c.getVisibility()==View.GONE)
					c.setVisibility(View.VISIBLE);
				else if (columnWidth==0&&c.getVisibility()==View.VISIBLE)
					c.setVisibility(View.GONE);
			}

			CellLayoutParams headerParms=(CellLayoutParams)c.getLayoutParams();
			// The tag holds the left neighbour, so x is that neighbour's x plus width: widths 100
			// and 80 give x 0 and 100 and a total of 180.
			CellView cv=(CellView)c.getTag();
			childRight=0;
			if(cv!=null) {
				CellLayoutParams hlp=(CellLayoutParams)cv.getLayoutParams();
				childRight=hlp.x+hlp.width;
			} else {
				// first cell of a header row: the total restarts
				totalTableWidth=0;
			}
			totalTableWidth+=headerParms.width;
			if(needsInvalidation||
					headerParms.x != childRight) {
				headerParms.x=childRight;
				c.requestLayout();
			}
		}
		if(columnEditor!=null) {
			ViewGroup.LayoutParams lp = columnEditor.getLayoutParams();
			// The editor and footer stretch to the header total but never past this view's own
			// layout width.
			lp.width=Math.min(totalTableWidth, this.getLayoutParams().width);
			columnEditor.requestLayout();
		}
		if(resizeFooter!=null) {
			ViewGroup.LayoutParams lp = resizeFooter.getLayoutParams();
			lp.width=Math.min(totalTableWidth, this.getLayoutParams().width);
			resizeFooter.requestLayout();
		}
	}

	public final void invalidateHeader() {
		if(headerLayout == null) return;
		// With hardware acceleration each header cell is invalidated on its own; otherwise one
		// invalidate of the header layout is used.
		final boolean hardwareAcc=WDTable.getFenetreTable(table)!=null&&((WDFenetre)table.fenetreTable).isHardwareAccelerated();
		if (hardwareAcc) {
			int childCount=headerLayout.getChildCount();
			for(int i=0;i<childCount;i++) {
				View h=headerLayout.getChildAt(i);
				h.invalidate();
			}
		}else
			headerLayout.invalidate();
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		final Renderer effect = table.effetEntete;
		// The header effect is drawn before the children so the cells paint over it.
		if (effect != null)
			((AbstractRenderer) effect).draw(canvas, this, null);
		super.dispatchDraw(canvas);
		// During a resize a translucent band (alpha 100) from the column's on-screen x to x plus
		// the resize width is drawn over the list's height, followed by opaque lines at both
		// edges.
		if(table.colonneRedimensionnee!=null) {
			Paint p1 = paintCache!=null ? paintCache.get() : null;
			if(p1==null) {
				p1=new Paint();
				p1.setColor(0x3399FF);
				p1.setStrokeWidth(Metrics.lineWidth);
				paintCache = new WeakReference<Paint>(p1);
			}
			View v=table.vueListe;
			// When the list view is wrapped in another view, the top of that wrapper is used.
			if (v.getParent() != this) {
				v = (View) v.getParent();
			}
			int cellTop=v.getTop();
			int cellX = table.colonneRedimensionnee.getColumnX()-scrollOffset;
			int cellRight = cellX+table.getLargeurRedimensionnee();
			int cellBottom = cellTop+ table.vueListe.getHeight();
			p1.setStyle(Paint.Style.FILL);
			p1.setAlpha(100);
			canvas.drawRect(cellX,cellTop,cellRight,cellBottom, p1);
			p1.setAlpha(255);
			canvas.drawLine(cellRight, cellTop,cellRight, cellBottom, p1);
			canvas.drawLine(cellX, cellTop,cellX, cellBottom, p1);
		}
	}

	@Override
	public boolean onDown(MotionEvent e) { return false; }

	@Override
	public void onShowPress(MotionEvent e) { }

	@Override
	public boolean onSingleTapUp(MotionEvent e) { return false; }

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		// A drag scrolls the header only when no resize is underway and it is at least as
		// horizontal as vertical; it counts as consumed only if the offset actually changed.
		return table.colonneRedimensionnee==null&&(!(Math.abs(distanceY)>Math.abs(distanceX)))&&scrollToOffset(scrollOffset+(int)distanceX);
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = (event.getAction() & MotionEvent.ACTION_MASK);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
            	final int touchY = (int)event.getY();
            	final HeaderLayout headerLayout = this.headerLayout;
				// Only presses within the header rows are handled; touchPos converts the x into
				// content coordinates.
				if (headerLayout!=null&&touchY<=headerLayout.getBottom()) {
                    final int touchPos = (int)event.getX()+scrollOffset;
                    int resizeMargin = Metrics.touchMargin;
                    for (int i = 0, n = headerLayout.getChildCount(); i < n; i++) {
                        CellView c=(CellView)headerLayout.getChildAt(i);
                        if (c.getVisibility()==View.VISIBLE && touchY >= c.getTop() && touchY < c.getBottom()) {
                            final int right = c.getRight();
                            // A press within Metrics.touchMargin of a cell's right edge starts a
                            // resize: margin 10 and right 200 accept content x 190 to 210; a
                            // non-adjustable column stops the search instead.
                            if (touchPos >= (right-resizeMargin) && touchPos <= (right+resizeMargin)) {
                                if (c.getVisibleCell().isAdjustable()) {
                                    table.colonneRedimensionnee = c.getVisibleCell();
                                    touchX=c.getRight();
                                    invalidate();
                                    return true;
                                }
                                break;
                            }
                            // Elsewhere inside a decorated cell the press is recorded so a later
                            // ACTION_UP can open the menu.
                            if (!c.suppressDecor && touchPos>=c.getLeft() && touchPos <= right) {
                                pressedCell = c;
                                return true;
                            }
                        }
                    }
                }
                break;
			}
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            	AbstractTableColumn col = table.colonneRedimensionnee;
				// Ending the gesture commits the resize width to the column and clears the resize
				// state.
				if(col!=null) {
					col.setWidth(table.getLargeurRedimensionnee(), false);
					table.colonneRedimensionnee = null;
					invalidate();
				}
            	// The menu opens only on ACTION_UP with the finger still inside the pressed cell,
            	// and is posted to the UI handler rather than run inside the touch dispatch.
            	if (action==MotionEvent.ACTION_UP&pressedCell!=null) {
            		final int[] relPos = new int[2];
					ViewUtils.getRelativePosition(this, relPos, pressedCell);
            		if(relPos[0]>=0&&relPos[0]<pressedCell.getWidth()&&relPos[1]>=0&&relPos[1]<pressedCell.getHeight()) {
						final AbstractTableColumn titleCol = pressedCell.getCurrentCell();
            			if(titleCol!=null&&titleCol.isEnabled()) {
							UiHandler.getHandler().post(new HeaderMenuUpdater(this, titleCol, pressedCell, relPos));
	                    }
            		}
            	}
            	pressedCell = null;
            	break;
			case MotionEvent.ACTION_MOVE:
				// While resizing, each move updates touchX and recomputes header widths before
				// redrawing.
				if(table.colonneRedimensionnee!=null) {
					touchX=scrollOffset+(int)event.getX();
					updateColumnWidths();
					invalidate();
				}
            default:
            	break;
        }
        // Every event is also passed to the base class, whatever was done above.
        return super.onTouchEvent(event);
    }
	
	@Override
	public void onItemSelected(PopupItem item) {
		if(draggedColumn!=null&&draggedColumn.isVisible()) {
			int command = item.itemId;
			// Items 1 and 2 call setColumnWidth with true and false; items 3 to 8 open the column
			// editor in different modes; any other id does nothing, but draggedColumn is still
			// cleared.
			switch(command) {
				case 1:
					setColumnWidth(draggedColumn, true);
					break;
				case 2:
					setColumnWidth(draggedColumn, false);
					break;
				case 3:
					showColumnEditor(draggedColumn, 1, null);
					break;
				case 4:
					showColumnEditor(draggedColumn, 31980, null);
					break;
				case 5:
					showColumnEditor(draggedColumn, 31978, null);
					break;
				case 6:
					showColumnEditor(draggedColumn, 31982, null);
					break;
				case 7:
					showColumnEditor(draggedColumn, 31986, null);
					break;
				case 8:
					showColumnEditor(draggedColumn, 31988, null);
					break;
			}
			draggedColumn = null;
		}
	}
	
	public final void showColumnEditor(AbstractTableColumn column,int editionMode,final String startKey) {
		final WDTable table = this.table;
		// Any running cell edit is ended first; the column editor is created once and reused
		// afterwards.
		if(WDTable.isEditionEnCours(table))
			table.editeurCellule.endEdit();
		if(columnEditor==null) {
			columnEditor=new CellEditor(table, AppContext.instance.context);
		}
		CellEditor c=columnEditor;
		c.setItem(column);
		c.setMode(editionMode);
		TableHeaderView headerView = c.table.vueEntete;
		int cellIndex = 0;
		// The editor goes right after the header layout in the table's header view, or at index 0
		// when there is no header.
		if(headerView.headerLayout!=null)
			cellIndex = headerView.indexOfChild(headerView.headerLayout) + 1;
		c.addToTable(cellIndex);
		// A non-empty startKey is put into the edited field and onModification is fired as though
		// it had been typed.
		if(!StringUtils.isEmpty(startKey))
		{
			WDObjet field = c.editedField;
			if (field != null) {
				field.setValeur(startKey);
				c.onModification(c.editedField);
			}
		}
	}
	
	public final void setColumnWidth(final AbstractTableColumn column, boolean fixedWidth) {
		// Hands the column and flag to table.trierColonne, then redraws the header cells.
		table.trierColonne(column, fixedWidth, false);
		invalidateHeader();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector is only used when the columns are wider than the inner width; it is created
		// on first need with long press off, and events it consumes never reach the children.
		if(table.getCellWidth()>this.getWidth()-this.getPaddingLeft()-this.getPaddingRight()) {
			if(gestureDetector == null) {
				gestureDetector = new GestureDetector(this);
				gestureDetector.setIsLongpressEnabled(false);
			}
			if(gestureDetector.onTouchEvent(ev))
				return true;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	public final boolean scrollToOffset(int offset) {
		// The maximum offset is the column width minus the inner width, never below 0: 900 wide in
		// 600 gives 300, so 350 clamps to 300 and -20 to 0.
		int maxScrollOffset=Math.max(0, table.getCellWidth()-this.getWidth()+this.getPaddingLeft()+this.getPaddingRight());
		if(offset>maxScrollOffset) offset=maxScrollOffset;
		if(offset<0) offset=0;
		// Only a real change scrolls the header, redraws the list rows to match and returns true.
		if(offset!=scrollOffset) {
			scrollOffset=offset;
			if (headerLayout!=null) {
				headerLayout.scrollTo(scrollOffset, 0);
			}
            table.vueListe.invalidateViews();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
	
	/**
	 * Recreate header, taking in to account the configured colors/fonts
	 */
	public void rebuildHeader() {
		// Any old header is removed, and a new HeaderLayout is built from the header style's text
		// color, shadow, font and effect.
		if(headerLayout!=null)
			removeView(headerLayout);
		int childTop=0;
		int textColor = ((ColorValue)table.styleEntete.get(2, false)).value;
		int shadow = (Integer)table.styleEntete.get(6, false);
		Font font = (Font)table.styleEntete.get(4, false);
		Renderer effect = (Renderer)table.styleEntete.get(1, false);
		headerLayout = new HeaderLayout(getContext());
        int lineCount=1;
		while (table.getIdEnteteAt(0,lineCount)>0) ++lineCount;
		int oldId=table.getIdEnteteAt(0,0);
		CellView cellView=null,prevView=null;
		int childLeft=0,columnWidth=0;
		// With no id at the top-left cell, one header row is built with one cell per column, laid
		// out left to right.
		if(oldId==0) {
			for(AbstractTableColumn col : table.colonnes.values()) {
				cellView = new CellView(table, getContext(), col);
				ViewUtils.setTextColors(cellView, textColor,textColor, textColor);
				ViewUtils.setShadow(cellView, shadow);
				ViewUtils.setAlignment(cellView, 1);
				font.applyTo(cellView);
				cellView.renderer = effect;
				cellView.setMultilineText(col.getTitle());
				columnWidth = col.isVisible() ? col.getWidth() : 0;
				// A hidden or zero-width column still gets a cell, set GONE, so the cell chain
				// stays one per column.
				if(columnWidth==0)
					cellView.setVisibility(GONE);
				if(prevView!=null)
					cellView.setTag(prevView);
				CellLayoutParams lp = new CellLayoutParams(childLeft, 0, columnWidth, table.hauteurEntete);
				headerLayout.addView(cellView,lp);
				childLeft+=columnWidth;
				prevView=cellView;
			}
		} else {
            int c=0;
        	int r=0,lastId=0;
			int columnCount = table.getColumnCount();
			final AbstractTableColumn[] columns = new AbstractTableColumn[columnCount];
			table.colonnes.values().toArray(columns);
			final CellView[] firstRowCells=new CellView[lineCount];
        	// The grid is walked row by row while the id at (c, r) is positive; an id above lastId
        	// makes a new cell, and any other id is treated as part of the previous cell.
        	while(oldId>0) {
				AbstractTableColumn tableColumn = columns[c];
				columnWidth=tableColumn.isVisible()?tableColumn.getWidth():0;
				int rowHeight=table.hauteurEntete;
				if(oldId>lastId) {
					cellView = new CellView(table, getContext(), tableColumn);
					ViewUtils.setTextColors(cellView, textColor, textColor, textColor);
					ViewUtils.setShadow(cellView, shadow);
					ViewUtils.setAlignment(cellView, 1);
					font.applyTo(cellView);
					cellView.renderer = effect;
					cellView.setMultilineText(table.getLibelleEnteteFromId(oldId));
					// Only a cell reaching the last header row keeps its decor; the others are
					// skipped by findHeaderCell and by presses.
					cellView.suppressDecor=r!=lineCount-1;
					// Cells after the first column chain to their left neighbour; first-column
					// cells are kept per row so the next row can continue a cell that spans down.
					if(c>0) {
						if(prevView!=null)
							cellView.setTag(prevView);
					} else
						firstRowCells[r]=cellView;
					// a header spanning several columns
					int spanWidth=columnWidth;
                    // Columns to the right with the same id join this cell: an id over columns of
                    // widths 100 and 80 gives a span of 180.
                    for(int cx=c+1;table.getIdEnteteAt(cx,r)==oldId;cx++) {
						cellView.cellRefs.add(new SoftReference<>(columns[cx]));
						spanWidth+=columns[cx].isVisible()?columns[cx].getWidth():0;
					}
					// a header spanning several rows
					for(int rx=r+1;table.getIdEnteteAt(c,rx)==oldId;rx++) {
						rowHeight+=table.hauteurEntete;
						if(c==0)
							firstRowCells[rx]=cellView;
						cellView.suppressDecor=rx!=lineCount-1;
					}
					if(spanWidth==0)
						cellView.setVisibility(GONE);
					CellLayoutParams lp = new CellLayoutParams(childLeft, childTop, spanWidth, rowHeight);
					headerLayout.addView(cellView,lp);
					lastId=oldId;
				} else {
					cellView=prevView;
				}
				c++;
        		// Past the last column the walk moves to the next row, lowering the top by one
        		// header height and resetting x.
        		if(c>=columnCount) {
        			r++;
					if(r<firstRowCells.length)
						cellView=firstRowCells[r];
        			childTop+=table.hauteurEntete;
        			c=childLeft=0;
				} else {
					childLeft+=columnWidth;
				}
        		oldId=table.getIdEnteteAt(c,r);
        		prevView=cellView;
        	}
        }
        // The header goes in at index 0, above the list view added by the constructor.
        this.addView(headerLayout,0,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public static CellView findHeaderCellStatic(TableHeaderView headerView, AbstractTableColumn column) {
		return headerView.findHeaderCell(column);
	}
	
	public static String decodeChars(char[] charArray) {
		// Each char is XORed with a key chosen by its index modulo 5, in place in the given array,
		// and the result is passed to StringDecoder.decode.
		for(int i=0,n=charArray.length;n>i;i++) {
			char c=charArray[i];
			switch(i%5) {
				case 1:
				    c^=15;
				    break;
				case 2:
				    c^=97;
				    break;
				case 3:
				    c^=51;
				    break;
				case 0:
				    c^=118;
				    break;
				default:
				    c^=109;
				    break;
			}
			charArray[i] = c;
		}
		return StringDecoder.decode(charArray);
	}
	
	public static char[] stringToChars(final String s) {
		char[] results=s.toCharArray();
		// A one-char string has that char XORed with 109; longer strings are returned as plain
		// chars.
		if (results.length==1) {
			results[0]^=109;
		}
		return results;
	}
}
