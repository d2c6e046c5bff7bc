package oracle.jdevimpl.help;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.help.Help;
import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.Topic;
import oracle.help.library.Book;
import oracle.help.library.Library;
import oracle.help.library.LibraryException;
import oracle.help.navigator.favoritesNavigator.DefaultFavoritesModel;
import oracle.help.navigator.favoritesNavigator.FavoritesModel;
import oracle.help.topicDisplay.TopicDisplayException;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.config.IdeSettings;
import oracle.ide.docking.DockStation;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorInfo;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.layout.ViewId;
import oracle.ide.log.LogManager;
import oracle.ide.net.JarIndex;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.Traversable;
import oracle.ide.util.DefaultStructuredPropertyAccess;
import oracle.ide.util.IdeProfile;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.SwingWorker;
import oracle.ide.view.View;
import oracle.javatools.util.SwingUtils;
import oracle.jdeveloper.dialogs.JDevDialogHeader;
import oracle.jdeveloper.help.JavadocUtil;
import oracle.jdevimpl.ProfileIDs;

/*
 *
 * The specific Help system implementation for JDeveloper.
 *
 *
 */
public final class JDevHelpSystemImpl extends HelpSystem {
    private HelpKeyListener _helpKeyListener;
    public static final String LANGUAGE_HELP_BOOK_NAME = "...language-help...";
    private ArrayList _addinHelpSetList;

    // Errors collected while loading the help sets.
    private ArrayList _loadErrors;
    private JDevLibrary _library;
    private Dialog _modalOwner;
    private ArrayList _helpJarsList;

    private boolean _initialized;
    
    void initFields() {
        _addinHelpSetList = new ArrayList();
        _loadErrors = new ArrayList();
        _helpJarsList = new ArrayList();
        _tipOfDayList = new ArrayList();
        DEBUG = false;
    }

    /**
     *  This is the list of open help topic editors, most recently used first.
     *  It is used so that we can
     *  1.)     write out the state of all the open buffers
     *  2.)     find the most recently used editor to reuse.
     */

    private static ArrayList _helpTopicEditors = new ArrayList();

    private HashMap _topicSubstitutes;
    
    private FavoritesModel   _favoritesModel;

    // Modified when a new tip JAR file is registered
    private List _tipOfDayList;
    private boolean _hooksProcessedForTipJars;
    private boolean _hooksProcessedForHelpSetJars;
    private boolean DEBUG;    


    private static final int INITIALIZATION_ERROR = 0;
    private static final int DISPLAY_ERROR = 1;
    private static final String LAYOUT_FILE = "Help.windows";
    private static final String FAVORITES_FILE = "HelpBookmarks.xml";
    
    /** The index of the last tip jar file we showed to the user. */
    private static final String HELPSYSTEM_LAST_TIP_JAR =
      "JDevHelpSystemImpl.last-tip-jar";
    /** The last tip ordinal number we showed the user */
    private static final String HELPSYSTEM_LAST_TIP =
      "JDevHelpSystemImpl.last-tip";
    /** If true, will show tips on startup */
    private static final String HELPSYSTEM_SHOW_TIP_OF_DAY =
      "JDevHelpSystemImpl.show-tip";

    // Used to prevent repeat printouts when using -DdocWriter switch.
    private String _lastPrintString;

    private ModalHelpContentDialog _modalDialog;    


    public JDevHelpSystemImpl() {
        super();
        initFields();
    }

    public Library getLibrary() {
        if (_initialize()) {
            return _library;
        }

        return null;
    }

    /**
     * Load the layout of the HelpWindows.
     */
    public void loadHelpWindows() {
        DefaultStructuredPropertyAccess dspa = null;
        
        dspa = getLayout();
        if (dspa == null) {
            return;
        }
        Iterator iterator = dspa.getChildNodes();

        while (iterator.hasNext()) {
            DefaultStructuredPropertyAccess childNode =
              (DefaultStructuredPropertyAccess)iterator.next();
            String nodeName = childNode.getName();
                
            if (nodeName.equals("HelpWindow")) {
                HelpContentWindow.loadLayout(childNode);
            }
        }
    }
    
    
    /**
     * Get the layout file as a DefaultStructuredPropertyAccess,
     * or null if it cannot be read.
     */
    DefaultStructuredPropertyAccess getLayout() {
        
        ExtensionRegistry er = ExtensionRegistry.getOracleRegistry();
        URL url = er.getSystemDirectory(HelpSystemAddin.getExtensionID());
        File file = new File(url.getPath(), LAYOUT_FILE);

        //  If we have no layout file, there is no problem.

        DefaultStructuredPropertyAccess dspa = null;
        // Any failure to read the layout file counts as having no layout.
        try {
            dspa = DefaultStructuredPropertyAccess.loadFromXML(file);
        } catch (Exception e) {
        }

        return (dspa);
    }

    /**
     * Saves out the layout of the open help windows.
     */
    public void saveOpenHelpWindows() {
        
        // Saves the layouts of the open help content windows and of the help window. If the help
        // window is closed, its last saved tab node is carried over from the file.
        DefaultStructuredPropertyAccess topNode = 
          new DefaultStructuredPropertyAccess("HelpWindows");

        int numEditors = _helpTopicEditors.size();
        
        for (int i=0;i<numEditors;i++) {
            
            HelpTopicEditor hte = (HelpTopicEditor) _helpTopicEditors.get(i);
            
            if (hte.getParent() != null &&
                hte.getParent() instanceof HelpContentWindow) {
                
                HelpContentWindow hcw = (HelpContentWindow) hte.getParent();
                hcw.saveLayout(topNode);
            }
        }
        
        // If there is no HelpWindow, it's because it isn't
        // open.  Its state is then taken from the layout
        // file instead of the open window.
        
        DockStation dockStation = DockStation.getDockStation();
        HelpWindow helpWindow = 
          (HelpWindow) dockStation.getDockable(HelpWindow.getHelpWindowViewId());
        
        if (helpWindow != null) {
            helpWindow.saveLayout(topNode);
        } else {
            
            // getLayout and getFocusedTabNode can return no nodes for HelpWindows.
            // 2 conditions for this: 
            // 1.)  no layout file
            // 2.)  no HelpWindows specified in the file.
            
            DefaultStructuredPropertyAccess helpWindowNode = 
              HelpWindow.getFocusedTabNode(getLayout());
                
            if (helpWindowNode != null) {
                    topNode.appendChild(helpWindowNode);    
                }
        }

        saveLayout(topNode);
    }       
    
    void saveLayout(DefaultStructuredPropertyAccess topNode) {
        ExtensionRegistry er = ExtensionRegistry.getOracleRegistry();
        URL url = er.getSystemDirectory(HelpSystemAddin.getExtensionID());
        File file = new File(url.getPath(), LAYOUT_FILE);
        try {
            DefaultStructuredPropertyAccess.saveToXML(topNode,file);        
        } catch (IOException ioe) { 
        }
    }
    
    public List getErrors() {
        return _loadErrors;
    }

    public final void showLanguageHelp(Context context, String symbolName) {
        showLanguageHelpNonOHJ(context,symbolName);
    }

    final void showLanguageHelpOHJ(Context context, String symbolName) {
        // The wait cursor is hidden in finally, so an early return or an exception cannot leave it
        // showing.
        Ide.getWaitCursor().show();
        try {
            if (symbolName == null) {
                HelpSystemAddin.showJavadocException(2,
                                                     "");
                return;
            }
                    

            URL url = JavadocUtil.resolveJavadocURL(context, symbolName);
            if (url == null) {
                // A null URL will only happen if the symbol doesn't 
                // resolve to anything - indicate symbol not found.
                HelpSystemAddin.showJavadocException(1,
                                                     symbolName);
                return;
            }
          
            String urlStr = url.toString();
                            
            // Language topics are addressed as the language help book name, a colon, and the full
            // Javadoc URL.
            goTo(LANGUAGE_HELP_BOOK_NAME + ":" + urlStr);
        } finally {
            Ide.getWaitCursor().hide();
        }
    }
   
    final FavoritesModel getFavoritesModel() {
        // Created lazily once the library exists. If initialization fails this returns null, and
        // the next call tries again.
        if (_favoritesModel == null) {
            if (_library == null) {
                _initialize();
            }
            if (_library != null) {
                _favoritesModel = 
                        new DefaultFavoritesModel(_getHelpbookmarksFile(), _library);
            }
        }
        return _favoritesModel;
    }    

    private URL _getHelpbookmarksFile() {
        ExtensionRegistry er = ExtensionRegistry.getOracleRegistry();
        URL url = er.getSystemDirectory(HelpSystemAddin.getExtensionID());
        return URLFactory.newURL(url, FAVORITES_FILE);
    }
    
    

    static final URL getResolvedURL(Context context, String symbolName) {
        // Any exception from resolution becomes null. Only the null-symbol case shows an error
        // here.
        try {
            if (symbolName == null) {
                HelpSystemAddin.showJavadocException(2,
                                      "");
                return null;
            }
            return JavadocUtil.resolveJavadocURL(context, symbolName);
        } catch (Exception ex) {
            return null;
        }
    }
    
    Topic getTopicForString(String topicID) {
        return getTopicForString(topicID, true);        
    }
    
    /**
     *  Creates a topic for a topic ID through the
     * library object.  It will return null if no URL exists
     * for the mapID
     */
    Topic getTopicForString(String topicID, boolean displayError) {
        // _library must already be set, so callers are expected to have initialized first. Errors
        // are reported only when displayError is true.
        Topic topic = null;
        
        if (topicID != null) {
            URL topicURL;
            topicURL = _library.mapIDToURL(topicID);
            if (topicURL != null) {
                // Create a Topic 
                SimpleURLTarget theTarget = new SimpleURLTarget(null,topicURL.toString());
                SimpleTopic theTopic = new SimpleTopic(null,theTarget,null);
                topic = theTopic;                    
            } else {
                if (displayError) {
                    _showHelpError(DISPLAY_ERROR,
                                   HelpArb.format(HelpArb.HELP_TOPIC_FAILED_URL_MAPPING,
                                                  topicID));
                }
            }
        } else {
            if (displayError) {
                _showHelpError(DISPLAY_ERROR, HelpArb.getString(HelpArb.JDEVHELP_NOHELP));
            }
        }
        
        return topic;
    }
        
    static final void showLanguageHelpNonOHJ(Context context,
                                              final String symbolName) {
        // The URL is resolved in construct and shown in finished. finished does nothing when the
        // lookup failed or threw, because getResolvedURL returns null in both cases.
        SwingWorker swingWorker = new SwingWorker() {
            URL url;
            { initFields(); }

            void initFields() {
                url = null;
            }

            public Object construct() {
                url = getResolvedURL(context, symbolName);
                return url;
            }

            public void finished() {
                if (url == null) {
                    return;
                }

                // Bring up one language help window,
                // and just change the target each time
                // we request a new URL to be displayed.
                // For MRU, the way to do this is to use
                // _getMRUEditor.
                    
                HelpTopicEditor hte = 
                    _getMRUEditor(1);
                    
                // Reuses the most recently used non-help-dependent editor, which keeps one
                // language help window and only changes its topic.
                if (hte != null) {
                    SimpleURLTarget theTarget = 
                        new SimpleURLTarget(null,url.toString());
                    SimpleTopic theTopic = new SimpleTopic(null,theTarget,null);
                        
                    // Cause the existing editor to come to the fore.
                    hte.displayTopic(theTopic);
                    
                    List editorList = 
                        EditorManager.getEditorManager().getEditorsInfo();
                    
                    int numEditors = editorList.size();
                    
                    // Looks for the EditorInfo that wraps the reused editor so that it can be
                    // activated. Editors not found in the manager's list are only updated, not
                    // activated.
                    for (int i=0;i<numEditors;i++) {
                        EditorInfo editorInfo = (EditorInfo) editorList.get(i);
                        if ( editorInfo._getEditor() == hte) {
                            EditorManager.getEditorManager().activateEditor(editorInfo);
                        }
                    }                           
                } else {
                    // No reusable editor exists, so a new editor is opened for the URL.
                    HelpSystemAddin.openEditorInFrameExternal(url);
                }

            }
        };        
        swingWorker.start();

    }
            
            
    // Returns whether the help topic maps to a URL in the loaded help.
    public final boolean doesTopicExist(String helpTopic) {
        if (!_initialize()) {
            _showHelpError(INITIALIZATION_ERROR, null);
            return false;
        }
        URL helpURL = _library.mapIDToURL(helpTopic);
        return (helpURL != null);
    }

    public final Editor showHelp(URL url) {
        if (url == null) {
            throw new NullPointerException("url is null.");
        }
        // Works without initializing the help system, because the URL is opened directly in a
        // HelpTopicEditor.
        HelpTopicDocument doc = new HelpTopicDocument(url);
        
        String shortLabel = URLFileSystem.getFileName(url);
       
        doc.setShortLabel(shortLabel);
        Context context = Context.newIdeContext(doc);
        EditorManager editorManager = EditorManager.getEditorManager();
        // The editor class is loaded on first use and then cached in a static field.
        return editorManager.
                openEditorInFrame(helpTopicEditorClass == null
                        ? (helpTopicEditorClass = loadClass("oracle.jdevimpl.help.HelpTopicEditor"))
                        : helpTopicEditorClass,
                                          context);
    }
        
    public final void showHelp(final JComponent comp) {
        // When the jdev.skip.help property is true, the component's help ID is only logged and
        // nothing is displayed.
        if (Boolean.valueOf(System.getProperty("jdev.skip.help")).booleanValue()) {
            LogManager.getIdeLogWindow().getPage().
            log("Help ID: " + HelpUtils.getHelpID(comp) + "\n");
            return;
        }

         if (!_initialize()) {
             _showHelpError(INITIALIZATION_ERROR, null);
             return;
         }
        
        Runnable r = new Runnable() {
            public void run() {
                try {
                    String topicID = null;
                    Book aBook = null;

                    if (comp != null) {
                        topicID = HelpUtils.getHelpID(comp);

                        // If no help topic is registered, ask the component if it wants to
                        // return a "default" help ID.  If so, use that and see if it works.
                        if (topicID == null && comp instanceof Traversable) {
                            topicID = ((Traversable)comp).getHelpID();
                        }
                            
                        aBook = (Book) HelpUtils.getHelpSet(comp);
                    }                        
                    if (topicID == null) {
                        _showHelpError(DISPLAY_ERROR, HelpArb.getString(HelpArb.JDEVHELP_NOHELP));
                    } else {
                        _showTopic(topicID);                     
                    }
                } catch ( TopicDisplayException tdEx ) {
                    _showErrorMessage(WindowUtils.getActiveWindow(), 
                                      HelpArb.getString(HelpArb.JDEVHELP_NOHELP), 
                                      null);
                } catch (Exception ex) {
                    _showErrorMessage(WindowUtils.getActiveWindow(),
                                      HelpArb.getString(HelpArb.JDEVHELP_NOHELP),
                                      null);

                } 
            }
        };

        // With no active window yet the lookup is deferred to the event queue. Otherwise it runs
        // on the calling thread.
        Window activeWindow = WindowUtils.getActiveWindow();
        if (activeWindow == null) {
            // No active window yet, so defer to the event queue.
            EventQueue.invokeLater(r);
        } else {
            r.run();
        }
    }
       
    public final void showHelp(Context ctx) {
        if (!_initialize()) {
            _showHelpError(INITIALIZATION_ERROR, null);
            return;
        }
        
        final Context fCtx = ctx;
        Runnable r = new Runnable() {
                public void run() {
                    HelpInfo hi = _findHelpInfoFromContext(fCtx);
                    JDevHelpSystemImpl.this.showHelp(hi);
                }
            };

        // The help info is worked out later on the event thread from the context's view chain.
        SwingUtilities.invokeLater(r);

    }

    public final void showHelp(HelpInfo helpInfo) {        
        // Help type 1 goes to language help, which does not need the help library. Initialization
        // is therefore skipped for it.
        if (helpInfo != null && helpInfo.getHelpType() != 1 ) {        
            if (!_initialize()) {
                _showHelpError(INITIALIZATION_ERROR, null);
                return;
            }
        }
        
        final HelpInfo fHelpInfo = helpInfo;
        Runnable r = new Runnable() {
                public void run() {
                    if (fHelpInfo != null && 
                        fHelpInfo.getHelpType() == 1 ) {
                            JDevHelpSystemImpl.this.showLanguageHelp(
                                       fHelpInfo.getContext(), 
                                       fHelpInfo.getHelpTopicID());         
                    } else {
                        // A null helpInfo shows the default help topic.
                        JDevHelpSystemImpl.this.goTo(fHelpInfo != null ? 
                                                     fHelpInfo.getHelpTopicID() : 
                                                     HelpInfo.getDefaultHelpInfo().getHelpTopicID());
                    }

                }
            };

        SwingUtilities.invokeLater(r);
    
    }

    public final void registerTopic(JComponent component, String topicID) {
        // Substitution is applied once and not chained. For example, with old→new and new→newer
        // registered, registering old gives new.
        if (_topicSubstitutes != null) {
            String subst = (String) _topicSubstitutes.get(topicID);
            if (subst != null) {
                topicID = subst;
            }
        }
        HelpUtils.setHelpID(component, topicID);
    }                        
    public final void registerClientWindow (Window aWindow) {
        Help.registerClientWindow(aWindow);
    }

    public final void unregisterClientWindow(Window aWindow) {
        Help.unregisterClientWindow(aWindow);        
    }
    
    public void registerHelpSetURL(URL url) {
        registerHelpSetURL(url, null, -1);
    }
    
    public void registerHelpSetURL(URL url, 
                                   String relativeTo, 
                                   int relativePosition) {
        // The help set is named after the part of the URL
        // that precedes the jar entry.
        String origStr = url.toExternalForm();
        // String.split takes a regular expression, so the dot here matches any character. If no
        // match is found, splits[0] is the whole URL string. For "jar:file:/x/help.jar!/a.hs" the
        // name becomes "jar:file:/x/help".
        String[] splits = origStr.split(".jar!");
        registerHelpSetURL(splits[0],
                           0, 
                           url, 
                           relativeTo, 
                           relativePosition);    
    }
    
    /**
     *  Register the help.jar file that contains the Tip Of The Day
     *  information to be used in the List.
     */
    public void registerTipOfDayURL(URL url) {
        // Tip jars are only listed if their URL exists at registration time.
        synchronized(_tipOfDayList) {
            if (URLFileSystem.exists(url)) {
                _tipOfDayList.add(url);
            }
        }
    }
    
    /**
     *  Returns true if any Tip Of The Day jars were registered
     */
    public boolean hasTipOfDayEntries() {
        // The first call lets the help hook register its tip jars. Later calls only check the
        // list.
        _processManifestForTipJars();        
        return _tipOfDayList.size() > 0;
    }
    
    /**
     * Returns a tip of the day topic, and advances the tip number counter.
     */
    private Topic getTipOfTheDay() {
        // Rotates through the tip jars first and advances the tip number once per full round. With
        // 2 jars and stored values jar=1, tip=3, this call shows jar 0, tip 4. The next call shows
        // jar 1, tip 4.
        int numTipJars = _tipOfDayList.size();

        if (numTipJars == 0) {
            return null;
        }

        Topic topic = null;

        DTCache dtCache = Ide.getDTCache();
        // This defaults to -1 so that it starts at zero
        int lastJarNum = dtCache.getInteger(HELPSYSTEM_LAST_TIP_JAR, -1);
        // This starts at zero.
        int tipNum = dtCache.getInteger(HELPSYSTEM_LAST_TIP, 0);

        // Do next tip.
        lastJarNum++;

        // On the first call the stored jar index is -1. It becomes 0 here without wrapping, so the
        // first tip shown is jar 0, tip 0.
        if (lastJarNum >= _tipOfDayList.size()) {
            lastJarNum = 0;
            tipNum++;
        }

        // Make sure we persist these back out.
        dtCache.putInteger(HELPSYSTEM_LAST_TIP_JAR, lastJarNum);
        // The counters are saved before the jar is read. A jar that fails to load or has no html
        // entries still uses up this turn.
        dtCache.putInteger(HELPSYSTEM_LAST_TIP, tipNum);

        URL tipJarURL = (URL) _tipOfDayList.get(lastJarNum);
        try {
            JarIndex jarIndex = JarUtil.getJarIndex(tipJarURL);
            String[] entries = jarIndex.getEntries();
            List list = new ArrayList();
            for (int i = 0; i < entries.length; i++) {
                if (entries[i].endsWith("html")) {
                    list.add(entries[i]);
                }
            }
            int tipsAvail = list.size();
            if (tipsAvail == 0) {
                // No entries. This shouldn't happen.
                return null;
            }
            // Only the local copy is wrapped, while the stored tip number keeps growing. For
            // example, a stored tip of 7 in a jar with 3 html entries shows entry 1.
            if (tipNum >= tipsAvail) {
                // Wrap around.
                tipNum %= tipsAvail;
            }
            String selectedEntry = (String) list.get(tipNum);
            URL entryURL = URLFactory.newJarURL(tipJarURL, selectedEntry);
            HelpTopicDocument helpDocument = new HelpTopicDocument(entryURL);
            topic = helpDocument.getTopic();
        } catch (IOException ex) {
            // fall through and return the null topic
        }

        return topic;
    }

    /**
     *  Retrieves whether or not the user set the preference to
     *  show the TipOfTheDay dialog on startup.  Defaults to true.
     */
    public static boolean getShowTipOfDayPreference() {
        DTCache dtCache = Ide.getDTCache();
        return dtCache.getBoolean(HELPSYSTEM_SHOW_TIP_OF_DAY, true);
    }
    
    
    /**
     *  Shows the modeless TipOfTheDayDialog.
     */    
    public void showTipOfTheDay() {
        Topic topic = getTipOfTheDay();
        if (topic == null) {
            return;
        }

        // Create the dialog
        final TipOfDayDialog dialog = 
          new TipOfDayDialog(SwingUtils.getAncestorFrame(Ide.getMainWindow()));

        dialog.setModal(false);
        if ( dialog == null )
            return;

        dialog.setMinimumSize(450, 375);
        dialog.setMaximumInitialSize(450, 375);
        dialog.setPreferredSize(450, 375);
        dialog.setResizable(true);

        // Create the panel that will hold the content...
        JPanel panel = new JPanel(new GridBagLayout());
        
        // Add the show tip of day check box        
        final JCheckBox cBox = new JCheckBox();
        cBox.setSelected(getShowTipOfDayPreference());
        ResourceUtils.resButton(cBox, HelpArb.getString(HelpArb.TIP_OF_DAY_CHECKBOX_LABEL));
        cBox.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                    DTCache dtCache = Ide.getDTCache();
                    dtCache.putBoolean(HELPSYSTEM_SHOW_TIP_OF_DAY, 
                                       cBox.isSelected());
              }
            });
            
        final HelpContentPanel hcp = new HelpContentPanel(dialog);
        dialog.setHelpContentPanel(hcp);
        
        // The content panel takes all the spare height (weighty 1.0). The check box below it takes
        // none, so it stays at its natural height.
        panel.add(hcp.getGUI(), 
                  new GridBagConstraints(0,0,1,2, 
                                         1.0, 1.0, 
                                         GridBagConstraints.NORTHWEST, 
                                         GridBagConstraints.BOTH, 
                                         new Insets( 0, 0, 0, 0), 
                                         0, 0 ));
        
        panel.add(cBox, new GridBagConstraints(0,3,1,2, 
                                               1.0, 0.0, 
                                               GridBagConstraints.NORTHWEST,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(10, 0, 0, 0),0,0));
        
        JDevDialogHeader dlgHeader = new JDevDialogHeader();
        dlgHeader.setHeaderTitle(HelpArb.getString(HelpArb.TIP_OF_DAY_HEADER));
        dialog.setDialogHeader(dlgHeader);
                
        dialog.setContent( panel );
        dialog.pack();
        hcp.displayTopic(topic);        
        dialog.setOKButtonEnabled(true);
        dialog.setInitialFocus( hcp.getGUI() );
        dialog.setTitle(HelpArb.getString(HelpArb.TIP_OF_DAY_TITLE));
        dialog.setButtonMask( 16 );
        
        JButton nextTipBtn = new JButton();
        ResourceUtils.resButton(nextTipBtn, HelpArb.getString(HelpArb.TIP_OF_DAY_NEXT_TIP_BUTTON_LABEL));
        // Each click advances and saves the tip counters, just like opening the dialog does.
        nextTipBtn.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  // Sets up the new topic
                  Topic tipTopic = getTipOfTheDay();
                  if (tipTopic != null) {
                      hcp.displayTopic(tipTopic);
                  }
              }
        });        
              
        dialog.addCustomButton(nextTipBtn);
        dialog.runDialog();
    }
    
    public void registerHelpSetURL(String name, 
                                   int helpAction,
                                   URL controlFileURL, 
                                   String relativeToName, 
                                   int relativeLocation) {
        
        // If we are passed in a null name, we have not
        // been passed in a name by which to identify
        // the book. Bail out now. 
        if (name == null) {
            return;
        }
        
        // Removal happens only when the name is already listed. Otherwise, unless helpAction is
        // uninstall, the entry is added or updated.
        synchronized(_addinHelpSetList) {
            
            // Registrations are collected in _addinHelpSetList;
            // _helpJarsList is only built from it while loading.
            int locationInList = _findLocationInList(name,_addinHelpSetList);
       
            if ((helpAction == 1) &&
                      (locationInList > -1)) {
            
            // If our action is uninstall, we 
            // don't need to process any other information (other
            // than our name, which is how we look up the
            // help.jar in the list)
            _addinHelpSetList.remove(locationInList);
            
            } else if (helpAction == 1) {
                // Uninstalling a help set that isn't registered does nothing.
            } else if (locationInList == -1) {
                _addinHelpSetList.add(new HelpJarInfo(name, 
                                                      controlFileURL, 
                                                      relativeToName, 
                                                      relativeLocation));
            } else {
                HelpJarInfo helpJarInfo = 
                        (HelpJarInfo) _addinHelpSetList.get(locationInList); 
                helpJarInfo.update(controlFileURL,
                                   relativeToName,
                                   relativeLocation);
            }
        }
    }

    protected void showTopic(Topic topic) {
        IdeSettings settings = Ide.getSettings();
        HelpOptions opts = (HelpOptions)settings.getData("HelpOptions");       
        showTopic(topic, false, opts.getOpenInWindow());        
    }
    
    /**
     *  Internal method for displaying a topic.
     *  This is the only method that creates a brand-new HelpTopicEditor
     *  from scratch.
     */
    protected void showTopic(Topic topic, boolean newWindow, boolean openInDockableWindow) {
        if (topic == null) {
            return;
        }
        
        if (topic instanceof MultipleTypeTopic) {
            MultipleTypeTopic mTopic = (MultipleTypeTopic) topic;
        
            if (mTopic.getTopicType() == 4) {
                showLanguageHelpNonOHJ(Context.newIdeContext(), 
                                     mTopic.getLanguageString());
                return;
            }
        }
        
        
        if (_checkModalMode()) {
            // An open modal help dialog is reused only while the same modal dialog is still the
            // owner. Otherwise a new one is created, and the previous dialog is passed to it.
            if (_modalDialog != null &&
                _modalDialog.getOwner() == _getActiveModalOwnerDialog()) {
                _modalDialog.show(topic);               
            } else {
                _modalDialog =
                    new ModalHelpContentDialog(_getActiveModalOwnerDialog(),
                                                     _library,_modalDialog);
                _modalDialog.show(topic);
            }
            printTopicForDebugging( topic, null, null );            
        } else {
            // Type 0 selects the editors that depend on the help system. Language help asks for
            // type 1 instead.
            HelpTopicEditor MRUEditor = _getMRUEditor(0);

            // We get a new window if so desired, or if there is
            // no editor to reuse.

            if ((newWindow == true) ||
                MRUEditor == null) {

                // Create a Context from the Topic
                HelpTopicDocument htd = null;
                try {
                    htd = new HelpTopicDocument(topic);
                } catch (Exception ex) {
                    return;
                }
                Context ctx = Context.newIdeContext(htd);          

                // Help topic documents are kept out of any workspace or project.
                ctx.setWorkspace(null);
                ctx.setProject(null);

                if (openInDockableWindow) {
                    HelpContentWindow helpContentWindow = 
                            new HelpContentWindow(ctx);                                                
                    MRUEditor = 
                            helpContentWindow.getHelpTopicEditor();                                
                    setMRUEditor(MRUEditor);
                } else {
                    EditorManager editorManager = EditorManager.getEditorManager();                    

                    MRUEditor = (HelpTopicEditor) 
                        editorManager.openEditorInFrame(helpTopicEditorClass == null 
                                ? (helpTopicEditorClass = loadClass("oracle.jdevimpl.help.HelpTopicEditor"))
                                : helpTopicEditorClass, ctx); 
                    setMRUEditor(MRUEditor);         
                }        
            } else {
                // Reuse the most recently used editor.
                if (!openInDockableWindow) {
                
                    // For framed help the MRU editor is opened again through the EditorManager
                    // with its own context. This brings it forward. A docked MRU editor is used as
                    // it is.
                    Context tmpContext = MRUEditor.getContext();
               
                    EditorManager editorManager = EditorManager.getEditorManager();                    
                    MRUEditor = (HelpTopicEditor) 
                        editorManager.openEditorInFrame(helpTopicEditorClass == null 
                             ? (helpTopicEditorClass = loadClass("oracle.jdevimpl.help.HelpTopicEditor"))
                             : helpTopicEditorClass, tmpContext); 
                }
            }

            // The topic is set first and then the HelpContentWindow is activated and focused.
            // Framed editors get no extra activation here.
            if (MRUEditor != null) {
                MRUEditor.displayTopic(topic);
                if (MRUEditor.getParent() instanceof HelpContentWindow) {
                    HelpContentWindow hcw = (HelpContentWindow) MRUEditor.getParent();
                    hcw.activate();
                    hcw.getGUI().requestFocus();
                }
            }
            
            printTopicForDebugging( topic, null, null );        
        }
    } 
    
    public final void goTo(final String topicID) {
        if (!_initialize()) {
            _showHelpError(INITIALIZATION_ERROR, null);
            return;
        }

        SwingUtilities.invokeLater(new Runnable() {
          public void run() {

            int profShowTopic = 0;
            if (ProfileIDs.PROFILE_HELPSHOWTOPIC) {
                profShowTopic = IdeProfile.startEvent(3501);
            }
            try {
                if (topicID == null) {
                    _showHelpError(DISPLAY_ERROR, 
                                   HelpArb.getString(HelpArb.JDEVHELP_NOHELP));
                    return;
                }
                _showTopic(topicID);                             

            } catch ( TopicDisplayException tdEx ) {
                _showErrorMessage(WindowUtils.getActiveWindow(), 
                                  HelpArb.getString(HelpArb.JDEVHELP_NOHELP), 
                                  null);
            } catch (Exception ex) {
                _showErrorMessage(WindowUtils.getActiveWindow(),
                                  HelpArb.getString(HelpArb.JDEVHELP_NOHELP),
                                  null);

                } finally {
                    if (ProfileIDs.PROFILE_HELPSHOWTOPIC) {
                        IdeProfile.endEvent(profShowTopic);
                    }
                }
          }
        });

    }
    
    public void clearHelpSystem() {
        _dispose();
    }
    
    /**
     *  This API allows help authors to register a helpid substitute
     *  for an old helpid.
     */
    public void registerTopicSubstitute(String oldTopicId, String newTopicId) {
        // The map is created lazily and cleared by _dispose.
        if (_topicSubstitutes == null) {
            _topicSubstitutes = new HashMap();
        }
        _topicSubstitutes.put(oldTopicId, newTopicId);
    }
    
    
    /**
     *  Returns the help topic editors that are shown in a HelpContentWindow.
     */
    public List getHelpContentWindows() {
        // Returns the editors hosted in HelpContentWindows, not the windows themselves.
        ArrayList helpContentWindows = new ArrayList();

        int numEditors = _helpTopicEditors.size();
        
        for (int i=0; i< numEditors;i++) {
            HelpTopicEditor hte = (HelpTopicEditor) _helpTopicEditors.get(i);
            if (hte.getParent() instanceof HelpContentWindow) {
                helpContentWindows.add(hte);
            }
        }

        return helpContentWindows;
    }


    /**
     * True when the docWriter system property is set; the opened
     * help topics are then printed to the log.
     */
    static final boolean isDocWriter() {
        return Boolean.valueOf(System.getProperty("docWriter")).booleanValue();
    }

    public void printTopicForDebugging( Topic topic, 
                                String helpID, 
                                URL helpURL) {

        if (isDocWriter()) {
            String printString = null;
            
            // The string for printout is printed for 3
            // points of entry - topic, helpID, or helpURL,
            // depending on the API call.
            
            if (topic != null) {                
                try {   
                    URL topicURL = topic.getTarget().getURL();
                    printString = topicURL != null ?
                        "Opened Help URL: " + topicURL + "\n" :
                        "unable to map topicid to URL\n";
                } catch (MalformedURLException ex) {
                    printString = "Caught MalformedURLException";
                }
            } else if (helpURL != null) {
                printString = "Opened Help URL: " + helpURL.toString() + "\n";
            } else if (helpID != null) {
                                
                printString = "Requested help topic: " + helpID + "\n";
            }                

            // Don't print the same string twice in a row.
            if (printString != null && !printString.equals(_lastPrintString)) {
                LogManager.getIdeLogWindow().
                getPage().
                    log(printString);
                // The same text is not logged twice in a row. Topic text takes priority over the
                // URL, and the URL over the help ID.
                _lastPrintString = printString;
            }            
        }
    }
    
    // Closes the help content windows and editors that depend
    // on the help system.
    void closeHelpRelatedEditors() {
        
        int numEditors = _helpTopicEditors.size();
        // Windows to close are collected first, so the loop runs over a fixed count of editors.
        ArrayList closeEditorList = new ArrayList();

        for (int i=0; i < numEditors; i++) {
            
            HelpTopicEditor hte = 
              (HelpTopicEditor) _helpTopicEditors.get(i);
      
            if (hte.isHelpSystemDependent()) {
                    
                if (hte.getParent() instanceof HelpContentWindow) {
                    closeEditorList.add(hte);
                }
            }
        }
        
        numEditors = closeEditorList.size();
        
        for (int i=0; i< numEditors; i++) {
            HelpTopicEditor hte = (HelpTopicEditor) closeEditorList.get(i);
            ((HelpContentWindow)hte.getParent()).close();
        }
        
        // A second pass closes the framed help-dependent editors that the EditorManager tracks.
        EditorManager editorMgr = EditorManager.getEditorManager(); 
        if (editorMgr != null) {
            List list = editorMgr.getEditorsInfo();
            ArrayList closeList = new ArrayList();
            int listLen = list.size();
            for (int i=0; i< listLen;i++) {
                EditorInfo editorInfo = (EditorInfo) list.get(i);
                if (editorInfo._getEditor() instanceof HelpTopicEditor) {
                    HelpTopicEditor hte = (HelpTopicEditor) editorInfo._getEditor();
                    if (hte.isHelpSystemDependent()) {
                        closeList.add(editorInfo);
                    }
                }
            }
            if (closeList.size() > 0) {
                editorMgr.closeEditors(closeList);            
            }
        }
    }
    
    // Initializes the help system if it isn't initialized yet.
    private boolean _initialize() {
        // The quick check is not synchronized. _init is, and it decides the real result.
        if (_initialized == true) {
            return true;
        }
        _init();
        return _initialized;
    }
    
    
    // Lets the help hook register the tip jars, once.
   private void _processManifestForTipJars() {

        // The help hook is asked for tip jars at most once per instance.
        if (_hooksProcessedForTipJars != true) {
            ExtensionRegistry extReg = ExtensionRegistry.getOracleRegistry();
            HelpHook hook = (HelpHook)extReg.getIdeHook(HelpHook.ELEMENT);
            if (hook != null) {
                hook.registerHelpTipJars(this);
            }   
            _hooksProcessedForTipJars = true;
        }
    }     
    
    /**
     * Registrations made before the hook runs are set aside, so the entries the hook registers
     * come first and the earlier ones are appended after them. On later calls the hook flag is
     * already set. The list is then taken out and put back unchanged.
     */
    private void _processManifestForHelpSetJars() {
        ArrayList origList = null;
                        
        // Set the already registered help sets aside while the
        // hook registers its own, so they end up after them.
        if (_addinHelpSetList.size() > 0) {
            origList = _addinHelpSetList;
            _addinHelpSetList = new ArrayList();
        }

        if (_hooksProcessedForHelpSetJars != true) {
            ExtensionRegistry extReg = ExtensionRegistry.getOracleRegistry();
            HelpHook hook = (HelpHook)extReg.getIdeHook(HelpHook.ELEMENT);
            if (hook != null) {
                hook.registerHelpSetJars(this);
            }   
            _hooksProcessedForHelpSetJars = true;
        }
        
        if (origList != null) {
            _addinHelpSetList.addAll(origList);
        }
    }

    /**
     * Synchronized, so two callers cannot build the library at the same time. On failure _dispose
     * resets the state, and the next _initialize call runs all of this again.
     */
    private synchronized void _init() {
        int profHelpInitialize = 0;
        if (ProfileIDs.PROFILE_HELPINITIALIZE) {
            profHelpInitialize = IdeProfile.startEvent(3500);
        }
            
        _processManifestForHelpSetJars();        
            
        _library = new JDevLibrary();
        _helpKeyListener = new HelpKeyListener(); 
        // A fresh JDevLibrary is created on every attempt. Books from an earlier failed attempt
        // are therefore never carried over.
        if (!_loadHelpSystem()) {
            _dispose();
            _initialized = false;
            if (ProfileIDs.PROFILE_HELPINITIALIZE) {
                IdeProfile.endEvent(profHelpInitialize);
            }
            return;    
        }

        if (ProfileIDs.PROFILE_HELPINITIALIZE) {
            IdeProfile.endEvent(profHelpInitialize);
        }
        _initialized = true;
    }

    
    private HelpInfo _findHelpInfoFromContext(Context ctx) {
        if (ctx == null) {
            return HelpInfo.getDefaultHelpInfo();
        }
        HelpInfo hi = _findHelpInfoFromView(ctx.getView());
         
        if (hi != null) {
            hi.setContext(ctx);
        }
        return hi;
    }
    
    private HelpInfo _findHelpInfoFromView(View v) { 
        HelpInfo helpInfo;
        if (v == null) {
           return HelpInfo.getDefaultHelpInfo();
        }
       
        // Get the help info set on the View
        if ((helpInfo = v.getHelpInfo()) != null) {//  Help is defined, so use it
            return helpInfo;
        } else if (_isViewOwnerValidAndNotSelf(v)) {    
            return _findHelpInfoFromView(v.owner());       
        } else {
            return HelpInfo.getDefaultHelpInfo();
        }
    }

    private boolean _isViewOwnerValidAndNotSelf(View v) {
        return (v != null  && v.owner() != null && v.owner() != v);
    }
    
    /** 
     *  Maps the topic ID to a topic and shows it.
     *
     *  _showTopic should generally not be called directly if
     *  initialization failed.
     */
    private void _showTopic( String topicID) {
        // Logged before mapping, so an ID that does not map is still printed in docWriter mode.
        printTopicForDebugging(null, topicID,null);
        Topic topic = getTopicForString(topicID);
        if (topic != null) {
            showTopic(topic);
        }                
    }
    
    /**
     * Loads every ordered help set into _library and then adds the Javadoc book. Returns false
     * when the library ends up with no books.
     */
    private final boolean _loadHelpSystem() {
        _loadErrors.clear();                

        boolean docReview = isDocReview();
        
        // This method is used to convert all URLs in _addinHelpSetList
        if (docReview) {
            convertURLsToDocReview();
        }
            
        _orderHelpJars(_addinHelpSetList);
        
        int numJars = _helpJarsList.size();
        
        for (int i=0; i< numJars; i++) {
            HelpJarInfo helpJarInfo = (HelpJarInfo) _helpJarsList.get(i); 

            URL controlFile = helpJarInfo.getControlFileURL();

            _loadHelpFromURL(controlFile);
        }
        // _helpJarsList exists only while loading. It is emptied so that a later _init orders
        // _addinHelpSetList from scratch.
        _helpJarsList.clear();
        if (_library == null) {
            return false;
        }

        // Failing to add the Javadoc book does not fail initialization by itself. Only the book
        // count decides that.
        try {
            _library.addBook(new JavadocBook());
        } catch (LibraryException le) {
        }
        if (_library.getBookCount() == 0) {
            return false;
        }
        return true;
    }
    
    /**
     * Builds _helpJarsList from jarsToAdd in passes. A help set whose relativeTo name is not
     * placed yet is deferred to the next recursive pass. The recursion stops either when nothing
     * is deferred or when a pass places nothing. For example, with entries A (no position), B
     * relative to C and C relative to A, the first pass places A and C and defers B, and the
     * second pass places B.
     */
    private final void _orderHelpJars(List jarsToAdd) {
        // Places the help.jar files into _helpJarsList, honoring
        // their relative positioning.

        // A help.jar whose relative positioning can't be resolved yet
        // is deferred and processed again recursively.  If none of the
        // deferred help.jars could be placed (e.g. a cyclical reference),
        // their relative positioning is dropped and they are added as is.
        
        List deferredJarList = new ArrayList();
        
        for ( Iterator addIterator = jarsToAdd.iterator();
              addIterator.hasNext(); ) {
        
            HelpJarInfo helpJarInfo = (HelpJarInfo) addIterator.next();
            
            URL controlFileURL = helpJarInfo.getControlFileURL();
            
            if (controlFileURL != null &&
                  URLFileSystem.exists(controlFileURL)) {
                
                if (!_addOrReplaceHelp(helpJarInfo)) 
                {
                    // The relative positioning information couldn't be resolved.
                    deferredJarList.add(helpJarInfo);
                }                
            }            
        }
        
        if (deferredJarList.size() > 0) {
        
            // Nothing could be placed in this pass, so drop the
            // relative positioning to get out of an infinite recursion.
            if (deferredJarList.size() == jarsToAdd.size()) {
                // Every entry in this pass was deferred, so another pass would defer them all
                // again. Their positioning is cleared so that _addOrReplaceHelp takes the append
                // branch. They then keep the order they had in jarsToAdd.
                for (int i=0; i < deferredJarList.size(); i++) {
                    HelpJarInfo hji = (HelpJarInfo) deferredJarList.get(i);
                    hji.clearRelativePositioning();
                    _addOrReplaceHelp(hji);
                }   
                return;                
            } else {
                _orderHelpJars(deferredJarList);            
            }            
        }        
    }
    
    // Used by _orderHelpJars to order help.jar files. Note that the
    // return value is false if relative positioning couldn't be resolved.
    private final boolean _addOrReplaceHelp(HelpJarInfo helpJarInfo) {
        // Returns true once the entry is in _helpJarsList and false only when its relativeTo name
        // is not in the list yet. Callers depend on that false to defer the entry.
        int loc = _findLocationInList(helpJarInfo.getName(), 
                                      _helpJarsList);

        // We are replacing in the new ordered list, so we clear an
        // older instance if it is encountered.
        if (loc != -1) {
            // A name already in the ordered list is replaced in place. Its old slot wins, and the
            // new entry's relative positioning is ignored.
            _helpJarsList.remove(loc);
            _helpJarsList.add(loc, helpJarInfo);
        } else if (helpJarInfo.getRelativeToName() == null) {
            _helpJarsList.add(helpJarInfo);
        } else {
            // We have to find the help set that we are relative to.
            loc = _findLocationInList(helpJarInfo.getRelativeToName(),
                                      _helpJarsList);
            if (loc == -1) {
                // The relative positioning information couldn't
                // be resolved. Terminate here.
                return false;
            }
            // A relative location of 0 inserts at the anchor's index minus one, clamped at 0. Any
            // other value inserts right after the anchor, clamped at the list size. With [A, B, C]
            // and anchor B at index 1, location 0 inserts at index 0, giving [X, A, B, C]. Any
            // other value inserts at index 2, giving [A, B, X, C].
            if (helpJarInfo.getRelativeLocation() == 0) {
                loc = Math.max(0,loc-1);
            } else {
                loc = Math.min(_helpJarsList.size(),loc+1);
            }
            _helpJarsList.add(loc,helpJarInfo);
        }
        
        return true;
        
    }

    /**
     * Matches names case-insensitively and returns the first match, or -1. findName must not be
     * null. registerHelpSetURL drops null names before they get this far.
     */
    private int _findLocationInList(String findName, List list) {
        
        // Go forward and see if we have a book with a name that matches.
        int numBooks = list.size();
        
        for (int i=0; i<numBooks;i++) {
            HelpJarInfo listHelpJarInfo = (HelpJarInfo) list.get(i);
            if (findName.toLowerCase().
                    equals(listHelpJarInfo.getName().toLowerCase())) {
                        return i;
            }  
        }
        return -1;
    } 
      
    private final void _loadHelpFromURL(URL helpUrl) {
        
        if (helpUrl == null) {
            return;
        }
        
        // Help sets that fail to load are recorded in _loadErrors.
        try {
            // A help set that fails to load is recorded in _loadErrors, which getErrors returns.
            // Loading carries on with the rest.
            _library.addBook(new JDevHelpSet(helpUrl));

        } catch (Exception ex) {
            _loadErrors.add(HelpArb.format(HelpArb.DOCERROR_URL_FAILED, helpUrl.toString()));
        }
    }
        
    private final void _showHelpError( int errorType, String errorMsg) {

        
        // In modal mode the message is shown over the modal owner, and initialization errors get
        // their own text.
        if (_checkModalMode()) {
            String errMsg = errorMsg;
            if (errorType == INITIALIZATION_ERROR) {
                 errMsg = HelpArb.getString(HelpArb.HELP_SYSTEM_INITIALIZATION_ERROR);
            }
            _showErrorMessage(_modalOwner, 
                                       errMsg, 
                                       HelpArb.getString(HelpArb.HELP_SYSTEM_ERROR));
        } else {

            HelpWindow hWindow = (HelpWindow) DockStation.getDockStation().
              getDockable(new ViewId("HelpSystemAddin", "HelpWindow"));
                
            // When initialization fails and the help window is open, the window switches navigator
            // and is shown instead of a message box.
            if (hWindow != null && errorType == INITIALIZATION_ERROR) {
                hWindow.switchNavigator(7);
                hWindow.show();
            } else {
                _showErrorMessage(Ide.getMainWindow(), 
                                  errorMsg, 
                                  HelpArb.getString(HelpArb.HELP_SYSTEM_ERROR));
            }
        }
    }
    
    private final void _dispose() {
        // Clears _initialized so the next _initialize runs _init again. The hook flags are not
        // reset, so the hooks are not asked again. Registrations in _addinHelpSetList are kept.
        _library = null;
        _helpKeyListener = null;

        HelpWindow helpWindow = 
            (HelpWindow) DockStation.getDockStation().getDockable(HelpWindow.getHelpWindowViewId());
        if (helpWindow != null) {
            helpWindow.dispose();
        }
        CueCardOverviewWindow overviewWindow = 
          (CueCardOverviewWindow) DockStation.getDockStation().getDockable(CueCardOverviewWindow.getViewId());
        if (overviewWindow != null) {
            overviewWindow.close();
        }
        _topicSubstitutes = null;

        _initialized = false;
    }

    static final boolean isDocReview() {
        return Boolean.valueOf(System.getProperty("docReview")).booleanValue();
    }
    
    static final URL convertURLToDocReview( URL helpURL) {
        URL url = helpURL;
        String urlStr = helpURL.toString();
        
        // Replace the first "ohj" with "hosted".
        int i = urlStr.indexOf("ohj");
        if (i != -1) {
            // Only the first "ohj" is replaced. For example, ".../ohj/a/ohj.jar" becomes
            // ".../hosted/a/ohj.jar".
            urlStr = urlStr.replaceFirst("ohj","hosted");
            url = URLFactory.newURL(urlStr);
        } 
        return url;
    }
    
    private final void convertURLsToDocReview() {
        
        for (int i=0; i< _addinHelpSetList.size();i++) {                
            
            HelpJarInfo helpJarInfo = (HelpJarInfo) _addinHelpSetList.get(i);                
            URL controlFileURL = helpJarInfo.getControlFileURL();
            controlFileURL = convertURLToDocReview(controlFileURL);                                
            // Passing null and -1 replaces only the control file URL and keeps the relative
            // positioning.
            helpJarInfo.update(controlFileURL, null, -1);
        }
                   
    }  
    
    protected void clearModalDialog() {
        _modalDialog = null;
    }
    
    protected void setModalDialog(ModalHelpContentDialog dialog) {
        _modalDialog = dialog;
    }
    
    /**
     * Editors that are not sharable are never tracked, so they are never reused for later topics.
     * A tracked editor moves to index 0. For example, [A, B, C] with B becomes [B, A, C].
     */
    protected void setMRUEditor(HelpTopicEditor editor) {
        // Only sharable editors are tracked as MRU editors.
        
        if (editor.isSharable()) {
            // Move the editor to the front of the list, adding
            // it if it isn't there yet.
            int currentPos = _helpTopicEditors.
                                    indexOf(editor);
            if (currentPos == -1) {                
                _helpTopicEditors.add(0,editor);                
            } else if (currentPos > 0) {
                _helpTopicEditors.remove(currentPos);
                _helpTopicEditors.add(0,editor);
            }
        }
    }
    
    protected void removeEditor(HelpTopicEditor editor) {
        int currentPos = _helpTopicEditors.
                                indexOf(editor);
        if (currentPos != -1) {
           _helpTopicEditors.remove(currentPos);
        }
    }
    
    /**
     * Type 0 asks for a help-system-dependent editor and any other value asks for one that is not.
     * The editor must also match the open-in-window setting: inside a HelpContentWindow when it is
     * on, outside one when it is off. The first match in MRU order is returned.
     */
    private static HelpTopicEditor _getMRUEditor(int helpEditorType) {
        int numEditors = _helpTopicEditors.size();

        if (numEditors == 0) {
            return null;
        }
        
        IdeSettings settings = Ide.getSettings();
        HelpOptions opts = (HelpOptions)settings.getData("HelpOptions");                
        boolean openedInWindow = opts.getOpenInWindow();

        boolean helpRelated = helpEditorType == 0;
        
        for (int i=0; i<numEditors;i++) {
            HelpTopicEditor hte = (HelpTopicEditor) _helpTopicEditors.get(i);
            
            if (hte.isHelpSystemDependent() == helpRelated) {
                // Return the editor if it matches where help
                // is configured to open.
                if ((openedInWindow && (hte.getParent() instanceof HelpContentWindow)) ||
                    (!openedInWindow && (!(hte.getParent() instanceof HelpContentWindow)))) {
                    return hte;
                }
            }
        }
        return null;
    }
    
    // Returns the first modal dialog found by walking up from the
    // active window, or null if there is none.
    private Dialog _getActiveModalOwnerDialog() {
        // Walks from the active window up through getParent and returns the first modal Dialog. A
        // non-modal dialog in between does not stop the walk.
        Window aWindow =  WindowUtils.getActiveWindow();
            Dialog modalOwner = null;
            while (aWindow != null) {
                if (aWindow instanceof Dialog) {
                    Dialog theDialog = (Dialog) aWindow;
                    if (theDialog.isModal()) {
                        modalOwner = theDialog;
                        break;
                    }
                } 
                aWindow = (Window) aWindow.getParent();
            }  
        return modalOwner;
    }
    
    // We are in modal mode when a modal dialog owns the active window.
    // The modal owner is remembered in _modalOwner.
    private boolean _checkModalMode() {
        
        // The result is simply whether a modal owner was found. The call also refreshes
        // _modalOwner, so callers must call this before they read _modalOwner.
        Dialog newModalOwner = _getActiveModalOwnerDialog();
        
        boolean modalMode = false;
        boolean aParentIsModal = false;

        if (newModalOwner != null) {
            aParentIsModal = true;
        } 
        if (aParentIsModal && (modalMode == false)) {
            modalMode = true;
        } else if (modalMode == true && !aParentIsModal) { 
            modalMode = false;
        }
        
        _modalOwner = newModalOwner;
        return modalMode;
    }    
    
    private void _showErrorMessage(final Component parent, 
                                   final String message, 
                                   final String title) {
        
        Runnable r = new Runnable() {
                public void run() {
                    JOptionPane.showMessageDialog(parent,
                                                  message,
                                                  title,
                                                  JOptionPane.ERROR_MESSAGE);
                }
            };
        // Shows the message at once on the event thread and otherwise queues it there.
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }
    
        /* 
         * KeyListener that shows the help for the source
         * component when F1 is pressed.
         */
        private class HelpKeyListener extends KeyAdapter {
                public void keyPressed(KeyEvent e) { 
                        // F1 events that are already consumed are ignored. The event is consumed
                        // only after showHelp returns normally.
                        if (!e.isConsumed() && e.getKeyCode() == KeyEvent.VK_F1) {
                                try {
                                        showHelp((JComponent)e.getSource());
                                        e.consume();
                                } catch (Exception ex) {
                            
                                }
                        }
                }    
        } 
   
    /**
     *  A simple helper class that holds a help set's control file
     *  and relative position, so that the order in which help sets
     *  are loaded can be managed by the IDE.
     */
    private static class HelpJarInfo {
        
        // The name identifies the help set; lookups ignore case.
        
        private String _name;
        private URL _controlFileURL;
        private String _relativeToName;
        private int _relativeLocation;

        public HelpJarInfo(String name, URL controlFileURL, 
                           String relativeToName, int relativeLocation) {
            _name = name;
            _controlFileURL = controlFileURL;
            _relativeToName = relativeToName;
            _relativeLocation = relativeLocation;
        }
        
        public String getName() {
            return _name;
        }

        public URL getControlFileURL() {
            return _controlFileURL;
        }  
        
        public String getRelativeToName() {
            return _relativeToName;
        }
        
        public int getRelativeLocation() {
            return _relativeLocation;
        }
            
        public void update(URL controlFileURL, 
                           String relativeToName, int relativeLocation) {
            // A null URL, a null name or -1 keeps the current value. That means update can never
            // clear the positioning, and clearRelativePositioning exists for that.
            if (controlFileURL != null) {
                _controlFileURL = controlFileURL;
            }
            if (relativeToName != null) {
                _relativeToName = relativeToName;
            }
            if (relativeLocation != -1) {
                _relativeLocation = relativeLocation;
            }            
        }
        
        // If we find cyclical dependencies we drop the
        // relative positioning relationships.
        private void clearRelativePositioning() {
            _relativeToName = null;
            _relativeLocation = -1;
        }
    }    
    
    /** The modeless Tip of Day Dialog */
    private static class TipOfDayDialog extends JEWTDialog {

        
        private HelpContentPanel _helpContentPanel;
        
        public TipOfDayDialog(Frame frame) {
            super(frame);
        }
        
        public void setHelpContentPanel(HelpContentPanel helpContentPanel) {
            _helpContentPanel = helpContentPanel;
        }
        
        protected void dismissDialog( boolean cancelled ) {            
            // The help content panel is disposed before the dialog window itself.
            super.dismissDialog(true);
            if ( _helpContentPanel != null ) {
                _helpContentPanel.dispose();   
                _helpContentPanel = null;
            }
            super.dispose();
        }             
    }
     
    private static Class helpTopicEditorClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked error, so callers need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
