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

  // copied markup and where it came from
  /** The flavor of markup copied or dragged from a model, a DocumentFragment of this JVM. */
  public static final DataFlavor FLAVOR_DOCUMENTFRAGMENT =
    new DataFlavor(org.w3c.dom.DocumentFragment.class, "XML document fragment");

  /** The flavor of a serializable placeholder, so a drag leaving this JVM still offers a flavor. */
  public static final DataFlavor FLAVOR_SERIALIZABLE =
    new DataFlavor(java.io.Serializable.class, "XML transfer placeholder");

  /** Adds the serializable placeholder flavor (an empty string) to transferable. */
  public static void addBogusSerializableFlavor(oracle.javatools.datatransfer.ExtendedTransferable transferable)
  {
    transferable.addData(FLAVOR_SERIALIZABLE, "");
  }

  /** The transfer metadata key of the model the data comes from. */
  public static final String KEY_SOURCE_MODEL = "XmlTransferUtils.sourceModel";

  /** The transfer metadata key of the nodes the data is a copy of (a Collection). */
  public static final String KEY_ORIGINAL_NODES = "XmlTransferUtils.originalNodes";

  /** The model data was copied or dragged from, or null when its transfer does not say. */
  public static oracle.bali.xml.model.AbstractModel getSourceModel(oracle.javatools.datatransfer.TransferDataInfo data)
  {
    return (oracle.bali.xml.model.AbstractModel) data.getMetadata(KEY_SOURCE_MODEL);
  }

  /** The nodes data is a copy of, or null when its transfer does not say. */
  public static java.util.Collection getOriginalNodes(oracle.javatools.datatransfer.TransferDataInfo data)
  {
    return (java.util.Collection) data.getMetadata(KEY_ORIGINAL_NODES);
  }

  /** The nodes transferable carries; an empty list when it carries none. */
  public static NodeList getNodeList(Transferable transferable)
  {
    Object data = TransferUtils.getDataIfAvailable(transferable, FLAVOR_NODELIST);
    return (data instanceof NodeList) ? (NodeList) data : new ArrayNodeList(new Node[0]);
  }
}
