package oracle.jdevimpl.cm.dt.config;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.jdeveloper.cm.dt.ConnectionFilter;

/**
 * The connection browser's settings (kept in the IDE settings under "ConnectionOptions"): the
 * filter each browser folder had last, by the folder's URL.
 */
public class ConnectionOptions
{
    private final Map _filters = new HashMap();

    public synchronized ConnectionFilter getFilter(URL url)
    {
        return (ConnectionFilter) _filters.get(url.toExternalForm());
    }

    public synchronized void cacheFilter(URL url, ConnectionFilter filter)
    {
        _filters.put(url.toExternalForm(), filter);
    }

    public synchronized void uncacheFilter(URL url)
    {
        _filters.remove(url.toExternalForm());
    }

    /**
     * Forgets the filters of a removed connection: those whose URL names it between '@' and the
     * next ':' (the connection-manager URL form, e.g. "jdev.cm:SCOTT@dev:TABLE").
     */
    public synchronized void removeConnection(String connName)
    {
        for (java.util.Iterator it = _filters.keySet().iterator(); it.hasNext(); )
        {
            String key = (String) it.next();
            int first = key.indexOf('@') + 1;
            int last = key.indexOf(':', first);
            if (first > 0 && key.substring(first, last == -1 ? key.length() : last).equals(connName))
                it.remove();
        }
    }

    /**
     * Keeps the filters of a renamed connection under its new name (the connection-manager URL
     * names it between '@' and the next ':').
     */
    public synchronized void renameConnection(String oldName, String newName)
    {
        Map renamed = new HashMap();
        for (java.util.Iterator it = _filters.entrySet().iterator(); it.hasNext(); )
        {
            Map.Entry e = (Map.Entry) it.next();
            String key = (String) e.getKey();
            int first = key.indexOf('@') + 1;
            int last = key.indexOf(':', first);
            if (last == -1)
                last = key.length();
            if (first > 0 && key.substring(first, last).equals(oldName))
            {
                renamed.put(key.substring(0, first) + newName + key.substring(last), e.getValue());
                it.remove();
            }
        }
        _filters.putAll(renamed);
    }

    private boolean _validateDateTime = true;

    /** Whether date and time values typed into the table editors are checked. */
    public boolean isValidateDateTime()
    {
        return _validateDateTime;
    }

    public void setValidateDateTime(boolean validate)
    {
        _validateDateTime = validate;
    }

    private boolean _generatePlSqlDebugInfo;

    public void setGeneratePlSqlDebugInfo(boolean generate)
    {
        _generatePlSqlDebugInfo = generate;
    }

    /** Whether PL/SQL is compiled with debug information. */
    public boolean isGeneratePlSqlDebugInfo()
    {
        return _generatePlSqlDebugInfo;
    }
}
