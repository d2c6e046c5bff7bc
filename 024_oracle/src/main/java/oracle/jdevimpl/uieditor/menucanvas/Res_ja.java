package oracle.jdevimpl.uieditor.menucanvas;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Follows the base-name-plus-language-suffix naming that ResourceBundle uses for locale variants.
 * Like Res, it extends ArrayResourceBundle and supplies its entries through getContents.
 */
public final class Res_ja extends ArrayResourceBundle {

   /**
    * These values must stay identical to Res's, because code holding a Res constant indexes this
    * table as well; for example, CANCEL = 11 here too.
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
    * The mnemonic entries stay as the Latin letters "M", "S", "b", "E" and "k", the same as in
    * Res, so getChar yields the same key for each id under either table.
    */
   public static final int insertMenuMnemonic = 30;
   public static final int insertMenuItem = 31;
   public static final int insertMenuItemMnemonic = 32;
   /**
    * The icon paths are unchanged from Res, so both tables point at the same image files.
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
    * Set by the static block to the bundle found under Res's class name, not Res_ja's; all static
    * accessors here read through it.
    */
   private static final ArrayResourceBundle resources;
   /**
    * This class's own cache of the Class resolved in the static block; it is separate from Res's
    * field of the same name, so Res is looked up again here on the first access.
    */
   private static Class classResCache;

   /**
    * Returns the bundle loaded under the Res base name, the same kind of object Res.getInstance
    * returns.
    */
   public static final ArrayResourceBundle getInstance()
   {
     return resources;
   }

   public static String getString(int id)
   {
     // Forwards to the bundle held in resources, not to this class's contents array, so the text
     // returned depends on which table BundleLoader chose for the Res name.
     return resources.getStringImpl(id);
   }

   public static char getChar(int id)
   {
     return resources.getCharImpl(id);
   }

   public static Integer getInteger(int id)
   {
     return resources.getIntegerImpl(id);
   }

   protected Object[] getContents()
   {
     // Returns this class's table, whose element order matches Res's; any ArrayResourceBundle
     // lookup on a Res_ja instance reads these entries.
     return contents;
   }

   public static String format(int id, Object params[])
   {
     // The entries here that take arguments are the same four as in Res, and each still uses only
     // {0}, so callers pass the same arguments whichever table answers.
     return resources.formatImpl(id, params);
   }

   public static String format(int id, Object param)
   {
     // For example, format(warningFileDoesNotExist, path) passes path for the {0} slot at index 6.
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
     // Resolves through the loaded bundle; the path entries it would use are spelled the same as
     // in Res.
     return resources.getIconImpl(id);
   }

   public static Image getImage(int id)
   {
     return resources.getImageImpl(id);
   }

   /**
    * Runs once at class initialization: it resolves the class by name, loads the bundle, and fills
    * contents only after that lookup returns.
    */
   static 
   {
      Class clazz;
      // Resolves Res, not Res_ja, by name; a failure surfaces as NoClassDefFoundError from
      // loadClassByName.
      clazz = classResCache != null ? classResCache : (classResCache = loadClassByName("oracle.jdevimpl.uieditor.menucanvas.Res"));
      String name = clazz.getName();
      // The cache was set by the line before, so this reuses the same Class and performs no second
      // Class.forName call.
      clazz = classResCache != null ? classResCache : (classResCache = loadClassByName("oracle.jdevimpl.uieditor.menucanvas.Res"));
      // Uses Res's name and Res's class loader, so the bundle is looked up under the Res base
      // name, exactly as in Res.
      resources = (ArrayResourceBundle)BundleLoader.getBundle(name, clazz.getClassLoader());
      contents =
      new Object[] {
            /* ModelName */
            "\u30E1\u30CB\u30E5\u30FC"
         , 
            /* SEPERATOR_DESCRIPTION */
            "<\u30BB\u30D1\u30EC\u30FC\u30BF>"
       , 
            /* NoLabelTag */
            "<\u30E9\u30D9\u30EB\u306A\u3057>"
       , 
            /* InsertTemplate */
            "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u306E\u633F\u5165"
       , 
            /* MenuBarReplacePrompt */
            "\u30E1\u30CB\u30E5\u30FC\u30FB\u30D0\u30FC\u3092\u7F6E\u304D\u63DB\u3048\u307E\u3059\u304B\u3002"
       , 
            /* warningCannotMoveParentToChild */
            "\u89AA\u3092\u5B50\u306E\u30DD\u30C3\u30D7\u30A2\u30C3\u30D7\u30FB\u30E1\u30CB\u30E5\u30FC\u306B\u79FB\u52D5\u3067\u304D\u307E\u305B\u3093\u3002"
       , 
            /* warningFileDoesNotExist */
            "\u30D5\u30A1\u30A4\u30EB\u304C\u3042\u308A\u307E\u305B\u3093: {0}"
       , 
            /* loadedTemplate */
            "\u30ED\u30FC\u30C9\u3055\u308C\u305F\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8: {0}"
       , 
            /* savedTemplate */
            "\u4FDD\u5B58\u3055\u308C\u305F\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8:"
       , 
            /* saveTemplateNameLabel */
            "\u540D\u524D:"
       , 
            /* OK */
            "OK"
       , 
            /* CANCEL */
            "\u53D6\u6D88"
       , 
            /* HELP */
            "\u30D8\u30EB\u30D7"
       , 
            /* YES */
            "\u306F\u3044"
       , 
            /* NO */
            "\u3044\u3044\u3048"
       , 
            /* RETRY */
            "\u518D\u8A66\u884C"
       , 
            /* TemplateDialogFont */
            "Dialog-PLAIN-10"
       , 
            /* defaultMenuItemTemplateTailName */
            "\u30E1\u30CB\u30E5\u30FC\u9805\u76EE"
       , 
            /* defaultPopupTemplateTailName */
            "\u30E1\u30CB\u30E5\u30FC"
       , 
            /* NONE0 */
            "\u306A\u3057"
       , 
            /* NONE */
            "(\u306A\u3057)"
       , 
            /* CTRL */
            "Ctrl+"
       , 
            /* CTRL_SHIFT */
            "Ctrl+Shift+"
       , 
            /* insertMenuitemHint */
            "\u9805\u76EE\u306E\u633F\u5165"
       , 
            /* insertSeperatorHint */
            "\u30BB\u30D1\u30EC\u30FC\u30BF\u306E\u633F\u5165"
       , 
            /* insertPopupHint */
            "\u30CD\u30B9\u30C8\u30FB\u30E1\u30CB\u30E5\u30FC\u306E\u633F\u5165"
       , 
            /* deleteMenuitemHint */
            "\u9805\u76EE\u306E\u524A\u9664"
       , 
            /* loadFromFile */
            "\u30D5\u30A1\u30A4\u30EB\u304B\u3089\u30ED\u30FC\u30C9..."
       , 
            /* save */
            "\u4FDD\u5B58"
       , 
            /* insertMenu */
            "\u30E1\u30CB\u30E5\u30FC\u306E\u633F\u5165"
       , 
            /* insertMenuMnemonic */
            "M"
       , 
            /* insertMenuItem */
            "\u30E1\u30CB\u30E5\u30FC\u9805\u76EE\u306E\u633F\u5165"
       , 
            /* insertMenuItemMnemonic */
            "M"
       , 
            /* insertMenuItemIcon */
            "image/insItem.png"
       , 
            /* insertSeparator */
            "\u30BB\u30D1\u30EC\u30FC\u30BF\u306E\u633F\u5165"
       , 
            /* insertSeparatorMnemonic */
            "S"
       , 
            /* insertSeparatorIcon */
            "image/insSep.png"
       , 
            /* insertPopup */
            "\u30B5\u30D6\u30E1\u30CB\u30E5\u30FC\u306E\u633F\u5165"
       , 
            /* insertPopupMnemonic */
            "b"
       , 
            /* insertPopupIcon */
            "image/insPopup.png"
       , 
            /* enabledMenuItem */
            "\u6709\u52B9"
       , 
            /* enabledMenuItemMnemonic */
            "E"
       , 
            /* enabledMenuItemIcon */
            "image/enable.png"
       , 
            /* checkedMenuItem */
            "\u30C1\u30A7\u30C3\u30AF\u53EF\u80FD"
       , 
            /* checkedMenuItemMnemonic */
            "k"
       , 
            /* checkedMenuItemIcon */
            "image/check.png"
       , 
            /* deleteMenuitem */
            "\u524A\u9664"
       , 
            /* deleteMenu */
            "\u524A\u9664"
       , 
            /* newMenu */
            "\u65B0\u898F\u30E1\u30CB\u30E5\u30FC"
       , 
            /* newPopup */
            "\u65B0\u898F\u30DD\u30C3\u30D7\u30A2\u30C3\u30D7"
       , 
            /* insertTemplate */
            "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u306E\u633F\u5165"
       , 
            /* saveTemplate */
            "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u3068\u3057\u3066\u4FDD\u5B58"
       , 
            /* deleteTemplate */
            "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u306E\u524A\u9664..."
       , 
            /* loadAllFromTemplate */
            "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u304B\u3089\u30ED\u30FC\u30C9..."
       , 
            /* saveAllToTemplate */
            "\u30C6\u30F3\u30D7\u30EC\u30FC\u30C8\u3068\u3057\u3066\u4FDD\u5B58..."
       , 
            /* MoveItemErrorTitle */
            "\u30A8\u30E9\u30FC"
       , 
            /* CanNotMovePlaceholder */
            "\u30D7\u30EC\u30FC\u30B9\u30DB\u30EB\u30C0\u306F\u79FB\u52D5\u3067\u304D\u307E\u305B\u3093\u3002"
       , 
            /* CanNotDeleteErrorTitle */
            "\u30A8\u30E9\u30FC"
       , 
            /* CanNotDeletePlaceholder */
            "\u6700\u5F8C\u306E\u30D7\u30EC\u30FC\u30B9\u30DB\u30EB\u30C0\u306F\u524A\u9664\u3067\u304D\u307E\u305B\u3093\u3002"
       , 
            /* InvalidArg */
            "\u30B3\u30DE\u30F3\u30C9\u30E9\u30A4\u30F3\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF{0}\u306E\u5F8C\u306B\u306F\u6587\u5B57\u5217\u304C\u7D9A\u304F\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"
       , 
            /* GENERIC_UNDO */
            "\u30E1\u30CB\u30E5\u30FC\u306E\u5909\u66F4"
       , 
            /* NO_MENU_SELECTED */
            "\u30E1\u30CB\u30E5\u30FC\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u3053\u3053\u3067GUI\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u69CB\u9020\u30A6\u30A3\u30F3\u30C9\u30A6\u3067\u9805\u76EE\u3092\u30C0\u30D6\u30EB\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3044\u3002"
       , 
            /* MENU_CANVAS_KEYS */
            "{0}(\u30E1\u30CB\u30E5\u30FC)"
         }

      // Ends the array initializer; contents is now fully assigned, after resources.
      ;
   }

   /**
    * Same wrapper as in Res: it turns ClassNotFoundException into NoClassDefFoundError so that it
    * can be called from a static initializer.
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
    * Static final and assigned exactly once, in the static block above, even though it is declared
    * after that block.
    */
   private static final Object[] contents;
}
