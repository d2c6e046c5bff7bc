// Stand-in for the IDE's XML library: makes the view of a model for a usage (editor, explorer ...).
package oracle.bali.xml.model;

public class XmlViewFactory
{
  protected XmlViewFactory()
  {
  }

  public XmlView createView(XmlModel model, XmlUsage usage)
  {
    return new XmlView(model);
  }
}
