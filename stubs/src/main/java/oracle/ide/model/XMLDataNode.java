// Stand-in for the IDE host's XML data node: a node whose data object is kept in an XML file (read on first use, written on save).
package oracle.ide.model;

import java.io.FileNotFoundException;
import java.io.IOException;

import oracle.ide.marshal.xml.Object2Dom;

public class XMLDataNode extends Node
{
  private Object data;
  private boolean loaded;

  /** The root element name of the file. */
  protected String getXMLRootElementName()
  {
    return nodeInfo != null ? nodeInfo.getXMLRootElement() : null;
  }

  protected Object2Dom newObject2Dom()
  {
    return Object2Dom.newInstance();
  }

  /** The data object, read from the file the first time (null when there is none). */
  public synchronized Object getData()
  {
    if (!loaded)
    {
      loaded = true;
      try
      {
        if (data == null)
          data = newObject2Dom().toObject(getURL());
      }
      catch (FileNotFoundException e)
      {
        // no file yet: no data
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    return data;
  }

  public synchronized void setData(Object data, boolean markDirty)
  {
    this.data = data;
    loaded = true;
    if (markDirty)
      markDirty(true);
  }

  public void save() throws IOException
  {
    newObject2Dom().toDocument(getData(), getXMLRootElementName(), getURL());
    markDirty(false);
  }

  private NodeInfo nodeInfo;

  /** What this node's file holds: its root element (and data class). */
  public void setNodeInfo(NodeInfo nodeInfo)
  {
    this.nodeInfo = nodeInfo;
  }
}
