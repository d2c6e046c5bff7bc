package oracle.jdevimpl.help;

import java.util.ArrayList;

import javax.swing.JPopupMenu;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.java.tree.TopicTreeItem;
import oracle.help.java.tree.TopicTreeListener;
import oracle.help.java.tree.TopicTreePane;
import oracle.help.library.Library;
import oracle.help.navigator.NavigatorException;
import oracle.help.navigator.tocNavigator.TOCNavigator;

/**
 * Table of contents navigator that caches its views and passes them to the superclass only when it
 * is first shown or initializeLazyNavigator is called.
 */
public final class JDevTOCNavigator extends TOCNavigator
{
  private HelpWindow _helpWindow;

  private boolean _isInitialized;
  private ArrayList _initialViews;

  void initializeFields()
  {
    _isInitialized = false; 
  }

  /**
   * Constructor.
   * @param helpWindow The help system's viewer window.
   * @param library The library object.
   * @param label The unique label for the navigator.
   *
   * @exception NavigatorException
   */
  public JDevTOCNavigator(HelpWindow helpWindow, Library library, String label)
    throws NavigatorException
  {
    // Must run first: _isInitialized starts false, so views arriving during construction go into
    // the cache.
    this.initializeFields();

    _helpWindow = helpWindow;

    super.label = label;
    super.labelImage = null;
    super.library = library;
    super.filterByLabel = true;

    super.type = "oracle.jdevimpl.help.JDevTOCNavigator";

    View[] initialViews = null;

    int iter = 0;

    listeners = new ListenerManager();

    views = new ArrayList();

    if (library != null)
    {
      this.library.addLibraryListener(this);
      initialViews = filterViewsByLabel(library.getAllViews(), label);

      if (initialViews != null)
      {
        for (iter=0; iter<initialViews.length; iter++)
        {
          views.add(initialViews[iter]);
        }
      }
    }

    // This calls the override below, which only caches the views; real superclass initialization
    // waits until doInitializationNow.
    initNavigator(initialViews);
  }

  /**
   * Initializes the underlying navigator with the cached views.
   *
   * @see #initializeLazyNavigator
   * @see #addView
   * @see #removeView
   */
  protected void doInitializationNow()
  {
    // The cached list is copied into an array and left as it is.
    super.initNavigator
     ( (View[])_initialViews.toArray(new View[0]) );
  }

  protected void addViewNow( View view )
  {
    // Calls the superclass directly, because the override of addView would route back here.
    super.addView( view );
  }

  protected void removeViewNow( View view )
  {
    super.removeView( view );
  }

  /**
   * Replaces the cache with a copy of the array. A null array gives an empty list, so
   * _initialViews is never null afterwards.
   */
  public void initNavigator( View[] initalViewsArray )
  {
    if( initalViewsArray != null )
    {
      _initialViews = new ArrayList( initalViewsArray.length );
      for( int i = 0; i < initalViewsArray.length; i++ )
        _initialViews.add( initalViewsArray[ i ] );
    }
    else
    {
      _initialViews = new ArrayList( 0 );
    }
  }

  /**
   * Causes this Component to become visible or invisible. Parameters:
   * <p> visible - If true, makes this Component visible, otherwise hides this
   *      Component.
   *
   * @param boolean visible
   */
  public void setVisible(boolean visible)
  {
    if (!visible)
    {
      super.setVisible(visible);
    }
    else
    {
      // The cached views load on the first show, before the superclass makes the component
      // visible.
      if (visible && !isInitialized())
      {
        initializeLazyNavigator();
      }
      super.setVisible(visible);
    }
  }

  /**
   * Gets whether this navigator has been initialized. Initialization happens
   * only when the navigator becomes visible or the application requests
   * initialization.
   * <p> Returns:
   * <p> boolean true if navigator is initialized.
   *
   * @return boolean
   */
  public boolean isInitialized()
  {
    return _isInitialized;
  }

  /**
   * Adds a view to the navigator.
   * <p> isInitialized() can be used to determine whether the navigator has actually
   * taken in this view at the time of the invocation of this method, or whether
   * it is still caching the view to be lazily initialized.
   * <p> Parameters:
   * <p> view The view added to the navigator
   *
   * @param view
   */
  public void addView(View view)
  {
    if (isInitialized())
    {
      addViewNow(view);
    }
    else
    {
      // Before initialization, views are only collected and reach the superclass in
      // doInitializationNow.
      _initialViews.add(view);
    }
  }


  /**
   * <p> Removes one of the sources of navigator information, a view.
   * <p> If isInitialized() is true, the view is removed from the navigator. If not,
   *     it is removed from the cached views.
   *
   * @param view The view to be removed from the navigator
   *
   * @see #initializeLazyNavigator
   * @see #isInitialized
   */
  public void removeView(View view)
  {
    if (isInitialized())
    {
      removeViewNow(view);
    }
    else
    {
      // A view that is not in the cache is ignored.
      _initialViews.remove(view);
    }
  }

  /**
   * Marks the navigator as initialized and loads the cached views.
   */
  public void initializeLazyNavigator()
  {
    // The flag is set before loading, so any later addView or removeView goes straight to the
    // superclass. A second call re-runs initialization with the same cache, which is no longer
    // updated.
    _isInitialized = true;
    doInitializationNow();
  }

  /**
   * Returns the cached views as an array, or null if there are none.
   */
  protected View[] getInitialViewsArray()
  {
    /* create a view array with given list */
    if (_initialViews.size() > 0)
    {
      // An empty cache yields null, not an empty array.
      View[] initialViewsArray = new View[_initialViews.size()];
      _initialViews.toArray(initialViewsArray);
      return initialViewsArray;
    }
    else
    { return null; }
  }

  protected void addTopicTreeListener( TopicTreePane treePane )
  {
    JDevTreePaneListener listener = new JDevTreePaneListener();
    treePane.addTopicTreeListener( listener );
  }

  /**
   * Forwards tree events to the navigator's listeners and adds the help
   * window's items to the popup menu.
   */
  private class JDevTreePaneListener implements TopicTreeListener
  {
    public void topicActivated( TopicTreeItem item, boolean newWindow )
    {
      // 2 shows the topic in a new window, 1 in the current one
      int mode = newWindow ? 2 : 1;
      fireTopicActivated(item.getTopic(), mode);
    }

    public void topicSelected( TopicTreeItem item )
    {
      // A null item, such as a cleared selection, is forwarded as a null topic.
      Topic selectedTopic = ((item == null) ? null : item.getTopic());
      fireTopicSelected(selectedTopic);
    }

    public void popupDisplayed( TopicTreeItem item, JPopupMenu popup )
    {
      // item is assumed non-null here.
      _helpWindow.addMenuItems(popup, item.getTopic());
    }
  }
}
