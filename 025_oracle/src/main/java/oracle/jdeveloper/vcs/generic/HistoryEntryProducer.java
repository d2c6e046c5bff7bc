package oracle.jdeveloper.vcs.generic;

import java.net.URL;

import oracle.javatools.history.HistoryEntry;

/**
 * Lists the revisions of a file for the history of a profile; the profile names its class, which
 * needs a public no-argument constructor.
 */
public interface HistoryEntryProducer
{
    public HistoryEntry[] produceEntries( URL url );
}
