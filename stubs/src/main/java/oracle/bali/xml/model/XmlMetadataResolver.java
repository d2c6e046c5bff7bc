// Stand-in for the IDE's XML metadata resolver of a model: here it tells only whether a node may be changed (not in a read-only model).
package oracle.bali.xml.model;

import org.w3c.dom.Node;

public class XmlMetadataResolver
{
  private final XmlModel _model;

  public XmlMetadataResolver(XmlModel model)
  {
    _model = model;
  }

  public boolean isImmutable(Node node)
  {
    return _model.isReadOnly();
  }
}
