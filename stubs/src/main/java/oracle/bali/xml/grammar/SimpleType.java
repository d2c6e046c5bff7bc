// Stand-in for the IDE's XML grammar library: a simple type, its bases, members and value checks.
package oracle.bali.xml.grammar;

import java.util.Collection;
import java.util.List;

public interface SimpleType extends Type
{
  public SimpleType getBuiltInBaseType();

  public SimpleType getPrimitiveType();

  public SimpleType getListItemType();

  public List getUnionMemberTypes();

  public Collection getConstrainingFacets();

  public void validateValue(String value) throws GrammarException;

  public Object convertToJavaType(String value) throws GrammarException;
}
