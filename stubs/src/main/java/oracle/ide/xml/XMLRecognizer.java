// Stand-in for the IDE host's XML recognizer: maps file extensions and root elements to the node infos files open as.
package oracle.ide.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.NodeInfo;

public final class XMLRecognizer
{
  private static final Map<String, NodeInfoLoader> xmlExtensions = new HashMap<String, NodeInfoLoader>();
  private static final List<NodeInfo> nodeInfos = new ArrayList<NodeInfo>();

  private XMLRecognizer()
  {
  }

  /** Files with extension ext are XML; loader registers their node infos when first needed. */
  public static synchronized void treatExtensionAsXML(String ext, NodeInfoLoader loader)
  {
    xmlExtensions.put(ext, loader);
  }

  public static synchronized void registerNodeInfo(NodeInfo info)
  {
    nodeInfos.add(info);
  }
}
