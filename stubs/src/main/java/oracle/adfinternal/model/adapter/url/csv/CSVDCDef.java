// Stand-in for the URL data control's CSV definition: its name, connection, query and parameter values; written to and read back from its metadata element (attributes, the parameters in its Source).
package oracle.adfinternal.model.adapter.url.csv;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.adapter.AbstractDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CSVDCDef extends AbstractDefinition
{
  private String name;
  private String connectionName;
  private String query;
  private Map params = new HashMap();

  public CSVDCDef()
  {
  }

  public CSVDCDef(String name, String connectionName, String query, Map params)
  {
    this.name = name;
    this.connectionName = connectionName;
    this.query = query;
    if (params != null)
      this.params = new HashMap(params);
  }

  public String getName()
  {
    return name;
  }

  public String getConnectionName()
  {
    return connectionName;
  }


  public Map getParams()
  {
    return params;
  }

  public void loadFromMetadata(Node node, Map params)
  {
    Element e = (Element) node;
    name = e.getAttribute("Name");
    connectionName = e.getAttribute("ConnectionName");
    query = e.getAttribute("Query");
    this.params = loadSource(e);
  }

  public void saveToMetadata(Element e)
  {
    e.setAttribute("Name", name);
    e.setAttribute("ConnectionName", connectionName);
    if (query != null)
      e.setAttribute("Query", query);
    saveSource(e, params);
  }
}
