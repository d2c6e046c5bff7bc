// Stand-in for the IDE's XML grammar library: a simple schema type over Xerces' XML Schema model.
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.bali.xml.grammar.util.JavaTypeManager;

import org.apache.xerces.impl.dv.InvalidDatatypeValueException;
import org.apache.xerces.impl.dv.ValidatedInfo;
import org.apache.xerces.impl.dv.XSSimpleType;
import org.apache.xerces.impl.validation.ValidationState;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;

class XsType implements SimpleType
{
  private static final Map CACHE = Collections.synchronizedMap(new WeakHashMap());

  final XSTypeDefinition _def;

  XsType(XSTypeDefinition def)
  {
    _def = def;
  }

  /** One wrapper a type definition, so the same type compares identical. */
  static Type of(XSTypeDefinition def)
  {
    if (def == null)
      return null;
    Type type = (Type) CACHE.get(def);
    if (type == null)
    {
      type = def instanceof XSComplexTypeDefinition ? new XsComplexType((XSComplexTypeDefinition) def) : new XsType(def);
      CACHE.put(def, type);
    }
    return type;
  }

  public String getName()
  {
    return _def.getName();
  }

  public String getTargetNamespace()
  {
    return _def.getNamespace();
  }

  public Annotation getAnnotation()
  {
    if (_def instanceof XSSimpleTypeDefinition)
      return new Annotation(((XSSimpleTypeDefinition) _def).getAnnotations());
    return new Annotation(((XSComplexTypeDefinition) _def).getAnnotations());
  }

  public int getVariety()
  {
    switch (((XSSimpleTypeDefinition) _def).getVariety())
    {
      case XSSimpleTypeDefinition.VARIETY_LIST:
        return 1;
      case XSSimpleTypeDefinition.VARIETY_UNION:
        return 2;
      default:
        return 0;
    }
  }

  /** The nearest base type in the XML Schema namespace (this type when it is built in). */
  public SimpleType getBuiltInBaseType()
  {
    XSTypeDefinition def = _def;
    while (def != null && !"http://www.w3.org/2001/XMLSchema".equals(def.getNamespace()))
      def = def.getBaseType();
    return def instanceof XSSimpleTypeDefinition ? (SimpleType) of(def) : null;
  }

  public SimpleType getPrimitiveType()
  {
    XSSimpleTypeDefinition primitive = ((XSSimpleTypeDefinition) _def).getPrimitiveType();
    return primitive == null ? null : (SimpleType) of(primitive);
  }

  public SimpleType getListItemType()
  {
    XSSimpleTypeDefinition item = ((XSSimpleTypeDefinition) _def).getItemType();
    return item == null ? null : (SimpleType) of(item);
  }

  public List getUnionMemberTypes()
  {
    List list = new ArrayList();
    XSObjectList members = ((XSSimpleTypeDefinition) _def).getMemberTypes();
    for (int i = 0; members != null && i < members.getLength(); i++)
      list.add(of((XSTypeDefinition) members.item(i)));
    return list;
  }

  public Collection getConstrainingFacets()
  {
    return Collections.EMPTY_LIST;
  }

  public void validateValue(String value) throws GrammarException
  {
    if (!(_def instanceof XSSimpleType))
      return;
    ValidationState context = new ValidationState();
    context.setExtraChecking(false);
    context.setFacetChecking(true);
    try
    {
      ((XSSimpleType) _def).validate(value, context, new ValidatedInfo());
    }
    catch (InvalidDatatypeValueException e)
    {
      throw new GrammarException(e.getMessage());
    }
  }

  public Object convertToJavaType(String value) throws GrammarException
  {
    return JavaTypeManager.getInstance().convertToJavaType(value, this);
  }

  public String toString()
  {
    return getName();
  }
}
