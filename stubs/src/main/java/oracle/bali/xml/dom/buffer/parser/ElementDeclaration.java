// Stand-in for the IDE's buffer DOM parser: a start tag read from the text (its name and attributes).
package oracle.bali.xml.dom.buffer.parser;

public class ElementDeclaration
{
  private final ResolvedName _name;
  private final AttributeDeclarations _attributes;

  public ElementDeclaration(ResolvedName name, AttributeDeclarations attributes)
  {
    _name = name;
    _attributes = attributes;
  }

  public ResolvedName getResolvedName()
  {
    return _name;
  }

  public AttributeDeclarations getAttributeDeclarations()
  {
    return _attributes;
  }
}
