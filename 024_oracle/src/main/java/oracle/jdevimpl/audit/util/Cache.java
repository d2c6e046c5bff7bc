/*
 * Stores and reads audit values in the IDE cache from Ide.getDTCache() under keys prefixed with
 * PREFIX. Objects and floats are stored inside a one-element Wrapper list, while booleans and ints
 * go through the cache's typed putters. get unwraps a Wrapper before returning, and the typed get
 * overloads cast whatever comes back.
 */
package oracle.jdevimpl.audit.util;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.jdevimpl.audit.core.Converters;

public class Cache
{
  public static void put(String key, 
                         Object value)
  {
    // Every put and get adds the same prefix, so callers pass the bare key: "x" is stored as
    // "audit.x".
    key = PREFIX + key;
    Ide.getDTCache().putData(key, new Wrapper(value));
  }

  public static void put(String key, 
                         boolean value)
  {
    key = PREFIX + key;
    Ide.getDTCache().putBoolean(key, value);
  }

  public static void put(String key,
                         Boolean value)
  {
    key = PREFIX + key;
    Ide.getDTCache().putBoolean(key, value);
  }

  public static void put(String key, 
                         int value)
  {
    key = PREFIX + key;
    Ide.getDTCache().putInteger(key, value);
  }

  public static void put(String key, 
                         Integer value)
  {
    key = PREFIX + key;
    Ide.getDTCache().putInteger(key, value);
  }

  public static void put(String key, 
                         float value)
  {
    // The float is boxed and passed to the Float overload, so it ends up wrapped like any other
    // Object.
    put(key, new Float(value));
  }
  
  public static void put(String key, 
                         Float value)
  {
    // The cast selects the Object overload; without it this call would resolve to itself and
    // recurse forever.
    put(key, (Object)value);
  }
  
  public static Object get(String key)
  {
    key = PREFIX + key;
    Object value = Ide.getDTCache().getData(key);
    if (value == null)
      return null;
    // A Wrapper marks a value stored by the Object overload and is unwrapped to its single
    // element; any other value is returned as the cache holds it.
    if (value instanceof Wrapper)
      return ((List)value).get(0);
    return value;
  }

  public static Object get(String key,
                           Object defaultValue)
  {
    Object value = get(key);
    if (value == null)
      value = defaultValue;
    return value;
  }

  public static boolean get(String key,
                            boolean defaultValue)
  {
    // If the stored value is not a Boolean, this cast throws ClassCastException.
    Boolean value = (Boolean)get(key);
    if (value == null)
      return defaultValue;
    return value.booleanValue();
  }

  public static int get(String key,
                        int defaultValue)
  {
    // Any Number is accepted, so a stored Float 2.7f read here yields 2, because intValue
    // truncates.
    Number value = (Number)get(key);
    if (value == null)
      return defaultValue;
    return value.intValue();
  }

  public static float get(String key,
                          float defaultValue)
  {
    Number value = (Number)get(key);
    if (value == null)
      return defaultValue;
    return value.floatValue();
  }

  /** 
   * Single-element list holding a value stored in the cache.
   */
  public static class Wrapper extends ArrayList
  {
    static             {  Converters.register ();  }

    public Wrapper()
    {
      super(1);
    }

    public Wrapper(Object value)
    {
      this();
      add(value);
    }
  }  

  public static final String PREFIX = "audit.";
}
