/*
 * Files CmtModels into an UberModel tree with one folder per model name. The test checks placement
 * order within a folder, lookup by name plus root subcomponent, removal, and the model count. Each
 * model is a stub whose root Node carries its own proxy subcomponent, so roots and their
 * subcomponents differ by identity only.
 */
package oracle.jdevimpl.cmtimpl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.jdeveloper.cmt.CmtFolder;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;

import org.junit.jupiter.api.Test;

/** The designer's component structure: one folder a model name, models placed ahead of others, found by the subcomponent at their root. */
class UberModelTest
{
  private static final class Node extends DefaultMutableTreeNode implements CmtModelNode
  {
    /**
     * A proxy that answers null to every call; one per Node, so each root has a distinct
     * subcomponent for getModel to match.
     */
    final CmtSubcomponent sub = (CmtSubcomponent) Proxy.newProxyInstance(
      CmtSubcomponent.class.getClassLoader(), new Class[] { CmtSubcomponent.class }, (p, m, a) -> null);

    public String getName()
    {
      return "node";
    }

    public Iterator getChildren()
    {
      return java.util.Collections.list(children()).iterator();
    }

    public CmtModel getCmtModel()
    {
      return null;
    }

    public CmtSubcomponent getSubcomponent()
    {
      return sub;
    }
  }

  /**
   * Each call makes a fresh root; add returns null.
   */
  private static CmtModel model(String name)
  {
    Node root = new Node();
    return new CmtModel()
    {
      public String getName()
      {
        return name;
      }

      public CmtModelNode getRoot()
      {
        return root;
      }

      public CmtModelNode add(CmtModelNode parent, CmtSubcomponent sub)
      {
        return null;
      }
    };
  }

  @Test
  void modelsAreFiledByNameInOrderAndFoundByTheirRootSubcomponent()
  {
    UberModel tree = new UberModel();
    CmtModel frame = model("UI"), dialog = model("UI"), menu = model("Menu"), first = model("UI");
    tree.addModel(frame, null);
    tree.addModel(menu, null);
    tree.addModel(dialog, null);
    // With frame as the second argument, first is placed ahead of frame in the UI folder, giving
    // the order first, frame, dialog checked below.
    tree.addModel(first, frame);

    CmtFolder root = (CmtFolder) tree.getRoot();
    // One folder for UI and one for Menu; UI, added first, sits at index 0.
    assertEquals(2, root.getChildCount());
    CmtFolder ui = (CmtFolder) root.getChildAt(0);
    assertEquals("UI", ui.getShortLabel());
    assertSame(first.getRoot(), ui.getChildAt(0));
    assertSame(frame.getRoot(), ui.getChildAt(1));
    assertSame(dialog.getRoot(), ui.getChildAt(2));
    // getModels keeps the order of adding, not the folder's order.
    assertArrayEquals(new CmtModel[] { frame, dialog, first }, tree.getModels("UI"));
    assertSame(dialog, tree.getModel("UI", dialog.getRoot().getSubcomponent()));

    tree.removeModel(dialog);
    assertNull(tree.getModel("UI", dialog.getRoot().getSubcomponent()));
    // frame, menu and first remain.
    assertEquals(3, tree.getModelCount());
    assertThrows(IllegalArgumentException.class, () -> tree.setRoot(new DefaultMutableTreeNode()));
  }
}
