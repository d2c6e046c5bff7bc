package oracle.jdeveloper.vcs.changelist;

import java.awt.BorderLayout;
import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.ide.explorer.IconOverlay;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;
import oracle.jdeveloper.vcs.spi.VCSURLBasedCache;

/**
 * The list of a version control system's pending changes: the files whose status (read through a
 * MultiChangeListLocalStatusCache over the system's global status cache) the list accepts. The
 * candidate files are those of the open projects; the IdeObserver posts project membership
 * changes to the list's event queue, and every event re-reads the statuses. Changes of the item
 * count are fired as "changeListCount", of the busy state as "busy". The options pane (the
 * comments) can be shown under the list.
 */
public class ChangeList
  extends JPanel
  implements ChangeListEventListener
{
  private final DefaultListModel _model = new DefaultListModel();
  private final JList _list = new JList(_model);
  private final List _candidates = new ArrayList();
  private final ChangeListEventQueue _eventQueue = new ChangeListEventQueue();
  private IdeObserver _ideObserver;
  private MultiChangeListLocalStatusCache _statusCache;
  private JPanel _options;
  private boolean _busy;
  private VCSStatusFilter _statusFilter;
  private boolean _cacheDetached;

  public ChangeList()
  {
    super(new BorderLayout());
    // each item shows its file's name and icon with the status overlay
    _list.setCellRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList list, Object value, int index,
                                                    boolean isSelected, boolean cellHasFocus)
      {
        ChangeListItem item = (ChangeListItem) value;
        super.getListCellRendererComponent(list, item.getShortLabel(), index, isSelected, cellHasFocus);
        setIcon(item.getIcon());
        setToolTipText(item.getURL().toString());
        return this;
      }
    });
    add(new JScrollPane(_list), BorderLayout.CENTER);
    _eventQueue.addEventListener(this);
  }

  public ChangeListEventQueue getEventQueue()
  {
    return _eventQueue;
  }

  /** Reads statuses from the given global cache, dropping its values as the global cache changes. */
  public void setStatusCache(VCSURLBasedCache globalCache)
  {
    if (_statusCache != null)
      _statusCache.detachGlobalCache();
    _statusCache = globalCache == null ? null : new MultiChangeListLocalStatusCache(globalCache);
    if (_statusCache != null)
      _statusCache.attachGlobalCache();
    _cacheDetached = false;
  }

  public MultiChangeListLocalStatusCache getStatusCache()
  {
    return _statusCache;
  }

  /** Starts following the open projects' membership. */
  public void startObserving()
  {
    if (_ideObserver == null)
    {
      _ideObserver = new IdeObserver();
      _ideObserver.startObserving(_eventQueue);
    }
    if (_statusCache != null && _cacheDetached)
    {
      _statusCache.attachGlobalCache();
      _cacheDetached = false;
    }
  }

  public void stopObserving()
  {
    if (_ideObserver != null)
    {
      _ideObserver.stopObserving();
      _ideObserver = null;
    }
    if (_statusCache != null && !_cacheDetached)
    {
      _statusCache.detachGlobalCache();
      _cacheDetached = true;
    }
  }

  /** Adds files to those whose status the list checks, and re-reads the statuses. */
  public void addCandidates(URL[] urls)
  {
    synchronized (_candidates)
    {
      for (int i = 0; i < urls.length; i++)
        if (!_candidates.contains(urls[i]))
          _candidates.add(urls[i]);
    }
    requery();
  }

  /** Adds the files of a project (its directories and content, as ChangeListProjectContent lists them) to the candidates. */
  public void addProject(Project project)
  {
    _eventQueue.enqueue(new ChangeListEvent(ChangeListEvent.KIND_REQUERY, project));
  }

  public void requery()
  {
    _eventQueue.enqueue(new ChangeListEvent(ChangeListEvent.KIND_REQUERY, null));
  }

  /** Sets which statuses make a file a pending change of this list (the mode's status filter). */
  public void setStatusFilter(VCSStatusFilter statusFilter)
  {
    _statusFilter = statusFilter;
  }

  /** Whether a file with this status is a pending change shown in this list. */
  protected boolean accept(VCSStatus status)
  {
    return _statusFilter != null && _statusFilter.accept(status);
  }

  public int getCount()
  {
    return _model.getSize();
  }

  public ChangeListItem[] getItems()
  {
    ChangeListItem[] items = new ChangeListItem[_model.getSize()];
    _model.copyInto(items);
    return items;
  }

  public boolean isBusy()
  {
    return _busy;
  }

  public void eventDispatched(ChangeListEvent event)
  {
    setBusy(true);
    if (event.getKind() == ChangeListEvent.KIND_REQUERY && event.getArgument() instanceof Project)
    {
      try
      {
        // listed here, on the queue's thread: the project's content is read through the event thread
        URL[] urls = new ChangeListProjectContent((Project) event.getArgument(), _statusCache).listURLs(true, null);
        synchronized (_candidates)
        {
          for (int i = 0; i < urls.length; i++)
            if (!_candidates.contains(urls[i]))
              _candidates.add(urls[i]);
        }
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
      }
    }
    if (event.getKind() == ChangeListEvent.KIND_ADDED_TO_PROJECT ||
        event.getKind() == ChangeListEvent.KIND_REMOVED_FROM_PROJECT)
    {
      Object arg = event.getArgument();
      if (arg instanceof Iterable)
      {
        synchronized (_candidates)
        {
          for (Iterator i = ((Iterable) arg).iterator(); i.hasNext();)
          {
            Object o = i.next();
            if (o instanceof Locatable && !(o instanceof Element && ((Element) o).mayHaveChildren()))
            {
              URL url = ((Locatable) o).getURL();
              if (event.getKind() == ChangeListEvent.KIND_ADDED_TO_PROJECT)
              {
                if (!_candidates.contains(url))
                  _candidates.add(url);
              }
              else
                _candidates.remove(url);
            }
          }
        }
      }
    }
  }

  public void eventProcessed(ChangeListEvent event)
  {
    URL[] candidates;
    synchronized (_candidates)
    {
      candidates = (URL[]) _candidates.toArray(new URL[0]);
    }
    final List accepted = new ArrayList();
    final boolean[] failed = new boolean[1];
    if (_statusCache != null && candidates.length > 0)
    {
      try
      {
        Object[] statuses = _statusCache.getValues(candidates);
        for (int i = 0; i < candidates.length; i++)
          if (statuses[i] instanceof VCSStatus && accept((VCSStatus) statuses[i]))
            accepted.add(new ChangeListItem(candidates[i], overlayOf((VCSStatus) statuses[i])));
      }
      catch (Exception e)
      {
        e.printStackTrace();
        failed[0] = true;
      }
    }
    Runnable update = new Runnable()
    {
      public void run()
      {
        if (failed[0])
        {
          setBusy(false);
          return;
        }
        Integer oldCount = Integer.valueOf(_model.getSize());
        _model.clear();
        for (Iterator i = accepted.iterator(); i.hasNext();)
          _model.addElement(i.next());
        firePropertyChange("changeListCount", oldCount, Integer.valueOf(_model.getSize()));
        setBusy(false);
      }
    };
    try
    {
      if (SwingUtilities.isEventDispatchThread())
        update.run();
      else
        SwingUtilities.invokeAndWait(update);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /** The status's overlay, or none where the system gives no overlay for it (the item then shows its plain icon). */
  private static IconOverlay overlayOf(VCSStatus status)
  {
    try
    {
      return status.getOverlay();
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  private void setBusy(boolean busy)
  {
    boolean old = _busy;
    _busy = busy;
    firePropertyChange("busy", old, busy);
  }

  public boolean isOptionsVisible()
  {
    return _options != null && _options.isVisible();
  }

  public void setOptionsVisible(boolean visible)
  {
    if (_options == null)
    {
      _options = new JPanel(new BorderLayout());
      add(_options, BorderLayout.SOUTH);
    }
    _options.setVisible(visible);
    revalidate();
  }

  public boolean isFocusInOptions()
  {
    return isOptionsVisible() &&
      javax.swing.FocusManager.getCurrentManager().getFocusOwner() != null &&
      SwingUtilities.isDescendingFrom(javax.swing.FocusManager.getCurrentManager().getFocusOwner(), _options);
  }

  public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
  {
    super.firePropertyChange(propertyName, oldValue, newValue);
  }

  private final List _contextMenuListeners = new ArrayList();
  private oracle.jdeveloper.vcs.spi.VCSOptionsCustomizer _optionsCustomizer;

  /** The list component showing the items. */
  public JList getList()
  {
    return _list;
  }

  /** The selected items. */
  public Element[] getSelection()
  {
    List selected = _list.getSelectedValuesList();
    return (Element[]) selected.toArray(new Element[selected.size()]);
  }

  public void selectAll()
  {
    if (_model.getSize() > 0)
      _list.setSelectionInterval(0, _model.getSize() - 1);
  }

  /** Every item of the list. */
  public Element[] getElements()
  {
    return getItems();
  }

  public boolean isEmpty()
  {
    return _model.getSize() == 0;
  }

  /** The options shown under the list (the comments). */
  public oracle.jdeveloper.vcs.spi.VCSOptionsCustomizer getOptionsCustomizer()
  {
    return _optionsCustomizer;
  }

  public void setOptionsCustomizer(oracle.jdeveloper.vcs.spi.VCSOptionsCustomizer customizer)
  {
    _optionsCustomizer = customizer;
    setOptionsVisible(isOptionsVisible());
    _options.removeAll();
    if (customizer instanceof oracle.jdeveloper.vcs.spi.VCSCommentsCustomizer)
      _options.add(((oracle.jdeveloper.vcs.spi.VCSCommentsCustomizer) customizer).getComponent(), BorderLayout.CENTER);
  }

  /** Reads the statuses of the candidates again. */
  public void refresh()
  {
    requery();
  }

  /** Starts the list in its window: it follows the open projects and reads its files' statuses. */
  public void initializeChangeList()
  {
    startObserving();
    requery();
  }

  /** The status line's text while the list is busy. */
  public String getBusyStatusMessage()
  {
    return "Looking for pending changes...";
  }

  /** The list's buttons on the toolbar of a multi-list window: the comments toggle. */
  public void addToolbarActions(MultiChangeListWindow window, oracle.ide.controls.Toolbar toolbar)
  {
    window.addCommentsToolbarAction(toolbar);
  }

  /** A listener of the context menu of the window showing this list. */
  public void addContextMenuListener(oracle.ide.controller.ContextMenuListener listener)
  {
    _contextMenuListeners.add(listener);
  }

  /** Registers the list's context-menu listeners with the window's menu (once each). */
  public void addContextMenuListeners(oracle.ide.controller.ContextMenu menu)
  {
    for (Iterator i = _contextMenuListeners.iterator(); i.hasNext();)
    {
      oracle.ide.controller.ContextMenuListener l = (oracle.ide.controller.ContextMenuListener) i.next();
      menu.removeContextMenuListener(l);
      menu.addContextMenuListener(l);
    }
  }

  public void removeContextMenuListeners(oracle.ide.controller.ContextMenu menu)
  {
    for (Iterator i = _contextMenuListeners.iterator(); i.hasNext();)
      menu.removeContextMenuListener((oracle.ide.controller.ContextMenuListener) i.next());
  }
}
