package oracle.jdevimpl.webapp.html.grammar;

import java.util.Collection;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;

//
// An anonymous complex type built from a given namespace, variety,
// content group and attribute definitions.
//

class AugmentedComplexType implements ComplexType
{
  /**
   * The attributes collection is kept by reference, not copied, so later changes by the caller
   * show through getAttributeDefs.
   */
  AugmentedComplexType(
    String         namespace,
    int            variety,
    ContentGroup   content,
    Collection     attributes)
  {
    _namespace   = namespace;
    _content     = content;
    _variety     = variety;
    _attributes = attributes;
  }

  public final Annotation  getAnnotation()
  {
    return null;
  }

  public final boolean     isAbstract()
  {
    return false;
  }

  public final Type        getBaseType()
  {
    return null;
  }

  public final int         getDerivationMethod()
  {
    return 2;
  }

  /**
   * Null because the type is anonymous; it has no base type or annotation either.
   */
  public final String      getName()
  {
    return null;
  }

  /**
   * No attribute wildcard is offered; attributes come only from the collection passed in.
   */
  public Wildcard    getAttributeWildcard()
  {
    return null;
  }

  public Collection getAttributeDefs()
  {
    return _attributes;
  }

  public String      getTargetNamespace()
  {
    return _namespace;
  }

  public int         getVariety()
  {
    return _variety;
  }

  public ContentGroup getContentGroup()
  {
    return _content;
  }

  /**
   * Target namespace for this complex type
   */
  final private String _namespace;

  /**
   * Attribute definitions for this complex type
   */
  private final Collection _attributes;

  /**
   * Content group for this complex type
   */
  private final ContentGroup _content;

  /**
   * Variety for this complex type
   */
  private final int _variety;
}
