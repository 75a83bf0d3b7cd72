package app.list.paging;

import lib.text.codec.chars.StringDecoder;
import lib.ui.render.base.view.canvas.CanvasDrawer;

import app.runtime.core.common.config.ScrollUnit;
import app.runtime.core.common.launcher.DisplayConfig;
import d.a.a.h.launcher.ScreenUtils;
import app.runtime.core.common.model.ZoneState;
import app.runtime.core.common.text.res.MessageFormat;
import app.db.sql.ColumnDef;
import app.db.sql.HfQuery;
import app.runtime.core.db.sql.ItemDef;
import app.runtime.core.thread.UiHandler;
import app.runtime.core.ui.state.Kind;
import app.runtime.core.ui.widget.DisplayList;
import app.runtime.core.ui.widget.ListControl;
import app.runtime.core.ui.widget.ListItem;
import app.runtime.core.ui.widget.binding.BindingItem;
import app.runtime.core.ui.widget.binding.TableColumnInfo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class GridSelector extends ItemSelectionHost {
   public static final String[] errorTexts = new String[]{
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars(""))
   };
   public boolean rowMode;
   public boolean visible;
   public boolean resizing;

   public GridSelector(ListControl control) {
      super(control);
      this.resizing = this.rowMode = false;
      this.visible = true;
   }

   @Override
   public int find(ItemDef item, String value, int searchMode, int occurrence) {
      int result = -1;
      if (this.isReady()) {
         ItemDef key;
         if (item == null) {
            key = this.browseKey;
            if (key == null) {
               return result;
            }
         } else {
            key = item;
         }

         if (searchMode == 2 || occurrence > 1) {
            WDErreurManager.a(MessageFormat.format(errorTexts[3], this.list.getName()));
         }

         int options;
         if (searchMode == 0) {
            options = 4096;
         } else {
            options = 0;
         }

         ItemDef found = this.source.lookup(((ColumnDef) key).parentName);
         if (found != null) {
            options += 16384;
            ColumnDef column = (ColumnDef) key;
            int savedPosition = this.source.savePosition(column, 0);
            this.source.seek(column, (WDObjet) new WDChaine(value), this.forward, true, (long) options);
            for (; occurrence > 1 && this.source.isFound(); occurrence--) {
               this.source.skip(column, this.forward, true, 1L, 0L);
            }

            this.source.applyKey(column);
            if (this.source.isFound()) {
               result = this.computeSelectableCount(column != this.browseKey, false);
               if (result >= 0) {
                  result++;
               }
            } else {
               result = -1;
            }

            if (savedPosition != -1) {
               this.source.restorePosition(savedPosition, 0);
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
      int count = this.totalCount;
      if (count == 0 || !this.isReady()) {
         WDErreurManager.a(MessageFormat.format(errorTexts[1], new String[0]) + "\n"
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
            this.source.readFirst(this.browseKey, this.forward, true, 16384L);
            if (index > 0) {
               this.source.skip(this.browseKey, this.forward, true, index, 0L);
            }

            if (!this.source.isOut()) {
               TableColumnInfo bound = (TableColumnInfo) this.list.createBindingItem();
               item = bound;
               bound.bind(index, false);
               int position = this.getCurrentPosition();
               ((BindingItem) item).setRecordPosition(position);
            }
         }
      }

      if (item == null) {
         WDErreurManager.a(MessageFormat.format(errorTexts[2], String.valueOf(index + 1), this.list.getName()));
      }

      return item;
   }

   public void reloadItems(boolean fromEnd) {
      boolean byProgram = this.list.isSelectionParProgrammation();
      this.list.setSelectionParProgrammation(true);

      try {
         if (this.list.getModelItemCount() == 0 && fromEnd) {
            int remaining = this.totalCount - this.getFirstVisibleIndex();
            this.source.readFirst(this.browseKey, !this.forward, true, 16384L);
            if (!this.source.isOut()) {
               if (remaining <= 0) {
                  this.refreshVisibleRows(true, true);
                  return;
               }

               this.source.skip(this.browseKey, !this.forward, true, remaining, 0L);
               if (!this.source.isOut()) {
                  this.refreshVisibleRows(true, true);
                  return;
               }
            }
         } else {
            if (fromEnd) {
               return;
            }

            int offset = this.getFirstVisibleIndex() - 1;
            this.source.readFirst(this.browseKey, this.forward, true, 16384L);
            if (!this.source.isOut()) {
               if (offset > 0) {
                  this.source.skip(this.browseKey, this.forward, true, offset, 0L);
               }

               this.refreshVisibleRows(false, false);
               return;
            }
         }

         this.reloadAll();
      } finally {
         this.list.setSelectionParProgrammation(byProgram);
      }
   }

   @Override
   public ZoneState getDisplayMode() {
      return ZoneState.GRID;
   }

   @Override
   public void reloadAll() {
      this.reloadItems(this.list.getModelItemCount(), true);
      this.totalCount = 0;
   }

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
         if (position >= 0 ? !this.source.restorePosition(position, 2) : true) {
            // The first loaded record can no longer be reached: reload from the first visible index
            this.reloadItems(this.list.getModelItemCount(), true);
            this.source.readFirst(this.browseKey, this.forward, true, 16384L);
            if (this.getFirstVisibleIndex() > 0) {
               this.source.skip(this.browseKey, this.forward, true, this.getFirstVisibleIndex(), 0L);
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

            toRemove -= rowItems * PagingConfig.extraRows;
         }

         this.reloadItems(toRemove, false);
         this.source.skip(this.browseKey, !this.forward, true, itemCount, 0L);
      }

      this.refreshVisibleRows(false, true);
   }

   public final void scrollRowsBackward(int rows) {
      int itemCount = this.list.getMaxItemCountPerRow() * rows;
      if (this.list.getModelItemCount() > 0) {
         int position = this.getLastItemValue();
         if (position >= 0 ? this.source.restorePosition(position, 2) : false) {
            int skipCount = itemCount - this.reloadItems(itemCount, true) + 1;
            this.source.skip(this.browseKey, this.forward, true, skipCount, 0L);
         } else {
            this.reloadItems(this.list.getModelItemCount(), true);
            this.source.readFirst(this.browseKey, this.forward, true, 16384L);
            if (this.source.isOut()) {
               this.reloadAll();
            } else if (this.getFirstVisibleIndex() > 0) {
               this.source.skip(this.browseKey, this.forward, true, this.getFirstVisibleIndex(), 0L);
            }
         }
      }

      this.refreshVisibleRows(true, true);
   }

   public boolean isRowMode() {
      return this.rowMode;
   }

   @Override
   public void scrollToStart() {
      this.source.readFirst(this.browseKey, this.forward, true, 16384L);
      this.refreshVisibleRows(true, true);
   }

   @Override
   public int computeSelectableCount(boolean invalidate, boolean unused) {
      this.list.invalidateDrawCache();
      if (invalidate) {
         this.source.invalidate(this.browseKey, 16384);
      }

      int result = -1;
      if (!this.source.isQuery()) {
         Object[] parameters = this.source.getParameters();
         if (parameters == null && !this.source.readFirst(this.browseKey, this.forward, true, 16384L)) {
            ((DisplayList) this.list).listeAffiche(1);
            return result;
         }
      }

      int position;
      try {
         position = this.source.getPosition(this.browseKey, 1041);
      } catch (WDException e) {
         // A query that has not been run yet: read it once and ask again
         if (this.source.isQuery() && e.getCode() == 70019) {
            if (!this.source.readFirst(this.browseKey, this.forward, true, 16384L)) {
               ((DisplayList) this.list).listeAffiche(1);
               return result;
            }

            position = this.source.getPosition(this.browseKey, 1041);
         } else {
            throw e;
         }
      }

      if (!this.forward) {
         position = 1000 - position;
      }

      if (position > -1) {
         // Position is given per thousand of the total count
         int estimated = position * this.totalCount / 1000;
         if (this.forward) {
            result = estimated - 1;
         } else {
            result = estimated + 1;
         }

         boolean counted;
         if (result < 1000) {
            int saved = this.getCurrentPosition();
            this.source.skip(this.browseKey, !this.forward, true, 1L, 0L);
            result = 0;
            while (true) {
               if (this.source.isOut()) {
                  this.source.restorePosition(saved, 0);
                  counted = true;
                  break;
               }

               result++;
               this.source.skip(this.browseKey, !this.forward, true, 1L, 0L);
            }
         } else {
            counted = false;
         }

         int count = this.totalCount;
         if (this.list.getModelItemCount() + result > count) {
            int index = count - 1;
            if (result >= 1000) {
               int saved = this.getCurrentPosition();
               while (true) {
                  this.source.skip(this.browseKey, this.forward, true, 1L, 0L);
                  if (this.source.isOut()) {
                     break;
                  }

                  index--;
               }

               this.source.restorePosition(saved, 0);
               result = index;
            }

            int visibleItems = this.countVisibleItems(true);
            if (count <= visibleItems) {
               this.reloadItems(this.list.getModelItemCount(), true);
               this.source.readFirst(this.browseKey, this.forward, true, 16384L);
               if (this.source.isOut()) {
                  this.reloadAll();
               } else {
                  this.refreshVisibleRows(true, true);
               }
            } else {
               this.computeRowMode();
               this.setFirstVisible(Math.max(0, this.totalCount - 1), true);
               Kind.update(-1);
            }
         } else {
            if (counted) {
               int rest = result % this.list.getMaxItemCountPerRow();
               if (rest > 0) {
                  this.source.skip(this.browseKey, !this.forward, true, rest, 0L);
               }
            }

            this.reloadItems(this.list.getModelItemCount(), true);
            this.refreshVisibleRows(true, true);
            this.setFirstVisible(DisplayConfig.getScrollUnit() != ScrollUnit.ITEM
                  ? (int) Math.floor((double) result / this.list.getMaxItemCountPerRow()) * this.list.getElementHeight()
                  : result, false);
         }
      } else {
         ((DisplayList) this.list).listeAffiche(1);
      }

      return result;
   }

   @Override
   public void scrollRows(int previousRow, int newRow) {
      if (this.isReady()) {
         boolean byProgram = this.list.isSelectionParProgrammation();
         this.list.setSelectionParProgrammation(true);

         try {
            if (newRow != previousRow) {
               if (previousRow != 0) {
                  if (this.computeRowMode()) {
                     // Layout changed: reload everything and keep the resizing flag for the next fill
                     this.resizing = true;
                     this.reloadItems(this.list.getModelItemCount(), false);
                     this.source.readFirst(this.browseKey, !this.forward, true, 24576L);
                     this.refreshVisibleRows(false, false);
                     return;
                  }

                  if (newRow < previousRow) {
                     this.scrollRowsBackward(previousRow - newRow);
                  } else if (newRow > previousRow) {
                     this.scrollRowsForward(newRow - previousRow);
                  }
               } else {
                  this.reloadItems(this.list.getModelItemCount(), true);
                  this.source.readFirst(this.browseKey, this.forward, true, 24576L);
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
      int savedPosition = this.source.savePosition(this.searchKey, 0);

      try {
         int modelCount = this.list.getModelItemCount();
         int wanted = this.countVisibleItems(this.computeRowMode());
         if (modelCount < wanted) {
            int position = this.getItemValue(this.list.getModelItemCount() - 1);
            if (position >= 0) {
               this.source.restorePosition(position, 2);
               this.source.skip(this.browseKey, this.forward, true, 1L, 0L);
            }

            this.refreshVisibleRows(true, true);
         } else if (modelCount > wanted) {
            for (; modelCount > wanted && this.list.getModelItemCount() > 1; modelCount = this.list.getModelItemCount()) {
               this.reloadItems(1, false);
            }
         }
      } finally {
         if (savedPosition > 0) {
            this.source.restorePosition(savedPosition, 0);
         }

         this.list.setSelectionParProgrammation(byProgram);
      }
   }

   public void refreshVisibleRows(boolean append, boolean inReadOrder) {
      if (this.isReady()) {
         if (this.source.isOut()) {
            this.reloadItems(append);
            return;
         }

         boolean direction = this.forward;
         if (!inReadOrder) {
            direction = !direction;
         }

         int maxItems = this.countVisibleItems(this.computeRowMode());
         int visibleRows = this.getVisibleRowCount();
         if (this.resizing && this.computeRowMode()) {
            maxItems -= this.list.getMaxItemCountPerRow() * PagingConfig.extraRows;
         }

         int added = 0;
         while (true) {
            if (this.list.getRowCount(1) > visibleRows || added >= maxItems) {
               return;
            }

            if (added > 0) {
               this.source.skip(this.browseKey, direction, true, 1L, 0L);
            }

            if (this.source.isOut()) {
               return;
            }

            int position = this.getCurrentPosition();
            this.addItem(inReadOrder ? append ? this.list.getModelItemCount() : added : 0, position);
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
   public void goToIndex(int index) {
      this.list.invalidateDrawCache();
      this.list.setSelectionParProgrammation(true);
      HfQuery query = this.source;
      if (query != null && this.browseKey != null) {
         this.refresh();
         if (index >= 0) {
            this.reloadItems(this.list.getModelItemCount(), true);
            this.source.readFirst(this.browseKey, this.forward, true, 16384L);
            int rowStart = index - index % this.list.getMaxItemCountPerRow();
            if (rowStart > 0) {
               this.source.skip(this.browseKey, this.forward, true, rowStart, 0L);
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
      int count = this.totalCount;
      if (index >= 0 && index < count) {
         int first = this.getFirstVisibleIndex();
         if ((!alignTop || index != first)
               && (alignTop || index < first || index >= this.list.getModelItemCount() + first)) {
            this.setFirstVisible(index, true);
         }
      }
   }

   @Override
   public boolean seekValue(WDObjet value) {
      boolean result = false;
      if (this.searchKey == null) {
         return result;
      }

      if (!this.isReady()) {
         return result;
      }

      int savedPosition = this.source.savePosition(this.searchKey, 0);
      this.source.seek(this.searchKey, value, this.forward, true, 0L);
      this.source.applyKey(this.browseKey);
      if (this.source.isFound()) {
         this.computeSelectableCount(this.browseKey != this.searchKey, true);
         this.source.restorePosition(savedPosition, 0);
         result = true;
      }

      return result;
   }

   @Override
   public boolean setValue(WDObjet value, boolean notify) {
      boolean changed = super.setValue(value, notify);
      if (changed) {
         this.selectObject("");
      }

      return changed;
   }

   @Override
   public void setFirstVisible(int position, boolean sync) {
      if (sync) {
         this.list.setFirstVisibleElement(position);
         if (!CanvasDrawer.getContexte().checkFlag(1138, null)) {
            ScreenUtils.requestRedraw();
            this.list.notifyDataSetChanged();
         }
      } else {
         this.visible = false;
         this.list.setFirstVisibleElement(position);
         UiHandler.getMainHandler().post(new NotifyDataChangedTask(this));
      }
   }

   @Override
   public boolean isVisibleNow() {
      return this.visible;
   }

   public static String decodeChars(char[] chars) {
      int length = chars.length;
      for (int index = 0; length > index; index++) {
         char current = chars[index];
         int slot = index % 5;
         chars[index] = (char) (current ^ (slot != 0 ? slot != 1 ? slot != 2 ? slot != 3 ? 15 : 37 : 111 : 89 : 18));
      }

      return StringDecoder.fromChars(chars);
   }

   public static char[] toXorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0xf;
      }

      return chars;
   }
}
