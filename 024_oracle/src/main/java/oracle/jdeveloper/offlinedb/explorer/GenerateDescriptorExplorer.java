/*
 * Builds the summary tree for a generation deployment node. When the IDE's default node is a
 * GenerateDeploymentNode, setContext makes it the observed subject. createComponent is then called
 * by AbstractExplorer when the GUI is first built, on structure changes and on activation. Each
 * call reads the node's descriptor, has the provider resolve the offline object IDs, and fills a
 * fresh root through buildTree. One JTree and model are kept per explorer and only get a new root
 * on later calls, while a single renderer shared by all instances draws the rows.
 */
package oracle.jdeveloper.offlinedb.explorer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.Context;
import oracle.ide.model.Subject;
import oracle.ide.util.IdeUtil;
import oracle.javatools.db.DBObjectID;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ui.DBObjectRenderer;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectID;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.browser.GenerateDeploymentNode;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;

/*
 Creates a tree for generation descriptors
*/
public class GenerateDescriptorExplorer extends AbstractExplorer
{

  private JTree m_tree;
  private DefaultTreeModel m_model;

  private JScrollPane m_scrollPane;

  public GenerateDescriptorExplorer()
  {
  }

  public void setContext(Context context)
  {
    super.setContext(context);

    if (super.defaultNode instanceof GenerateDeploymentNode)
    {
      setSubject(super.defaultNode);
    }
  }

  public Component createComponent(Subject node)
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();

    // The cast relies on setContext only passing GenerateDeploymentNode subjects; a null subject
    // leaves the root empty, with no label and no children.
    GenerateDescriptor desc = ((node == null) ? 
                               null : 
                               ((GenerateDeploymentNode)node).getDescriptor());
    if (desc != null)
    {
      OfflineDBObjectProvider pro = getProvider();

      DBObjectID[] ids = desc.getObjectIDs();
      // Each OfflineDBObjectID gets its provider ensured before buildTree turns the IDs into
      // descriptors. Other ID types are left alone, and the whole step is skipped when there is no
      // provider or no IDs.
      if (pro != null && ids != null)
      {
        for (int i = 0; i < ids.length; ++i)
        {
          if (ids[i] instanceof OfflineDBObjectID)
          {
            pro.getObjectFactory().ensureProvider(
              (OfflineDBObjectID)ids[i]);
          }
        }
      }

      buildTree(desc, root);
    }

    // The tree is built only on the first call. Later calls swap the model root and reload, so the
    // renderer and display settings set here carry over.
    if (m_tree == null)
    {
      m_model = new DefaultTreeModel(root);
      m_tree = new JTree(m_model);
      m_tree.setCellRenderer(getCellRenderer());
      m_tree.setShowsRootHandles(true);
      m_tree.setRootVisible(true);
    }
    else
    {
      m_model.setRoot(root);
      m_model.reload();
    }

    // Each rebuild expands the tree to depth 2 and clears any selection that pointed into the old
    // root.
    oracle.ide.util.IdeUtil.expandTreeToDepth(m_tree, 2);
    m_tree.setSelectionPath(null);

    return m_tree;
  }

  /*
    Build the tree for a generation descriptor
  */
  public static void buildTree(GenerateDescriptor desc, 
                               DefaultMutableTreeNode treeRoot)
  {
    if (desc != null)
    {
      // The root label shows whether the descriptor alters existing objects (reconcile) or creates
      // them.
      treeRoot.setUserObject(
        (desc.isReconcile() ? OfflineDBArb.getString(OfflineDBArb.GENSUMM_ALTER) :
                              OfflineDBArb.getString(OfflineDBArb.GENSUMM_CREATE)));

      // A connection row is added both when reconciling and when generating straight to the
      // database, since both work against the named connection.
      if (desc.isReconcile() || desc.isGenerateToDatabase())
      {
        JLabel obj = new JLabel();
        obj.setText(
          OfflineDBArb.format(
            180, desc.getConnectionName()));
        obj.setIcon(ConnectionArb.getIcon(ConnectionArb.CONNECTION_ICON));

        treeRoot.add(new DefaultMutableTreeNode(obj));
      }

      // A script row showing the SQL file URL is added only when scripts are generated. It can
      // appear alongside the connection row.
      if (desc.isGenerateScripts())
      {
        JLabel obj = new JLabel();
        obj.setText(
          OfflineDBArb.format(OfflineDBArb.GENSUMM_SQL, desc.getSQLFileURL()));
        obj.setIcon(ConnectionArb.getIcon(ConnectionArb.SQLNODE_GIF));

        treeRoot.add(new DefaultMutableTreeNode(obj));
      }

      DefaultMutableTreeNode objsFolder = new DefaultMutableTreeNode(
        OfflineDBArb.getString(OfflineDBArb.GENSUMM_CHOSEN));
      treeRoot.add(objsFolder);

      DBObjectID[] ids = desc.getObjectIDs();

      // Descriptors that come back null are skipped below, so the chosen-objects folder may hold
      // fewer rows than there are IDs.
      SchemaObjectDescriptor[] descs = 
        SchemaObjectDescriptor.createDescriptors(ids);
      for (int i = 0; i < descs.length; ++i)
      {
        if (descs[i] != null)
        {
          objsFolder.add(new DefaultMutableTreeNode(descs[i]));
        }
      }
    }
  }

  private static TreeCellRenderer s_rend = null;

  /**
   * The renderer is created on first request and then shared by every explorer instance and by any
   * other caller of this method.
   */
  public static TreeCellRenderer getCellRenderer()
  {
    if (s_rend == null)
    {
      s_rend = new Renderer();
    }
    return s_rend;
  } // getCellRenderer


  private final static class Renderer extends DBObjectRenderer
  {

    private Renderer()
    {
      super(true);
    }

    public Component getTreeCellRendererComponent(
      JTree tree,
      Object value,
      boolean selected,
      boolean expanded,
      boolean leaf, 
      int row, 
      boolean hasFocus)
    {
      // JLabel user objects made by buildTree are returned as they are, keeping their own text and
      // icon. Every other node goes to DBObjectRenderer.
      if (value instanceof DefaultMutableTreeNode)
      {
        Object obj = ((DefaultMutableTreeNode)value).getUserObject();
        if (obj instanceof Component)
        {
          return ((Component)obj);
        }
      }

      return super.getTreeCellRendererComponent(tree, value, selected,
                                                expanded, leaf, row, 
                                                hasFocus);
    }
  }
}
