package oracle.jdevimpl.history;

import java.net.URL;
import java.util.ArrayList;

import oracle.ide.history.HistoryManager;
import oracle.ide.history.LocalState;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryProperty;
import oracle.jdeveloper.history.HistoryFilter;
import oracle.jdeveloper.history.HistoryProvider;
import oracle.jdeveloper.history.SharedProperties;
import oracle.jdeveloper.resource.HistoryArb;

/**
 * HistoryProvider implementation that provides entries corresponding to
 * history file revisions stored on local disk.<br>
 * This class also provides the filter and property definitions for
 * its entries.<br>
 *
 */
class LocalHistoryProvider extends HistoryProvider {
     public LocalHistoryProvider() {}

     /**
      * Gets the type filter for the entries of this Local Provider.
      *
      * @return the filter.
      */
     public HistoryFilter getTypeFilter()
     {
       return _TYPE_FILTER;
     }

     /**
      * Gets the properties for the entries of this Local Provider.
      *
      * @return the properties.
      */
     public HistoryProperty[] getProperties()
     {
         return PROPERTIES;
     }

    /**
     * Returns true if the URL is a local file, not a directory, whose
     * recognized type has a registered historian. Will return FALSE in
     * all other cases.
     *
     * @param url the location.
     * @return true if local history applies to the file.
     */
    public boolean isProviderFor(URL url) {
        try
        {
              // Only file-protocol URLs qualify; any other protocol returns false immediately.
              if ( (url.getProtocol() != null) &&
                   !url.getProtocol().equals("file") )
                return false;

              HistoryManager mgr = HistoryManager.getHistoryManager();
              if (mgr != null) {
                // Directories never have local history. A file qualifies only if its recognized
                // type has a registered historian.
                if (URLFileSystem.isDirectory(url)) return false;
                      Class FS_TYPE = Recognizer.recognizeURL(url);

                if (FS_TYPE != null && mgr.getRegisteredHistorian(FS_TYPE) != null)
                  return true;
              }
        } catch (Exception e) {}

        // Reached for a missing manager, an unrecognized type, no historian, or any exception
        // thrown during the checks.
        return false;
    }


    /**
     * Provider virtual function (refer to the HistoryProvider class)
     */
    public HistoryEntry[] getEntries(URL url, HistoryFilter filter) {
        // Never returns null: a directory, a missing manager or a failure all yield an empty
        // array. Otherwise entries keep the order returned by getLocalHistory.
        ArrayList matches = new ArrayList();
        HistoryManager mgr = null;

        try {
            LocalState[] states = null;
                mgr = HistoryManager.getHistoryManager();
                if (mgr != null && !URLFileSystem.isDirectory(url))
                        states = mgr.getLocalHistory(url);

                if (states != null && states.length > 0)
                    for (int i=0; i < states.length; i++)
                        matches.add(new LocalHistoryEntry(states[i]));
        }
            catch (Exception ioe) { ioe.printStackTrace(); }

        HistoryEntry[] result = new HistoryEntry[matches.size()];
        matches.toArray(result);

        return result;
    }


    // The type filter which matches entries in the local disk
    // history file revisions
    private static final HistoryFilter _TYPE_FILTER  =
        new HistoryFilter()
        {
            public String getShortLabel()
            {
                return HistoryArb.getString(HistoryArb.LOCAL_EDITS);
            }
            public boolean accept(HistoryEntry entry)
            {
                // Accepts only local entries, so entries from other providers are filtered out.
                return (entry instanceof LocalHistoryEntry);
            }
        };

    // The properties for entries in the local database
    static final HistoryProperty[] PROPERTIES =
    {
       SharedProperties.getDateProperty(),
       SharedProperties.getRevisionProperty(),
       SharedProperties.getDescriptionProperty()
    };
}
