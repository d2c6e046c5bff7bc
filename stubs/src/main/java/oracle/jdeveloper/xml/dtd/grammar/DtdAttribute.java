// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): an attribute an ATTLIST declares.
package oracle.jdeveloper.xml.dtd.grammar;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;

public class DtdAttribute implements AttributeDef
{
  private final String _namespace;
  private final String _name;
  private final boolean _required;
  private final String _defaultValue;
  private final String _fixedValue;
  private final SimpleType _type;

  public DtdAttribute(String namespace, String name, boolean required, String defaultValue, String fixedValue,
                      SimpleType type)
  {
    _namespace = namespace;
    _name = name;
    _required = required;
    _defaultValue = defaultValue;
    _fixedValue = fixedValue;
    _type = type;
  }

  public String getTargetNamespace()
  {
    return _namespace;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public String getName()
  {
    return _name;
  }

  public QualifiedName getQualifiedName()
  {
    return QualifiedName.getQualifiedName(null, _name);
  }

  public SimpleType getType()
  {
    return _type;
  }

  public String getDefaultValue()
  {
    return _defaultValue;
  }

  public String getFixedValue()
  {
    return _fixedValue;
  }

  public boolean isRequired()
  {
    return _required;
  }

  public boolean isReference()
  {
    return false;
  }

  public AttributeDef getReferencedAttributeDef()
  {
    return null;
  }
}
