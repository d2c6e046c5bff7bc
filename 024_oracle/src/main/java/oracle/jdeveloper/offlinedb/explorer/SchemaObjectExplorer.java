/*
 * Shows the structure of a single offline schema object as a tree. When the default node is a
 * SchemaObjectNode, setContext makes it the observed subject. createComponent fetches the object
 * from the provider and passes it to the table, synonym or sequence explorer's buildTree, chosen
 * by type. Any other type, a missing provider or a DBException leaves an empty root. One tree and
 * model are kept and reused across rebuilds.
 */
package oracle.jdeveloper.offlinedb.explorer;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.Context;
import oracle.ide.model.Subject;
import oracle.ide.util.IdeUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Relation;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;
import oracle.jdevimpl.cm.dt.explorer.DBObjectExplorerCellRenderer;
import oracle.jdevimpl.cm.dt.explorer.sequence.SequenceExplorer;
import oracle.jdevimpl.cm.dt.explorer.synonym.SynonymExplorer;
import oracle.jdevimpl.cm.dt.explorer.table.TableExplorer;

/*
 Creates the explorer for schema objects in offline DB projects
*/
public class SchemaObjectExplorer extends AbstractExplorer
{

  /*
    Cell renderer for explorers
  */
  private static TreeCellRenderer s_rend = new DBObjectExplorerCellRenderer();

  /*
    The tree for this explorer
  */
  private JTree m_tree;

  /*
    Model for the tree
  */
  private DefaultTreeModel m_model;

  private JScrollPane m_scrollPane;

  private boolean m_observing;

  public SchemaObjectExplorer()
  {
  }

  public void setContext(Context context)
  {
    super.setContext(context);

    if (super.defaultNode instanceof SchemaObjectNode)
    {
      setSubject((Subject)super.defaultNode);
    }
  }

  protected Component createComponent(Subject node)
  {
    DefaultMutableTreeNode root = null;

    OfflineDBObjectProvider pro = getProvider();

    if (node instanceof SchemaObjectNode && pro != null)
    {
      try
      {
        SchemaObject obj = pro.getObject((SchemaObjectNode)node);

        // Relation is tested first, so any object that is a Relation gets the table tree.
        if (obj instanceof Relation)
        {
          root = TableExplorer.buildTree((Relation)obj);
        }
        else if (obj instanceof Synonym)
        {
          root = SynonymExplorer.buildTree((Synonym)obj);
        }
        else if (obj instanceof Sequence)
        {
          root = SequenceExplorer.buildTree((Sequence)obj);
        }
      }
      catch (DBException dbe)
      {
      }
    }

    // Falling back to an empty node keeps the model's root non-null, so the tree simply shows
    // nothing.
    if (root == null)
    {
      root = new DefaultMutableTreeNode();
    }

    if (m_tree == null)
    {
      m_model = new DefaultTreeModel(root);
      m_tree = new JTree(m_model);
      m_tree.setCellRenderer(s_rend);
      // The root is hidden, so the built tree's top-level children appear as the first rows.
      m_tree.setRootVisible(false);
      m_tree.setShowsRootHandles(true);
    }
    else
    {
      m_model.setRoot(root);
      m_model.reload();
    }

    oracle.ide.util.IdeUtil.expandTreeToDepth(m_tree, 2);
    m_tree.setSelectionPath(null);

    return m_tree;
  }

}
