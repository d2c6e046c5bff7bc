package oracle.jdeveloper.vcs.changelist;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.docking.DockableWindow;

/**
 * The dockable window of a version control system's pending changes: the change list, a toolbar
 * (showing and hiding the comments), a status line (busy, or the number of items) and the list's
 * context menu. Its commands (open, copy the file list, toggle the comments, the edit commands in
 * the comments) run through the window's controller on actions local to the window.
 */
public class ChangeListWindow extends DockableWindow
{
  public static final int OPEN_CMD_ID =
    Ide.findOrCreateCmdID("oracle.jdeveloper.vcs.changelist.OpenCommand");
  public static final int COPY_FILE_LIST_CMD_ID =
    Ide.findOrCreateCmdID("oracle.jdeveloper.vcs.changelist.CopyFileListCommand");
  public static final int TOGGLE_COMMENTS_CMD_ID =
    Ide.findOrCreateCmdID("oracle.jdeveloper.vcs.changelist.ToggleCommentsCommand");

  static
  {
    IdeAction.get(OPEN_CMD_ID, OpenCommand.class.getName(), "Open", null, null, null, null, true);
    IdeAction.get(COPY_FILE_LIST_CMD_ID, CopyFileListCommand.class.getName(), "Copy File List", null, null, null, null, true);
    IdeAction.get(TOGGLE_COMMENTS_CMD_ID, ToggleCommentsCommand.class.getName(), "Show Comments", null, null, null, null, true);
  }

  private final ChangeList _changeList;
  private final String _windowID;
  private final Map _localActions = new HashMap();
  private Controller _controller;
  private Toolbar _toolbar;
  private JPanel _gui;
  private final JLabel _statusLabel = new JLabel();
  private ContextMenu _contextMenu;

  public ChangeListWindow(ChangeList changeList, String windowID)
  {
    super(windowID);
    _changeList = changeList;
    _windowID = windowID;
    // the status line follows the list's count and busy state
    changeList.addPropertyChangeListener(e -> {
      if ("changeListCount".equals(e.getPropertyName()) || "busy".equals(e.getPropertyName()))
        updateStatusMessage();
    });
  }

  public Component getGUI()
  {
    if (_gui == null)
    {
      _gui = new JPanel(new BorderLayout());
      JPanel panel = new JPanel();
      layoutPanel(panel);
      addToolbarActions(getToolbar());
      addToolbarToPanel(panel, getToolbar());
      _gui.add(panel, BorderLayout.CENTER);
      _gui.add(_statusLabel, BorderLayout.SOUTH);
      _contextMenu = new ContextMenu();
      addContextMenuListeners(_contextMenu);
      ChangeList[] lists = createChangeLists();
      for (int i = 0; i < lists.length; i++)
        lists[i].getList().addMouseListener(new MouseAdapter()
        {
          public void mousePressed(MouseEvent e)
          {
            popup(e);
          }

          public void mouseReleased(MouseEvent e)
          {
            popup(e);
          }

          public void mouseClicked(MouseEvent e)
          {
            if (e.getClickCount() == 2)
              _contextMenu.handleDefaultAction(getContext());
          }
        });
      delayedInitialization();
    }
    return _gui;
  }

  private void popup(MouseEvent e)
  {
    if (e.isPopupTrigger())
      _contextMenu.show(getContext(), e.getComponent(), e.getX(), e.getY());
  }

  /** The window's context, its selection the selected items of the change list shown. */
  public oracle.ide.Context getContext()
  {
    oracle.ide.Context context = super.getContext();
    context.setSelection(getContextChangeList().getSelection());
    return context;
  }

  public void close()
  {
    if (_contextMenu != null)
      removeContextMenuListeners(_contextMenu);
    super.close();
    postDeinitialization();
  }

  public String getTitleName()
  {
    return getTabName();
  }

  public Icon getTabIcon()
  {
    return null;
  }

  /** The change list the window shows now. */
  public ChangeList getContextChangeList()
  {
    return _changeList;
  }

  ChangeList getChangeList()
  {
    return _changeList;
  }

  /** Every change list of the window. */
  protected ChangeList[] createChangeLists()
  {
    return new ChangeList[] { _changeList };
  }

  protected Controller createController()
  {
    return new ChangeListController();
  }

  public Controller getController()
  {
    if (_controller == null)
      _controller = createController();
    return _controller;
  }

  /** The window's own copy of the action of cmdId, run by the window's controller. */
  protected IdeAction getLocalAction(int cmdId)
  {
    IdeAction action = (IdeAction) _localActions.get(Integer.valueOf(cmdId));
    if (action == null)
    {
      action = IdeAction.get(cmdId).newLocalAction(this);
      action.addController(getController());
      _localActions.put(Integer.valueOf(cmdId), action);
    }
    return action;
  }

  protected String createDisplayPersistenceKey(ChangeList changeList)
  {
    return getClass().getName() + ".DisplaySettings";
  }

  protected String getPersistenceKey(ChangeList changeList)
  {
    return createDisplayPersistenceKey(changeList);
  }

  /** Lays the change list out in the window's content panel. */
  protected void layoutPanel(JPanel panel)
  {
    panel.setLayout(new BorderLayout());
    panel.add(_changeList, BorderLayout.CENTER);
  }

  protected void addToolbarToPanel(JPanel panel, Toolbar toolbar)
  {
    panel.add(toolbar, BorderLayout.NORTH);
  }

  protected void removeToolbarFromPanel(JPanel panel, Toolbar toolbar)
  {
    panel.remove(toolbar);
  }

  public Toolbar getToolbar()
  {
    if (_toolbar == null)
      _toolbar = new Toolbar();
    return _toolbar;
  }

  /** The toggle of the comments. */
  protected void addToolbarActions(Toolbar toolbar)
  {
    toolbar.addToggleButton(getLocalAction(TOGGLE_COMMENTS_CMD_ID));
  }

  /** Called once the window's GUI is built: the change list starts. */
  protected void delayedInitialization()
  {
    _changeList.initializeChangeList();
    updateStatusMessage();
  }

  /** Called after the window closed. */
  protected void postDeinitialization()
  {
  }

  protected String getBusyStatusMessage(ChangeList changeList)
  {
    return changeList.getBusyStatusMessage();
  }

  /** Shows whether the list is busy, else how many items it holds. */
  protected void updateStatusMessage()
  {
    ChangeList list = getContextChangeList();
    _statusLabel.setText(list.isBusy() ? getBusyStatusMessage(list)
                         : list.getCount() + (list.getCount() == 1 ? " item" : " items"));
  }

  /** The text of the status line. */
  public String getStatusMessage()
  {
    return _statusLabel.getText();
  }

  /** Updates the window's local actions for its context. */
  protected void updateVisibleActions()
  {
    for (Iterator it = _localActions.values().iterator(); it.hasNext(); )
      ((IdeAction) it.next()).updateAction(getContext());
  }

  protected void addContextMenuListeners(ContextMenu contextMenu)
  {
    _changeList.addContextMenuListeners(contextMenu);
  }

  protected void removeContextMenuListeners(ContextMenu contextMenu)
  {
    _changeList.removeContextMenuListeners(contextMenu);
  }

  public void setCommentsVisible(boolean visible)
  {
    _changeList.setOptionsVisible(visible);
  }

  public void requestFocusInComments()
  {
    if (_changeList.getOptionsCustomizer() instanceof ChangeListCommentsCustomizer)
      ((ChangeListCommentsCustomizer) _changeList.getOptionsCustomizer()).requestFocus();
  }

  public void requestFocusInChangeList()
  {
    _changeList.getList().requestFocus();
  }
}
