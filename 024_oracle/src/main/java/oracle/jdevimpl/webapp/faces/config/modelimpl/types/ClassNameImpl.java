/*
 * Wraps an element whose text value is a class name; the static helper builds such a node from a
 * parent, an element name and the class name by delegating to createNode.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.types;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class ClassNameImpl extends IDHolderImpl
{
  public static final Node createClassNameNode(Node parent,String name,
                                               String className)
  {
    return createNode(parent,name,className);
  }
  
  public ClassNameImpl(final XmlModel model, final Node node,
                         final XmlKey key)
  {
    super(model, node, key);
  }

  public String getClassName()
  {
    return getTextNodeValue();
  }

  public void setClassName(String name)
  {
    setTextNodeValue(name);
  }


}
