// Stand-in for the data-view beans' graph tool bar: shows the bound graph's type and title and switches its legend.
package oracle.dss.graph.gui;

import javax.swing.JLabel;
import javax.swing.JToggleButton;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;

public class GraphToolBar extends ToolBar
{
  private final JLabel typeLabel = new JLabel();
  private final JToggleButton legend = new JToggleButton("Legend");

  public GraphToolBar()
  {
    add(typeLabel);
    add(legend);
    legend.addActionListener(e -> {
      if (getDataView() instanceof Graph)
        ((Graph) getDataView()).setLegendVisible(legend.isSelected());
    });
  }

  public GraphToolBar(Graph graph)
  {
    this();
    setDataView(graph);
  }

  public void setDataView(Dataview view)
  {
    super.setDataView(view);
    if (view instanceof Graph)
    {
      Graph g = (Graph) view;
      typeLabel.setText(Graph.convertGraphTypeToString(g.getGraphType()));
      legend.setSelected(g.isLegendVisible());
    }
  }

  /** What the tool bar shows as the graph's type. */
  public String getShownType()
  {
    return typeLabel.getText();
  }
}
