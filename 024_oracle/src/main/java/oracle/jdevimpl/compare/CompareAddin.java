/*
 * Registers a compare editor with the IDE, wires its menus, actions and key bindings, and runs
 * three compare commands: a file against a file the user picks, two selected elements against each
 * other, and a file on disk against its editor buffer. initialize does all the wiring and must run
 * first, because it assigns the command ids that MyController compares against.
 * MyController.update enables each compare action from the current selection, and handleEvent
 * dispatches by command id to compareOtherFile, compareSavedFile or compareEachOther. Each of
 * these builds a left and a right CompareContributor and passes them to the one shared
 * CompareIdeViewer. menuWillShow adds the viewer's context compare menu to the navigator popup
 * when one or two valid elements are selected.
 */
package oracle.jdevimpl.compare;

import java.awt.Component;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.keyboard.DefaultKeyStrokeContext;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.TextNode;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.Navigable;
import oracle.ide.util.MenuSpec;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareHints;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.view.EditorPaneView;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.compare.CompareResourceProvider;
import oracle.jdeveloper.compare.CompareViewer;
import oracle.jdeveloper.compare.TextNodeContributor;
import oracle.jdeveloper.compare.URLContributor;
import oracle.jdeveloper.vcs.patch.CreatePatchCommand;
import oracle.jdeveloper.vcs.patch.PatchController;
import oracle.jdevimpl.resource.CompareArb;

/**
 * Editor addin providing the compare actions: comparing a file with another
 * file chosen by the user, comparing two selected elements with each other,
 * and comparing a file with its unsaved editor contents.
 */
public class CompareAddin extends EditorAddin implements ContextMenuListener {
    /**
     * Shared by every compare command; it also supplies the main and context compare menus and is
     * the object bound in JNDI by initialize.
     */
    private CompareIdeViewer m_compareIdeViewer = null;
    /**
     * Created lazily on the first call to getMenuSpecification and reused afterwards.
     */
    private MenuSpec m_menuSpec;
    /**
     * Command ids of the three compare actions; they hold 0 until initialize assigns them inside
     * the IdeAction.get calls, and MyController matches incoming commands against them.
     */
    int      m_otherFileAction;
    int      m_savedFileAction;
    int      m_eachOtherAction;
    /**
     * One controller instance, attached to all three compare actions and to the actions with ids
     * 18 and 22.
     */
    private  MyController m_controller;
    static final String KEY_CONTEXT = "compareKeyContext";

    /**
     * Navigation command names and ids are resolved once at class load; initialize and the menu
     * listeners call findOrCreateCmdID again with the same names to reach the same actions.
     */
    public static final String GO_FIRST_CMD = "compare.navigateFirst";
    public static final int GO_FIRST_CMD_ID = Ide.findOrCreateCmdID(GO_FIRST_CMD);
    public static final String GO_PREVIOUS_CMD = "compare.navigatePrevious";
    public static final int GO_PREVIOUS_CMD_ID = Ide.findOrCreateCmdID(GO_PREVIOUS_CMD);
    public static final String GO_NEXT_CMD = "compare.navigateNext";
    public static final int GO_NEXT_CMD_ID = Ide.findOrCreateCmdID(GO_NEXT_CMD);
    public static final String GO_LAST_CMD = "compare.navigateLast";
    public static final int GO_LAST_CMD_ID = Ide.findOrCreateCmdID(GO_LAST_CMD);

    /***
    * Constructs a CompareAddin.
    */
    public CompareAddin() {
        // The viewer receives this addin at construction, so it exists before initialize builds
        // menus from it.
        m_compareIdeViewer = new CompareIdeViewer(this);
    }

    /**
    * Compare a file and a file selected by a URLChooser.
    */
    private void compareOtherFile(Context context) throws Exception {
        // The left side is chosen first: with exactly one selection it is the provider's
        // contributor if one is offered, otherwise the selection's URL; with none or several
        // selections the current node's URL is used. When a provider supplies the contributor,
        // leftURL stays null, so the chooser is not preselected and the self-compare check below
        // can never match.
        CompareContributor left = null;
        URL                           leftURL = null;

        if (context.getSelection().length == 1) {
            if ((context.getSelection()[0] instanceof CompareResourceProvider) &&
                (((CompareResourceProvider)context.getSelection()[0]).getContributor() != null)) {

                left = ((CompareResourceProvider)context.getSelection()[0]).getContributor();
            }
            else {
                // The cast assumes a non-provider selection is Locatable; a ClassCastException
                // here reaches handleEvent, which shows it in an exception dialog.
                leftURL = ((Locatable)context.getSelection()[0]).getURL();
                left = new URLContributor(leftURL);
            }
        }
        else { // Otherwise use the current document.
            leftURL = context.getNode().getURL();
            left = new URLContributor(leftURL);
        }

        // Get the right URL.
        URLChooser chooser = DialogUtil.newURLChooser(context);
        chooser.setSelectionMode(0);
        if (leftURL != null)
            chooser.setSelectedURL(leftURL);
        // Any result other than 0 ends the command without a message.
        int option = chooser.showOpenDialog(Ide.getMainWindow(),
                                            CompareArb.getString(CompareArb.SELECT_FILE));
        if (option != 0) {
            return; // User cancelled.
        }

        URL rightURL = chooser.getSelectedURL();
        // Three checks run in this order, each showing its own error dialog and stopping: the
        // chosen URL is a directory, it equals the left URL, or it does not exist.
        if (URLFileSystem.isDirectory(rightURL)) {
            MessageDialog.error(Ide.getMainWindow(),
                                CompareArb.getString(CompareArb.COMPARE_DIRECTORY_MESSAGE),
                                CompareArb.getString(CompareArb.COMPARE_DIRECTORY_TITLE),
                                null);

            return; // A directory is selected.
        }

        // Example: if the left side is file A and the user picks A again, the URLs are equal and
        // the self-compare message is shown instead of opening a compare.
        if (rightURL != null && rightURL.equals(leftURL)) {
            MessageDialog.error(Ide.getMainWindow(),
                                CompareArb.getString(CompareArb.COMPARE_SELF_MESSAGE),
                                CompareArb.getString(CompareArb.COMPARE_SELF_TITLE),
                                null);

            return; // Same file selected.
        }

        if (!URLFileSystem.exists(rightURL)) {
            MessageDialog.error(Ide.getMainWindow(),
                                CompareArb.getString(CompareArb.COMPARE_OTHER_MESSAGE),
                                CompareArb.getString(CompareArb.COMPARE_OTHER_TITLE),
                                null);

            return; // File does not exist.
        }

        // Only a URL that passed all three checks becomes the right contributor.
        CompareContributor right = new URLContributor(rightURL);

        // Start the compare.
        m_compareIdeViewer.show(left, right);
    }

    /**
    * Compare a file with its unsaved editor contents.
    *
    * @param context
    */
    private void compareSavedFile(Context context) throws Exception {
        // The disk copy always goes on the left and the in-memory or provider content on the
        // right. No selection: the current node's file against the same node's buffer. A provider
        // selection with a contributor: the current node's file against that contributor.
        // Otherwise the first selected element, which must be a TextNode, supplies both sides;
        // further selections are ignored.
        CompareContributor left;
        CompareContributor right;
        if (context.getSelection().length == 0) {
            left = new URLContributor(context.getNode().getURL());
            // Casts the current node to TextNode; MyController only enables this action with no
            // selection when the node is a dirty TextNode.
            right = new TextNodeContributor((TextNode)context.getNode());
        }
        else
        if ((context.getSelection()[0] instanceof CompareResourceProvider) &&
            (((CompareResourceProvider)context.getSelection()[0]).getContributor() != null)) {

            left = new URLContributor(context.getNode().getURL());
            right = ((CompareResourceProvider)context.getSelection()[0]).getContributor();
        }
        else {
            // A non-provider selection is cast to TextNode, so any other element type throws here
            // and the error is shown by handleEvent.
            left = new URLContributor(((TextNode)context.getSelection()[0]).getURL());
            right = new TextNodeContributor((TextNode)context.getSelection()[0]);
        }

        // Start the compare.
        m_compareIdeViewer.show(left, right);
    }

    /**
    * Compare the two selected elements with each other.
    *
    * @param context
    */
    private void compareEachOther(Context context) throws Exception {
        // Reads sel[0] and sel[1] without a length check; MyController enables this command only
        // when exactly two elements are selected.
        Element[] sel = context.getSelection();

        CompareContributor left;
        // Each side uses the provider's contributor when it returns one, and otherwise falls back
        // to a URLContributor built from the element's URL.
        if ((sel[0] instanceof CompareResourceProvider) &&
            (((CompareResourceProvider)sel[0]).getContributor() != null)) {

            left = ((CompareResourceProvider)sel[0]).getContributor();
        }
        else
            left = new URLContributor(((Locatable)sel[0]).getURL());

        CompareContributor right;
        if ((sel[1] instanceof CompareResourceProvider) &&
            (((CompareResourceProvider)sel[1]).getContributor() != null)) {

            right = ((CompareResourceProvider)sel[1]).getContributor();
        }
        else
            right = new URLContributor(((Locatable)sel[1]).getURL());

        // Start the compare.
        m_compareIdeViewer.show(left, right);
    }

    public void initialize() {
        // Settings are loaded first so the saved whitespace and character-difference flags reach
        // CompareHints before the editor and actions are registered.
        initializeSettings();

        // Register our URL helper.
        URLFileSystem.registerHelper("ide.compare", new CompareURLHelper());

        // Register our editor with EditorManager.
        EditorManager editorManager = EditorManager.getEditorManager();

        // The class is resolved once and cached in a static field; classForName turns a missing
        // class into NoClassDefFoundError.
        Class nodeClass = compareNodeClass;
        if (nodeClass == null) {
            nodeClass = classForName("oracle.jdevimpl.compare.CompareNode");
            compareNodeClass = nodeClass;
        }

        // Registers this addin as the editor for nodes of that class only.
        editorManager.register(this, new Class[] { nodeClass });

        // Add the Compare menu to the File menu.
        Ide.getMenubar().add(m_compareIdeViewer.getMainCompareMenu(),
                             MenuManager.getJMenu("File"),
                             JDeveloperMenuConstants.SECTION_FILE_ADDINS);

        // Add to the navigator context menu.
        NavigatorManager.getWorkspaceNavigatorManager().getContextMenu().addContextMenuListener(this);

        // The controller must exist before the actions below are created, since each action gets
        // it right after creation.
        m_controller = new MyController();

        // Compare with another file.
        String name = CompareArb.getString(CompareArb.OTHER_FILE_NAME);

        // The mnemonic key code is read from the raw localized string, and only then is the marker
        // stripped to give the label; swapping these two steps would lose the mnemonic.
        Integer mnemonic = new Integer(StringUtils.getMnemonicKeyCode(name));
        name = StringUtils.stripMnemonic(name);
        // The assignment inside the argument list stores the command id in the field that
        // MyController.update and handleEvent test.
        IdeAction compareOtherAction =
            IdeAction.get(m_otherFileAction = Ide.findOrCreateCmdID("compare.CompareOther"),
                          null,
                          name,
                          IdeMainWindow.ACTION_CATEGORY_FILE,
                          mnemonic,
                          null,
                          null,
                          true);

        // Stores a second localized label under the "NoCtxName" key of the action.
        compareOtherAction.putValue("NoCtxName", CompareArb.getString(CompareArb.OTHER_FILE_INDEPENDENT_NAME));

        compareOtherAction.addController(m_controller);

        name = CompareArb.getString(CompareArb.EACH_OTHER_NAME);

        mnemonic = new Integer(StringUtils.getMnemonicKeyCode(name));
        name = StringUtils.stripMnemonic(name);
        IdeAction compareEachOtherAction =
            IdeAction.get(m_eachOtherAction = Ide.findOrCreateCmdID("compare.CompareEachOther"),
                          null,
                          name,
                          IdeMainWindow.ACTION_CATEGORY_FILE,
                          mnemonic,
                          null,
                          null,
                          true);

        compareEachOtherAction.putValue("NoCtxName", CompareArb.getString(CompareArb.EACH_OTHER_INDEPENDENT_NAME));

        compareEachOtherAction.addController(m_controller);

        // Compare an editor buffer with its file on disk.
        name = CompareArb.getString(CompareArb.FILE_ON_DISK_NAME);
        mnemonic = new Integer(StringUtils.getMnemonicKeyCode(name));
        name = StringUtils.stripMnemonic(name);
        // Built the same way as the two actions above, with its id saved in m_savedFileAction.
        IdeAction compareSavedAction =
            IdeAction.get(m_savedFileAction = Ide.findOrCreateCmdID("compare.CompareSaved"),
                          null, name, IdeMainWindow.ACTION_CATEGORY_FILE, mnemonic, null, null, true);
        compareSavedAction.putValue("NoCtxName", CompareArb.getString(CompareArb.FILE_ON_DISK_INDEPENDENT_NAME));
        compareSavedAction.addController(m_controller);

        // The other-file and each-other actions each appear in both the main compare menu and the
        // context compare menu, at positions 1.0 and 2.0.
        Ide.getMenubar().add(Ide.getMenubar().createMenuItem(compareOtherAction, 2.0f),
                             m_compareIdeViewer.getMainCompareMenu(),
                             1.0f);
        Ide.getMenubar().add(Ide.getMenubar().createMenuItem(compareEachOtherAction, 1.0f),
                             m_compareIdeViewer.getMainCompareMenu(),
                             2.0f);
        Ide.getMenubar().add(Ide.getMenubar().createMenuItem(compareOtherAction, 2.0f),
                             m_compareIdeViewer.getContextCompareMenu(),
                             1.0f);
        Ide.getMenubar().add(Ide.getMenubar().createMenuItem(compareEachOtherAction, 1.0f),
                             m_compareIdeViewer.getContextCompareMenu(),
                             2.0f);

        // Register our Compare Preferences with IdeSettings.
        String panelName = CompareArb.getString(CompareArb.COMPARE_OPTIONS_NAME);
        // Same lazy lookup and static caching as for the node class.
        Class panelClass = comparePreferencesPanelClass;
        if (panelClass == null) {
            panelClass = classForName("oracle.jdevimpl.compare.ComparePreferencesPanel");
            comparePreferencesPanelClass = panelClass;
        }


        // Makes the preferences panel reachable from the IDE settings dialog under the localized
        // name.
        IdeSettings.registerUI(new Navigable(panelName, panelClass));

        // The four navigation actions and the create-patch action share the compare category and
        // are held in final locals so the anonymous keystroke context below can capture them.
        final IdeAction goFirstAction = IdeAction.get(Ide.findOrCreateCmdID(GO_FIRST_CMD),
                                                      null,
                                                      StringUtils.stripMnemonic(CompareArb.getString(CompareArb.COMPARE_GO_FIRST_TEXT)),
                                                      CompareArb.getString(CompareArb.COMPARE_CATEGORY),
                                                      new Integer(StringUtils.getMnemonicKeyCode(CompareArb.getString(CompareArb.COMPARE_GO_FIRST_TEXT))),
                                                      CompareArb.getInstance(),
                                                      39,
                                                      null,
                                                      false);

        final IdeAction goPreviousAction = IdeAction.get(Ide.findOrCreateCmdID(GO_PREVIOUS_CMD),
                                                         null,
                                                         StringUtils.stripMnemonic(CompareArb.getString(CompareArb.COMPARE_GO_PREV_TEXT)),
                                                         CompareArb.getString(CompareArb.COMPARE_CATEGORY),
                                                         new Integer(StringUtils.getMnemonicKeyCode(CompareArb.getString(CompareArb.COMPARE_GO_PREV_TEXT))),
                                                         CompareArb.getInstance(),
                                                         41,
                                                         null,
                                                         false);

        final IdeAction goNextAction = IdeAction.get(Ide.findOrCreateCmdID(GO_NEXT_CMD),
                                                     null,
                                                     StringUtils.stripMnemonic(CompareArb.getString(CompareArb.COMPARE_GO_NEXT_TEXT)),
                                                     CompareArb.getString(CompareArb.COMPARE_CATEGORY),
                                                     new Integer(StringUtils.getMnemonicKeyCode(CompareArb.getString(CompareArb.COMPARE_GO_NEXT_TEXT))),
                                                     CompareArb.getInstance(),
                                                     43,
                                                     null,
                                                     false);

        final IdeAction goLastAction = IdeAction.get(Ide.findOrCreateCmdID(GO_LAST_CMD),
                                                     null,
                                                     StringUtils.stripMnemonic(CompareArb.getString(CompareArb.COMPARE_GO_LAST_TEXT)),
                                                     CompareArb.getString(CompareArb.COMPARE_CATEGORY),
                                                     new Integer(StringUtils.getMnemonicKeyCode(CompareArb.getString(CompareArb.COMPARE_GO_LAST_TEXT))),
                                                     CompareArb.getInstance(),
                                                     45,
                                                     null,
                                                     false);

        // Unlike the navigation actions, this one uses the command id and name defined by
        // CreatePatchCommand, and a PatchController handles it.
        final IdeAction createPatchAction = IdeAction.get(CreatePatchCommand.CREATE_PATCH_CMD_ID,
                                                          CreatePatchCommand.CREATE_PATCH_CMD,
                                                          StringUtils.stripMnemonic(CompareArb.getString(CompareArb.COMPARE_CREATE_PATCH_TEXT)),
                                                          CompareArb.getString(CompareArb.COMPARE_CATEGORY),
                                                          new Integer(StringUtils.getMnemonicKeyCode(CompareArb.getString(CompareArb.COMPARE_CREATE_PATCH_TEXT))),
                                                          CompareArb.getInstance(),
                                                          47,
                                                          null,
                                                          true);

        PatchController pc = new PatchController();
        createPatchAction.addController(pc);

        // Puts the five compare actions into one keystroke context; getAllActions returns the same
        // set whatever the bGlobal flag is.
        Ide.getKeyStrokeContextRegistry().addContext(new DefaultKeyStrokeContext() {
                private Set _actions;

                {
                    _actions = new HashSet();
                    _actions.add(goFirstAction);
                    _actions.add(goPreviousAction);
                    _actions.add(goNextAction);
                    _actions.add(goLastAction);
                    _actions.add(createPatchAction);
                }

                public String getName() {
                    return CompareArb.getString(CompareArb.COMPARE_CATEGORY);
                }

                public Set getAllActions(boolean bGlobal) {
                    return _actions;
                }
            });

        KeyStrokeContextRegistry keyStrokeContextRegistry = Ide.getKeyStrokeContextRegistry();
        // The accelerator file is loaded as a resource through this class's own class loader.
        keyStrokeContextRegistry.addAcceleratorDefinitionFile(getClass().getClassLoader(),
                                                              "oracle/jdevimpl/compare/accelerators.xml");

        // For a CompareEditor view this returns items for the four navigation actions, a separator
        // and create-patch; any other view gets an empty array, so nothing is added. Actions are
        // looked up by id on every call.
        Ide.getMainWindow().addDynamicMenuListener(new DynamicMenuListener() {
                public JComponent[] gatherDynamicActions(Context context) {
                    if (context.getView() instanceof CompareEditor) {
                        return new JComponent[] {
                            Ide.getMenubar().createMenuItem(IdeAction.find(Ide.findOrCreateCmdID(GO_FIRST_CMD)), 0.0f),
                            Ide.getMenubar().createMenuItem(IdeAction.find(Ide.findOrCreateCmdID(GO_PREVIOUS_CMD)), 0.0f),
                            Ide.getMenubar().createMenuItem(IdeAction.find(Ide.findOrCreateCmdID(GO_NEXT_CMD)), 0.0f),
                            Ide.getMenubar().createMenuItem(IdeAction.find(Ide.findOrCreateCmdID(GO_LAST_CMD)), 0.0f),
                            new JSeparator(),
                            Ide.getMenubar().createMenuItem(IdeAction.find(Ide.findOrCreateCmdID(CreatePatchCommand.CREATE_PATCH_CMD)), 0.0f)
                        };
                    }

                    return new JComponent[0];
                }
            });

        // Builds the editor context menu for compare views: the view's own edit actions first,
        // then navigation, then create-patch, each group in its own section.
        EditorManager.getEditorManager().getContextMenu()
                     .addContextMenuListener(new ContextMenuListener() {
                public void menuWillShow(ContextMenu menu) {
                    if (menu.getContext().getView() instanceof CompareEditor) {
                        CompareView compareView =
                          ((CompareEditor)menu.getContext().getView()).getCompareView();

                        // Sections are numbered upward from 1.0 in steps of 0.01. Example: edit
                        // actions [cut, copy, null, paste] put cut and copy in 1.0 and paste in
                        // 1.01, navigation goes to 1.02 and create-patch to 1.03. With no edit
                        // actions, navigation lands in 1.01 and create-patch in 1.02.
                        float sectionId = 1.0f;

                        // Only an EditorPaneView supplies edit actions; for other views the array
                        // stays null and the loop is skipped.
                        Action[] editActions = null;
                        if (compareView instanceof EditorPaneView)
                            editActions =      ((EditorPaneView)compareView).getEditActions();
                    
                        if (editActions != null) {
                            for (int i = 0; i < editActions.length; i++) {
                                // A null entry starts a new menu section.
                                if (editActions[i] == null)
                                    sectionId += 0.01f;
                                else
                                    menu.add(new JMenuItem(editActions[i]), sectionId, false);
                            }
                        }

                        sectionId += 0.01f;

                        menu.add(menu.createMenuItem(IdeAction.find(Ide.findOrCreateCmdID(GO_FIRST_CMD))),
                                 sectionId);

                        menu.add(menu.createMenuItem(IdeAction.find(Ide.findOrCreateCmdID(GO_PREVIOUS_CMD))),
                                 sectionId);

                        menu.add(menu.createMenuItem(IdeAction.find(Ide.findOrCreateCmdID(GO_NEXT_CMD))),
                                 sectionId);

                        menu.add(menu.createMenuItem(IdeAction.find(Ide.findOrCreateCmdID(GO_LAST_CMD))),
                                 sectionId);

                        sectionId += 0.01f;

                        menu.add(menu.createMenuItem(IdeAction
                                                     .find(Ide.findOrCreateCmdID(CreatePatchCommand.CREATE_PATCH_CMD))),
                                 sectionId);
                    }
                }

                public void menuWillHide(ContextMenu menu) {
                }

                public boolean handleDefaultAction(Context ctx) {
                    return false;
                }
            });

        // Publish our compare viewer through JNDI.
        try {
            // Creates the subcontext only when looking it up fails, then binds the shared viewer
            // under it. Any NamingException from creation or binding is shown in a dialog instead
            // of stopping initialize.
            InitialContext ic = new InitialContext();

            try {
                ic.lookup("jdeveloper");
            }
            catch (NamingException ne) {
                ic.createSubcontext("jdeveloper");
            }

            ic.bind("jdeveloper/compareviewer",
                    m_compareIdeViewer);
        }
        catch (NamingException ne) {
            ExceptionDialog.showExceptionDialog((Component)null,
                                                ne);
        }

        // These actions are looked up by id and get the controller only if they exist;
        // MyController's update and handleEvent return false for them, since their ids match none
        // of the three compare commands.
        IdeAction copyAction = IdeAction.find(18);
        if (copyAction != null) {
            copyAction.addController(m_controller);
        }

        IdeAction selectAllAction = IdeAction.find(22);
        if (selectAllAction != null) {
            selectAllAction.addController(m_controller);
        }
    }

    public Class getEditorClass() {
        // Same lazy, cached class lookup as in initialize.
        Class editorClass = compareEditorClass;
        if (editorClass == null) {
            editorClass = classForName("oracle.jdevimpl.compare.CompareEditor");
            compareEditorClass = editorClass;
        }

        return editorClass;
    }

    public boolean isDefault() {
        return true;
    }

    /**
     * Built on first use with the localized compare tab label; later calls return the same object.
     */
    public MenuSpec getMenuSpecification() {
        if (m_menuSpec == null)
            m_menuSpec = new MenuSpec(CompareArb.getString(CompareArb.COMPARE_TAB),
                                      null,
                                      null,
                                      null);

        return  m_menuSpec;
    }

    /**
     * Calls equals on the key, so a null key throws NullPointerException. Any key other than that
     * one, including an unknown one, gets Boolean.TRUE.
     */
    public Object getAttribute(Object key) {
        // Every attribute is reported as set except "no-recent-file".
        if (key.equals("no-recent-file"))
            return Boolean.FALSE;

        return Boolean.TRUE;
    }

    public float getEditorWeight(Element element) {
        return Float.NaN;
    }

    /**
     * Returns false, so the editor is never reported as duplicable.
     */
    public boolean isDuplicable() {
        return false;
    }

    public boolean restoreAtStartup() {
        // Compare editors are not restored.
        return false;
    }

    /**
     * Adds the context compare menu only for one or two selected elements, each of which must pass
     * isValidPopupSelection. Example: a comparable existing file plus a provider shows the menu,
     * while a directory in either place hides it.
     */
    public void menuWillShow(ContextMenu popup) {
        Context context = popup.getContext();
        if ((context != null) && (context.getSelection().length > 0) &&
            (context.getSelection().length < 3)) {

            boolean showMenu = false;
            if (context.getSelection().length > 0) {
                // The outer condition already guarantees at least one selection, so this branch
                // always runs and the second element is combined with it by AND.
                showMenu = isValidPopupSelection(context.getSelection()[0]);
            }

            if (context.getSelection().length > 1) {
                showMenu = (isValidPopupSelection(context.getSelection()[1]) && showMenu);
            }

            if (showMenu)
                popup.add(m_compareIdeViewer.getContextCompareMenu(),
                          JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
        }
    }
    
    /**
     * Locatable is tested first, so an element that is also a provider is judged only by its URL.
     * A provider that is not Locatable is accepted without calling isComparable, unlike in
     * MyController.update.
     */
    private boolean isValidPopupSelection(Element selection) {
        if (selection instanceof Locatable) {
            URL url = ((Locatable)selection).getURL();
            if (isValidCompareURL(url)) {
                return true;
            }
        }
        else if (selection instanceof CompareResourceProvider) {
            return true;
        }

        return false;
    }

    public void menuWillHide(ContextMenu popup) {
    }

    public boolean handleDefaultAction(Context context) {
        return false;
    }

    private void initializeSettings() {
        // Compare options live as data named "compareOptions" on the ClientSetting found or
        // created for the key "oracle.jdeveloper".
        ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");

        CompareOptions co = (CompareOptions)settings.getData("compareOptions");

        // On first use a default CompareOptions is stored and CompareHints is left unchanged; only
        // options that were already saved are pushed into CompareHints.
        if (co == null) {
            co = new CompareOptions();
            settings.putData("compareOptions",
                             co);
        }
        else {
            CompareHints.setIgnoreWhiteSpace(co.getIgnoreWhitespace());
            CompareHints.setShowCharDifferences(co.getShowCharDifferences());
        }
    }

    /**
     * Returns false for a null URL, a URL that has the form of a directory, a URL that does not
     * exist, or content that CompareViewer reports as not comparable. Only if all four checks pass
     * does it return true.
     */
    private boolean isValidCompareURL(URL url) {
        if (url != null && !URLFileSystem.isDirectoryPath(url) &&    // Looks like a file.
            URLFileSystem.exists(url)) {                            // and it exists.
            if (CompareViewer.isContentComparable(url))  // and it is comparable.
                return true;
        }

        return false;
    }

    /**
     * Static caches filled on first use by initialize and getEditorClass.
     */
    private static Class compareNodeClass;
    private static Class comparePreferencesPanelClass;
    private static Class compareEditorClass;

    /**
     * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError with the same message,
     * so callers need no checked handling.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * update sets the enabled state and returns true for the three compare command ids, and
     * returns false for any other id; handleEvent runs the matching compare.
     */
    private class MyController implements Controller
    {
        public  MyController() {
        }

        public  boolean  update(IdeAction ideAction, Context context) {
            int  cmd = ideAction.getCommandId();

            // Enabled only for exactly two selections, each either a Locatable whose URL passes
            // isValidCompareURL or a provider whose isComparable is true; a null selection or any
            // other count disables it.
            if (cmd == m_eachOtherAction) {
                if (context.getSelection() != null) {
                    Element[]  sel = context.getSelection();
                    if (sel.length == 2) { // Exactly two comparable selections are required.
                        ideAction.setEnabled(((sel[0] instanceof Locatable && isValidCompareURL(((Locatable)sel[0])
                                                                                                .getURL())) ||


                                              (sel[0] instanceof CompareResourceProvider &&
                                               ((CompareResourceProvider)sel[0]).isComparable())) &&

                                             ((sel[1] instanceof Locatable && isValidCompareURL(((Locatable)sel[1])
                                                                                                .getURL())) ||


                                              (sel[1] instanceof CompareResourceProvider &&
                                               ((CompareResourceProvider)sel[1]).isComparable())));
                        return true;
                    }
                }

                ideAction.setEnabled(false);
                return true;
            }
            else if (cmd == m_otherFileAction) {
                // No selection: enabled when the current node exists and has a valid URL. One
                // selection: a comparable provider or a Locatable with a valid URL. Two or more
                // selections, or a null selection, disable the action.
                if (context.getSelection() != null) {
                    Element[]  sel = context.getSelection();
                    if (sel.length == 0) {
                        ideAction.setEnabled(context.getNode() != null &&
                                             isValidCompareURL(context.getNode()
                                                               .getURL()));
                        return true;
                    }
                    else {
                        ideAction.setEnabled(sel.length == 1 &&
                                             ((sel[0] instanceof CompareResourceProvider &&
                                               ((CompareResourceProvider)sel[0]).isComparable()) ||


                                              (sel[0] instanceof Locatable &&
                                               isValidCompareURL(((Locatable)sel[0])
                                                                 .getURL()))));
                        return true;
                    }
                }

                ideAction.setEnabled(false);
                return true;
            }
            else if (cmd == m_savedFileAction) {
                // No selection: the current node must be a dirty TextNode with a valid URL, so an
                // unmodified buffer leaves the action disabled. One selection: enabled for a
                // comparable provider when the current node has a valid URL, otherwise only for a
                // dirty TextNode with a valid URL. More selections disable it.
                if (context.getSelection() != null) {
                    Element[]  sel = context.getSelection();
                    if (sel.length == 0) {
                        ideAction.setEnabled((context.getNode () instanceof TextNode && ((TextNode)context.getNode())
                                              .isDirty() &&
                                              isValidCompareURL(context.getNode()
                                                                .getURL())));
                        return true;
                    }
                    else if (sel.length == 1) {
                        if ((sel[0] instanceof CompareResourceProvider && ((CompareResourceProvider)sel[0])
                             .isComparable()) &&


                            (context.getNode() != null &&
                             isValidCompareURL(context.getNode()
                                               .getURL()))) {

                            ideAction.setEnabled(true);
                            return true;
                        }
                        else
                            ideAction.setEnabled(sel[0] instanceof TextNode &&
                                                 ((TextNode)sel[0]).isDirty() &&


                                                 isValidCompareURL(((TextNode)sel[0])
                                                                   .getURL()));
                    }
                    else
                        ideAction.setEnabled(false);
                    return true;
                }

                ideAction.setEnabled(false);
                return true;
            }

            return false;
        }

        /**
         * Any exception from a compare method, such as a failed cast or an I/O error, is shown in
         * an exception dialog and the method then returns false; unknown command ids also return
         * false.
         */
        public  boolean  handleEvent(IdeAction ideAction, Context context) {
            int  cmd = ideAction.getCommandId();
            try {
                if (cmd == m_otherFileAction) {
                    compareOtherFile(context);
                    return true;
                }
                else if (cmd == m_savedFileAction) {
                    compareSavedFile(context);
                    return true;
                }
                else if (cmd == m_eachOtherAction) {
                    compareEachOther(context);
                    return true;
                }
            }
            catch (Exception ioe) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                    ioe);
            }

            return false;
        }
    }
}
