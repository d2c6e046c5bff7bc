// Stand-in for the IDE's XML grammar library: an attribute declaration (over Xerces).
package oracle.bali.xml.grammar;

import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSConstants;

class XsAttributeDef implements AttributeDef
{
  private final XSAttributeDeclaration _decl;
  private final XSAttributeUse _use;

  XsAttributeDef(XSAttributeUse use)
  {
    _use = use;
    _decl = use.getAttrDeclaration();
  }

  XsAttributeDef(XSAttributeDeclaration decl)
  {
    _use = null;
    _decl = decl;
  }

  public String getName()
  {
    return _decl.getName();
  }

  public String getTargetNamespace()
  {
    return _decl.getNamespace();
  }

  public QualifiedName getQualifiedName()
  {
    return QualifiedName.getQualifiedName(_decl.getNamespace(), _decl.getName());
  }

  public Annotation getAnnotation()
  {
    return new Annotation(_decl.getAnnotations());
  }

  public SimpleType getType()
  {
    return (SimpleType) XsType.of(_decl.getTypeDefinition());
  }

  public String getDefaultValue()
  {
    short constraint = _use != null && _use.getConstraintType() != XSConstants.VC_NONE ? _use.getConstraintType() : _decl.getConstraintType();
    String value = _use != null && _use.getConstraintType() != XSConstants.VC_NONE ? _use.getConstraintValue() : _decl.getConstraintValue();
    return constraint == XSConstants.VC_DEFAULT ? value : null;
  }

  public String getFixedValue()
  {
    short constraint = _use != null && _use.getConstraintType() != XSConstants.VC_NONE ? _use.getConstraintType() : _decl.getConstraintType();
    String value = _use != null && _use.getConstraintType() != XSConstants.VC_NONE ? _use.getConstraintValue() : _decl.getConstraintValue();
    return constraint == XSConstants.VC_FIXED ? value : null;
  }

  public boolean isRequired()
  {
    return _use != null && _use.getRequired();
  }

  /** An attribute use naming a global attribute declaration refers to it. */
  public boolean isReference()
  {
    return _use != null && _decl.getScope() == XSConstants.SCOPE_GLOBAL;
  }

  public AttributeDef getReferencedAttributeDef()
  {
    return isReference() ? new XsAttributeDef(_decl) : null;
  }
}
