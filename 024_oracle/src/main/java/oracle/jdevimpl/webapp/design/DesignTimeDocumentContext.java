package oracle.jdevimpl.webapp.design;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.tagext.Tag;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.view.PositionManager;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;

/**
 * The design-time state of one page: its document and the renderers of its tag namespaces (by
 * renderer class name, in the order they were added); once the page is shown, its IDE context,
 * view document and editor; and what a rendering pass keeps: the tag handlers made for the page's
 * actions and their classes, named attributes, the fake markup of tags, the view nodes made for
 * each source address, image maps and template text place holders.
 */
public class DesignTimeDocumentContext
{
  private final ODocument _mDocument;
  private final Map _mRendererClassNames = new HashMap();
  private final Map _mRenderers = new HashMap();
  private final DesignTimeContext _mDesignTimeContext = new DesignTimeContext();
  private final Map _mAttributes = new HashMap();
  private final Map _mActions = new HashMap();
  private final Map _mActionClasses = new HashMap();
  private final Map _mFakeMarkup = new HashMap();
  private final Map _mMappedViewNodes = new HashMap();
  private final Map _mMapNameViewNodes = new HashMap();
  private final Map _mImgUseMapViewNodes = new HashMap();
  private final Map _mTemplateTextPlaceHolders = new HashMap();
  private final List _mIncludeDocuments = new ArrayList();
  private final Map _mDisplayNames = new HashMap();
  private final Map _mUseBeans = new HashMap();
  private final Map _mCustomParentTags = new HashMap();
  private final Map _mTagMappedElements = new HashMap();
  private Context _mIdeNodeContext;
  private OViewDocument _mViewDocument;
  private Editor _mEditor;
  private DesignTimeRenderer _mMappingRenderer;

  public DesignTimeDocumentContext(ODocument document)
  {
    _mDocument = document;
  }

  public ODocument getDocument()
  {
    return _mDocument;
  }

  /** Maps the tags of namespace (a URI or a tag library's path) to a renderer class; once each. */
  public void addRenderer(String namespace, String rendererClassName)
  {
    List names = (List) _mRendererClassNames.get(namespace);
    if (names == null)
    {
      names = new ArrayList();
      _mRendererClassNames.put(namespace, names);
    }
    if (!names.contains(rendererClassName))
      names.add(rendererClassName);
  }

  /** The renderer class names of namespace's tags, first added first; none when unmapped. */
  public List getRendererClassNames(String namespace)
  {
    List names = (List) _mRendererClassNames.get(namespace);
    return names == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(names);
  }

  /** The IDE context of the page's node (its project, node and element). */
  public Context getIdeNodeContext()
  {
    return _mIdeNodeContext;
  }

  public void setIdeNodeContext(Context context)
  {
    _mIdeNodeContext = context;
  }

  public Node getIdeNode()
  {
    return _mIdeNodeContext == null ? null : _mIdeNodeContext.getNode();
  }

  /** The design-time web application of the page's project. */
  public DesignTimeThread getWebAppThread()
  {
    return DesignTimeRenderThreadCache.getInstance().getWebAppThread(
      _mIdeNodeContext.getProject());
  }

  public OViewDocument getViewDocument()
  {
    return _mViewDocument;
  }

  public void setViewDocument(OViewDocument viewDocument)
  {
    _mViewDocument = viewDocument;
  }

  /** The visual editor showing the page, or null. */
  public Editor getEditor()
  {
    return _mEditor;
  }

  public void setEditor(Editor editor)
  {
    _mEditor = editor;
  }

  /**
   * The positions of the page's view: those of the editor's view, null while no editor shows the
   * page.
   */
  public PositionManager getPositionManager()
  {
    return _mEditor == null || _mEditor.getViewManager() == null ? null
      : _mEditor.getViewManager().getPositionManager();
  }

  public DesignTimeContext getDesignTimeContext()
  {
    return _mDesignTimeContext;
  }

  /**
   * The renderer of the given class name (as the renderer markers write it), made once a page;
   * null when it can't be made.
   */
  public DesignTimeRenderer getRenderer(String rendererClassName)
  {
    DesignTimeRenderer renderer = (DesignTimeRenderer) _mRenderers.get(rendererClassName);
    if (renderer == null)
    {
      try
      {
        renderer = (DesignTimeRenderer) Class.forName(rendererClassName)
                                          .getDeclaredConstructor().newInstance();
      }
      catch (Exception e)
      {
        return null;
      }
      _mRenderers.put(rendererClassName, renderer);
    }
    return renderer;
  }

  /** The renderers made for the page so far, by class name. */
  public Map getRenderers()
  {
    return _mRenderers;
  }

  public DesignTimeRenderer getMappingRenderer()
  {
    return _mMappingRenderer;
  }

  public void setMappingRenderer(DesignTimeRenderer renderer)
  {
    _mMappingRenderer = renderer;
  }

  public Object getAttribute(String name)
  {
    return _mAttributes.get(name);
  }

  public void setAttribute(String name, Object value)
  {
    if (value == null)
      _mAttributes.remove(name);
    else
      _mAttributes.put(name, value);
  }

  /** The tag handler (or bean) made for an action node of the page. */
  public Object getAction(ONode node)
  {
    return _mActions.get(node);
  }

  public void addAction(ONode node, Object action)
  {
    _mActions.put(node, action);
  }

  public Class getActionClass(String qualifiedClassName)
  {
    return (Class) _mActionClasses.get(qualifiedClassName);
  }

  public void addActionClass(String qualifiedClassName, Class actionClass)
  {
    _mActionClasses.put(qualifiedClassName, actionClass);
  }

  /** The markup a tag (by its address) stands for in the view. */
  public void addFakeMarkup(String tagAddress, String markup)
  {
    _mFakeMarkup.put(tagAddress, markup);
  }

  public String getFakeMarkup(String tagAddress)
  {
    return (String) _mFakeMarkup.get(tagAddress);
  }

  /** Adds a view node made for the source node at address. */
  public void mapViewNode(String address, ONode viewNode)
  {
    _add(_mMappedViewNodes, address, viewNode);
  }

  public ArrayList getMappedViewNodes(String address)
  {
    return (ArrayList) _mMappedViewNodes.get(address);
  }

  public void clearMappedViewNodes()
  {
    _mMappedViewNodes.clear();
  }

  /** The view node of an image map (a map element) named mapName. */
  public void addMapNameToViewNode(String mapName, ONode viewNode)
  {
    _mMapNameViewNodes.put(mapName, viewNode);
  }

  /** A view node (an image) using the image map named mapName. */
  public void addImgUseMapValueViewNodes(String mapName, ONode viewNode)
  {
    _add(_mImgUseMapViewNodes, mapName, viewNode);
  }

  /** The names of the image maps (map elements) the rendering pass met. */
  public Iterator getMapNames()
  {
    return _mMapNameViewNodes.keySet().iterator();
  }

  public ONode getMapViewNodeGivenName(String mapName)
  {
    return (ONode) _mMapNameViewNodes.get(mapName);
  }

  /** The view nodes (images) using the image map named mapName; null when none. */
  public ArrayList getImgUseMapValueViewNodes(String mapName)
  {
    return (ArrayList) _mImgUseMapViewNodes.get(mapName);
  }

  public void clearMapNameViewNodeMapping()
  {
    _mMapNameViewNodes.clear();
  }

  public void clearImgUseMapValueViewNodesMapping()
  {
    _mImgUseMapViewNodes.clear();
  }

  public void clearFakeMarkups()
  {
    _mFakeMarkup.clear();
  }

  /** The page's class loader is dropped, so the next request loads the page's classes anew. */
  public void voidDocClassLoader()
  {
    getWebAppThread().voidDocClassLoader(this);
  }

  /** A pass that builds the whole view: the view document holds nothing yet. */
  public boolean isRebuild()
  {
    return _mViewDocument == null || _mViewDocument.getChildCount() == 0;
  }

  /** A place holder view node for the template text of the source node at address name. */
  public void addTemplateTextPlaceHolder(String name, ONode viewNode)
  {
    _add(_mTemplateTextPlaceHolders, name, viewNode);
  }

  /** The place holder view nodes (a list) left for sourceNode's template text; null when none. */
  public Object getTemplateTextPlaceHolder(ONode sourceNode)
  {
    return _mTemplateTextPlaceHolders.get(DesignTimeUtil.getAddress(sourceNode));
  }

  public void removeTemplateTextPlaceHolder(ONode sourceNode)
  {
    _mTemplateTextPlaceHolders.remove(DesignTimeUtil.getAddress(sourceNode));
  }

  public void clearAllTemplateTextPlaceHolders()
  {
    _mTemplateTextPlaceHolders.clear();
  }

  /** The documents (ODocument) included in the page by the last rendering pass. */
  public Iterator getIncludeDocuments()
  {
    return _mIncludeDocuments.iterator();
  }

  public void clearIncludeDocuments()
  {
    _mIncludeDocuments.clear();
  }

  /** The name a node is shown by, once a renderer has cached one (see cacheDisplayName). */
  public String getDisplayName(ONode node)
  {
    String[] names = (String[]) _mDisplayNames.get(node);
    return names == null ? null : names[0];
  }

  /** Caches the names the node is shown by: plain and with its favorite attribute. */
  public void cacheDisplayName(ONode node)
  {
    _mDisplayNames.put(node, new String[] { DesignTimeUtil.getDisplayName(this, node, false),
                                            DesignTimeUtil.getDisplayName(this, node, true) });
  }

  /** The name with the node's favorite attribute, once cached. */
  public String getDisplayNameWithFavAttribute(ONode node)
  {
    String[] names = (String[]) _mDisplayNames.get(node);
    return names == null ? null : names[1];
  }

  /** A jsp:useBean node declared the bean id (its bean is the node's action). */
  public void addUseBean(ONode useBeanNode, String id)
  {
    _mUseBeans.put(id, useBeanNode);
  }

  /** The bean a jsp:useBean of the page declared under id, or null. */
  public Object getUseBean(String id)
  {
    ONode node = (ONode) _mUseBeans.get(id);
    return node == null ? null : getAction(node);
  }

  /** The fake parent tag made around a node's children (see renderCustomParentNode). */
  public void cacheCustomParentTag(ONode node, Tag tag)
  {
    _mCustomParentTags.put(node, tag);
  }

  public Tag getCustomParentTag(ONode node)
  {
    return (Tag) _mCustomParentTags.get(node);
  }

  public void clearCustomParentTags()
  {
    _mCustomParentTags.clear();
  }

  /**
   * Maps the tag namespace:name to the HTML it is shown as ("element" or "element attributes"),
   * ahead of a renderer's own mapping table.
   */
  public void addTagMappedElement(String namespace, String name, String mappedElement)
  {
    _mTagMappedElements.put(namespace + '|' + name, mappedElement);
  }

  public boolean isTagMappedElementDefined(String namespace, String name)
  {
    return _mTagMappedElements.containsKey(namespace + '|' + name);
  }

  public String getTagMappedElement(String namespace, String name)
  {
    return (String) _mTagMappedElements.get(namespace + '|' + name);
  }

  private static void _add(Map map, Object key, Object value)
  {
    ArrayList list = (ArrayList) map.get(key);
    if (list == null)
    {
      list = new ArrayList();
      map.put(key, list);
    }
    list.add(value);
  }
}
