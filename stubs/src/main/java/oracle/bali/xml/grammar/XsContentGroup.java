// Stand-in for the IDE's XML grammar library: the sequence, choice or all group of a complex type (over Xerces).
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;
import org.apache.xerces.xs.XSWildcard;

class XsContentGroup implements ContentGroup
{
  private final XSParticle _particle;
  private final XSModelGroup _group;

  XsContentGroup(XSParticle particle)
  {
    _particle = particle;
    _group = (XSModelGroup) particle.getTerm();
  }

  public String getTargetNamespace()
  {
    return _group.getNamespace();
  }

  public Annotation getAnnotation()
  {
    return new Annotation(_group.getAnnotations());
  }

  public int getVariety()
  {
    switch (_group.getCompositor())
    {
      case XSModelGroup.COMPOSITOR_ALL:
        return 7;
      case XSModelGroup.COMPOSITOR_CHOICE:
        return 8;
      default:
        return 9;
    }
  }

  public Collection getComponents()
  {
    List list = new ArrayList();
    XSObjectList particles = _group.getParticles();
    for (int i = 0; i < particles.getLength(); i++)
    {
      XSParticle particle = (XSParticle) particles.item(i);
      XSTerm term = particle.getTerm();
      if (term instanceof XSElementDeclaration)
        list.add(XsElementDef.of((XSElementDeclaration) term, particle));
      else if (term instanceof XSModelGroup)
        list.add(new XsContentGroup(particle));
      else if (term instanceof XSWildcard)
        list.add(new XsWildcard((XSWildcard) term, particle));
    }
    return list;
  }

  public int getMinOccurs()
  {
    return _particle.getMinOccurs();
  }

  public int getMaxOccurs()
  {
    return _particle.getMaxOccursUnbounded() ? -1 : _particle.getMaxOccurs();
  }
}
