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

  // H50: a view of a document model
  private XmlModel _model;

  public XmlView()
  {
  }

  public XmlView(XmlModel model)
  {
    _model = model;
  }

  public XmlModel getBaseModel()
  {
    return _model;
  }

  // S7-H6: a view made without a model (a section view of a usage) shows its context's model
  void attachBaseModel(XmlModel model)
  {
    if (_model == null)
      _model = model;
  }

  public XmlContext getContext()
  {
    return _model == null ? null : _model.getContext();
  }

  // H50: the hooks a view overrides to filter the nodes it shows and to resolve metadata its own way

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
