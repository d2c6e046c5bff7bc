package oracle.jdevimpl.webapp.jsp.libraries.grammar;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;

import org.w3c.dom.Element;

/**
 * Represents <attribute> element from a tag file.
 */
public class TagFileAttribute
  implements AttributeDef
{

  /**
   * Name and required flag are read once here; later changes to the element are not seen by this
   * object.
   */
  public TagFileAttribute(Element attributeNode) {
    collectData(attributeNode);
  }

  public String getTargetNamespace() {
    return null;  //the attributes are not in a namespace
  }

  public String getName() {
    return _name;
  }

  public QualifiedName getQualifiedName() {
    return QualifiedName.getQualifiedName(getTargetNamespace(), getName());
  }

  public SimpleType getType() {
    return getStringType();
  }

  public String getDefaultValue() {
    return null;
  }

  public String getFixedValue() {
    return null;
  }

  public boolean isRequired() {
    return _required;
  }

  public Annotation getAnnotation() {
    return null;
  }
  
  
  //--implementation of GrammarComponent
  /**
   * This API is from interface GrammarComponent.
   * Returns true if this grammar component is a reference to another grammar component.
   * @return true if this grammar component is a reference to another grammar component, false otherwise
   */
  public boolean isReference() {
    return false;
  }
  
  /** Returns the target component of a reference. This attribute is never a
   *  reference, so null is returned.
   * @return the target grammar component
   */
  public AttributeDef getReferencedAttributeDef() {
    return null;
  }

  /**
   * Two attributes are equal when their qualified names match and both agree on being required;
   * any other object type is never equal.
   */
  public boolean equals(Object obj) {
    if (obj instanceof TagFileAttribute) {
      TagFileAttribute otherAttr = (TagFileAttribute)obj;
      if (otherAttr.getQualifiedName().equals(getQualifiedName()) && 
          otherAttr.isRequired() == isRequired()) {        
        return true;
      }
    }
    return false;
  }

  public int hashCode() {
    return getQualifiedName().hashCode() * 31 + (isRequired() ? 1 : 0);
  }
  

  /**
   * A missing name attribute gives the empty string under DOM rules, not null.
   */
  private void collectData(Element attribute) {
    //fetch the required name value
    _name = attribute.getAttributeNS(null, "name"); //the attributes live in the null namespace

    //fetch the optional required-val value
    String required = attribute.getAttributeNS(null, "required");
    // Only true/yes and false/no, in any case, are recognised. An empty or other value leaves
    // _required at its default of false.
    if (required != null) {
      if (required.equalsIgnoreCase("true") || required.equalsIgnoreCase("yes")) {
        _required = true;
      }
      else if (required.equalsIgnoreCase("false") || required.equalsIgnoreCase("no")) {
        _required = false;
      }
    }
  }
  
  private static SimpleType getStringType() {
    // Every tag file attribute gets this same built-in type, whatever its declaration says.
    return GrammarFactory.getBuiltInType(11);
  }
  
  private String _name;
  private boolean _required;

}
