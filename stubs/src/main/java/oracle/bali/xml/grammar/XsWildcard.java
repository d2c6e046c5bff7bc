// Stand-in for the IDE's XML grammar library: an xsd:any of a content group (over Xerces).
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.List;

import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSWildcard;

class XsWildcard implements Wildcard
{
  private final XSWildcard _wildcard;
  private final XSParticle _particle;

  XsWildcard(XSWildcard wildcard, XSParticle particle)
  {
    _wildcard = wildcard;
    _particle = particle;
  }

  /** For variety 1, the namespace excluded. */
  public String getTargetNamespace()
  {
    StringList list = _wildcard.getNsConstraintList();
    return list != null && list.getLength() > 0 ? list.item(0) : null;
  }

  public Annotation getAnnotation()
  {
    return new Annotation(_wildcard.getAnnotations());
  }

  public int getVariety()
  {
    switch (_wildcard.getConstraintType())
    {
      case XSWildcard.NSCONSTRAINT_ANY:
        return 0;
      case XSWildcard.NSCONSTRAINT_NOT:
        return 1;
      default:
        return 2;
    }
  }

  public List getNamespaceConstraintList()
  {
    List list = new ArrayList();
    StringList namespaces = _wildcard.getNsConstraintList();
    for (int i = 0; namespaces != null && i < namespaces.getLength(); i++)
      list.add(namespaces.item(i));
    return list;
  }

  /** 1 strict, 2 lax, 3 skip. */
  public int getProcessingRule()
  {
    switch (_wildcard.getProcessContents())
    {
      case XSWildcard.PC_LAX:
        return 2;
      case XSWildcard.PC_SKIP:
        return 3;
      default:
        return 1;
    }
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
