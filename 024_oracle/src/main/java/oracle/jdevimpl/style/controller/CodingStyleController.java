package oracle.jdevimpl.style.controller;

import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeMenuConstants;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.editor.EditorManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.view.View;
import oracle.jdeveloper.controller.NodeActionController;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.style.resource.CodingStyleArb;

/**
 * The controller that registers the format and import commands
 * and adds them to the context and dynamic menus
 */
public class CodingStyleController
implements DynamicMenuListener, CodeMenuConstants, ContextMenuListener {
  /**
   * Constructor
   */
  public CodingStyleController() {
    // setup controller as context menu listener
    EditorManager   editorManager   = EditorManager.getEditorManager();
    ContextMenu     editorPopup     = editorManager.getContextMenu();
    
    // Either popup may be absent; the listener is then not registered for it.
    if(editorPopup != null)
      editorPopup.addContextMenuListener(this);    
    
    
    // setup controller as context menu listener
    NavigatorManager navigatorManager = NavigatorManager.getWorkspaceNavigatorManager();
    ContextMenu       navigatorPopup   = navigatorManager.getContextMenu();
    
    if(navigatorPopup != null)
      navigatorPopup.addContextMenuListener(this);
    
    // register with the menu for the dynamic menu listening.
    Ide.getMainWindow().addDynamicMenuListener(this);

    this.formatController = new NodeActionController();
    // Delegates are registered only for JavaSourceNode, for both the format and the import
    // controller.
    this.formatController.addDelegate(javaSourceNodeClass != null ? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")),
                                      javaFormatActionDelegateClass != null ? javaFormatActionDelegateClass : (javaFormatActionDelegateClass = loadClass("oracle.jdevimpl.style.controller.JavaFormatActionDelegate")));

    this.importController = new NodeActionController();
    this.importController.addDelegate(javaSourceNodeClass != null ? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")),
                                      organizeImportsActionDelegateClass != null ? organizeImportsActionDelegateClass : (organizeImportsActionDelegateClass = loadClass("oracle.jdevimpl.java.imports.OrganizeImportsActionDelegate")));
    // get the main menubar
    MenuManager menubar = Ide.getMenubar();

    // Initialize the format command
    String formatStr = CodingStyleArb.getString(CodingStyleArb.FORMAT_MENU_LABEL);
    this.formatAction =
      IdeAction.get(Ide.findOrCreateCmdID("CodingStyleController.FORMAT_CMD"), 
                    null, StringUtils.stripMnemonic(formatStr),
                    CATEGORY_CODE_MENU,
                    new Integer(StringUtils.getMnemonicKeyCode(formatStr)),
                    null, null, true);
    this.formatAction.addController(this.formatController);
    this.formatItem = menubar.createMenuItem(this.formatAction);                 

    // Initialize the organize imports action
    String organizeImportsStr = JavaArb.getString(JavaArb.ORGANIZE_IMPORTS);
    this.organizeImportsAction =
      IdeAction.get(Ide.findOrCreateCmdID("CodingStyleController.ORGANIZE_IMPORTS_CMD"), 
                    null, StringUtils.stripMnemonic(organizeImportsStr),
                    CATEGORY_CODE_MENU,
                    new Integer(StringUtils.getMnemonicKeyCode(organizeImportsStr)),
                    JavaArb.getInstance(),
                    163, null, false);
    this.organizeImportsAction.addController(this.importController);
    // Menu items are created once here and reused by menuWillShow. Widen and narrow get no cached
    // item and appear only through gatherDynamicActions.
    this.organizeImportsItem = menubar.createMenuItem(this.organizeImportsAction);                 
    
    // Initialize the widen import action
    String widenImportsStr = JavaArb.getString(JavaArb.WIDEN_IMPORTS);
    this.widenImportsAction =
      IdeAction.get(Ide.findOrCreateCmdID("CodingStyleController.WIDEN_IMPORTS_CMD"), 
                    null, StringUtils.stripMnemonic(widenImportsStr),
                    CATEGORY_CODE_MENU,
                    new Integer(StringUtils.getMnemonicKeyCode(widenImportsStr)),
                    JavaArb.getInstance(), 165, null, false);
    // The widen and narrow actions share importController and its organize imports delegate. They
    // differ only in this threshold: 0 here and Integer.MAX_VALUE for narrow.
    // organizeImportsAction sets no threshold.
    this.widenImportsAction.putValue("organize-imports-threshold",
                                     new Integer(0));
    this.widenImportsAction.addController(this.importController);

    // Initialize the narrow import action
    String narrowImportsStr = JavaArb.getString(JavaArb.NARROW_IMPORTS);
    this.narrowImportsAction =
    IdeAction.get(Ide.findOrCreateCmdID("CodingStyleController.NARROW_IMPORTS_CMD"), 
    null, StringUtils.stripMnemonic(narrowImportsStr),
    CATEGORY_CODE_MENU,
    new Integer(StringUtils.getMnemonicKeyCode(narrowImportsStr)),
    JavaArb.getInstance(), 167, null, false);
    this.narrowImportsAction.putValue("organize-imports-threshold",
                                      new Integer(Integer.MAX_VALUE));
    this.narrowImportsAction.addController(this.importController);

    // Add the action accelerators
    KeyStrokeContextRegistry registry = Ide.getKeyStrokeContextRegistry();
    // The accelerator file is resolved against the class loader that loaded this class.
    registry.addAcceleratorDefinitionFile(getClass().getClassLoader(),
                                              "oracle/jdevimpl/style/controller/accelerators.xml");
                                              
  }
  
  /**
   * Determine if the menu should show because of a view or code model change
   * @param menu    The menu being updated
   */
  public void menuWillShow(ContextMenu menu) {
    // A null menu is ignored.
    if(menu != null) {
      Context context = menu.getContext();
      View view = context.getView();

      // only for navigator and code editor views
      if(view instanceof NavigatorWindow || view instanceof CodeEditor ) {
        // Code editor menus and navigator menus place the same items in different sections.
        float menuSection = (view instanceof CodeEditor) ?
                              SECTION_SOURCE_CTXT_MENU : SECTION_SOURCE_CTXT_MENU_NON_EDITOR;
        // Check whether they should be added
        if (this.formatController.update(this.formatAction, context) ) {
          menu.add(this.formatItem, menuSection);
        }
        if (this.importController.update(this.organizeImportsAction, context)) {
          menu.add(this.organizeImportsItem, menuSection);
        }
      }

    }
  }

  public void menuWillHide(ContextMenu menu) { }

  /**
   * Never handles the default action.
   */
  public boolean handleDefaultAction(Context context) {
    return false;
  }

  public javax.swing.JComponent[] gatherDynamicActions(Context context) {
    View view = context.getView();
    
    // skip if the view is not a java source editor
    if(!(view instanceof CodeEditor)) {
      // An empty array, never null, is returned for any view other than a code editor.
      return new JComponent[0];
    }    
    
    Menubar menuManager = Ide.getMenubar();
    // Holds at most five entries: three import items, one separator and the format item.
    ArrayList actions = new ArrayList(4);

    if (this.importController.update(this.organizeImportsAction, context)) {
      // Weights are passed explicitly: organize 605, narrow 610, widen 620, format 640. Narrow is
      // weighted before widen even though it is added after it.
      JMenuItem menuItem = menuManager.createMenuItem(this.organizeImportsAction, 605.0F);
      // Import items share section 5.0 and the format item uses 5.5, which puts it in a section of
      // its own.
      menuItem.putClientProperty("menu-section-id", new Float(5.0F));
      actions.add(menuItem);
    }
    if (this.importController.update(this.widenImportsAction, context)) {
      JMenuItem menuItem = menuManager.createMenuItem(this.widenImportsAction, 620.0F);
      menuItem.putClientProperty("menu-section-id", new Float(5.0F));
      actions.add(menuItem);
    }
    if (this.importController.update(this.narrowImportsAction, context)) {
      JMenuItem menuItem = menuManager.createMenuItem(this.narrowImportsAction, 610.0F);
      menuItem.putClientProperty("menu-section-id", new Float(5.0F));
      actions.add(menuItem);
    }
    if (this.formatController.update(this.formatAction, context)) {
      // A separator is added only when import items come before the format item, so the list never
      // starts with a separator.
      if (!actions.isEmpty()) {
          // we need a separtor
        JSeparator separator = new JSeparator();
        // give it a weight that will prevent it from being moved to the top of
        // the list
        separator.putClientProperty("menu-weight",
                                    new Float(599.0F));
        actions.add(separator);
      }
      JMenuItem menuItem = menuManager.createMenuItem(this.formatAction, 640.0F);
      menuItem.putClientProperty("menu-section-id", new Float(5.5F));
      actions.add(menuItem);
    }
    return (JComponent[]) actions.toArray(new JComponent[actions.size()]);
  }

  // the menu controller containing the format delegate 
  private NodeActionController formatController;
  // the menu controller containing the organize imports delegate
  private NodeActionController importController;
  // the menu item for the format actione
  private JMenuItem formatItem;
  // the format action
  private IdeAction formatAction;
  // the organize imports action
  private IdeAction organizeImportsAction;
  // the menu item for the organize imports action
  private JMenuItem organizeImportsItem;
  // the widen imports action
  private IdeAction widenImportsAction;
  // the narrow imports action
  private IdeAction narrowImportsAction;
  private static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  // Class objects cached after their first reflective lookup
  private static Class javaSourceNodeClass;
  private static Class javaFormatActionDelegateClass;
  private static Class organizeImportsActionDelegateClass;

}
