package oracle.jdevimpl.webapp.jsp.libraries.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.tld.Attribute;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdevimpl.webapp.grammar.AttributeComplexType;
import oracle.jdevimpl.webapp.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.grammar.WildcardContent;

/**
 * Element Definition for a Tag Library's Tag element.
 *
 */
public final class TldTagElement implements ElementDef 
{
  /*package*/ TldTagElement(TldGrammar grammar, Tag tagElement) 
  {
    // initFields runs first, so the map is never null even if _load fails part way through.
    initFields();
    // The grammar must be set before _load, because _load calls getTargetNamespace, which reads
    // _grammar.
    _grammar = grammar;
    _load(tagElement);
  }

  //--Start of implementation of ElementDef
  /**
   * Return the targetNamespace associated with this Element
   */
  public String getTargetNamespace() {
    return _grammar.getTargetNamespace();
  }

  /**
   * Return the name of this Element
   */
  public String getName() {
    return _name;
  }

  /** Returns a QualifiedName which consists of the namespace and name
   * @return the QualifiedName of this element
   */
  public QualifiedName getQualifiedName() {
    return QualifiedName.getQualifiedName(getTargetNamespace(), getName());
  }


  /**
   * Returns the Type associated with this element.
   * @return the Type associated with this element
   */
  public Type getType() {
    return _type;
  }

  /**
   * Returns a list of AttributeDef objects.
   * @return a list of AttributeDef objects
   */
  public Collection getAttributeDefs() {
    // Returns the map's live values view; its order follows HashMap iteration, not TLD declaration
    // order.
    return _attributeMap.values();
  }

  /** Finds and returns the named attribute def - will return null if not
   *  found.
   *  @param attributeName the name of the attribute
   *  @return the attribute
   */
  public AttributeDef getAttributeDefByName(String attributeName)
  {
    // Looks up with a null namespace, so only attributes keyed under a null namespace are found.
    return getAttributeDefByName(null, attributeName);
  }

  /** Finds and returns the named attribute def in the appropriate 
   *  namespace - will return null if not found.  This allows both
   *  unqualified and namespace-qualified values.
   *  @param nameSpace the namespace
   *  @param attributeName the name of the attribute
   *  @return the attribute
   */
  public AttributeDef getAttributeDefByName(String nameSpace, String attributeName)
  {
    return getAttributeDefByName(QualifiedName.getQualifiedName(nameSpace, attributeName));
  }

  /** Finds and returns the named attribute def with the specified QName
   *  will return null if not found.  This allows both unqualified and
   *  namespace-qualified values.
   *  @param qName the fully qualified name
   *  @return the attribute
   */
  public AttributeDef getAttributeDefByName(QualifiedName qName)
  {
    return (AttributeDef)_attributeMap.get(qName);
  }

  /**
   * Returns the Parent Element of this Element
   * This is not currently implemented for Tag Lib Grammars
   * @return the Parent element of this TldTagElement
   */
  public Collection getParentElementDefs()
  {
    return null;
  }

  //--start of implementation of GrammarComponent
  public boolean isReference() {
    return false;
  }

  public ElementDef getReferencedElementDef() {
    return null;
  }
                                
  

  /**
   * The content of a Tag Library Tag Element is it's body, which can be JSP or empty.  
   * However, there are code completion requests to get the list of valid children
   * @return the list of valid child ElementDefs
   */
  public Collection getElementDefs()
  {
    // Tags with an empty body have no children. All others offer every element of the grammar, for
    // code completion.
    if (!isEmpty()) {
      //the tag library grammar's elements are returned to support code completion.
      return _grammar.getElementDefs();
    }
    else{
      return Collections.EMPTY_LIST;
    }
  }
  
  /** Finds and returns the named element def - will return null if not
   *  found.
   *  @param elementName the name of the element
   *  @return the element
   */
  public ElementDef getElementDefByName(String elementName) {
    return getElementDefByName(getTargetNamespace(), elementName);
  }
  
  
  /** Finds and returns the named element def in the appropriate 
   *  namespace - will return null if not found.  This allows both
   *  unqualified and namespace-qualified values.
   *  @param nameSpace the namespace
   *  @param elementName the name of the element
   *  @return the element
   */
  public ElementDef getElementDefByName(String nameSpace, String elementName) {
    return getElementDefByName(QualifiedName.getQualifiedName(nameSpace, elementName));
  }

  /** Finds and returns the named element def with the specified QName
   *  will return null if not found.  This allows both unqualified and
   *  namespace-qualified values.
   *  @param qName the fully qualified name
   *  @return the element
   */
  public ElementDef getElementDefByName(QualifiedName qName) {
    // Only names in this grammar's target namespace resolve; names in any other namespace return
    // null.
    if (isEmpty()) {
      return null;
    }
    else if (getTargetNamespace().equals(qName.getNamespace())) {
      return _grammar.getElementDefByName(qName.getName());
    }

    return null;
  }

  public SubstitutionGroup getSubstitutionGroup() {
    return _EMPTY_GROUP;
  }
  
  public void addToSubstitutionGroup(ElementDef ed) {
    //substitution groups are not used for tag elements
  }
  
  public void removeFromSubstitutionGroup (ElementDef ed) {
    //substitution groups are not used for tag elements
  }
  
  public boolean isAbstract() {
    return false;
  }
  
   /** Returns the minOccurs for this component
   * @return the minOccurs value
   */
  public int getMinOccurs() {
    return 0;
  }
  
  /** Returns the maxOccurs for this component
   * @return the maxOccurs value
   */
  public int getMaxOccurs()  {
    return -1;
  }

  /**
   * Returns the annotation for this component.
   * @return the annotation for this component
   */
  public Annotation getAnnotation() {
    return null;
  }

  public String getDefaultValue() {
    return null;
  }

  public String getFixedValue() {
    return null;
  }
 
  /**
   * Needs _type as built by _load, an AttributeComplexType; it cannot be called before _load
   * finishes.
   */
  protected boolean isEmpty() {
    return  ((ComplexType)getType()).getBaseType().getVariety() == 6;   
  }

  //--Start of private implementation
  private synchronized void _load(Tag tagElement)
  {
    _name = tagElement.getName(); //load the name
    _attributeMap = new HashMap();

    String tns = getTargetNamespace();

    //load all Attributes
    ElementList attributes = tagElement.getAttributes();
    int size = attributes.size();
    for (int i = 0; i < size; i++) {
      AttributeDef attr =
              TldGrammarFactory.createAttribute(_grammar, _name, (Attribute)attributes.get(i));
      // Attributes without a qualified name are dropped. If two attributes share a name, the later
      // one replaces the earlier.
      if (attr.getQualifiedName() != null) {
        _attributeMap.put(attr.getQualifiedName(), attr);
      }
    }
    
    boolean empty = false;
    String typeName = null;
    //set the type
    String bodyContent = tagElement.getBodyContent();
    // Only the exact value "empty" gives an empty content type. JSP, tagdependent, a missing value
    // or any other text all give the wildcard type.
    if (bodyContent != null) {
      if (bodyContent.equals("empty")) {
        empty = true;
      } 
      else if (bodyContent.equals("tagdependent")) {
        empty = false;
      } 
      else if (bodyContent.equals("JSP")) {
        empty = false;
      }
    }
    // The raw body-content text, which may be null, becomes the type name.
    typeName = bodyContent; 
    
    Type universalType;
    if (empty) {
      universalType = GrammarFactory.getEmptyType(tns);
    }
    else {
      universalType = GrammarFactory.getWildcardType(tns);
    }
    
    //attribute wildcard depending on the taglib's dynamic-attributes setting
    Wildcard attrWildcard = null;
    String dynamicAttributes = tagElement.getDynamicAttributes();
    // Only the exact, case-sensitive string "false" adds an attribute wildcard. Null, "true" or
    // any other text leaves it null.
    if (dynamicAttributes != null) {
       if("false" .equals(dynamicAttributes))
       {
         attrWildcard = new WildcardContent(tns, 0, Collections.EMPTY_LIST, 1);
       }
    }
    
    // This element passes itself to the type, so _type refers back to this TldTagElement.
    _type = new AttributeComplexType(typeName, universalType,attrWildcard, this);    
  }
  
  private static final SubstitutionGroup _EMPTY_GROUP = new SubstitutionGroup();
  
  private TldGrammar _grammar;
  private String _name;
  private Map _attributeMap;
  private Type _type;

  void initFields() {
    // A shared immutable empty map; _load must replace it before any put.
    _attributeMap = Collections.EMPTY_MAP;
  }  
}
