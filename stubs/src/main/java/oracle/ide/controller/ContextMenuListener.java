// Stand-in for the IDE host's context-menu listener: fills a ContextMenu before it shows.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener
{
  void menuWillShow(ContextMenu popup);

  void menuWillHide(ContextMenu popup);

  /** Called on a double click of the context's element; true when the listener handled it. */
  boolean handleDefaultAction(Context context);
}
