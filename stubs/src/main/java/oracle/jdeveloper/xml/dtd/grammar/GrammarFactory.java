// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): the built-in DTD attribute types
// (0 ID, 1 IDREF, 2 ENTITY, 3 CDATA, 4 NUMBER, 5 NMTOKEN, 6 IDREFS, 7 ENTITIES, 8 NMTOKENS, 9 NOTATION,
// 10 NAME, 11 any text, 12 NAMES, 13 NUMBERS) and the base of simple types built on them.
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.JavaTypeManager;

public class GrammarFactory
{
  private static final String[] NAMES = { "ID", "IDREF", "ENTITY", "CDATA", "NUMBER", "NMTOKEN", "IDREFS",
    "ENTITIES", "NMTOKENS", "NOTATION", "NAME", "anyText", "NAMES", "NUMBERS" };
  /** What a value of each type must match (null: any text). */
  private static final String[] PATTERNS = { "[\\p{L}_:][\\w.:-]*", "[\\p{L}_:][\\w.:-]*", "[\\p{L}_:][\\w.:-]*",
    null, "\\d+", "[\\w.:-]+", "\\s*[\\p{L}_:][\\w.:-]*(\\s+[\\p{L}_:][\\w.:-]*)*\\s*",
    "\\s*[\\p{L}_:][\\w.:-]*(\\s+[\\p{L}_:][\\w.:-]*)*\\s*", "\\s*[\\w.:-]+(\\s+[\\w.:-]+)*\\s*", "[\\p{L}_:][\\w.:-]*",
    "[\\p{L}_:][\\w.:-]*", null, "\\s*[\\p{L}_:][\\w.:-]*(\\s+[\\p{L}_:][\\w.:-]*)*\\s*", "\\s*\\d+(\\s+\\d+)*\\s*" };
  private static final SimpleType[] TYPES = new SimpleType[NAMES.length];

  /** The built-in type of an id, one instance each; null for an id that is not built in. */
  public static synchronized SimpleType getBuiltInType(int typeId)
  {
    if (typeId < 0 || typeId >= TYPES.length)
      return null;
    if (TYPES[typeId] == null)
    {
      final String pattern = PATTERNS[typeId];
      TYPES[typeId] = new AbstractBuiltInSimpleType(NAMES[typeId], null)
      {
        public void validateValue(String value) throws GrammarException
        {
          if (pattern != null && (value == null || !value.trim().matches(pattern)))
            throw new GrammarException("\"" + value + "\" is not a valid " + getName() + ".");
        }
      };
    }
    return TYPES[typeId];
  }

  /** A simple type with a name, an optional base, no facets, whose values convert to text. */
  public abstract static class AbstractBuiltInSimpleType implements SimpleType
  {
    private final String _name;
    private final SimpleType _baseType;

    protected AbstractBuiltInSimpleType(String name, SimpleType baseType)
    {
      _name = name;
      _baseType = baseType;
    }

    public String getName()
    {
      return _name;
    }

    public String getTargetNamespace()
    {
      return null;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    public int getVariety()
    {
      return 0;
    }

    public SimpleType getBuiltInBaseType()
    {
      return _baseType == null ? this : _baseType.getBuiltInBaseType();
    }

    public SimpleType getPrimitiveType()
    {
      return _baseType == null ? this : _baseType.getPrimitiveType();
    }

    public SimpleType getListItemType()
    {
      return null;
    }

    public List getUnionMemberTypes()
    {
      return Collections.EMPTY_LIST;
    }

    public Collection getConstrainingFacets()
    {
      return Collections.EMPTY_LIST;
    }

    public void validateValue(String value) throws GrammarException
    {
      if (_baseType != null)
        _baseType.validateValue(value);
    }

    public Object convertToJavaType(String value) throws GrammarException
    {
      validateValue(value);
      return value;
    }

    public String toString()
    {
      return _name;
    }
  }

  /** The complex type with empty content (variety 6) of a namespace. */
  public static ComplexType getEmptyType(String namespace)
  {
    return new ContentType(namespace, 6, null);
  }

  /** The complex type with text content only (variety 5) of a namespace. */
  public static ComplexType getTextType(String namespace)
  {
    return new ContentType(namespace, 5, null);
  }

  /**
   * The complex type of a namespace whose content is any text and any elements (variety 4, mixed,
   * its group a choice of one wildcard, any number of times).
   */
  public static ComplexType getWildcardType(String namespace)
  {
    return new ContentType(namespace, 4, new AnyGroup(namespace));
  }

  private static final class ContentType implements ComplexType
  {
    private final String _namespace;
    private final int _variety;
    private final ContentGroup _group;

    ContentType(String namespace, int variety, ContentGroup group)
    {
      _namespace = namespace;
      _variety = variety;
      _group = group;
    }

    public String getName()
    {
      return null;
    }

    public String getTargetNamespace()
    {
      return _namespace;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    public int getVariety()
    {
      return _variety;
    }

    public Type getBaseType()
    {
      return null;
    }

    public int getDerivationMethod()
    {
      return 2;
    }

    public Collection getAttributeDefs()
    {
      return Collections.EMPTY_LIST;
    }

    public ContentGroup getContentGroup()
    {
      return _group;
    }
  }

  private static final class AnyGroup implements ContentGroup
  {
    private final String _namespace;

    AnyGroup(String namespace)
    {
      _namespace = namespace;
    }

    public String getTargetNamespace()
    {
      return _namespace;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    /** A choice. */
    public int getVariety()
    {
      return 8;
    }

    public Collection getComponents()
    {
      return Collections.singletonList(new AnyWildcard(_namespace));
    }

    public int getMinOccurs()
    {
      return 0;
    }

    public int getMaxOccurs()
    {
      return -1;
    }
  }

  private static final class AnyWildcard implements Wildcard
  {
    private final String _namespace;

    AnyWildcard(String namespace)
    {
      _namespace = namespace;
    }

    public String getTargetNamespace()
    {
      return _namespace;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    public int getVariety()
    {
      return 0;
    }

    public List getNamespaceConstraintList()
    {
      return Collections.EMPTY_LIST;
    }

    public int getProcessingRule()
    {
      return 2;
    }

    public int getMinOccurs()
    {
      return 0;
    }

    public int getMaxOccurs()
    {
      return -1;
    }
  }
}
