package oracle.jdevimpl.webapp.model.content.dom.view.proxy;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.GenericNode;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.template.TemplateUtils;

/**
 * The view document of a page: a document of the page's own content type whose nodes stand for
 * nodes of the source document (the page). It keeps, for each source node, the view nodes made
 * for it (one node or several, as the design-time renderers map them).
 */
public class ProxyViewDocument extends GenericDocument implements OViewDocument
{
  private final GenericDocument _mSourceDocument;
  private final Context _mContext;
  private final TextNode _mTextNode;
  /** Source node to its view node (an ONode) or nodes (an ArrayList), by identity. */
  private final Map _mSourceToView = new IdentityHashMap();

  public ProxyViewDocument(GenericDocument sourceDocument, Context context, TextNode textNode)
  {
    super();
    _mSourceDocument = sourceDocument;
    _mContext = context;
    _mTextNode = textNode;
    setDocumentNamespace(sourceDocument.getContentInfo() == null ? null :
                         sourceDocument.getContentInfo().getNamespaceUri());
    setURL(sourceDocument.getURL());
  }

  public ODocument getSourceDocument()
  {
    return _mSourceDocument;
  }

  public Context getContext()
  {
    return _mContext;
  }

  public TextNode getTextNode()
  {
    return _mTextNode;
  }

  public String getContentType()
  {
    return _mSourceDocument.getContentType();
  }

  public String getContentNamespace()
  {
    return _mSourceDocument.getContentNamespace();
  }

  public Object getViewNodesFromSourceNode(ONode sourceNode)
  {
    return _mSourceToView.get(sourceNode);
  }

  /** The view nodes made for sourceNode replace those it had. */
  public void SourceNodeToViewNodesMap(ONode sourceNode, ArrayList viewNodes)
  {
    _mSourceToView.put(sourceNode, viewNodes);
  }

  /** viewNode is shown for sourceNode: the first such node is kept alone, more make a list. */
  public void SourceNodeToViewNodesMap(ONode sourceNode, ONode viewNode)
  {
    Object old = _mSourceToView.get(sourceNode);
    if (old == null || old == viewNode)
    {
      _mSourceToView.put(sourceNode, viewNode);
    }
    else if (old instanceof List)
    {
      if (!((List) old).contains(viewNode))
        ((List) old).add(viewNode);
    }
    else
    {
      ArrayList list = new ArrayList();
      list.add(old);
      list.add(viewNode);
      _mSourceToView.put(sourceNode, list);
    }
  }

  /** sourceNode no longer shows any view node. */
  public void RemoveSourceNodeToViewNodeMap(ONode sourceNode)
  {
    _mSourceToView.remove(sourceNode);
  }

  /** sourceNode is the comment that begins an editable region of a template. */
  public boolean isTemplateEditableReqionBegin(ONode sourceNode)
  {
    return sourceNode != null && sourceNode.getOContentType() == 3 &&
           TemplateUtils.isTemplateEditableRegionBegin(((OCommentContent) sourceNode).getText());
  }

  /** sourceNode is the comment that ends an editable region of a template. */
  public boolean isTemplateEditableReqionEnd(ONode sourceNode)
  {
    return sourceNode != null && sourceNode.getOContentType() == 3 &&
           TemplateUtils.isTemplateEditableRegionEnd(((OCommentContent) sourceNode).getText());
  }

  /** The region's view element (it holds the region's content), standing for its begin comment. */
  public ONode createTemplateEditableRegionBeginViewNode(ONode sourceNode)
  {
    GenericNode viewNode = (GenericNode) createNode(getContentInfo().getNamespaceUri(),
                                                    TemplateUtils.getEditableRegionNodeName());
    viewNode.setSourceNode(sourceNode);
    viewNode.setFlag(PROXY_SOURCE_FLAG);
    return viewNode;
  }

  /** The region's end marker in the view: a proxy of its end comment. */
  public ONode createTemplateEditableRegionEndViewNode(ONode sourceNode)
  {
    return NodeProxyFactory.createProxy(sourceNode);
  }
}
