/*
 * Keeps a bounded pool of LDAP directory contexts, split between an available list and a busy list
 * that are both guarded by this object's monitor. getConnection hands out the newest available
 * context whose timestamp is still inside the idle timeout, closing expired ones on the way. When
 * none is left and the total is under the maximum, it starts this object as a background thread
 * whose run method opens one context. It then waits for that thread, or for a freed context, and
 * tries again. Callers must hand each context back through free, or through freeStaleContext or
 * closeConnection when it is broken, so the busy list shrinks.
 */
package oracle.security.sso.server.ldap;

import java.util.Calendar;
import java.util.Vector;

import javax.naming.CommunicationException;
import javax.naming.LimitExceededException;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.InitialLdapContext;

import oracle.ldap.util.jndi.ConnectionUtil;
import oracle.security.sso.server.util.SSODebug;

/**
 *  This class maintains a pool of directory server connections.
 */
public class DirContextPool implements Runnable
{
  /**
   * Environment key under which each context carries a Calendar. The stamp is set when the context
   * is opened, reset each time it is freed, and read by canUseConnection to judge idle time.
   */
  private	static final String CREATE_TIMESTAMP = "CREATE_TIMESTAMP";
  private static final String CLASS_NAME = "DirContextPool: ";
  
  // The maximum number of connections possible for this pool.
  private int m_maxConnections;
  
  // True if getConnection should wait when all of the connections are busy.
  private boolean m_waitIfBusy;              
  
  // The driver.
  private String m_driver;
  
  // Directory Server connection information
  private String m_host;             
  private int m_port;           
  private String m_username;   
  private String m_credential;   
  private String m_useSSL;       
  
  // True once the thread has been started to create a new connection.
  private boolean m_connectionPending = false;   
  
  /**
   * Set by the background thread when opening a context fails with a NamingException. The first
   * waiter in getConnection that sees it clears it and throws CommunicationException.
   */
  private boolean m_oidServerError = false;  
  
  // Idle timeout period
  private int m_timeout;

	// The vectors hold the available and busy connections.
  private Vector m_busyConnections;
  
  /**
   * Used as a stack: free appends to the end and getConnection takes from the end, so the most
   * recently returned context is reused first.
   */
  private Vector m_availableConnections;
  
  public DirContextPool(String driver,
                        String host, int port,
                        String username, String credential,
                        String useSSL,
                        int initialConnections,
                        int maxConnections,
                        int timeout,
                        boolean WaitIfBusy )
  throws NamingException
  {
    m_driver     = driver;
    m_host     = host;
    m_port     = port;
    m_username = username;
    m_credential = credential;
    m_useSSL = useSSL;
    m_maxConnections = maxConnections;
    m_waitIfBusy = WaitIfBusy;
    m_timeout = timeout;
    
    // Clamps the starting count: for example, 5 initial with a maximum of 3 opens only 3. These
    // contexts are opened on the calling thread, and the first failure aborts construction with a
    // NamingException.
    if (initialConnections > m_maxConnections) 
    { 
      initialConnections = m_maxConnections; 
    }
    
    m_availableConnections = new Vector(initialConnections);
    m_busyConnections = new Vector();
    
    for(int i=0; i<initialConnections; i++)
		{
      m_availableConnections.addElement (makeNewConnection());
    }
  }
  
  /*
   * This explicitly makes a new connection. Called in the foreground when initializing the ConnectionPool,
   * and called in the background when running
   */
  private InitialLdapContext makeNewConnection()
  throws NamingException
  {
    InitialLdapContext directoryContext = null;

		try
    {
      // The flag matches Y in either case; any other value opens a plain connection.
      if (m_useSSL.toUpperCase().equals("Y"))
      {  
				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "Creating OID connection over SSL ...");
        directoryContext = 
          ConnectionUtil.getSSLDirCtx( m_host, String.valueOf(m_port),
                                       m_username, m_credential);
				if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "Creating OID connection over SSL done");
      }
      else
      {
        directoryContext =   
          ConnectionUtil.getDefaultDirCtx( m_host, String.valueOf(m_port),
                                           m_username, m_credential);
      }
      // Stamps the new context with the current time so canUseConnection treats it as freshly
      // used.
      directoryContext.addToEnvironment(CREATE_TIMESTAMP, java.util.Calendar.getInstance());
      return (directoryContext);
    }
		catch(CommunicationException ce)
		{
			SSODebug.print(SSODebug.ERROR, "Could not get OID connection", ce);
			// Both failure paths log the cause and throw a new NamingException, which run turns
			// into the server-error flag.
			throw new NamingException("Communication error. Directory Server not reacheble");
		}
    catch(Exception e)
		{
			SSODebug.print(SSODebug.ERROR, "Could not get OID connection", e);
			throw new NamingException("Could not get OID connection");
		}
  }
  
  /**
   * Runs entirely under the monitor except while suspended in wait, so list changes and the
   * pending check cannot interleave with free or run.
   */
  public synchronized InitialLdapContext getConnection()
  throws LimitExceededException, CommunicationException 
  { 
		if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "DirContextPool:  Entered getConnection method ...");		
    // Drains expired contexts from the end of the list until a usable one is found or the list is
    // empty, then falls through to creation or waiting.
    if (!m_availableConnections.isEmpty()) 
    {
      if (SSODebug.dbgMsg)
        SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Try using pooled connection. Available pool size: " +
                                            m_availableConnections.size());
      boolean connectionOK = true;
      while (connectionOK && !m_availableConnections.isEmpty())
      {
				if (SSODebug.dbgMsg) 
					SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Available pool size: " + m_availableConnections.size());

				// Takes the last element, which is the most recently freed context.
				InitialLdapContext directoryContext = (InitialLdapContext)
          m_availableConnections.lastElement();
        int lastIndex = m_availableConnections.size() - 1;
        m_availableConnections.removeElementAt(lastIndex);
        
        // If the connection has reached the idle timeout limit, close it
        // and try the next one if the available list is not empty.
        if (canUseConnection(directoryContext))
        {
          m_busyConnections.addElement(directoryContext);
					if (SSODebug.dbgMsg) 
  					SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Returning OID connection from the connection pool");
          return directoryContext;
        }
        else
        {
          // Expired contexts are closed and dropped, so they no longer count toward the maximum.
          closeConnection(directoryContext);
          if (SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Connection reached idle timeout limit. Trying next...");
          if( m_availableConnections.isEmpty() )
          {
            connectionOK = false;
          }
        }
      }
    }

    // Only one background creation runs at a time. A caller arriving while one is pending skips
    // straight to waiting, or fails if waiting is not allowed.
    if ((totalConnections() < m_maxConnections) && !m_connectionPending)
    {
			if (SSODebug.dbgMsg) 
  			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Creating a brand new OID connection");
			makeBackgroundConnection();
    }
    else
    {
      // When waiting is not allowed, the message tells a pending creation (room left under the
      // maximum) apart from a full pool.
      if (!m_waitIfBusy)
      {
        String sMsg = "";
        if (totalConnections() < m_maxConnections)
          sMsg = "SSO server busy waiting for new OID connection. Retry the operation later";
        else
          sMsg = " OID connection limit exceeded: " + toString();
  			SSODebug.print(SSODebug.WARN, CLASS_NAME + sMsg);			
        throw new LimitExceededException(sMsg);
      }
    }
    try
    {
			if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "DirContextPool:  waiting for an OID connection");		
      // Releases the monitor until run, free or freeStaleContext calls notifyAll. An interrupt is
      // handled the same way as a wake-up.
      wait();
    }
    catch(InterruptedException ie)
    {
    }
    
    // On success the whole call starts over, because another waiter may already have taken the new
    // context. Each further wake-up without a usable context repeats this recursion.
    if( !m_oidServerError )
    {
			if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "exiting getConnection method ...");		
      return (getConnection());
    }
    else
    {
      SSODebug.print(SSODebug.ERROR, CLASS_NAME + "OID connection not available. OID Server, " + m_host + ":" + m_port + " may be down ...");			
      // Clearing the flag before throwing means only this waiter fails; other waiters woken by the
      // same notifyAll find it false and retry.
      m_oidServerError = false;
      throw new CommunicationException("Could not get the connection. OID Server may be down");
    }
  }
  
  boolean canUseConnection(InitialLdapContext conn)
  {
    try
    {
      // A missing or non-Calendar value throws and is caught below, so such a context is treated
      // as expired.
      Calendar timeLastUsed = (Calendar)conn.getEnvironment().get(CREATE_TIMESTAMP);
      if (SSODebug.dbgMsg) 
  			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Connection last used: " + (timeLastUsed.getTime()).toString() + ", " + "idle timeout period: " + m_timeout);
      // Example: stamped 12:00 with a 10-minute timeout gives 12:10. At 12:09 the context is used;
      // at 12:10 or later it is rejected, because after() is strict.
      timeLastUsed.add(Calendar.MINUTE, m_timeout);     
      Calendar rightnow = Calendar.getInstance();
      if (SSODebug.dbgMsg) 
  			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + " Current time: " + (rightnow.getTime()).toString() + ", " + "Connection max idle time: " + (timeLastUsed.getTime()).toString());      
      if (timeLastUsed.after(rightnow) )
	    {
        if( SSODebug.dbgMsg ) 
  	  		SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Using pooled connection");
		    return true;
      }
    }
		catch(Exception e)
		{
		}
	  if ( SSODebug.dbgMsg ) SSODebug.print(SSODebug.DEBUG, "Can NOT use pooled connection.");
		return false;
  }

  private void makeBackgroundConnection()
  {
    // Set before the thread starts, while the caller still holds the monitor, so no second
    // creation can begin until run clears it.
    m_connectionPending = true;
    try
    {
      Thread t = new Thread(this);
      t.start();
    }
    catch(OutOfMemoryError oome)
    {
      // No creation is running, so clear the flag and let the caller see the error.
      m_connectionPending = false;
      throw oome;
    }
  }
  
  public void run()
  {
    try
    {
      // Opens the context outside the monitor, so other threads can still get and free contexts
      // during the slow connect.
      InitialLdapContext conn = makeNewConnection();

      synchronized(this)
      {
        m_availableConnections.addElement(conn);
      }
    }
    catch(NamingException ne)
		{
			if (SSODebug.dbgMsg) 
  			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "NamingException received while creating the new connection", ne);
			synchronized(this)
			{
				m_oidServerError = true;
			}
		}
		catch (Exception e)
		{
			if (SSODebug.dbgMsg) 
  			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "exception received while creating the new connection", e);
		}
    finally
    {
      synchronized(this)
      {
        // Runs after success or failure, so the pending flag is always cleared and every waiter
        // wakes to re-check the lists.
        m_connectionPending = false;
        notifyAll();
      }
    }
  }
  
  /**
   * return used connection to the pool of available connections
   */
  public synchronized void free(InitialLdapContext conn)
  {
    try
    {
      // Resets the timestamp, so idle time is counted from this return rather than from when the
      // context was opened.
      conn.addToEnvironment(CREATE_TIMESTAMP, java.util.Calendar.getInstance());
      // Move the connection from the busy list to the end of the available list
      m_busyConnections.removeElement(conn);      
      m_availableConnections.addElement(conn);
      // Wake up threads that are waiting for a connection
      notifyAll();
    }
    catch (Exception e)
    {
      if (SSODebug.dbgMsg) 
  			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Removing stale connection while freeing connection.");
      // If updating the environment fails, the context is treated as broken and closed instead of
      // going back to the pool.
      freeStaleContext(conn);
    }
  }
  
  /**
   * close unused connection to the pool of available connections
   */
  public synchronized void freeStaleContext(InitialLdapContext conn)
  {
    if (SSODebug.dbgMsg) 
  		SSODebug.print(SSODebug.INFO, "Entered " + CLASS_NAME + " freeStaleContext ... method");               

    InitialLdapContext directoryContext = null;
      // First make sure that the context is removed from the busy connections list    
    m_busyConnections.removeElement(conn);
    try
    { 
   	  // Closes the broken context, then pings the newest available one. If that ping fails, every
   	  // available context is closed and dropped. A NamingException from the first close skips the
   	  // ping but still reaches notifyAll.
   	  if (conn != null)
  	    conn.close();
      if (m_availableConnections.size() > 0)
      {      
        // If not able to ping, close all of the connections.
        // The OID might have been bounced and there might be zombie connections.
        // Hence clear all the elements in the vector
        directoryContext = (InitialLdapContext)m_availableConnections.lastElement();
        if (!pingRootDSE(directoryContext))
        {
          if( SSODebug.dbgMsg )
            SSODebug.print(SSODebug.DEBUG, toString());				
          if( SSODebug.dbgMsg )
            SSODebug.print(SSODebug.DEBUG, "Clearing up all the available connections..");        
          // Close all the available connections
			    for(int i=0; i<m_availableConnections.size(); i++)
		      {
						try
						{
   	  		    directoryContext = (InitialLdapContext) m_availableConnections.elementAt(i);
        			directoryContext.close();
						}
						catch(Exception e) {}
			    }      
				  m_availableConnections.removeAllElements();			    
				  if( SSODebug.dbgMsg )
          	SSODebug.print(SSODebug.DEBUG, toString());
		    }
      }
		}
		catch(NamingException ne) {}
    // Wakes waiters so they re-check, and lets them start a new creation now that the total may
    // have dropped.
    notifyAll();    
    if (SSODebug.dbgMsg) 
  		SSODebug.print(SSODebug.INFO, "Returning from " + CLASS_NAME + " freeStaleContext ... method");               
  }
  
  /**
   * Explicitly close this connection
   */
  public synchronized void closeConnection(InitialLdapContext conn)
  {
    if (SSODebug.dbgMsg) 
  		SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Entered close ... method");               

    // First make sure that the context is removed from the busy connections list
    m_busyConnections.removeElement(conn);
    try
    {
      // Close errors are only logged; the context has already left the busy list either way.
      if (conn!= null)
        conn.close();
		}
		catch(Exception ne)
		{
      if (SSODebug.dbgMsg) 
  			SSODebug.print(SSODebug.DEBUG, CLASS_NAME + "Error in close: " + ne.toString());
		}
  }
  
  /**
   * Get the total number of connections in the pool
   */
  public synchronized int totalConnections()
  {
    // Counts only open contexts, not one being created in the background; getConnection compares
    // this total against the maximum.
    return(m_availableConnections.size() + m_busyConnections.size());
  }
  
  /* Close all the connections. */
  public synchronized void closeAllConnections()
  {
    // Busy contexts are closed too, so callers still holding one will find it closed.
    closeConnections(m_availableConnections);
    m_availableConnections = new Vector();
    closeConnections(m_busyConnections);
    m_busyConnections = new Vector();
  }
  
  private void closeConnections(Vector connections)
  {
    for(int i=0; i<connections.size(); i++) 
    {
      try
      {
        InitialLdapContext conn = (InitialLdapContext)connections.elementAt(i);
      // Only NamingException is caught here, so one failing close does not stop the rest of the
      // loop.
      conn.close();
      }
      catch(NamingException ne) {}
    }
  }

  public synchronized String toString()
  {
    String info =
    "DirContextPool(" + m_host+","+m_username+")" + ", available=" +
    m_availableConnections.size() + ", busy=" + m_busyConnections.size()+", maximum=" + m_maxConnections;
    return(info);
  }

	/**
	 * Returns the bind name given to the constructor.
	 */
	public String getSSOAppDN()
	{
	if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "In getSSOAppDN");		
	return m_username;
	}

	/**
	 * Returns the bind credential given to the constructor.
	 */
	public String getSSOPasswd()
	{
	if (SSODebug.dbgMsg) SSODebug.print(SSODebug.DEBUG, "In getSSOPasswd");		
		return m_credential;
	}

  boolean pingRootDSE(InitialLdapContext conn)
  {
    // An object-scope search of the empty DN reads the directory's root DSE. Any exception counts
    // as a failed ping.
    String FILTER_TO_USE = "(objectclass=*)";
    String DN_TO_USE = "";
    SearchControls searchControls = new SearchControls();
    searchControls.setSearchScope(SearchControls.OBJECT_SCOPE);

		try
		{
    	conn.search(DN_TO_USE, FILTER_TO_USE, searchControls);
			return true;
    }
    catch (Exception e) 
    {
  		SSODebug.print(SSODebug.ERROR, "OID Server ping failed", e);
    }
		return false;
  }
}
