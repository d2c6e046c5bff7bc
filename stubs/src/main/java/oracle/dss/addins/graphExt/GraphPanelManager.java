// Stand-in for the graph extension's panel manager: builds the graph's property pages (type, layout, style, titles) and applies them to the graph.
package oracle.dss.addins.graphExt;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.dss.graph.Graph;
import oracle.dss.graph.gui.GraphStylePanel;
import oracle.dss.graph.gui.GraphType;

public class GraphPanelManager
{
  public static final String[] allPanelID = { "Graph Type", "Graph Layout", "Graph Style", "Titles" };

  private final Graph graph;
  private final boolean typePage;
  private final Map<String, JPanel> panels = new HashMap<String, JPanel>();
  private final JTextField titleField = new JTextField(20);
  private boolean sampleDataUsed;

  public GraphPanelManager(Graph graph)
  {
    this(graph, true);
  }

  /** typePage: whether the graph type page is among the pages the caller shows. */
  public GraphPanelManager(Graph graph, boolean typePage)
  {
    this.graph = graph;
    this.typePage = typePage;
  }

  public void setSampleDataUsed(boolean sampleDataUsed)
  {
    this.sampleDataUsed = sampleDataUsed;
  }

  /** The page of that id, built on first use and loaded from the graph. */
  public JPanel getGraphPanel(String id)
  {
    JPanel panel = panels.get(id);
    if (panel == null)
    {
      if ("Graph Type".equals(id))
        panel = new GraphType();
      else if ("Graph Style".equals(id))
        panel = new GraphStylePanel();
      else if ("Titles".equals(id))
      {
        panel = new JPanel(new BorderLayout(5, 5));
        panel.add(new JLabel("Title:"), BorderLayout.WEST);
        panel.add(titleField, BorderLayout.CENTER);
      }
      else
        panel = new JPanel();
      panels.put(id, panel);
      load(id, panel);
    }
    return panel;
  }

  /** A pie has no layout page; the others are always shown. */
  public boolean isPanelVisible(String id)
  {
    return !("Graph Layout".equals(id) && graph.getGraphType() == Graph.PIE);
  }

  /** Applies the type page, so that the pages after it see the new type. */
  public void applyPanelChanges()
  {
    JPanel type = panels.get("Graph Type");
    if (type != null)
      ((GraphType) type).apply(graph);
  }

  /** Reloads every page from the graph. */
  public void refresh()
  {
    for (Map.Entry<String, JPanel> e : panels.entrySet())
      load(e.getKey(), e.getValue());
  }

  /** Applies every page to the graph; true when the graph took them. */
  public boolean applyToGraph()
  {
    applyPanelChanges();
    JPanel style = panels.get("Graph Style");
    if (style != null)
      ((GraphStylePanel) style).apply(graph);
    if (panels.containsKey("Titles"))
      graph.setTitle(titleField.getText());
    return true;
  }

  public void cleanUp()
  {
    panels.clear();
  }

  private void load(String id, JPanel panel)
  {
    if (panel instanceof GraphType)
    {
      int t = graph.getGraphType();
      ((GraphType) panel).select(t <= 1 ? 0 : t <= 3 ? 1 : t == 4 ? 2 : 3, t <= 3 ? t % 2 : 0);
    }
    else if (panel instanceof GraphStylePanel)
      ((GraphStylePanel) panel).load(graph);
    else if ("Titles".equals(id))
      titleField.setText(graph.getTitle());
  }
}
