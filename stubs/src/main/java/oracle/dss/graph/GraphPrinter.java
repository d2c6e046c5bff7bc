// Stand-in for the data-view beans' graph printer.
package oracle.dss.graph;

import oracle.dss.dataView.ViewPrinter;

public class GraphPrinter extends ViewPrinter
{
  public GraphPrinter(Graph graph)
  {
    super(graph);
  }
}
