package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Base of the executables that refer to an action binding.
 */
public class ActionRefTypeImpl extends ExecutableTypeImpl
{
  public ActionRefTypeImpl(String name, String namespace, XMLDocument owner)
  {
    super(name, namespace, owner);
  }

  public ActionRefTypeImpl(XMLElement element)
  {
    super(element);
  }
}
