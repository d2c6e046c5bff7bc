package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ConstrainingFacet;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.JavaTypeManager;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.metadata.FacesMetadataUtils;
import oracle.jdevimpl.webapp.grammar.GrammarFactory;

/**
 * JSF-specific attribute definition that looks up the expected JSF EL attribute
 * syntax, but falls through to the underlying TLD-defined attribute def for
 * other responses.
 */
class FacesComponentAttributeDef implements AttributeDef
{
  /**
   * Creates a new JSF-specific attribute def from the given TLD-defined 
   * attribute def, using the component's property definition for checking the
   * JSF type.
   * 
   * @param componentProperty the component property associated with this tag
   *                          attribute
   * @param tldAttributeDef the TLD-defined attribute def for this attribute
   */
  FacesComponentAttributeDef(
    FacesTldGrammar facesTldGrammar,
    Property componentProperty,
    AttributeDef tldAttributeDef)
  {
    // The property is read when values are needed, not here; getType and the enumeration values
    // are cached after their first call.
    m_FacesTldGrammar = facesTldGrammar;
    m_ComponentProperty = componentProperty;
    m_TldAttributeDef = tldAttributeDef;
  }

  /**
   * {@inheritDoc}
   */
  public String getName()
  {
    return m_TldAttributeDef.getName();
  }

  /**
   * {@inheritDoc}
   */
  public String getTargetNamespace()
  {
    return m_TldAttributeDef.getTargetNamespace();
  }

  /**
   * {@inheritDoc}
   */
  public Annotation getAnnotation()
  {
    return m_TldAttributeDef.getAnnotation();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isRequired()
  {
    return m_TldAttributeDef.isRequired();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isReference()
  {
    return m_TldAttributeDef.isReference();
  }

  /**
   * {@inheritDoc}
   */
  public AttributeDef getReferencedAttributeDef()
  {
    return m_TldAttributeDef.getReferencedAttributeDef();
  }

  /**
   * {@inheritDoc}
   * 
   * @return the qualified name from the underlying attribute def.
   */
  public QualifiedName getQualifiedName()
  {
    return m_TldAttributeDef.getQualifiedName();
  }

  /**
   * {@inheritDoc}
   * 
   * @return null; the fixed value for this derived attribute is never set.
   */
  public String getFixedValue()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @return the default value from the corresponding property.
   */
  public String getDefaultValue()
  {
    // Taken from the component property, not the TLD, so an attribute the TLD gives no default can
    // still report one.
    return m_ComponentProperty.getDefaultValue();
  }

  /**
   * {@inheritDoc}
   * 
   * @return a simple type representing the determined type of the associated
   *         property, as an EL-enabled union; the TLD attribute type when the
   *         property defines neither a class nor values.
   */
  public SimpleType getType()
  {
    // Computed once and cached, so later changes to the property's class or values are not
    // reflected.
    if (m_Type == null)
    {
      String[] attributeValues = _getAttributeValues();
      // An empty class name counts as none; a JSF-specific type needs a non-empty class or at
      // least one value.
      String type =
        ModelUtil.nullifyIfEmpty(m_ComponentProperty.getPropertyClass());
      if (type != null
          || (attributeValues != null && attributeValues.length > 0))
      {
        SimpleType simpleType;
        // Listed values take precedence over the property class, so a property with both validates
        // against its values list.
        if (!getEnumerationValues().isEmpty())
        {
          simpleType = new EnumeratedComponentPropertySimpleType();
        }
        else
        {
          String dims = "";
          // Array suffixes are split off so only the element type is mapped, e.g. "int[][]"
          // becomes "java.lang.Integer" plus "[][]".
          int i = type.indexOf("[]");
          if (i != -1)
          {
            dims = type.substring(i);
            type = type.substring(0, i);
          }
          // The Java grammar expects Java class names, so primitive and
          // lower-case type names are mapped to their class names.
          if (typeToJavaMap.containsKey(type))
          {
            // Only exact keys match: "string" is mapped, while "String" or a full class name
            // passes through unchanged.
            type = (String) typeToJavaMap.get(type);
          }
          simpleType = GrammarFactory.getJavaType(type + dims);
        }
          
        // Doctor up JSF grammars to include EL variants.
        m_Type = GrammarFactory.getJsfElUnion(simpleType);
      }
      else
      {
        // With neither a class nor values, the TLD type is returned as it is, without the EL
        // union.
        m_Type = m_TldAttributeDef.getType();
      }
    }
    return m_Type;
  }

  /**
   * Cached on first call. An absent or empty values array gives the immutable shared empty list,
   * so callers must not modify the result.
   */
  private Collection getEnumerationValues()
  {
    if (m_Values == null)
    {
      String[] attValues = _getAttributeValues();
      if (attValues != null && attValues.length > 0)
      {
        // Keeps the metadata order and any duplicates.
        m_Values = new ArrayList(attValues.length);
        for (int i = 0; i < attValues.length; i++)
        {
          m_Values.add(attValues[i]);
        }
      }
      else
      {
        m_Values = Collections.EMPTY_LIST;
      }
    }
    return m_Values;
  }
  
  private String[] _getAttributeValues()
  {
    // Each call asks the metadata again; results persist only through m_Values and m_Type.
    return FacesMetadataUtils.getAttributeValues(m_ComponentProperty);
  }  

  /**
   *
   * A simple type used when the respective property has a defined set of
   * enumeration values.
   */
  private class EnumeratedComponentPropertySimpleType implements SimpleType
  {
    /**
     * {@inheritDoc}
     */
    public String getName()
    {
      return name;
    }

    /**
     * {@inheritDoc}
     */
    public String getTargetNamespace()
    {
      return ns;
    }

    /**
     * {@inheritDoc}
     */
    public Annotation getAnnotation()
    {
      return null;
    }

    /**
     * {@inheritDoc}
     */
    public int getVariety()
    {
      return 0;
    }

    /**
     * {@inheritDoc}
     */    
    public SimpleType getBuiltInBaseType()
    {
      return null;
    }

    /**
     * {@inheritDoc}
     */
    public SimpleType getPrimitiveType()
    {
      return null;
    }

    /**
     * {@inheritDoc}
     */
    public List getUnionMemberTypes()
    {
      return Collections.EMPTY_LIST;
    }

    /**
     * {@inheritDoc}
     */
    public SimpleType getListItemType()
    {
      return null;
    }

    /**
     * {@inheritDoc}
     */
    public Collection getConstrainingFacets()
    {
      return facets;
    }

    /**
     * {@inheritDoc}
     */
    public void validateValue(String value) throws GrammarException
    {
        Collection values = getEnumerationValues();
        // An empty enumeration accepts any value; otherwise the value must equal a listed entry
        // exactly, including case.
        if (!values.isEmpty() && !values.contains(value))
        {
          throw new GrammarException("Value '" + value +
                                     "' of attribute doesn't match enumeration type");
        }
        // The converted result is discarded; the call is made only for the GrammarException it may
        // throw.
        convertToJavaType(value);

    }

    /**
     * {@inheritDoc}
     */
    public Object convertToJavaType(String value) throws GrammarException
    {
      return JavaTypeManager.getInstance().convertToJavaType(value, this);
    }

    private EnumeratedComponentPropertySimpleType()
    {
      // The name lists the values in order, e.g. values "a" and "b" give "enumeration (a, b)".
      facets = Collections.singletonList(new ValueEnumaration());
      String enumNames = "enumeration (";
      for (Iterator iter = getEnumerationValues().iterator(); iter.hasNext();)
      {
        enumNames += iter.next();
        if (iter.hasNext())
        {
          enumNames += ", ";
        }
      }
      enumNames += ")";
      name = enumNames;
      // The namespace is borrowed from the TLD attribute this type stands in for.
      ns = m_TldAttributeDef.getTargetNamespace();
    }
    
    private final String name;
    private final String ns;
    private final Collection facets;
  }

  /**
   * An enumeration facet based on the property enumeration values.
   *
   */
  private class ValueEnumaration implements ConstrainingFacet
  {

    ValueEnumaration()
    {
      super();
    }

    /**
     * {@inheritDoc}
     */
    public String getName()
    {
      return null;
    }

    /**
     * {@inheritDoc}
     */
    public int getFacetID()
    {
      return 10;
    }

    /**
     * {@inheritDoc}
     */
    public String getConstraintValue()
    {
      return null;
    }

    /**
     * {@inheritDoc}
     */
    public Collection getEnumerationValues()
    {
      // Reads through the outer def, so the facet and the simple type share the same cached list.
      return FacesComponentAttributeDef.this.getEnumerationValues();
    }
  }

  // The Property datatypes ("boolean" for example) must be converted
  // to Java equivalents.
  private static Map typeToJavaMap = new HashMap();
  static
  {
    typeToJavaMap.put("boolean", "java.lang.Boolean");
    typeToJavaMap.put("char", "java.lang.Character");
    typeToJavaMap.put("byte", "java.lang.Byte");
    typeToJavaMap.put("short", "java.lang.Short");
    typeToJavaMap.put("int", "java.lang.Integer");
    typeToJavaMap.put("long", "java.lang.Long");
    typeToJavaMap.put("float", "java.lang.Float");
    typeToJavaMap.put("double", "java.lang.Double");
    typeToJavaMap.put("string", "java.lang.String");
  }

  private final Property m_ComponentProperty;
  private final AttributeDef m_TldAttributeDef;
  private final FacesTldGrammar m_FacesTldGrammar;
  private SimpleType m_Type;
  private Collection m_Values;
}
