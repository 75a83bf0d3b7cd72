/*
 * Drives a paged grid list control from a database cursor. Only the records that fit on screen are
 * loaded as list items, and each item stores its record position. Scrolling removes items at one
 * edge and reads neighbouring records through the query to fill the other edge. Most paths first
 * place the cursor with readFirst, move or seek, then call refreshVisibleRows, which adds items
 * starting at wherever the cursor stands. The cursor position is therefore the state that links
 * these steps. Selection updates are wrapped in the list's programmatic-selection flag, which is
 * restored in finally blocks.
 */
package app.list.paging;

import common.lang.text.builder.StringDecoder;
import base.kernel.app.context.access.locator.ServiceLocator;

import app.runtime.core.common.config.ScrollUnit;
import app.runtime.core.common.launcher.DisplayConfig;
import d.a.a.h.launcher.ScreenUtils;
import app.base.core.runtime.state.ZoneState;
import app.core.runtime.util.text.message.MessageFormat;
import app.db.sql.ColumnDef;
import threading.UiHandler;
import app.core.runtime.ui.thread.ThreadPause;
import app.framework.core.ui.widget.ListControl;
import app.framework.core.ui.widget.ListItem;
import app.framework.core.ui.widget.BindingItem;
import app.framework.core.ui.widget.item.RecordListItem;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class GridSelector extends GridSelectionScroller {
   /**
    * Message templates built once when the class loads, by running decodeChars over toXorChars.
    * Indices 0 to 3 serve as MessageFormat patterns in getItem and findIndex, with arguments such
    * as the list name and a one-based index.
    */
   public static final String[] errorTexts = new String[]{
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars(""))
   };
   /**
    * Holds the last value passed to countVisibleItems; scrollRowsForward reads it back through
    * isRowMode when sizing its removal.
    */
   public boolean rowMode;
   /**
    * Cleared when setFirstVisible posts its refresh to the UI handler instead of doing it at once;
    * isVisibleNow returns it.
    */
   public boolean visible;
   /**
    * Set by updateSelection when a row change happens at the end of the list. While it is set,
    * refreshVisibleRows and scrollRowsForward hold back headerRowCount rows of items. It is
    * cleared after the next row change that is not at the end.
    */
   public boolean resizing;

   public GridSelector(ListControl control) {
      super(control);
      this.resizing = this.rowMode = false;
      this.visible = true;
   }

   @Override
   public int findIndex(ColumnDef item, String value, int searchMode, int occurrence) {
      int result = -1;
      if (this.isReady()) {
         ColumnDef key;
         if (item == null) {
            key = this.recordSet;
            if (key == null) {
               return result;
            }
         } else {
            key = item;
         }

         // Reports errorTexts[3] with the list name for these cases, yet the loop below still
         // steps past the first match for occurrence values above 1.
         if (searchMode == 2 || occurrence > 1) {
            WDErreurManager.signalerErreur(MessageFormat.format(errorTexts[3], this.list.getName()));
         }

         int options;
         // A searchMode of 0 adds 4096 to the seek options and other modes add nothing; 16384 is
         // added once the column is known to the query.
         if (searchMode == 0) {
            options = 4096;
         } else {
            options = 0;
         }

         ColumnDef found = this.query.getItem(key.name);
         if (found != null) {
            options += 16384;
            ColumnDef column = key;
            // The cursor position is saved so the search does not leave the list's cursor moved;
            // it is restored after the search unless it was -1.
            int savedPosition = this.query.getPosition(column, 0);
            this.query.seek(column, new WDChaine(value), this.ascending, true, options);
            // For occurrence 3, the cursor steps two records in sort order past the first match,
            // stopping early if a step leaves the matching set.
            for (; occurrence > 1 && this.query.isTrouve(); occurrence--) {
               this.query.move(column, this.ascending, true, 1L, 0L);
            }

            this.query.applyKey(column);
            if (this.query.isTrouve()) {
               // scrollToCurrentRecord gives a zero-based index, which is turned into a one-based
               // one here: 0 becomes 1 and -1 stays -1. Invalidation is requested only when the
               // search column differs from recordSet.
               result = this.scrollToCurrentRecord(column != this.recordSet, false);
               if (result >= 0) {
                  result++;
               }
            } else {
               result = -1;
            }

            if (savedPosition != -1) {
               this.query.seek(savedPosition, 0);
            }

            return result;
         }
      }

      return result;
   }

   @Override
   public void onRelease() {
   }

   @Override
   public Object getItem(int index) {
      int count = this.rowCount;
      // An empty or not-ready grid reports errorTexts[1] and errorTexts[0], the latter with the
      // list name and the one-based index. With a count of 0, the range check below then fails and
      // errorTexts[2] is reported as well.
      if (count == 0 || !this.isReady()) {
         WDErreurManager.signalerErreur(MessageFormat.format(errorTexts[1], new String[0]) + "\n"
               + MessageFormat.format(errorTexts[0], this.list.getName(), String.valueOf(index + 1)));
      }

      ListItem item = null;
      found: {
         if (index >= 0 && index < count) {
            int first = this.getFirstVisibleIndex();
            if (index >= first) {
               if (index < this.list.getModelItemCount() + first) {
                  item = this.list.getItemAt(index - first);
                  break found;
               }
            }

            // The item is not loaded: read the record directly from the data source
            this.query.readFirst(this.recordSet, this.ascending, true, 16384L);
            // Index 0 is the first record itself, so no step is needed.
            if (index > 0) {
               this.query.move(this.recordSet, this.ascending, true, index, 0L);
            }

            // When the step runs past the end, item stays null and the error below is reported.
            if (!this.query.isOut()) {
               RecordListItem bound = (RecordListItem) this.list.createBindingItem();
               item = bound;
               bound.bind(index, false);
               // The item keeps its record position so later scrolls can seek back to it.
               int position = this.getRecordIndex();
               ((BindingItem) item).setRecordPosition(position);
            }
         }
      }

      if (item == null) {
         WDErreurManager.signalerErreur(MessageFormat.format(errorTexts[2], String.valueOf(index + 1), this.list.getName()));
      }

      return item;
   }

   /**
    * Runs when refreshVisibleRows finds the cursor off the data. If the list is empty and fromEnd
    * is set, it reads the last record and steps back rowCount minus first visible records. For
    * example, with 50 rows and first visible 45, it steps back 5 from the last record before
    * appending.
    */
   public void reloadItems(boolean fromEnd) {
      boolean byProgram = this.list.isSelectionParProgrammation();
      this.list.setSelectionParProgrammation(true);

      try {
         if (this.list.getModelItemCount() == 0 && fromEnd) {
            int remaining = this.rowCount - this.getFirstVisibleIndex();
            this.query.readFirst(this.recordSet, !this.ascending, true, 16384L);
            if (!this.query.isOut()) {
               if (remaining <= 0) {
                  this.refreshVisibleRows(true, true);
                  return;
               }

               this.query.move(this.recordSet, !this.ascending, true, remaining, 0L);
               if (!this.query.isOut()) {
                  this.refreshVisibleRows(true, true);
                  return;
               }
            }
         } else {
            // A list that still holds items is left alone when filling from the end.
            if (fromEnd) {
               return;
            }

            // Stepping firstVisible - 1 records from the first record puts the cursor just before
            // the first visible one. The reversed refresh below then inserts each record it reads
            // at index 0.
            int offset = this.getFirstVisibleIndex() - 1;
            this.query.readFirst(this.recordSet, this.ascending, true, 16384L);
            if (!this.query.isOut()) {
               if (offset > 0) {
                  this.query.move(this.recordSet, this.ascending, true, offset, 0L);
               }

               this.refreshVisibleRows(false, false);
               return;
            }
         }

         // Reached only when no record could be read: all items are dropped and the row count is
         // zeroed.
         this.invalidate();
      } finally {
         this.list.setSelectionParProgrammation(byProgram);
      }
   }

   @Override
   public ZoneState getDisplayMode() {
      return ZoneState.GRID;
   }

   @Override
   public void invalidate() {
      this.removeItems(this.list.getModelItemCount(), true);
      this.rowCount = 0;
   }

   /**
    * Handles newRow > previousRow from updateSelection, where itemCount is items per row times
    * rows. In row mode, the removal is capped at the visible rows' items and reduced by the empty
    * slots of the last row. For example, with 4 per row, 2 rows, 5 visible rows and 3 items in the
    * last row, min(8, 20) - (4 - 3) = 7.
    */
   public final void scrollRowsForward(int rows) {
      int itemCount = this.list.getMaxItemCountPerRow() * rows;
      int toRemove;
      if (this.isRowMode()) {
         int visibleRows = this.getVisibleRowCount();
         toRemove = Math.min(itemCount, this.list.getMaxItemCountPerRow() * visibleRows)
               - (this.list.getMaxItemCountPerRow() - this.getLastRowItemCount());
      } else {
         toRemove = itemCount;
      }

      if (this.list.getModelItemCount() > 0) {
         int position = this.getItemValue(0);
         // If the first loaded record has no position or its seek fails, the window is rebuilt
         // from the first record plus the first visible index.
         if (position >= 0 ? !this.query.seek(position, 2) : true) {
            // The first loaded record can no longer be reached: reload from the first visible index
            this.removeItems(this.list.getModelItemCount(), true);
            this.query.readFirst(this.recordSet, this.ascending, true, 16384L);
            if (this.getFirstVisibleIndex() > 0) {
               this.query.move(this.recordSet, this.ascending, true, this.getFirstVisibleIndex(), 0L);
            }

            this.refreshVisibleRows(true, true);
            return;
         }

         if (this.resizing) {
            int rowItems;
            if (this.isRowMode()) {
               rowItems = this.getLastRowItemCount();
            } else {
               rowItems = this.list.getMaxItemCountPerRow();
            }

            // While resizing, headerRowCount rows of items are kept. For example, with 4 items per
            // row outside row mode and one header row, 4 fewer items are removed.
            toRemove -= rowItems * headerRowCount;
         }

         this.removeItems(toRemove, false);
         // From the first loaded record, the cursor steps itemCount records against the sort
         // order. The refresh below then reads forward and inserts the preceding records at
         // positions 0, 1, 2 in sort order.
         this.query.move(this.recordSet, !this.ascending, true, itemCount, 0L);
      }

      this.refreshVisibleRows(false, true);
   }

   /**
    * Seeks to the last loaded record and drops up to itemCount items, then steps past the removed
    * records plus one. For example, with itemCount 8: if all 8 are removed the step is 1, and if
    * only 5 are removed it is 4. New items are then appended from the cursor.
    */
   public final void scrollRowsBackward(int rows) {
      int itemCount = this.list.getMaxItemCountPerRow() * rows;
      if (this.list.getModelItemCount() > 0) {
         int position = this.getLastItemValue();
         if (position >= 0 ? this.query.seek(position, 2) : false) {
            int skipCount = itemCount - this.removeItems(itemCount, true) + 1;
            this.query.move(this.recordSet, this.ascending, true, skipCount, 0L);
         } else {
            this.removeItems(this.list.getModelItemCount(), true);
            // Fallback when the last loaded record cannot be reached: reread from the first
            // record, or invalidate when the source has none.
            this.query.readFirst(this.recordSet, this.ascending, true, 16384L);
            if (this.query.isOut()) {
               this.invalidate();
            } else if (this.getFirstVisibleIndex() > 0) {
               this.query.move(this.recordSet, this.ascending, true, this.getFirstVisibleIndex(), 0L);
            }
         }
      }

      this.refreshVisibleRows(true, true);
   }

   public boolean isRowMode() {
      return this.rowMode;
   }

   @Override
   public void updateDisplay() {
      // Rereads from the first record and appends items from there.
      this.query.readFirst(this.recordSet, this.ascending, true, 16384L);
      this.refreshVisibleRows(true, true);
   }

   @Override
   public int scrollToCurrentRecord(boolean invalidate, boolean unused) {
      this.list.invalidateDrawCache();
      if (invalidate) {
         this.query.invalidate(this.recordSet, 16384);
      }

      int result = -1;
      if (!this.query.isRequete()) {
         Object[] parameters = this.query.getParameters();
         if (parameters == null && !this.query.readFirst(this.recordSet, this.ascending, true, 16384L)) {
            this.list.listeAffiche(1);
            return result;
         }
      }

      int position;
      try {
         position = this.query.getPosition(this.recordSet, 1041);
      } catch (WDException e) {
         // A query that has not been run yet: read it once and ask again
         if (this.query.isRequete() && e.getCode() == 70019) {
            if (!this.query.readFirst(this.recordSet, this.ascending, true, 16384L)) {
               this.list.listeAffiche(1);
               return result;
            }

            position = this.query.getPosition(this.recordSet, 1041);
         } else {
            throw e;
         }
      }

      if (!this.ascending) {
         // A descending order flips the per-thousand value so the estimate counts from the same
         // end.
         position = 1000 - position;
      }

      if (position > -1) {
         // Position is given per thousand of the total count
         int estimated = position * this.rowCount / 1000;
         if (this.ascending) {
            result = estimated - 1;
         } else {
            result = estimated + 1;
         }

         boolean counted;
         // Estimates under 1000 are replaced by an exact count. The cursor steps against the sort
         // order until it leaves the data, counting each record before the current one, then seeks
         // back. The third record yields 2.
         if (result < 1000) {
            int saved = this.getRecordIndex();
            this.query.move(this.recordSet, !this.ascending, true, 1L, 0L);
            result = 0;
            while (true) {
               if (this.query.isOut()) {
                  this.query.seek(saved, 0);
                  counted = true;
                  break;
               }

               result++;
               this.query.move(this.recordSet, !this.ascending, true, 1L, 0L);
            }
         } else {
            counted = false;
         }

         int count = this.rowCount;
         if (this.list.getModelItemCount() + result > count) {
            int index = count - 1;
            // When the estimate was 1000 or more and the window would overrun the end, the index
            // is found by counting records after the current one down from count - 1. For example,
            // 3 records after it in 5000 gives 4996.
            if (result >= 1000) {
               int saved = this.getRecordIndex();
               while (true) {
                  this.query.move(this.recordSet, this.ascending, true, 1L, 0L);
                  if (this.query.isOut()) {
                     break;
                  }

                  index--;
               }

               this.query.seek(saved, 0);
               result = index;
            }

            int visibleItems = this.countVisibleItems(true);
            // When all rows fit on screen, the view is rebuilt from the first record rather than
            // scrolled.
            if (count <= visibleItems) {
               this.removeItems(this.list.getModelItemCount(), true);
               this.query.readFirst(this.recordSet, this.ascending, true, 16384L);
               if (this.query.isOut()) {
                  this.invalidate();
               } else {
                  this.refreshVisibleRows(true, true);
               }
            } else {
               this.isAtEnd();
               // Otherwise the view jumps to the last index, clamped at 0.
               this.setFirstVisible(Math.max(0, this.rowCount - 1), true);
               ThreadPause.pause(-1);
            }
         } else {
            if (counted) {
               // With an exact index, the cursor steps back to the start of its row so filling
               // begins at a row boundary. For example, index 10 with 4 per row steps back 2 to
               // index 8.
               int rest = result % this.list.getMaxItemCountPerRow();
               if (rest > 0) {
                  this.query.move(this.recordSet, !this.ascending, true, rest, 0L);
               }
            }

            this.removeItems(this.list.getModelItemCount(), true);
            this.refreshVisibleRows(true, true);
            // The value is an item index when the scroll unit is ITEM. Otherwise it is the row
            // number times the element height; for example, index 10 with 4 per row and height 60
            // gives 2 * 60 = 120.
            this.setFirstVisible(DisplayConfig.getScrollUnit() != ScrollUnit.ITEM
                  ? (int) Math.floor((double) result / this.list.getMaxItemCountPerRow()) * this.list.getElementHeight()
                  : result, false);
         }
      } else {
         this.list.listeAffiche(1);
      }

      return result;
   }

   @Override
   public void updateSelection(int previousRow, int newRow) {
      if (this.isReady()) {
         boolean byProgram = this.list.isSelectionParProgrammation();
         this.list.setSelectionParProgrammation(true);

         try {
            if (newRow != previousRow) {
               if (previousRow != 0) {
                  if (this.isAtEnd()) {
                     // Layout changed: reload everything and keep the resizing flag for the next fill
                     this.resizing = true;
                     this.removeItems(this.list.getModelItemCount(), false);
                     this.query.readFirst(this.recordSet, !this.ascending, true, 24576L);
                     this.refreshVisibleRows(false, false);
                     // Returning here skips the reset below, so resizing stays set for the next
                     // fill.
                     return;
                  }

                  if (newRow < previousRow) {
                     this.scrollRowsBackward(previousRow - newRow);
                  } else if (newRow > previousRow) {
                     this.scrollRowsForward(newRow - previousRow);
                  }
               } else {
                  this.removeItems(this.list.getModelItemCount(), true);
                  this.query.readFirst(this.recordSet, this.ascending, true, 24576L);
                  this.refreshVisibleRows(true, true);
               }

               this.resizing = false;
            }
         } finally {
            this.list.setSelectionParProgrammation(byProgram);
         }
      }
   }

   @Override
   public void adjustItemCount() {
      if (!this.isReady()) {
         return;
      }

      this.list.invalidateDrawCache();
      boolean byProgram = this.list.isSelectionParProgrammation();
      this.list.setSelectionParProgrammation(true);
      int savedPosition = this.query.getPosition(this.lookupRecordSet, 0);

      try {
         int modelCount = this.list.getModelItemCount();
         int wanted = this.countVisibleItems(this.isAtEnd());
         if (modelCount < wanted) {
            int position = this.getItemValue(this.list.getModelItemCount() - 1);
            if (position >= 0) {
               this.query.seek(position, 2);
               this.query.move(this.recordSet, this.ascending, true, 1L, 0L);
            }

            this.refreshVisibleRows(true, true);
         } else if (modelCount > wanted) {
            for (; modelCount > wanted && this.list.getModelItemCount() > 1; modelCount = this.list.getModelItemCount()) {
               this.removeItems(1, false);
            }
         }
      } finally {
         // The saved lookup position is restored only when it is positive.
         if (savedPosition > 0) {
            this.query.seek(savedPosition, 0);
         }

         this.list.setSelectionParProgrammation(byProgram);
      }
   }

   /**
    * Adds items from the current cursor record, then steps one record per item. It stops when the
    * list's rows exceed the visible rows, when maxItems is reached, or when the cursor leaves the
    * data. A cursor that is already off the data hands over to reloadItems(append).
    */
   public void refreshVisibleRows(boolean append, boolean inReadOrder) {
      if (this.isReady()) {
         if (this.query.isOut()) {
            this.reloadItems(append);
            return;
         }

         boolean direction = this.ascending;
         if (!inReadOrder) {
            direction = !direction;
         }

         int maxItems = this.countVisibleItems(this.isAtEnd());
         int visibleRows = this.getVisibleRowCount();
         // During resizing at the end, header rows are held back; for example, with 4 per row and
         // one header row, maxItems drops by 4.
         if (this.resizing && this.isAtEnd()) {
            maxItems -= this.list.getMaxItemCountPerRow() * headerRowCount;
         }

         int added = 0;
         while (true) {
            if (this.list.getRowCount(1) > visibleRows || added >= maxItems) {
               return;
            }

            if (added > 0) {
               this.query.move(this.recordSet, direction, true, 1L, 0L);
            }

            if (this.query.isOut()) {
               return;
            }

            int position = this.getRecordIndex();
            // Each item goes to the end when appending in read order, and to index added when
            // prepending in read order. When reading reversed it goes to 0, so reversed reads
            // still end up in sort order.
            this.setItemValue(inReadOrder ? append ? this.list.getModelItemCount() : added : 0, position);
            added++;
         }
      }
   }

   @Override
   public int countVisibleItems(boolean rowMode) {
      this.rowMode = rowMode;
      return super.countVisibleItems(rowMode);
   }

   @Override
   public void scrollToIndex(int index) {
      this.list.invalidateDrawCache();
      this.list.setSelectionParProgrammation(true);
      if (this.query != null && this.recordSet != null) {
         this.refresh();
         if (index >= 0) {
            this.removeItems(this.list.getModelItemCount(), true);
            this.query.readFirst(this.recordSet, this.ascending, true, 16384L);
            int rowStart = index - index % this.list.getMaxItemCountPerRow();
            if (rowStart > 0) {
               this.query.move(this.recordSet, this.ascending, true, rowStart, 0L);
            }

            boolean scrolled;
            if (rowStart != this.list.getFirstVisibleElement()) {
               this.setFirstVisible(rowStart, true);
               scrolled = true;
            } else {
               scrolled = false;
            }

            if (!scrolled) {
               this.refreshVisibleRows(true, true);
               this.list.notifyDataSetChanged();
            }
         }
      }

      this.list.setSelectionParProgrammation(false);
      ScreenUtils.requestRedraw();
      this.list.onValueChanged();
   }

   @Override
   public void selectIndex(int index, boolean selectItem, boolean alignTop) {
      int count = this.rowCount;
      if (index >= 0 && index < count) {
         int first = this.getFirstVisibleIndex();
         if ((!alignTop || index != first)
               && (alignTop || index < first || index >= this.list.getModelItemCount() + first)) {
            this.setFirstVisible(index, true);
         }
      }
   }

   @Override
   public boolean selectObject(WDObjet value) {
      boolean result = false;
      if (this.lookupRecordSet == null) {
         return result;
      }

      if (!this.isReady()) {
         return result;
      }

      int savedPosition = this.query.getPosition(this.lookupRecordSet, 0);
      this.query.seek(this.lookupRecordSet, value, this.ascending, true, 0L);
      this.query.applyKey(this.recordSet);
      if (this.query.isTrouve()) {
         this.scrollToCurrentRecord(this.recordSet != this.lookupRecordSet, true);
         result = true;
      }
      this.query.seek(savedPosition, 0);

      return result;
   }

   @Override
   public boolean setValue(WDObjet value, boolean notify) {
      boolean changed = super.setValue(value, notify);
      if (changed) {
         // The command runs only when the base class reports that the value changed.
         this.onCommand("");
      }

      return changed;
   }

   @Override
   public void setFirstVisible(int position, boolean sync) {
      if (sync) {
         this.list.setFirstVisibleElement(position);
         if (!ServiceLocator.getContexte().checkFlag(1138, null)) {
            ScreenUtils.requestRedraw();
            this.list.notifyDataSetChanged();
         }
      } else {
         this.visible = false;
         this.list.setFirstVisibleElement(position);
         UiHandler.getHandler().post(new NotifyDataChangedTask(this));
      }
   }

   @Override
   public boolean isVisibleNow() {
      return this.visible;
   }

   /**
    * XORs each char in place with a key that repeats every five positions, then passes the array
    * to StringDecoder.decode.
    */
   public static String decodeChars(char[] chars) {
      int length = chars.length;
      for (int index = 0; length > index; index++) {
         char current = chars[index];
         int slot = index % 5;
         chars[index] = (char) (current ^ (slot != 0 ? slot != 1 ? slot != 2 ? slot != 3 ? 15 : 37 : 111 : 89 : 18));
      }

      return StringDecoder.decode(chars);
   }

   public static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         // Arrays shorter than two chars have their first element XORed with 0xf before
         // decodeChars applies its own key.
         chars[0] ^= 0xf;
      }

      return chars;
   }
}
