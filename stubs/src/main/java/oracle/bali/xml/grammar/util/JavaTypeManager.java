// Stand-in for the IDE's XML grammar library: the Java values of simple types, by registered converter or by built-in XML Schema type.
package oracle.bali.xml.grammar.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;

public class JavaTypeManager
{
  private static final JavaTypeManager INSTANCE = new JavaTypeManager();

  private final Map _converters = new HashMap();
  private final Map _editors = new HashMap();

  public static JavaTypeManager getInstance()
  {
    return INSTANCE;
  }

  public void registerSimpleTypeConverter(String namespace, String name, SimpleTypeConverter converter)
  {
    _converters.put(QualifiedName.getQualifiedName(namespace, name), converter);
  }

  public void registerPropertyEditor(QualifiedName typeName, Class editorClass)
  {
    _editors.put(typeName, editorClass);
  }

  /**
   * A converter registered for the type (or the nearest base with one) converts; a list type gives
   * a List of its items' values; a built-in XML Schema type its Java value; anything else the text.
   */
  public Object convertToJavaType(String value, SimpleType type) throws GrammarException
  {
    if (value == null)
      return null;
    SimpleTypeConverter converter = (SimpleTypeConverter) _converters.get(
      QualifiedName.getQualifiedName(type.getTargetNamespace(), type.getName()));
    if (converter != null)
      return converter.convertToJavaType(value, type);
    if (type.getVariety() == 1 && type.getListItemType() != null)
    {
      List list = new ArrayList();
      for (StringTokenizer tokens = new StringTokenizer(value); tokens.hasMoreTokens();)
        list.add(convertToJavaType(tokens.nextToken(), type.getListItemType()));
      return list;
    }
    Object converted = "http://www.w3.org/2001/XMLSchema".equals(type.getTargetNamespace())
      ? convertBuiltIn(value, type.getName()) : null;
    if (converted != null)
      return converted;
    SimpleType base = type.getBuiltInBaseType();
    if (base != null && base != type)
      return convertToJavaType(value, base);
    return value;
  }

  /** The value of a built-in XML Schema type of that name; null for a type not converted here. */
  private static Object convertBuiltIn(String value, String name) throws GrammarException
  {
    try
    {
      if ("boolean".equals(name))
      {
        if ("true".equals(value) || "1".equals(value))
          return Boolean.TRUE;
        if ("false".equals(value) || "0".equals(value))
          return Boolean.FALSE;
        throw new GrammarException(value + " is not a boolean.");
      }
      if ("int".equals(name))
        return Integer.valueOf(value.trim());
      if ("long".equals(name))
        return Long.valueOf(value.trim());
      if ("short".equals(name))
        return Short.valueOf(value.trim());
      if ("byte".equals(name))
        return Byte.valueOf(value.trim());
      if ("float".equals(name))
        return Float.valueOf(value.trim());
      if ("double".equals(name))
        return Double.valueOf(value.trim());
      if ("decimal".equals(name))
        return new BigDecimal(value.trim());
      if (name != null && name.endsWith("nteger"))
        return new BigInteger(value.trim());
    }
    catch (NumberFormatException e)
    {
      throw new GrammarException(value + " is not a valid " + name + ".");
    }
    return null;
  }

  // the Java class values of a simple type convert to
  /** The class of the values of type: Boolean, Integer ... for the XML Schema built-ins, else String. */
  public Class getJavaClass(SimpleType type) throws oracle.bali.xml.grammar.GrammarException // as the IDE's (the databinding handlers catch it)
  {
    if ("http://www.w3.org/2001/XMLSchema".equals(type.getTargetNamespace()))
    {
      String n = type.getName();
      if ("boolean".equals(n))
        return Boolean.class;
      if ("int".equals(n) || "integer".equals(n))
        return Integer.class;
      if ("long".equals(n))
        return Long.class;
      if ("double".equals(n) || "decimal".equals(n))
        return Double.class;
      if ("float".equals(n))
        return Float.class;
    }
    return String.class;
  }
}
