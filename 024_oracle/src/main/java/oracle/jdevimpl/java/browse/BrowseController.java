package oracle.jdevimpl.java.browse;

import javax.swing.Action;
import javax.swing.JMenuItem;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeMenuConstants;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.Helpable;
import oracle.ide.help.HelpableProvider;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Node;
import oracle.ide.view.View;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.java.JavaArb;

/**
 * The BrowseController class provides the controller logic for browsing
 */
final class BrowseController implements HelpableProvider, 
                                  ContextMenuListener, Controller
{

  /**
   * The key is this class's own fully qualified name, loaded once by name. One key is shared by
   * the three browse actions, so a single evaluation per context enables or disables all of them.
   */
  private static final String canBrowseKey = 
      ((BrowseController.controllerClass == null) ? (controllerClass =
         loadClass("oracle.jdevimpl.java.browse.BrowseController")) : BrowseController.controllerClass).getName();
  private IdeAction browseSymbolAction;
  private JMenuItem browseSymbolMenuItem;
  private IdeAction browseDocAction;
  private JMenuItem browseDocMenuItem;
  private IdeAction browseHierarchyAction;
  private JMenuItem browseHierarchyMenuItem;
  private IdeAction browseDialogAction;

  // **************************************************************************
  // * Initialization                                                         *
  // **************************************************************************

  BrowseController()
  {
    String labelText = null;
    int i = 0;

    // prepare actions
    labelText = JavaArb.getString(13);
    i = StringUtils.getMnemonicKeyCode(labelText);
    browseSymbolAction = IdeAction.get(Ide.findOrCreateCmdID(
        "ojjb.BrowseSymbol"), /* command id */ null /* accelerators */,
                                       labelText /* label */,
                                       IdeMainWindow.ACTION_CATEGORY_NAVIGATE,
                                               /* mnemonic */ new Integer(i),
                                       JavaArb.getInstance(),
                                       14, null, 
                                       true);
    browseSymbolAction.addController(this);
    
    // The menu items are created once and the same instances are added to every context menu.
    browseSymbolMenuItem = Ide.getMenubar().createMenuItem(browseSymbolAction,
                                    JDeveloperMenuConstants.WEIGHT_NAVIGATE_GO_TO_CLASS);

    labelText = JavaArb.getString(15);
    i = StringUtils.getMnemonicKeyCode(labelText);
    browseDocAction = IdeAction.get(Ide.findOrCreateCmdID(
        "ojjb.BrowseJavaDoc"), /* command id */ null /* accelerators */,
                                    labelText /* label */,
                                    IdeMainWindow.ACTION_CATEGORY_NAVIGATE,
                                               /* mnemonic */ new Integer(i),
                                       JavaArb.getInstance(),
                                    16, null, 
                                               true);
    browseDocAction.addController(this);
    browseDocMenuItem = Ide.getMenubar().createMenuItem(browseDocAction,
                                     JDeveloperMenuConstants.WEIGHT_NAVIGATE_GO_TO_JAVADOC);

    // This is an existing action looked up by id, not a new one. Its label and mnemonic are
    // overwritten below.
    browseDialogAction = IdeAction.find(/* Goto */ 32);
    browseDialogAction.addController(this);
    browseDialogAction.setEnabled(true);
    
    labelText = JavaArb.getString(0);
    i = StringUtils.getMnemonicKeyCode(labelText);
    // The mnemonic marker is stripped from the label because the mnemonic is supplied separately
    // under MNEMONIC_KEY.
    browseDialogAction.putValue(Action.NAME,
                                StringUtils.stripMnemonic(labelText));
    browseDialogAction.putValue(Action.MNEMONIC_KEY, 
                                new Integer(i));

    labelText = JavaArb.getString(345);
    i = StringUtils.getMnemonicKeyCode(labelText);
    
    browseHierarchyAction = IdeAction.get(Ide.findOrCreateCmdID(
        "ojjb.BrowseHierarchy"), /* command id */ null /* accelerators */,
                                          labelText /* label */,
                                          IdeMainWindow.ACTION_CATEGORY_NAVIGATE,
                                          /* mnemonic */new Integer(i),
                                          JavaArb.getInstance(),
                                          346, null, 
                                          true);
    browseHierarchyAction.addController(this);
    browseHierarchyMenuItem = Ide.getMenubar().createMenuItem(browseHierarchyAction);


    // register the accelerators
    KeyStrokeContextRegistry reg = Ide.getKeyStrokeContextRegistry();
    // The accelerator file is read as a resource through this class's loader.
    reg.addAcceleratorDefinitionFile(getClass().getClassLoader(),
                           "oracle/jdevimpl/java/browse/accelerators.xml");

  }

  void shutdown() {
  }

  // **************************************************************************
  // * single point entry for actions                                         *
  // **************************************************************************

  public boolean handleEvent(IdeAction action, Context context)
  {
    final int cmd = action.getCommandId();
    boolean handled = true;

    // The three browse actions share one dispatch path. Only the final call differs.
    if (cmd == browseSymbolAction.getCommandId() ||
        cmd == browseDocAction.getCommandId() ||
        cmd == browseHierarchyAction.getCommandId()) {

      // if the context.view is a code editor, attempt to browse
      View view = context.getView();
      if (view instanceof CodeEditor) {
        
        CodeEditor code = (CodeEditor)view;
        
        // determine the browse support for this code editor
        Context ctx = code.getContext();
        Node node = ctx.getNode();
        
        BrowseSupport browseSupport = BrowseAddin.getSupport(node.getClass());
        // This is checked again here rather than relying on the state from update, because
        // update's answer is cached per context.
        if (browseSupport != null && browseSupport.canBrowseAtCursor(code)) {
        
          if (cmd == browseSymbolAction.getCommandId()) {
            browseSupport.performBrowseSymbolAtCursor(code);
          }
          else if (cmd == browseDocAction.getCommandId()) {
            browseSupport.performBrowseDocAtCursor(code);
          }  
          else {
            browseSupport.performBrowseHierarchyAtCursor(code);
          }
        }
      }
    }
    else if (cmd == browseDialogAction.getCommandId()) {
      // show the dialog
      BrowseSymbolDialog.showDialog(context);
    }
    else {
      // Returning false lets other controllers handle commands that are not ours.
      handled = false;
    }
    return handled;

  }

  /**
   * Updates the enabled state of the browse actions. Returns true if this
   * controller handles the action.
   */
  public boolean update(IdeAction action, Context context)
  {
    final int cmd = action.getCommandId();
    boolean handled = true;
    
    if (cmd == browseSymbolAction.getCommandId() ||
        cmd == browseDocAction.getCommandId() ||
        cmd == browseHierarchyAction.getCommandId()) {

      // the context determines if we can browse, so we can cache
      // this information within the context
      boolean enabled = false;

      // With no context, the browse actions stay disabled and nothing is cached.
      if (context != null) {
        // is the property cached?
        Boolean cachedValue = (Boolean)context.getProperty(canBrowseKey);

        // Once a context holds the value, it is reused for the life of that context. Moving the
        // cursor within the same context does not recompute it.
        if (cachedValue != null) {
          // the property has been cached, so use it
          enabled = cachedValue.booleanValue();
        }
        else {

          // browse support is delegated to the browse support for this context
          View view = context.getView();
          Node node = context.getNode();
          
          // A missing node or a non-code view caches false for this context.
          if (view instanceof CodeEditor && node != null) {
            
            CodeEditor code = (CodeEditor)view;
            
            // determine the browse support for this code editor
            BrowseSupport browseSupport = 
                BrowseAddin.getSupport(node.getClass());
            if (browseSupport != null &&  
                browseSupport.canBrowseAtCursor(code)) {
              
              enabled = true;
            }                  
          }
          
          // update the context property
          cachedValue = enabled ? Boolean.TRUE : Boolean.FALSE;
          context.setProperty(canBrowseKey, cachedValue);
        }
      }

      // enable the action
      action.setEnabled(enabled);
    }
    else if (cmd == browseDialogAction.getCommandId()) {
      // Go to symbol
      action.setEnabled(true);
    }
    else {
      // Unrecognised commands are reported as not handled so their state is left to other
      // controllers.
      handled = false;
    }

    return handled;
  }
  
  /**
   * Called before the context menu is displayed to the user
   */
  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();
    View view = context.getView();
    if (view instanceof CodeEditor) {

      CodeEditor code = (CodeEditor)view;
      
      // determine the browse support for this code editor
      Context ctx = code.getContext();
      Node node = ctx.getNode();
      BrowseSupport browseSupport = 
         BrowseAddin.getSupport(node.getClass());
      
      if (browseSupport != null) {
        // The weight sits just below the source section, so the items come right before it. For
        // example, a section weight of 5.0 gives 4.999.
        float weight = CodeMenuConstants.SECTION_SOURCE_CTXT_MENU - 0.001f;
        
        popup.add(browseSymbolMenuItem, weight);
        popup.add(browseDocMenuItem, weight);
        // The hierarchy item depends only on JavaBrowseSupport2, whatever support is registered
        // for this node.
        if (JavaBrowseSupport2.canBrowseHierarchy()) {
          popup.add(browseHierarchyMenuItem, weight);
        }
      }
    }
  }

  /**
   * Called after the context menu is hidden from the user
   */
  public void menuWillHide(ContextMenu popup) { }

  public boolean handleDefaultAction(Context context)
  {
    // Returning false means this controller never claims the default action.
    return false;
  }

  /**
   * Return help information for this provider, or null if none exists
   */
  public HelpInfo getHelpInfo(Helpable helpable) {

    // we return help information for code editor files
    if (helpable instanceof CodeEditor) {
        
        CodeEditor code = (CodeEditor)helpable;
        
        // determine the browse support for this code editor
        Context ctx = code.getContext();
        Node node = ctx.getNode();
        
        BrowseSupport browseSupport = BrowseAddin.getSupport(node.getClass());
        if (browseSupport != null &&  browseSupport.canBrowseAtCursor(code)) {
          // Help comes from the browse support only when it can browse at the cursor. Otherwise
          // null is returned.
          return browseSupport.getHelpInfoAtCursor(code);
        }          
    }
    return null;            
  }

  // cached class used to build the property key
  private static Class controllerClass;
  
  // loads a class by name
  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
}
