/*
 * Represents a render-kit-factory element as a RenderKitFactory. The class-name handling comes
 * from ClassNameImpl, and the constructor only forwards the model, DOM node and key.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.factory.RenderKitFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * Implementation of RenderKitFactory
 */  
public class RenderKitFactoryImpl
  extends ClassNameImpl
  implements RenderKitFactory
{
  public RenderKitFactoryImpl(XmlModel model,Node node,XmlKey key)
  {
    super(model,node,key);
  }

  public static final XmlKey XML_KEY = createKey("render-kit-factory");
  
}
