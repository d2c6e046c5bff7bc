// Stand-in for the IDE's XML grammar library: an element declaration, its type, attributes and child elements.
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;

public class ElementDef
{
  private final XSElementDeclaration _decl;

  ElementDef(XSElementDeclaration decl)
  {
    _decl = decl;
  }

  public String getName()
  {
    return _decl.getName();
  }

  public Annotation getAnnotation()
  {
    return new Annotation(_decl.getAnnotations());
  }

  public Type getType()
  {
    return Type.of(_decl.getTypeDefinition());
  }

  public Collection getAttributeDefs()
  {
    List list = new ArrayList();
    if (_decl.getTypeDefinition() instanceof XSComplexTypeDefinition)
    {
      XSObjectList uses = ((XSComplexTypeDefinition) _decl.getTypeDefinition()).getAttributeUses();
      for (int i = 0; i < uses.getLength(); i++)
        list.add(new AttributeDef(((XSAttributeUse) uses.item(i)).getAttrDeclaration()));
    }
    return list;
  }

  /** The elements its content allows, once each, in the order the content model names them. */
  public Collection getElementDefs()
  {
    Map found = new LinkedHashMap();
    if (_decl.getTypeDefinition() instanceof XSComplexTypeDefinition)
      collect(((XSComplexTypeDefinition) _decl.getTypeDefinition()).getParticle(), found);
    return new ArrayList(found.values());
  }

  private static void collect(XSParticle particle, Map found)
  {
    if (particle == null)
      return;
    XSTerm term = particle.getTerm();
    if (term instanceof XSElementDeclaration)
    {
      XSElementDeclaration decl = (XSElementDeclaration) term;
      if (!found.containsKey(decl.getName()))
        found.put(decl.getName(), new ElementDef(decl));
    }
    else if (term instanceof XSModelGroup)
    {
      XSObjectList particles = ((XSModelGroup) term).getParticles();
      for (int i = 0; i < particles.getLength(); i++)
        collect((XSParticle) particles.item(i), found);
    }
  }
}
