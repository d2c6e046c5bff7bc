// Stand-in for the IDE's XML editing context: the document being edited and the IDE context it was opened in (an XML editing context of the IDE).
package oracle.bali.xml.gui.jdev;

import org.w3c.dom.Document;

public class JDevXmlContext
  extends oracle.bali.xml.gui.GuiXmlContext
{
  private final Document document;

  public JDevXmlContext(Document document)
  {
    super(document);
    this.document = document;
  }

  public Document getDocument()
  {
    return document != null ? document : super.getDocument();
  }

  private oracle.bali.xml.model.XmlView activeView;

  /** The XML editing context of the IDE context (kept as its property by the XML editor showing it), or null. */
  public static JDevXmlContext getXmlContext(oracle.ide.Context context)
  {
    Object xml = context == null ? null : context.getProperty(JDevXmlContext.class.getName());
    return xml instanceof JDevXmlContext ? (JDevXmlContext) xml : null;
  }

  /** The view of the document that has the focus, or null. */
  public oracle.bali.xml.model.XmlView getActiveView()
  {
    return activeView;
  }

  public void setActiveView(oracle.bali.xml.model.XmlView view)
  {
    activeView = view;
  }

  // the context of an XML source node's document, its model and the node
  private oracle.bali.xml.addin.XMLSourceNode _ideDocument;

  public JDevXmlContext(oracle.bali.xml.addin.XMLSourceNode node)
  {
    super(node.getModel(null));
    this.document = getModel().getDocument();
    _ideDocument = node;
  }

  // the grammars of a node's document are its node type's (e.g. a JSP page's tag libraries), then the document's own
  private oracle.bali.xml.grammar.GrammarProvider _nodeGrammars;

  public synchronized oracle.bali.xml.grammar.GrammarProvider getGrammarResolver()
  {
    final oracle.bali.xml.grammar.GrammarProvider own = super.getGrammarResolver();
    if (_ideDocument == null || _project == null)
      return own;
    if (_nodeGrammars == null)
    {
      final oracle.bali.xml.grammar.GrammarProvider node = _ideDocument.getGrammarProvider(_project);
      if (node == null)
        return own;
      _nodeGrammars = new oracle.bali.xml.grammar.GrammarProvider()
      {
        public oracle.bali.xml.grammar.Grammar getGrammarForNamespace(String namespace)
        {
          oracle.bali.xml.grammar.Grammar g = node.getGrammarForNamespace(namespace);
          return g != null ? g : own.getGrammarForNamespace(namespace);
        }
      };
    }
    return _nodeGrammars;
  }

  /** The IDE node of the document edited, or null. */
  public oracle.bali.xml.addin.XMLSourceNode getIdeDocument()
  {
    return _ideDocument;
  }

  /** An IDE context holding xmlContext (found again by getXmlContext). */
  public static oracle.ide.Context createContext(JDevXmlContext xmlContext)
  {
    oracle.ide.Context context = new oracle.ide.Context();
    context.setProperty(JDevXmlContext.class.getName(), xmlContext);
    // the document's project is the context's
    if (xmlContext != null && xmlContext.getProject() != null)
      context.setProject(xmlContext.getProject());
    return context;
  }

  private oracle.ide.model.Project _project;

  /** The context of document, a file of project. */
  public JDevXmlContext(Document document, oracle.ide.model.Project project)
  {
    this(document);
    _project = project;
  }

  /** The project the document belongs to, or null. */
  public oracle.ide.model.Project getProject()
  {
    return _project;
  }

  /** An IDE context holding this XML context (see createContext(JDevXmlContext)). */
  public oracle.ide.Context createContext()
  {
    return createContext(this);
  }

  // the GUI factories of the context, asked in registration order
  private final java.util.List<oracle.bali.xml.gui.XmlGuiFactory> _guiFactories =
    new java.util.concurrent.CopyOnWriteArrayList<oracle.bali.xml.gui.XmlGuiFactory>();

  public void registerGuiFactory(oracle.bali.xml.gui.XmlGuiFactory factory)
  {
    if (factory != null && !_guiFactories.contains(factory))
      _guiFactories.add(factory);
  }

  /** The registered GUI factories, first registered first. */
  public java.util.List<oracle.bali.xml.gui.XmlGuiFactory> getGuiFactories()
  {
    return java.util.Collections.unmodifiableList(_guiFactories);
  }

  // the context of an XML source node's document in project, set up (setup hooks) once it knows its node and project
  public JDevXmlContext(oracle.bali.xml.addin.XMLSourceNode node, oracle.ide.model.Project project)
  {
    super(node.getModel(project), true);
    this.document = null;
    _ideDocument = node;
    _project = project;
    // the model's metadata resolver asks the model's context, this one (its grammars)
    if (getModel() != null)
      getModel().attachContext(this);
    runSetupHooks();
  }

  /** The keys of the technologies the project of the document uses (none without a project). */
  public java.util.Set getCurrentTechnologyKeys()
  {
    java.util.Set keys = new java.util.LinkedHashSet();
    if (_project != null)
      for (oracle.ide.model.TechId id :
           oracle.ide.model.TechnologyScopeConfiguration.getInstance(_project).getTechnologyScope().toArray())
        keys.add(id.getKey());
    return keys;
  }

  /** The URL of the node's file, when the context has a node. */
  protected java.net.URL getDocumentURL()
  {
    return _ideDocument != null && _ideDocument.getURL() != null ? _ideDocument.getURL() : super.getDocumentURL();
  }

  /** The XML context of a node's document in project (see XMLSourceNode.getXmlContext). */
  public static JDevXmlContext getXmlContext(oracle.bali.xml.addin.XMLSourceNode node, oracle.ide.model.Project project)
  {
    return node == null ? null : node.getXmlContext(project);
  }

  // the component the document's editors are shown in: the IDE's main window (the host has no editor frames of its own)
  public java.awt.Component getRootDocumentUIComponent()
  {
    return oracle.ide.Ide.getMainWindow();
  }

  private oracle.bali.xml.gui.XmlGui _activeGui;

  /** The GUI of this context shown last (and not hidden since), or null. */
  public oracle.bali.xml.gui.XmlGui getActiveGui()
  {
    return _activeGui;
  }

  public void setActiveGui(oracle.bali.xml.gui.XmlGui gui)
  {
    _activeGui = gui;
  }

  // the GUI of a usage, asked by the web editors' controller
  /** The GUI shown last if it shows this context's view of usage, else null. */
  public oracle.bali.xml.gui.XmlGui getGui(oracle.bali.xml.model.XmlUsage usage)
  {
    oracle.bali.xml.model.XmlView view = getExistingView(usage);
    return _activeGui != null && view != null && _activeGui.getView() == view ? _activeGui : null;
  }

  /** Whether an XML editing context is kept for the IDE context. */
  public static boolean hasXmlContextBeenCreated(oracle.ide.Context context)
  {
    return getXmlContext(context) != null;
  }

  // a GUI taking and giving back the active place (while its component has the focus)
  public void acquireActiveGui(oracle.bali.xml.gui.XmlGui gui)
  {
    setActiveGui(gui);
  }

  /** Gives the active place back when gui holds it. */
  public void releaseActiveGui(oracle.bali.xml.gui.XmlGui gui)
  {
    if (getActiveGui() == gui)
      setActiveGui(null);
  }
}
