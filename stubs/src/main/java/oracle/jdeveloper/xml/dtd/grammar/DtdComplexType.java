// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): an element's content model
// (variety 3 elements only, 4 mixed, 5 text only, 6 empty) over its group; no base type, no attributes.
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Type;

public class DtdComplexType implements ComplexType
{
  private final ContentGroup _group;
  private final String _namespace;
  private final int _variety;

  public DtdComplexType(ContentGroup group, String namespace, int variety)
  {
    _group = group;
    _namespace = namespace;
    _variety = variety;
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
