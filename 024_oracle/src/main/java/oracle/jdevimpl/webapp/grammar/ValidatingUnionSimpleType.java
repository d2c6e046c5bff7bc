/*
 * Holds an ordered list of member simple types and accepts a value when any member accepts it. The
 * members are copied from the constructor's array into an internal list, and getUnionMemberTypes
 * returns that list directly, so changes made through it affect both validation and naming. The
 * type reports no base, primitive or list item type, and its conversion always yields null.
 */
package oracle.jdevimpl.webapp.grammar;

import java.util.ArrayList;
import java.util.Collections;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;

class ValidatingUnionSimpleType implements SimpleType
{
    ValidatingUnionSimpleType(SimpleType[] unionMembers)
    {
        for (int i=0; i<unionMembers.length; ++i)
        {
            m_UnionMembers.add(unionMembers[i]);
        }
    }

    public void validateValue(String value)
        throws GrammarException
    {

        // valid if any member type accepts the value
        GrammarException exc = null;
        // Members are tried in list order and the first success returns; if all fail, only the
        // last member's exception is rethrown, so earlier members' errors are lost.
        for (int i=0, size=m_UnionMembers.size(); i < size; ++i)
        {
            try
            {
                ((SimpleType)m_UnionMembers.get(i)).validateValue(value);
                return;
            }
            catch (GrammarException grExc)
            {
                exc = grExc;
            }
        }
        throw exc;
    }

    public int getVariety()
    {
        return 2;
    }

    public java.util.List getUnionMemberTypes()
    {
        return m_UnionMembers;
    }

    public SimpleType getBuiltInBaseType()
    {
        return null;
    }

    public SimpleType getPrimitiveType()
    {
        return null;
    }

    public java.util.Collection getConstrainingFacets()
    {
        return Collections.EMPTY_LIST;
    }

    public SimpleType getListItemType()
    {
        return null;
    }

    public Object convertToJavaType(String value)
        throws GrammarException
    {
        return null;
    }

    /**
     * Joins member names in English style: members A, B, C give "A, B or C", two members give "A
     * or B", and one member gives just "A".
     */
    public String getName()
    {
        String name = ((SimpleType)m_UnionMembers.get(0)).getName();
        for (int i=1; i<m_UnionMembers.size()-1; ++i)
        {
            name += ", " + ((SimpleType)m_UnionMembers.get(i)).getName();
        }
        if (m_UnionMembers.size() > 1)
        {
            name += " or " + ((SimpleType)m_UnionMembers.get(m_UnionMembers.size()-1)).getName();
        }
        return name;
    }

    public String getTargetNamespace()
    {
        return "http://www.w3.org/2001/XMLSchema";
    }

    public oracle.bali.xml.grammar.Annotation getAnnotation()
    {
        return null;
    }

    private final java.util.List m_UnionMembers = new ArrayList();
    
}
