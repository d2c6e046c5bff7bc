package oracle.jdevimpl.xml;

import oracle.ide.panels.TraversableContext;

/**
 * A page of a descriptor editor that can add an item to the list it shows (the editor's New
 * button is enabled on it).
 */
public interface CreateSupport
{
  void create(TraversableContext tc);
}
