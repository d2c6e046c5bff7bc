package oracle.jdevimpl.cm.dt.editor.explainPlan;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * Shows the execution plan the database makes for a statement, as a tree: each operation under
 * the one that reads from it, its details (conditions, keys) under it.
 */
public class ExplainPlanPane extends JScrollPane
{
   private final JTree _tree = new JTree(new DefaultTreeModel(null));
   private Connection _connection;

   public ExplainPlanPane()
   {
      _tree.setCellRenderer(new ExplainNodeRenderer());
      setViewportView(_tree);
   }

   /** The connection the plans are asked of. */
   public void setConnection(Connection connection)
   {
      _connection = connection;
   }

   /**
    * Asks the database for the statement's plan and shows it; when the database refuses, its
    * message is shown in the plan's place.
    */
   public void setStatement(String statement)
   {
      ExplainPlanNode root;
      try
      {
         root = _buildTree(_explain(statement));
      }
      catch (SQLException ex)
      {
         root = new ExplainPlanNode(ex.getLocalizedMessage(), null);
      }
      ((DefaultTreeModel)_tree.getModel()).setRoot(root);
      for (int i = 0; i < _tree.getRowCount(); i++)
      {
         _tree.expandRow(i);
      }
   }

   private List _explain(String statement) throws SQLException
   {
      List lines = new ArrayList();
      Statement st = _connection.createStatement();
      try
      {
         ResultSet rs = st.executeQuery("EXPLAIN " + statement);
         while (rs.next())
         {
            lines.add(rs.getString(1));
         }
      }
      finally
      {
         st.close();
      }
      return lines;
   }

   /**
    * The plan's lines are indented under the line they belong to; an operation read by another
    * starts with "->".
    */
   private static ExplainPlanNode _buildTree(List lines)
   {
      ExplainPlanNode root = null;
      List parents = new ArrayList();   // the open operations, each with its indent
      List indents = new ArrayList();
      for (int i = 0; i < lines.size(); i++)
      {
         String line = (String)lines.get(i);
         int indent = 0;
         while (indent < line.length() && line.charAt(indent) == ' ')
         {
            indent++;
         }
         String text = line.trim();
         boolean operation = root == null || text.startsWith("->");
         if (text.startsWith("->"))
         {
            text = text.substring(2).trim();
         }
         ExplainPlanNode node = new ExplainPlanNode(text, null);
         if (root == null)
         {
            root = node;
         }
         else
         {
            while (parents.size() > 1 && ((Integer)indents.get(indents.size() - 1)).intValue() >= indent)
            {
               parents.remove(parents.size() - 1);
               indents.remove(indents.size() - 1);
            }
            ((ExplainPlanNode)parents.get(parents.size() - 1)).add(node);
         }
         if (operation)
         {
            parents.add(node);
            indents.add(Integer.valueOf(indent));
         }
      }
      return root;
   }
}
