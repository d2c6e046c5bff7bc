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

  // the namespace a prefix-less name is in; a declaration is a { prefix, namespace } pair ("" the default)
  /** The namespace declared last without a prefix, or null. */
  public String getDefaultNamespace()
  {
    String namespace = null;
    for (Object d : _declarations)
      if (d instanceof String[] && ((String[]) d).length == 2 && "".equals(((String[]) d)[0]))
        namespace = ((String[]) d)[1];
    return namespace;
  }
}
