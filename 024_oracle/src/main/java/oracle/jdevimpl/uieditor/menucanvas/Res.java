/*
 * Supplies the menu canvas's user-visible text, mnemonic letters, icon paths and a font spec as
 * one table indexed by int constants. The static initializer resolves this class, asks
 * BundleLoader for the bundle registered under its name with its class loader, keeps the result in
 * resources, and only then fills contents. Every static accessor forwards an id to the matching
 * *Impl method on that one shared bundle, so callers never create a Res themselves. getContents is
 * the override that hands the table to the ArrayResourceBundle base, and each element's position
 * must equal the constant named in the comment above it.
 */
package oracle.jdevimpl.uieditor.menucanvas;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle {

   /**
    * Each constant is a zero-based index into contents in array order: OK = 10 is the eleventh
    * element, "OK", and MENU_CANVAS_KEYS = 62 is the last of 63 elements. Inserting an entry means
    * adding both the element and a constant and renumbering everything after it.
    */
   public static final int ModelName = 0;
   public static final int SEPERATOR_DESCRIPTION = 1;
   public static final int NoLabelTag = 2;
   public static final int InsertTemplate = 3;
   public static final int MenuBarReplacePrompt = 4;
   public static final int warningCannotMoveParentToChild = 5;
   public static final int warningFileDoesNotExist = 6;
   public static final int loadedTemplate = 7;
   public static final int savedTemplate = 8;
   public static final int saveTemplateNameLabel = 9;
   public static final int OK = 10;
   public static final int CANCEL = 11;
   public static final int HELP = 12;
   public static final int YES = 13;
   public static final int NO = 14;
   public static final int RETRY = 15;
   public static final int TemplateDialogFont = 16;
   public static final int defaultMenuItemTemplateTailName = 17;
   public static final int defaultPopupTemplateTailName = 18;
   public static final int NONE0 = 19;
   public static final int NONE = 20;
   public static final int CTRL = 21;
   public static final int CTRL_SHIFT = 22;
   public static final int insertMenuitemHint = 23;
   public static final int insertSeperatorHint = 24;
   public static final int insertPopupHint = 25;
   public static final int deleteMenuitemHint = 26;
   public static final int loadFromFile = 27;
   public static final int save = 28;
   public static final int insertMenu = 29;
   /**
    * The *Mnemonic entries are one-letter strings ("M", "S", "b", "E", "k"); insertMenuMnemonic
    * and insertMenuItemMnemonic both hold "M".
    */
   public static final int insertMenuMnemonic = 30;
   public static final int insertMenuItem = 31;
   public static final int insertMenuItemMnemonic = 32;
   /**
    * The *Icon entries hold relative paths such as "image/insItem.png", not image objects.
    */
   public static final int insertMenuItemIcon = 33;
   public static final int insertSeparator = 34;
   public static final int insertSeparatorMnemonic = 35;
   public static final int insertSeparatorIcon = 36;
   public static final int insertPopup = 37;
   public static final int insertPopupMnemonic = 38;
   public static final int insertPopupIcon = 39;
   public static final int enabledMenuItem = 40;
   public static final int enabledMenuItemMnemonic = 41;
   public static final int enabledMenuItemIcon = 42;
   public static final int checkedMenuItem = 43;
   public static final int checkedMenuItemMnemonic = 44;
   public static final int checkedMenuItemIcon = 45;
   public static final int deleteMenuitem = 46;
   public static final int deleteMenu = 47;
   public static final int newMenu = 48;
   public static final int newPopup = 49;
   public static final int insertTemplate = 50;
   public static final int saveTemplate = 51;
   public static final int deleteTemplate = 52;
   public static final int loadAllFromTemplate = 53;
   public static final int saveAllToTemplate = 54;
   public static final int MoveItemErrorTitle = 55;
   public static final int CanNotMovePlaceholder = 56;
   public static final int CanNotDeleteErrorTitle = 57;
   public static final int CanNotDeletePlaceholder = 58;
   public static final int InvalidArg = 59;
   public static final int GENERIC_UNDO = 60;
   public static final int NO_MENU_SELECTED = 61;
   public static final int MENU_CANVAS_KEYS = 62;

   /**
    * The bundle BundleLoader returned at class initialization; every static accessor reads through
    * it, and the cast in the static block throws ClassCastException if the loader returns some
    * other kind of bundle.
    */
   private static final ArrayResourceBundle resources;
   /**
    * Holds the Class found by loadClassByName, so the second lookup in the static block reuses it
    * instead of calling Class.forName again.
    */
   private static Class classResCache;

   /**
    * Returns the shared bundle loaded once at class initialization, so every caller gets the same
    * object rather than a new Res.
    */
   public static final ArrayResourceBundle getInstance()
   {
     return resources;
   }

   public static String getString(int id)
   {
     // Looks the id up in the loaded bundle; with this class's table, getString(CANCEL) uses index
     // 11, whose entry is "Cancel".
     return resources.getStringImpl(id);
   }

   public static char getChar(int id)
   {
     // Suited to the one-letter mnemonic entries; insertPopupMnemonic = 38, for example, holds
     // "b".
     return resources.getCharImpl(id);
   }

   public static Integer getInteger(int id)
   {
     return resources.getIntegerImpl(id);
   }

   /**
    * An instance method that returns the single static array, so every Res instance exposes the
    * same table, and a caller that changes an element changes it for all of them.
    */
   protected Object[] getContents()
   {
     return contents;
   }

   public static String format(int id, Object params[])
   {
     // Only four entries take arguments, and each uses just the {0} placeholder:
     // warningFileDoesNotExist, loadedTemplate, InvalidArg and MENU_CANVAS_KEYS.
     return resources.formatImpl(id, params);
   }

   public static String format(int id, Object param)
   {
     // For example, format(MENU_CANVAS_KEYS, name) passes name as the argument for the {0} slot of
     // "{0} (Menu)" at index 62.
     return resources.formatImpl(id, param);
   }

   public static String format(int id, Object param1, Object param2)
   {
     return resources.formatImpl(id, param1, param2);
   }

   public static String format(int id, Object param1, Object param2, Object param3)
   {
     return resources.formatImpl(id, param1, param2, param3);
   }

   public static Icon getIcon(int id)
   {
     // Takes an id whose entry is an image path, such as checkedMenuItemIcon = 45 with
     // "image/check.png".
     return resources.getIconImpl(id);
   }

   public static Image getImage(int id)
   {
     return resources.getImageImpl(id);
   }

   /**
    * Runs once when the class is initialized: resources must be assigned before any accessor is
    * used, and contents is filled last, after the bundle lookup.
    */
   static 
   {
      Class clazz;
      // Resolves this class by its fully qualified name; loadClassByName turns a
      // ClassNotFoundException into NoClassDefFoundError, because a static initializer cannot
      // throw a checked exception.
      clazz = classResCache != null ? classResCache : (classResCache = loadClassByName("oracle.jdevimpl.uieditor.menucanvas.Res"));
      String name = clazz.getName();
      // classResCache was set by the previous line, so this takes the cached branch and yields the
      // same Class.
      clazz = classResCache != null ? classResCache : (classResCache = loadClassByName("oracle.jdevimpl.uieditor.menucanvas.Res"));
      // The class name serves as the bundle base name, and the class's own loader is passed along
      // with it.
      resources = (ArrayResourceBundle)BundleLoader.getBundle(name, clazz.getClassLoader());
      // Element order must track the constants above. TemplateDialogFont holds "Dialog-PLAIN-10",
      // the name-style-size form that java.awt.Font.decode reads.
      contents =
      new Object[] {
            /* ModelName */
            "Menu"
         , 
            /* SEPERATOR_DESCRIPTION */
            "<separator>"
       , 
            /* NoLabelTag */
            "<no label>"
       , 
            /* InsertTemplate */
            "Insert Template"
       , 
            /* MenuBarReplacePrompt */
            "Do you want to replace your menu bar?"
       , 
            /* warningCannotMoveParentToChild */
            "Cannot move parent to child popup menu"
       , 
            /* warningFileDoesNotExist */
            "File does not exist: {0}"
       , 
            /* loadedTemplate */
            "Loaded template: {0}"
       , 
            /* savedTemplate */
            "Saved template:"
       , 
            /* saveTemplateNameLabel */
            "Name:"
       , 
            /* OK */
            "OK"
       , 
            /* CANCEL */
            "Cancel"
       , 
            /* HELP */
            "Help"
       , 
            /* YES */
            "Yes"
       , 
            /* NO */
            "No"
       , 
            /* RETRY */
            "Retry"
       , 
            /* TemplateDialogFont */
            "Dialog-PLAIN-10"
       , 
            /* defaultMenuItemTemplateTailName */
            "Menu Item"
       , 
            /* defaultPopupTemplateTailName */
            "Menu"
       , 
            /* NONE0 */
            "none"
       , 
            /* NONE */
            "(none)"
       , 
            /* CTRL */
            "Ctrl+"
       , 
            /* CTRL_SHIFT */
            "Ctrl+Shift+"
       , 
            /* insertMenuitemHint */
            "Insert Item"
       , 
            /* insertSeperatorHint */
            "Insert Separator"
       , 
            /* insertPopupHint */
            "Insert Nested Menu"
       , 
            /* deleteMenuitemHint */
            "Delete Item"
       , 
            /* loadFromFile */
            "Load from File..."
       , 
            /* save */
            "Save"
       , 
            /* insertMenu */
            "Insert Menu"
       , 
            /* insertMenuMnemonic */
            "M"
       , 
            /* insertMenuItem */
            "Insert Menu Item"
       , 
            /* insertMenuItemMnemonic */
            "M"
       , 
            /* insertMenuItemIcon */
            "image/insItem.png"
       , 
            /* insertSeparator */
            "Insert Separator"
       , 
            /* insertSeparatorMnemonic */
            "S"
       , 
            /* insertSeparatorIcon */
            "image/insSep.png"
       , 
            /* insertPopup */
            "Insert Submenu"
       , 
            /* insertPopupMnemonic */
            "b"
       , 
            /* insertPopupIcon */
            "image/insPopup.png"
       , 
            /* enabledMenuItem */
            "Enabled"
       , 
            /* enabledMenuItemMnemonic */
            "E"
       , 
            /* enabledMenuItemIcon */
            "image/enable.png"
       , 
            /* checkedMenuItem */
            "Checkable"
       , 
            /* checkedMenuItemMnemonic */
            "k"
       , 
            /* checkedMenuItemIcon */
            "image/check.png"
       , 
            /* deleteMenuitem */
            "Delete"
       , 
            /* deleteMenu */
            "Delete"
       , 
            /* newMenu */
            "New Menu"
       , 
            /* newPopup */
            "New Popup"
       , 
            /* insertTemplate */
            "Insert Template"
       , 
            /* saveTemplate */
            "Save As Template"
       , 
            /* deleteTemplate */
            "Delete Templates..."
       , 
            /* loadAllFromTemplate */
            "Load From Template..."
       , 
            /* saveAllToTemplate */
            "Save As Template..."
       , 
            /* MoveItemErrorTitle */
            "Error"
       , 
            /* CanNotMovePlaceholder */
            "Cannot move a placeholder"
       , 
            /* CanNotDeleteErrorTitle */
            "Error"
       , 
            /* CanNotDeletePlaceholder */
            "Cannot delete the last placeholder"
       , 
            /* InvalidArg */
            "Command line param {0} must be followed by a string"
       , 
            /* GENERIC_UNDO */
            "Menu Change"
       , 
            /* NO_MENU_SELECTED */
            "No menu selected.  Double click on an item in the Structure Window to see its GUI here."
       , 
            /* MENU_CANVAS_KEYS */
            "{0} (Menu)"
         }

      ;
   }

   /**
    * Wraps Class.forName for use in the static initializer: a missing class surfaces as
    * NoClassDefFoundError carrying the original message.
    */
   static Class loadClassByName(String name)
   {
       try
       {
           return Class.forName(name);
       }
       catch (ClassNotFoundException e)
       {
           throw new NoClassDefFoundError(e.getMessage());
       }
   }

   /**
    * Declared after the static block but assigned there exactly once, as a static final field must
    * be.
    */
   private static final Object[] contents;
}
