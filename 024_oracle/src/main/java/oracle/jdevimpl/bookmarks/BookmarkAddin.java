/*
 * Wires bookmark navigation into the IDE. The constructor creates six actions, makes this object
 * their controller, puts their items in the Navigate menu, prepares a gutter popup item and
 * registers for shutdown. initialize, which relies on the constructor having set the static
 * extensionID, loads accelerators, makes sure persisted BookmarkOptions exist, hooks up the
 * options page, applies the options and listens to the editor and gutter context menus.
 * handleEvent passes each action to one shared BookmarkManager and then re-runs update on the goto
 * action. update enables actions depending on whether the context holds a code editor and whether
 * bookmarks exist.
 */
package oracle.jdevimpl.bookmarks;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeEditorAddin;
import oracle.ide.ceditor.CodeEditorGutter;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.editor.EditorManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.panels.Navigable;
import oracle.ide.view.View;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.bookmarks.resource.BookmarkArb;

/**
 * Controller for the bookmark commands of the Navigate menu.
 *
 */
public final class BookmarkAddin implements ContextMenuListener,
        Controller,
        ShutdownHook,
        Addin {

    /**
     * Must run after construction: getExtensionID returns the value the constructor stored, and
     * settings are found or created under that key.
     */
    public void initialize() {
        KeyStrokeContextRegistry context = Ide.getKeyStrokeContextRegistry();
        context.addAcceleratorDefinitionFile(getClass().getClassLoader(),
                "oracle/jdevimpl/bookmarks/accelerators.xml");
        ClientSetting settings =
                ClientSetting.findOrCreate(BookmarkAddin.getExtensionID());
        // Defaults are stored only when nothing is saved yet, so options kept from an earlier
        // session are not overwritten.
        if (settings.hasData(bookmarkOptionsID) == false) {
            settings.putData(bookmarkOptionsID, new BookmarkOptions());
        }

        String name = BookmarkArb.getString(BookmarkArb.BOOKMARK_OPTIONS);
        // The panel class is resolved by name once and cached in a static field for later calls.
        Class param = bookmarkOptionsPanelClass;
        if(param == null)
        {
            param = classForName("oracle.jdevimpl.bookmarks.BookmarkOptionsPanel");
            bookmarkOptionsPanelClass = param;
        }
        Navigable optionsPanel =
            new Navigable(name, param);

        AddinManager addinManager = AddinManager.getAddinManager();
        Class addinClass = codeEditorAddinClass;
        if(addinClass == null)
        {
            addinClass = classForName("oracle.ide.ceditor.CodeEditorAddin");
            codeEditorAddinClass = addinClass;
        }
        CodeEditorAddin codeEditorAddin =
            (CodeEditorAddin)addinManager.getAddin(addinClass);
        // With the code editor addin loaded, the options page nests under its editor node;
        // otherwise it is registered as a standalone settings page.
        if (codeEditorAddin != null) {
            Navigable editorNav = codeEditorAddin.getEditorNavigable();
            editorNav.addChildNavigable(optionsPanel);
        } else {
            ClientSetting.registerUI(optionsPanel);
        }

        // Puts the stored options into effect at startup; on first run the cast is backed by the
        // defaults stored above.
        BookmarkOptionsPanel.
                applyOptions((BookmarkOptions)settings.getData(bookmarkOptionsID));

        EditorManager mgr = EditorManager.getEditorManager();
        ContextMenu menu = mgr.getContextMenu();
        // Either context menu may be absent, so each registration is guarded; menuWillShow then
        // fires for both menus.
        if (menu != null) {
            menu.addContextMenuListener(this);
        }
        menu = CodeEditorGutter.getGutterContextMenu();
        if (null != menu) {
            menu.addContextMenuListener(this);
        }
    }

    public boolean canShutdown() {
        return true;
    }

    /**
     * canShutdown always agrees to exit, so this hook only forwards the exit to the manager.
     */
    public void shutdown() {
        bookmarkManager.shutdown();
    }

    // @overrides oracle.ide.controller.Controller
    public boolean handleEvent(IdeAction cmd, Context context) {
        // Actions are told apart by reference, comparing against the instances created in the
        // constructor.
        if (cmd == toggleBookmarkAction) {
            View view = context.getView();
            if (view instanceof CodeEditor) {
                CodeEditor codeEditor = (CodeEditor)view;
                bookmarkManager.toggleBookmark(codeEditor);
                // A toggle can take the bookmark count from zero to one or back, so the goto
                // action's enabled state is recomputed.
                update(gotoBookmarkAction, context);
                codeEditor.activate();
            } else if (view instanceof CodeEditorGutter.GutterView) {
                CodeEditor codeEditor =
                        (CodeEditor)view.owner();
                // The gutter's editor is its owner view; the line comes from the clicked context.
                // -1 means no line resolved, and then nothing is toggled.
                int line = CodeEditorGutter.getLineForContext(context);
                if (line != -1) {
                    bookmarkManager.toggleBookmark(codeEditor, line);
                    update(gotoBookmarkAction, context);
                }
            }
            // Returns true even when the view is neither an editor nor a gutter, so the action
            // counts as handled.
            return true;
        } else if (cmd == gotoBookmarkAction) {
            // Shows the goto dialog over the shared manager and refreshes the goto action once it
            // returns.
            GotoBookmarkPanel.runDialog(bookmarkManager);
            update(gotoBookmarkAction, context);
            return true;
        } else if (cmd == nextBookmarkAction) {
            View view = context.getView();
            if (view instanceof CodeEditor) {
                CodeEditor codeEditor = (CodeEditor)view;
                bookmarkManager.gotoNextBookmark(codeEditor);
            }
            return true;
        } else if (cmd == previousBookmarkAction) {
            View view = context.getView();
            if (view instanceof CodeEditor) {
                CodeEditor codeEditor = (CodeEditor)view;
                bookmarkManager.gotoPreviousBookmark(codeEditor);
            }
            return true;
        } else if (cmd == removeBookmarksFromFileAction) {
            View view = context.getView();
            if (view instanceof CodeEditor) {
                CodeEditor codeEditor = (CodeEditor)view;
                bookmarkManager.removeAllBookmarks(codeEditor);
                update(gotoBookmarkAction, context);
            }
            return true;
        } else if (cmd == removeAllBookmarksAction) {
            bookmarkManager.removeAllBookmarks();
            update(gotoBookmarkAction, context);
            return true;
        }
        // false tells the IDE this controller does not own the action, leaving it to other
        // controllers.
        return false;
    }

    // @overrides oracle.ide.controller.Controller
    public boolean update(IdeAction cmd, Context context) {
        // These four actions need a code editor. A gutter view qualifies through its owner, so
        // gutter clicks enable them too.
        if (cmd == toggleBookmarkAction || cmd == nextBookmarkAction ||
                cmd == previousBookmarkAction ||
                cmd == removeBookmarksFromFileAction) {
            CodeEditor codeEditor = null;
            View view = context.getView();
            if (view != null) {
                if (view instanceof CodeEditor) {
                    codeEditor = (CodeEditor)view;
                } else if (view instanceof CodeEditorGutter.GutterView) {
                    codeEditor =
                            (CodeEditor)view.owner();
                }
            }
            // For example, when the focused view is not an editor or gutter, all four actions are
            // disabled.
            if (codeEditor == null) {
                cmd.setEnabled(false);
            } else {
                if (cmd == toggleBookmarkAction) {
                    cmd.setEnabled(true);
                } else if (cmd == nextBookmarkAction) {
                    // Whether next or previous is possible is decided per editor by the manager.
                    cmd.setEnabled(bookmarkManager.canGotoNextBookmark(codeEditor));
                } else if (cmd == previousBookmarkAction) {
                    cmd.setEnabled(bookmarkManager.
                            canGotoPreviousBookmark(codeEditor));
                } else if (cmd == removeBookmarksFromFileAction) {
                    cmd.setEnabled(bookmarkManager.hasBookmarks(codeEditor));
                }
            }
            return true;
        } else if (cmd == removeAllBookmarksAction) {
            cmd.setEnabled(bookmarkManager.hasBookmarks());
            return true;
        } else if (cmd == gotoBookmarkAction) {
            cmd.setEnabled(bookmarkManager.hasBookmarks());
            return true;
        }
        return false;
    }

    // @overrides oracle.ide.controller.ContextMenuListener
    public void menuWillShow(ContextMenu menu) {
        Context context = menu.getContext();
        View view = context.getView();
        // Refresh the toggle action first so the item reflects the current context when shown.
        update(toggleBookmarkAction, context);
        // The popup item is added only for a gutter view, only when no mark is being dropped down,
        // and only when a line resolves; 2.0f sets its position among the menu entries.
        if (!(view instanceof CodeEditor) &&
                (view instanceof CodeEditorGutter.GutterView) &&
                !CodeEditorGutter.isMarkDroppingDown(context)) {
            int line = CodeEditorGutter.getLineForContext(context);
            if (line != -1) {
                menu.add(toggleBookmarkPopupItem, 2.0f);
            }
        }
    }

    // @overrides oracle.ide.controller.ContextMenuListener
    public void menuWillHide(ContextMenu menu) {
    }

    // @overrides oracle.ide.controller.Controller
    public boolean handleDefaultAction(Context context) {
        // No default action is offered; returning false leaves default handling to others.
        return false;
    }

    /**
     * Creates a new BookmarkAddin object.
     */
    public BookmarkAddin() {
        // Stores this instance's extension id in a static field, which getExtensionID and
        // initialize later read.
        extensionID =
                AddinManager.getAddinManager().getExtensionForAddin(this).getID();

        // One manager holds all bookmarks and backs every action of this controller.
        bookmarkManager = new BookmarkManager();
        // Each action is found or created by its command id, and this object is added as its
        // controller so handleEvent and update receive it.
        toggleBookmarkAction =
                IdeAction.get(Ide.findOrCreateCmdID("ojb.ToggleBookmarkCommand"),
                null, BookmarkArb.
                getString(5), IdeMainWindow.
                ACTION_CATEGORY_NAVIGATE,
                BookmarkArb.getInteger(BookmarkArb.TOGGLE_MENU_MNEMONIC),
                BookmarkArb.getInstance(),
                7, null, false);
        toggleBookmarkAction.addController(this);
        gotoBookmarkAction =
                IdeAction.get(Ide.findOrCreateCmdID("ojb.GotoBookmarkCommand"),
                null, BookmarkArb.
                getString(8), IdeMainWindow.
                ACTION_CATEGORY_NAVIGATE,
                BookmarkArb.getInteger(BookmarkArb.GOTO_MENU_MNEMONIC),
                BookmarkArb.getInstance(),
                10, null, true);
        gotoBookmarkAction.addController(this);
        nextBookmarkAction =
                IdeAction.get(Ide.findOrCreateCmdID("ojb.NextBookmarkCommand"),
                null, BookmarkArb.
                getString(11), IdeMainWindow.
                ACTION_CATEGORY_NAVIGATE,
                BookmarkArb.getInteger(BookmarkArb.NEXT_MENU_MNEMONIC),
                BookmarkArb.getInstance(),
                13, null, false);
        nextBookmarkAction.addController(this);
        previousBookmarkAction =
                IdeAction.get(Ide.findOrCreateCmdID("ojb.PreviousBookmarkCommand"),
                null, BookmarkArb.
                getString(14), IdeMainWindow.
                ACTION_CATEGORY_NAVIGATE,
                BookmarkArb.getInteger(BookmarkArb.PREVIOUS_MENU_MNEMONIC),
                BookmarkArb.getInstance(),
                16, null, false);
        previousBookmarkAction.addController(this);
        removeBookmarksFromFileAction =
                IdeAction.get(Ide.findOrCreateCmdID("ojb.RemoveBookmarksFromFileCommand"),
                null, BookmarkArb.
                getString(17), IdeMainWindow.
                ACTION_CATEGORY_NAVIGATE,
                BookmarkArb.getInteger(BookmarkArb.REMOVE_MENU_MNEMONIC),
                BookmarkArb.getInstance(),
                19, null, false);
        removeBookmarksFromFileAction.addController(this);
        removeAllBookmarksAction =
                IdeAction.get(Ide.findOrCreateCmdID("ojb.RemoveAllBookmarksCommand"),
                null, BookmarkArb.
                getString(20), IdeMainWindow.
                ACTION_CATEGORY_NAVIGATE,
                BookmarkArb.getInteger(BookmarkArb.REMOVE_ALL_MENU_MNEMONIC),
                BookmarkArb.getInstance(),
                22, null, true);
        removeAllBookmarksAction.addController(this);

        Menubar menubar = Ide.getMenubar();
        // Items are ordered by weight within sections. Goto, next and previous share the goto
        // section, while toggle and both remove items share the bookmark section.
        JMenu navigateMenu = MenuManager.getJMenu("Navigate");
        toggleBookmarkMenuItem = menubar.createMenuItem(toggleBookmarkAction,
                JDeveloperMenuConstants.WEIGHT_NAVIGATE_TOGGLE_BOOKMARK);
        menubar.add(toggleBookmarkMenuItem, navigateMenu,
                JDeveloperMenuConstants.SECTION_NAVIGATE_BOOKMARK);
        gotoBookmarkMenuItem = menubar.createMenuItem(gotoBookmarkAction,
                JDeveloperMenuConstants.WEIGHT_NAVIGATE_GO_TO_BOOKMARK);
        menubar.add(gotoBookmarkMenuItem, navigateMenu,
                JDeveloperMenuConstants.SECTION_NAVIGATE_GOTO_BOOKMARK);
        nextBookmarkMenuItem = menubar.createMenuItem(nextBookmarkAction,
                JDeveloperMenuConstants.WEIGHT_NAVIGATE_GO_TO_NEXT_BOOKMARK);
        menubar.add(nextBookmarkMenuItem, navigateMenu,
                JDeveloperMenuConstants.SECTION_NAVIGATE_GOTO_BOOKMARK);
        previousBookmarkMenuItem = menubar.createMenuItem(previousBookmarkAction,
                JDeveloperMenuConstants.
                WEIGHT_NAVIGATE_GO_TO_PREVIOUS_BOOKMARK);
        menubar.add(previousBookmarkMenuItem, navigateMenu,
                JDeveloperMenuConstants.SECTION_NAVIGATE_GOTO_BOOKMARK);
        removeBookmarksFromFileMenuItem =
                menubar.createMenuItem(removeBookmarksFromFileAction,
                JDeveloperMenuConstants.
                WEIGHT_NAVIGATE_REMOVE_BOOKMARKS_FROM_FILE);
        menubar.add(removeBookmarksFromFileMenuItem, navigateMenu,
                JDeveloperMenuConstants.SECTION_NAVIGATE_BOOKMARK);
        removeAllBookmarksMenuItem =
                menubar.createMenuItem(removeAllBookmarksAction,
                JDeveloperMenuConstants.
                WEIGHT_NAVIGATE_REMOVE_ALL_BOOKMARKS);
        menubar.add(removeAllBookmarksMenuItem, navigateMenu,
                JDeveloperMenuConstants.SECTION_NAVIGATE_BOOKMARK);
        // A separate item for the same toggle action, added only to the gutter popup by
        // menuWillShow, so the menubar item stays in its own menu.
        toggleBookmarkPopupItem = menubar.createMenuItem(toggleBookmarkAction,
                JDeveloperMenuConstants.WEIGHT_NAVIGATE_TOGGLE_BOOKMARK);

        // Registers for exit so that shutdown is called and can close the manager.
        ExitCommand.addShutdownHook(this);
    }

    /**
     * null until a BookmarkAddin has been constructed.
     */
    static String getExtensionID() {
        return extensionID;
    }

    /** Key of the bookmark options in the client settings. */
    private static final String bookmarkOptionsID = "BookmarkOptions";

    /**
     * Static so that code holding no instance, such as the options code, can reach the settings
     * key.
     */
    private static String extensionID;

    /** The action to add or remove the bookmark to or from the current line. */
    private final IdeAction toggleBookmarkAction;
    private final JMenuItem toggleBookmarkMenuItem;
    private final JMenuItem toggleBookmarkPopupItem;

    /** The action to navigate to a selected bookmark. */
    private final IdeAction gotoBookmarkAction;
    private final JMenuItem gotoBookmarkMenuItem;

    /** The action to navigate to the next bookmark. */
    private final IdeAction nextBookmarkAction;
    private final JMenuItem nextBookmarkMenuItem;

    /** The action to navigate to the previous bookmark. */
    private final IdeAction previousBookmarkAction;
    private final JMenuItem previousBookmarkMenuItem;

    /** The action to remove all the bookmarks for the source file. */
    private final IdeAction removeBookmarksFromFileAction;
    private final JMenuItem removeBookmarksFromFileMenuItem;

    /** The action to remove all the bookmarks. */
    private final IdeAction removeAllBookmarksAction;
    private final JMenuItem removeAllBookmarksMenuItem;

    /**
     * Shared by all actions; handleEvent changes it and update only queries it.
     */
    private final BookmarkManager bookmarkManager;
    /**
     * Class caches filled on first use in initialize.
     */
    private static Class bookmarkOptionsPanelClass; /* default: null */
    private static Class codeEditorAddinClass; /* default: null */

    /**
     * Same lookup helper as in the bean info class: a missing class becomes NoClassDefFoundError.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
