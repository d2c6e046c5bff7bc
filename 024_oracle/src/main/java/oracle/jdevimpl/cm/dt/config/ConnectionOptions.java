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
}
