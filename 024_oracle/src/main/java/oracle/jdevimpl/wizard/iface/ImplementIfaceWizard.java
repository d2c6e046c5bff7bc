/*
 * Adds an Implement Interface command to the IDE. initialize builds one menu item tied to an
 * IdeAction. The action's controller opens the wizard, and enables it only when getJavaNode finds
 * a writable or version-controlled Java source node. gatherDynamicActions offers that item only
 * for Java source shown in a code editor inside a project. buildState refuses files that contain
 * no classes, and buildDialog makes a tree action in the class tree act as OK. ensureAccessible
 * checks out a read-only node before it is changed.
 */
package oracle.jdevimpl.wizard.iface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeMenuConstants;
import oracle.ide.controller.Controller;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.SizeKeeperCallback;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.MenuSpec;
import oracle.ide.vcs.VCSManager;
import oracle.ide.wizard.WizardManager;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Launch point for Implement Interface action.  Guards the dialog launch by
 * checking to see if there is a java element in the current context.
 */
public class ImplementIfaceWizard
  extends BaliWizard
  implements DynamicMenuListener, ActionListener, Addin
{
  public ImplementIfaceWizard()
  {
    wizName = WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_NAME);    
  }

  public void initialize()
  {
    // The menu item must exist before the dynamic menu listener is registered, because
    // gatherDynamicActions hands out _dynamicItems.
    initializeMenuItems();
    WizardManager.getInstance().registerWizard(this);
    Ide.getMainWindow().addDynamicMenuListener(this);
  }

  private void initializeMenuItems()
  {
    // Create the menu item
    String wizardMenuLabel = WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_MENU);
    // The resource label carries a mnemonic marker. It is split into plain menu text and the
    // matching key code.
    String menuLabel = StringUtils.stripMnemonic(wizardMenuLabel);
    int mnemonic = StringUtils.getMnemonicKeyCode(wizardMenuLabel);

    getIcon();

    IdeAction action =
      IdeAction.get(IMPLEMENT_INTERFACE_CMD_ID,
                    IMPLEMENT_INTERFACE_CMD,
                    menuLabel,
                    CodeMenuConstants.CATEGORY_CODE_MENU,
                    new Integer(mnemonic),
                    null,
                    null,
                    true);

    // handleEvent opens the wizard for the given context and reports the event as handled. update
    // recomputes the enabled state from isAvailable each time the IDE refreshes the action.
    Controller controller = new Controller()
    {
      public boolean handleEvent(IdeAction idea, Context context)
      {
        invoke(context);
        return true;
      }

      public boolean update(IdeAction idea, Context context)
      {
        idea.setEnabled(isAvailable(context));
        return true;
      }
    };
    action.addController(controller);
    // The item is created once and returned, unchanged, by every matching call to
    // gatherDynamicActions.
    JMenuItem showDialogMenuItem =
      Ide.getMenubar().createMenuItem(action, (float)410.0);
    _dynamicItems = new JComponent[] { showDialogMenuItem };
  }

  public MenuSpec getMenuSpecification()
  {
    return null;
  }

  public boolean isAvailable(Context context)
  {
    return getJavaNode(context) != null;
  }

  protected BaliWizardPanel buildPanel(Context context, BaliWizardState wizState)
  {
    ImplementIfacePanel implementIfacePanel = new ImplementIfacePanel();
    HelpSystem.getHelpSystem().registerTopic(implementIfacePanel,
                                             "f1_idedimplementinterface_html");

    return implementIfacePanel;
  }

  protected BaliWizardState buildState(Context context)
  {
    ImplementIfaceModel model = null;
    // Returns null when there is no usable Java node. When the node has no classes, it first shows
    // an error naming the file's platform path and then also returns null.
    Node node = getJavaNode(context);
    if (node != null)
    {
      model = new ImplementIfaceModel(context);
      if (model.getClassList().getSize() > 0)
      {
        return model;
      }
      else
      {
        String title = WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_NO_CLASS_TITLE);
        String msg =
          WizardsArb.format(WizardsArb.IMPLEMENT_IFACE_NO_CLASS,
                            URLFileSystem.getPlatformPathName(node.getURL()));
        displayErrorMessage(title, msg, null);
      }
    }
    return null;
  }

  protected JEWTDialog buildDialog(Context context, BaliWizardState wizState)
  {
    JEWTDialog dlg = super.buildDialog(context, wizState);

    // The tree's action event is routed to actionPerformed, so it commits like OK. OK itself
    // starts disabled, and the size keeper applies the dialog size stored under its key.
    ImplementIfacePanel content = (ImplementIfacePanel)dlg.getContent();
    content.getClassTree().addActionListener(this);

    dlg.setInitialFocus(content.getInitialFocus());
    dlg.setOKButtonEnabled(false);
    dlg.setResizable(true);
    dlg.pack();
    DLG_SIZE_KEEPER.dialogAboutToRun(dlg);
    return dlg;
  }

  protected String getHeaderTitle()
  {
    return WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_HEADER_TITLE);
  }

  protected String getHeaderDescription()
  {
    return WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_HEADER_DESCRIPTION);
  }

  /**
   * Calls commitAndFinish, so an action in the class tree behaves like pressing OK.
   */
  public void actionPerformed(ActionEvent e)
  {
    // Simulate OK button
    commitAndFinish();
  }

  // end ActionListener

  static Node getJavaNode(Context context)
  {
    // Without a project there is no node. The context's element is tried first, and its node is
    // used only as a fallback. A read-only source is accepted only when a VCS manager exists and
    // reports the file as versioned.
    if (context == null || context.getProject() == null)
      return null;

    JavaSourceNode javaSourceNode = null;

    // Try to get a code element if present
    Element element = context.getElement();
    if (element instanceof JavaSourceNode)
      javaSourceNode = (JavaSourceNode)element;
    else
    {
      // Fall back to the node associated with the context
      Node node = context.getNode();
      if (node instanceof JavaSourceNode)
        javaSourceNode = (JavaSourceNode)node;
    }

    // If we found a java source node, accept it if it is writable, or if it
    // is read only but under version control.
    if (javaSourceNode != null)
    {
      if (!javaSourceNode.isReadOnly() ||
          (VCSManager.getVCSManager() != null &&
           VCSManager.getVCSManager().isVersioned(javaSourceNode.getURL())))
      {
        return javaSourceNode;
      }
    }

    return null;
  }


  // Checks out a read-only java node; reports an error if that fails.
  static boolean ensureAccessible(Context context)
  {
    // Assumes getJavaNode is non-null, as isAvailable ensures. A read-only node can only come back
    // when a VCS manager exists and versions it, so the manager used for the checkout is present.
    Node node = getJavaNode(context);
    if (node.isReadOnly() && !VCSManager.getVCSManager().checkOutNode(node))
    {
      MessageDialog.error(Ide.getMainWindow(),
                          WizardsArb.format(WizardsArb.IMPLEMENT_IFACE_CHECKOUT,
                                            URLFileSystem.getPlatformPathName(node.getURL())),
                          WizardsArb.getString(WizardsArb.IMPLEMENT_IFACE_CHECKOUT_TITLE), null);
      return false;
    }
    return true;
  }

  public JComponent[] gatherDynamicActions(Context context)
  {
    // This is stricter than isAvailable: it needs a CodeEditor view and a JavaSourceNode as the
    // node, but it does not test read-only state. Otherwise it returns an empty array.
    if (context.getProject() != null &&
        context.getView() instanceof CodeEditor &&
        context.getNode() instanceof JavaSourceNode)
    {
      return _dynamicItems;
    }
    else
    {
      return new JComponent[0];
    }
  }

  private JComponent[] _dynamicItems;
  public static final String IMPLEMENT_INTERFACE_CMD = "ImplementIfaceWizard.SHOW_DIALOG_CMD";
  /**
   * The command ID is looked up or created once, when the class loads, from the command string
   * above.
   */
  public static final int IMPLEMENT_INTERFACE_CMD_ID =
    Ide.findOrCreateCmdID(IMPLEMENT_INTERFACE_CMD);
  /**
   * The dialog's size is remembered under this key between runs.
   */
  private static final SizeKeeperCallback DLG_SIZE_KEEPER =
    new SizeKeeperCallback("implement-interface-wizard");
}
