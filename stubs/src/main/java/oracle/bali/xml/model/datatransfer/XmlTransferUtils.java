// Stand-in for the XML model's data-transfer helpers: the XML nodes a transferable carries.
package oracle.bali.xml.model.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import oracle.bali.xml.dom.util.ArrayNodeList;
import oracle.javatools.datatransfer.TransferUtils;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XmlTransferUtils
{
  private XmlTransferUtils() {}

  /** The flavor of the nodes a transfer carries, a NodeList of this JVM. */
  public static final DataFlavor FLAVOR_NODELIST = new DataFlavor(NodeList.class, "XML nodes");

  /** The flavor of one XmlKey (a palette item's element kind) dropped on a page. */
  public static final DataFlavor FLAVOR_XMLKEY = new DataFlavor(oracle.bali.xml.metadata.XmlKey.class, "XML key");

  /** The transfer metadata key of the XmlKeys a drop will insert (a List). */
  public static final String KEY_XMLKEY_LIST = "XmlTransferUtils.xmlKeyList";

  /** The XmlKeys transferable carries (a List, or one XmlKey in FLAVOR_XMLKEY), or null when it carries none. */
  public static java.util.List getXmlKeys(Transferable transferable)
  {
    Object data = TransferUtils.getDataIfAvailable(transferable, FLAVOR_XMLKEY);
    if (data instanceof java.util.List)
      return (java.util.List) data;
    return data instanceof oracle.bali.xml.metadata.XmlKey ? java.util.Collections.singletonList(data) : null;
  }

  /** The nodes transferable carries; an empty list when it carries none. */
  public static NodeList getNodeList(Transferable transferable)
  {
    Object data = TransferUtils.getDataIfAvailable(transferable, FLAVOR_NODELIST);
    return (data instanceof NodeList) ? (NodeList) data : new ArrayNodeList(new Node[0]);
  }
}
