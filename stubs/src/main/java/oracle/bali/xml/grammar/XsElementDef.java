// Stand-in for the IDE's XML grammar library: an element declaration, its type, attributes and child elements (over Xerces).
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;

class XsElementDef extends oracle.bali.xml.grammar.common.AbstractElementDef
{
  /** One wrapper a particle (or a global declaration), so the same definition compares identical. */
  private static final Map CACHE = Collections.synchronizedMap(new WeakHashMap());
  /** The schema model a declaration was found in (for its parents). */
  private static final Map MODELS = Collections.synchronizedMap(new WeakHashMap());

  private final XSElementDeclaration _decl;
  private final XSParticle _particle;

  private XsElementDef(XSElementDeclaration decl, XSParticle particle)
  {
    _decl = decl;
    _particle = particle;
  }

  static ElementDef of(XSElementDeclaration decl, XSParticle particle)
  {
    Object key = particle != null ? (Object) particle : decl;
    ElementDef def = (ElementDef) CACHE.get(key);
    if (def == null)
    {
      def = new XsElementDef(decl, particle);
      CACHE.put(key, def);
    }
    return def;
  }

  static ElementDef global(XSElementDeclaration decl, XSModel model)
  {
    MODELS.put(decl, model);
    return of(decl, null);
  }

  public String getName()
  {
    return _decl.getName();
  }

  public String getTargetNamespace()
  {
    return _decl.getNamespace();
  }

  public Annotation getAnnotation()
  {
    return new Annotation(_decl.getAnnotations());
  }

  public Type getType()
  {
    return XsType.of(_decl.getTypeDefinition());
  }

  public Collection getAttributeDefs()
  {
    Type type = getType();
    return type instanceof ComplexType ? ((ComplexType) type).getAttributeDefs() : new ArrayList();
  }

  /** The elements its content allows, once each, in the order the content model names them. */
  public Collection getElementDefs()
  {
    Map found = new LinkedHashMap();
    if (_decl.getTypeDefinition() instanceof XSComplexTypeDefinition)
      collect(((XSComplexTypeDefinition) _decl.getTypeDefinition()).getParticle(), found);
    return new ArrayList(found.values());
  }

  private void collect(XSParticle particle, Map found)
  {
    if (particle == null)
      return;
    XSTerm term = particle.getTerm();
    if (term instanceof XSElementDeclaration)
    {
      XSElementDeclaration decl = (XSElementDeclaration) term;
      QualifiedName name = QualifiedName.getQualifiedName(decl.getNamespace(), decl.getName());
      if (!found.containsKey(name))
      {
        Object model = MODELS.get(_decl);
        if (model != null)
          MODELS.put(decl, model);
        found.put(name, of(decl, particle));
      }
    }
    else if (term instanceof XSModelGroup)
    {
      XSObjectList particles = ((XSModelGroup) term).getParticles();
      for (int i = 0; i < particles.getLength(); i++)
        collect((XSParticle) particles.item(i), found);
    }
  }

  public ElementDef getElementDefByName(String elementName)
  {
    return getElementDefByName(QualifiedName.getQualifiedName(getTargetNamespace(), elementName));
  }

  public ElementDef getElementDefByName(QualifiedName qName)
  {
    for (Iterator i = getElementDefs().iterator(); i.hasNext();)
    {
      ElementDef def = (ElementDef) i.next();
      if (def.getQualifiedName().equals(qName))
        return def;
    }
    return null;
  }

  /** The elements (global ones and those beneath them) whose content allows this one. */
  public Collection getParentElementDefs()
  {
    List parents = new ArrayList();
    XSModel model = (XSModel) MODELS.get(_decl);
    if (model == null)
      return parents;
    QualifiedName name = getQualifiedName();
    XSNamedMap globals = model.getComponents(XSConstants.ELEMENT_DECLARATION);
    Set seen = new HashSet();
    for (int i = 0; i < globals.getLength(); i++)
      findParents(global((XSElementDeclaration) globals.item(i), model), name, parents, seen);
    return parents;
  }

  private static void findParents(ElementDef def, QualifiedName name, List parents, Set seen)
  {
    if (!seen.add(def))
      return;
    Collection children = def.getElementDefs();
    for (Iterator i = children.iterator(); i.hasNext();)
    {
      ElementDef child = (ElementDef) i.next();
      if (child.getQualifiedName().equals(name) && !parents.contains(def))
        parents.add(def);
      findParents(child, name, parents, seen);
    }
  }

  /** A particle naming a global declaration refers to it. */
  public boolean isReference()
  {
    return _particle != null && _decl.getScope() == XSConstants.SCOPE_GLOBAL;
  }

  public ElementDef getReferencedElementDef()
  {
    return isReference() ? of(_decl, null) : null;
  }

  public int getMinOccurs()
  {
    return _particle == null ? 1 : _particle.getMinOccurs();
  }

  public int getMaxOccurs()
  {
    return _particle == null ? 1 : _particle.getMaxOccursUnbounded() ? -1 : _particle.getMaxOccurs();
  }

  public String getDefaultValue()
  {
    return _decl.getConstraintType() == XSConstants.VC_DEFAULT ? _decl.getConstraintValue() : null;
  }

  public String getFixedValue()
  {
    return _decl.getConstraintType() == XSConstants.VC_FIXED ? _decl.getConstraintValue() : null;
  }

  public boolean isAbstract()
  {
    return _decl.getAbstract();
  }

  /** The global elements of the model whose substitution group head is this element. */
  public SubstitutionGroup getSubstitutionGroup()
  {
    SubstitutionGroup group = new SubstitutionGroup();
    XSModel model = (XSModel) MODELS.get(_decl);
    if (model != null)
    {
      XSObjectList members = model.getSubstitutionGroup(_decl);
      for (int i = 0; members != null && i < members.getLength(); i++)
        group.addElementDef(global((XSElementDeclaration) members.item(i), model));
    }
    return group;
  }
}
