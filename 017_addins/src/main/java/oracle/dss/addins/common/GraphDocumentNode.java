package oracle.dss.addins.common;

import java.awt.Frame;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Properties;

import javax.swing.JOptionPane;

import oracle.dss.addins.bibeans.JDevGraph;
import oracle.dss.dataView.Dataview;
import oracle.dss.graph.Graph;

/**
 * A graph document (a .graph file): the graph's title, type and legend, and the query of its data
 * source, kept as properties. Opening it makes its live graph; the query editor edits the query.
 */
public class GraphDocumentNode extends AbstractObjectNode
{
  private final Properties m_document = new Properties();

  public GraphDocumentNode()
  {
  }

  public GraphDocumentNode(URL url)
  {
    super(url);
  }

  protected void openImpl(InputStream in) throws IOException
  {
    m_document.load(in);
  }

  /** Makes the live graph from the document (an empty document gives an untitled bar graph). */
  protected void openImpl() throws IOException
  {
    JDevGraph graph = new JDevGraph();
    graph.setTitle(m_document.getProperty("title", ""));
    for (int type = Graph.BAR_VERT_CLUST; type <= Graph.PIE; type++)
      if (Graph.convertGraphTypeToString(type).equals(m_document.getProperty("type")))
        graph.setGraphType(type);
    graph.setLegendVisible(!"false".equals(m_document.getProperty("legend")));
    setData(graph);
  }

  protected void saveImpl(OutputStream out) throws IOException
  {
    Graph graph = (Graph) getData();
    if (graph != null)
    {
      m_document.setProperty("title", graph.getTitle());
      m_document.setProperty("type", Graph.convertGraphTypeToString(graph.getGraphType()));
      m_document.setProperty("legend", String.valueOf(graph.isLegendVisible()));
    }
    m_document.store(out, null);
  }

  /** The query the graph's data comes from, or null when none is set. */
  public String getDataSource()
  {
    return m_document.getProperty(PROP_DATA_SOURCE);
  }

  public boolean canEditDataSource()
  {
    return true;
  }

  /** Asks for the query of the graph's data source; true when a new one was entered. */
  public boolean editDataSource(Dataview dvNew, Frame parentFrame)
  {
    String query = (String) JOptionPane.showInputDialog(parentFrame, "Data source query:", "Query",
                                                        JOptionPane.PLAIN_MESSAGE, null, null, getDataSource());
    if (query == null || query.equals(getDataSource()))
      return false;
    m_document.setProperty(PROP_DATA_SOURCE, query);
    return true;
  }
}
