// Stand-in for the help engine's listener of a topic tree pane.
package oracle.help.java.tree;

import java.util.EventListener;

import javax.swing.JPopupMenu;

public interface TopicTreeListener extends EventListener
{
  void topicActivated(TopicTreeItem item, boolean newWindow);

  void topicSelected(TopicTreeItem item);

  void popupDisplayed(TopicTreeItem item, JPopupMenu popup);
}
