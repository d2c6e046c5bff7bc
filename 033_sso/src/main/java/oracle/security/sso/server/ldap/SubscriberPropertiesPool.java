/*
 * Caches SubscriberProperties by subscriber name in a Hashtable. Names are matched
 * case-insensitively by upper-casing them on both store and lookup, so an entry stored under
 * "Acme" is found by "ACME" or "acme". A null name stands for a default subscriber, which has its
 * own fixed key. setProperties and getProperties must apply the same key rules for lookups to hit.
 */
package oracle.security.sso.server.ldap;

import java.util.Hashtable;

import oracle.security.sso.server.util.SSODebug;

public class SubscriberPropertiesPool {
  /**
   * A real subscriber named "Default Subscriber" upper-cases to this same key, so it would share
   * the slot used for the null-name default entry.
   */
  private static final String DEFAULT_SUBSCRIBER = "DEFAULT SUBSCRIBER";
  private Hashtable m_subs_props = new Hashtable();

    public void SubscriberPropertiesPool() {
      // initialize the uniquename/SubscriberProperties hashtable
      // if it is not set yet
      //
      if (m_subs_props == null) {
        m_subs_props = new Hashtable();
      }
    }
 
    public void setProperties(String subName, SubscriberProperties subProperty) {
      // Hashtable rejects a null value, so subProperty must be non-null on both paths; a later
      // null-name call replaces the current default entry.
      if (subName == null) { // default entry
        if (SSODebug.dbgMsg) {
         SSODebug.print(
           SSODebug.DEBUG,
           "Adding default entry in the subscriber cache pool: " +
           "GUID = " + subProperty.getGuid()
         );
        }
        m_subs_props.put(DEFAULT_SUBSCRIBER, subProperty);
        if (SSODebug.dbgMsg) {
         SSODebug.print(
           SSODebug.DEBUG,
           "Added default entry in the subscriber cache pool "
         );
        }
      }
      else {
        if (SSODebug.dbgMsg) {
         SSODebug.print(
           SSODebug.DEBUG,
           "Adding entry in subscriber pool for: " + subName);
        }
        // Upper-casing uses the default locale, and a second put of the same name in any letter
        // case replaces the earlier entry.
        m_subs_props.put(subName.toUpperCase(), subProperty);
      }
    }

    public SubscriberProperties getProperties(String subName) {
      // Returns null when nothing is stored under the key, including before any default entry has
      // been set.
      if (subName == null) {
        return (SubscriberProperties) m_subs_props.get(DEFAULT_SUBSCRIBER);
      }
      else {
        return (SubscriberProperties) m_subs_props.get(subName.toUpperCase());
      }
    }

}
