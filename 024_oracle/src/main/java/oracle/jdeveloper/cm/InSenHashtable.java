package oracle.jdeveloper.cm;

import java.util.Hashtable;
import java.util.Locale;

/**
 * A hashtable whose string keys are case-insensitive: "DEV" and "dev" name the same entry
 * (connection names are looked up this way).
 */
public class InSenHashtable extends Hashtable
{
    public InSenHashtable(int initialCapacity)
    {
        super(initialCapacity);
    }

    public synchronized Object get(Object key)
    {
        return super.get(fold(key));
    }

    public synchronized Object put(Object key, Object value)
    {
        return super.put(fold(key), value);
    }

    public synchronized Object remove(Object key)
    {
        return super.remove(fold(key));
    }

    public synchronized boolean containsKey(Object key)
    {
        return super.containsKey(fold(key));
    }

    private static Object fold(Object key)
    {
        return key instanceof String ? ((String) key).toUpperCase(Locale.ENGLISH) : key;
    }
}
