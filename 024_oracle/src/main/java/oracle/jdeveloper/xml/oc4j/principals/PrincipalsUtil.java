/*
 * Holds static helpers for the principals model; findUser scans the users list for the first user
 * whose username matches.
 */
package oracle.jdeveloper.xml.oc4j.principals;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;

/**
 * 
 * Package access class for miscellaneous utility methods for
 * principals.
 * 
 */
final class PrincipalsUtil { 

  static User findUser( Principals p, String userName ) {
    Users usrs = p.getUsers();
    // No users element means no match, giving null.
    if ( usrs == null ) return null;
    ElementList usrsxml = usrs.getUsers();
    for( Iterator i = usrsxml.iterator(); i.hasNext(); ) {
      User user = (User)i.next();
      // First match wins among duplicates.
      if ( ModelUtil.areEqual( userName, user.getUsername() )) {
        return user;
      }
    }
    return null;
  }

  private PrincipalsUtil() {
  }
}
