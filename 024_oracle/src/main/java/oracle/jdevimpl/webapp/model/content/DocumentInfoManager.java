package oracle.jdevimpl.webapp.model.content;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.Context;
import oracle.ide.model.Node;

/**
 * The DocumentInfo of each open page node (one per node, kept while the node lives).
 */
public class DocumentInfoManager
{
  private static final DocumentInfoManager INSTANCE = new DocumentInfoManager();

  private final Map<Node, DocumentInfo> m_infos = new WeakHashMap<Node, DocumentInfo>();

  public static DocumentInfoManager getDocumentInfoManager()
  {
    return INSTANCE;
  }

  /** The info of the context's node, made the first time; null when the context has no node. */
  public synchronized DocumentInfo getDocumentInfo(Context context)
  {
    Node node = context == null ? null : context.getNode();
    if (node == null)
      return null;
    DocumentInfo info = m_infos.get(node);
    if (info == null)
    {
      info = new DocumentInfo(node);
      m_infos.put(node, info);
    }
    return info;
  }

  /** The info of node if one was made, else null. */
  /** The info made for the context's node, or null. */
  public DocumentInfo findDocumentInfo(Context context)
  {
    return context == null ? null : findDocumentInfo(context.getNode());
  }

  public synchronized DocumentInfo findDocumentInfo(Node node)
  {
    return m_infos.get(node);
  }
}
