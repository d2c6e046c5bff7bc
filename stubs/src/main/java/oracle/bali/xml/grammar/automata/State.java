// Stand-in for the IDE's XML grammar library: a state of a content-model automaton (a set of positions
// of the underlying nondeterministic automaton, closed over its empty steps).
package oracle.bali.xml.grammar.automata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.resolver.GrammarResolver;

public class State
{
  /** A position of the nondeterministic automaton. */
  static final class Node
  {
    final List empty = new ArrayList();
    /** Labelled steps: { label (ElementDef or Wildcard), target Node }. */
    final List steps = new ArrayList();
    boolean accepting;
  }

  private final Set _nodes;

  State(Set nodes)
  {
    _nodes = closure(nodes);
  }

  private static Set closure(Set nodes)
  {
    Set closed = new LinkedHashSet(nodes);
    List work = new ArrayList(nodes);
    while (!work.isEmpty())
    {
      Node node = (Node) work.remove(work.size() - 1);
      for (Iterator i = node.empty.iterator(); i.hasNext();)
      {
        Object next = i.next();
        if (closed.add(next))
          work.add(next);
      }
    }
    return closed;
  }

  /** True when the content may end here. */
  public boolean isFinal()
  {
    for (Iterator i = _nodes.iterator(); i.hasNext();)
      if (((Node) i.next()).accepting)
        return true;
    return false;
  }

  /**
   * The step an element of the given name takes from here: over an element definition of that name
   * first, else over a wildcard allowing its namespace; null when the content allows no such element.
   */
  public Transition getTransitionFromState(GrammarResolver resolver, QualifiedName name)
  {
    ElementDef def = null;
    Wildcard wildcard = null;
    Set defTargets = new LinkedHashSet();
    Set wildcardTargets = new LinkedHashSet();
    for (Iterator i = _nodes.iterator(); i.hasNext();)
    {
      Node node = (Node) i.next();
      for (Iterator s = node.steps.iterator(); s.hasNext();)
      {
        Object[] step = (Object[]) s.next();
        if (step[0] instanceof ElementDef)
        {
          ElementDef candidate = (ElementDef) step[0];
          if (name.equals(candidate.getQualifiedName()))
          {
            if (def == null)
              def = candidate;
            defTargets.add(step[1]);
          }
        }
        else if (allows((Wildcard) step[0], name.getNamespace()))
        {
          if (wildcard == null)
            wildcard = (Wildcard) step[0];
          wildcardTargets.add(step[1]);
        }
      }
    }
    if (def != null)
      return new ElementDefTransition(def, new State(defTargets));
    if (wildcard != null)
      return new WildcardTransition(wildcard, new State(wildcardTargets));
    return null;
  }

  private static boolean allows(Wildcard wildcard, String namespace)
  {
    switch (wildcard.getVariety())
    {
      case 0:
        return true;
      case 1:
        return namespace != null && !namespace.equals(wildcard.getTargetNamespace());
      default:
        return wildcard.getNamespaceConstraintList().contains(namespace);
    }
  }
}
