package oracle.jdevimpl.webapp.model.content;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.jdevimpl.webapp.model.content.dom.OContentInfo;

/**
 * The shared descriptions (name and namespace) of the kinds of content in web-page documents:
 * one a qualified name for nodes and one for attributes, made on first use.
 */
public class ContentInfoManager
{
  private static ContentInfoManager _sInstance;

  private final Map _mNodeInfos = new HashMap();
  private final Map _mAttributeInfos = new HashMap();

  public static synchronized ContentInfoManager getInstance()
  {
    if (_sInstance == null)
      _sInstance = new ContentInfoManager();
    return _sInstance;
  }

  public synchronized NodeContentInfo getNodeContentInfo(QualifiedName qName)
  {
    NodeContentInfo info = (NodeContentInfo)_mNodeInfos.get(qName);
    if (info == null)
    {
      info = new NodeContentInfo(qName);
      _mNodeInfos.put(qName, info);
    }
    return info;
  }

  public synchronized AttributeContentInfo getAttributeContentInfo(QualifiedName qName)
  {
    AttributeContentInfo info = (AttributeContentInfo)_mAttributeInfos.get(qName);
    if (info == null)
    {
      info = new AttributeContentInfo(qName);
      _mAttributeInfos.put(qName, info);
    }
    return info;
  }

  private static class ContentInfo
    implements OContentInfo
  {
    private final QualifiedName _mQName;

    ContentInfo(QualifiedName qName)
    {
      _mQName = qName;
    }

    public String getName()
    {
      return _mQName.getName();
    }

    public String getNamespaceUri()
    {
      return _mQName.getNamespace();
    }

    public QualifiedName getQualifiedName()
    {
      return _mQName;
    }

    public int getNamespaceId()
    {
      return NamespaceManager.getInstance().getNamespaceId(getNamespaceUri());
    }
  }

  /** The description of a kind of node (element, text, comment, document). */
  public static final class NodeContentInfo
    extends ContentInfo
  {
    NodeContentInfo(QualifiedName qName)
    {
      super(qName);
    }
  }

  /** The description of a kind of attribute. */
  public static final class AttributeContentInfo
    extends ContentInfo
  {
    AttributeContentInfo(QualifiedName qName)
    {
      super(qName);
    }
  }
}
