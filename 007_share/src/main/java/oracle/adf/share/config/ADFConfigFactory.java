package oracle.adf.share.config;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.adf.share.ADFConfig;

/**
 * 
 * ADFConfigFactory
 * --------------
 * This creates and caches a single ADFConfig object shared among the
 * ADF components in an application.
 *
 */

public class ADFConfigFactory
{
  
  /**
   * Weak keys let a config be dropped once its ClassLoader or key is no longer reachable
   * elsewhere.
   */
  private static Map applications = new WeakHashMap(4);
  
  /**
   * Find a cached ADFConfig object for the current context ClassLoader,
   * or create a new ADFConfig and cache it with that ClassLoader as the key.
   * A new config is loaded from "META-INF/adf-config.xml".
   * 
   * @see #findOrCreateADFConfig(Object, String)
   */
  public static ADFConfig findOrCreateADFConfig()
  {
    return findOrCreateADFConfig(Thread.currentThread().getContextClassLoader(),"META-INF/adf-config.xml");
  }
  
  /**
   * Find a cached ADFConfig object for the current context ClassLoader or
   * create a new ADFConfig and cache it with the given key. If no config
   * resource is found, a fallback config is created instead.
   * If a config already exists for the context ClassLoader and the given
   * key is a different object that has no config yet, the resource is read
   * into the existing config, which is then cached with the given key too.
   *
   * @param key The key used to cache the ADFConfig.
   * 
   * @param filepath The path to an adf-config.xml format file to load
   * from the context ClassLoader.  
   * 
   */
  public static ADFConfig findOrCreateADFConfig(Object key, String filepath)
  {
    // The lookup and the insert run under one lock, so concurrent callers cannot each create a
    // config for the same loader.
    synchronized(applications)
    {  
      ClassLoader ownLoader = Thread.currentThread().getContextClassLoader();
      // The lookup always uses the context ClassLoader, so a new config is cached under the
      // context ClassLoader as well as under the key.
      ADFConfig config = (ADFConfig) applications.get(ownLoader);
      if(null == config)
      {
        InputStream is = ownLoader.getResourceAsStream(filepath);
        if (is != null)
          config = new ADFConfigImpl(is);
        else
          config = new FallbackConfigImpl();
        applications.put(ownLoader,config);
        applications.put(key,config);
      }
      else
      {
        // Only an ADFConfigImpl can read more resources; a fallback config is returned unchanged.
        if(!(ownLoader == key) && config instanceof ADFConfigImpl)
        {
          if(applications.get(key) == null)
          {
            InputStream is = ownLoader.getResourceAsStream(filepath);
            if(is != null)
              ((ADFConfigImpl) config).readConfig(is);
            applications.put(key,config);
          }
        }
      }
      return config;
    }
  }

}
