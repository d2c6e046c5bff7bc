/*
 * Accepts drag-and-drop of connection browser tree nodes onto a project in the IDE explorer and
 * imports their schema objects into that project's offline database. canTransferData accepts a
 * drop only if it is a copy or move onto a project node or a node beneath one, and the tree-node
 * flavor is offered. transferData then gathers the dropped OCBBaseNode data and passes it to
 * transferNodes, which wraps each schema object in a descriptor and hands the batch to an
 * ImportHandler. The Project class is looked up reflectively on first use and cached in a static
 * field that both entry points share.
 */
package oracle.jdeveloper.offlinedb.browser;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.ide.explorer.TNode;
import oracle.ide.model.Project;
import oracle.ide.util.dnd.DropHelper;
import oracle.ide.util.dnd.TransferableTreeNode;
import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.dt.browser.jdbc.OCBBaseNode;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.handler.ImportHandler;

/**
 * When objects are dropped onto a project, this class is responsible for
 * importing the object definitions into that project
 *
 */
public class OfflineDBDropHandler implements DropHelper {
  /**
   * Created on the first drop and reused for every later drop handled by this instance.
   */
  private ImportHandler m_handler;

  public boolean canTransferData(Object targetNodeObj, DataFlavor[] flavor, int i) {
    // ACTION_COPY_OR_MOVE is the COPY and MOVE bits combined, so any overlap passes and a
    // link-only action is refused.
    if ((i & DnDConstants.ACTION_COPY_OR_MOVE) > 0) {
      if ((targetNodeObj instanceof TNode)) {
        TNode tnode = (TNode)targetNodeObj;
        // Test to make sure the drag is on a project TNode or child.
        TNode project = tnode.getAncestorTNode( projectClass == null? projectClass = classForName( "oracle.ide.model.Project") : projectClass, true);
        // Null means the target sits outside any project.
        if (project != null) {
          for (int x = 0; x < flavor.length; x++) {
            // One matching flavor is enough.
            if (flavor[x].equals(TransferableTreeNode.TREE_NODE_FLAVOR)) return true;
          }
        }
      }
      return false;
    }
    return false;
  }

  public boolean transferData(Object targetNodeObj, Transferable[] transferable, int i) {
    if (!(targetNodeObj instanceof TNode)) {
      return false;
    }

    try {

      TNode node = (TNode)targetNodeObj;
      // Get the project portion of this drop.
      TNode project = node.getAncestorTNode( projectClass == null ? projectClass = classForName( "oracle.ide.model.Project") : projectClass, true);
      // Get all nodes dropped by the user.
      Collection importedNodes = new ArrayList();
      // Transferables without the tree-node flavor, and data that is not an OCBBaseNode, are
      // skipped, so transferNodes may receive an empty collection.
      for (int x = 0; x < transferable.length; x++) {
        if (transferable[x].isDataFlavorSupported(TransferableTreeNode.TREE_NODE_FLAVOR)) {
          Object transferData = transferable[x].getTransferData(TransferableTreeNode.TREE_NODE_FLAVOR);
          if (transferData instanceof oracle.jdeveloper.cm.dt.browser.jdbc.OCBBaseNode) {
            importedNodes.add(transferData);
          }
        }
      }
      // Import the dropped nodes into the target project
      transferNodes((oracle.ide.model.Project)project.getData(), importedNodes, i);
      return true;
    } catch (Exception el) {
      el.printStackTrace();
      return false;
    }
  }

  public float getWeight() {
    return 11;
  }

  private void transferNodes(Project proj, Collection nodes, int action) {
    try {
      Database db = null;
      SchemaObjectDescriptor[] objects = new SchemaObjectDescriptor[nodes.size()];
      Iterator iter = nodes.iterator();
      int i = 0;
      // Run through all of the nodes
      while (iter.hasNext()) {
        OCBBaseNode node = ((OCBBaseNode)iter.next());
        System.out.println("dropped " + node.getShortLabel() + " to project " + proj);
        // Put those nodes in descriptors.
        SchemaObject obj = node.getSchemaObject();
        // Overwritten on each pass, so the import uses the database of the last dropped node, or
        // null when nothing was dropped.
        db = node.getDatabase();
        objects[i++] = new SchemaObjectDescriptor(obj);
      }

      OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(proj);

      if (m_handler == null) {
        m_handler = new ImportHandler();
      }

      m_handler.handleImport(objects, db, pro, null, 10);

    } catch (Exception exe) {
      exe.printStackTrace();
      // Wrapping keeps the method free of checked exceptions while still letting transferData see
      // the failure.
      throw new RuntimeException(exe);
    }
  }
  /**
   * Turns a missing class into NoClassDefFoundError, an Error that the Exception handlers here do
   * not catch.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException exe) {
      throw new NoClassDefFoundError(exe.getMessage());
    }
  }

  /**
   * Stays null until the first canTransferData or transferData call resolves it.
   */
  private static Class projectClass;
}
