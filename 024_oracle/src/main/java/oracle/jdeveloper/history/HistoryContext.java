package oracle.jdeveloper.history;

import oracle.ide.Context;

/**
 * History settings carried in an IDE context: which revision the history view shows on its
 * left-hand side when it opens.
 */
public final class HistoryContext
{
  private static final String LHS_SELECTOR = "oracle.jdeveloper.history.HistoryContext.LHS";

  private HistoryContext()
  {
  }

  public static void setHistoryEntrySelectorLHS(Context context, HistoryEntrySelector selector)
  {
    context.setProperty(LHS_SELECTOR, selector);
  }

  public static HistoryEntrySelector getHistoryEntrySelectorLHS(Context context)
  {
    return (HistoryEntrySelector) context.getProperty(LHS_SELECTOR);
  }
}
