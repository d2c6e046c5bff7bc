/*
 * Builds PresentationEditor with GraphToolbarFactory on graph nodes and checks the presentation
 * tool bar. The type and format tools must change the graph and refresh the graph tool bar, and
 * dirty the node only on a committed change. The print tool appears only for printing nodes. The
 * factory gives no tool bars for a null view. runTool blocks on a modal wizard, so a second thread
 * polls for the dialog and drives it through invokeAndWait, whose tasks the modal dialog's event
 * loop still runs.
 */
package oracle.dss.addins.editor.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import oracle.dss.addins.bibeans.JDevGraph;
import oracle.dss.addins.common.GraphDocumentNode;
import oracle.dss.graph.Graph;
import oracle.dss.graph.gui.GraphToolBar;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;

/** The presentation editor's tool bar, built by the graph tool bar factory, on a graph node. */
class PresentationToolbarTest
{
  /**
   * The file is never read, because setData hands the node its graph directly.
   */
  private static GraphDocumentNode node(Graph graph)
  {
    GraphDocumentNode node = new GraphDocumentNode(URLFactory.newFileURL(new File("sales.graph")));
    node.setData(graph);
    return node;
  }

  @Test
  void graphTypeButtonRunsTheTypeWizardAndRebindsTheToolbar() throws Exception
  {
    // Skipped on a headless machine, where the wizard cannot show.
    assumeFalse(GraphicsEnvironment.isHeadless(), "the type wizard is a modal dialog");
    JDevGraph graph = new JDevGraph();
    GraphDocumentNode node = node(graph);
    PresentationEditor editor = new PresentationEditor(node, new GraphToolbarFactory());
    // Cleared here, so only the wizard's change can set the flag.
    node.markDirty(false);

    Thread user = new Thread(() -> {
      try
      {
        JDialog dialog = waitForDialog();
        SwingUtilities.invokeAndWait(() -> {
          List<JComboBox> combos = find(dialog, JComboBox.class);
          combos.get(0).setSelectedIndex(1); // Line
          click(dialog, "Next >");
          click(dialog, "Finish");
        });
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    });
    user.start();
    // Returns once the wizard closes; join then waits up to ten seconds for the user thread.
    SwingUtilities.invokeAndWait(() -> editor.getPresentationToolbar().runTool(PresentationToolbar.TYPE_TOOL));
    user.join(10000);

    // The chosen type must reach both the graph and the data view tool bar.
    assertEquals(Graph.LINE_VERT_ABS, graph.getGraphType());
    assertEquals("LINE_VERT_ABS", ((GraphToolBar) editor.getDataviewToolBar()).getShownType());
    assertTrue(node.isDirty());
  }

  @Test
  void formatWizardAppliesTheTitlePageAndACancelLeavesTheNodeClean() throws Exception
  {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the format wizard is a modal dialog");
    JDevGraph graph = new JDevGraph();
    GraphDocumentNode node = node(graph);
    PresentationEditor editor = new PresentationEditor(node, new GraphToolbarFactory());
    node.markDirty(false);

    // Cancel must leave the title empty and the node clean. Apply changes the graph before Finish,
    // and the committed format dirties the node.
    runWithUser(editor, PresentationToolbar.OPTIONS_TOOL, dialog -> click(dialog, "Cancel"));
    assertEquals("", graph.getTitle());
    assertFalse(node.isDirty());

    runWithUser(editor, PresentationToolbar.OPTIONS_TOOL, dialog -> {
      find(dialog, javax.swing.JTextField.class).get(0).setText("Quarterly sales");
      click(dialog, "Apply");
      assertEquals("Quarterly sales", graph.getTitle());
      click(dialog, "Finish");
    });
    assertTrue(node.isDirty());
  }

  /**
   * Uses the same pattern as the type test, but keeps any Throwable from steps. It is rethrown as
   * an AssertionError after the join, so an assertion inside steps fails the test.
   */
  private static void runWithUser(PresentationEditor editor, int tool, java.util.function.Consumer<JDialog> steps)
    throws Exception
  {
    Throwable[] failure = { null };
    Thread user = new Thread(() -> {
      try
      {
        JDialog dialog = waitForDialog();
        SwingUtilities.invokeAndWait(() -> steps.accept(dialog));
      }
      catch (Throwable t)
      {
        failure[0] = t;
      }
    });
    user.start();
    SwingUtilities.invokeAndWait(() -> editor.getPresentationToolbar().runTool(tool));
    user.join(10000);
    if (failure[0] != null)
      throw new AssertionError(failure[0]);
  }

  @Test
  void printToolIsOfferedOnlyForNodesThatPrintAndOnlyPrintsGraphs()
  {
    // Reports printing support, so four components are expected, with the print tool at index 3.
    GraphDocumentNode printing = new GraphDocumentNode(URLFactory.newFileURL(new File("p.graph")))
    {
      public boolean isSupportPrinting()
      {
        return true;
      }
    };
    printing.setData(new Graph());
    PresentationToolbar toolbar = new PresentationEditor(printing, new GraphToolbarFactory()).getPresentationToolbar();
    assertEquals(4, toolbar.getComponentCount());
    PrintTool print = (PrintTool) toolbar.getComponent(3);
    assertInstanceOf(oracle.dss.graph.GraphPrinter.class, print.getPrinter(new Graph()));
    assertNull(print.getPrinter(null));
  }

  @Test
  void graphToolbarIsBuiltForAnEditorWithoutANode()
  {
    Graph graph = new Graph();
    // The node is null, and getDataview is overridden to supply the graph. Two components are
    // expected.
    PresentationEditor editor = new PresentationEditor(null, new GraphToolbarFactory())
    {
      public oracle.dss.dataView.Dataview getDataview()
      {
        return graph;
      }
    };
    assertEquals(2, editor.getPresentationToolbar().getComponentCount());
  }

  @Test
  void factoryMakesNoToolbarsForAViewThatIsNotAGraph()
  {
    GraphToolbarFactory factory = new GraphToolbarFactory();
    // A null view stands for one that is not a graph; both factory methods answer null.
    assertNull(factory.createDataviewToolbar(null));
    assertNull(factory.createPresentationToolbar(null, null));
  }

  /**
   * Polls every 50 ms, up to 200 times (about ten seconds), for the first showing JDialog. It
   * throws if none appears.
   */
  private static JDialog waitForDialog() throws InterruptedException
  {
    for (int i = 0; i < 200; i++)
    {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          return (JDialog) w;
      Thread.sleep(50);
    }
    throw new IllegalStateException("no dialog");
  }

  /**
   * Clicks the first button, in find's order, whose text matches; doClick fires its action at
   * once. It throws when no button matches.
   */
  private static void click(Container root, String text)
  {
    for (AbstractButton b : find(root, AbstractButton.class))
      if (text.equals(b.getText()))
      {
        b.doClick();
        return;
      }
    throw new IllegalStateException("no button " + text);
  }

  /**
   * Walks depth-first and collects a matching parent before its matching children.
   */
  private static <T> List<T> find(Container root, Class<T> type)
  {
    List<T> found = new ArrayList<T>();
    for (Component c : root.getComponents())
    {
      if (type.isInstance(c))
        found.add(type.cast(c));
      if (c instanceof Container)
        found.addAll(find((Container) c, type));
    }
    return found;
  }
}
