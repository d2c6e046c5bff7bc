package oracle.jdeveloper.vcs.versionhistory;

import oracle.jdevimpl.history.HistoryViewer;

/**
 * The Version History editor: the history viewer, on the file a version history node stands for.
 */
public class VersionHistoryViewer extends HistoryViewer
{
}
