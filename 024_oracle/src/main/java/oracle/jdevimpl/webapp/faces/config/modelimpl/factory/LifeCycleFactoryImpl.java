/*
 * Represents a lifecycle-factory element as a LifeCycleFactory. The class-name handling comes from
 * ClassNameImpl, and the constructor only forwards the model, DOM node and key.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.factory.LifeCycleFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * Implementation of LifeCycleFactory
 */  
public class LifeCycleFactoryImpl
  extends ClassNameImpl
  implements LifeCycleFactory
{
  public LifeCycleFactoryImpl(XmlModel model,Node node,XmlKey key)
  {
    super(model,node,key);
  }

  public static final XmlKey XML_KEY = createKey("lifecycle-factory");
  
}
