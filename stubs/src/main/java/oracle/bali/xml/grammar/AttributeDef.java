// Stand-in for the IDE's XML grammar library: an attribute definition.
package oracle.bali.xml.grammar;

public interface AttributeDef extends GrammarComponent
{
  public String getName();

  public QualifiedName getQualifiedName();

  public SimpleType getType();

  public String getDefaultValue();

  public String getFixedValue();

  public boolean isRequired();

  public boolean isReference();

  public AttributeDef getReferencedAttributeDef();
}
