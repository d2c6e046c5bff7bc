package oracle.jdevimpl.webdav.api;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.ide.model.Locatable;
import oracle.ide.net.URLFactory;
import oracle.javatools.util.ResourcePicker;
import oracle.jdevimpl.webdav.ElementListItem;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.api.xml.ProcessXML;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.Authorization;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVVersion;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.jdevimpl.webdav.tool.listlock.ListLockKey;
import oracle.webdav.Depth;
import oracle.webdav.Lock;
import oracle.webdav.LockInfo;
import oracle.webdav.Resource;
import oracle.webdav.TimeType;
import oracle.webdav.property.ValueUnavailableException;

import org.w3c.dom.Element;

/**
 * This class provide WebDAV Version functionality.
 * Version include lock, refresh lock and unlock functionalities.
 * If exception occurs then the JDevWebDAVException will be thrown.
 */
public class DAVVersion extends DAVService implements WebDAVVersion
{
  private static final String SKIP_SAVE_FILES_PERSISTENCE_KEY = "WebDAV.Version";
  private ProcessXML m_process;

  public DAVVersion ()    {
    super();
  }

  /**
   * Return true if the file is locked else return false.
   * @param url the url of the file to be checked.
   * @return boolean true if locked else return false.
   */
  public boolean isLocked( URL url )
  {
    // Any failure to look up the resource or its locks is reported as not locked.
    try
    {
      return isLocked( DAVResource.getResource(url) );
    } catch (ValueUnavailableException sm) {
    } catch (JDevWebDAVException ex)  {
    }
    return false;
  }

  /**
   * Return true if the file is locked by current user else return false.
   * @param url the url of file to be checked.
   * @return boolean true if the file is locked by current user
   */
  public boolean isLockedByMe( URL url )
  {

    List users = null;
    try
    {
      users = getLockedBy( DAVResource.getResource(url) );
      if ( users != null )
      {
        Authentication.getAuthorizations();
        Authorization au = Authentication.getAuthorization( url );
        // Matches the contact of the stored authorization against the users named in the lock
        // owners; no authorization or any lookup error gives false.
        if ( au != null && users.contains(au.getContact()) )
          return true;
      }
    } catch (NamingException ne) {
    } catch (JDevWebDAVException ex2)   {
    }
    return false;
  }

  /**
   * Get all the locked files present in the server.
   * @param url url of a dir inside which the search is going to start
   * @param mylocks true if only locks by current user is required.
   *                fals if all locks are required.
   * @param recurse true if the search has to be implemented recursively.
   * @return List all the lock info is returned as Map object
   *        the key to the Map are defined in ListLockKey interface.
   * @throws JDevWebDAVException
   */
  public List getLockedFiles( URL url, boolean mylocks, boolean recurse )
      throws JDevWebDAVException
  {
    // Stays empty when the URL has no resource or is not a collection.
    List lst = new ArrayList();
    Authorization authDetail = null;
    String authContact = null;

    try
    {
      // If mylocks is set but no authorization exists, authContact stays null and no lock will
      // match, so the list comes back empty.
      if ( mylocks )
      {
        authDetail = Authentication.getAuthorization( url );
        if (authDetail != null)
          authContact = authDetail.getContact();
      }
      Resource dRes = DAVResource.getResource(url);

      if (dRes != null && dRes.isCollection())
        getLockedObjects( dRes, authContact, mylocks, recurse, lst );
    } catch (JDevWebDAVException ex)
    {
      // Both kinds of failure are wrapped in the same message.
      throw new JDevWebDAVException( WebDAVArb.getString(WebDAVArb.LIST_LOCKED_FILES ), ex);
    } catch (NamingException ne)    {
      throw new JDevWebDAVException( WebDAVArb.getString(WebDAVArb.LIST_LOCKED_FILES ), ne);
    }
    return lst;
  }

  /**
   * Lock the given Element in the server.
   * @param e the Element has to be locked.
   * @return boolean true is locked successfully else return false.
   * @throws JDevWebDAVException
   */
  public boolean lock( Locatable e ) throws JDevWebDAVException
  {
    URL url = e.getURL();
    Resource res = DAVResource.getResource(url);
    if ( res == null )
      return false;
    LockInfo info = null;
    try
    {
      // An exclusive lock with an infinite timeout at depth zero covers only this resource, not
      // the members of a collection.
      info = LockInfo.createExclusive( res.getRootContext(),
                                       TimeType.getInfiniteInstance(),
                                       Depth.ZERO );

      Lock lock = res.lock( info );
      if ( lock != null )
      {
        ( (WebDAVClientApi) HostUtil.getClient()).getURLMapping().add( url,
            res );
        return true;
      }
      return false;
    } catch (NamingException ne)
    {
      throw new JDevWebDAVException( ResourcePicker.getPicker(
                                     DAVVersion.class ).getString(
                                     "FAIL_LOCK", url.toString()), ne );
    }
  }

  /**
   * Lock the given list of Elements in the server.
   * @param elms the list items whose elements have to be locked.
   * @return boolean true if lock is successful.
   * @throws JDevWebDAVException
   */
  public boolean lock( Iterator elms ) throws JDevWebDAVException
  {
    boolean stat = false;
    int num = 0;

    // Each item must be an ElementListItem. A thrown exception stops the remaining items; other
    // outcomes are reported per element, and the method returns true.
    for (;elms.hasNext();)
    {
      Locatable elm = ( (ElementListItem) elms.next()).getElement();
      stat = lock(elm);
      if (stat)
      {
        writeMsg("LOCK_SUCCESS", elm.getURL().getPath());
      } else
      {
        writeMsg("LOCK_FAIL", elm.getURL().getPath());
      }
    }

    return true;
  }

  /**
   * Refreshing a lock is not supported; always returns false.
   * @param res
   * @return boolean false
   */
  public boolean refreshLock( Object res )
      throws JDevWebDAVException
  {
    return false;
  }

  /**
   * Unlock the given Element on the server
   * @param e Element has to be unlock
   * @return boolean true if the unlock operation is successfull.
   * @throws JDevWebDAVException
   */
  public boolean unlock( Locatable e )throws JDevWebDAVException
  {
    Resource res = DAVResource.getResource(e.getURL());
    if ( res == null )
      return false;
    List locks;

    boolean stat = false;

    try
    {
       // Own locks are looked up first; if there are none, all locks on the resource are filtered
       // by the connection's owner detail and user name.
       locks = res.discoverOwnLocks();
       if ( (locks == null) || (locks.size() == 0) )
       {
         // Get all the locks which are applied to the resource.
         locks = res.getLocks();
         WebDAVConnection con = ( (WebDAVClientApi)
           HostUtil.getClient()).getConnection( e.getURL());
         locks = getOwnerLocks(locks, con.getOwnerDetail(),
           con.getConnectionDetail().getUsername());
       }

       if ((locks != null) && (locks.size() > 0) )
       {
         // Every matched lock is released; an exception partway through leaves the earlier ones
         // released.
         for (int l=0; l<locks.size(); l++)
           res.unlock( (Lock) locks.get(l) );
         // True only when at least one lock was found to release.
         stat = true;
         ( (WebDAVClientApi)
           HostUtil.getClient()).getURLMapping().add( e.getURL(), res);
       }
    } catch (NamingException ne)
    {
        throw new JDevWebDAVException
          (ResourcePicker.getPicker(DAVVersion.class).getString("FAIL_UNLOCK", e.getURL().toString()), ne);
    }
    return stat;
  }

   public boolean unlock( Iterator elms ) throws JDevWebDAVException
  {
    boolean stat = false;
    int num = 0;

    // Each item must be an ElementListItem; results are reported per element and the method
    // returns true.
    for (;elms.hasNext();)
    {
      Locatable elm = ( (ElementListItem) elms.next()).getElement();
      stat = unlock(elm);
      if (stat)
      {
        writeMsg("UNLOCK_SUCCESS", elm.getURL().getPath());
      } else
      {
        writeMsg("UNLOCK_FAIL", elm.getURL().getPath());
      }
    }

    return true;
  }


   /**
    * Retrieves the key that is used to determine whether
    * the files are to be saved on behalf of this operation.
    */
   protected String getOperationKey()
   {
     return SKIP_SAVE_FILES_PERSISTENCE_KEY;
   }

   /**
    * Returns the message to be issued if a single document is to be
    * saved. For this operation it returns "".
    */
   protected String getSingleSaveMassage(String file)
   {
     return "";
   }

   /**
    * Returns the message to be issued if there are multiple documents to be
    * saved. For this operation it returns "".
    */
   protected String getMultiSaveMessage()
   {
     return "";
   }

  /**
   * A lock counts as the user's when its owner lists ownerDetails, the user name, or the
   * upper-cased user name. The users list is refilled for each lock in the loop. username must not be
   * null when the first two checks fail.
   */
  private List getOwnerLocks(List locks, String ownerDetails, String username)  {
    Iterator it = locks.iterator();
    ArrayList users = new ArrayList();
    List ownerLocks = new ArrayList();
    while (it.hasNext() )   {
      Lock lock = (Lock) it.next();
      Element elm = lock.getOwner();
      users.clear();
      getProcess().getUsers(users, elm);
      if ((users.contains(ownerDetails)) || (users.contains(username))
          || users.contains(username.toUpperCase())) {
        ownerLocks.add(lock);
      }
    }
    return ownerLocks;
  }

  /**
   * A null resource, no locks, or a naming error all give false.
   */
  private boolean isLocked( Resource res )
      throws ValueUnavailableException
  {
    try
    {
      if ( res == null )
        return false;

      List locks = res.getLocks();

      if ( (locks == null) || (locks.size() == 0) )
        return false;

      return true;
    } catch (NamingException ne)
    {
      return false;
    }
  }

  /**
   * Collects the user names from every lock owner; the list is empty when there are no locks. res
   * must not be null.
   */
  private List getLockedBy( Resource res ) throws NamingException
  {
    ArrayList users = new ArrayList();
    List locks = res.getLocks();

    if ( locks != null )
    {
      for ( Iterator it = locks.iterator(); it.hasNext(); )
      {
        Lock lock = (Lock) it.next();
        Element elm = lock.getOwner();
        getProcess().getUsers( users, elm );
      }
    } else
    {
      return users;
    }
    return users;
  }

  /**
   * Walks the members of res. A locked member is added once per owner user, or only for the user
   * equal to authName when myLocks is set. A lock with no users is always listed as an unknown
   * user.
   */
  private void getLockedObjects( Resource res, String authName,
                                 boolean myLocks, boolean recurse, List lst )
      throws JDevWebDAVException
  {
    try
    {
      // get all the members for the URL we are checking in
      // check if any of the members are locked
      NamingEnumeration cMem =
          DAVResource.getMembers(res);

      if ( cMem == null )
        return;
      while ( cMem.hasMore() )
      {
        Binding obj = ( (Binding) cMem.next() );
        Resource mRes = (Resource) obj.getObject();
        try
        {
          if ( isLocked( mRes ) )
          {
            List users = getLockedBy( mRes );
            if ( users.size() != 0 )
            {
              for ( Iterator it = users.iterator(); it.hasNext(); )
              {
                String userDetails = (String) it.next();
                if ( (myLocks) && (authName != null) && (authName.equals(
                    userDetails)) )
                {
                  addToList( lst, mRes.getURL(), userDetails );
                } else
                if ( !myLocks )
                {
                  addToList( lst, mRes.getURL(), userDetails );
                }
              }
            } else  {
              addToList(lst, mRes.getURL(), ResourcePicker.getPicker(this).getString("UNKNOWN_USER"));
            }
          }
        } catch (NamingException de)
        {
        }
        // Recurses only into collections and only when recurse is set.
        if ( mRes.isCollection() && recurse )
        {
          getLockedObjects( mRes, authName, myLocks, recurse, lst );
        }
      }
    } catch (NamingException ex)
    {
      throw new JDevWebDAVException( ResourcePicker.getPicker(
          DAVVersion.class).getString("ERROR_LIST_LOCK"), ex );
    }
  }

  private void addToList( List lst, String url, String user )
  {
    // One map per file and user pair; ListLockKey.LIST_LOCK_FILE holds the URL and
    // "webdav_lockuser" holds the user.
    HashMap map = new HashMap();
    map.put( ListLockKey.LIST_LOCK_FILE, URLFactory.newURL( url ) );
    map.put( "webdav_lockuser", user );
    lst.add( map );
  }

  private ProcessXML getProcess()
  {
    // Created on first use and reused for the life of this instance.
    if ( m_process == null )
      m_process = new ProcessXML();

    return m_process;
  }
}
