package oracle.dss.addins.editor.presentation;

import java.awt.Frame;
import java.net.URL;

import oracle.dss.addins.common.AbstractObjectNode;
import oracle.dss.dataView.Dataview;
import oracle.dss.graph.Graph;

/** A graph document as the graph extension opens it: its query editor sets a new title. */
public class SampleGraphNode extends AbstractObjectNode
{
  int queriesEdited;

  public SampleGraphNode(Graph graph, URL url)
  {
    super(url);
    setData(graph);
  }

  public boolean canEditDataSource()
  {
    return true;
  }

  public boolean editDataSource(Dataview dv, Frame parentFrame)
  {
    queriesEdited++;
    ((Graph) dv).setTitle("Sales by region");
    return true;
  }
}
