package oracle.jdeveloper.vcs.spi;

import java.net.URL;

import oracle.ide.net.URLFilter;

/**
 * Class for <code>VCSStatus</code> cache mappings based on 
 * <code>URL</code> keys.
 *
 * <p>In order to take advantage of automatic caching of status values, 
 * it is necessary to subclass this cache class and implement the 
 * <code>getImpl(URL[] url, VCSStatus[] status)</code> method.</p>
 *
 * <pre>
 *public class SampleCache extends VCSStatusCache {
 *  protected void getImpl(final URL[] urls, final VCSStatus[] values) throws Exception {
 *      for (int i = 0; i &lt; urls.length; i++) {
 *          // Retrieve VCS status here.
 *          VCSStatus status = VCSStatusConstants.STATUS_UNRECOGNIZED;
 *          ...
 *          // Store newly retrieved status in relative array position.
 *          values[i] = status;
 *      }
 *  }
 *}
 *</pre>
 *
 * <p>When it is necessary to refresh VCS status caches, call the 
 * <code>clear(..)</code> methods on existing caches.</p>
 */
public abstract class VCSStatusCache extends VCSURLBasedCache {

        /**
 * <p>Method used internally to hook <code>VCSURLBasedCache</code> to
 * the {@link #getImpl} methods.</p>
 */
    final protected void getValuesImpl(final URL[] url, final Object[] values) throws Exception {
        // The cast holds only while the array passed in was built by createValueArray.
        getImpl(url, (VCSStatus[])values);
    }

    /**
 * <p>Returns a new VCSStatus array.</p>
 */
    final protected Object[] createValueArray(int size) {
        // The runtime type must be VCSStatus[] for the casts in getValuesImpl and get(URL[]) to
        // succeed. A plain Object[] would throw ClassCastException.
        return new VCSStatus[size];
    }

    /**
 * <p>Returns the VCSStatus mapping for the given URL or retrieves 
 * and caches values appropriately.</p>
 *
 * @param url <code>URL</code> mapping key
 *
 * @throws Exception from {@link #getImpl} retrieval methods
 */
    public final VCSStatus get(URL url) throws Exception {
        // If getImpl throws, the exception reaches the caller.
        return (VCSStatus)getValue(url);
    }

    /**
 * <p>Returns the VCSStatus mappings for the given URLs or retrieves
 * and caches values appropriately.</p>
 *
 * @param url <code>URL</code> mapping key array
 *
 * @throws Exception from {@link #getImpl} retrieval methods
 */
    public VCSStatus[] get(URL[] url) throws Exception {
        return (VCSStatus[])getValues(url);
    }

    /**
 * <p>Clears the cache of all entries.</p>
 */
    public synchronized void clear() {
        // All clear and search methods synchronize on this cache instance, as recache does, so
        // they never interleave with one another.
        clearValues();
    }

    /**
 * <p>Clears a single <code>URL</code> key out of the cache.</p>
 *
 * @param url <code>URL</code> mapping entry to be removed
 */
    public synchronized void clear(URL url) {
        clearValue(url);
    }

    /**
 * <p>Clears the given <code>URL</code> keys out of the cache.</p>
 *
 * @param urls <code>URL</code> mapping entry array to be removed
 */
    public synchronized void clear(URL[] urls) {
        clearValues(urls);
    }

    /**
 * <p>Clears cache keys from a single <code>URLFilter</code>.</p>
 *
 * @see oracle.ide.net.URLFilter
 *
 * @param filter Cached <code>URL</code>s that pass this filter are cleared.
 */
    public synchronized void clear(URLFilter filter) {
        clearValues(filter);
    }
    
    /**
 * <p>Filters and returns cached <code>URL</code> mapping keys.</p>
 *
 * @see oracle.ide.net.URLFilter
 *
 * @param filter Cached <code>URL</code>s that pass this filter are 
 * included.
 */
    public synchronized URL[] search(URLFilter filter) {
        return searchValues(filter);
    }

    /**
 * <p>Moves the value cached for one <code>URL</code> key to another
 * <code>URL</code> key without altering the stored value.</p>
 *
 * @param oldUrl <code>URL</code> to move from
 *
 * @param newUrl <code>URL</code> to move to
 */
    synchronized void recache(final URL oldUrl, final URL newUrl) {
        // The value is read before clearing because clear removes it. A null result moves nothing
        // and leaves any entry already under newUrl untouched. The nested clear call re-enters the
        // same monitor without blocking, and the value is then stored directly, without calling
        // getImpl.
        Object oldValue = getValueInternal(oldUrl);
        clear(oldUrl);
        if (oldValue != null) _cache.put(newUrl, oldValue);
    }

    /**
 * <p>Implemented to provide status retrieval from your VCS 
 * implementation.</p>
 *
 * @param url <code>URL</code> array mapping keys for which to 
 * retrieve <code>VCSStatus</code> values
 *
 * @param values <code>VCSStatus</code> array of retrieved values 
 * that map to <code>URL</code> keys appropriately
 *
 * @throws Exception errors calling VCS API
 */
    protected abstract void getImpl(URL[] url, VCSStatus[] values) throws Exception;
}
