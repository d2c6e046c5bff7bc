// Stand-in for the IDE's XML model view: a view of an XML document with its selection.
package oracle.bali.xml.model;

public class XmlView
  extends AbstractModel
{
  private final Selection selection = new Selection(null);

  public Selection getSelection()
  {
    return selection;
  }

  // a view of a document model
  private XmlModel _model;

  public XmlView()
  {
  }

  public XmlView(XmlModel model)
  {
    _model = model;
    if (model != null)
    {
      postAttachmentHook();
      postCreationHook();
    }
  }

  public XmlModel getBaseModel()
  {
    return _model;
  }

  // a view made without a model (a section view of a usage) shows its context's model
  void attachBaseModel(XmlModel model)
  {
    if (_model == null && model != null)
    {
      _model = model;
      postAttachmentHook();
      postCreationHook();
    }
  }

  // the hooks a view runs once its base model is attached, its position and node mapping
  // (one to one unless a view says otherwise), its tree walk, actions and the selection of inserted nodes

  /** Run when the base model is attached (a view makes its actions here). */
  protected void postAttachmentHook()
  {
  }

  /** Run after postAttachmentHook (a view registers its listeners here). */
  protected void postCreationHook()
  {
  }

  public oracle.bali.xml.dom.position.DomPosition modelToView(oracle.bali.xml.dom.position.DomPosition position)
  {
    return position;
  }

  public oracle.bali.xml.dom.position.DomPosition viewToModel(oracle.bali.xml.dom.position.DomPosition position)
  {
    return position;
  }

  public java.util.Collection modelToView(java.util.Collection nodes)
  {
    return nodes;
  }

  public java.util.Collection viewToModel(java.util.Collection nodes)
  {
    return nodes;
  }

  /** How the view walks its tree; the model's walk by default. */
  protected oracle.bali.xml.dom.traversal.TreeTraversal getTreeTraversalImpl()
  {
    return super.getTreeTraversal();
  }

  public oracle.bali.xml.dom.traversal.TreeTraversal getTreeTraversal()
  {
    return getTreeTraversalImpl();
  }

  /** The view's action of a command name; none by default. */
  public javax.swing.Action getAction(String actionString)
  {
    return null;
  }

  /** Selects the last of the nodes inserted. */
  protected void selectInsertedNodes(java.util.Collection nodes)
  {
    if (nodes == null || nodes.isEmpty())
      return;
    Object last = null;
    for (Object node : nodes)
      last = node;
    getSelection().set((org.w3c.dom.Node) last);
  }

  /** The view is told of the changes of its base model. */
  public void addModelListener(XmlModelListener listener)
  {
    if (_model != null)
      _model.addModelListener(listener);
  }

  public XmlContext getContext()
  {
    return _model == null ? null : _model.getContext();
  }

  // the hooks a view overrides to filter the nodes it shows and to resolve metadata its own way

  /** Whether the view needs a valid document to show anything. */
  public boolean requiresValidModel()
  {
    return true;
  }

  /** Whether the view checks the transactions made through it. */
  protected boolean validatesTransactions()
  {
    return true;
  }

  /** Whether the view shows node (a NodeFilter answer); all nodes by default. */
  protected short acceptNode(org.w3c.dom.Node node)
  {
    return org.w3c.dom.traversal.NodeFilter.FILTER_ACCEPT;
  }

  /** The evaluator the view's resolver uses: the base model's. */
  protected oracle.bali.xml.metadata.MetadataEvaluator createMetadataEvaluator()
  {
    XmlModel base = getBaseModel();
    return base == null ? null : base.getXmlMetadataResolver().getMetadataEvaluator();
  }

  /** The view's resolver; the base model's by default. */
  protected XmlMetadataResolver createXmlMetadataResolver(oracle.bali.xml.metadata.MetadataEvaluator evaluator)
  {
    return getBaseModel().getXmlMetadataResolver();
  }

  private XmlMetadataResolver _viewResolver;

  /** The resolver made once by createXmlMetadataResolver. */
  public synchronized XmlMetadataResolver getXmlMetadataResolver()
  {
    if (_viewResolver == null)
      _viewResolver = createXmlMetadataResolver(createMetadataEvaluator());
    return _viewResolver;
  }
}
