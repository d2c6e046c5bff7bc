// Stand-in for the help engine's topic tree pane: a Swing tree of topic trees; a double click
// or Enter activates a topic, a popup offers to display it.
package oracle.help.java.tree;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.help.common.Topic;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.java.util.MenuUtils;

public class TopicTreePane extends JPanel
{
  private final DefaultMutableTreeNode _root = new DefaultMutableTreeNode();
  private final DefaultTreeModel _model = new DefaultTreeModel(_root);
  private final JTree _tree = new JTree(_model);
  private final List _listeners = new ArrayList();

  public TopicTreePane()
  {
    super(new BorderLayout());
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    add(new JScrollPane(_tree), BorderLayout.CENTER);
    _tree.addTreeSelectionListener(e -> {
      TopicTreeItem item = getSelectedItem();
      for (int i = 0; i < _listeners.size(); i++)
        ((TopicTreeListener) _listeners.get(i)).topicSelected(item);
    });
    _tree.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2 && getSelectedItem() != null)
          activate(getSelectedItem(), false);
      }

      public void mousePressed(MouseEvent e)
      {
        _popup(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        _popup(e);
      }
    });
    _tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "activate");
    _tree.getActionMap().put("activate", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (getSelectedItem() != null)
          activate(getSelectedItem(), false);
      }
    });
  }

  private void _popup(MouseEvent e)
  {
    if (!e.isPopupTrigger())
      return;
    TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
    if (path == null)
      return;
    _tree.setSelectionPath(path);
    final TopicTreeItem item = (TopicTreeItem) path.getLastPathComponent();
    JPopupMenu popup = new JPopupMenu();
    JMenuItem display = new JMenuItem(MenuUtils.getDefaultMenuLabel("menu.Display"));
    display.addActionListener(a -> activate(item, false));
    JMenuItem displayNew = new JMenuItem(MenuUtils.getDefaultMenuLabel("menu.Display_New"));
    displayNew.addActionListener(a -> activate(item, true));
    popup.add(display);
    popup.add(displayNew);
    for (int i = 0; i < _listeners.size(); i++)
      ((TopicTreeListener) _listeners.get(i)).popupDisplayed(item, popup);
    popup.show(_tree, e.getX(), e.getY());
  }

  /** Tells the listeners that the item's topic is to be shown. */
  public void activate(TopicTreeItem item, boolean newWindow)
  {
    for (int i = 0; i < _listeners.size(); i++)
      ((TopicTreeListener) _listeners.get(i)).topicActivated(item, newWindow);
  }

  public void addTopicTreeListener(TopicTreeListener listener)
  {
    _listeners.add(listener);
  }

  public void removeTopicTreeListener(TopicTreeListener listener)
  {
    _listeners.remove(listener);
  }

  public TopicTreeItem getSelectedItem()
  {
    TreePath path = _tree.getSelectionPath();
    return (path == null) ? null : (TopicTreeItem) path.getLastPathComponent();
  }

  /** Adds the topics of a tree under the root. */
  public void addTopicTree(TopicTree tree)
  {
    _add(_root, tree.getRoot());
    _model.reload();
  }

  /** Adds one topic under the root. */
  public void addTopic(Topic topic)
  {
    _root.add(new TopicTreeItem(topic));
    _model.reload();
  }

  public void removeAll(boolean keepPane)
  {
    _root.removeAllChildren();
    _model.reload();
  }

  private void _add(DefaultMutableTreeNode parent, TopicTreeNode node)
  {
    TopicTreeNode[] children = node.getChildren();
    for (int i = 0; i < children.length; i++)
    {
      TopicTreeItem item = new TopicTreeItem(children[i].getTopic());
      parent.add(item);
      _add(item, children[i]);
    }
  }

  public TopicTreeItem getRootItemAt(int index)
  {
    return (TopicTreeItem) _root.getChildAt(index);
  }

  public int getRootItemCount()
  {
    return _root.getChildCount();
  }
}
