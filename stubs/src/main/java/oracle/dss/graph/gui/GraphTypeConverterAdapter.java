// Stand-in for the data-view beans' graph type converter: the type families and subtypes, and the graph type each pair stands for.
package oracle.dss.graph.gui;

import java.util.Locale;
import java.util.Vector;

import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;

public class GraphTypeConverterAdapter
{
  /** graph type by [type id][subtype id] */
  private static final int[][] GRAPH_TYPES =
    { { Graph.BAR_VERT_CLUST, Graph.BAR_VERT_STACK }, { Graph.LINE_VERT_ABS, Graph.LINE_VERT_STACK },
      { Graph.AREA_VERT_ABS }, { Graph.PIE } };

  private Locale locale = Locale.getDefault();

  public void setLocale(Locale locale)
  {
    this.locale = locale;
  }

  public Vector getTypes()
  {
    Vector types = new Vector();
    String[] names = { "Bar", "Line", "Area", "Pie" };
    String[][] subtypes = { { "Clustered", "Stacked" }, { "Absolute", "Stacked" }, { "Absolute" }, { "Pie" } };
    for (int t = 0; t < names.length; t++)
    {
      Type type = new Type(t, names[t]);
      for (int s = 0; s < subtypes[t].length; s++)
        type.subtypes.addElement(new Subtype(s, subtypes[t][s]));
      types.addElement(type);
    }
    return types;
  }

  public void setTypeAndSubtype(Graph graph, GraphTypeAndSubtype ts)
  {
    graph.setGraphType(GRAPH_TYPES[ts.type][ts.subtype]);
  }
}
