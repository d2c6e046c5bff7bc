// Stand-in for the help engine's topic tree node (a topic and its child nodes).
package oracle.help.common;

import java.util.ArrayList;
import java.util.List;

public class TopicTreeNode
{
  private final View _view;
  private final Topic _topic;
  private final List _children = new ArrayList();

  public TopicTreeNode(View view, Topic topic)
  {
    _view = view;
    _topic = topic;
  }

  public void addChild(TopicTreeNode child)
  {
    _children.add(child);
  }

  public Topic getTopic()
  {
    return _topic;
  }

  public TopicTreeNode[] getChildren()
  {
    return (TopicTreeNode[]) _children.toArray(new TopicTreeNode[_children.size()]);
  }
}
