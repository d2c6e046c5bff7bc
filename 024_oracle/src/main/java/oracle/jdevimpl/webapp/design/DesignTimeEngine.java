package oracle.jdevimpl.webapp.design;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.OContentInfo;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.ProxyViewDocument;

/**
 * The design-time engine of the page editors: the add-ins register their configurators here (by
 * class name), and each page gets one DesignTimeDocumentContext, configured by every configurator
 * registered (the engine's own default one first).
 */
public class DesignTimeEngine
{
  public static final DesignTimeEngine _mINSTANCE = new DesignTimeEngine();

  private final List _mConfigurators = new ArrayList();
  private final Map _mDocumentContexts = new WeakHashMap();

  private DesignTimeEngine()
  {
    _mConfigurators.add("oracle.jdevimpl.webapp.design.configurator.DefaultDesignTimeConfigurator");
  }

  public static DesignTimeEngine getInstance()
  {
    return _mINSTANCE;
  }

  /** Registers a configurator class (a DesignTimeConfigurator with a no-argument constructor), once. */
  public synchronized void addConfigurator(String configuratorClassName)
  {
    if (!_mConfigurators.contains(configuratorClassName))
      _mConfigurators.add(configuratorClassName);
  }

  /**
   * The design-time context of document, made and configured on the first call. A configurator
   * that can't be made is reported and skipped.
   */
  public synchronized DesignTimeDocumentContext getDesignTimeDocumentContext(ODocument document)
  {
    DesignTimeDocumentContext docContext =
      (DesignTimeDocumentContext) _mDocumentContexts.get(document);
    if (docContext == null)
    {
      docContext = new DesignTimeDocumentContext(document);
      for (Iterator i = _mConfigurators.iterator(); i.hasNext(); )
      {
        String className = (String) i.next();
        try
        {
          DesignTimeConfigurator configurator =
            (DesignTimeConfigurator) Class.forName(className).getDeclaredConstructor().newInstance();
          configurator.configure(docContext);
        }
        catch (Exception e)
        {
          System.err.println("DesignTimeEngine: configurator " + className + " not run: " + e);
        }
      }
      _mDocumentContexts.put(document, docContext);
    }
    return docContext;
  }

  /**
   * The renderer of node's tags on its page: of the renderers mapped to the node's namespace, the
   * last added that can be made (a later entry takes over an earlier one); null when none.
   */
  public DesignTimeRenderer getRenderer(DesignTimeDocumentContext docContext, ONode node)
  {
    OContentInfo info = node.getContentInfo();
    if (info == null)
      return null;
    List names = docContext.getRendererClassNames(info.getNamespaceUri());
    for (int i = names.size() - 1; i >= 0; i--)
    {
      DesignTimeRenderer renderer = docContext.getRenderer((String) names.get(i));
      if (renderer != null)
        return renderer;
    }
    return null;
  }

  /** The renderer of node's tags on the page node belongs to (see getRenderer). */
  public DesignTimeRenderer findDesignTimeRenderer(ONode node)
  {
    if (node == null || node.getDocument() == null)
      return null;
    return getRenderer(getDesignTimeDocumentContext(node.getDocument()), node);
  }

  /**
   * Drops the view nodes rendered for foreignSourceNode, so the next rendering of its page makes
   * them anew; with update, also the tag handler made for it.
   */
  public void refresh(ONode foreignSourceNode, boolean update)
  {
    DesignTimeDocumentContext docContext =
      getDesignTimeDocumentContext(foreignSourceNode.getDocument());
    if (docContext.getViewDocument() instanceof ProxyViewDocument)
      ((ProxyViewDocument) docContext.getViewDocument())
        .RemoveSourceNodeToViewNodeMap(foreignSourceNode);
    if (update)
      docContext.addAction(foreignSourceNode, null);
  }

  /** Shows foreignSourceNode's content again (takes it off the collapsed list) and refreshes it. */
  public void expand(ONode foreignSourceNode)
  {
    DesignTimeUtil.INVISIBLE_LIST.remove(foreignSourceNode);
    refresh(foreignSourceNode, false);
  }

  /** Shows foreignSourceNode collapsed, as its tag alone (see DesignTimeUtil.INVISIBLE_LIST). */
  public void collapse(ONode foreignSourceNode)
  {
    if (!DesignTimeUtil.INVISIBLE_LIST.contains(foreignSourceNode))
      DesignTimeUtil.INVISIBLE_LIST.add(foreignSourceNode);
    refresh(foreignSourceNode, false);
  }
}
