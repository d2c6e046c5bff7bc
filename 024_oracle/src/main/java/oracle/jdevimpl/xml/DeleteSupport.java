package oracle.jdevimpl.xml;

import oracle.ide.panels.TraversableContext;

/**
 * A page of a descriptor editor showing one list item that can be removed (the editor's Delete
 * button is enabled on it).
 */
public interface DeleteSupport
{
  void delete(TraversableContext tc);
}
