package oracle.jdevimpl.xml;

import oracle.ide.panels.TraversableContext;

/**
 * A page of a descriptor editor showing one list item that can move up or down among its
 * siblings (the editor's up and down buttons are enabled on it).
 */
public interface ReorderSupport
{
  void moveUp(TraversableContext tc);

  void moveDown(TraversableContext tc);
}
