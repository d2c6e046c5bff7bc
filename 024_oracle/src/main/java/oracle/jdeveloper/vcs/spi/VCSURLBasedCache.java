package oracle.jdeveloper.vcs.spi;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import oracle.ide.net.URLFilter;

/**
 * Caches values under <code>URL</code> keys. Values missing from the cache are retrieved in one
 * batch through {@link #getValuesImpl(URL[], Object[])} and kept until cleared. Observers are told
 * of cleared keys with the <code>URL[]</code> that was cleared.
 */
public abstract class VCSURLBasedCache extends Observable
{
    protected final Map _cache = new HashMap();

    protected VCSURLBasedCache()
    {
    }

    /**
     * Retrieves the values of the given keys; <code>values</code> has the length of
     * <code>urls</code> and is filled position by position.
     */
    protected abstract void getValuesImpl(URL[] urls, Object[] values) throws Exception;

    /**
     * Returns a new value array of the type the subclass stores.
     */
    protected Object[] createValueArray(int size)
    {
        return new Object[size];
    }

    /**
     * Retrieves fresh values for the given keys without consulting or filling the cache.
     */
    public Object[] getValuesImpl(URL[] urls) throws Exception
    {
        Object[] values = createValueArray(urls.length);
        getValuesImpl(urls, values);
        return values;
    }

    public Object getValue(URL url) throws Exception
    {
        return getValues(new URL[] { url })[0];
    }

    public Object[] getValues(URL[] urls) throws Exception
    {
        Object[] values = createValueArray(urls.length);
        List missing = new ArrayList();
        synchronized (this)
        {
            for (int i = 0; i < urls.length; i++)
            {
                values[i] = _cache.get(urls[i]);
                if (values[i] == null) missing.add(urls[i]);
            }
        }
        if (!missing.isEmpty())
        {
            URL[] missingUrls = (URL[]) missing.toArray(new URL[missing.size()]);
            Object[] fetched = getValuesImpl(missingUrls);
            synchronized (this)
            {
                for (int i = 0; i < missingUrls.length; i++)
                {
                    if (fetched[i] != null) _cache.put(missingUrls[i], fetched[i]);
                }
                for (int i = 0; i < urls.length; i++)
                {
                    if (values[i] == null) values[i] = _cache.get(urls[i]);
                }
            }
        }
        return values;
    }

    protected synchronized Object getValueInternal(URL url)
    {
        return _cache.get(url);
    }

    protected synchronized void clearValues()
    {
        URL[] urls = (URL[]) _cache.keySet().toArray(new URL[_cache.size()]);
        _cache.clear();
        fireCleared(urls);
    }

    protected synchronized void clearValue(URL url)
    {
        clearValues(new URL[] { url });
    }

    protected synchronized void clearValues(URL[] urls)
    {
        for (int i = 0; i < urls.length; i++)
        {
            _cache.remove(urls[i]);
        }
        fireCleared(urls);
    }

    protected synchronized void clearValues(URLFilter filter)
    {
        clearValues(searchValues(filter));
    }

    protected synchronized URL[] searchValues(URLFilter filter)
    {
        List found = new ArrayList();
        for (Iterator it = _cache.keySet().iterator(); it.hasNext(); )
        {
            URL url = (URL) it.next();
            if (filter.accept(url)) found.add(url);
        }
        return (URL[]) found.toArray(new URL[found.size()]);
    }

    private void fireCleared(URL[] urls)
    {
        if (urls.length == 0) return;
        setChanged();
        notifyObservers(urls);
    }
}
