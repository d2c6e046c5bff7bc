// Stand-in for the IDE's XML grammar library: an attribute declaration.
package oracle.bali.xml.grammar;

import org.apache.xerces.xs.XSAttributeDeclaration;

public class AttributeDef
{
  private final XSAttributeDeclaration _decl;

  AttributeDef(XSAttributeDeclaration decl)
  {
    _decl = decl;
  }

  public String getName()
  {
    return _decl.getName();
  }

  public Annotation getAnnotation()
  {
    return new Annotation(_decl.getAnnotations());
  }

  public Type getType()
  {
    return Type.of(_decl.getTypeDefinition());
  }
}
