package oracle.jdevimpl.vcs.util.search;

import java.util.Map;

import javax.swing.Icon;

import oracle.ide.docking.DockingParam;

/**
 * How a search's results are shown: the window (its id, title, icon, help topic and where it
 * docks), the result columns (the primary result key, always shown, then the optional keys the
 * user may hide) and the status texts while searching and after.
 */
public interface SearchSetup
{
  /** The id of the results window (also the prefix of its saved column settings). */
  String getControlId();

  String getWindowTitle();

  Icon getWindowIcon();

  /** The help topic of the window, or null. */
  String getHelpTopic();

  DockingParam getDockingParam();

  /** The key of the first column (each result names the row by it). */
  Object getPrimaryResultKey();

  /** The keys of the other columns, in order. */
  Object[] getOptionalResultKeys();

  /** The status while the search with args runs. */
  String getStatusBusy(Map args);

  /** The status after the search with args. */
  String getStatusIdle(Map args);
}
