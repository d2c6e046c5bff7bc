/*
 * Wraps one item simple type as a list type: namespace, built-in base type and primitive type are
 * all taken from the item type. Values are validated by converting them through JavaTypeManager
 * with this list type as the target.
 */
package oracle.jdevimpl.webapp.grammar;

import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.util.JavaTypeManager;

public class SimpleListType implements oracle.bali.xml.grammar.SimpleType
{

    /**
     * The item type must be non-null, since every delegating getter dereferences it.
     */
    public SimpleListType(oracle.bali.xml.grammar.SimpleType listItemType)
    {
        m_ListItemType = listItemType;
    }
    
    public int getVariety()
    {
        return 1;
    }

    public String getName()
    {
        // Uses the item type's toString rather than getName, so the result is that string followed
        // by " array".
        return m_ListItemType + " array";
    }

    public String getTargetNamespace()
    {
        return m_ListItemType.getTargetNamespace();
    }

    public oracle.bali.xml.grammar.SimpleType getBuiltInBaseType()
    {
        return m_ListItemType.getBuiltInBaseType();
    }

    public oracle.bali.xml.grammar.SimpleType getPrimitiveType()
    {
        return m_ListItemType.getPrimitiveType();
    }

    public oracle.bali.xml.grammar.SimpleType getListItemType()
    {
        return m_ListItemType;
    }
    
    /**
     * The conversion result is dropped; a GrammarException thrown by the conversion is what
     * rejects the value.
     */
    public void validateValue(String value)
        throws GrammarException
    {
        convertToJavaType(value);
    }
    
    public Object convertToJavaType(String value)
        throws GrammarException
    {
        return JavaTypeManager.getInstance().convertToJavaType(value,
                                                               this);
    }

    public oracle.bali.xml.grammar.Annotation getAnnotation()
    {
        return null;
    }

    public Collection getConstrainingFacets()
    {
        return Collections.EMPTY_LIST;
    }

    public java.util.List getUnionMemberTypes()
    {
        return Collections.EMPTY_LIST;
    }

    private final oracle.bali.xml.grammar.SimpleType m_ListItemType;
    
}
