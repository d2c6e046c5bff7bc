package oracle.jdeveloper.wizard.method;

import javax.swing.Icon;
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

/**
 * The implementation of the Override Method wizard.
 */
public class OverrideMethodWizard extends BaliWizard implements DynamicMenuListener, Addin
{
    /** The command name used for registering keyboard commands */
    public static final String OVERRIDE_METHODS_CMD = "OverrideMethodWizard.SHOW_DIALOG_CMD";

    /** The command id used for creating keyboard commands */
    public static final int OVERRIDE_METHODS_CMD_ID =
        Ide.findOrCreateCmdID(OVERRIDE_METHODS_CMD);

    /** The dynamically created menu items */
    private JComponent[] _dynamicItems;

    /** For remembering the size in which the Override Method Dialog was saved */
    private static final SizeKeeperCallback DLG_SIZE_KEEPER =
        new SizeKeeperCallback("override-method-wizard");

    public OverrideMethodWizard()
    {
        super();
        wizName = Res.getString(0);
    }

    public void initialize()
    {
        // The menu item is built before the dynamic menu listener is registered, so
        // gatherDynamicActions never returns a null array.
        initializeMenuItems();
        WizardManager.getInstance().registerWizard(this);
        Ide.getMainWindow().addDynamicMenuListener(this);
    }

    /** 
     * Builds the Dynamic menu item.
     *
     * This method gets the Localized Action Label String, extracts the Menu Label 
     * String and keycode for the mnemonic. Next it creates the Dynamically appearing
     * MenuItem.
     */
    private void initializeMenuItems()
    {
        String wizardMenuLabel = Res.getString(1);
        // The localized label carries a mnemonic marker. The plain text and the key code are taken
        // from the same string.
        String menuLabel = StringUtils.stripMnemonic(wizardMenuLabel);
        int mnemonic = StringUtils.getMnemonicKeyCode(wizardMenuLabel);

        Icon icon = getIcon();

        IdeAction action = IdeAction.get(
                OVERRIDE_METHODS_CMD_ID,
                OVERRIDE_METHODS_CMD,
                menuLabel,
                CodeMenuConstants.CATEGORY_CODE_MENU,
                new Integer(mnemonic), icon, null, true);

        Controller controller = new Controller()
        {
            public boolean handleEvent(IdeAction action, Context context)
            {
                // update enables the action only when isAvailable holds, so a click comes with a
                // Java source node that is writable or versioned.
                OverrideMethodWizard.this.invoke(context);
                return true;
            }

            public boolean update(IdeAction action, Context context)
            {
                action.setEnabled(OverrideMethodWizard.this.isAvailable(context));
                return true;
            }
        };
        action.addController(controller);

        JMenuItem showDialogMenuItem = Ide.getMenubar().createMenuItem(action, 400.0f); 

        _dynamicItems = new JComponent[]{showDialogMenuItem};
    }

    public MenuSpec getMenuSpecification()
    {
        // No static menu spec. The menu item is offered only through gatherDynamicActions.
        return null;
    }

    protected BaliWizardPanel buildPanel(Context context, BaliWizardState state)
    {
        OverrideMethodPanel panel = new OverrideMethodPanel();
        HelpSystem.getHelpSystem().registerTopic(panel, "f1_idedoverridemethods_html");
        return panel;
    }

    protected BaliWizardState buildState(Context context)
    {
        Node node = getJavaNode(context);
        if (node != null)
        {
            OverrideMethodState state = new OverrideMethodState(context);
            // An empty combo box model means nothing can be overridden. The user sees an error and
            // no state is returned.
            if (state.getComboBoxModel().getSize() > 0)
                return state;
            else
            {
                // Error message
                displayErrorMessage(Res.getString(19),
                                    Res.format(20,
                                               URLFileSystem.getPlatformPathName(node.getURL())),
                                    null);
            }
        }
        return null;
    }

    public boolean isAvailable(Context context)
    {
        return getJavaNode(context) != null;
    }

    protected JEWTDialog buildDialog(Context context, BaliWizardState state)
    {
        JEWTDialog dlg = null;

        // A null state from buildState produces no dialog.
        if (state != null)
        {
            dlg = super.buildDialog(context, state);
            dlg.pack();
            dlg.setResizable(true);
            // The dialog is packed and made resizable first, then the size keeper is consulted.
            DLG_SIZE_KEEPER.dialogAboutToRun(dlg);

            // set the initial focus
            OverrideMethodPanel pnl = (OverrideMethodPanel)dlg.getContent();
            dlg.setInitialFocus(pnl.getInitialFocusComponent());

            OverrideMethodState mthdState = (OverrideMethodState)state;
            // The state keeps the dialog it runs in.
            mthdState.setDialog(dlg);
        }

        return dlg;
    }

    protected String getHeaderTitle()
    {
        return Res.getString(3);
    }

    protected String getHeaderDescription()
    {
        return Res.getString(4);
    }

    /**
     * Returns the JavaSourceNode of the context if it is writable or versioned.
     *
     * @param context The context.
     * @return The Java source node of the current context, or null.
     */
    static Node getJavaNode(Context context)
    {
        if (context == null || context.getProject() == null)
            return null;
        JavaSourceNode javaSourceNode = null;

        // The context element is checked before the context node.
        Element element = context.getElement();
        if (element instanceof JavaSourceNode)
            javaSourceNode = (JavaSourceNode)element;
        else
        {
            Node node = context.getNode();
            if (node instanceof JavaSourceNode)
                javaSourceNode = (JavaSourceNode)node;
        }

        if ((javaSourceNode != null))
        {
            // A read-only file is still accepted when it is under version control, because it can
            // then be checked out (see ensureAccessible).
            if (!javaSourceNode.isReadOnly() || VCSManager.getVCSManager() != null &&
                VCSManager.getVCSManager().isVersioned(javaSourceNode.getURL()))
                return javaSourceNode;
        }
        return null;
    }

    /**
     * Ensures that the currently invoking node is writable, checking it out if it is read-only.
     */
    static boolean ensureAccessible(Context context)
    {
        Node node = getJavaNode(context);
        // Expects a context for which getJavaNode returns a node. A read-only node is checked out,
        // and the call returns false only when that checkout fails.
        if (node.isReadOnly() && !VCSManager.getVCSManager().checkOutNode(node))
        {
            MessageDialog.error(Ide.getMainWindow(), Res.format(22,
                                                                URLFileSystem.getPlatformPathName(node.getURL())),
                                Res.getString(21), null);
            return false;
        }
        return true;
    }

    //---------------------------------------	
    // From DynamicMenuListener interface:
    //---------------------------------------	

    /**
     * Returns an array of JComponents containing the dynamically appearing Override Method 
     * MenuItem.
     *
     * The item is returned only for a Java source node shown in a CodeEditor within a project;
     * otherwise an empty array is returned.
     *
     * @param context The context.
     * @return The array of JComponents to display. 
     */
    public JComponent[] gatherDynamicActions(Context context)
    {
        // The same menu item array is returned on every call, and only for a Java source node open
        // in a code editor within a project.
        if (context.getProject() != null && 
            context.getView() instanceof CodeEditor &&
            context.getNode() instanceof JavaSourceNode)
        {
            return this._dynamicItems;
        }
        else
        {
            return new JComponent[0];
        }
    }
}
