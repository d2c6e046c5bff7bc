/*
 * Builds the debugger's heap view: a dockable window whose inner HeapPanel shows, for the current
 * debugging process, a list of top-level folders. Each folder is either a class folder, holding
 * the heap instances of a named class, or an ancestor folder, holding the objects that reach one
 * chosen object. Class names are read from the IDE properties by scope when the panel is built,
 * and written back by shutDown. One static set of IdeAction objects, made once by makeActions,
 * serves both the main menu and the popups; HeapPanel.update enables them and handleEvent runs
 * them by command id. Ancestor folders pin their target object, and three parallel lists track
 * those pins until they are unpinned, discarded or their process ends.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.Version;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.WaitCursor;
import oracle.ide.layout.Layout;
import oracle.ide.model.Project;
import oracle.ide.util.PropertyAccess;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugHeapAncestor;
import oracle.jdevimpl.debugger.support.DebugHeapInfo;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetAncestors;
import oracle.jdevimpl.debugger.support.DebugHeapSubsetClasses;
import oracle.jdevimpl.debugger.support.DebugPinListener;
import oracle.jdevimpl.debugger.support.DebugPinnedInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 **********************************************************************
 * The Heap Window.
 *
 * <p>This class represents the JDeveloper "Heap" debugging view.
 */
final class HeapWindow extends DataWindow
{
 // ***************
 // *** MENUS   ***
 // ***************

 /**
  * Adds the ContextMenu for the Heap window to another IDE menu.
  * @param menubar   The {@link Menubar} that will be extended by this method.
  * @param submenu   The parent JMenu object in menubar.
  */
 static void addContextMenuToMainMenu(Menubar menubar, JMenu submenu)
 {
  // The action fields stay null until makeActions has run, so it must come before any
  // createMenuItem call. A second call does nothing, so calling it here and in the constructor is
  // harmless.
  makeActions();
  // A pre-increment starts a new menu group. Traced: AddNewClass goes in group 1.0, EditClass
  // through GotoField in 2.0, RemoveAllFolders through ObjectPreferences in 3.0, CollapseAll in
  // 4.0, and Save and Settings in 5.0.
  float group = 1.0f;
  menubar.add(menubar.createMenuItem(actionAddNewClass), submenu, group);
  menubar.add(menubar.createMenuItem(actionEditClass), submenu, ++group);
  menubar.add(menubar.createMenuItem(actionRemoveFolder), submenu, group);
  menubar.add(menubar.createMenuItem(actionShowAncestors), submenu, group);
  menubar.add(menubar.createMenuItem(actionExpandAncestor), submenu, group);
  menubar.add(menubar.createMenuItem(actionViewWhole), submenu, group);
  menubar.add(menubar.createMenuItem(actionAdjustRange), submenu, group);
  menubar.add(menubar.createMenuItem(actionToggleValue), submenu, group);
  menubar.add(menubar.createMenuItem(actionModifyValue), submenu, group);
  menubar.add(menubar.createMenuItem(actionWatch), submenu, group);
  menubar.add(menubar.createMenuItem(actionInspect), submenu, group);
  menubar.add(menubar.createMenuItem(actionWatchClassLoader), submenu, group);
  menubar.add(menubar.createMenuItem(actionInspectClassLoader), submenu, group);
  menubar.add(menubar.createMenuItem(actionGoto), submenu, group);
  menubar.add(menubar.createMenuItem(actionGotoDeclared), submenu, group);
  menubar.add(menubar.createMenuItem(actionGotoField), submenu, group);
  menubar.add(menubar.createMenuItem(actionRemoveAllFolders), submenu, ++group);
  menubar.add(menubar.createMenuItem(actionUseFilters), submenu, group);
  menubar.add(menubar.createMenuItem(actionObjectPreferences), submenu, group);
  menubar.add(menubar.createMenuItem(actionCollapseAll), submenu, ++group);
  menubar.add(menubar.createMenuItem(actionSave), submenu, ++group);
  menubar.add(menubar.createMenuItem(actionSettings), submenu, group);
 }

 // *************
 // *** DATA  ***
 // *************

 private static IdeAction actionAddNewClass;
 /**
  * These static actions are shared by every HeapWindow and by the main menu. They start disabled
  * and change state only through HeapPanel.update or the inherited DataPanel update.
  */
 private static IdeAction actionEditClass;
 private static IdeAction actionRemoveFolder;
 private static IdeAction actionShowAncestors;
 private static IdeAction actionExpandAncestor;
 private static IdeAction actionViewWhole;
 private static IdeAction actionAdjustRange;
 private static IdeAction actionToggleValue;
 private static IdeAction actionModifyValue;
 private static IdeAction actionWatch;
 private static IdeAction actionInspect;
 private static IdeAction actionWatchClassLoader;
 private static IdeAction actionInspectClassLoader;
 private static IdeAction actionGoto;
 private static IdeAction actionGotoDeclared;
 private static IdeAction actionGotoField;
 private static IdeAction actionRemoveAllFolders;
 private static IdeAction actionUseFilters;
 private static IdeAction actionObjectPreferences;
 private static IdeAction actionCollapseAll;
 private static IdeAction actionSave;
 private static IdeAction actionSettings;

 /**
  * Popup menu items are built from the shared actions the first time each action is enabled in a
  * popup, then kept and reused for every later popup.
  */
 private static JMenuItem menuitemAddNewClass;
 private static JMenuItem menuitemEditClass;
 private static JMenuItem menuitemRemoveFolder;
 private static JMenuItem menuitemShowAncestors;
 private static JMenuItem menuitemExpandAncestor;
 private static JMenuItem menuitemRemoveAllFolders;
 private static JMenuItem menuitemSettings;

 /**
  * Command ids are looked up or registered in the IDE by name. update and handleEvent choose their
  * branch by comparing an action's command id with these values.
  */
 private static final int ADD_NEW_CLASS_CMD_ID   = Ide.findOrCreateCmdID("DebugHeapAddNewClass");
 private static final int EDIT_CLASS_CMD_ID      = Ide.findOrCreateCmdID("DebugHeapEditClass");
 private static final int REMOVE_FOLDER_CMD_ID   = Ide.findOrCreateCmdID("DebugHeapRemoveFolder");
 private static final int SHOW_ANCESTORS_CMD_ID  = Ide.findOrCreateCmdID("DebugHeapShowAncestors");
 private static final int EXPAND_ANCESTOR_CMD_ID = Ide.findOrCreateCmdID("DebugHeapExpandAncestor");

 private static final int VIEW_WHOLE_CMD_ID      = Ide.findOrCreateCmdID("DebugHeapViewWhole");
 private static final int ADJUST_RANGE_CMD_ID    = Ide.findOrCreateCmdID("DebugHeapAdjustRange");
 private static final int TOGGLE_VALUE_CMD_ID    = Ide.findOrCreateCmdID("DebugHeapToggleValue");
 private static final int MODIFY_VALUE_CMD_ID    = Ide.findOrCreateCmdID("DebugHeapModifyValue");
 private static final int WATCH_CMD_ID           = Ide.findOrCreateCmdID("DebugHeapWatch");
 private static final int INSPECT_CMD_ID         = Ide.findOrCreateCmdID("DebugHeapInspect");
 private static final int WATCH_CLASSLOADER_CMD_ID   = Ide.findOrCreateCmdID("DebugHeapWatchClassLoader");
 private static final int INSPECT_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugHeapInspectClassLoader");
 private static final int GOTO_CMD_ID            = Ide.findOrCreateCmdID("DebugHeapGoto");
 private static final int GOTO_DECLARED_CMD_ID   = Ide.findOrCreateCmdID("DebugHeapGotoDeclared");
 private static final int GOTO_FIELD_CMD_ID      = Ide.findOrCreateCmdID("DebugHeapGotoField");
 private static final int REMOVE_ALL_FOLDERS_CMD_ID = Ide.findOrCreateCmdID("DebugHeapRemoveAllFolders");
 private static final int USE_FILTERS_CMD_ID     = Ide.findOrCreateCmdID("DebugHeapUseFilters");
 private static final int OBJECT_PREFERENCES_CMD_ID = Ide.findOrCreateCmdID("DebugHeapObjectPreferences");
 private static final int COLLAPSE_ALL_CMD_ID    = Ide.findOrCreateCmdID("DebugHeapCollapseAll");
 private static final int SAVE_CMD_ID            = Ide.findOrCreateCmdID("DebugHeapSave");
 private static final int SETTINGS_CMD_ID        = Ide.findOrCreateCmdID("DebugHeapSettings");

 /**
  * This id is passed to the DataWindow constructor to identify the window.
  */
 final static String HEAP_WINDOW_ID     = "Debugger.HeapWindow";
 /**
  * Loaded on the first call to getTabIcon and then shared by all instances.
  */
 private static Icon heapTabIcon        = null;

 /**
  * Parallel lists: entry i of pins, pinDebuggingProcesses and pinSubsets together describe one
  * pinned object, as the pin handle, the process it was pinned in and its ancestor subset. pin
  * creates all three and appends to each. Any removal must take the same index out of all three
  * lists, or the entries stop lining up.
  */
 private List pins;
 private List pinDebuggingProcesses;
 private List pinSubsets;

 /**
  * The settings singleton supplies the panel's data settings, the maximum ancestor depth and the
  * soft/weak ignore flag used when ancestor subsets are built.
  */
 private HeapWindowSettings heapWindowSettings = HeapWindowSettings.getInstance();

 // ********************
 // *** CONSTRUCTOR  ***
 // ********************

 /**
  * Constructor for the <code>HeapWindow</code> class.
  * <p>
  * Creates an instance of the heap view window that is capable of
  * displaying heaps for several debugging processes.
  */
 HeapWindow()
 {
  // makeActions has to run before HeapPanel is constructed, because the panel constructor copies
  // the static actions into its own fields. setControllerForActions needs dataPanel to be set, so
  // it runs last.
  super(HEAP_WINDOW_ID, DbgArb.getString(646),
   "f1_deb_heapwindow_html");
  makeActions();
  setDataPanel(new HeapPanel());
  setControllerForActions();
 }

 // *******************
 // *** USER ACCESS ***
 // *******************

 /**
  * Returns the default window visibility.
  * @param layout  The Layout Object in which the window is to be docked.
  * @return The default window visibility.
  */
 public int getDefaultVisibility(Layout layout)
 {
  return 0;
 }

 /** 
  * Returns the icon used to identify the heapWindow as tab in 
  * a tabbed pane.
  * @return The icon used to identify the heapWindow.
  */
 public Icon getTabIcon()
 {
  // The icon is loaded on first use and cached in the static field.
  if (heapTabIcon == null)
    heapTabIcon = DbgArb.getIcon(79);

  return heapTabIcon;
 }

 public String getMenuTitle()
 {
  // When the debugger says the heap window cannot be shown, both the menu title and the GUI are
  // null. Otherwise the inherited values are returned.
  if (!JDebugger.getInstance().canShowHeapWindow())
    return null;
  else
    return title;
 }

 public Component getGUI()
 {
  if (!JDebugger.getInstance().canShowHeapWindow())
    return null;
  else
    return super.getGUI();
 }

 // ********************
 // *** INTERNAL API ***
 // ********************

 void shutDown()
 {
  // Window settings are saved first, then the panel writes its class-folder names into the IDE
  // properties through saveClasses.
  saveSettings();
  ((HeapPanel)dataPanel).saveClasses(Ide.getIdeProperties());
 }

 // **********************
 // *** INTERNAL STUFF ***
 // **********************

 private static void makeActions()
 {
  // All actions are created in this single block, so a non-null actionShowAncestors means every
  // action exists. Each one starts disabled and is enabled later by the panel's update.
  if (actionShowAncestors == null)
  {
   actionShowAncestors = IdeAction.get(SHOW_ANCESTORS_CMD_ID, null, DbgArb.getString(655), null, DbgArb.getInteger(656), null, -1, null, false);
   actionShowAncestors.setEnabled(false);
   actionExpandAncestor = IdeAction.get(EXPAND_ANCESTOR_CMD_ID, null, DbgArb.getString(657), null, DbgArb.getInteger(658), null, -1, null, false);
   actionExpandAncestor.setEnabled(false);
   actionEditClass = IdeAction.get(EDIT_CLASS_CMD_ID, null, DbgArb.getString(647), null, DbgArb.getInteger(648), null, -1, null, false);
   actionEditClass.setEnabled(false);
   actionRemoveFolder = IdeAction.get(REMOVE_FOLDER_CMD_ID, null, DbgArb.getString(651), null, DbgArb.getInteger(652), null, -1, null, false);
   actionRemoveFolder.setEnabled(false);
   actionViewWhole = IdeAction.get(VIEW_WHOLE_CMD_ID, null, DbgArb.getString(310), null, DbgArb.getInteger(311), null, -1, null, false);
   actionViewWhole.setEnabled(false);
   actionAdjustRange = IdeAction.get(ADJUST_RANGE_CMD_ID, null, DbgArb.getString(312), null, DbgArb.getInteger(313), null, -1, null, false);
   actionAdjustRange.setEnabled(false);
   actionToggleValue = IdeAction.get(TOGGLE_VALUE_CMD_ID, null, DbgArb.getString(314), null, DbgArb.getInteger(315), null, -1, null, false);
   actionToggleValue.setEnabled(false);
   actionModifyValue = IdeAction.get(MODIFY_VALUE_CMD_ID, null, DbgArb.getString(316), null, DbgArb.getInteger(317), null, -1, null, false);
   actionModifyValue.setEnabled(false);
   actionWatch = IdeAction.get(WATCH_CMD_ID, null, DbgArb.getString(318), null, DbgArb.getInteger(319), null, -1, null, false);
   actionWatch.setEnabled(false);
   actionInspect = IdeAction.get(INSPECT_CMD_ID, null, DbgArb.getString(320), null, DbgArb.getInteger(321), null, -1, null, false);
   actionInspect.setEnabled(false);
   actionWatchClassLoader = IdeAction.get(WATCH_CLASSLOADER_CMD_ID, null, DbgArb.getString(334), null, DbgArb.getInteger(335), null, -1, null, false);
   actionWatchClassLoader.setEnabled(false);
   actionInspectClassLoader = IdeAction.get(INSPECT_CLASSLOADER_CMD_ID, null, DbgArb.getString(336), null, DbgArb.getInteger(337), null, -1, null, false);
   actionInspectClassLoader.setEnabled(false);
   actionGoto = IdeAction.get(GOTO_CMD_ID, null, DbgArb.getString(322), null, DbgArb.getInteger(324), null, -1, null, false);
   actionGoto.setEnabled(false);
   actionGotoDeclared = IdeAction.get(GOTO_DECLARED_CMD_ID, null, DbgArb.getString(325), null, DbgArb.getInteger(327), null, -1, null, false);
   actionGotoDeclared.setEnabled(false);
   actionGotoField = IdeAction.get(GOTO_FIELD_CMD_ID, null, DbgArb.getString(328), null, DbgArb.getInteger(330), null, -1, null, false);
   actionGotoField.setEnabled(false);
   actionAddNewClass = IdeAction.get(ADD_NEW_CLASS_CMD_ID, null, DbgArb.getString(649), null, DbgArb.getInteger(650), null, -1, null, false);
   actionAddNewClass.setEnabled(false);
   actionRemoveAllFolders = IdeAction.get(REMOVE_ALL_FOLDERS_CMD_ID, null, DbgArb.getString(653), null, DbgArb.getInteger(654), null, -1, null, false);
   actionRemoveAllFolders.setEnabled(false);
   actionUseFilters = IdeAction.get(USE_FILTERS_CMD_ID, null, DbgArb.getString(338), null, DbgArb.getInteger(339), null, -1, null, false);
   actionUseFilters.putValue("Check", Boolean.TRUE);
   actionUseFilters.setEnabled(false);
   actionObjectPreferences = IdeAction.get(OBJECT_PREFERENCES_CMD_ID, null, DbgArb.format(340, ""), null, DbgArb.getInteger(341), null, -1, null, false);
   actionObjectPreferences.setEnabled(false);
   actionSettings = IdeAction.get(SETTINGS_CMD_ID, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS), null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC), null, -1, null, false);
   actionSettings.setEnabled(false);
   actionCollapseAll = IdeAction.get(COLLAPSE_ALL_CMD_ID, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL), null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL_MNEMONIC), null, -1, null, false);
   actionCollapseAll.setEnabled(false);
   actionSave = IdeAction.get(SAVE_CMD_ID, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT), null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC), null, -1, null, false);
   actionSave.setEnabled(false);
  }
 }

 private void setControllerForActions()
 {
  // Passes every shared action, together with the panel, to JDebugger.setControllerForActions.
  // That includes the actions HeapPanel hands on to the DataPanel base class.
  IdeAction[] actions =
  {
   actionShowAncestors, actionExpandAncestor, actionEditClass, actionRemoveFolder,
   actionViewWhole, actionAdjustRange, actionToggleValue, actionModifyValue,
   actionWatch, actionInspect, actionWatchClassLoader, actionInspectClassLoader,
   actionGoto, actionGotoDeclared, actionGotoField, actionAddNewClass, 
   actionRemoveAllFolders, actionUseFilters, actionObjectPreferences,
   actionSettings, actionCollapseAll, actionSave
  };
  JDebugger.setControllerForActions(actions, dataPanel);
 }

 /**
  * Delegates to the panel's addClass(String), which also selects the folder, whether it is new or
  * already exists.
  */
 void addHeapClass(String className)
 {
  ((HeapPanel)dataPanel).addClass(className);
 }

 /**
  * Holds the folder lists for each scope and each process, builds the tree items from them,
  * enables and runs the heap actions, and receives pinnedObjectDiscarded callbacks as a
  * DebugPinListener.
  */
 final class HeapPanel extends DataPanel implements DebugPinListener
 {
  /**
   * Persisted layout: Heap.Count holds the number of entries, and entry i is stored under
   * Heap.i.scope and Heap.i.class. For example, entry 2 uses the keys "Heap.2.scope" and
   * "Heap.2.class".
   */
  private static final String HEAP_KEY_COUNT     = "Heap.Count";
  private static final String HEAP_KEY_PREFIX    = "Heap.";
  private static final String HEAP_KEY_DOT       = ".";
  private static final String HEAP_KEY_SCOPE     = "scope";
  private static final String HEAP_KEY_CLASS     = "class";
  /**
   * Scope key used for a process that has no project or uses the default project. Any other
   * project is keyed by its URL string.
   */
  private static final String GlobalHeapScope    = "GlobalHeapScope";

  /**
   * Maps each scope to an ArrayList that holds only class-name Strings. This is the data that
   * loadHeap fills and saveClasses writes.
   */
  private Map mapProjectHeapFolders = new HashMap();
  /**
   * Maps each DebuggingProcess to its display list, which mixes class-name Strings and
   * HeapAncestorSubset objects. addDataItems builds the root in the same order, so list index i
   * and root index i refer to the same folder; editClass, removeFolder and addClass all depend on
   * this.
   */
  private Map mapProcessHeapFolders = new HashMap();

  HeapPanel()
  {
   // heapWindowSettings is already set here, because the outer instance initializer runs before
   // the outer constructor body creates this panel.
   super(HeapWindow.this, heapWindowSettings.getDataPanelSettings());
   // Saved class names are loaded into mapProjectHeapFolders before any process list is copied
   // from it.
   loadHeap(Ide.getIdeProperties());
   
   // Hands the shared actions and command ids to the inherited underscore fields, which serve the
   // commands that update and handleEvent pass on to the base class.
   _actionViewWhole        = actionViewWhole;
   _actionAdjustRange      = actionAdjustRange;
   _actionToggleValue      = actionToggleValue;
   _actionModifyValue      = actionModifyValue;
   _actionWatch            = actionWatch;
   _actionInspect          = actionInspect;
   _actionWatchClassLoader = actionWatchClassLoader;
   _actionInspectClassLoader = actionInspectClassLoader;
   _actionGoto             = actionGoto;
   _actionGotoDeclared     = actionGotoDeclared;
   _actionGotoField        = actionGotoField;
   _actionUseFilters       = actionUseFilters;
   _actionObjectPreferences = actionObjectPreferences;
   _actionCollapseAll      = actionCollapseAll;
   _actionSave             = actionSave;

   _VIEW_WHOLE_CMD_ID      = VIEW_WHOLE_CMD_ID;
   _ADJUST_RANGE_CMD_ID    = ADJUST_RANGE_CMD_ID;
   _TOGGLE_VALUE_CMD_ID    = TOGGLE_VALUE_CMD_ID;
   _MODIFY_VALUE_CMD_ID    = MODIFY_VALUE_CMD_ID;
   _WATCH_CMD_ID           = WATCH_CMD_ID;
   _INSPECT_CMD_ID         = INSPECT_CMD_ID;
   _WATCH_CLASSLOADER_CMD_ID = WATCH_CLASSLOADER_CMD_ID;
   _INSPECT_CLASSLOADER_CMD_ID = INSPECT_CLASSLOADER_CMD_ID;
   _GOTO_CMD_ID            = GOTO_CMD_ID;
   _GOTO_DECLARED_CMD_ID   = GOTO_DECLARED_CMD_ID;
   _GOTO_FIELD_CMD_ID      = GOTO_FIELD_CMD_ID;
   _USE_FILTERS_CMD_ID     = USE_FILTERS_CMD_ID;
   _OBJECT_PREFERENCES_CMD_ID = OBJECT_PREFERENCES_CMD_ID;
   _COLLAPSE_ALL_CMD_ID    = COLLAPSE_ALL_CMD_ID;
   _SAVE_CMD_ID            = SAVE_CMD_ID;
  }

  protected void adjustGUI()
  {
   // In a debug build, ancestors outside the heap get a bold font and depth-zero ancestors get
   // bold italic. Otherwise only the depth-zero ancestor font is set, to bold.
   if (Version.DEBUG_BUILD != 0)
   {
    heapAncestorOutsideHeapFont = getBoldFont();
    ancestorDepthZeroFont       = getBoldItalicFont();
   }
   else
   {
    ancestorDepthZeroFont       = getBoldFont();
   }
   
   treeTable.addKeyListener
     (
       new KeyAdapter()
       {
         public void keyPressed(KeyEvent e)
         {
           int key = e.getKeyCode();
           switch (key) 
           {
             // The Delete key removes the selected folder.
             case KeyEvent.VK_DELETE:
             {
               // Runs the same update and handleEvent pair as the menu command. The key is
               // consumed only when removal was enabled, so in any other state Delete goes on to
               // other listeners.
               Context context = getContext(e);
               update(actionRemoveFolder, context);
               if (actionRemoveFolder.isEnabled())
               {
                 handleEvent(actionRemoveFolder, context);
                 e.consume();
               }
               break;
             }
           }
         }
       }
     );
  }
  
  private void loadHeap(PropertyAccess properties)
  {
   // If there is no count property, nothing is loaded.
   String heapCount = properties.getProperty(HEAP_KEY_COUNT, null);
   if (heapCount != null)
   {
    // Any exception, such as a count that is not a number, silently stops the loop. Items loaded
    // before the failure are kept.
    try
    {
     int n = Integer.parseInt(heapCount);
     // Example: a stored count of "3" reads entries 0, 1 and 2.
     for (int i = 0; i < n; i++)
     {
      loadHeapItem(properties, i);
     }
    }
    catch (Exception e)
    { 
    }
   }
  }

  /**
   * Adds one stored class name to its scope's list and returns whether it did. A missing or empty
   * class value is skipped, and duplicate names are not checked.
   */
  private boolean loadHeapItem(PropertyAccess properties, int nr)
  {
   String key = HEAP_KEY_PREFIX + nr + HEAP_KEY_DOT;
   // An entry with no stored scope falls back to the global scope.
   String valueScope = properties.getProperty(key + HEAP_KEY_SCOPE,
     GlobalHeapScope);
   String value = properties.getProperty(key + HEAP_KEY_CLASS, null);
   if ((value != null) && (value.length() > 0))
   {
    List list = (List)mapProjectHeapFolders.get(valueScope);
    if (list == null)
    {
     list = new ArrayList();
     mapProjectHeapFolders.put(valueScope, list);
    }
    list.add(value);
    return true;
   }
   return false;
  }

  private void saveClasses(PropertyAccess properties)
  {
   // n is the count saved last time. It is used afterwards to clear leftover entries beyond the
   // new total, and it stays 0 if the count is missing or not a number.
   int n = 0;
   String value = properties.getProperty(HEAP_KEY_COUNT, null);
   if (value != null)
   {
    try
    {
     n = Integer.parseInt(value);
    }
    catch (Exception e)
    { 
    }
   }

   // ind keeps running across all scopes, so the entries are numbered 0 to total-1 without gaps.
   // Their order follows the HashMap's key order.
   int ind  = 0;
   for (Iterator iScope = mapProjectHeapFolders.keySet().iterator();
    iScope.hasNext();)
   {
    String valueScope = (String)iScope.next();
    List list = (List)mapProjectHeapFolders.get(valueScope);
    for (Iterator i = list.iterator(); i.hasNext(); ind++)
    {
     String name = (String)i.next();
     saveClass(properties, ind, valueScope, name);
    }
   }
   // Example: 5 entries were stored before and 3 are written now, so entries 3 and 4 are set to
   // null and Heap.Count becomes "3".
   for (int i = ind; i < n; i++)
   {
    removeSavedClass(properties, i);
   }
   properties.setProperty(HEAP_KEY_COUNT, Integer.toString(ind));
  }

  private void saveClass(PropertyAccess properties, int nr, String scope,
    String name)
  {
   String key
     = HEAP_KEY_PREFIX + nr + HEAP_KEY_DOT;
   properties.setProperty(key + HEAP_KEY_SCOPE, scope);
   properties.setProperty(key + HEAP_KEY_CLASS, name);
  }

  private void removeSavedClass(PropertyAccess properties, int nr)
  {
   String key
     = HEAP_KEY_PREFIX + nr + HEAP_KEY_DOT;
   // Both keys of the entry are set to null.
   properties.setProperty(key + HEAP_KEY_SCOPE, null);
   properties.setProperty(key + HEAP_KEY_CLASS, null);
  }

  // ****************
  // *** MENUS    ***
  // ****************

  protected void addPopupMenuItemsForNew(ContextMenu popup, Context context)
  {
   // The item is added only when the action is enabled for this context. The JMenuItem is created
   // once and reused.
   update(actionAddNewClass, context);
   if (actionAddNewClass.isEnabled())
   {
    if (menuitemAddNewClass == null)
      menuitemAddNewClass
        = popup.createMenuItem(actionAddNewClass);
    popup.add(menuitemAddNewClass,
      JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_NEW_ITEM_CTXT_MENU);
   }
   super.addPopupMenuItemsForNew(popup, context);
  }

  protected void addPopupMenuItemsForDataItem(ContextMenu popup, Context context)
  {
   // Each item action is updated for this context before its enabled state is read, so the popup
   // reflects the current selection.
   update(actionEditClass, context);
   if (actionEditClass.isEnabled())
   {
    if (menuitemEditClass == null)
      menuitemEditClass = popup.createMenuItem(actionEditClass);
    popup.add(menuitemEditClass,
      JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
   }
   update(actionRemoveFolder, context);
   if (actionRemoveFolder.isEnabled())
   {
    if (menuitemRemoveFolder == null)
      menuitemRemoveFolder = popup.createMenuItem(actionRemoveFolder);
    popup.add(menuitemRemoveFolder,
      JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
   }
   update(actionShowAncestors, context);
   if (actionShowAncestors.isEnabled())
   {
    if (menuitemShowAncestors == null)
      menuitemShowAncestors
        = popup.createMenuItem(actionShowAncestors);
    popup.add(menuitemShowAncestors,
      JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
   }
   update(actionExpandAncestor, context);
   if (actionExpandAncestor.isEnabled())
   {
    if (menuitemExpandAncestor == null)
      menuitemExpandAncestor
        = popup.createMenuItem(actionExpandAncestor);
    popup.add(menuitemExpandAncestor,
      JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
   }
   super.addPopupMenuItemsForDataItem(popup, context);
  }

  protected void addPopupMenuItemsForData(ContextMenu popup, Context context)
  {
   update(actionRemoveAllFolders, context);
   if (actionRemoveAllFolders.isEnabled())
   {
    if (menuitemRemoveAllFolders == null)
      menuitemRemoveAllFolders
        = popup.createMenuItem(actionRemoveAllFolders);
    popup.add(menuitemRemoveAllFolders,
      JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_SPECIFIC_CTXT_MENU);
   }
   super.addPopupMenuItemsForData(popup, context);
  }

  protected void addPopupMenuItemsForCommon(ContextMenu popup, Context context)
  {
   // Here the base class adds its common items before the Settings item.
   super.addPopupMenuItemsForCommon(popup, context);
   update(actionSettings, context);
   if (actionSettings.isEnabled())
   {
    if (menuitemSettings == null)
      menuitemSettings = popup.createMenuItem(actionSettings);
    popup.add(menuitemSettings,
      JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
   }
  }

  // *************************
  // *** ACTIONS/EVENTS    ***
  // *************************

  public boolean update(IdeAction action, Context context)
  {
   // When this panel owns the action, through its "Debugger.actionOwner" value, the action is
   // disabled if there is no table or the window is hidden. It is also disabled if the table is
   // disabled or there is no process or VM, with Settings the only exception. The per-id branches
   // below run whether or not that ownership check matched.
   int cmdId = action.getCommandId();
   if (action.getValue("Debugger.actionOwner") == this)
   {
    if ((treeTable == null) || (!dockableWindow.isVisible()))
    {
     action.setEnabled(false);
     return true;
    }
    if (((!treeTable.isEnabled())
     || (debuggingProcess == null)
     || (vm == null))
     && (cmdId != SETTINGS_CMD_ID))
    {
     action.setEnabled(false);
     return true;
    }
   }
   // Enabled only when the selected item refers to an object, that is, when its address is
   // non-zero.
   if (cmdId == SHOW_ANCESTORS_CMD_ID)
   {
    DataPanel.DataItem dataItem = getSelectedDataItem();
    if (dataItem != null)
    {
     action.setEnabled(canShowAncestors(dataItem));
    }
    else
    {
     action.setEnabled(false);
    }
    return true;
   }
   if (cmdId == EXPAND_ANCESTOR_CMD_ID)
   {
    DataPanel.DataItem dataItem = getSelectedDataItem();
    TreePath path = getSelectedTreePath();
    if ((dataItem != null) && (path != null))
    {
     action.setEnabled(canExpandAncestor(dataItem));
    }
    else
    {
     action.setEnabled(false);
    }
    return true;
   }
   // Only class folders can be edited, and a tree path must be selected.
   if (cmdId == EDIT_CLASS_CMD_ID)
   {
    DataPanel.DataItem dataItem = getSelectedDataItem();
    TreePath path = getSelectedTreePath();
    if ((dataItem instanceof HeapClassFolderDataItem) && (path != null))
    {
     action.setEnabled(true);
    }
    else
    {
     action.setEnabled(false);
    }
    return true;
   }
   // HeapDataItem covers both kinds of folder, so any top-level folder can be removed.
   if (cmdId == REMOVE_FOLDER_CMD_ID)
   {
    DataPanel.DataItem dataItem = getSelectedDataItem();
    if (dataItem instanceof HeapDataItem)
    {
     action.setEnabled(true);
    }
    else
    {
     action.setEnabled(false);
    }
    return true;
   }
   // Once past the ownership checks, adding a class and opening Settings are always enabled.
   if (cmdId == ADD_NEW_CLASS_CMD_ID)
   {
    action.setEnabled(true);
    return true;
   }
   if (cmdId == REMOVE_ALL_FOLDERS_CMD_ID)
   {
    action.setEnabled(canRemoveAllFolders());
    return true;
   }
   if (cmdId == SETTINGS_CMD_ID)
   {
    action.setEnabled(true);
    return true;
   }
   return super.update(action, context);
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
   // Each branch repeats the selection checks made in update, because handleEvent may be called
   // without a fresh update.
   int cmdId = action.getCommandId();
   if (cmdId == SHOW_ANCESTORS_CMD_ID)
   {
    DataPanel.DataItem dataItem = getSelectedDataItem();
    if (dataItem != null)
    {
     // The ancestor search and the ancestor expansion query the VM, so a wait cursor is shown
     // while they run.
     WaitCursor wc = Ide.getWaitCursor();
     wc.show();
     showAncestors(dataItem);
     wc.hide();
    }
    return true;
   }
   if (cmdId == EXPAND_ANCESTOR_CMD_ID)
   {
    DataPanel.DataItem dataItem = getSelectedDataItem();
    TreePath path = getSelectedTreePath();
    if ((dataItem != null) && (path != null))
    {
     WaitCursor wc = Ide.getWaitCursor();
     wc.show();
     expandAncestor(dataItem, path);
     wc.hide();
    }
    return true;
   }
   if (cmdId == EDIT_CLASS_CMD_ID)
   {
    DataPanel.DataItem dataItem = getSelectedDataItem();
    TreePath path = getSelectedTreePath();
    if (dataItem instanceof HeapClassFolderDataItem)
    {
     if (path != null)
     {
      editClass((HeapClassFolderDataItem)dataItem, path);
     }
    }
    return true;
   }
   if (cmdId == REMOVE_FOLDER_CMD_ID)
   {
    DataPanel.DataItem dataItem = getSelectedDataItem();
    if (dataItem instanceof HeapDataItem)
    {
     removeFolder((HeapDataItem)dataItem);
    }
    return true;
   }
   if (cmdId == ADD_NEW_CLASS_CMD_ID)
   {
    addNewClass();
    return true;
   }
   if (cmdId == REMOVE_ALL_FOLDERS_CMD_ID)
   {
    removeAllFolders();
    return true;
   }
   if (cmdId == SETTINGS_CMD_ID)
   {
    // Opens the IDE settings dialog at a page path built from two localized strings.
    String[] path = {DbgArb.getString(701),
      DbgArb.getString(792)};
    Ide.getSettings().showDialog(
      Ide.getMainWindow(), path);
    return true;
   }
   return super.handleEvent(action, context);
  }

  protected void addDataItems()
  {
   // Rebuilds the root in the same order as the process list. This keeps root index and list index
   // equal, which the edit, remove and select code relies on.
   List list = getProcessHeapFolders(debuggingProcess);
   if (list != null)
   {
    List root = getRoot();
    for (Iterator i = list.iterator(); i.hasNext(); )
    {
     Object o = i.next();
     // A String becomes a class folder and a HeapAncestorSubset becomes an ancestor folder. Any
     // other element type is skipped.
     if (o instanceof String)
     {
      String className = (String)o;

      Object info = makeHeapSubsetForClass(className);
      HeapClassFolderDataItem dataItem = new HeapClassFolderDataItem(info);
      root.add(dataItem);
     }
     else if (o instanceof HeapAncestorSubset)
     {
      HeapAncestorSubset has = (HeapAncestorSubset)o;
      Object info
        = makeHeapSubsetForAncestors(has);
      HeapAncestorsFolderDataItem dataItem
        = new HeapAncestorsFolderDataItem(info, has);
      root.add(dataItem);
     }
    }
   }
  }
  
  /**
   * Returns the VM's DebugHeapInfo for the class when a VM is present and gives a result.
   * Otherwise it returns the bare subset, so a folder's info can be either type.
   */
  private Object makeHeapSubsetForClass(String className)
  {
   DebugHeapSubsetClasses subset = new DebugHeapSubsetClasses(className);
   subset.addClass(className, false);
   if (vm != null)
   {
    DebugHeapInfo heapInfo = vm.getHeap(subset);
    if (heapInfo != null)
    {
     return heapInfo;
    }
   }
   return subset;
  }

  protected void checkDrag(DropTargetDragEvent e)
  {
   // Drags of a class, an array or a heap object are offered as copies. Any other drag is left to
   // the base class.
   if (e.isDataFlavorSupported(ClassesWindow.getClassFlavor())
    || e.isDataFlavorSupported(ClassesWindow.getArrayFlavor())
    || e.isDataFlavorSupported(getHeapObjectFlavor()))
   {
    e.acceptDrag(DnDConstants.ACTION_COPY);
   }
   else
   {
    super.checkDrag(e);
   }
  
  }

  protected void checkDrop(DropTargetDropEvent e)
  {
   // Only local transfers are handled here. Class and array drops add a class folder, and a
   // heap-object drop opens an ancestor folder for that object.
   if (e.isLocalTransfer())
   {
    if (e.isDataFlavorSupported(ClassesWindow.getClassFlavor()))
    {
     // If reading the transfer data fails, the exception is ignored and the drop falls through to
     // super.checkDrop below.
     try
     {
      Transferable t = e.getTransferable();
      ClassesWindow.ClassFlavorData data = (ClassesWindow.ClassFlavorData)
        t.getTransferData(ClassesWindow.getClassFlavor());
      addClass(data.getName());
      JDebugger.getInstance().viewHeap();
      e.acceptDrop(DnDConstants.ACTION_COPY);
      e.getDropTargetContext().dropComplete(true);
      return;
     }
     catch (Exception ex)
     {
     }
    }
    else if (e.isDataFlavorSupported(ClassesWindow.getArrayFlavor()))
    {
     try
     {
      Transferable t = e.getTransferable();
      ClassesWindow.ClassFlavorData data = (ClassesWindow.ClassFlavorData)
        t.getTransferData(ClassesWindow.getArrayFlavor());
      addClass(data.getName());
      JDebugger.getInstance().viewHeap();
      e.acceptDrop(DnDConstants.ACTION_COPY);
      e.getDropTargetContext().dropComplete(true);
      return;
     }
     catch (Exception ex)
     {
     }
    }
    else if (e.isDataFlavorSupported(getHeapObjectFlavor()))
    {
     try
     {
      Transferable t = e.getTransferable();
      DebugDataCompositeInfo data = (DebugDataCompositeInfo)
        t.getTransferData(getHeapObjectFlavor());
      showAncestors(data);
      JDebugger.getInstance().viewHeap();
      e.acceptDrop(DnDConstants.ACTION_COPY);
      e.getDropTargetContext().dropComplete(true);
      return;
     }
     catch (Exception ex)
     {
     }
    }
   }
   super.checkDrop(e);
  }

  void processFinished(DebuggingProcess process)
  {
   if (pinDebuggingProcesses != null)
   {
    // The loop walks backwards so that removing entry i does not shift the entries still to be
    // checked. All three parallel lists lose the same index.
    for (int i = pinDebuggingProcesses.size() - 1; i >= 0; i--)
    {
     if (process.equals(pinDebuggingProcesses.get(i)))
     {
      pins.remove(i);
      pinDebuggingProcesses.remove(i);
      pinSubsets.remove(i);
     }
    }
   }
   // Only the process list is dropped. The project list, and so the saved class names, stays in
   // place.
   mapProcessHeapFolders.remove(process);
   super.processFinished(process);
  }

  /**
   * On first use for a process, its list starts as a copy of the project's class names. After that
   * the two lists are separate, and every class add, edit or remove must change both.
   */
  private List getProcessHeapFolders(DebuggingProcess process)
  {
   if (process != null)
   {
    List list = (List)mapProcessHeapFolders.get(process);
    if (list == null)
    {
     list = new ArrayList(getProjectHeapFolders(process));
     mapProcessHeapFolders.put(process, list);
    }
    return list;
   }
   return null;
  }

  /**
   * Returns the scope list for the process's project, creating an empty one on first use. Returns
   * null when there is no process.
   */
  private List getProjectHeapFolders(DebuggingProcess process)
  {
   if (process != null)
   {
    String scope;
    Project project = process.getProject();
    if ((project == null) || (project == Ide.getDefaultProject()))
    {
     scope = GlobalHeapScope;
    }
    else
    {
     scope = project.getURL().toString();
    }
    List list = (List)mapProjectHeapFolders.get(scope);
    if (list == null)
    {
     list = new ArrayList();
     mapProjectHeapFolders.put(scope, list);
    }
    return list;
   }
   return null;
  }

  /**
   * Counts the class-name Strings before position ind, which gives the matching index in the
   * project list. Example: for [A, ancestor, B] and ind 2 the result is 1. This assumes the class
   * names in the process list are in the same order as the project list.
   */
  private int convertProcessHeapFolderIndexToProjectHeapFolderIndex(
   List processHeapFolders, int ind)
  {
   int i = 0;
   for (int j = 0; j < ind; j++)
   {
    Object o = processHeapFolders.get(j);
    if (o instanceof String)
    {
     i++;
    }
   }
   return i;
  }

  private void editClass(HeapClassFolderDataItem dataItem, TreePath path)
  {
   // The folder's root index equals its index in the process list. A result of -1 means the item
   // is not a top-level folder, and nothing happens.
   int ind = getRoot().indexOf(dataItem);
   if (ind != -1)
   {
    List processHeapFolders = getProcessHeapFolders(debuggingProcess);
    if (processHeapFolders != null)
    {
     // Convert the process heap folder index into the index among
     // the class folders of the project.
     int indProjectFolder = convertProcessHeapFolderIndexToProjectHeapFolderIndex(
       processHeapFolders, ind);

     // The element is a String because root index ind holds a class folder.
     String name = (String)processHeapFolders.get(ind);
     String title = DbgArb.getString(659);
     String msg = DbgArb.getString(660);
     String helpId = "f1_deb_edit_heap_classdialog_html";
     name = EditHeapClassDialog.showEditHeapClassDialog(title, msg, name,
            debuggingProcess.getProject(), helpId);
     // A null name means the dialog was cancelled. Otherwise both lists are changed at their
     // matching indexes and the folder is rebuilt from the new class.
     if (name != null)
     {
      processHeapFolders.set(ind, name);

      List projectHeapFolders = getProjectHeapFolders(debuggingProcess);
      projectHeapFolders.set(indProjectFolder, name);

      Object info = makeHeapSubsetForClass(name);
      dataItem.modifyClass(info, path);
     }
    }
   }
  }

  private void removeFolder(HeapDataItem dataItem)
  {
   // The index conversion must run before the process list shrinks, because it counts the entries
   // in front of ind.
   int ind = getRoot().indexOf(dataItem);
   if (ind != -1)
   {
    List processHeapFolders = getProcessHeapFolders(debuggingProcess);
    if (processHeapFolders != null)
    {
     int indProjectFolder = -1;
     if (dataItem instanceof HeapClassFolderDataItem)
     {
      // Convert the process heap folder index into the index among
      // the class folders of the project.
      indProjectFolder = convertProcessHeapFolderIndexToProjectHeapFolderIndex(
        processHeapFolders, ind);
     }

     // The tree item and the process list entry are removed at the same index, which keeps root
     // and list aligned.
     removeTopDataItem(ind);
     processHeapFolders.remove(ind);

     if (dataItem instanceof HeapClassFolderDataItem)
     {
      List projectHeapFolders = getProjectHeapFolders(debuggingProcess);
      projectHeapFolders.remove(indProjectFolder);
     }

     if (dataItem instanceof HeapAncestorsFolderDataItem)
     {
      HeapAncestorsFolderDataItem has = (HeapAncestorsFolderDataItem)dataItem;
      // Unpinning removes the pin's entries from the three parallel lists and releases the object
      // in the VM.
      has.has.unpin();
     }

     // Selects the folder that now occupies the removed slot, or else the one before it. Example:
     // removing index 2 of 3 leaves n = 2, so index 1 is selected. Removing the only folder leaves
     // ind at -1, and nothing is selected.
     int n = processHeapFolders.size();
     if (ind < n)
     {
      selectTopDataItem(ind);
     }
     else if (0 <= --ind && ind < n)
     {
      selectTopDataItem(ind);
     }
    }
   }
  }

  private void addNewClass()
  {
   String title = DbgArb.getString(661);
   String msg = DbgArb.getString(662);
   String helpId = "f1_deb_add_class_folder_dialog_html";
   // A null result means the dialog was cancelled.
   String name = EditHeapClassDialog.showEditHeapClassDialog(title, msg, null,
     debuggingProcess.getProject(), helpId);
   if (name != null)
   {
    addClass(name);
   }
  }

  private void addClass(DebugDataCompositeInfo objectInfo)
  {
   // Adds the object's class folder without selecting it, then selects the child whose address
   // matches the object, making its path visible first.
   WaitCursor wc = Ide.getWaitCursor();
   wc.show();
   long addr = objectInfo.getAddressOfObject();
   DebugClassInfo classInfo = objectInfo.getClassInfo();
   HeapClassFolderDataItem classFolder = addClass(classInfo.getName(), false);
   TreePath classFolderPath = new TreePath(getRoot()).pathByAddingChild(
     classFolder);
   for (Iterator i = model.getChildren(classFolder); i.hasNext(); )
   {
    DataPanel.DataItem dataItem = (DataPanel.DataItem)i.next();
    long addrDataItem = dataItem.getAddressOfObject();
    if (addrDataItem == addr)
    {
     TreePath path = classFolderPath.pathByAddingChild(dataItem);
     treeTable.getTree().makeVisible(path);
     JDebugger.getInstance().selectTreeTablePath(treeTable, path, true);
     break;
    }
   }
   wc.hide();
  }

  HeapClassFolderDataItem addClass(String className)
  {
   return addClass(className, true);
  }

  /**
   * A name already in the process list is not added again. Its existing folder is returned from
   * the same root index, and it is selected when select is true.
   */
  HeapClassFolderDataItem addClass(String className, boolean select)
  {
   List processHeapFolders = getProcessHeapFolders(debuggingProcess);
   if (processHeapFolders != null)
   {
    int ind = processHeapFolders.indexOf(className);
    if (ind == -1)
    {
     ind = processHeapFolders.size();
     // A new name is appended to both the process list and the project list, then shown as a new
     // top-level item.
     processHeapFolders.add(className);
     ind = processHeapFolders.size() - 1;

     List projectHeapFolders = getProjectHeapFolders(debuggingProcess);
     projectHeapFolders.add(className);

     Object info = makeHeapSubsetForClass(className);
     HeapClassFolderDataItem dataItem = new HeapClassFolderDataItem(info);
     addTopDataItem(dataItem, select);
     return dataItem;
    }
    else
    {
     if (select)
     {
      selectTopDataItem(ind);
     }
     return (HeapClassFolderDataItem)getRoot().get(ind);
    }
   }
   // null means there is no current debugging process.
   return null;
  }

  private boolean canRemoveAllFolders()
  {
    List processHeapFolders = getProcessHeapFolders(debuggingProcess);
    return (processHeapFolders != null)
      && (processHeapFolders.size() > 0);
  }

  private void removeAllFolders()
  {
   // Ancestor pins must be released first, because unpinAncestorFolders finds them by walking the
   // process list that is cleared next.
   unpinAncestorFolders();

   // Remove debugging process heap folders.
   List processHeapFolders = getProcessHeapFolders(debuggingProcess);
   if (processHeapFolders != null)
   {
     processHeapFolders.clear();
   }

   // Remove project heap folders.
   List projectHeapFolders = getProjectHeapFolders(debuggingProcess);
   // Clearing the project list too means the class names are gone from the next saveClasses.
   if (projectHeapFolders != null)
   {
     projectHeapFolders.clear();
   }

   // everythingChanged then refreshes the view from the now-empty lists.
   everythingChanged();
  }

  private boolean canShowAncestors(DataPanel.DataItem dataItem)
  {
   // An address of 0 means the item holds no object, so there are no ancestors to show.
   long addr = dataItem.getAddressOfObject();
   return addr != 0;
  }

  private void showAncestors(DataPanel.DataItem dataItem)
  {
   Object o = dataItem.getDataInfo();
   if (o instanceof DebugDataCompositeInfo)
   {
    DebugDataCompositeInfo objectInfo = (DebugDataCompositeInfo)o;
    showAncestors(objectInfo);
   }
  }

  private void showAncestors(DebugDataCompositeInfo objectInfo)
  {
   long addr = objectInfo.getAddressOfObject();
   // HeapAncestorSubset instances are equal when their addresses match, so indexOf finds an
   // existing folder for the same object. That folder is selected instead of being added twice.
   HeapAncestorSubset has = new HeapAncestorSubset(addr);
   List processHeapFolders = getProcessHeapFolders(debuggingProcess);
   if (processHeapFolders != null)
   {
    int ind = processHeapFolders.indexOf(has);
    if (ind == -1)
    {
     processHeapFolders.add(has);
     ind = processHeapFolders.size() - 1;

     // The object is pinned before its ancestor subset is built, and pin records the entry in all
     // three parallel lists.
     pin(objectInfo, has);

     Object info = makeHeapSubsetForAncestors(has);
     HeapAncestorsFolderDataItem dataItem = new HeapAncestorsFolderDataItem(
       info, has);
     addTopDataItem(dataItem);
    }
    else
    {
     selectTopDataItem(ind);
    }
   }
  }

  private void pin(DebugDataCompositeInfo objectInfo, HeapAncestorSubset has)
  {
   // This panel is passed as the pin listener, so a later discard reaches pinnedObjectDiscarded.
   DebugPinnedInfo pinnedInfo = objectInfo.pinObject(this);
   if (pins == null)
   {
    pins = new ArrayList();
   }
   if (pinDebuggingProcesses == null)
   {
    pinDebuggingProcesses = new ArrayList();
   }
   if (pinSubsets == null)
   {
    pinSubsets = new ArrayList();
   }
   pins.add(pinnedInfo);
   pinDebuggingProcesses.add(debuggingProcess);
   pinSubsets.add(has);
  }

  private void unpinAncestorFolders()
  {
   // Each ancestor subset in the current process list is unpinned. If a subset was already
   // discarded it is no longer in pinSubsets, and unpin does nothing for it.
   List processHeapFolders = getProcessHeapFolders(debuggingProcess);
   if (processHeapFolders != null)
   {
    for (Iterator i = processHeapFolders.iterator(); i.hasNext(); )
    {
     Object o = i.next();
     if (o instanceof HeapAncestorSubset)
     {
      HeapAncestorSubset has = (HeapAncestorSubset)o;
      has.unpin();
     }
    }
   }
  }

  /**
   * Maps the VM back to its process and marks each ancestor subset with that address as discarded.
   * The folder stays in place, and the discarded flag changes how its subset is built next time.
   */
  public void pinnedObjectDiscarded(DebugVirtualMachine vm, DebugPinnedInfo pinnedInfo)
  {
   long addr = pinnedInfo.getAddressOfObject();
   DebuggingProcess process = JDebugger.getInstance().findDebuggingProcess(vm);
   if (process != null)
   {
    List processHeapFolders = getProcessHeapFolders(process);
    if (processHeapFolders != null)
    {
     for (Iterator i = processHeapFolders.iterator(); i.hasNext(); )
     {
      Object o = i.next();
      if (o instanceof HeapAncestorSubset)
      {
       HeapAncestorSubset has = (HeapAncestorSubset)o;
       if (has.address == addr)
       {
        has.discarded();
       }
      }
     }
    }
   }
  }

  private Object makeHeapSubsetForAncestors(HeapAncestorSubset has)
  {
   // Example: address 255 becomes "@FF".
   String addressText = '@' + Long.toHexString(has.address).toUpperCase();
   String msg = DbgArb.format(685, addressText);
   if (has.discarded)
   {
    msg = msg + " " + DbgArb.getString(686);
   }
   // The soft/weak setting chooses the ignore level, which is passed with the maximum depth into
   // the ancestor subset.
   int ignoreLevel = heapWindowSettings.isIgnoreSoftWeak() ? 4 : 2;
   int maxDepth = heapWindowSettings.getMaximumDepth();
   DebugHeapSubsetAncestors subset
     = new DebugHeapSubsetAncestors(msg, has.address, maxDepth,
       ignoreLevel);
   // A discarded object is never looked up in the VM. The bare subset, whose message carries the
   // extra discarded text, is returned instead.
   if (!has.discarded && vm != null)
   {
    DebugHeapInfo heapInfo = vm.getHeap(subset);
    if (heapInfo != null)
    {
     return heapInfo;
    }
   }
   return subset;
  }

  private boolean canExpandAncestor(DataPanel.DataItem dataItem)
  {
   // An item can be expanded only if it has ancestor heap info and is either an ancestor node
   // itself or sits at a non-zero ancestor depth.
   return dataItem.ancestorHeapInfo != null
    && (dataItem.info instanceof DebugHeapAncestor
        || dataItem.ancestorDepth != 0);
  }

  private void expandAncestor(DataPanel.DataItem dataItem, TreePath path)
  {
   if (canExpandAncestor(dataItem))
   {
    DataPanel.DataItem nextAncestor = null;
    // The first child flagged as being on a shortest ancestor path is followed. The current path
    // is expanded and the call recurses until no such child exists.
    for (Iterator i = dataItem.getChildren(); i.hasNext(); )
    {
     DataPanel.DataItem child = (DataPanel.DataItem)i.next();
     if (child.ancestorShortestDepth)
     {
      nextAncestor = child;
      break;
     }
    }
    if (nextAncestor != null)
    {
     treeTable.getTree().expandPath(path);
     TreePath nextPath = path.pathByAddingChild(nextAncestor);
     expandAncestor(nextAncestor, nextPath);
    }
   }
  }

  // ********************
  // *** INTERNAL API ***
  // ********************

  protected abstract class HeapDataItem extends DataPanel.DataItem
  {
   /**
    * A common base for both folder kinds, so that removing a folder accepts either one.
    */
   HeapDataItem(Object info)
   {
    super(info);
   }
  }
  
  protected final class HeapClassFolderDataItem extends HeapDataItem
  {
   HeapClassFolderDataItem(Object info)
   {
    super(info);
   }

   void modifyClass(Object newInfo, TreePath path)
   {
    // Swaps in the new class's heap info at the given path, passing null for the two other
    // arguments.
    modifyInfo(newInfo, null, null, path);
   }
  }

  protected final class HeapAncestorsFolderDataItem extends HeapDataItem
  {
   /**
    * The subset backing this folder. removeFolder uses it to release the pin.
    */
   HeapAncestorSubset has;

   HeapAncestorsFolderDataItem(Object info, HeapAncestorSubset has)
   {
    super(info);
    this.has = has;
   }
  }

  /**
   * Identifies an ancestor folder by the address of its target object. discarded is set once the
   * VM reports that the pinned object is gone.
   */
  final class HeapAncestorSubset
  {
   final long address;
   boolean discarded;

   HeapAncestorSubset(long address)
   {
    this.address = address;
    discarded = false;
   }

   private void unpin()
   {
    // Releases the VM pin and removes index i from all three parallel lists. If the subset is not
    // present, for example after a discard or when the process ended, nothing happens.
    int i = pinSubsets.indexOf(this);
    if (i != -1)
    {
     DebugPinnedInfo pinnedInfo = (DebugPinnedInfo)pins.get(i);
     pinnedInfo.unpinObject();
     pins.remove(i);
     pinDebuggingProcesses.remove(i);
     pinSubsets.remove(i);
    }
   }

   private void discarded()
   {
    discarded = true;
    // The object is already gone, so only the bookkeeping is removed and unpinObject is not
    // called.
    int i = pinSubsets.indexOf(this);
    if (i != -1)
    {
     pins.remove(i);
     pinDebuggingProcesses.remove(i);
     pinSubsets.remove(i);
    }
   }

   public int hashCode()
   {
    // Casting the long address to int truncates it. Equal addresses still give equal hashes, which
    // keeps hashCode consistent with equals.
    return (int)address;
   }

   public boolean equals(Object obj)
   {
    if (obj instanceof HeapAncestorSubset)
    {
     return address == ((HeapAncestorSubset)obj).address;
    }
    return false;
   }
  }
 }
}
