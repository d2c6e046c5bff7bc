/*
 * Drives a minimal AbstractObjectNode subclass with real graph beans. It checks which graph events
 * set the dirty flag and how the selected component feeds the GraphUtils help topics. It also
 * checks that replacing or closing the data moves the listeners and sends OBJECT_RELOADED, and
 * that losing the URL makes the node read-only. Nodes sit on file URLs; only the read-only test
 * needs a real file, made in a temporary directory.
 */
package oracle.dss.addins.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.beans.Introspector;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.dss.addins.bibeans.JDevGraph;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DrillEvent;
import oracle.dss.dataView.PageEvent;
import oracle.dss.dataView.PivotEvent;
import oracle.dss.graph.Graph;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** How a view node follows the edits made on its live graph. */
class AbstractObjectNodeTest
{
  /**
   * Supplies only the two data source methods, both answering false. Every other behavior tested
   * here is inherited.
   */
  static class GraphDoc extends AbstractObjectNode
  {
    GraphDoc(File file)
    {
      super(URLFactory.newFileURL(file));
    }

    public boolean canEditDataSource()
    {
      return false;
    }

    public boolean editDataSource(Dataview dv, Frame f)
    {
      return false;
    }
  }

  @Test
  void editsOnTheGraphMarkTheNodeDirtyButEnabledAndVisibleDoNot()
  {
    JDevGraph graph = new JDevGraph();
    GraphDoc node = new GraphDoc(new File("a.graph"));
    node.setData(graph);
    // The node's data listener is attached by hand, so the data requests fired below reach it.
    graph.addDataListener(node.getBIDataListener());

    // Enabled and Visible changes, and setting the type the graph already has, must leave the node
    // clean. An actual change to PIE dirties it.
    graph.firePropertyChange(graph, "Enabled", Boolean.TRUE, Boolean.FALSE);
    graph.firePropertyChange(graph, "Visible", Boolean.TRUE, Boolean.FALSE);
    graph.setGraphType(graph.getGraphType());
    assertFalse(node.isDirty());

    graph.setGraphType(Graph.PIE);
    assertTrue(node.isDirty());

    // Pivot, drill and page requests are each checked alone. The flag is cleared before each, and
    // the event's class name labels a failure.
    Object[] requests = { new PivotEvent(graph), new DrillEvent(graph), new PageEvent(graph) };
    for (Object e : requests)
    {
      node.markDirty(false);
      graph.fireDataRequest((java.util.EventObject) e);
      assertTrue(node.isDirty(), e.getClass().getSimpleName());
    }

    node.markDirty(false);
    graph.fireComponentSized();
    assertTrue(node.isDirty());

    node.markDirty(false);
    // A mouse move leaves the node clean, while a drag dirties it.
    MouseEvent move = new MouseEvent(graph, MouseEvent.MOUSE_MOVED, 0, 0, 1, 1, 0, false);
    graph.dispatchEvent(move);
    assertFalse(node.isDirty());
    graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_DRAGGED, 0, 0, 2, 2, 0, false));
    assertTrue(node.isDirty());
  }

  @Test
  void theSelectedComponentOfTheGraphGivesTheHelpTopics()
  {
    Graph graph = new Graph();
    GraphDoc node = new GraphDoc(new File("sales.graph"));
    node.setData(graph);

    // The node follows the graph's selected component, including null. The default graph with the
    // legend selected gives legend, bar and editor topics; a pie graph with nothing selected gives
    // pie and editor topics.
    graph.setSelectedComponent("legend");
    assertEquals("legend", node.getLastSelectedComponent());
    assertEquals(List.of("bi_graph_components_legend", "bi_bar_graphs_html", "f1_bi_graph_editor_html"),
                 GraphUtils.getGraphHelpID(graph, node.getLastSelectedComponent()));
    graph.setSelectedComponent(null);
    assertNull(node.getLastSelectedComponent());
    graph.setGraphType(Graph.PIE);
    assertEquals(List.of("bi_pie_graphs_html", "f1_bi_graph_editor_html"), GraphUtils.getGraphHelpID(graph, null));
  }

  @Test
  void replacingOrClosingTheViewMovesTheListenersAndAnnouncesTheReload()
  {
    Graph first = new Graph();
    Graph second = new Graph();
    GraphDoc node = new GraphDoc(new File("b.graph"));
    List<UpdateMessage> messages = new ArrayList<UpdateMessage>();
    UpdateMessage.attach(node, (o, m) -> messages.add(m));

    // Setting the first view sends nothing. Replacing it sends exactly one OBJECT_RELOADED
    // message.
    node.setData(first);
    assertTrue(messages.isEmpty());
    node.setData(second);
    assertEquals(1, messages.size());
    assertEquals(UpdateMessage.OBJECT_RELOADED, messages.get(0).getMessageID());

    // Edits on the replaced graph no longer reach the node, while edits on the current one do.
    first.setTitle("old");
    assertFalse(node.isDirty());
    second.setTitle("new");
    assertTrue(node.isDirty());

    node.markDirty(false);
    // close() drops the data and its listener, so a later edit leaves the node clean. The name
    // stays the file name without .graph.
    node.close();
    assertNull(node.getData());
    second.setTitle("after close");
    assertFalse(node.isDirty());
    assertEquals("b", node.getName());
  }

  @Test
  void becomingReadOnlyWhileOpenIsAnnouncedOnce(@TempDir Path dir) throws Exception
  {
    Path file = Files.createFile(dir.resolve("c.graph"));
    GraphDoc node = new GraphDoc(file.toFile());
    node.open();
    List<UpdateMessage> messages = new ArrayList<UpdateMessage>();
    // The collector is attached after open(), so only later messages are counted.
    UpdateMessage.attach(node, (o, m) -> messages.add(m));
    assertFalse(node.isReadOnly());

    node.setURL(null); // a node with no file to write to is read-only
    assertTrue(node.isReadOnly());
    // The second query must not announce again. The single message carries PROP_READ_ONLY with a
    // new value of TRUE.
    assertTrue(node.isReadOnly());
    assertEquals(1, messages.size());
    assertEquals(AbstractObjectNode.PROP_READ_ONLY, messages.get(0).getEvents()[0].getPropertyName());
    assertEquals(Boolean.TRUE, messages.get(0).getEvents()[0].getNewValue());
  }

  @Test
  void graphUtilsDropExcludedPagesAndTheBeanInfoNamesTheGraph() throws Exception
  {
    // copyArrayWithExclusion keeps, in order, the entries not in the exclusion list.
    assertArrayEquals(new String[] { "Titles" },
                      GraphUtils.copyArrayWithExclusion(new String[] { "Graph Type", "Titles", "Graph Style" },
                                                        new String[] { "Graph Type", "Graph Style" }));
    assertEquals("Graph", Introspector.getBeanInfo(JDevGraph.class).getBeanDescriptor().getDisplayName());
  }
}
