package oracle.jdevimpl.webapp.model.content.dom;

import oracle.jdevimpl.webapp.model.content.Location;

/**
 * Base of all content of a web-page document (nodes and attributes): the document it belongs to,
 * its name, its content flags and, for generated content, the node it was produced from.
 */
public abstract class GenericContent
  implements OContent
{
  /** The document the content is part of; null while detached. */
  GenericDocument _mDocument;
  /** The name as written; null to use the content info's name. */
  String _mName;
  private boolean[] _mFlags = new boolean[FLAGS_SIZE];
  private ONode _mSourceNode;
  private Properties _mProperties;

  public ODocument getDocument()
  {
    return _mDocument;
  }

  /** Created on first use. */
  public Properties getProperties()
  {
    if (_mProperties == null)
      _mProperties = new Properties();
    return _mProperties;
  }

  public void setDocument(GenericDocument document)
  {
    _mDocument = document;
  }

  /** Detaches the content from its document. */
  public void destroy()
  {
    _mDocument = null;
  }

  public String getName()
  {
    if (_mName != null)
      return _mName;
    return getContentInfo() == null ? null : getContentInfo().getName();
  }

  public String getQualifiedName()
  {
    return getName();
  }

  public abstract Location getStartLocation();

  public boolean getFlag(short flag)
  {
    return _mFlags[flag];
  }

  public void setFlag(short flag, boolean value)
  {
    _mFlags[flag] = value;
  }

  public void setFlag(short flag)
  {
    setFlag(flag, true);
  }

  public void unsetFlag(short flag)
  {
    setFlag(flag, false);
  }

  /** Content that came from another document (an included page) than the one showing it. */
  public boolean isForeignContent()
  {
    return getFlag(FOREIGN_SOURCE_FLAG);
  }

  /** Content that stands for a node of the source: a proxy of a fixed node. */
  public boolean isFixedNodeContent()
  {
    return getFlag(PROXY_SOURCE_FLAG);
  }

  /** Content produced from another node rather than written in the source. */
  public boolean isGeneratedContent()
  {
    return isForeignContent() || isFixedNodeContent();
  }

  /** The node generated content was produced from. */
  public void setSourceNode(ONode source)
  {
    _mSourceNode = source;
  }

  public ONode getFixedNodeSource()
  {
    return _mSourceNode;
  }

  public ONode getForeignSource()
  {
    return _mSourceNode;
  }

  /** The clone keeps the document, name, flags and source; subclasses detach the rest. */
  protected void cloneInner(GenericContent clone, int depth)
  {
    clone._mFlags = _mFlags.clone();
  }

  public void setForeignContent(boolean foreign)
  {
    setFlag(FOREIGN_SOURCE_FLAG, foreign);
  }
}
