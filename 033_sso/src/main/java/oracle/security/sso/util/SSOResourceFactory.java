/*
 * Picks a ResourceBundle for an HTTP request and caches each bundle it accepts in one static map
 * that every instance shares, guarded by one lock. getResourceBundle tries, in order, the locale
 * string NlsUtil gives for selector 0, then for selector 1, then each locale from
 * request.getLocales(), and finally en_US. getBundleNoFallback accepts a bundle only when the
 * lookup found one for that locale, not the fallback bundle.
 */
package oracle.security.sso.util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class SSOResourceFactory {
   /**
    * Keys join the locale string and the bundle name, e.g. "fr_FR" plus the name; the shown code
    * only adds entries and never removes them.
    */
   private static HashMap m_hashMapBundle;
   private static final Object s_bundleLock = new Object();
   

   /**
    * The check runs under the lock so that concurrent first constructions create only one map.
    */
   public SSOResourceFactory(){
       synchronized (s_bundleLock) {
           if (m_hashMapBundle == null)
               m_hashMapBundle = new HashMap(30);
       }
   }
   
   /**
    * Any exception in the NlsUtil step is swallowed, so the request's own locales are tried next;
    * the method returns null only when the en_US lookup also fails.
    */
   public ResourceBundle getResourceBundle(HttpServletRequest request, String name) {
      try {
        //first look for locale parameter.
        String locale = NlsUtil.getLocaleString(request, 0);
        if((locale == null) || locale.equals("")) {
          //then look for default locale.
          locale = NlsUtil.getLocaleString(request, 1);
        }
        if(locale != null) {
          ResourceBundle resbundle = getBundleNoFallback(name, NlsUtil.getLocale(locale));
          if (resbundle != null) {
            return resbundle;
          }
        }
      } catch(Exception excptn) {
      }
      Enumeration enumeration = request.getLocales();
      do {
        if(!enumeration.hasMoreElements()) {
          break;
        }
        ResourceBundle resbundle1 = getBundleNoFallback(name, (Locale)enumeration.nextElement());
        if(resbundle1 != null) {
          return resbundle1;
        }
      } while(true);
      try {
        return ResourceBundle.getBundle(name, new Locale("en", "US"));
      } catch(MissingResourceException missingresourceexception) {
        return null;
      }
    }

    private ResourceBundle getBundleNoFallback(String name, Locale prefLocale)
    {
        ResourceBundle localebundle = null;
        ResourceBundle resbundle = null;
        // Shares the cached bundle across requests.
        String prefLocaleKey = prefLocale.toString() + name;
        ResourceBundle resPrefLocaleBundle;
        synchronized (s_bundleLock) {
            resPrefLocaleBundle = (ResourceBundle)m_hashMapBundle.get(prefLocaleKey);
        }
        if(resPrefLocaleBundle != null)
           return resPrefLocaleBundle;
        try {
            // A locale with no bundle of its own makes getBundle return the fallback bundle; it
            // stays null if even that is missing.
            localebundle = ResourceBundle.getBundle(name, new Locale("nowhere", ""));
        }
        catch(MissingResourceException missingresourceexception) { }
        try {
            //First check if pref locale has the Resource Bundle
            resPrefLocaleBundle = ResourceBundle.getBundle(name, prefLocale);
            // ResourceBundle caches its instances, so the same object means the preferred locale
            // also fell back.
            if(resPrefLocaleBundle != localebundle) {
                synchronized (s_bundleLock) {
                    m_hashMapBundle.put(prefLocaleKey,resPrefLocaleBundle);
                }
                return resPrefLocaleBundle;
            }
            else if(resPrefLocaleBundle == localebundle && prefLocale.getLanguage().equals(Locale.getDefault().getLanguage())){
                synchronized (s_bundleLock) {
                    m_hashMapBundle.put(prefLocaleKey,resPrefLocaleBundle);
                }
                return resPrefLocaleBundle;
            }
            else {
                // Null makes the caller try the next locale; misses are not cached.
                return null;
            }
            
        } catch(MissingResourceException _ex) {
            return null;
        }
    }
    
    public static final String getLocale(HttpServletRequest request) {
        return NlsUtil.getLocaleString(request, 1);
    }
}
