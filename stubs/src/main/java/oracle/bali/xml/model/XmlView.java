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

  public XmlContext getContext()
  {
    return _model == null ? null : _model.getContext();
  }
}
