/*
 * Drives a dockable search-results window. The constructor builds the window, its actions and its
 * panel from the lister's SearchSetup, and restores per-column visibility from the IDE settings.
 * refresh posts refreshImpl to the Swing event thread, which shows the window, disables the panel,
 * creates the results table on first use and starts a background thread running the lister's
 * SearchWorker into the shared SearchTableModel. That thread reports idle status or the error,
 * re-enables the panel and clears _thread, which isBusy reads. Showing or hiding an optional
 * column updates _columnVisible and saves it under the key controlId_resultKey.
 */
package oracle.jdevimpl.vcs.util.search;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockingParam;
import oracle.ide.help.HelpInfo;
import oracle.ide.view.View;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.Copyable;

/**
 * SearchControl is the root object of ability to lister for results
 * and manages the process of doing a lister request.
 */
public final class SearchControl
{
  /////////////////////////////////////////////////////////////////////////////

  private       Map                   _args;
  /**
   * Non-null from the start of a search until its thread finishes; it is set and cleared only
   * through setThread.
   */
  private       Thread                _thread;
  private final SearchLister          _lister;
  private final SearchSetup           _setup;
  private final Object[]              _optionalKeys;
  /**
   * One flag per optional result key, in the same order; table column n maps to entry n-1 because
   * column 0 is always shown.
   */
  private       boolean[]             _columnVisible;
  private       SearchWindow          _window;
  private       SearchPanel           _panel;
  /**
   * Created on the first refreshImpl and reused by every later search.
   */
  private       SearchTableModel      _tableModel;
  private final SearchActions         _actions;



  /**
   * The worker thread class declares its own initFields, which is separate from this one.
   */
  void initFields()
  {
    _args = null;
    _thread = null;
  }



  public SearchControl(SearchLister lister)
  {
    initFields();
    _lister = lister;
    _setup = lister.getSearchSetup();
    _optionalKeys = _setup.getOptionalResultKeys();
    // Each setting key is the control id, an underscore and the optional key's text; a key with no
    // saved value defaults to visible.
    _columnVisible = new boolean[_optionalKeys.length];
    for (int i = 0; i < _columnVisible.length; i++)
    {
      String persistKey = new StringBuffer().append(_setup.getControlId())
                            .append("_").append(_optionalKeys[i].toString())
                            .toString();
      BooleanCopyable bc = (BooleanCopyable)Ide.getSettings().getData(persistKey);
      if (bc != null)
        _columnVisible[i] = bc.getValue();
      else
        _columnVisible[i] = true;
    }

    if ((_lister == null) ||
        (_setup == null))
    {
      throw new IllegalArgumentException();
    }

    //construct window that will display the results
    _window = createSearchWindow(_setup.getControlId());

    //construct actions avail to view, and the associated panel
    _actions = new SearchActions(getSearchView());

    // The panel's refresh rereads getArguments when it runs, so it repeats the most recent
    // request, which is null before the first refresh.
    _panel = new SearchPanel(_actions.getActionArray())
      {
        protected final void refresh()
        {
          SearchControl.this.refresh(SearchControl.this.getArguments());
        }
      };

    //associate a panel with the window
    String topic = _setup.getHelpTopic();
    if (_window != null)
    {
      _window.initPanel(_panel);
      if (topic != null)
        _window.setHelpInfo(new HelpInfo(topic));
      _window.setController(new SearchController(this));
    }
  }

  /**
   * Create the window that displays the search results, titled
   * and iconed from the search setup.
   */
  protected SearchWindow createSearchWindow(String id)
  {
    // Tab name, title and icon are read from _setup on each call rather than stored.
    return new SearchWindow(id)
    {
      public final String getTabName()
        { return _setup.getWindowTitle(); }
      public final String getTitleName()
        { return _setup.getWindowTitle(); }
      public final Icon getTabIcon()
        { return _setup.getWindowIcon(); }
    };
  }



  /**
   * Must not be called before _window is assigned, since the constructor builds the actions from
   * its result.
   */
  protected View getSearchView()
  {
    return _window;
  }

  /**
   * Return true if we are in the middle of a refresh() request.
   */
  public final boolean isBusy()
  {
    return _thread != null;
  }

  /**
   * Perform a refresh with the given arguments on the event thread.
   */
  public final void refresh(final Map args)
  {
    // Returns at once; the refresh runs later on the event thread, and a RuntimeException it
    // throws is shown in a dialog over the panel instead of reaching the event loop.
    SwingUtilities.invokeLater(new Runnable()
      {
        public final void run()
        {
          try
          {
            SearchControl.this.refreshImpl(args);
          }
          catch (RuntimeException re)
          {
            ExceptionDialog.showExceptionDialog(getPanel(), re, re.getMessage());
          }
        }
      });
  }



  /**
   * Return the currrent refresh() settings.
   */
  public final Map getArguments()
  {
    return _args;
  }



  public final void close()
  {
    if (_window != null)
    {
      DockStation.getDockStation().undock(_window);
      _window.close();
    }
  }



  public final void setVisible(boolean visible)
  {
    if (_window == null)
      return;

    //if we are being shown while not yet visible, dock the window first
    if ((!DockStation.getDockStation().isDockableVisible(_window)) && (visible == true))
    {
      DockingParam dockingParam = _setup.getDockingParam();
      DockStation dockStation = DockStation.getDockStation();
      dockStation.dock(_window, dockingParam);
    }

    // Activation follows only a show, so hiding never takes focus.
    DockStation.getDockStation().setDockableVisible(_window, visible);
    if (visible)
      DockStation.getDockStation().activateDockable(_window);
  }



  final SearchWindow getWindow(){
    return _window;
  }

  final SearchPanel getPanel(){
    return _panel;
  }

  final SearchActions getActions(){
    return _actions;
  }

  private final void refreshImpl(final Map args)
  {
    setVisible(true);

    // Stored before the search starts, so the panel's refresh repeats this request.
    _args = args;
    if (_lister == null)
    {
      return;
    }

    // Re-enabled only in the worker thread's finally block, so the panel stays disabled for the
    // whole search, whether it succeeds or fails.
    getPanel().setEnabled(false);
    String status = (_setup != null) ? _setup.getStatusBusy(_args) : null;
    getPanel().getStatusBar().setText(status);

    //if panel has not been populated with a table, create it
    if (getPanel().getTable() == null)
    {
      _tableModel = new SearchTableModel(_setup);
      // The decorator asks this control which columns to show, and each user change is recorded
      // and saved here before the decorator applies it.
      ColumnHideDecorator dec = new ColumnHideDecorator(_tableModel)
      {
        protected boolean isColumnVisible(int column)
        {
          return SearchControl.this.isColumnVisible(column);
        }

        protected void setColumnVisible(int column, boolean visible)
        {
          SearchControl.this.setColumnVisible(column, visible);
          super.setColumnVisible(column, visible);
        }
      };
      getPanel().setTable(new SearchTable(dec)
      {
        protected final boolean isViewActive()
        {
          return ((SearchControl.this.getWindow() != null) &&
                  (SearchControl.this.getWindow().isViewActive()));
        }
      });
    }
    getPanel().getTable();
    final SearchWorker worker = _lister.getSearchWorker();
    setThread(new Thread()
      {
        { initFields(); }

        private Map arguments;

        void initFields()
        {
          // Runs from the instance initializer while refreshImpl is still executing, copying the
          // caller's map so later changes to it do not affect the running search; a null map stays
          // null.
          this.arguments = (args != null) ? new HashMap(args) : null;
        }

        public final void run()
        {
          try
          {
            // The worker fills the shared table model, and flushDirty runs only if search returns
            // without throwing.
            worker.search(this.arguments, _tableModel);
            _tableModel.flushDirty();

            String status = (_setup != null) ? _setup.getStatusIdle(this.arguments) : "";
            SearchControl.this.getPanel().getStatusBar().setText(status);
          }
          catch (SearchException se)
          {
            // A SearchException is shown as status text, while any other RuntimeException gets a
            // dialog.
            SearchControl.this.getPanel().getStatusBar().setText(se.getMessage());
          }
          catch (RuntimeException re)
          {
            ExceptionDialog.showExceptionDialog(SearchControl.this.getPanel(), re, re.getMessage());
          }
          finally
          {
            SearchControl.this.getPanel().setEnabled(true);
            // Clearing the thread here is what makes isBusy false again, whatever the outcome.
            SearchControl.this.setThread(null);
          }
        }
      });
    // Marked before start so the model is already dirty when the worker begins writing to it.
    _tableModel.markDirty();
    _thread.start();
  }



  private final void setThread(Thread thread)
  {
    _thread = thread;
  }

  private boolean isColumnVisible(int column)
  {
    // Column 0 is the fixed first column; for example, column 3 reads _columnVisible[2], the flag
    // for the third optional key.
    if (column == 0)
      return true;
    else
      return _columnVisible[column - 1];
  }

  private void setColumnVisible(int column, boolean visible)
  {
    // Column 0 cannot be hidden, so requests for it are ignored and nothing is saved.
    if (column == 0)
      return;
    _columnVisible[column - 1] = visible;
    
    // Uses the same controlId_key format the constructor reads, and the settings are saved on
    // every change.
    ClientSetting.findOrCreate("oracle.jdeveloper").
                  putData(new StringBuffer().
                            append(_setup.getControlId()).
                            append("_").
                            append(_optionalKeys[column - 1].toString()). 
                            toString(),
                          visible ? BooleanCopyable.TRUE : BooleanCopyable.FALSE); 
    Ide.getSettings().save();

  }


/**
 * Wrapper for primitive type boolean to allow persisting in Settings
 */
  public static class BooleanCopyable implements Copyable {
    private boolean _value;

    public BooleanCopyable() {
        _value = false;
    }
    public BooleanCopyable(boolean b) {
        _value = b;
    }

    public boolean getValue() {
        return _value;
    }
    public void setValue(boolean b) {
        _value = b;
    }
    /**
     * Equal when both hold the same flag, so the shared TRUE and FALSE instances compare equal to
     * any copy holding that value.
     */
    public boolean equals(Object object) {
        return (object != null
                && object instanceof BooleanCopyable
                && ((BooleanCopyable)object)._value == _value);
    }

    public Object copyTo(Object target) {
        // Reuses a supplied target, which must be a BooleanCopyable or the cast fails, and
        // otherwise creates a new instance; only the flag is copied.
        BooleanCopyable copy = (target != null) ? (BooleanCopyable)target : new BooleanCopyable();
        copy._value = _value;
        return copy;
    }
    /**
     * Shared instances that setColumnVisible stores instead of creating a new object for each
     * change.
     */
    static final BooleanCopyable TRUE = new BooleanCopyable(true);
    static final BooleanCopyable FALSE = new BooleanCopyable(false);
  }
}
