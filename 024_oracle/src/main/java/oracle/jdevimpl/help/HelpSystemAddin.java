package oracle.jdevimpl.help;

import java.awt.Component;
import java.awt.EventQueue;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeAdapter;
import oracle.ide.IdeEvent;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.Navigable;
import oracle.ide.print.PrintManager;
import oracle.ide.resource.IdeArb;
import oracle.ide.util.MenuSpec;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.ideri.util.Product;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.bookmarks.resource.BookmarkArb;
import oracle.jdevimpl.javadoc.JavadocArb;

/**
 * HelpSystemAddin is an IDE Addin module.  It adds help support
 * to the IDE.
 *
 */
public final class HelpSystemAddin
  extends EditorAddin
  implements Controller,
             ShutdownHook
{
  ///////////////////////////////////////////////////////////////////////////
  // DATA MEMBERS
  ///////////////////////////////////////////////////////////////////////////

  /** the shared help system object */
  private static HelpSystem _helpSystem;

  private MenuSpec _menuSpec;

  /** whether a readme file exists and should be listed on the Help menu */
  private boolean _readmeFileExists;

  /** whether an education file exists and should be listed on the Help menu*/
  private boolean _educationFileExists;

  ///////////////////////////////////////////////////////////////////////////
  // CONSTANTS
  ///////////////////////////////////////////////////////////////////////////

  /**
   * the name of the file defining the list of global accelerators
   */
  private static final String GLOBAL_ACCELERATORS =
    "oracle/jdevimpl/help/accelerators.xml";

  /**
   * the name of the file defining the list of local accelerators
   */
  final static String LOCAL_ACCELERATORS =
    "oracle/jdevimpl/help/localaccelerators.xml";

  /**
   * default name of the file to link to from the Help menu
   */
  private static final String WEBLINK_EDUCATION_FILENAME = "education.html";

  /**
   * default name of the file to link to from the Help menu
   */
  private static final String WEBLINK_README_FILENAME = "readme.html";

  /**
   * default name of the welcome page file
   */
  private static final String WELCOME_PAGE_FILENAME = "welcome";

  /**
   * default extension of the welcome page file
   */
  private static final String WELCOME_PAGE_FILE_EXT = ".html";

  /**
   * default name of the doc/welcome home folder for welcome.html
   */
  private static final String WELCOME_DIR = "doc/welcome";

  ///////////////////////////////////////////////////////////////////////////
  // FIELDS
  ///////////////////////////////////////////////////////////////////////////

  final static int DOCERROR_URL_FAILED = 0;
  final static int DOCERROR_SYMBOL_NOT_FOUND = 1;
  final static int DOCERROR_SYMBOL_NOT_DETERMINED = 2;

  ///////////////////////////////////////////////////////////////////////////
  // METHODS
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Called when the IDE starts.
   * Initializes data structures & registers the context help listener.
   *
   **/
  public final void initialize()
  {
    // create the help system
    _helpSystem = new JDevHelpSystemImpl();
    // Must run before the Raptor check below so that context help and HelpSystem.getHelpSystem
    // work in every product.
    _initHelpProvider();

    // Raptor builds stop here. They get the help system and the context-help provider but no Help
    // menu items, actions, accelerators, editor or print registrations, window-open listener or
    // shutdown hook, so shutdown() is never registered as a hook for them.
    if ( Product.isRaptor() )
      return;

    // Register the application window with the EWT window utilities
    WindowUtils.registerWindow( Ide.getMainWindow() );

    // Create the 'Help' actions and menu items
    Menubar mm = Ide.getMenubar();
    AddinManager am = AddinManager.getAddinManager();
    JMenu help = MenuManager.getJMenu("Help");
    File ideHome = new File(Ide.getHomeDirectory());

    // The category for actions and help ids
    String sCategory = IdeArb.getString(415);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_WELCOME_PAGE_CMD_ID,
      "oracle.jdevimpl.help.welcomePage",
      sCategory,
      HelpArb.getString(HelpArb.START_MENU_ITEM),
      1.0F, 1.0F);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_TOC_CMD_ID,
      "oracle.jdevimpl.help.TableOfContents",
      sCategory,
      HelpArb.getString(HelpArb.CONTENTS_CHECKBOX),
      JDeveloperMenuConstants.WEIGHT_HELP_TOC, 1.0F);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_DYNAMIC_LINKS_CMD_ID,
      "oracle.jdevimpl.help.DynamicLinks",
      sCategory,
      HelpArb.getString(HelpArb.DYNAMIC_LINKS_CHECKBOX),
      JDeveloperMenuConstants.WEIGHT_HELP_DYNAMIC_LINKS,
      JDeveloperMenuConstants.SECTION_HELP_GENERAL_HELP);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_FULL_TEXT_SEARCH_CMD_ID,
      "oracle.jdevimpl.help.FullTextSearch",
      sCategory,
      HelpArb.getString(HelpArb.FULL_TEXT_SEARCH_CHECKBOX),
      JDeveloperMenuConstants.WEIGHT_HELP_SEARCH,
      JDeveloperMenuConstants.SECTION_HELP_GENERAL_HELP);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_IDX_CMD_ID,
      "oracle.jdevimpl.help.Index",
      sCategory,
      HelpArb.getString(HelpArb.INDEX_CHECKBOX),
      JDeveloperMenuConstants.WEIGHT_HELP_IDX,
      JDeveloperMenuConstants.SECTION_HELP_GENERAL_HELP);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_FAV_CMD_ID,
      "oracle.jdevimpl.help.Favorites",
      sCategory,
      HelpArb.getString(HelpArb.FAVORITES_CHECKBOX),
      JDeveloperMenuConstants.WEIGHT_HELP_FAVORITES,
      JDeveloperMenuConstants.SECTION_HELP_GENERAL_HELP);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_CUE_CMD_ID,
      "oracle.jdevimpl.help.CueCards",
      sCategory,
      HelpArb.getString(HelpArb.CUE_CARDS_CHECKBOX),
      JDeveloperMenuConstants.WEIGHT_HELP_CUECARDS,
      JDeveloperMenuConstants.SECTION_HELP_JDEV_HELP);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_TUTORIALS_CMD_ID,
      "oracle.jdevimpl.help.ShowOTNTutorials",
      sCategory,
      HelpArb.getString(HelpArb.TUTORIALS_MENU_ITEM),
      JDeveloperMenuConstants.WEIGHT_HELP_TUTORIAL,
      JDeveloperMenuConstants.SECTION_HELP_JDEV_HELP);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_SAMPLES_CMD_ID,
      "oracle.jdevimpl.help.ShowOTNSamples",
      sCategory,
      HelpArb.getString(HelpArb.SAMPLES_MENU_ITEM),
      JDeveloperMenuConstants.WEIGHT_HELP_SAMPLES,
      JDeveloperMenuConstants.SECTION_HELP_JDEV_HELP);

    // The education and readme items are added only if their files exist in the IDE home at
    // startup. The flags record this for handleEvent and update, so a file added later needs a
    // restart.
    File f = new File(ideHome, WEBLINK_EDUCATION_FILENAME);

    if (f.exists())
    {
      _createActionAndMenu(mm, help,
        HelpSystemConstants.WEBLINK_EDUCATION_CMD_ID,
        "oracle.jdevimpl.help.WebLinkEducation",
        sCategory,
        HelpArb.getString(HelpArb.WEBLINK_EDUCATION_TITLE),
        JDeveloperMenuConstants.WEIGHT_HELP_JAVA_ED,
        JDeveloperMenuConstants.SECTION_HELP_JDEV_HELP);

      _educationFileExists = true;
    }

    _createActionAndMenu(mm, help,
      HelpSystemConstants.SHOW_FORUM_CMD_ID,
      "oracle.jdevimpl.help.ShowOTNForum",
      sCategory,
      HelpArb.getString(HelpArb.JDEVFORUM_MENU_ITEM),
      JDeveloperMenuConstants.WEIGHT_HELP_FORUM,
      JDeveloperMenuConstants.SECTION_HELP_ADDINS);

    _createActionAndMenu(mm, help,
      HelpSystemConstants.WEBLINK_OTN_CMD_ID,
      "oracle.jdevimpl.help.WebLinkOtn",
      sCategory,
      HelpArb.getString(HelpArb.WEBLINK_OTN_TITLE),
      JDeveloperMenuConstants.WEIGHT_HELP_OTN,
      JDeveloperMenuConstants.SECTION_HELP_ADDINS);

    f = new File(ideHome, WEBLINK_README_FILENAME);
    if (f.exists())
    {
      _createActionAndMenu(mm, help,
        HelpSystemConstants.WEBLINK_README_CMD_ID,
        "oracle.jdevimpl.help.WebLinkReadme",
        sCategory,
        HelpArb.getString(HelpArb.WEBLINK_README_TITLE),
        JDeveloperMenuConstants.WEIGHT_HELP_RELEASE_NOTES,
        JDeveloperMenuConstants.SECTION_HELP_ADDINS);

      _readmeFileExists = true;
    }

    //tips of day.
    _createActionAndMenu(mm, help,
                         HelpSystemConstants.SHOW_TIP_OF_DAY_CMD_ID,
                         "oracle.jdevimpl.help.tipOfDay",
                         sCategory,
                         HelpArb.getString(HelpArb.TIP_OF_DAY_MENU_ITEM),
                         JDeveloperMenuConstants.WEIGHT_HELP_TIP_OF_DAY,
                         JDeveloperMenuConstants.SECTION_HELP_ADDINS);

    // Starts disabled. _mainWindowOpened enables it only once tip-of-the-day entries are known to
    // be registered.
    IdeAction action = IdeAction.find(HelpSystemConstants.SHOW_TIP_OF_DAY_CMD_ID);
    if( action != null ){
      action.setEnabled(false);
    }

    // CHELP_TOPICS
    //
    // Create the IdeAction for showing help on the active component,
    // if any component contains help.
    String chelpTopicsCmd = am.getCommand(HelpSystemConstants.CHELP_TOPICS_ID,
              "oracle.jdevimpl.help.ContextHelpCommand");
    IdeAction a = IdeAction.get(HelpSystemConstants.CHELP_TOPICS_ID,
              chelpTopicsCmd,
              HelpArb.getString(HelpArb.HELP_TOPICS_ACCELERATOR),
              sCategory,
              null,
              null,
              null,
              true);

    // Add HelpSystemAddin as controller for the IdeAction so it will be
    // available even though it is not actually associated with any menu item
    // or toolbar button.
    a.addController(this);

    // BACKWARD
    IdeAction.get(HelpSystemConstants.BACKWARD_CMD_ID,
                  null,
                  HelpArb.getString(HelpArb.HELP_EDITOR_BACK_TOOLTIP),
                  sCategory,
                  null,
                  JavadocArb.getInstance(),
                  66,
                  null,
                  true);

    // FORWARD
    IdeAction.get(HelpSystemConstants.FORWARD_CMD_ID,
                  null,
                  HelpArb.getString(HelpArb.HELP_EDITOR_FORWARD_TOOLTIP),
                  sCategory,
                  null,
                  JavadocArb.getInstance(),
                  67,
                  null,
                  true);

    // ADD_FAVORITE
    IdeAction.get(HelpSystemConstants.ADD_FAVORITE_CMD_ID,
                  "oracle.jdevimpl.help.AddFavoriteCmd",
                  HelpArb.getString(HelpArb.ADD_FAVORITE),
                  sCategory,
                  HelpArb.getInteger(HelpArb.ADD_FAVORITE_MNEMONIC),
                  BookmarkArb.getInstance(),
                  7,
                  null,
                  true);

    // Initialize the keyboard accelerators by loading the definition file
    Ide.getKeyStrokeContextRegistry().addAcceleratorDefinitionFile(
        getClass().getClassLoader(), GLOBAL_ACCELERATORS);

    Ide.getKeyStrokeContextRegistry().addAcceleratorDefinitionFile(
        getClass().getClassLoader(), LOCAL_ACCELERATORS);

    // Add the IDE preference panels to the preferences hierarchy
    _initIdePreferencesPanels();

    // register the dockable factory for the help windows
    DockStation.getDockStation().registerDockableFactory("HelpSystemAddin",
        new HelpSystemDockableFactory());

    EditorManager editorMgr = EditorManager.getEditorManager();
    // Help topic documents open in HelpTopicEditor, as returned by getEditorClass.
    Class [] types = new Class[] { HelpTopicDocument.class };
    editorMgr.register(this, types);

    // Register the print factories
    PrintManager printManager = PrintManager.getPrintManager();

    // The editor, help window, content panel and content window all print through the same
    // help-topic print factory.
    printManager.registerDocumentPrintFactory(HelpTopicEditor.class,
                                              HelpTopicDocumentPrintFactory.class);

    printManager = PrintManager.getPrintManager();

    printManager.registerDocumentPrintFactory(HelpWindow.class,
                                              HelpTopicDocumentPrintFactory.class);

    printManager = PrintManager.getPrintManager();

    printManager.registerDocumentPrintFactory(HelpContentPanel.class,
                                              HelpTopicDocumentPrintFactory.class);

    printManager = PrintManager.getPrintManager();

    printManager.registerDocumentPrintFactory(HelpContentWindow.class,
                                              HelpTopicDocumentPrintFactory.class);

    // Both ".helpT" and ".help" files are recognized as help topic documents.
    Recognizer.mapExtensionToClass(".helpT", HelpTopicDocument.class);

    Recognizer.mapExtensionToClass(".help", HelpTopicDocument.class);

    // Register the document info for help topic documents
    Recognizer.registerDocumentInfo(HelpTopicDocument.class,
                                    new DocumentInfo(HelpArb.getString(HelpArb.HELP_TOPIC_DOCUMENT_LABEL)));

    // When the main window opens, restore the help windows.
    Ide.addIdeListener(
        new IdeAdapter()
        {
          public void mainWindowOpened(IdeEvent evt)
          {
            // Runs before the saved help windows are reloaded, so the welcome page and tip of the
            // day open first.
            _mainWindowOpened();

            // Tell the HelpSystem implementation to load all open windows
            ((JDevHelpSystemImpl)_helpSystem).loadHelpWindows();

            // The listener removes itself, so the welcome page, tip of the day and restored help
            // windows happen only on the first main-window open.
            Ide.removeIdeListener(this);
          }
        });

    // Register as a shutdown hook so we can shutdown the help system.
    ExitCommand.addShutdownHook(this);
  }

  /**
   * Creates an action whose label may carry a mnemonic marker. The marker is stripped from the
   * display name and turned into the mnemonic key code. This addin becomes the action's
   * controller, so update and handleEvent receive it. The item is placed in the Help menu at the
   * given weight within the given section.
   */
  private final void _createActionAndMenu(Menubar mm,
                                          JMenu help,
                                          int commandId,
                                          String commandString,
                                          String commandCategory,
                                          String label,
                                          float menuWeight,
                                          float menuSection)
  {
    IdeAction a = IdeAction.get(commandId,
                                commandString,
                                StringUtils.stripMnemonic(label),
                                commandCategory,
                                new Integer(StringUtils.getMnemonicKeyCode(label)),
                                null, null, null, true);

    a.addController(this);

    JMenuItem mitem = mm.createMenuItem(a, menuWeight);
    mm.add(mitem, help, menuSection);
  }

  /**
   * Performs actions that need to happen after the main IDE window first opens.
   */
  private final void _mainWindowOpened()
  {
    // determine if we should display the welcome page
    String showWelcomePageProperty = Ide.getProperty("Ide.ShowWelcomePage",
                                                     Boolean.TRUE.toString());

    // Boolean.valueOf is true only for "true" in any case. Any other value, such as "yes",
    // suppresses the welcome page.
    boolean showWelcomePage = Boolean.valueOf(showWelcomePageProperty).booleanValue();

    if (showWelcomePage)
    {
      String fileName;

      // Check to see if we need to open the japanese version of the welcome
      // page.
      if (System.getProperty("user.language").equals("ja"))
      {
        fileName = WELCOME_DIR + "/welcome_ja.html";
      }
      else
      {
        fileName = WELCOME_DIR + "/welcome.html";
      }

      // open it in a help topic editor
      URL homeURL = URLFactory.newFileURL(Ide.getHomeDirectory());
      URL welcomeURL = URLFactory.newURL(homeURL, fileName);
      if (URLFileSystem.exists(welcomeURL))
      {
        openEditorInFrameExternal(welcomeURL, null, HelpArb.getString(HelpArb.START_PAGE));
      }

      // Cleared even when no welcome file was found, so the automatic welcome page is tried only
      // once until the property is set back to true.
      Ide.setProperty("Ide.ShowWelcomePage", Boolean.FALSE.toString());
    }

    // Enable or disable the menu item for a tip of the day based on
    // whether tip of day entries are registered.
    if (_helpSystem.hasTipOfDayEntries())
    {
      IdeAction action = IdeAction.find(HelpSystemConstants.SHOW_TIP_OF_DAY_CMD_ID);
      if (action != null)
      {
        action.setEnabled(true);
      }
      // The tip is shown automatically only when entries exist and the user preference allows it.
      // The menu item stays available either way once entries exist.
      if( JDevHelpSystemImpl.getShowTipOfDayPreference() )
      {
        _helpSystem.showTipOfTheDay();
      }
    }
  }

  /**
   *
   * registers context help
   */
  private final void _initHelpProvider()
  {
    HelpUtils.setDefaultHelpProvider(new HelpProvider(){
      // Only Swing components can get context help. Any other component is ignored silently, with
      // no HelpUnavailableException thrown.
      public void showHelp( Component c ) throws HelpUnavailableException {
        if( c instanceof JComponent ){
          _helpSystem.showHelp( (JComponent)c );
        }
      }
    });
    // Publishes the same instance that the context-help provider and shutdown() use.
    HelpSystem.setHelpSystem(_helpSystem);
  }

  /**
   *
   * Add the IDE preference panels to the preferences hierarchy.
   */
  private final void _initIdePreferencesPanels()
  {
    // Settings are keyed by this addin's extension ID. Default HelpOptions are stored only when
    // none exist, so saved options survive a restart.
    ClientSetting setting =
      ClientSetting.findOrCreate(AddinManager.getAddinManager().
                                 getExtensionForAddin(this).getID());

    // add help options if none have been set
    if (!setting.hasData("HelpOptions"))
      setting.putData("HelpOptions", new HelpOptions());

    // create the navigable
    Navigable navigable = new Navigable(HelpArb.getString(HelpArb.HELP_OPTIONS_PAGE_TITLE),
      HelpOptionsPanel.class);

    // add the help options panel
    ClientSetting.registerUI(navigable);
  }

  /**
   * Called when the IDE closes.
   * Saves the open help windows and clears the help system.
   *
   */
  public final void shutdown()
  {
    // Tell the HelpSystem implementation to save all open windows
    if( _helpSystem instanceof JDevHelpSystemImpl){
      ( (JDevHelpSystemImpl) _helpSystem).saveOpenHelpWindows();
    }

    // Open windows must be saved before the help system is cleared. Reversing these steps would
    // lose the window state.
    _helpSystem.clearHelpSystem();
  }

  /**
   * The help system never vetoes IDE exit.
   */
  public boolean canShutdown()
  {
    return true;
  }

  // *
  // * implementation of the Controller interface *
  // *

  /**
   * Responds to events from the menu item actions registered by the Help
   * system.
   * <P>
   * @param action the <code>IdeAction</code> identifying the ids of the actions we handle
   * @param context the <code>Context</Code> information for the current context
   */
  public final boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();

    // The education and readme commands are reported as handled even when their file was absent at
    // startup. In that case nothing opens.
    if( cmdId == HelpSystemConstants.WEBLINK_EDUCATION_CMD_ID )
    {
      if (_educationFileExists)
      {
        File ideHome = new File(Ide.getHomeDirectory());
        File f = new File(ideHome, WEBLINK_EDUCATION_FILENAME);
        URL url = URLFactory.newFileURL(f);

        openEditorInFrameExternal(url, null, HelpArb.getString(HelpArb.EDUCATION_TAB_TITLE));
      }
      return true;
    }
    else if( cmdId == HelpSystemConstants.WEBLINK_README_CMD_ID )
    {
      if (_readmeFileExists)
      {
        File ideHome = new File(Ide.getHomeDirectory());
        File f = new File(ideHome, WEBLINK_README_FILENAME);
        URL url = URLFactory.newFileURL(f);

        openEditorInFrameExternal(url, null, HelpArb.getString(HelpArb.WEBLINK_README_TAB_TITLE));
      }
      return true;
    }
    else if( cmdId == HelpSystemConstants.WEBLINK_OTN_CMD_ID )
    {
      showWebSite(HelpArb.getString(HelpArb.HELPSYSTEM_OTN_WEBSITE));
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_TOC_CMD_ID )
    {
      // The argument picks the help window navigator: 0 contents, 1 index, 2 full-text search, 3
      // favorites, 4 dynamic links, 5 cue cards.
      showNavigator(0);
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_DYNAMIC_LINKS_CMD_ID )
    {
      showNavigator(4);
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_FULL_TEXT_SEARCH_CMD_ID )
    {
      showNavigator(2);
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_IDX_CMD_ID )
    {
      showNavigator(1);
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_FAV_CMD_ID )
    {
      showNavigator(3);
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_CUE_CMD_ID )
    {
      showNavigator(5);
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_TUTORIALS_CMD_ID )
    {
      showWebSite(HelpArb.getString(HelpArb.HELPSYSTEM_OTN_TUTORIALS));
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_SAMPLES_CMD_ID )
    {
      showWebSite(HelpArb.getString(HelpArb.HELPSYSTEM_OTN_SAMPLES));
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_FORUM_CMD_ID )
    {
      showWebSite(HelpArb.getString(HelpArb.HELPSYSTEM_OTN_FORUM));
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_WELCOME_PAGE_CMD_ID )
    {
      Runnable r = new Runnable()
          {
            public void run()
            {
              // Use the help system's locale
              Locale locale = StaticLocaleContext.getLocale();
              String lang = locale.getLanguage();
              StringBuffer welcomeFileName = new StringBuffer();
              // English uses the plain file name. Another language adds its code, for example "fr"
              // gives "welcome_fr.html". A missing localized page falls back to welcome.html, and
              // nothing opens if that is missing too.
              if (lang.equals("en"))
              {
                // locale is english, so welcome.html is our file of preference
                // ie. we don't want welcome_en.html
                welcomeFileName.append(WELCOME_PAGE_FILENAME);
              }
              else
              {
                // locale is NOT english, so check for page container language name
                // i.e. welcome_??.html
                welcomeFileName.append(WELCOME_PAGE_FILENAME).
                    append("_").
                    append(lang);
              }

              welcomeFileName.append(WELCOME_PAGE_FILE_EXT);

              // check to see if the specified welcome page exists
              File ideHome = new File(Ide.getHomeDirectory());
              File welcomeDir = new File(ideHome, WELCOME_DIR);
              File welcomeFile = new File(welcomeDir, welcomeFileName.toString());

              if (!welcomeFile.exists())
              {
                // welcome page not found, so just display the default welcome.html
                welcomeFile = new File(welcomeDir, WELCOME_PAGE_FILENAME+WELCOME_PAGE_FILE_EXT);
              }

              // Display welcome page if it exists
              if (welcomeFile.exists())
              {
                URL url = URLFactory.newFileURL(welcomeFile);
                openEditorInFrameExternal(url, null, HelpArb.getString(HelpArb.START_PAGE));
              }
            }
          };

      // Deferred to the event queue, so the page opens after the current action event has
      // finished.
      EventQueue.invokeLater(r);
      return true;
    }
    else if( cmdId == HelpSystemConstants.SHOW_TIP_OF_DAY_CMD_ID )
    {
      Runnable r = new Runnable()
                   {
                     public void run()
                     {
                        _helpSystem.showTipOfTheDay();
                     }
                   };

      // Deferred to the event queue, like the welcome page.
      EventQueue.invokeLater(r);
      return true;
    }
    else if( cmdId == HelpSystemConstants.FORWARD_CMD_ID &&
    	     context.getView() instanceof HelpContentPanel)
    {
      return context.getView().getController().handleEvent(action, context);
    }
    else
    {
      return false;
    }
  }

  private void showNavigator(int navigatorToShow)
  {
      HelpWindow window =
        (HelpWindow)DockStation.getDockStation().findDockable(HelpWindow.getHelpWindowViewId());
      // The window is shown and activated before the navigator is switched, so the chosen tab
      // appears in a visible window.
      window.show();
      DockStation.getDockStation().activateDockable(window);
      window.switchNavigator(navigatorToShow);
  }

  private void showWebSite(String webSiteString)
  {
    // A malformed URL string is ignored without feedback to the user.
    try {
      URL   webSiteURL = new URL(webSiteString);
      BrowserRunner.getBrowserRunner().runBrowserOnURL(webSiteURL, null, null);
    }
    catch (MalformedURLException muEx)
    {
      // do nothing
    }
  }

  /**
   * Responds to update events for the menu item actions registered by the Help
   * system.
   * <P>
   * @param action the <code>IdeAction</code> identifying the ids of the actions we handle
   * @param context the <code>Context</Code> information for the current context
   */
  public final boolean update(IdeAction action, Context context)
  {
    // Commands handled here get their enabled state set. Any other command, including the tip of
    // the day, returns false and keeps the state set elsewhere.
    boolean handled = true;

    int cmdId = action.getCommandId();

    // These actions are always enabled.
    if ((cmdId == HelpSystemConstants.CHELP_TOPICS_ID) ||
        (cmdId == HelpSystemConstants.SHOW_WELCOME_PAGE_CMD_ID) ||
        (cmdId == HelpSystemConstants.SHOW_TOC_CMD_ID) ||
        (cmdId == HelpSystemConstants.SHOW_DYNAMIC_LINKS_CMD_ID) ||
        (cmdId == HelpSystemConstants.SHOW_FULL_TEXT_SEARCH_CMD_ID) ||
        (cmdId == HelpSystemConstants.SHOW_IDX_CMD_ID) ||
        (cmdId == HelpSystemConstants.SHOW_FAV_CMD_ID) ||
        (cmdId == HelpSystemConstants.SHOW_CUE_CMD_ID) ||
        (cmdId == HelpSystemConstants.SHOW_TUTORIALS_CMD_ID) ||
        (cmdId == HelpSystemConstants.SHOW_SAMPLES_CMD_ID) ||
        (cmdId == HelpSystemConstants.SHOW_FORUM_CMD_ID) ||
        (cmdId == HelpSystemConstants.WEBLINK_OTN_CMD_ID))
    {
      action.setEnabled(true);
    }
    else if (cmdId == HelpSystemConstants.WEBLINK_README_CMD_ID)
    {
      // Without the file the action is still reported as handled, but its enabled state is left
      // unchanged.
      if (_readmeFileExists)
        action.setEnabled(true);
    }
    else if (cmdId == HelpSystemConstants.WEBLINK_EDUCATION_CMD_ID)
    {
      if (_educationFileExists)
        action.setEnabled(true);
    }
    else
    {
      handled = false;
    }

    return handled;
  }

  /**
   * Opens a URL in a help topic editor.
   */
  public static void openEditorInFrameExternal( URL url )
  {
    openEditorInFrameExternal( url, null, null );
  }

  /**
   * Opens a URL in a help topic editor.
   */
  public static void openEditorInFrameExternal( URL url, Icon icon, String shortLabel )
  {
    // Create the documet to open
    HelpTopicDocument doc = new HelpTopicDocument( url );
    if (icon != null)
    {
      doc.setIcon( icon );
    }

    if ( shortLabel != null )
    {
      doc.setShortLabel( shortLabel );
    }

    Context context = Context.newIdeContext( doc );
    // Workspace and project are cleared so the help page is not tied to the current project.
    context.setWorkspace( null );
    context.setProject( null );

    EditorManager editorMgr = EditorManager.getEditorManager();
    HelpTopicEditor editor =
      (HelpTopicEditor)editorMgr.openEditorInFrame(
        HelpTopicEditor.class, context );

    // A null editor means the URL could not be opened. The user gets the URL-failed message and no
    // editor state is changed.
    if (editor == null)
    {
      // Show a message box to indicate that the URL failed to open.
      showJavadocException(DOCERROR_URL_FAILED, url.toString());
      return;
    }

    if ( shortLabel == null )
    {
      editor.setSharable( true );
      ((JDevHelpSystemImpl)_helpSystem).setMRUEditor( editor );
    }
    else
    {
      editor.setSharable( false );
    }
  }

  /**
   * Codes 0 to 2 format their message with msg. Any other code shows a generic text and drops msg.
   * The dialog is queued on the event thread, so this can be called from any thread.
   */
  static void showJavadocException( int errorCode, String msg )
  {
    String errorMsg = null;
    switch (errorCode)
    {
      case DOCERROR_URL_FAILED:
      {
        errorMsg = HelpArb.format(HelpArb.DOCERROR_URL_FAILED, msg);
        break;
      }
      case DOCERROR_SYMBOL_NOT_FOUND:
      {
        errorMsg = HelpArb.format(HelpArb.DOCERROR_SYMBOL_NOT_FOUND, msg);
        break;
      }
      case DOCERROR_SYMBOL_NOT_DETERMINED:
      {
        errorMsg = HelpArb.format(HelpArb.DOCERROR_SYMBOL_NOT_DETERMINED, msg);
        break;
      }
      default:
        errorMsg = HelpArb.getString(HelpArb.DOCERROR_GENERIC_BOO_BOO);
    }
    final String innerMsg = errorMsg;
    Runnable r = new Runnable()
                 {
                   public void run()
                   {
                    JOptionPane.showMessageDialog(Ide.getMainWindow(), innerMsg);
                   }
                 };
    EventQueue.invokeLater(r);
  }

  public Class getEditorClass()
  {
    return HelpTopicEditor.class;
  }

  ///////////////////////////////////////////////////////////////////////////
  // methods from Addin
  ///////////////////////////////////////////////////////////////////////////

  public synchronized MenuSpec getMenuSpecification()
  {
    // Built lazily on first request. The method is synchronized, so only one MenuSpec is ever
    // created.
    if (_menuSpec == null)
    {
      // Create the menu specification for this addin.
      String name = HelpArb.getString(HelpArb.HELP_TOPIC_EDITOR);
      Integer mnemonic = HelpArb.getInteger(HelpArb.HELP_TOPIC_EDITOR_MNEMONIC);
      _menuSpec = new MenuSpec(name, mnemonic, HelpArb.getInstance(),
        59);
    }
    return _menuSpec;
  }

  ///////////////////////////////////////////////////////////////////////////
  // methods from Service
  ///////////////////////////////////////////////////////////////////////////

  /**
   * This service is a default service.
   *
   * @return <code>true</code> since this is a default service.
   */
  public boolean isDefault()
  {
    return true;
  }

  ///////////////////////////////////////////////////////////////////////////
  // methods peculiar to HelpSystemAddin
  ///////////////////////////////////////////////////////////////////////////

  static String getExtensionID()
  {
    AddinManager addinManager = AddinManager.getAddinManager();
    // Looks up the instance registered for this class rather than using a particular object, so
    // static callers get the same extension ID that initialize uses for its settings.
    Addin addin = addinManager.getAddin(HelpSystemAddin.class);

    return( addinManager.getExtensionForAddin(addin).getID() );
  }
}
