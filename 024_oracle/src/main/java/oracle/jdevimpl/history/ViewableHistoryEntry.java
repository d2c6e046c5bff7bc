package oracle.jdevimpl.history;

import oracle.ide.Context;

/**
 * A history entry that can be opened in a viewer of its own (the history viewer's Open command).
 */
public interface ViewableHistoryEntry
{
  /** Opens the entry's content in the context. */
  void view(Context context) throws Exception;
}
