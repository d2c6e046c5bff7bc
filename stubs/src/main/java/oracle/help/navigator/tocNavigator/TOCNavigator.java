// Stand-in for the help engine's table of contents navigator: the topic trees of its views in a
// tree pane.
package oracle.help.navigator.tocNavigator;

import java.awt.BorderLayout;
import java.io.IOException;

import oracle.help.common.Topic;
import oracle.help.common.TopicTree;
import oracle.help.common.View;
import oracle.help.java.tree.TopicTreeItem;
import oracle.help.java.tree.TopicTreePane;
import oracle.help.navigator.Navigator;

public class TOCNavigator extends Navigator
{
  private TopicTreePane _pane;
  private final java.util.List _shown = new java.util.ArrayList();

  public String getDefaultLabel()
  {
    return "Contents";
  }

  /** Builds the tree pane, then adds the views' trees. */
  public void initNavigator(View[] initialViews)
  {
    if (_pane == null)
    {
      _pane = new TopicTreePane();
      setLayout(new BorderLayout());
      add(_pane, BorderLayout.CENTER);
      addTopicTreeListener(_pane);
    }
    super.initNavigator(initialViews);
  }

  /** Lets a subclass listen to the tree pane. */
  protected void addTopicTreeListener(TopicTreePane treePane)
  {
  }

  public void addView(View view)
  {
    super.addView(view);
    if (_pane != null && !_shown.contains(view))
    {
      _shown.add(view);
      try
      {
        Object data = view.getViewData();
        if (data instanceof TopicTree)
          _pane.addTopicTree((TopicTree) data);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }

  public TopicTreePane getTopicTreePane()
  {
    return _pane;
  }

  public Topic getCurrentSelection()
  {
    TopicTreeItem item = (_pane == null) ? null : _pane.getSelectedItem();
    return (item == null) ? null : item.getTopic();
  }
}
