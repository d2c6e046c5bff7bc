// Stand-in for the IDE's XML grammar library: builds the automaton that checks a sequence of child
// elements against a content group (occurrence bounds unrolled; an all group taken as a bounded choice).
package oracle.bali.xml.grammar.automata;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Wildcard;

public class AutomataBuilder
{
  /** The start state; a null group allows only empty content. */
  public static State buildAutomata(ContentGroup group)
  {
    State.Node start = new State.Node();
    State.Node end = new State.Node();
    end.accepting = true;
    if (group == null)
      start.empty.add(end);
    else
      particle(group, start, end);
    return new State(Collections.singleton(start));
  }

  private static void particle(Object component, State.Node from, State.Node to)
  {
    int min;
    int max;
    if (component instanceof ElementDef)
    {
      min = ((ElementDef) component).getMinOccurs();
      max = ((ElementDef) component).getMaxOccurs();
    }
    else if (component instanceof Wildcard)
    {
      min = ((Wildcard) component).getMinOccurs();
      max = ((Wildcard) component).getMaxOccurs();
    }
    else if (component instanceof ContentGroup)
    {
      min = ((ContentGroup) component).getMinOccurs();
      max = ((ContentGroup) component).getMaxOccurs();
    }
    else
      return;
    State.Node current = from;
    for (int i = 0; i < min; i++)
    {
      State.Node next = new State.Node();
      term(component, current, next);
      current = next;
    }
    if (max < 0)
    {
      State.Node loop = new State.Node();
      current.empty.add(loop);
      State.Node back = new State.Node();
      term(component, loop, back);
      back.empty.add(loop);
      loop.empty.add(to);
    }
    else
    {
      for (int i = min; i < max; i++)
      {
        current.empty.add(to);
        State.Node next = new State.Node();
        term(component, current, next);
        current = next;
      }
      current.empty.add(to);
    }
  }

  private static void term(Object component, State.Node from, State.Node to)
  {
    if (!(component instanceof ContentGroup))
    {
      from.steps.add(new Object[] { component, to });
      return;
    }
    ContentGroup group = (ContentGroup) component;
    Collection components = group.getComponents();
    if (components == null || components.isEmpty())
    {
      from.empty.add(to);
      return;
    }
    switch (group.getVariety())
    {
      case 9: // sequence
      {
        State.Node current = from;
        for (Iterator i = components.iterator(); i.hasNext();)
        {
          State.Node next = new State.Node();
          particle(i.next(), current, next);
          current = next;
        }
        current.empty.add(to);
        break;
      }
      case 7: // all: each member at most once, in any order, as a choice repeated
      {
        State.Node current = from;
        for (int n = 0; n < components.size(); n++)
        {
          current.empty.add(to);
          State.Node next = new State.Node();
          for (Iterator i = components.iterator(); i.hasNext();)
            particle(i.next(), current, next);
          current = next;
        }
        current.empty.add(to);
        break;
      }
      default: // choice
        for (Iterator i = components.iterator(); i.hasNext();)
          particle(i.next(), from, to);
    }
  }
}
