/*
 * Navigator add-on that keeps a per-instance show-libraries flag and a toolbar toggle for it. init
 * creates one shared static toggle action and registers a factory for this class. Each instance
 * wraps that action in a local copy, shown as a ToggleToolButton, and acts as its controller: a
 * click flips the flag, sets the button state and refreshes all projects in the navigator. The
 * flag starts false and is loaded from and saved to preferences under "show-libs".
 * copyPreferencesTo copies it into a context under the same key. A separate controller disables
 * command 20 when the first selected element is a LibraryFolder or lies beneath one.
 */
package oracle.jdevimpl.navigator;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.ToggleToolButton;
import oracle.ide.controls.Toolbar;
import oracle.ide.explorer.ExplorerContext;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorInit;
import oracle.ide.navigator.NavigatorInitFactory;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.navigator.ProjectNavigatorManager;
import oracle.ide.util.PropertyAccess;

/**
 * Library support for the navigator: a toolbar toggle that shows or
 * hides libraries.
 */
final class LibrarySupport extends NavigatorInit implements Controller
{
  /**
   * Assigned in the static block at the end of the class, so the id exists before init or
   * newToggleLibsAction use it.
   */
  static final int TOGGLE_LIBS_CMD_ID;
  static final String SHOW_LIBS = "show-libs";
  private static final String TOGGLE_LIBS_CMD =
                                           "SystemNavigator.toggleLibs";
  private static final boolean DEFAULT_SHOW_LIBS = false;

  void initDefaults()
  {
    _showLibs = DEFAULT_SHOW_LIBS;
  }

  static void init(ProjectNavigatorManager nav)
  {
    // The toggle action is created only once and shared. Each window later derives its own local
    // action from it.
    if (_toggleLibsAction == null)
    {
      _toggleLibsAction = newToggleLibsAction();
    }
    Class cls = librarySupportClass;
    if (cls == null)
    {
      cls = classForName("oracle.jdevimpl.navigator.LibrarySupport");
      librarySupportClass = cls;
    }
    nav.addNavigatorInit(new NavigatorInitFactory(cls));
  }


  /**
   * Initializes attributes.
   * This constructor is called by our NavigatorInitFactory
   * @param navWin The View in which the InitModule has been requested.
   */
  LibrarySupport(NavigatorWindow navWin, Context context)
  {
    super(navWin, context);
    // Each new instance starts with the flag at its default of false.
    initDefaults();
  }

  // Disables command 20 when the selection is a library folder or lies
  // inside one.
  public Controller getController()
  {
    if (_controller == null)
    {
      _controller = new Controller()
      {

        public boolean handleEvent(IdeAction action, Context context)
        {
          return false;
        }

        public boolean update(IdeAction action, Context context)
        {
          int cmdId = action.getCommandId();
          if (cmdId == 20)
          {
            Element[] elems = context.getSelection();
            // Only the first selected element is examined. A null or empty selection falls through
            // to return false.
            if(elems != null && elems.length > 0)
            {
              Element elem = elems[0];
              if(elem instanceof LibraryFolder)
              {
                action.setEnabled(false);
                return true;
              }
              // If the element itself is not a LibraryFolder, the first tree node's ancestors are
              // searched for one, so items nested inside a library are disabled too.
              TNode[] tnodes = ExplorerContext.getTNodes(context);
              if(tnodes != null && tnodes.length > 0)
              {
                TNode tnode = tnodes[0];
                // The LibraryFolder class is resolved by name once and cached in a static field of
                // this anonymous controller.
                Class cls = libraryFolderClass;
                if (cls == null)
                {
                  cls = classForName("oracle.jdevimpl.navigator.LibraryFolder");
                  libraryFolderClass = cls;
                }
                Element libFolder = tnode.getAncestor(cls);
                if(libFolder != null)
                {
                  action.setEnabled(false);
                  return true;
                }
              }
            }
          }
          // When nothing matched, setEnabled is never called, so the action's enabled state is
          // left as it was.
          return false;
        }

        static Class classForName(String s)
        {
          try
          {
            return Class.forName(s);
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
        }

        private static Class libraryFolderClass;
      };
    }
    return _controller;
  }

  public void loadPreferences(PropertyAccess preferences)
  {
    // DEFAULT_SHOW_LIBS is passed as the fallback value for the "show-libs" key.
    _showLibs = str2Boolean(preferences, SHOW_LIBS, DEFAULT_SHOW_LIBS);
  }

  public void savePreferences(PropertyAccess preferences)
  {
    boolean2Str(preferences, SHOW_LIBS, _showLibs);
  }

  public void copyPreferencesTo(Context context)
  {
    context.setBoolean(SHOW_LIBS, _showLibs);
  }

  public void initToolbar(Toolbar toolbar)
  {
    // This instance becomes the controller of the local copy, so that copy's clicks and updates
    // reach handleEvent and update below.
    IdeAction localAction = _toggleLibsAction.newLocalAction(getNavigatorWindow());
    // This controller processes toolbar clicks.
    localAction.addController(this);

    // Attach the button for toolbar goodness.
    ToggleToolButton button = new ToggleToolButton(localAction);
    toolbar.add(button, 5);

  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    // A click inverts the flag (false becomes true and back). The button state is set to match,
    // then every project shown in the navigator is refreshed.
    if (cmdId == TOGGLE_LIBS_CMD_ID)
    {
      _showLibs = !_showLibs;
      action.setState(_showLibs);
      ProjectNavigatorManager.refreshAllProjectsInNavigator(context);
      return true;
    }
    else {
      return false;
    }
  }

  public boolean update(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    // The toggle is always enabled, and its checked state mirrors _showLibs on every update.
    if (cmdId == TOGGLE_LIBS_CMD_ID)
    {
      action.setEnabled(true);
      action.setState(_showLibs);
      return true;
    }
    else
    {
      return false;
    }

  }

  private static IdeAction newToggleLibsAction()
  {
    // The action has no category or mnemonic. Its label and icon come from Res entries
    // TOGGLE_LIBRARIES and LIBRARY_ICON.
    IdeAction action = IdeAction.get(TOGGLE_LIBS_CMD_ID,
                                     TOGGLE_LIBS_CMD,
                                     Res.getString(Res.TOGGLE_LIBRARIES),
                                     /* category */ null,
                                     /* mnemonic */ null,
                                     Res.getInstance(),
                                     /* image index */  Res.LIBRARY_ICON,
                                     null, true);
    action.putValue("Check",
                    Boolean.TRUE);
    return action;
  }

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

  static
  {
    // Resolved from the command name when the class initializes, before any static method can run.
    TOGGLE_LIBS_CMD_ID = Ide.findOrCreateCmdID(TOGGLE_LIBS_CMD);
  }

  private static IdeAction _toggleLibsAction;

  private boolean _showLibs;
  private Controller _controller;
  private static Class librarySupportClass;
}
