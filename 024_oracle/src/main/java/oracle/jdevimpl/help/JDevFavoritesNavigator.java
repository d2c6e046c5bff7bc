package oracle.jdevimpl.help;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.View;
import oracle.help.java.tree.TopicTreeItem;
import oracle.help.java.tree.TopicTreeListener;
import oracle.help.java.util.MenuUtils;
import oracle.help.library.Library;
import oracle.help.navigator.NavigatorException;
import oracle.help.navigator.favoritesNavigator.FavoritesNavigator;

/**
 * Favorites navigator whose tree popup drops the new-window entries and gains the help window's
 * own items.
 */
public final class JDevFavoritesNavigator extends FavoritesNavigator
{
  private HelpWindow _helpWindow;

  /**
   * Constructor.
   * @param helpWindow The help system's viewer window.
   * @param library The library object.
   * @param label The unique label for the navigator.
   *
   * @exception NavigatorException
   */
  public JDevFavoritesNavigator(HelpWindow helpWindow, Library library, String label)
    throws NavigatorException
  {
    _helpWindow = helpWindow;

    super.label = label;
    super.labelImage = null;
    super.library = library;
    super.filterByLabel = true;

    type = "oracle.jdevimpl.help.JDevFavoritesNavigator";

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

    initNavigator(initialViews);
  }

  /**
   * Initializes the navigator and adds the listener that adjusts the
   * popup menu of the topic tree.
   */
  protected void doInitializationNow()
  {
    super.doInitializationNow();
    // The listener is added only after the superclass has finished initializing.
    addTopicTreeListener(new JDevFavoritesListener());
  }

  /**
   * Overriding to remove items if they are for performing invalid actions.
   */
  private class JDevFavoritesListener implements TopicTreeListener
  {
    public void topicActivated( TopicTreeItem item, boolean newWindow )
    {
    }

    public void topicSelected( TopicTreeItem item )
    {
    }

    public void popupDisplayed( TopicTreeItem item, JPopupMenu popup )
    {
      // The popup must have at least one component, and its first must be a JMenuItem, or this
      // line throws.
      JMenuItem delitem = (JMenuItem) popup.getComponent(0);
      String text = MenuUtils.getDefaultMenuLabel( "menu.Display_New" ); //NOT LOCALIZED
      if ( delitem.getActionCommand().equals( text ) )
      {
        // Removing index 0 twice drops the first two items, because the second item moves to index
        // 0 after the first removal.
        popup.remove( 0 );
        popup.remove( 0 );
      }
      // The help window's items are appended after any removal, whether or not removal happened.
      _helpWindow.addMenuItems( popup, item.getTopic() );
    }
  }
}
