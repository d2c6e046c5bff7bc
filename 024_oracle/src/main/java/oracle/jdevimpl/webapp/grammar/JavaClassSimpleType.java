/*
 * Describes a simple type by a name and namespace, optionally backed by a built-in base type, with
 * no facets, annotation, list item type or union members. Value checks go through JavaTypeManager,
 * which is given this instance as the target type.
 */
package oracle.jdevimpl.webapp.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.JavaTypeManager;

class JavaClassSimpleType implements SimpleType
{
    JavaClassSimpleType(String     name,
                        String     namespace,
                        SimpleType builtInBaseType)
    {
        m_Name = name;
        m_Namespace = namespace;
        m_BuiltInBaseType = builtInBaseType;
    }
    

    JavaClassSimpleType(String name, SimpleType builtInBaseType)
    {
        this(name, "http://www.w3.org/2001/XMLSchema", builtInBaseType);
    }


    /**
     * Chains to the two-argument form with a null base type, which in turn fixes the namespace to
     * the XML Schema namespace.
     */
    JavaClassSimpleType(String name)
    {
        this(name, (SimpleType)null);
    }
    
    public Annotation getAnnotation()
    {
        return null;
    }

    public Collection getConstrainingFacets()
    {
        return Collections.EMPTY_LIST;
    }

    public int getVariety()
    {
        return 0;
    }

    public List getUnionMemberTypes()
    {
        return Collections.EMPTY_LIST;
    }

    public oracle.bali.xml.grammar.SimpleType getListItemType()
    {
        return null;
    }
    
    public String getTargetNamespace()
    {
        return m_Namespace;
    }

    public String getName()
    {
        return m_Name;
    }

    public oracle.bali.xml.grammar.SimpleType getBuiltInBaseType()
    {
        return m_BuiltInBaseType;
    }
    
    /**
     * Without a base type the type is its own primitive; otherwise the base type's primitive is
     * returned, so a chain of bases resolves to its end.
     */
    public oracle.bali.xml.grammar.SimpleType getPrimitiveType()
    {
        return m_BuiltInBaseType == null ? this : m_BuiltInBaseType.getPrimitiveType();
    }
    
    /**
     * The converted value is discarded; only a GrammarException thrown by the conversion marks the
     * value invalid.
     */
    public void validateValue(String value)
        throws GrammarException
    {
        convertToJavaType(value);
    }
    
    public Object convertToJavaType(String value)               
        throws GrammarException
    {
        return JavaTypeManager.getInstance().convertToJavaType(value, this);
    }
    
    private final String m_Name;
    private final String m_Namespace;
    private final SimpleType m_BuiltInBaseType;
}
