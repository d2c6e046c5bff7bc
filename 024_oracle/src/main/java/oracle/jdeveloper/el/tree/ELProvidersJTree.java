/*
 * Shows the EL variable providers as a Swing tree whose hidden root is built from the context,
 * location, EL type and optional property filter given at construction. Expanded branches are
 * saved as nested label maps when the tree is removed from its parent and reopened by label when
 * it is added again. The saved state lives in one static map, so every instance writes and reads
 * the same record.
 */
package oracle.jdeveloper.el.tree;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.PropertyFilter;

public class ELProvidersJTree extends JTree {
  public ELProvidersJTree(Context context, Object location) {
    this(context, location, ELType.JSP, false);
  }

  public ELProvidersJTree(Context context, Object location, ELType type) {
    this(context, location, type, false);
  }

  public ELProvidersJTree(Context context, Object location, ELType type,
                          PropertyFilter propFilter) {
    this(context, location, type, propFilter, false);
  }

  public ELProvidersJTree(Context context, Object location,
                          boolean segregatedVariableProvider) {
    this(context, location, ELType.JSP, segregatedVariableProvider);
  }

  public ELProvidersJTree(Context context, Object location, ELType type,
                          boolean segregatedVariableProvider) {
    this(context, location, type, null, segregatedVariableProvider);
  }

  /**
   * Every shorter constructor ends here, with ELType.JSP, a null filter and a false segregation
   * flag standing in for arguments not given.
   */
  public ELProvidersJTree(Context context, Object location, ELType type,
                          PropertyFilter propFilter,
                          boolean segregatedVariableProvider) {
    m_Context = context;
    m_Location = location;
    m_Type = type;
    m_PropertyFilter = propFilter;
    m_SegregatedVariableProvider = segregatedVariableProvider;
    setModel(new ELProvidersTreeModel(context, location, type, propFilter,
                                      segregatedVariableProvider));
    setCellRenderer(new ELProvidersTreeCellRenderer());
    // The root node is hidden, and root handles let the top-level provider nodes still be expanded
    // and collapsed.
    setRootVisible(false);
    setShowsRootHandles(true);
    // JTree shows tooltips from its renderer only once registered with the shared ToolTipManager.
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  /**
   * Passing false drops the property filter, which also lets RootTreeNode add nodes from
   * registered tree node providers.
   */
  public void rebuild(boolean usePropertyFilter) {
    setModel(new ELProvidersTreeModel(m_Context, m_Location, m_Type,
                                      usePropertyFilter ? m_PropertyFilter :
                                      null, m_SegregatedVariableProvider));
  }

  public void addNotify() {
    super.addNotify();
    restoreState();
  }

  public void removeNotify() {
    super.removeNotify();
    saveState();
  }

  private void saveState() {
    /*
     * Saves the expanded paths as nested maps keyed by the display string
     * of each node along the path.
     */
    m_SavedExpandedState.clear();
    Enumeration e =
      getExpandedDescendants(new TreePath(getModel().getRoot()));
    if (e != null) {
      while (e.hasMoreElements()) {
        TreePath p = (TreePath)e.nextElement();
        HashMap map = m_SavedExpandedState, newMap;
        Object[] nodes = p.getPath();
        // Index 0 is the root, which restoreTreePath expands itself; an expanded path root, A, B
        // leaves {A={B={}}}, and siblings with the same label share one entry.
        for (int idx = 1; idx < nodes.length; idx++) {
          String key = getDisplayString(nodes[idx]);
          if ((newMap = (HashMap)map.get(key)) == null) {
            newMap = new HashMap();
            map.put(key, newMap);
          }
          map = newMap;
        }
      }
    }
  }

  private void restoreState() {
    if (!m_SavedExpandedState.isEmpty()) {
      TreePath parentPath = new TreePath(getModel().getRoot());
      restoreTreePath(parentPath, m_SavedExpandedState);
    }
  }

  private void restoreTreePath(TreePath parentPath, Map state) {
    // Expanding before visiting children means every node named in the map is opened, including B
    // in {A={B={}}}.
    expandPath(parentPath);
    Object parentNode = parentPath.getLastPathComponent();
    TreeModel model = getModel();
    int childCount = model.getChildCount(parentNode);
    for (int i = 0; i < childCount; i++) {
      Object thisNode = model.getChild(parentNode, i);
      String key = getDisplayString(thisNode);
      Map newState;
      // Only children whose label is a saved key are followed; saved labels that no longer match
      // any child are ignored.
      if ((newState = (Map)state.get(key)) != null) {
        TreePath path = new ParentPath(parentPath, thisNode);
        restoreTreePath(path, newState);
      }
    }
  }

  /**
   * Exists only to reach TreePath's protected constructor that appends one node to a parent path.
   */
  private static class ParentPath extends TreePath {
    ParentPath(TreePath parent, Object node) {
      super(parent, node);
    }

  }

  /**
   * Saving and restoring must use this same rule, short label when present and toString otherwise,
   * for keys to match.
   */
  private String getDisplayString(Object node) {
    if (node instanceof AbstractELProvidersTreeNode) {
      Displayable displayable =
        ((AbstractELProvidersTreeNode)node).getDisplayable();
      if (displayable != null)
        return displayable.getShortLabel();
    }
    return node.toString();
  }

  private final static HashMap m_SavedExpandedState = new HashMap();
  private final Context m_Context;
  private final Object m_Location;
  private final ELType m_Type;
  private final PropertyFilter m_PropertyFilter;
  private final boolean m_SegregatedVariableProvider;


}
