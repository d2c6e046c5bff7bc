// Stand-in for the help engine's favorites navigator: the favorite topics in a tree pane.
package oracle.help.navigator.favoritesNavigator;

import java.awt.BorderLayout;

import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.java.tree.TopicTreeItem;
import oracle.help.java.tree.TopicTreeListener;
import oracle.help.java.tree.TopicTreePane;
import oracle.help.navigator.LazyNavigator;

public class FavoritesNavigator extends LazyNavigator
{
  private FavoritesModel _model;
  private TopicTreePane _pane;

  public String getDefaultLabel()
  {
    return "Favorites";
  }

  public void setFavoritesModel(FavoritesModel model)
  {
    _model = model;
    if (_pane != null)
      _fill();
  }

  protected void doInitializationNow()
  {
    _pane = new TopicTreePane();
    setLayout(new BorderLayout());
    add(_pane, BorderLayout.CENTER);
    _pane.addTopicTreeListener(new TopicTreeListener()
    {
      public void topicActivated(TopicTreeItem item, boolean newWindow)
      {
        fireTopicActivated(item.getTopic(), newWindow ? 2 : 1);
      }

      public void topicSelected(TopicTreeItem item)
      {
        fireTopicSelected(item == null ? null : item.getTopic());
      }

      public void popupDisplayed(TopicTreeItem item, javax.swing.JPopupMenu popup)
      {
      }
    });
    _fill();
  }

  private void _fill()
  {
    _pane.removeAll(true);
    Topic[] favorites = (_model == null) ? new Topic[0] : _model.getFavorites();
    for (int i = 0; i < favorites.length; i++)
      _pane.addTopic(favorites[i]);
  }

  protected void addTopicTreeListener(TopicTreeListener listener)
  {
    _pane.addTopicTreeListener(listener);
  }

  protected void addViewNow(View view)
  {
  }

  protected void removeViewNow(View view)
  {
  }

  public Topic getCurrentSelection()
  {
    TopicTreeItem item = (_pane == null) ? null : _pane.getSelectedItem();
    return (item == null) ? null : item.getTopic();
  }
}
