/*
 * Tabbed window that hosts several MultiChangeLists, one tab per mode id, each labelled "label:
 * count". The active tab decides the current mode, and the mode drives the toolbar, status
 * message, busy ticker, refresh enablement and the mode saved in the DT cache. The saved mode is
 * restored when the window is built. A shared property listener relabels a tab when its count
 * changes, highlights hidden tabs whose count grew, and updates the ticker and refresh state when
 * a list turns busy.
 */
package oracle.jdeveloper.vcs.changelist;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.TabbedWindowEvent;
import oracle.ide.controls.TabbedWindowListener;
import oracle.ide.controls.Toolbar;
import oracle.ideimpl.controls.FlatTabbedWindow;
import oracle.ideimpl.editor.EditorManagerImpl;
import oracle.jdeveloper.resource.VCSArb;

public abstract class MultiChangeListWindow
  extends ChangeListWindow
{
  /**
   * Mode ids, parallel by index to _changeLists and _persistenceKeys.
   */
  private Object[] _modeIds;
  private final List /* String */ _persistenceKeys;
  private List /* MultiChangeList */ _changeLists;

  private JPanel _toolbarPanel;
  private JLabel _busyLabel;
  /**
   * Mode of the active tab; every "current list" lookup goes through it.
   */
  private Object _modeId;
  private FlatTabbedWindow _tabbedWindow;
  private PropertyChangeListener _propertyChangeListener;

  public MultiChangeListWindow(MultiChangeList[] changeLists,
                               String windowID)
  {
    // changeLists must have at least one entry; the first is handed to the superclass.
    super((ChangeList) changeLists[0], windowID);
    // Copied into a mutable list whose order matches _modeIds, so the same index finds a list, its
    // mode and its key.
    _changeLists = new ArrayList(Arrays.asList( changeLists ));
    _modeIds = new Object[changeLists.length];

    for (int i=0; i<changeLists.length; i++)
    {
      _modeIds[i] = changeLists[i].getModeId();
    }

    _persistenceKeys = new ArrayList();

    for (int i=0; i<_modeIds.length; i++)
    {
      _persistenceKeys.add(createDisplayPersistenceKey(_modeIds[i]));
    }

    _tabbedWindow = new FlatTabbedWindow(false);
    _tabbedWindow.getCustomTab().setGapBeforeTabs(-1);
    _tabbedWindow.setDisplayTabNavigators(true);

    for (int i = 0; i<_modeIds.length; i++)
    {
      MultiChangeList changeList = getChangeList(_modeIds[i]);
      String modeText = createModeText(changeList);
      // Stores the mode id on the component itself, so the tab listener can get the mode back from
      // the tab data.
      changeList.putClientProperty(getModePersistenceKey(), _modeIds[i]);
      _tabbedWindow.add(modeText, // tab name
                        null, // tab icon
                        changeList, // component for tab
                        modeText, // tooltip text
                        changeList, // tab data, instance which will
                          // be passed to TabbedWindowListeners
                          // for switching tabs
                        false); // true indicates tabs are removable
    }

    // Registered before the initial setModeId below, so that first activation already updates the
    // controls.
    _tabbedWindow.addTabbedWindowListener(new ModeTabbedWindowListener());

    // restore the persisted _modeId,
    Object modeId = getPersistedMode();
    // or default to the first one
    if (modeId == null)
      modeId = _modeIds[0];
    // activating the tab notifies ModeTabbedWindowListener,
    // which in turn calls updateControlsFromMode()
    setModeId(modeId);

    _propertyChangeListener = new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent pce)
      {
        String propertyName = pce.getPropertyName();

        // Properties other than changeListCount and busy are ignored.
        if (propertyName.equals("changeListCount"))
          propertyChangeListCountChange(pce);

        if (propertyName.equals("busy"))
          propertyBusyChange(pce);
      }

      private void propertyChangeListCountChange(PropertyChangeEvent pce)
      {
        MultiChangeList changeList = (MultiChangeList) pce.getSource();
        String tabLabel = createModeText(changeList);
        _tabbedWindow.setTabName(changeList, tabLabel);
        _tabbedWindow.setTabTooltip(changeList, tabLabel);

        // If the old value is less than the new one, then highlight this
        // change list tab if it is not displayed. Note that we literally
        // highlight the tab if the current tab is not being displayed. This
        // is regardless if it is highlighted for other alterations to the
        // changelist, such as a selection status change.
        if (pce.getOldValue() != null &&
            ((Comparable) pce.getOldValue()).compareTo(pce.getNewValue()) < 0 &&
            getContextChangeList() != changeList)
        {
          // For example, a hidden tab whose count goes from 2 to 3 is highlighted; a drop from 3
          // to 2, the visible tab, or a null old value is not.
          _tabbedWindow.highlightPage(changeList);
        }
      }

      private void propertyBusyChange(PropertyChangeEvent pce)
      {
        updateBusyTickerVisible();
        updateRefreshEnabled();
      }
    };

    // One listener serves every list; the event source tells it which tab to relabel.
    for (int i=0; i<_modeIds.length; i++)
      getChangeList(_modeIds[i]).addPropertyChangeListener(_propertyChangeListener);

    // Let this window's controller handle the show-dropdown action.
    IdeAction showDropdownAction =
      IdeAction.find(EditorManagerImpl.SHOW_DROPDOWN_CMD_ID);
    
    // The show-dropdown action may not exist; the controller is added only when it is found.
    if(showDropdownAction != null)
      showDropdownAction.addController(this.getController());

    // Runs the ellipsis and preferences hooks once at construction; both do nothing here unless a
    // subclass overrides them.
    prefsChanged();
  }

  FlatTabbedWindow getTabbedWindow()
  {
    return _tabbedWindow;
  }

  protected abstract String getModePersistenceKey();

  // invoked from ChangeListWindow
  protected ChangeList[] createChangeLists()
  {
    // Returns the lists in constructor order.
    ChangeList[] changeLists = (ChangeList[]) _changeLists.toArray( new ChangeList[0] );
    return changeLists;
  }

  public String getTitleName()
  {
    return super.getTitleName();
  }

  public Icon getTabIcon()
  {
    return super.getTabIcon();
  }

  public ChangeList getContextChangeList()
  {
    // When the current mode is null or unknown, getChangeList falls back to the superclass's
    // change list.
    return getChangeList(this.getModeIdInternal());
  }

  public IdeAction createLocalAction(int cmdId)
  {
    return super.getLocalAction( cmdId );
  }

  public void prefsChanged()
  {
    updateEllipsisItems();
    preferencesChanged();
  }

  protected void preferencesChanged()
  {

  }

  protected String createDisplayPersistenceKey( ChangeList changeList )
  {
    return createDisplayPersistenceKey( ((MultiChangeList) changeList).getModeId() );
  }

  protected String createDisplayPersistenceKey( Object modeId )
  {
    // For mode "M", the key is the runtime class name followed by ".M.DisplaySettings".
    return
      getClass().
      getName() +
      "." +
      getModePersistenceValue( modeId ) +
      ".DisplaySettings";
  }

  protected MultiChangeList getChangeList( Object modeId )
  {
    // Linear equals lookup. An id that is not among _modeIds returns the superclass's change list
    // instead of null.
    int i = Arrays.asList( _modeIds ).indexOf( modeId );
    return i < 0 ? (MultiChangeList) super.getChangeList() : (MultiChangeList) _changeLists.get( i );
  }

  protected MultiChangeList createChangeList( Object modeId )
  {
    return new MultiChangeList( modeId );
  }

  protected Controller createController()
  {
    return new ChangeListController()
    {
      public boolean update(IdeAction action,
                                     Context context)
      {
        final int cmdId = action.getCommandId();

        if (context.getView() instanceof ChangeListWindow &&
            cmdId == 51)
        {
          // Command 51 is enabled only while the window's context change list is not busy.
          action.setEnabled(!( (ChangeListWindow) context.getView()).getContextChangeList().isBusy() );
          return true;
        }

        return super.update(action, context);
      }

      public boolean handleEvent(IdeAction action, Context context)
      {
        final int cmdId = action.getCommandId();


        if (context.getView() instanceof ChangeListWindow &&
            cmdId == 51)
        {
          ((ChangeListWindow) context.getView()).getContextChangeList().refresh();
          return true;
        }

        if (super.handleEvent(action, context))
          return true;

        return false;
      }
    };
  }

  protected String getModePersistenceValue( Object modeId )
  {
    // Used both in display keys and as the value persisted for the current mode.
    return modeId.toString();
  }

  protected Object getModePersistenceObject( String modeValue )
  {
    // Returns the stored string unchanged, so a restored mode matches an entry of _modeIds only
    // when that id equals its own toString value, as a String id does.
    return modeValue;
  }

  // layout the panel displayed in the content portion of the window
  protected void layoutPanel( JPanel panel )
  {
    panel.setLayout( new BorderLayout() );
    panel.add( _tabbedWindow, BorderLayout.CENTER );
  }

  // Layout the toolbar together with the busy ticker
  protected void addToolbarToPanel( JPanel panel, Toolbar toolbar )
  {
    // The toolbar sits on the west, the busy icon on the east, and glue fills the space between.
    Box box = Box.createHorizontalBox();
    box.add( toolbar );

    _busyLabel = new JLabel();
    _busyLabel.setIcon( VCSArb.getIcon( 83 ) );
    _toolbarPanel = new JPanel( new BorderLayout() );
    _toolbarPanel.add( box, BorderLayout.WEST );
    _toolbarPanel.add( Box.createGlue(), BorderLayout.CENTER );
    _toolbarPanel.add( _busyLabel, BorderLayout.EAST );
    // Sets the ticker for the current mode as soon as the label exists.
    updateBusyTickerVisible();

    panel.add( _toolbarPanel, BorderLayout.NORTH );
  }

  protected void removeToolbarFromPanel( JPanel panel, Toolbar toolbar )
  {
    // The toolbar panel is null until addToolbarToPanel has run, so there is nothing to remove
    // before then.
    if (_toolbarPanel != null)
    {
      panel.remove( _toolbarPanel );
    }
  }

  protected String getPersistenceKey( ChangeList changeList )
  {
    // The list's index in _changeLists selects the key built for its mode. A list not in
    // _changeLists gives index -1, and get throws.
    return (String) _persistenceKeys.get( _changeLists.indexOf( changeList ) );
  }

  protected void delayedInitialization()
  {
    for (int i=0; i<_modeIds.length; i++)
    {
      // Every list is initialized before the controls are updated for the current mode.
      getChangeList( _modeIds[i] ).initializeChangeList();
    }

    updateControlsFromMode();
  }

  protected void postDeinitialization()
  {
  }

  protected String getBusyStatusMessage( ChangeList changeList )
  {
    return getBusyStatusMessage( ( (MultiChangeList) changeList ).getModeId() );
  }

  protected String getBusyStatusMessage( Object modeId )
  {
    return getChangeList( modeId ).getBusyStatusMessage();
  }

  protected void updateEllipsisItems()
  {
  }

  protected void addToolbarActions( Toolbar toolbar )
  {
    updateVisibleToolbarActions( toolbar );
  }

  protected void updateVisibleToolbarActions( Toolbar toolbar )
  {
    toolbar.removeAll();
    // The toolbar is emptied and rebuilt by the active mode's change list each time the mode
    // changes.
    getChangeList( getModeIdInternal() ).addToolbarActions( this, toolbar );
    toolbar.validate();
    toolbar.invalidate();
    toolbar.repaint();
  }

  protected void addCommentsToolbarAction( Toolbar toolbar )
  {
    super.addToolbarActions( toolbar );
  }

  protected void addContextMenuListeners(ContextMenu contextMenu)
  {
    super.addContextMenuListeners(contextMenu);
    for (int i=0; i<_modeIds.length; i++)
    {
      getChangeList( _modeIds[i] ).addContextMenuListeners(contextMenu);
    }
  }

  protected void removeContextMenuListeners(ContextMenu contextMenu)
  {
    super.removeContextMenuListeners(contextMenu);
    for (int i=0; i<_modeIds.length; i++)
    {
      getChangeList( _modeIds[i] ).removeContextMenuListeners(contextMenu);
    }
  }

  private String createModeText( MultiChangeList changeList )
  {
    // For example, mode label "&Pending" with count 5 becomes the tab text "Pending: 5".
    return MessageFormat.format( "{0}: {1}",  // NOt LOCALIZABLE - format pattern
                                 new Object[] {
                                              changeList.getModeLabel().replaceAll("&",""),   // NOt LOCALIZABLE - strip & meant for mnemonic
                                              Integer.toString( changeList.getCount() )
                                              });
  }

  private Object getPersistedMode()
  {
    String persistedMode = Ide.getDTCache().getString(getModePersistenceKey());
    // Returns null when nothing has been stored, and the constructor then falls back to the first
    // mode.
    return ( persistedMode != null ? getModePersistenceObject( persistedMode ) : null );
  }

  private class ModeTabbedWindowListener
    implements TabbedWindowListener
  {
    public void activeChanged(TabbedWindowEvent twe)
    {
      // The tab data is the change list component, whose client property holds the mode id set in
      // the constructor.
      setModeIdInternal(((JComponent) twe.getData()).getClientProperty(getModePersistenceKey()));
      updateControlsFromMode();
    }
  }

  private void updateControlsFromMode()
  {
    // Each step reads the mode just set, so the mode must be assigned before this runs.
    updateVisibleToolbarActions( getToolbar() );
    updateVisibleChangeList();
    updateStatusMessage();
    updateBusyTickerVisible();
    updateRefreshEnabled();
    updatePersistedMode();
    updateEllipsisItems();
    updateVisibleActions();
  }

  private void updateVisibleChangeList()
  {
  }

  private void updateBusyTickerVisible()
  {
    // The label is null until addToolbarToPanel runs, so the ticker is updated only once it
    // exists.
    if (_busyLabel!=null)
    {
      _busyLabel.setVisible( getContextChangeList().isBusy() );
    }

    if (_toolbarPanel == null) return;

    // repaint any modification to visibility of the busy ticker
    _toolbarPanel.validate();
    _toolbarPanel.invalidate();
    _toolbarPanel.repaint();
  }

  private void updateRefreshEnabled()
  {
    // Runs the controller's update, which recomputes whether command 51 is enabled from the busy
    // state.
    getController().update(getLocalAction( 51 ),
                          getContext());
  }

  private void updatePersistedMode()
  {
    // Saves the current mode so that the next window built reads it in getPersistedMode.
    Ide.getDTCache().putString(getModePersistenceKey(), getModePersistenceValue(this.getModeIdInternal()));
  }

  protected Object getModeId()
  {
    return _modeId;
  }

  protected void setModeId(Object modeId)
  {
    // The id is stored before the tab is activated; a null id is stored but leaves the active tab
    // unchanged.
    this.setModeIdInternal(modeId);

    if (modeId==null) return ;

    int modeIndex = Arrays.asList( _modeIds ).indexOf( modeId );
    // Activating the tab calls ModeTabbedWindowListener, which sets the mode again and updates the
    // controls.
    _tabbedWindow.setActive( getChangeList( modeId ) );
  }

  private Object getModeIdInternal()
  {
    return _modeId;
  }

  private void setModeIdInternal(Object modeId)
  {
    _modeId = modeId;
  }
}
