package oracle.jdevimpl.webapp.jsp.libraries.grammar;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.jdeveloper.xml.j2ee.tld.Attribute;

/**
 * Implementation of the AttributeDef interface for a JSP tag libary (TLD) grammar.
 */
final class TldAttribute implements AttributeDef {
  /**
   * Creates a new TldAttribute object.
   * @param grammar the tag library grammar
   * @param attributeNode the Attribute node from the Java objects that represents its TLD
   */
  public TldAttribute(TldGrammar grammar, Attribute attributeNode) {
    // The grammar is stored but not read by any code in this class.
    _grammar = grammar;
    // Name and required flag are read once here from the TLD object.
    collectData(attributeNode);
  }

  //--implementation of AttributeDef
  /**
   * Returns the namespace for this component
   * @return the namespace for this component
   */
  public String getTargetNamespace() {
    return null;  //the attributes are not in a namespace
  }

  /**
   * Returns the name of the TldAttribute
   * @return the name of the TldAttribute
   */
  public String getName() {
    return _name;
  }

  /**
   * Returns a QualifiedName which consists of the namespace and name
   * @return the fully qualified name of this component
   */
  public QualifiedName getQualifiedName() {
    return QualifiedName.getQualifiedName(getTargetNamespace(), getName());
  }

  /**
   * All the values are treated as strings
   * @return the SimpleType of this AttributeDef
   */
  public SimpleType getType() {
    // All values are typed with one shared built-in type, whatever the TLD declares.
    return getStringType();
  }

  /**
   * Returns the default value of this AttributeDef
   * @return the default value of this AttributeDef
   */
  public String getDefaultValue() {
    return null;
  }

  /**
   * Returns the fixed value of this AttributeDef
   * @return the fixed value of this AttributeDef
   */
  public String getFixedValue() {
    return null;
  }

  /**
   * Returns true if this AttributeDef is a required attribute
   * @return true if this AttributeDef is a required attribute, false otherwise
   */
  public boolean isRequired() {
    return _required;
  }

  /**
   * Returns the annotation for this component.
   * @return the annotation for this component
   */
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
  

  private void collectData(Attribute attribute) {
    //fetch the required name value
    _name = attribute.getName();

    //fetch the optional required-val value
    String required = attribute.getRequired();
    // A null required value, or one other than true/yes/false/no in any case, leaves _required at
    // its default of false.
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
    // Returns the same built-in type for every attribute of every tag.
    return GrammarFactory.getBuiltInType(11);
  }
  
  private TldGrammar _grammar;
  private String _name;
  private boolean _required;

}
