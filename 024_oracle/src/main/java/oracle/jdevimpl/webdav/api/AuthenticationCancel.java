package oracle.jdevimpl.webdav.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class manages what has been cancelled for the WebDAVConnections
 * Cancelled realms and ports are kept per host name.
 * Implemented as a singleton access which controls requests for information.
*/

final class AuthenticationCancel

{

 
   /**
    * It does not override equals(Object) or hashCode, so a HashSet treats every instance as
    * distinct. Duplicates are kept out only by the contains check in addDetails.
    */
   static class RealmPort
    {
      RealmPort(String realm ,int port)
      {
         m_realm =realm;
         m_port = port;
      }

      // -1 stands for the default http port 80
      public boolean portEqual(int port)
      {
        // -1 and 80 are treated as the same port here, and the two-argument equals uses the same
        // rule.
        int portparam = port == -1 ? 80 : port;
        int portinter = m_port == -1 ? 80 : m_port;
        return portparam == portinter;
      }
      
      public boolean equals(String realm,  int port)
      {
        return (portEqual(port) && m_realm.equals(realm));
      }

      private String m_realm;
      private int  m_port;
   }

   /**
    * Static, so cancellations are shared by all callers and kept for the process lifetime. Host
    * names are matched case-sensitively.
    */
   private static HashMap m_auth = new HashMap();


   public AuthenticationCancel() {
   }

   /**
    *  add the componetns  to be cancelled.
    * realm The string to add in memroey to cancell 
    * the 401 will remain on teh HTTP server waiting for theauthentication
    * so jsut don't query for.
   */
   
    public static void addDetails(String hostname, String realm, int port)
   {
     Set set = (Set)m_auth.get(hostname);
     if (set==null)
     {
       set =new HashSet();
       set.add(new RealmPort(realm,port));
       m_auth.put(hostname,set);
     }
     else
     {
       // The check is needed because the set cannot detect duplicate RealmPort entries itself.
       if (!contains(set, realm, port))
       {
         set.add(new RealmPort(realm,port));
       }
     }
   }

    /**
   * removes the cancelled realms of the host for the given port.
   */
   
   public static void removeDetails(String hostname, int port)
   {
      // Removes every realm of this host on the port, counting -1 as 80. An emptied set stays in
      // the map and simply matches nothing.
      Set set = (Set)m_auth.get(hostname);
      if (set!= null)
      {
         Iterator it = set.iterator();
        RealmPort rp;
         while (it.hasNext())
         {
            rp = (RealmPort) it.next();
            // Removing through the iterator avoids ConcurrentModificationException.
            if (rp.portEqual(port))
               it.remove();
         }
            
      }
   }
   
   
   /**
    * check to see if the realm specified was already cancelled by the user.
    * realm the realm name to check against.
    */
 
  
   public static boolean hasCancelled(String hostname, int port, String realm)
   {
      Set set = (Set)m_auth.get(hostname);
      // An unknown host has cancelled nothing.
      if (set==null)
        return false;
      else
        return contains(set, realm, port);
   }
   
   private static boolean contains(Set set, String realm, int port)
   {
     Iterator it = set.iterator();
      RealmPort rp;
      while (it.hasNext())
      {
          rp = (RealmPort) it.next();
          if (rp.equals(realm, port))
           return true;
      }
      return false;
    }
}
