/*
 * Exposes ItemManager operations as static calls that take and return runtime WDObjet values.
 * Nearly every method brackets its work between ContextPool.enter, named by a lookupStrings entry
 * with the value 1, and wdc.sortir in a finally block, so the context is left even when the item
 * call throws. Most name lookups use ItemManager.find with true, position lookups use findByIndex,
 * and the current item comes from getActive(true). Missing values come back as empty WDChaine
 * results instead of null. The static fields at the end are mutable state shared by all callers.
 */
package app.strings;

import app.runtime.core.util.ValueParser;
import app.core.context.ContextPool;
import app.core.types.ItemNumber;
import app.core.types.generic.arrays.ArrayDescriptor;
import app.db.sql.items.IndexedItem;
import app.db.sql.items.ItemManager;
import app.db.sql.items.NamedItem;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class WdListFacade {

        public static WDBooleen itemExists(final String name)
        {
          // Passes false to find and enters no context. The answer is only whether find returned a
          // non-null item.
          return new WDBooleen(null != ItemManager.find(name, false));
        }

        public static void removeItem(final String name)
        {
          // Hands the name straight to ItemManager.remove instead of resolving the item first as
          // the other methods do.
          WDContexte wdc = ContextPool.enter(lookupStrings[3], 1);
          try
          {
            ItemManager.remove(name);
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void resetItem(final String name)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[4], 1);
          try
          {
            // Calls reset directly on whatever find(name, true) returns. No null check is made
            // here, unlike the text getters.
            ItemManager.find(name, true).reset();
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void flushItem(final String name)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[5], 1);
          try
          {
            // Same shape as resetItem, under the context name lookupStrings[5], calling flush on
            // the named item.
            ItemManager.find(name, true).flush();
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void closeItem(final String name)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[6], 1);
          try
          {
            ItemManager.find(name, true).close();
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDObjet getItemBackground(final String name, final int index)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[7], 1);
          try
          {
            // The int index is converted by ValueParser.convert before the lookup. A null entry
            // becomes a new empty WDChaine, so callers never receive null.
            WDObjet r = ItemManager.find(name, true).get(ValueParser.convert(index));
            if(null == r)
            {
              return new WDChaine();
            }

            return r;
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDObjet getItemStyle(final String name, final int index)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[11], 1);
          try
          {
            // Follows the same null-to-empty rule as getItemBackground, but enters the context
            // named by lookupStrings[11].
            WDObjet r = ItemManager.find(name, true).get(ValueParser.convert(index));
            if(null == r)
            {
              return new WDChaine();
            }

            return r;
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDChaine getItemText(final int index, final String separator, final boolean withLast)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[8], 1);
          try
          {
            String text = "";
            // Looks the item up by position. An unknown index leaves text empty, so an empty
            // WDChaine is returned rather than null.
            IndexedItem item = ItemManager.findByIndex(index);
            if(null != item)
            {
              // The separator and withLast are passed to the item unchanged.
              text = item.getText(separator, withLast);
            }

            return new WDChaine(text);
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDObjet getItemProperty(final String name, final int index)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[9], 1);
          try
          {
            // Follows the same lookup and null-to-empty rule as getItemBackground, under
            // lookupStrings[9].
            WDObjet r = ItemManager.find(name, true).get(ValueParser.convert(index));
            if(null == r)
            {
              return new WDChaine();
            }

            return r;
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void removeItemAt(final String name, final int index)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[10], 1);
          try
          {
            // Removes the entry at the converted index inside the named item, not the item itself;
            // removeItem removes the whole item.
            ItemManager.find(name, true).remove(ValueParser.convert(index));
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void setItemProperty(final String name, final int index, final String value)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[3], 1);
          try
          {
            // Stores value as a plain String at the converted index of the named item.
            ItemManager.find(name, true).set(ValueParser.convert(index), value);
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDBooleen isItemInvoked(final String name, final WDObjet[] args)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[1], 1);
          try
          {
            // The active item is fetched with getActive(true), and the boolean result of
            // ItemManager.call is wrapped as a WDBooleen.
            return new WDBooleen(ItemManager.call(ItemManager.getActive(true), name, args));
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDBooleen matchesItem(final String text1, final String text2)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[1], 1);
          try
          {
            // text2 goes in the name position and text1 is passed as the argument that follows it.
            return new WDBooleen(ItemManager.call(ItemManager.getActive(true), text2, text1));
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDChaine getItemList()
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[15], 1);
          try
          {
            // The value returned by load on the active item is wrapped into the result WDChaine.
            return new WDChaine(ItemManager.getActive(true).load());
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void refreshItems()
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[16], 1);
          try
          {
            ItemManager.getActive(true).refresh();
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void clearItems()
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[13], 1);
          try
          {
            // Resets the manager as a whole, not a single item.
            ItemManager.reset();
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void activateItem(final String name)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[16], 1);
          try
          {
            ItemManager.find(name, true).activate();
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void invokeItem(final String name)
        {
          // Delegates with a null argument array. The context is entered by the two-argument
          // overload.
          invokeItem(name, (WDObjet[]) null);
        }

        public static void invokeItem(final String name, final WDObjet[] args)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[12], 1);
          try
          {
            ItemManager.find(name, true).execute(args);
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDChaine getItemText(final WDObjet indexOrName, final WDObjet separatorOrWithName)
        {
          // An ItemNumber argument is treated as a position: the call delegates before entering
          // any context, so the int overload enters lookupStrings[8] itself, the second argument
          // is read as a separator string and withLast is false. Otherwise the first argument is
          // read as a name and the second as a boolean.
          if(indexOrName.checkType(ItemNumber.class) != null)
          {
            return getItemText(indexOrName.getInt(), separatorOrWithName.getString(), false);
          }

          WDContexte wdc = ContextPool.enter(lookupStrings[8], 1);
          try
          {
            NamedItem item = ItemManager.find(indexOrName.getString(), true);
            String text = "";
            if(item != null)
            {
              text = item.getText(separatorOrWithName.getBoolean());
            }

            return new WDChaine(text);
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void updateItem(final String name)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[18], 1);
          try
          {
            // Calls load on the named item and discards what it returns, unlike getItemList, which
            // returns the load result of the active item.
            ItemManager.find(name, true).load();
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDChaine getSelectedText(final boolean withName)
        {
          // Defaults withLast to false.
          return getSelectedText(withName, false);
        }

        public static WDChaine getSelectedText(final boolean withName, final boolean withLast)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[14], 1);
          try
          {
            return new WDChaine(ItemManager.getActive(true).getText(withName, withLast));
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDEntier4 checkItemEmpty(final String name)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[2], 1);
          try
          {
            // Returns 0 when the item is empty and 1 otherwise, so an item that holds entries
            // gives 1.
            return new WDEntier4(ItemManager.find(name, true).isEmpty() ? 0 : 1);
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDObjet getItemValue(final String name, final int index)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[17], 1);
          try
          {
            // Follows the same lookup and null-to-empty rule as getItemBackground, under
            // lookupStrings[17].
            WDObjet r = ItemManager.find(name, true).get(ValueParser.convert(index));
            if(null == r)
            {
              return new WDChaine();
            }

            return r;
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static void closeItemAt(final int index, final String name)
        {
          // Forwards only the name. closeItem enters and leaves the context.
          closeItem(name);
        }

        public static WDBooleen selectItem(final int index)
        {
          WDContexte wdc = ContextPool.enter(lookupStrings[0], 1);
          try
          {
            boolean seld = false;
            Object selected = WDBooleen.FAUX;
            IndexedItem item = ItemManager.findByIndex(index);
            // Only an item that exists and is available is stored in the static
            // ItemManager.selected, which is shared state. Otherwise the previous selection stays
            // and false is returned.
            if(item != null && item.isAvailable())
            {
              ItemManager.selected = item;
              seld = true;
            }

            return new WDBooleen(seld);
          }
          finally
          {
            wdc.sortir();
          }
        }

        public static WDChaine getItemTextByName(final String name)
        {
          // Goes through the WDObjet overload, with false wrapped as the second argument.
          return getItemText(new WDChaine(name), new WDBooleen(false));
        }

        public static WDBooleen hasItem(final String name)
        {
          // Calls isItemInvoked with a null argument array.
          return isItemInvoked(name, null);
        }

        public static WDChaine getSelectedTextDefault()
        {
          // Uses withName true and withLast false.
          return getSelectedText(true, false);
        }

        /** Convertit le texte en caractères ; un texte d'un seul caractère est démasqué ici. */
        public static char[] toChars(String label) {

          char[] chars = label.toCharArray();
          int len = chars.length;

          // A one-character array is XORed with 64 here, then with 36 by position 0 of xorDecode.
          if (len < 2)
            chars[0] = (char) (64 ^ chars[0]);

          return chars;
        }

        /** Démasque une chaîne par XOR sur cinq clés. */
        public static String xorDecode(char[] chars) {
          for (int i = 0, len = chars.length; len > i; i++) {
            // Keys by position modulo 5: 0 gives 36, 1 gives 66, 2 gives 118, 3 gives 125 and 4
            // gives 64. For example, index 8 (8 % 5 = 3) uses 125.
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 64 : 125 : 118 : 66 : 36));
          }
          return StringDecoder.decode(chars);
        }

        /**
         * Static initializers run in textual order, so this table is filled before initialText,
         * which also calls xorDecode. Its 19 entries, indexes 0 to 18, name the contexts entered
         * by the methods above, so their order must be kept.
         */
        public static final String[] lookupStrings = new String[] {
            xorDecode(toChars("")),
            xorDecode(toChars("")), xorDecode(toChars("")),
            xorDecode(toChars("")), xorDecode(toChars("")),
            xorDecode(toChars("")), xorDecode(toChars("")),
            xorDecode(toChars("")),
            xorDecode(toChars("")), xorDecode(toChars("")),
            xorDecode(toChars("")), xorDecode(toChars("")),
            xorDecode(toChars("")),
            xorDecode(toChars("")),
            xorDecode(toChars("")),
            xorDecode(toChars("")), xorDecode(toChars("")),
            xorDecode(toChars("")), xorDecode(toChars(""))
        };
        /**
         * These public static fields are not final and are shared by every caller, so a
         * reassignment by one caller is seen by all.
         */
        public static WDChaine emptyText = new WDChaine("");
        public static WDEntier4 counter = new WDEntier4(0);
        public static WDChaine initialText = new WDChaine(xorDecode(toChars("")));
        public static WDChaine defaultText = new WDChaine("");
        public static WDBooleen enabledFlag = new WDBooleen(false);
        public static WDEntier4 firstIndex = new WDEntier4(0);
        public static WDEntier4 secondIndex = new WDEntier4(0);
        public static WDEntier4 thirdIndex = new WDEntier4(0);
        public static WDBooleen visibleFlag = new WDBooleen(false);
        public static WDEntier4 lastIndex = new WDEntier4(0);
        /**
         * Built from 1, an int array holding 1, 0 and the type code of WDChaine.
         */
        public static ArrayDescriptor defaultState = new ArrayDescriptor(1, new int[]{1}, 0, WDChaine.getCodeType());


}
