// Stand-in for the IDE's XML grammar library: turns the text of a simple type into a Java value.
package oracle.bali.xml.grammar.util;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;

public interface SimpleTypeConverter
{
  public Object convertToJavaType(String value, SimpleType type) throws GrammarException;

  public Class getJavaClass(SimpleType type) throws GrammarException;
}
