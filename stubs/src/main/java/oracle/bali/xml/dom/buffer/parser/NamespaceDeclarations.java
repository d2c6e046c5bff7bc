// Stand-in for the IDE's buffer DOM parser: the namespace declarations in scope (prefix, namespace pairs).
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.List;

public class NamespaceDeclarations
{
  private final List<Object> _declarations = new ArrayList<Object>();

  public void addNamespaceDeclaration(Object declaration)
  {
    _declarations.add(declaration);
  }

  public List getNamespaceDeclarations()
  {
    return _declarations;
  }
}
