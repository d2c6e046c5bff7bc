// Stand-in for the help engine's item of a topic tree pane (a node and its topic).
package oracle.help.java.tree;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.help.common.Topic;

public class TopicTreeItem extends DefaultMutableTreeNode
{
  public TopicTreeItem(Topic topic)
  {
    super(topic);
  }

  public Topic getTopic()
  {
    return (Topic) getUserObject();
  }

  public String toString()
  {
    return (getTopic() == null) ? "" : getTopic().getLabel();
  }
}
