// Stand-in for the IDE's XML grammar library: a content-model step over a named element.
package oracle.bali.xml.grammar.automata;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;

public class ElementDefTransition extends Transition
{
  private final ElementDef _def;

  ElementDefTransition(ElementDef def, State toState)
  {
    super(toState);
    _def = def;
  }

  /** The definition the element takes (the global one where the content model refers to it). */
  public ElementDef getElementDef(GrammarResolver resolver, QualifiedName name)
  {
    return _def.isReference() ? _def.getReferencedElementDef() : _def;
  }
}
