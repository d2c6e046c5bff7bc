/*
 * Collects a flat, duplicate-free list of ElementListItem wrappers for the selected Locatables and
 * everything beneath them. getDescendents hands each selected item to addLocatable. addLocatable
 * adds the item when no validator is given or the validator accepts it. It then recurses
 * depth-first into an Element's children, expanding composite children into the nodes found for
 * their file URLs. Items are listed parents first, each followed by its descendants.
 */
package oracle.jdevimpl.webdav.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.jdevimpl.webdav.ElementListItem;
import oracle.jdevimpl.webdav.ElementValidator;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;

public final class DAVCollector
{
  private DAVCollector()
  {
    // pure static class
  }

  /**
   * Returns an empty list when sel is null; every entry of sel must be a Locatable or the cast
   * throws ClassCastException.
   */
  public static List getDescendents(
                                ElementValidator validator,
                                List             sel
                              ) throws JDevWebDAVException
  {
    ArrayList   result = new ArrayList();

    if(sel == null)
    {
      return result;
    }

    for(Iterator i = sel.iterator(); i.hasNext();)
    {
      Locatable   e = (Locatable)i.next();
      addLocatable(result, e, validator);
    }

    return result;
  }

  private static void addLocatable(
                        List             result,
                        Locatable        e,
                        ElementValidator validator
                      ) throws JDevWebDAVException
  {
    if(e == null)
    {
      return;
    }

    // A rejected item is left out, but its children are still visited below, so a valid child of
    // an invalid parent is still collected.
    if((validator == null) || (validator.isValid(e) == true))
    {
      ElementListItem eli   = new ElementListItem(e);

      // An item reached more than once is kept only once, judged by ElementListItem equality;
      // contains is a linear scan of the list built so far.
      if(result.contains(eli) == false)
      {
        result.add(eli);
      }
    }

    if(e instanceof Element)
    {
      Iterator kids = ((Element)e).getChildren();
      if(kids == null)
      {
        return;
      }
      ArrayList kidList = new ArrayList();
      while (kids.hasNext()) {
        Element child = (Element)kids.next();
        if (CompositeFileElementRegistry.isCompositeElement(child) == false) {
          if (child instanceof Locatable) {
            addLocatable(result, (Locatable)child, validator);
          }
        } else {
          // A composite child is not added itself; each of its file URLs is resolved to a Node,
          // which is collected and descended into in its place if it is Locatable.
          URL nodes[] = CompositeFileElementRegistry.getCompositeFileURLs(child);
          for (int f = 0; f < nodes.length; f++) {
            try {
              Node node = NodeFactory.findOrCreate(nodes[f]);
              if (node instanceof Locatable) {
                addLocatable(result, (Locatable)node, validator);
              }
            }
            catch (IllegalAccessException iae) {     
            }
            catch (InstantiationException ie) {
            }
          }
        }
      }
      return;
    }
  }
}
