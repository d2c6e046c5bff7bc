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
    return _model != null && _model.isReadOnly();
  }

  // H52: the resolver of a model with the metadata of an evaluator
  public XmlMetadataResolver(oracle.bali.xml.metadata.MetadataEvaluator evaluator, AbstractModel model)
  {
    this((XmlModel) null);
  }

  /** Whether a node is hidden from the views: no node is, without metadata. */
  protected boolean isHiddenImpl(Node node, oracle.bali.xml.metadata.XmlKey key)
  {
    return false;
  }
}
