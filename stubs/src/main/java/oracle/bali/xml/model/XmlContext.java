// Stand-in for the IDE's XML editing context: the document edited, properties add-ins attach to it, and the setup hooks run for each new context.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class XmlContext
{
  private static final List<XmlContextSetupHook> setupHooks = new ArrayList<XmlContextSetupHook>();

  private final Document document;
  private final Map<String, Object> properties = new HashMap<String, Object>();

  /** A context for document (its model a plain model holding it), set up by every registered hook. */
  public XmlContext(Document document)
  {
    this.document = document;
    // a context has a model (setup hooks read its class): here a plain model holding the document
    if (document != null)
    {
      _model = new XmlModel((java.net.URL) null);
      _model.setDocument(document);
    }
    for (XmlContextSetupHook hook : setupHooks())
      hook.setup(this);
  }

  public static void registerSetupHook(XmlContextSetupHook hook)
  {
    synchronized (setupHooks)
    {
      setupHooks.add(hook);
    }
  }

  private static List<XmlContextSetupHook> setupHooks()
  {
    synchronized (setupHooks)
    {
      return new ArrayList<XmlContextSetupHook>(setupHooks);
    }
  }

  public Document getDocument()
  {
    // a context made over a model without its document (see XmlContext(XmlModel, boolean)) reads it on first asking
    return document != null || _model == null ? document : _model.getDocument();
  }

  public Object getProperty(String key)
  {
    return properties.get(key);
  }

  public void setProperty(String key, Object value)
  {
    properties.put(key, value);
  }

  private XmlModel _model;
  private final oracle.bali.xml.share.SafeListenerManager _lifecycleListeners =
    new oracle.bali.xml.share.SafeListenerManager();

  /** The context of model (see XmlModel.getContext); the setup hooks see the model. */
  public XmlContext(XmlModel model)
  {
    this(model, false);
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public void addLifecycleListener(oracle.bali.xml.model.event.XmlContextLifecycleListener listener)
  {
    _lifecycleListeners.addListener(listener);
  }

  public void removeLifecycleListener(oracle.bali.xml.model.event.XmlContextLifecycleListener listener)
  {
    _lifecycleListeners.removeListener(listener);
  }

  /** The text string translated: the stand-in has no translations. */
  public String getTranslatedString(String string)
  {
    return string;
  }

  public java.util.Locale getLocale()
  {
    return java.util.Locale.getDefault();
  }

  /** node, whose counterpart in document is itself in this stand-in. */
  public org.w3c.dom.Node remapNode(Document document, org.w3c.dom.Node node)
  {
    return node;
  }

  private oracle.bali.xml.grammar.GrammarProvider _grammarResolver;

  /**
   * The grammars of the document's namespaces: the XML Schemas its root names
   * (xsi:schemaLocation, xsi:noNamespaceSchemaLocation), resolved against the document's URI and
   * read on first use; no grammar for a namespace the document names no schema for.
   */
  public synchronized oracle.bali.xml.grammar.GrammarProvider getGrammarResolver()
  {
    if (_grammarResolver == null)
    {
      final java.util.Map<String, String> locations = new java.util.HashMap<String, String>();
      final java.util.Map<String, oracle.bali.xml.grammar.Grammar> grammars =
        new java.util.HashMap<String, oracle.bali.xml.grammar.Grammar>();
      Document document;
      try
      {
        document = getDocument();
      }
      catch (IllegalStateException e) // a text that is no XML document (a JSP page's directives) names no schemas
      {
        document = null;
      }
      org.w3c.dom.Element root = document == null ? null : document.getDocumentElement();
      String xsi = "http://www.w3.org/2001/XMLSchema-instance";
      if (root != null)
      {
        String[] pairs = root.getAttributeNS(xsi, "schemaLocation").trim().split("\\s+");
        for (int i = 0; i + 1 < pairs.length; i += 2)
          locations.put(pairs[i], pairs[i + 1]);
        if (root.hasAttributeNS(xsi, "noNamespaceSchemaLocation"))
          locations.put(null, root.getAttributeNS(xsi, "noNamespaceSchemaLocation"));
      }
      final String base = document == null ? null : document.getDocumentURI();
      _grammarResolver = new oracle.bali.xml.grammar.GrammarProvider()
      {
        public oracle.bali.xml.grammar.Grammar getGrammarForNamespace(String namespace)
        {
          synchronized (grammars)
          {
            if (!grammars.containsKey(namespace))
            {
              oracle.bali.xml.grammar.Grammar grammar = null;
              String location = locations.get(namespace);
              try
              {
                if (location != null)
                {
                  java.net.URL url = base == null ? new java.net.URL(location) : new java.net.URL(new java.net.URL(base), location);
                  for (Object g : new oracle.bali.xml.grammar.schema.SchemaGrammarProvider().addSchema(url))
                    if (java.util.Objects.equals(((oracle.bali.xml.grammar.Grammar) g).getTargetNamespace(), namespace))
                      grammar = (oracle.bali.xml.grammar.Grammar) g;
                }
              }
              catch (Exception e)
              {
                // a schema that cannot be read gives the namespace no grammar
              }
              grammars.put(namespace, grammar);
            }
            return grammars.get(namespace);
          }
        }
      };
    }
    return _grammarResolver;
  }

  // a context attached to a model later (see XmlModel.attachContext), its views, actions, preferences and grammars
  void setModel(XmlModel model)
  {
    _model = model;
  }

  private final Map<Object, Object> _preferences = new HashMap<Object, Object>();

  public Object getPreferenceValue(Object key)
  {
    return _preferences.get(key);
  }

  public void setPreferenceValue(Object key, Object value)
  {
    _preferences.put(key, value);
  }

  /** The action of a model command by name: the stand-in has no such actions. */
  public javax.swing.Action createModelAction(String command, AbstractModel model)
  {
    return null;
  }

  /** The grammars of the document (see getGrammarResolver). */
  public oracle.bali.xml.grammar.GrammarProvider getGrammarProvider()
  {
    return getGrammarResolver();
  }

  public java.util.logging.Logger getLogger()
  {
    return java.util.logging.Logger.getLogger(XmlContext.class.getName());
  }

  /** The view of the document the context shows first: none without a GUI. */
  public XmlView getActiveView()
  {
    return null;
  }

  private final Map<Object, XmlView> _views = new HashMap<Object, XmlView>();

  /** The view of a usage, made on first asking. */
  public synchronized XmlView getView(XmlUsage usage)
  {
    XmlView view = _views.get(usage);
    if (view == null)
    {
      _views.put(usage, view = _viewFactory.createView(getModel(), usage));
      if (view != null)
        view.attachBaseModel(getModel()); // a view made without its model shows this context's
    }
    return view;
  }

  public synchronized XmlView getExistingView(XmlUsage usage)
  {
    return _views.get(usage);
  }

  public XmlModel getSourceModel()
  {
    return getModel();
  }

  private XmlViewFactory _viewFactory = new XmlViewFactory();
  private oracle.bali.xml.share.TransactionToken _transactionToken;

  /** The factory later views of this context are made by. */
  public void registerViewFactory(XmlViewFactory factory)
  {
    _viewFactory = factory;
  }

  public XmlViewFactory getViewFactory()
  {
    return _viewFactory;
  }

  public oracle.bali.xml.share.TransactionToken createTransactionToken()
  {
    return new oracle.bali.xml.share.TransactionToken();
  }

  /** The token the next transactions join (null: each stands alone). */
  public void setTransactionToken(oracle.bali.xml.share.TransactionToken token)
  {
    _transactionToken = token;
  }

  public oracle.bali.xml.share.TransactionToken getTransactionToken()
  {
    return _transactionToken;
  }

  // a context of a model whose setup hooks its subclass runs once its own fields are set

  /** The context of model, its document read on first asking; the setup hooks run only unless deferSetup (then runSetupHooks). */
  protected XmlContext(XmlModel model, boolean deferSetup)
  {
    this.document = null;
    _model = model;
    if (!deferSetup)
      runSetupHooks();
  }

  protected void runSetupHooks()
  {
    for (XmlContextSetupHook hook : setupHooks())
      hook.setup(this);
  }

  // paths of URLs relative to the document (a page's links, includes, images)

  /** The path of url from the document's folder ("../" steps where needed); the whole URL when the document has none. */
  public String getRelativePathForURL(java.net.URL url)
  {
    java.net.URL document = getDocumentURL();
    if (document == null)
      return url.toExternalForm();
    return oracle.ide.net.URLFileSystem.toRelativeSpec(url, oracle.ide.net.URLFileSystem.getParent(document), false);
  }

  /** The URL a path relative to the document's folder (or an absolute URL) names. */
  public java.net.URL getURLForRelativePath(String path)
  {
    java.net.URL document = getDocumentURL();
    return document == null ? oracle.ide.net.URLFactory.newURL(path) : oracle.ide.net.URLFactory.newURL(document, path);
  }

  /** The URL of the document's file (the model's, else the document's own URI), or null. */
  protected java.net.URL getDocumentURL()
  {
    if (getModel() != null && getModel().getURL() != null)
      return getModel().getURL();
    String uri = getDocument() == null ? null : getDocument().getDocumentURI();
    return uri == null ? null : oracle.ide.net.URLFactory.newURL(uri);
  }

  // what opens the declarations the document's references refer to
  private oracle.bali.xml.model.metadata.refinfo.RefInfoResolver _refInfoResolver;

  public synchronized oracle.bali.xml.model.metadata.refinfo.RefInfoResolver getRefInfoResolver()
  {
    if (_refInfoResolver == null)
      _refInfoResolver = new oracle.bali.xml.model.metadata.refinfo.RefInfoResolver();
    return _refInfoResolver;
  }

  // the data-transfer operations and plugins set up for this context (by the setup hooks)
  private oracle.bali.xml.model.datatransfer.operation.OperationManager _operationManager;
  private oracle.javatools.datatransfer.DataTransferPluginRegistry _pluginRegistry;

  public synchronized oracle.bali.xml.model.datatransfer.operation.OperationManager getOperationManager()
  {
    if (_operationManager == null)
      _operationManager = new oracle.bali.xml.model.datatransfer.operation.OperationManager(this);
    return _operationManager;
  }

  public synchronized oracle.javatools.datatransfer.DataTransferPluginRegistry getDataTransferPluginRegistry()
  {
    if (_pluginRegistry == null)
      _pluginRegistry = new oracle.javatools.datatransfer.DataTransferPluginRegistry();
    return _pluginRegistry;
  }

  // the clipboard of the XML editors and the library's error message
  private static final oracle.bali.xml.share.clipboard.ClipboardManager CLIPBOARD =
    new oracle.bali.xml.share.clipboard.ClipboardManager();

  /** The clipboard the XML editors share. */
  public oracle.bali.xml.share.clipboard.ClipboardManager getClipboardManager()
  {
    return CLIPBOARD;
  }

  /** Tells the user of a failure: logged, and shown in a dialog unless headless. */
  public void showErrorMessage(String message, String title, Throwable t)
  {
    getLogger().log(java.util.logging.Level.WARNING, title + ": " + message, t);
    if (!java.awt.GraphicsEnvironment.isHeadless())
      javax.swing.JOptionPane.showMessageDialog(null, message, title, javax.swing.JOptionPane.ERROR_MESSAGE);
  }

  // the context's life: its model attached (subclasses then listen to it), and its end
  /** Called once the context is attached to its model (XmlModel.attachContext): nothing to do here. */
  protected void modelAttachmentComplete()
  {
  }

  /** Ends the context (its editors closed): disposeImpl lets go of what it holds. */
  public void dispose()
  {
    disposeImpl();
  }

  protected void disposeImpl()
  {
  }
}
