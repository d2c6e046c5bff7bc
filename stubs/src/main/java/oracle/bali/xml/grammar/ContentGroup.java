// Stand-in for the IDE's XML grammar library: the sequence, choice or all group of a complex type.
package oracle.bali.xml.grammar;

import org.apache.xerces.xs.XSModelGroup;

public class ContentGroup
{
  private final XSModelGroup _group;

  ContentGroup(XSModelGroup group)
  {
    _group = group;
  }

  public Annotation getAnnotation()
  {
    return new Annotation(_group.getAnnotations());
  }
}
