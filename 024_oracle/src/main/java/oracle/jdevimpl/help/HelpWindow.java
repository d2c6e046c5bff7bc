package oracle.jdevimpl.help;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import oracle.help.common.Topic;
import oracle.help.library.Library;
import oracle.help.navigator.Navigator;
import oracle.help.navigator.NavigatorException;
import oracle.help.navigator.NavigatorListener;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.layout.ViewId;
import oracle.ide.util.DefaultStructuredPropertyAccess;

/**
 * The help window (Help Center): the navigators of the help sets in tabs (contents, favorites,
 * dynamic links, cue cards, as the help preferences choose). A topic chosen in a navigator is
 * shown by the help system.
 */
public final class HelpWindow
  extends DockableWindow
  implements NavigatorListener, Controller
{
  /** The command of the dynamic links' pin button (keep the links of the pinned view). */
  static final int PIN_CMD_ID = 68;

  private DynamicLinksNavigator _dynamicLinks;
  /** The navigators by their number (see {@link #switchNavigator}). */
  static final int TOC = 0, FAVORITES = 3, DYNAMIC_LINKS = 4, CUE_CARDS = 5;

  private static final String TAB_NODE = "HelpWindowTab";

  private JTabbedPane _tabs;
  private final List _navigators = new ArrayList();
  private final List _numbers = new ArrayList();
  private JDevTOCNavigator _tocNavigator;
  private JDevCueCardNavigator _cueCardNavigator;
  private CueCardOverviewWindow _overviewWindow;
  private ContextMenu _contextMenu;

  public HelpWindow(String viewId)
  {
    super(viewId);
  }

  public static ViewId getHelpWindowViewId()
  {
    return new ViewId("HelpSystemAddin", "HelpWindow");
  }

  private static JDevHelpSystemImpl _helpSystem()
  {
    HelpSystem hs = HelpSystem.getHelpSystem();
    return (hs instanceof JDevHelpSystemImpl) ? (JDevHelpSystemImpl) hs : null;
  }

  /** Builds the tabs of the navigators the preferences show, once. */
  private void _build()
  {
    if (_tabs != null)
      return;
    _tabs = new JTabbedPane();
    JDevHelpSystemImpl helpSystem = _helpSystem();
    Library library = (helpSystem == null) ? null : helpSystem.getLibrary();
    HelpOptions options = (HelpOptions) Ide.getSettings().getData("HelpOptions");
    if (options == null)
      options = new HelpOptions();
    try
    {
      if (options.getShowTOC())
        _add(TOC, _tocNavigator = new JDevTOCNavigator(this, library, HelpArb.getString(HelpArb.TOC_TITLE)));
    }
    catch (NavigatorException e)
    {
      e.printStackTrace();
    }
    try
    {
      if (options.getShowFavorites())
      {
        JDevFavoritesNavigator favorites = new JDevFavoritesNavigator(this, library, HelpArb.getString(HelpArb.FAVORITES_TITLE));
        if (helpSystem != null)
          favorites.setFavoritesModel(helpSystem.getFavoritesModel());
        _add(FAVORITES, favorites);
      }
    }
    catch (NavigatorException e)
    {
      e.printStackTrace();
    }
    try
    {
      if (options.getShowDynamicLinks())
      {
        _dynamicLinks = new DynamicLinksNavigator();
        _dynamicLinks.setHelpWindow(this);
        _add(DYNAMIC_LINKS, _dynamicLinks);
      }
      if (options.getShowCueCards())
        _add(CUE_CARDS, _cueCardNavigator = new JDevCueCardNavigator(this, library, HelpArb.getString(HelpArb.CUE_CARDS_TAB_TITLE)));
    }
    catch (NavigatorException e)
    {
      e.printStackTrace();
    }
    _tabs.addChangeListener(e -> _showSelected());
  }

  private void _add(int number, Navigator navigator)
  {
    navigator.addNavigatorListener(this);
    _navigators.add(navigator);
    _numbers.add(Integer.valueOf(number));
    _tabs.addTab(navigator.getLabel(), navigator);
  }

  private void _showSelected()
  {
    int i = _tabs.getSelectedIndex();
    if (i >= 0)
      ((Navigator) _navigators.get(i)).setVisible(true);
  }

  public Component getGUI()
  {
    _build();
    return _tabs;
  }

  public String getTabName()
  {
    return HelpArb.getString(HelpArb.HELP_WINDOW_TAB);
  }

  public String getTitleName()
  {
    return HelpArb.getString(HelpArb.HELP_WINDOW_TITLE);
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("f1_help_topics_html");
  }

  /** Docks and shows the window. */
  public void show()
  {
    _build();
    DockStation.getDockStation().setDockableVisible(this, true);
    _showSelected();
  }

  /** Selects the tab of a navigator by its number; a number with no tab leaves the selection. */
  public void switchNavigator(int number)
  {
    _build();
    int i = _numbers.indexOf(Integer.valueOf(number));
    if (i >= 0)
    {
      _tabs.setSelectedIndex(i);
      _showSelected();
    }
  }

  /** The number of the navigator shown, or -1. */
  int getSelectedNavigator()
  {
    int i = (_tabs == null) ? -1 : _tabs.getSelectedIndex();
    return (i < 0) ? -1 : ((Integer) _numbers.get(i)).intValue();
  }

  public JDevTOCNavigator getTOCNavigator()
  {
    _build();
    return _tocNavigator;
  }

  public boolean isPrintingEnabled()
  {
    return getSelectedNavigator() == TOC && _tocNavigator.getCurrentSelection() != null;
  }

  /** A navigator's topic chosen: the help system shows it (mode 2: in a new window). */
  public void topicActivated(Topic topic, int mode)
  {
    JDevHelpSystemImpl helpSystem = _helpSystem();
    if (helpSystem == null || topic == null)
      return;
    if (topic instanceof CueCardSet)
    {
      helpSystem.showTopic(topic, true, false);
      return;
    }
    HelpOptions options = (HelpOptions) Ide.getSettings().getData("HelpOptions");
    helpSystem.showTopic(topic, mode == 2, options != null && options.getOpenInWindow());
  }

  public void topicSelected(Topic topic)
  {
  }

  /** Adds the help window's items for a topic to a navigator's popup menu. */
  public void addMenuItems(JPopupMenu popup, final Topic topic)
  {
    if (topic == null)
      return;
    JMenuItem newWindow = new JMenuItem(HelpArb.getString(HelpArb.OPEN_IN_NEW_WINDOW));
    newWindow.addActionListener(e -> topicActivated(topic, 2));
    JMenuItem favorite = new JMenuItem(HelpArb.getString(HelpArb.ADD_FAVORITE));
    favorite.addActionListener(e -> {
      JDevHelpSystemImpl helpSystem = _helpSystem();
      if (helpSystem != null && helpSystem.getFavoritesModel() != null)
        helpSystem.getFavoritesModel().addFavorite(topic);
    });
    popup.addSeparator();
    popup.add(newWindow);
    popup.add(favorite);
  }

  public ContextMenu getContextMenu()
  {
    if (_contextMenu == null)
      _contextMenu = new ContextMenu();
    return _contextMenu;
  }

  /** The cue card overview window, made when create is set. */
  public CueCardOverviewWindow getCueCardOverviewWindow(boolean create)
  {
    if (_overviewWindow == null && create)
      _overviewWindow = new CueCardOverviewWindow(CueCardOverviewWindow.getViewId().toString());
    return _overviewWindow;
  }

  /** Shows the cue card set of an id (of any help set) in the cue cards tab. */
  public void showCueCardSetForId(String id)
  {
    JDevHelpSystemImpl helpSystem = _helpSystem();
    Library library = (helpSystem == null) ? null : helpSystem.getLibrary();
    CueCardSet set = (library == null) ? null : ((JDevLibrary) library).getCueCardSetById(id);
    if (set == null)
      return;
    switchNavigator(CUE_CARDS);
    if (_cueCardNavigator != null)
      _cueCardNavigator.selectCueCardSet(set);
  }

  public void dispose()
  {
    close();
    _tabs = null;
    _navigators.clear();
    _numbers.clear();
    _tocNavigator = null;
    _cueCardNavigator = null;
  }

  /** Saves the tab shown. */
  public void saveLayout(DefaultStructuredPropertyAccess topNode)
  {
    DefaultStructuredPropertyAccess node = new DefaultStructuredPropertyAccess(TAB_NODE);
    node.setProperty("navigator", String.valueOf(getSelectedNavigator()));
    topNode.appendChild(node);
  }

  /** The saved tab node of a layout, or null. */
  public static DefaultStructuredPropertyAccess getFocusedTabNode(DefaultStructuredPropertyAccess layout)
  {
    if (layout == null)
      return null;
    for (Iterator it = layout.getChildNodes(); it.hasNext(); )
    {
      DefaultStructuredPropertyAccess node = (DefaultStructuredPropertyAccess) it.next();
      if (TAB_NODE.equals(node.getName()))
        return node;
    }
    return null;
  }

  /** The pin button of the dynamic links toggles their pin state. */
  public boolean handleEvent(IdeAction action, Context context)
  {
    if (action.getCommandId() == PIN_CMD_ID && _dynamicLinks != null)
    {
      _dynamicLinks.setPinState(!_dynamicLinks.getPinState());
      action.putValue("State", Boolean.valueOf(_dynamicLinks.getPinState()));
      return true;
    }
    return false;
  }

  public boolean update(IdeAction action, Context context)
  {
    if (action.getCommandId() == PIN_CMD_ID)
    {
      action.setEnabled(_dynamicLinks != null);
      return true;
    }
    return false;
  }
}
