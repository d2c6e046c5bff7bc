// Stand-in for the data-view beans' graph style page: whether the graph shows its legend.
package oracle.dss.graph.gui;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.dss.graph.Graph;

public class GraphStylePanel extends JPanel
{
  private final JCheckBox legend = new JCheckBox("Show legend");

  public GraphStylePanel()
  {
    add(legend);
  }

  public JCheckBox getLegendBox()
  {
    return legend;
  }

  public void load(Graph graph)
  {
    legend.setSelected(graph.isLegendVisible());
  }

  public void apply(Graph graph)
  {
    graph.setLegendVisible(legend.isSelected());
  }
}
