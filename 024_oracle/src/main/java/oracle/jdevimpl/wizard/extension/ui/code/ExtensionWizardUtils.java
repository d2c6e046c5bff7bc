/*
 * Supplies the extension wizard's panels with lookup data: fixed tables that pair a localized
 * display label with source text for main menus, their add-in sections and context menus, plus
 * live queries against the IDE's technology registry, document-extension settings and gallery
 * tree. The context-menu tables share the same label keys, so a label chosen from one table can be
 * used to find its import or mnemonic in another. Every member is static, and the table getters
 * return the stored arrays themselves rather than copies.
 */
package oracle.jdevimpl.wizard.extension.ui.code;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.gallery.GalleryFolder;
import oracle.ide.gallery.GalleryManager;
import oracle.ide.model.ImageNode;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Pair;
import oracle.jdevimpl.wizard.extension.ExtensionArb;

/**
 * Helpers for the extension wizard.
 * 
 * The definitions below list the main menus, the pre-defined add-in sections
 * common to all the main menus, and the context menus an extension can be
 * registered in.
 */

public final class ExtensionWizardUtils
{

    /**
     * Private so the class is only used through its static members.
     */
    private ExtensionWizardUtils()
    {
    }

    /**
     * Package prefixes checked by getFilteredCollection with startsWith, so subpackages such as
     * oracle.ide.model also match.
     */
    private static String ORACLE_IDE = "oracle.ide";
    private static String ORACLE_JDEVELOPER = "oracle.jdeveloper";    
    
    /**
     * Each Pair holds a localized menu label as its first element and, as its second, the text of
     * the constant that names that menu, kept as a plain string rather than an evaluated
     * reference.
     */
    private static final Pair[] _mainMenus = new Pair[]
    {             
    
      new Pair(ExtensionArb.getString(139), "IdeMainWindow.MENU_FILE"),
      new Pair(ExtensionArb.getString(140), "IdeMainWindow.MENU_EDIT"),
      new Pair(ExtensionArb.getString(141), "IdeMainWindow.MENU_VIEW"),
      new Pair(ExtensionArb.getString(142), "IdeMainWindow.MENU_SEARCH"),
      new Pair(ExtensionArb.getString(143), "IdeMainWindow.MENU_NAVIGATE"),
      new Pair(ExtensionArb.getString(144), "IdeMainWindow.MENU_RUN"),
      new Pair(ExtensionArb.getString(145), "IdeMainWindow.MENU_TOOLS"),
      new Pair(ExtensionArb.getString(146), "IdeMainWindow.MENU_HELP")
  
    };
    
    /**
     * Uses the same labels in the same order as _mainMenus, so index i in both arrays refers to
     * the same menu; the second element names that menu's add-in section constant.
     */
    private static final Pair[] _mainSections = new Pair[]
    {             
        
          new Pair(ExtensionArb.getString(139), "MenuConstants.SECTION_FILE_ADDINS"),
          new Pair(ExtensionArb.getString(140), "MenuConstants.SECTION_EDIT_ADDINS"),
          new Pair(ExtensionArb.getString(141), "MenuConstants.SECTION_VIEW_ADDINS"),
          new Pair(ExtensionArb.getString(142), "MenuConstants.SECTION_SEARCH_ADDINS"),
          new Pair(ExtensionArb.getString(143), "MenuConstants.SECTION_NAVIGATE_ADDINS"),
          new Pair(ExtensionArb.getString(144), "MenuConstants.SECTION_RUN_ADDINS"),
          new Pair(ExtensionArb.getString(145), "MenuConstants.SECTION_TOOLS_ADDINS"),
          new Pair(ExtensionArb.getString(146), "MenuConstants.SECTION_HELP_ADDINS")
      
        };    

    /**
     * The second element is the source text of an expression that obtains the context menu; these
     * labels are also the lookup keys in _contextMenuImports and _contextMenuMnemonic.
     */
    private static final Pair[] _contextMenus = new Pair[]
    {              
      new Pair(ExtensionArb.getString(147), "NavigatorManager.getWorkspaceNavigatorManager().getContextMenu()"),
      new Pair(ExtensionArb.getString(149), "EditorManager.getEditorManager().getContextMenu()"),
      new Pair(ExtensionArb.getString(151), "ExplorerManager.getExplorerManager().getContextMenu()"),
      new Pair(ExtensionArb.getString(153), "PaletteManager.getPaletteManager().getPaletteWindow().getContextMenu()")     
    };
    
    /**
     * Gives the fully qualified class that each _contextMenus expression starts from, keyed by the
     * same label.
     */
    private static final Pair[] _contextMenuImports = new Pair[]
    {              
      new Pair(ExtensionArb.getString(147), "oracle.ide.navigator.NavigatorManager"),
      new Pair(ExtensionArb.getString(149), "oracle.ide.editor.EditorManager"),
      new Pair(ExtensionArb.getString(151), "oracle.ide.explorer.ExplorerManager"),
      new Pair(ExtensionArb.getString(153), "oracle.ide.palette.PaletteManager")     
    };
    
    /**
     * Maps each context-menu label to its mnemonic text; read only by label through
     * getContextMenuMnemonic.
     */
    private static final Pair[] _contextMenuMnemonic = new Pair[]
    {             
      new Pair(ExtensionArb.getString(147), ExtensionArb.getString(148)),
      new Pair(ExtensionArb.getString(149), ExtensionArb.getString(150)),
      new Pair(ExtensionArb.getString(151), ExtensionArb.getString(152)),
      new Pair(ExtensionArb.getString(153), ExtensionArb.getString(154))     
    };  

    /**
     * Four localized labels, returned as this same array by getInvokableActionStrings.
     */
    private static final String[] _invocationActionStrings = new String[]
    {
        ExtensionArb.getString(155),        
        ExtensionArb.getString(156),
        ExtensionArb.getString(157),
        ExtensionArb.getString(158)
    };
    
    /**
     * Holds the labels of the first two _contextMenus entries, so these defaults are always names
     * that getContextMenuNames also returns.
     */
    private static final String[] _defaultContextMenus = new String[]
    {
      ExtensionArb.getString(147),
      ExtensionArb.getString(149)
    };

    /**
     * Source text matching the start of the first _contextMenus expression.
     */
    public static final String WORKSPACE_NAVIGATOR_CONTEXTMENU = "NavigatorManager.getWorkspaceNavigatorManager()";
    public static final String APPLICATION_NAVIGATOR_CONTEXTMENU = "NavigatorManager.getApplicationNavigatorManager()";          

    /**
     * Builds one extra entry named by string 71 with no technology set, then one entry per visible
     * tech id, so three visible ids give four entries.
     */
    public static Object[] getGalleryTechnologies() {
      TechnologyRegistry tech = TechnologyRegistry.getInstance();
      TechId[] tids = tech.getVisibleTechIds();
      
      ArrayList nameList = new ArrayList(tids.length);
      
      GalleryTechnology gt = new GalleryTechnology();
      gt.setName(ExtensionArb.getString(71));
      nameList.add(gt);

      for (int t=0; t<tids.length; t++) {
        gt = new GalleryTechnology();
        gt.setTechnology(tids[t]);
        nameList.add(gt);
      }
        
      // Sorting uses GalleryTechnology's own ordering, so where the extra unnamed-technology entry
      // ends up depends on that ordering, not on it being added first.
      Collections.sort(nameList);
      return nameList.toArray(new Object[0]);
    }
    
    /**
     * Returns null rather than an empty collection when the settings hold no document-extensions
     * data, so callers must check for null.
     */
    public static Collection getFileTypes() {
        DocumentExtensions de =
          (DocumentExtensions)Ide.getSettings().getData("document-extensions-options");

        if (de != null) {
          Collection filteredTypes = getFilteredCollection(de.getDocuments());

          return filteredTypes;
        }
        return null;
     }
      
    /**
     * Only direct children of the gallery root that are folders are listed; other children are
     * skipped, and the order follows the root's child iteration.
     */
    public static String[] getGalleryCategoryNames() {
        GalleryManager galleryManager = GalleryManager.getGalleryManager();
        GalleryFolder root = galleryManager.getGallery().getModel();

        ArrayList nameList = new ArrayList(10);
        
        Iterator iter = root.getChildren();
        while (iter.hasNext()) {
            Object o = iter.next();
            if (o instanceof GalleryFolder) {
              GalleryFolder f = (GalleryFolder)o;
              nameList.add(f.getName());
            }
        }
        return (String[])nameList.toArray(new String[0]);
      }
      
      /**
       * Same walk one level deeper: an unknown category gives null, while a known category with no
       * subfolders gives an empty array.
       */
      public static String[] getGalleryPageNames(String category) {
        GalleryManager galleryManager = GalleryManager.getGalleryManager();
        GalleryFolder root = galleryManager.getGallery().getModel();

        ArrayList nameList = new ArrayList(10);
        
        GalleryFolder page = root.getGalleryFolder(category);
        if (page == null) return null;
        
        Iterator iter = page.getChildren();
        while (iter.hasNext()) {
            Object o = iter.next();
            if (o instanceof GalleryFolder) {
              GalleryFolder f = (GalleryFolder)o;
              nameList.add(f.getName());
            }
        }
        return (String[])nameList.toArray(new String[0]);
      }
      
    public static final Pair[] getMainMenus()
    {
        return _mainMenus;
    }
    
    public static final Pair[] getMainMenuSections()
    {
        return _mainSections;
    }
    
    public static final Pair[] getContextMenus()
    {
        return _contextMenus;
    }

    /**
     * Linear search comparing each label with equals; a name that matches no entry returns null.
     */
    public static final String getContextMenuMnemonic(String name)
    {
        for (int m=0;m<_contextMenuMnemonic.length;m++) {
          if (_contextMenuMnemonic[m].getFirst().equals(name)) {
            return (String)_contextMenuMnemonic[m].getSecond();
          }
        }
        return null;                
    }
 
    public static final Pair[] getContextMenuImports()
    {
        return _contextMenuImports;
    }    
    
    static final List getMainMenuNames()
    {
        return ComputJustNames(_mainMenus);
    }

    static final String[] getDefaultContextMenus()
    {
        return _defaultContextMenus;
    }

    static final List getContextMenuNames()
    {
        return ComputJustNames(_contextMenus);
    }
    static final String[] getInvokableActionStrings()
    {
        return _invocationActionStrings;
    }  
    
    /**
     * Copies the first element of each Pair in array order into a new list; every first element
     * must be a String or the cast fails, so _mainMenus yields its eight labels.
     */
    static List ComputJustNames(Pair[] trioArray)
    {
        int len = trioArray.length;
        List result = new ArrayList(len);
        for (int i = 0; i < len; i++)
        {
            result.add((String)trioArray[i].getFirst());
        }
        return result;
    }       
    
    
    /**
     * Lets the user choose an image file.
     *
     * @param initialValue path preselected in the chooser, if it exists
     * @return the platform path of the chosen image, or null if none was chosen
     */
    static final String browseForIconName(Context context,
                                       JComponent parent, String initialValue)
    {

        // Left null so the default chooser below is used whenever no usable preselection is found.
        URLChooser    chooser = null;

        // A preselected file is used only when the value is non-empty and the file exists;
        // otherwise the chooser opens with no initial selection.
        if (ModelUtil.hasLength(initialValue)) {
          URL defaultURL = URLFactory.newFileURL(initialValue);
          if (URLFileSystem.exists(defaultURL)) {
            chooser = DialogUtil.newURLChooser(context, defaultURL);
          }
        } 
        
        if (chooser == null) { // no default URL
          chooser = DialogUtil.newURLChooser(context);
        }

        // Restricts the chooser to files the image node filter accepts.
        URLFilter imageFilter = ImageNode.getImageURLFilter();
        chooser.setURLFilter(imageFilter);

        String title = ExtensionArb.getString(160);

        int result = chooser.showOpenDialog(parent, title);

        // 0: the dialog was approved
        if (result == 0)
        {
            URL selectedURL = chooser.getSelectedURL();

            // An approved dialog can still report no selection, which ends in the null return
            // below.
            if (selectedURL != null)
            {
                // Converts the URL to a native file path, which is the form callers receive.
                return URLFileSystem.getPlatformPathName(selectedURL);
            }
        }
        return null;
    }
    
    /**
     * Keeps only the registered doctypes whose classes are in
     * oracle.ide or oracle.jdeveloper packages.
     * <p/>
     * @param doctypes all registered doctypes
     * @return the filtered types Collection
     */
    private static Collection getFilteredCollection(Collection doctypes) {
      // Walks the records once and copies the accepted ones into a new list, leaving the input
      // collection unchanged.
      Iterator doc = doctypes.iterator();

      Collection filtered = new ArrayList(doctypes.size());
     
      while (doc.hasNext()) {
        DocumentExtensions.DocRecord record =
          (DocumentExtensions.DocRecord)doc.next();

        Class clazz = record.getDocClass();
        String packageName = clazz.getPackage().getName();

        // filter everything that is not derived from IDE or jdeveloper code
        if (!packageName.startsWith(ORACLE_IDE) && (!packageName.startsWith(ORACLE_JDEVELOPER))){
          continue;
        }

        // The whole DocRecord is kept, not just its class, and survivors keep their input order.
        filtered.add(record);
      }
      return filtered;
    }

}
