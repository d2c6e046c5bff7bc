package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.base.IDHolder;

import org.w3c.dom.Node;

/**
 * Base class of the model objects whose element may carry an id attribute.
 */
public class IDHolderImpl extends NodeHolder
  implements IDHolder
{
  public IDHolderImpl(XmlModel model, Node node, XmlKey key)
  {
    super(model, node, key);
  }
}
