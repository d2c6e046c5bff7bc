/*
 * Represents a facet-extension element as a FacetExtension. All behavior comes from ExtensionImpl,
 * and the constructor only forwards the model, DOM node and key.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.facet;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.facet.FacetExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;

import org.w3c.dom.Node;

/**
 * Impolementation of FacetExtension
 */
public class FacetExtensionImpl
  extends ExtensionImpl
  implements FacetExtension
{
  public FacetExtensionImpl(XmlModel model,Node node,XmlKey key)
  {
    super(model,node,key);
  }

  public static final XmlKey XML_KEY = createKey("facet-extension");
  
}
