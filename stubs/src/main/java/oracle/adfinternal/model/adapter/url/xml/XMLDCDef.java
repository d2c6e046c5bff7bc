// Stand-in for the URL data control's XML definition: its name, connection, query, parameter values, schema and XSLT; written to and read back from its metadata element (attributes, the parameters in its Source).
package oracle.adfinternal.model.adapter.url.xml;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.adapter.AbstractDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLDCDef extends AbstractDefinition
{
  private String name;
  private String connectionName;
  private String query;
  private Map params = new HashMap();
  private String schemaLocation;
  private String xslLocation;

  public XMLDCDef()
  {
  }

  public XMLDCDef(String name, String connectionName, String query, Map params, String schemaLocation,
                  String xslLocation)
  {
    this.name = name;
    this.connectionName = connectionName;
    this.query = query;
    if (params != null)
      this.params = new HashMap(params);
    this.schemaLocation = schemaLocation;
    this.xslLocation = xslLocation;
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

  public String getSchemaLocation()
  {
    return schemaLocation;
  }


  public void loadFromMetadata(Node node, Map params)
  {
    Element e = (Element) node;
    name = e.getAttribute("Name");
    connectionName = e.getAttribute("ConnectionName");
    query = e.getAttribute("Query");
    this.params = loadSource(e);
    schemaLocation = e.getAttribute("SchemaLocation");
    xslLocation = e.getAttribute("XSLLocation");
  }

  public void saveToMetadata(Element e)
  {
    e.setAttribute("Name", name);
    e.setAttribute("ConnectionName", connectionName);
    if (query != null)
      e.setAttribute("Query", query);
    if (schemaLocation != null)
      e.setAttribute("SchemaLocation", schemaLocation);
    if (xslLocation != null)
      e.setAttribute("XSLLocation", xslLocation);
    saveSource(e, params);
  }
}
