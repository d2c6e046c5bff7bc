// Stand-in for the vendor XML parser's schema component (element, attribute or type): its name and target namespace.
package oracle.xml.parser.schema;

import org.apache.xerces.xs.XSObject;

public class XSDNode
{
  private final XSObject _component;

  XSDNode(XSObject component)
  {
    _component = component;
  }

  public String getName()
  {
    return _component.getName();
  }

  public String getTargetNS()
  {
    return _component.getNamespace();
  }
}
