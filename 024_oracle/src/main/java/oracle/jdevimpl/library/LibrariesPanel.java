package oracle.jdevimpl.library;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.ListWrapper;
import oracle.jdeveloper.library.MutableLibraryList;

/**
 * Lists the libraries of each library list in a tree (one node a list, its libraries below,
 * sorted by name) and shows the selected library in the detail panel; New makes a library in a
 * dialog and adds it to the list it was made for.
 */
public abstract class LibrariesPanel extends LibraryPanel
{
  /** Commits the dialog's edits when the user presses OK. */
  protected final DialogListener listener = new DialogListener();

  private ListWrapper[] _lists;
  final DefaultMutableTreeNode _root = new DefaultMutableTreeNode();
  final JTree _tree = new JTree(new DefaultTreeModel(_root));
  private final JButton _newButton = new JButton(LibraryArb.getString(LibraryArb.NEW_BUTTON_LABEL));

  protected LibrariesPanel()
  {
    setLayout(new BorderLayout());
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    _tree.addTreeSelectionListener(e -> showSelected());
    _newButton.addActionListener(e -> newLibrary());
    JPanel left = new JPanel(new BorderLayout());
    left.add(new JScrollPane(_tree), BorderLayout.CENTER);
    left.add(_newButton, BorderLayout.SOUTH);
    add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, getDetailPanel()), BorderLayout.CENTER);
    reload();
  }

  protected abstract LibraryEditPanel getDetailPanel();

  protected abstract String getDetailTitle();

  protected abstract Library commitChanges(MutableLibraryList pojoList, Library newLibrary, LibraryEditPanel panel)
    throws Exception;

  protected abstract Library createNewElement(ListWrapper[] listHolder);

  protected abstract LibraryListNode buildListNode(ListWrapper list);

  /** The editable copies of the IDE's library lists the panel works on. */
  public ListWrapper[] getLibraryLists()
  {
    if (_lists == null)
    {
      MutableLibraryList[] all = JLibraryManager.getAllLibraryLists();
      _lists = new ListWrapper[all.length];
      for (int i = 0; i < all.length; i++)
        _lists[i] = new ListWrapper(all[i]);
    }
    return _lists;
  }

  public void initPanel(ListWrapper[] lists)
  {
    _lists = lists;
    reload();
  }

  /** Shows lists, with selected's node selected where one of them holds it. */
  public void initPanel(ListWrapper[] lists, Library selected)
  {
    initPanel(lists);
    for (int i = 0; i < _tree.getRowCount(); i++)
    {
      Object node = _tree.getPathForRow(i).getLastPathComponent();
      if (node instanceof LeafNode && selected != null && selected.equals(((LeafNode) node).getLibrary()))
      {
        _tree.setSelectionRow(i);
        break;
      }
    }
  }

  /** The tree's selection mode (a {@link javax.swing.tree.TreeSelectionModel} mode). */
  public void setSelectionMode(int mode)
  {
    _tree.getSelectionModel().setSelectionMode(mode);
  }

  /** The selected libraries (list nodes left out). */
  public Library[] getSelection()
  {
    TreePath[] paths = _tree.getSelectionPaths();
    java.util.List<Library> selection = new java.util.ArrayList<>();
    for (int i = 0; paths != null && i < paths.length; i++)
      if (paths[i].getLastPathComponent() instanceof LeafNode)
        selection.add(((LeafNode) paths[i].getLastPathComponent()).getLibrary());
    return selection.toArray(new Library[0]);
  }

  /** Commits the detail panel's edits of the selected library into its list; false when refused. */
  public boolean commitChanges()
  {
    TreePath path = _tree.getSelectionPath();
    if (path == null || !(path.getLastPathComponent() instanceof LeafNode))
      return true;
    LeafNode leaf = (LeafNode) path.getLastPathComponent();
    try
    {
      commitChanges(((LibraryListNode) leaf.getParent()).getList(), leaf.getLibrary(), getDetailPanel());
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /** Rebuilds the tree from the lists. */
  void reload()
  {
    _root.removeAllChildren();
    for (ListWrapper list : getLibraryLists())
      _root.add(buildListNode(list));
    ((DefaultTreeModel) _tree.getModel()).reload();
    for (int i = 0; i < _tree.getRowCount(); i++)
      _tree.expandRow(i);
  }

  private void showSelected()
  {
    TreePath path = _tree.getSelectionPath();
    Object node = path != null ? path.getLastPathComponent() : null;
    if (node instanceof LeafNode)
    {
      ((LibraryListNode) ((LeafNode) node).getParent()).selectNode((LeafNode) node);
      getDetailPanel().setListsVisible(false);
      getDetailPanel().setLibrary(((LeafNode) node).getLibrary());
    }
  }

  private void newLibrary()
  {
    TreePath path = _tree.getSelectionPath();
    ListWrapper list = getLibraryLists().length > 0 ? getLibraryLists()[0] : null;
    for (Object o = path != null ? path.getLastPathComponent() : null; o instanceof DefaultMutableTreeNode; o = ((DefaultMutableTreeNode) o).getParent())
      if (o instanceof LibraryListNode)
      {
        list = ((LibraryListNode) o).getList();
        break;
      }
    ListWrapper[] holder = { list };
    Library library = createNewElement(holder);
    if (library != null)
      addToTree(holder[0], library);
  }

  /** Adds library to the node of list; returns its new tree node, or null. */
  MutableTreeNode addToTree(ListWrapper list, Library library)
  {
    for (int i = 0; i < _root.getChildCount(); i++)
    {
      ListNode node = (ListNode) _root.getChildAt(i);
      if (node.getList() == list)
      {
        MutableTreeNode child = node.add(library);
        ((DefaultTreeModel) _tree.getModel()).reload(node);
        return child;
      }
    }
    return null;
  }

  /**
   * Follows one dialog: initialize gives it the edit panel and the library being made; OK
   * (actionPerformed) commits the panel into the list the panel names. A refused commit throws
   * and keeps the dialog open.
   */
  protected class DialogListener implements ActionListener
  {
    private LibraryEditPanel _panel;
    private Library _library;

    public void initialize(LibraryEditPanel panel, Library library)
    {
      _panel = panel;
      _library = library;
    }

    public void actionPerformed(ActionEvent e)
    {
      ListWrapper list = (ListWrapper) _panel.getLibraryList();
      try
      {
        _library = commitChanges(list, _library, _panel);
      }
      catch (Exception ex)
      {
        throw new IllegalStateException(ex);
      }
    }

    public Library getLibrary()
    {
      return _library;
    }
  }
}
