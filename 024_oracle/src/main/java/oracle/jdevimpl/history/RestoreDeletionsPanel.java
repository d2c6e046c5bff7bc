/*
 * Lists, for a path, the files that local history still records but that no longer exist, and lets
 * the user pick one revision of each to restore. setModel fills two maps keyed by file URL:
 * _deleted holds every recorded state, and _chosen holds the picked state. Selecting a tree node
 * fills the combo box from _deleted and selects that file's _chosen entry. Picking a combo item
 * writes it back to _chosen. getLocalStates and getAllLocalStates read the maps after setModel has
 * run.
 */
package oracle.jdevimpl.history;

import java.awt.BorderLayout;
import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.history.HistoryManager;
import oracle.ide.history.LocalState;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdevimpl.resource.HistoryArb;

/**
 * The restore-deletions panel: the deleted files under a path that local history still holds,
 * and for the selected file the revision to bring back.
 */
final class RestoreDeletionsPanel extends JPanel
{
  private final DefaultMutableTreeNode _root = new DefaultMutableTreeNode();
  private final JTree _tree = new JTree(_root);
  /**
   * Holds only the selected file's revisions; the tree selection listener empties and refills it
   * on each selection change.
   */
  private final DefaultComboBoxModel _revisionModel = new DefaultComboBoxModel();
  /** The states of each deleted file, newest first. */
  private final Map<URL, LocalState[]> _deleted = new LinkedHashMap<URL, LocalState[]>();
  /** The revision picked for each deleted file (the newest until the user picks another). */
  private final Map<URL, LocalState> _chosen = new LinkedHashMap<URL, LocalState>();

  RestoreDeletionsPanel()
  {
    super(new BorderLayout());
    _tree.setRootVisible(false);
    JComboBox revisions = new JComboBox(_revisionModel);
    JPanel north = new JPanel(new BorderLayout());
    // The resource strings mark mnemonics with '&', which a plain JLabel would show literally, so
    // it is stripped.
    north.add(new JLabel(HistoryArb.getString(HistoryArb.SELECT_OBJECT).replace("&", "")), BorderLayout.NORTH);
    add(north, BorderLayout.NORTH);
    add(new JScrollPane(_tree), BorderLayout.CENTER);
    JPanel south = new JPanel(new BorderLayout());
    south.add(new JLabel(HistoryArb.getString(HistoryArb.SELECT_REVISION).replace("&", "")), BorderLayout.NORTH);
    south.add(revisions, BorderLayout.CENTER);
    add(south, BorderLayout.SOUTH);

    _tree.addTreeSelectionListener(e -> {
      _revisionModel.removeAllElements();
      URL url = selectedURL();
      if (url != null)
      {
        // Read before the refill: adding the first element to the emptied model auto-selects it,
        // which fires the action listener and overwrites _chosen with states[0]; setSelectedItem
        // below then restores the saved pick.
        LocalState chosen = _chosen.get(url);
        for (LocalState s : _deleted.get(url))
          _revisionModel.addElement(new Revision(s));
        _revisionModel.setSelectedItem(new Revision(chosen));
      }
    });
    // Fires for every selection change in the model, including the automatic ones during a refill;
    // removeAllElements leaves no Revision selected, so nothing is stored then.
    revisions.addActionListener(e -> {
      URL url = selectedURL();
      Object item = _revisionModel.getSelectedItem();
      if (url != null && item instanceof Revision)
        _chosen.put(url, ((Revision) item).state);
    });
  }

  Component getObjectTree()
  {
    return _tree;
  }

  /** Fills the panel with the deleted files under the entries of path. */
  void setModel(URLPath path)
  {
    _deleted.clear();
    _chosen.clear();
    _root.removeAllChildren();
    HistoryManager mgr = HistoryManager.getHistoryManager();
    URL[] entries = path.getEntries();
    for (URL url : mgr.getHistoryURLs())
    {
      // Skips files that still exist and files outside every entry of the path.
      if (URLFileSystem.exists(url) || !isUnder(url, entries))
        continue;
      LocalState[] states = mgr.getLocalHistory(url);
      if (states.length == 0)
        continue;
      _deleted.put(url, states);
      // The first state is the default pick until the user chooses another revision.
      _chosen.put(url, states[0]);
      _root.add(new DefaultMutableTreeNode(new File(url)));
    }
    ((DefaultTreeModel) _tree.getModel()).reload();
  }

  /** Every state of every deleted file shown. */
  LocalState[] getAllLocalStates()
  {
    List<LocalState> all = new ArrayList<LocalState>();
    for (LocalState[] states : _deleted.values())
      for (LocalState s : states)
        all.add(s);
    return all.toArray(new LocalState[0]);
  }

  /** The picked revision of each selected file; of every file while none is selected. */
  LocalState[] getLocalStates()
  {
    List<LocalState> picked = new ArrayList<LocalState>();
    TreePath[] paths = _tree.getSelectionPaths();
    // getSelectionPaths gives null when nothing is selected; both null and empty fall back to
    // every file's pick.
    if (paths == null || paths.length == 0)
      picked.addAll(_chosen.values());
    else
      for (TreePath p : paths)
      {
        Object o = ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
        if (o instanceof File)
          picked.add(_chosen.get(((File) o).url));
      }
    return picked.toArray(new LocalState[0]);
  }

  private URL selectedURL()
  {
    TreePath p = _tree.getSelectionPath();
    Object o = p != null ? ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject() : null;
    return o instanceof File ? ((File) o).url : null;
  }

  private static boolean isUnder(URL url, URL[] dirs)
  {
    String s = url.toString();
    for (URL d : dirs)
    {
      // Appending '/' keeps a sibling with a longer name out: with entry file:/a/b,
      // file:/a/bc/X.java fails the test, since "file:/a/b/" is not its prefix.
      String dir = d.toString().endsWith("/") ? d.toString() : d.toString() + "/";
      if (s.startsWith(dir))
        return true;
    }
    return false;
  }

  /** A deleted file of the tree, shown by its platform path. */
  private static final class File
  {
    final URL url;

    File(URL url)
    {
      this.url = url;
    }

    public String toString()
    {
      return URLFileSystem.getPlatformPathName(url);
    }
  }

  /** A revision of the combo box, shown by its date and description. */
  private static final class Revision
  {
    final LocalState state;

    Revision(LocalState state)
    {
      this.state = state;
    }

    /**
     * Compares the wrapped states by identity, so a fresh Revision around the chosen state matches
     * the element already in the combo model.
     */
    public boolean equals(Object o)
    {
      return o instanceof Revision && ((Revision) o).state == state;
    }

    public int hashCode()
    {
      return System.identityHashCode(state);
    }

    public String toString()
    {
      return state.getDate() + (state.getDescription() != null ? " " + state.getDescription() : "");
    }
  }
}
