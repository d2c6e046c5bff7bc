/*
 * Builds a Swing tree that describes one database relation for an explorer view. The relation is
 * the root, and beneath it sit a Columns group, a Constraints group and, for tables only, an
 * Indices group. Under the Constraints group, column constraints carry their own Columns
 * sub-group, and under the Indices group each index lists its column expressions. The instance
 * `buildTree()` takes the relation from the current node, and every view shares one icon-enabled
 * renderer.
 */
package oracle.jdevimpl.cm.dt.explorer.table;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.model.Node;
import oracle.javatools.db.Column;
import oracle.javatools.db.ColumnConstraint;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Table;
import oracle.javatools.db.sql.IndexObject;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.RelationNode;
import oracle.jdeveloper.cm.dt.ui.DBObjectRenderer;
import oracle.jdevimpl.cm.dt.explorer.BaseCMExplorer;

public final class TableExplorer extends BaseCMExplorer {

  /**
   * Uses the current node's relation only when the node is a `RelationNode` with a non-null
   * relation. Otherwise the root is a single leaf holding the node's short label, so a non-null
   * root is returned in both cases.
   */
  protected DefaultMutableTreeNode buildTree() {
    RelationNode node = getNode() instanceof RelationNode ?
      (RelationNode)getNode() : null;
    Relation rel = node!=null ? node.getRelation() : null;
    DefaultMutableTreeNode root;
    if ( rel != null ) root = buildTree( rel );
    else root = new DefaultMutableTreeNode( getNode().getShortLabel() );
    return root;
  }

  /**
   * Only `RelationNode` contexts are accepted, which matches the conditional cast that
   * `buildTree()` makes.
   */
  protected boolean isValidNode( final Node node ) {
    return node instanceof RelationNode;
  }

  protected TreeCellRenderer getCellRenderer() {
    // The renderer is created lazily once and kept in a static field, so every `TableExplorer`
    // instance reuses the same icon-enabled renderer.
    if ( s_rend == null ) {
      s_rend = new DBObjectRenderer();
      s_rend.setIncludeIcon( true );
    }
    return s_rend;
  }

  private static DBObjectRenderer s_rend;

  /**
   * Returns null for a null relation. For example, a table with three columns, one column
   * constraint over one column and no indexes gives root → Columns (3 leaves) and Constraints →
   * constraint → Columns (1 leaf).
   */
  public static DefaultMutableTreeNode buildTree( final Relation rel ) {
    DefaultMutableTreeNode root = null;
    if ( rel != null ) {
      DefaultMutableTreeNode node;
      root = new DefaultMutableTreeNode( rel );
      // The Columns group is added even when the relation has no columns, whereas the Constraints
      // and Indices groups appear only when they are non-empty.
      node = new DefaultMutableTreeNode( ConnectionArb.getString(ConnectionArb.COLUMNS ) );
      root.add( node );
      final Column[] cols = rel.getColumns();
      for (int i = 0; i < cols.length; i++) {
        node.add( new DefaultMutableTreeNode( cols[i] ) );
      }
      final Constraint[] cons = rel.getConstraints();
      if ( cons.length > 0 ) {
        node = new DefaultMutableTreeNode( ConnectionArb.getString(ConnectionArb.CONSTRAINTS ) );
        root.add( node );
        for (int i = 0; i < cons.length; i++) {
          final DefaultMutableTreeNode conNode = new DefaultMutableTreeNode( cons[i] );
          node.add( conNode );
          // Only column-based constraints get a nested Columns group listing the columns they
          // cover; other constraints remain leaves.
          if ( (Object)cons[i] instanceof ColumnConstraint ) {
            final Column[] ccols = ((ColumnConstraint)(Object)cons[i]).getColumns();
            final DefaultMutableTreeNode ccnode = new DefaultMutableTreeNode( ConnectionArb.getString(ConnectionArb.COLUMNS ) );
            conNode.add( ccnode );
            for (int j = 0; j < ccols.length; j++) {
              ccnode.add( new DefaultMutableTreeNode( ccols[j] ) );
            }
          }
        }
      }
      if ( rel instanceof Table ) {
        final Index[] indexes = ((Table)rel).getIndexes();
        // For indexes, a null array is treated the same as an empty one, and in both cases no
        // Indices group is added.
        if ( indexes != null && indexes.length > 0 ) {
          node = new DefaultMutableTreeNode( ConnectionArb.getString(ConnectionArb.INDICES ) );
          root.add( node );
          for (int i = 0; i < indexes.length; i++) {
            final Index idx = indexes[i];
            final DefaultMutableTreeNode idxNode = new DefaultMutableTreeNode( idx );
            node.add( idxNode );
            final IndexObject[] ios = idx.getColumnExpressions();
            for (int j = 0; j < ios.length; j++) {
              // Index children hold the expression from each `IndexObject`, not `Column` objects,
              // so they can show computed expressions as well as plain column references.
              idxNode.add( new DefaultMutableTreeNode( ios[j].getExpression() ) );
            }
          }
        }
      }
    }
    return root;
  }
}
