// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): makes the facets and simple types
// of a loader's attribute declarations, and names the built-in attribute types (GrammarFactory's ids).
package oracle.jdeveloper.xml.dtd.grammar;

import oracle.bali.xml.grammar.SimpleType;

public class DtdFactory
{
  private static final String[] TYPE_NAMES = { "ID", "IDREF", "ENTITY", "CDATA", "NUMBER", "NMTOKEN", "IDREFS",
    "ENTITIES", "NMTOKENS", "NOTATION", "NAME", "CDATA", "NAMES", "NUMBERS" };

  public static DtdConstrainingFacet getConstrainingFacet(DtdLoader loader, int kind)
  {
    return new DtdConstrainingFacet(kind);
  }

  public static DtdSimpleType getSimpleType(DtdLoader loader, SimpleType baseType)
  {
    return new DtdSimpleType(loader.getNamespace(), baseType);
  }

  /** The DTD keyword of a built-in type id; CDATA for an unknown one. */
  public static String typeToString(int typeId)
  {
    return typeId >= 0 && typeId < TYPE_NAMES.length ? TYPE_NAMES[typeId] : "CDATA";
  }
}
