/*
 * Reconfigures a directory server, and for the -10g case also an SSO database, so that middle
 * tiers of the other release named in the help text can install against it. main calls init, which
 * parses the arguments, opens an append-mode log under the Oracle home, reads the database global
 * name from ias.properties and opens the LDAP context. main then runs configIM902 or configIM10g
 * according to the version flag, and it finishes with cleanUp and printExitMessage on both the
 * init-failure path and the normal path. The steps share state through instance fields: init fills
 * the LDAP and database-name fields, and fetchSSODBInfo and fetchSSODBCred fill the connection
 * fields that configSSODB then reads, so that order must hold. The configuration steps catch their
 * own exceptions, log them and return 1 instead of throwing.
 */
package oracle.security.sso.server.conf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;

import oracle.jdbc.OracleDriver;
import oracle.ldap.util.LDIFLoader;
import oracle.ldap.util.jndi.ConnectionUtil;

public class IMComp
{
  private static String CLASS_NAME    = "IMComp: ";
  /**
   * Platform line separator, set in the constructor; it ends every line written to the generated
   * LDIF files and splits the usage and exit messages across lines.
   */
  private String        newLine       = null;
  private String        osName        = null;
  /**
   * Not final: init replaces it with the .bat name when os.name starts with "win", so usage text
   * printed after that check names the right script.
   */
  private static String PROG_NAME     = "imconfig.sh";
  //
  // LDAP info from user input
  //
  private String              m_ldapHost           = null;
  private String              m_ldapPort           = null;
  /**
   * Set only by parseArgs when -ssl is given, as a copy of the -p value; init passes it to the SSL
   * context factory and fetchSSODBInfo puts it in the ldaps URL.
   */
  private String              m_ldapSslPort        = null;
  private String              m_ldapUserDN         = null;
  private String              m_ldapUserCredential = null;
  /**
   * Holds "902" or "10g" once parseArgs succeeds, because parseArgs rejects a second version flag;
   * init, main and printExitMessage all branch on this value.
   */
  private String              m_ldapVersionFromInput = null;
  private boolean             m_useSSL             = false;
  /**
   * Opened by init and shared by every search and LDIF load; cleanUp closes it and resets it to
   * null.
   */
  private InitialLdapContext  m_ldapContext        = null;
  //
  // Internal data
  //
  private String  m_oracleHome        = null;
  /**
   * Database global name read from ias.properties; it builds the LDAP search filters and DNs that
   * locate the database entry.
   */
  private String  m_dbGlobalName      = null;
  /**
   * These fields are filled by fetchSSODBInfo from the database's LDAP entry and read by
   * configSSODB; they stay null until that search succeeds.
   */
  private String  m_dbDN              = null;
  private String  m_dbThinConn        = null;
  private String  m_dbHost            = null;
  private String  m_dbPort            = null;
  private String  m_dbSid             = null;
  /**
   * Database user for the JDBC connection in configSSODB; the matching password, m_ssoPassword, is
   * read from LDAP by fetchSSODBCred.
   */
  private String  m_ssoSchema         = "orasso";
  private String  m_ssoPassword       = null;
  //
  // Debug info
  //
  private boolean    m_debug           = false;
  //
  // Constants
  //
  public static final String QUOTE = "\"";
  //
  // Logging
  //
  private PrintStream  m_logStream    = null;
  /**
   * Directory for the log file and the generated LDIF files; init sets it to the sso/log folder
   * or, if that folder cannot be created, to the sso folder.
   */
  private String       m_logDirName   = null;
  /**
   * Taken once in init so the log header shows when this run started.
   */
  private Calendar     m_cal          = null;
  //
  // Constructors
  //
  public IMComp()
  {
    newLine       = System.getProperty("line.separator");
  } 

  /**
   * Returns 0 when the arguments parse, the log is opened, the global database name is read and an
   * LDAP context is bound; otherwise it returns 1 with the reason logged. Exceptions from reading
   * the properties or connecting are caught here, so callers only check the return value.
   */
  public int init(String[] args)
  {
    if(m_debug) logMessage("Entering init() ...");
    String  errString = null;
    int     status    = 0;

    //
    // Parse input arguments
    //
    status = parseArgs(args);
    // Stops before touching the file system; parseArgs has already logged the reason and the
    // usage, and these reach the console because no log stream exists yet.
    if (status != 0)   return status;
    //
    // Get the OS
    //
    osName = System.getProperty("os.name", "");
    // os.name defaults to an empty string, so a missing property keeps the shell script name.
    if (osName.toLowerCase().startsWith("win"))
        PROG_NAME = "imconfig.bat";

    //
    // Initialize Logging
    //
    String    configFile    = null;
    // Both paths derive from -oh, which parseArgs guarantees is non-null; for example, -oh /oh
    // gives /oh/config/ias.properties and /oh/sso/log.
    configFile = m_oracleHome + File.separator + "config" +
                                  File.separator + "ias.properties";
    m_logDirName = m_oracleHome + File.separator + "sso" +
                                File.separator + "log";
    File  f = new File(m_logDirName);
    boolean existed = f.exists();
    boolean created = false;
    // mkdir creates only the last level, so if sso itself is missing the call returns false and
    // the fallback below applies.
    if( !existed )
    {
      try
      {
        created = f.mkdir();
      }
      catch(Exception e)
      {
        logMessage("Warning: failed to create " + m_logDirName
          + " directory: " + e);
      }
    }
    //
    // If the file did not exist, means we could not create the
    // log directory, set the log directory name to point to
    // the ORACLE_HOME/sso directory.
    if( !existed && !created )
    {
      m_logDirName = m_oracleHome + File.separator + "sso";
    }
    String   logFile = m_logDirName + File.separator + "IMComp.log";
    FileOutputStream logFileStream = null;
    m_cal = Calendar.getInstance();
    try
    {
      // Append mode keeps earlier runs in IMComp.log, and the autoflush PrintStream plus the
      // explicit flushes in the log methods keep the file current if the tool exits early.
      logFileStream = new FileOutputStream(logFile, true);
      m_logStream = new PrintStream(logFileStream, true);
      System.out.println("Check " + logFile + " for results");
    }
    catch(Exception e)
    {
      // A null stream makes every log method fall back to stdout or stderr, so the run continues
      // without a file.
      m_logStream = null;
      System.err.println("Got exception :"+e.getMessage());
      System.err.println("Failed to create log file " + logFile);
      System.err.println("Continue without logging.");
    }
    //Print the current date
    logMessage(" ");
    logMessage(""+m_cal.getTime());
    logMessage("Received user input parameters:");
    String inputArgs = " ";
    // Each argument is appended after a space; for -h host -w secret the logged text is "  -h host
    // -w *****", because the element after -w is replaced.
    for(int i=0; i<args.length; i++)
    {
      // Mask the value following -w (the LDAP password)
      if((i> 0) && (args[i-1].equals("-w")))
      {
        inputArgs = inputArgs + " *****";
      }
      else
      {
	inputArgs = inputArgs + " " + args[i];
      }
    }
    logMessage(inputArgs);

    //
    // Get the global db name from the config file
    //
    Properties configProps = new Properties();
    String     dbNameAttr = null;
    // parseArgs accepts only these two version strings, so dbNameAttr is set before getProperty
    // uses it.
    if(m_ldapVersionFromInput.equals("902"))
    {
      dbNameAttr = "ColocatedDBCommonName";
    }
    else if(m_ldapVersionFromInput.equals("10g"))
    {
      dbNameAttr = "InfrastructureDBCommonName";
    }
    // One try block covers reading the file and opening the LDAP context; any exception here, such
    // as a missing ias.properties or a failed bind, prints a stack trace, clears the context and
    // returns 1.
    try
    {
      FileInputStream configIn = new FileInputStream(configFile);
      try
      {
        configProps.load(configIn);
      }
      finally
      {
        configIn.close();
      }
      m_dbGlobalName = configProps.getProperty(dbNameAttr, null);
      // A value made only of whitespace trims to empty and is treated the same as a missing one.
      if( m_dbGlobalName != null )
      {
        m_dbGlobalName = m_dbGlobalName.trim();
      }
      if( (m_dbGlobalName == null)
       || (m_dbGlobalName.length() == 0))
      {
        logErrMsg("Failed to read " + dbNameAttr + " from " 
          + configFile);
        errString = "Please check that you have specified the "
           + "correct -oh parameter and that your ias.properties "
           + "file has the correct content.";
        logErrMsg(errString);
        return 1;
      }
      if(m_debug) logMessage("DB global name = " + m_dbGlobalName);
      //
      // Initialize the ldap context
      //
      if (m_useSSL)
      {
        //
        // Create an SSL ldap context
        //
        if(m_debug) logMessage("Creating SSL LDAP context");
        // With -ssl the -p value was copied into m_ldapSslPort, so the same port number reaches
        // the SSL factory.
        m_ldapContext = 
          ConnectionUtil.getSSLDirCtx(m_ldapHost, 
                                      m_ldapSslPort, 
                                      m_ldapUserDN, 
                                      m_ldapUserCredential);
        if(m_debug) logMessage("Finished creating SSL LDAP context");
      }
      else
      {
        //
        // Create an non-SSL ldap context
        //
        if(m_debug) logMessage("Creating non-SSL LDAP context");
        m_ldapContext = 
          ConnectionUtil.getDefaultDirCtx(m_ldapHost, 
                                          m_ldapPort, 
                                          m_ldapUserDN, 
                                          m_ldapUserCredential);
        if(m_debug) logMessage("Finished creating non-SSL LDAP context");
      }
    }
    catch(Exception e)
    {
      logStackTrace(e, System.err);
      m_ldapContext = null;
      return 1;
    }
    return status;
  }

  /**
   * After a successful close the field is nulled, so a second call does nothing; close failures
   * are logged rather than thrown.
   */
  public void cleanUp()
  { 
    if(m_debug) logMessage("Entering cleanUp() ...");
    try
    {
      if(m_ldapContext != null)
      {
        m_ldapContext.close();
      }
      m_ldapContext = null;
    }
    catch (Exception e)
    {
      logErrMsg("Caught exception during cleanUp:" + e);
    }
  }

  /**
   * Exits the JVM with the status of the last step that ran, after closing the LDAP context and
   * printing the version-specific outcome.
   */
  public static void main(String[] args)
  {
    IMComp imComp = new IMComp();
    int    status     = 0;
    

    try
    {
      status = imComp.init(args);
      if(imComp.getDebug())
        imComp.logMessage("init() returns " + status);
      // On an init failure the context may never have been opened; cleanUp tolerates that, and
      // printExitMessage prints only a blank line when no version flag was parsed.
      if(0 != status)
      {
        //
        // Something went wrong in init()
        //
        imComp.cleanUp();
        imComp.printExitMessage(status);
        System.exit(status);
      }
      //
      // Configure the IM depending on the version being configured
      //
      if(imComp.getLdapVersionFmInput().equals("902"))
      {
        status = imComp.configIM902();
      }
      else
      {
        // Any value other than "902" means "10g" here, since parseArgs has already required one of
        // the two.
        status = imComp.configIM10g();
      }
    }
    catch(Exception e)
    {
      // Exceptions escaping the config methods become status 1, so the finally block still reports
      // failure.
      status = 1;
      imComp.logStackTrace(e, System.err);
    }
    finally
    {
      imComp.cleanUp();
      imComp.printExitMessage(status);
      System.exit(status);
    }
  }

  /**
   * Runs three steps in order and returns the first nonzero status, leaving the later steps
   * undone; both LDIF changes are applied before the database is touched, and a database failure
   * leaves them in place.
   */
  public int configIM10g()
  {
    if(m_debug) logMessage("Entering configIM10g() ...");
    int       status = 0;
    
    //
    // Change ACLs to allow 902 OAS Instances to install against this 10g IM
    //
    status = config10gIASAdmins();
    if( 0 != status) return status;

    //
    // Change ACLs to allow 902 Database-less Midtiers to install 
    //   against this 10g IM
    //
    status = config10gAccess();
    if(0 != status) return status;

    //
    // Change SSO Database access info to allow 902 Database-less
    //   Midtiers to install against this 10g IM
    //
    status = config10gSSO();
    if(0 != status) return status;

    return 0;
  }

  /**
   * The three calls must run in this order: fetchSSODBInfo sets m_dbDN, host, SID, port and the
   * thin connection string, fetchSSODBCred sets m_ssoPassword, and configSSODB reads all of them.
   */
  private int config10gSSO()
  {
    //
    // Get the database host and port from LDAP server
    //
    int status = fetchSSODBInfo();
    if(0!=status) return status;

    //
    // Get the SSO credential from the LDAP server
    //
    status = fetchSSODBCred();
    if(0!=status) return status;

    //
    // Change the database contact info
    //
    status = configSSODB();
    if(0!=status) return status;

    return 0;
  }

  /**
   * Runs two LDAP searches: a subtree search under cn=oraclecontext for the entry whose
   * orcldbglobalname matches, then a base-level read of that entry's system name, SID and net
   * descriptor. It returns 1 with a logged message when any step fails, and fields set before the
   * failure keep their values.
   */
  private int fetchSSODBInfo()
  {
    int status = 0;
    String    errString = null;

    String     searchBase = "cn=oraclecontext";
    String     searchFilter = "orcldbglobalname=" + m_dbGlobalName;
    SearchControls        searchCtrls = null;
    String[]              retAttrs    = null;
    Attributes            attrs       = null;
    NamingEnumeration     searchEnum  = null;
      
    try
    {
      //
      // Get the database entry by searching the location
      // using the globalDBname
      //
      // Turn to subtree search
      searchCtrls = new SearchControls();
      searchCtrls.setSearchScope(SearchControls.SUBTREE_SCOPE);
      retAttrs    =  new String[1];
      retAttrs[0] = "dn";
      searchCtrls.setReturningAttributes(retAttrs);
      //
      // Do a subtree search
      searchEnum = m_ldapContext.search(searchBase,
                                        searchFilter,
                                        searchCtrls);
      // Only the first match is used. getName is relative to the search base, so the base is
      // appended; for example, cn=db1 becomes cn=db1,cn=oraclecontext.
      if((searchEnum != null) && (searchEnum.hasMore()))
      {
        SearchResult searchRet = (SearchResult)searchEnum.next();
        m_dbDN = searchRet.getName() + "," + searchBase;
        if(m_debug) logErrMsg("m_dbDN="+m_dbDN);
      }
      else
      {
        errString = "cannot find database entry in LDAP server. "
          + "Check that the database has a matching entry in LDAP server.";
        throw new Exception(errString);
      }

      //
      // Get the database SID, hostname and port number 
      //
      searchBase = m_dbDN;
      // The base is now the exact entry found above, and objectclass=* with OBJECT_SCOPE returns
      // just that entry.
      searchFilter = "objectclass=*";
      //
      // Now changed to base-level
      searchCtrls = new SearchControls();
      searchCtrls.setSearchScope(SearchControls.OBJECT_SCOPE);
      retAttrs    =  new String[3];
      retAttrs[0] = "orclsystemname";
      retAttrs[1] = "orclsid";
      retAttrs[2] = "orclnetdescstring";
      searchCtrls.setReturningAttributes(retAttrs);
      //
      // Do a Base-Level Search
      //
      searchEnum  = m_ldapContext.search(searchBase, 
                                         searchFilter,
                                         searchCtrls);
      String dbNetDesc = null;
      // Only attributes present on the entry are visited; the else branches below fire for an
      // attribute with no value, and a missing net descriptor leaves dbNetDesc null, so the port
      // parsing fails and the method returns 1.
      while((searchEnum != null) && searchEnum.hasMore())
      {
        SearchResult searchRet = (SearchResult)searchEnum.next();
        String       dn = searchBase;
        attrs    = searchRet.getAttributes();
        if( attrs != null )
        {
          NamingEnumeration  attrObjs = attrs.getAll();
          while( attrObjs.hasMoreElements())
          {
            Attribute attr = (Attribute) attrObjs.next();
            String    attrId = attr.getID();
            // 
            // Database server
            //
            if( attrId.equalsIgnoreCase("orclsystemname"))
            {
              NamingEnumeration values = attr.getAll();
              if( values.hasMoreElements())
              {
                // Only the first value of the attribute is taken.
                m_dbHost = (String)values.nextElement();
                if(m_debug) 
                logMessage("m_dbHost = " + m_dbHost);
              }
              else 
              {
                //
                // database hostname cannot be null-valued
                //
                errString = "Cannot get database hostname";
                throw new Exception(errString);
              }
            }
            //
            // Database SID
            //
            if( attrId.equalsIgnoreCase("orclsid"))
            {
              NamingEnumeration values = attr.getAll();
              if( values.hasMoreElements())
              {
                m_dbSid = (String)values.nextElement();
                if(m_debug) logMessage("m_dbSid = " + m_dbSid);
              }
              else 
              {
                //
                // database SID cannot be null-valued
                //
                errString = "Cannot get database SID attribute";
                throw new Exception(errString);
              }
            }
            //
            // This contains the database port
            //
            if( attrId.equalsIgnoreCase("orclnetdescstring"))
            {
              NamingEnumeration values = attr.getAll();
              if( values.hasMoreElements())
              {
                dbNetDesc = (String)values.nextElement();
                if(m_debug) logMessage("dbNetDesc = " + dbNetDesc);
              }
              else 
              {
                //
                // database network connection string attribute
                //
                errString = "Cannot get database connection " +
                               "string attribute";
                throw new Exception(errString);
              }
            }

          } // for each attr
        } // if attributes are not null
        else
        {
          errString = "Cannot get attributes";
          throw new Exception(errString);
        }
      } // for each entry
      //
      // Query the database port number.
      //
      String portString = "PORT=";
      // Expects the descriptor to contain PORT= followed later by a closing parenthesis; for
      // example, (ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1234)) gives "1234))" after the first
      // substring and "1234" after cutting at the first ")".
      int portNdx = dbNetDesc.indexOf(portString);
      m_dbPort = dbNetDesc.substring(portNdx + portString.length());
      int rightBrace  = m_dbPort.indexOf(")");
      m_dbPort = m_dbPort.substring(0, rightBrace).trim();
      if(m_debug) logMessage("m_dbPort = " + m_dbPort);
      //
      // Get the database thin connection string
      //
      if(m_useSSL)
        m_dbThinConn = "ldaps://" + m_ldapHost + ":" + m_ldapSslPort + "/";
      else
        m_dbThinConn = "ldap://" + m_ldapHost + ":" + m_ldapPort + "/";
      m_dbThinConn = m_dbThinConn + 
        m_dbDN.substring(m_dbDN.indexOf("=") + 1);

    }
    catch(Exception e)
    {
      // All exceptions in this method, including the ones thrown above, end here and return 1.
      errString = "OID Server connection failed:" + e;
      logErrMsg(errString);
      if(m_debug)  logStackTrace(e, System.err);
      return 1;
    }

    return status;
  }

  /**
   * Reads the SSO schema password from the directory with a subtree search beneath the
   * infrastructure-database entry named after m_dbGlobalName, matching orclresourcename=ORASSO and
   * returning only orclpasswordattribute. It returns 0 only when at least one value was read; if
   * several entries match, the last one read wins.
   */
  private int fetchSSODBCred()
  {
    int status = 0;
    String    errString = null;

    String     searchBase   = "orclReferenceName=" + m_dbGlobalName + 
      ",cn=IAS Infrastructure Databases,cn=IAS,cn=Products," +
      "cn=oraclecontext";
    String     searchFilter = "orclresourcename=ORASSO";
    SearchControls        searchCtrls = null;
    String[]              retAttrs    = null;
    Attributes            attrs       = null;
    NamingEnumeration     searchEnum  = null;
      
    try
    {
      // Turn to subtree search
      searchCtrls = new SearchControls();
      searchCtrls.setSearchScope(SearchControls.SUBTREE_SCOPE);
      retAttrs    =  new String[1];
      retAttrs[0] = "orclpasswordattribute";
      searchCtrls.setReturningAttributes(retAttrs);
      //
      // Do a subtree search
      String ldifFile = m_logDirName + File.separator + 
        "addSeealso.ldif";
      boolean fOK = false;
      searchEnum = m_ldapContext.search(searchBase,
                                        searchFilter,
                                        searchCtrls);
      while( (searchEnum != null) && searchEnum.hasMore())
      {
        SearchResult searchRet = (SearchResult)searchEnum.next();
        String       dn = searchRet.getName() + "," + searchBase;
        attrs    = searchRet.getAttributes();
        if( attrs != null )
        {
          NamingEnumeration  attrObjs = attrs.getAll();
          while( attrObjs.hasMoreElements())
          {
            Attribute attr = (Attribute) attrObjs.next();
            String    attrId = attr.getID();
            // SSO password
            if( attrId.equalsIgnoreCase("orclpasswordattribute"))
            {
              NamingEnumeration values = attr.getAll();
              if( values.hasMoreElements())
              {
                // fOK records that a value was found; entries without the attribute, or with no
                // value for it, are skipped silently.
                m_ssoPassword = (String)values.nextElement();
                fOK = true;
              }
            }

          }
        }
      }
      if( fOK )
      {
        if(searchEnum != null)
        {
          searchEnum.close();
          searchEnum = null;
        }
      }
      else
      {
        // Reached when no matching entry carried a password value, so configSSODB is never
        // attempted without credentials.
        errString = "Failed to get SSO credential";
        throw new Exception(errString);
      }
    }
    catch(Exception e)
    {
      errString = "OID Server connection failed:" + e;
      logErrMsg(errString);
      if(m_debug)  logStackTrace(e, System.err);
      return 1;
    }
    return status;
  }

  /**
   * Writes a fixed LDIF modify record to changeiASAdmins.ldif in the log directory and loads it
   * through the shared LDAP context, replacing all orclentrylevelaci values on the
   * UserProxyPrivilege group entry. The file is overwritten on each run and left in place
   * afterwards, and the method returns 1 if writing or loading fails.
   */
  private int config10gIASAdmins()
  {
    int status = 0;
    String                errString   = null;
    LDIFLoader            loader      = null;
    //
    // Begin:
    //
    String outFile = m_logDirName + File.separator +
                         "changeiASAdmins.ldif";
    FileOutputStream fos = null;
    OutputStreamWriter   osw = null;
    try
    {
      //
      // Build the LDIF entries (for iASAdmins ACLs) and write them
      //
      fos = new FileOutputStream(outFile);
      osw = new OutputStreamWriter(fos);
      // Lines that begin with spaces are LDIF continuation lines: a reader drops one leading space
      // and joins the line to the previous one, so the remaining spaces keep the words apart.
      String [] ldifEntry =
        {
        "dn: cn=UserProxyPrivilege,cn=Groups,cn=oraclecontext",
        "changetype: modify",
        "replace: orclentrylevelaci",
        "orclentrylevelaci: access to entry by",
        "   group=\"cn=iASAdmins,cn=Groups,cn=OracleContext\" (browse, nodelete) by",
        "   group=\"cn=Trusted Applications Admins, cn=Groups,cn=oraclecontext\"",
        "   (browse, nodelete) by dnattr=(owner) (browse,nodelete) by * (none)",
        "orclentrylevelaci: access to attr=(*) by group=\"cn=iASAdmins,",
        "   cn=Groups,cn=OracleContext\" (read,search,write,compare) by",
        "   group=\"cn=Trusted Applications Admins, cn=Groups,cn=oraclecontext\" (read,",
        "   write, compare, search) by dnattr=(owner) (read,search,write,compare) by",
        "   * (none)"
        };
      for(int j = 0; j < ldifEntry.length; j++)
      {
        String ldifString = ldifEntry[j] + newLine;
        osw.write(ldifString, 0, ldifString.length());
      }
      // The writer must be closed before LDIFLoader opens the file, otherwise buffered lines may
      // not yet be on disk.
      osw.close();
      osw = null;
      fos.close();
      fos = null;

      // No substitution variables are passed because this record contains no %name% placeholder.
      loader = new LDIFLoader(m_ldapContext, outFile, null);
      loader.load();
    }
    catch(Exception e)
    {
      errString = "OID Server connection failed:" + e;
      logErrMsg(errString);
      if(m_debug)  logStackTrace(e, System.err);
      return 1;
    }

    return status;
  }

  /**
   * Uses the same write-then-load pattern as config10gIASAdmins, but targets the infrastructure
   * database entry named by the global name. It replaces that entry's orclentrylevelaci values so
   * that entries under cn=IAS Instances may browse the entry and search or read its attributes,
   * and it returns 1 on any write or load failure.
   */
  private int config10gAccess()
  {
    int status = 0;
    String                errString   = null;
    LDIFLoader            loader      = null;

    FileOutputStream     fileOutputStream   = null;
    OutputStreamWriter   outputStreamWriter = null;

    String accessLDIF = m_logDirName
                            + File.separator
                            + "changeAccess.ldif";
    try
    {
      //
      // Write the ACL changes for the infrastructure database entry
      //
      fileOutputStream = new FileOutputStream(accessLDIF);
      outputStreamWriter = new OutputStreamWriter(fileOutputStream);
    /*
     The LDIF entry looks like
     ---------------------------------------------------------------
     dn: orclReferenceName=%globalDatabaseName%,
           cn=IAS Infrastructure Databases,cn=IAS,cn=Products,cn=oraclecontext
     changetype: modify
     replace: orclentrylevelaci
     orclentrylevelaci: access to entry by dn=".*,cn=IAS Instances, cn=IAS,
        cn=Products,cn=oraclecontext" (browse, noadd, nodelete) by * (none) 
     orclentrylevelaci: access to attr=(*) by dn=".*,cn=IAS Instances,
        cn=IAS,cn=Products,cn=oraclecontext" (search, read, nowrite) by * (none)
    */
      String [] accessEntry =
        {
        "dn: orclReferenceName=%globalDatabaseName%,cn=IAS Infrastructure Databases,",
        "   cn=IAS,cn=Products,cn=oraclecontext",
        "changetype: modify",
        "replace: orclentrylevelaci",
        "orclentrylevelaci: access to entry by dn=\".*,cn=IAS Instances, cn=IAS,",
        "   cn=Products,cn=oraclecontext\" (browse, noadd, nodelete) by * (none) ",
        "orclentrylevelaci: access to attr=(*) by dn=\".*,cn=IAS Instances,",
        "   cn=IAS,cn=Products,cn=oraclecontext\" (search, read, nowrite) by * (none)"
        };
      for (int j = 0; j < accessEntry.length; j++)
      {
        String accessLine = accessEntry[j] + newLine;
        outputStreamWriter.write(accessLine, 0, accessLine.length());
      }
      // Closing the writer flushes the template to disk before the loader reads it, and it also
      // closes the underlying file stream.
      outputStreamWriter.close();
      // Substitution variable name and value for the LDIF template
      Vector vars = new Vector(2);
      // The name is added without the percent signs that surround it in the template, followed by
      // its value, so the vector holds the two elements globalDatabaseName and m_dbGlobalName.
      vars.add("globalDatabaseName");
      vars.add(m_dbGlobalName);
      loader = new LDIFLoader(m_ldapContext, accessLDIF, vars);
      loader.load();
    }
    catch(Exception e)
    {
      errString = "OID Server connection failed:" + e;
      logErrMsg(errString);
      if(m_debug)  logStackTrace(e, System.err);
      return 1;
    }
    return status;
  }

  /**
   * Connects to the SSO database as m_ssoSchema with the password from fetchSSODBCred, calls
   * wwsso_oid_integration.setdbconnect with the host, port and SID found in LDAP, and commits. It
   * returns 1 on any failure, and the statement and connection are closed in finally with close
   * errors ignored.
   */
  private int configSSODB()
  {
    //
    // Talk to the SSO database
    //
    int status = 0;
    Connection          conn       = null;
    CallableStatement   cStmt      = null;
    String              callStmt   = null;
    try
    {
      //
      // Try to get an SSO DB Connection
      //
      DriverManager.registerDriver(new OracleDriver());
      if(m_debug) logMessage("m_dbDN=" + m_dbDN);
      if(m_debug) logMessage("m_ssoSchema=" + m_ssoSchema);
      if(m_debug) logMessage("m_dbThinConn=" + m_dbThinConn);
      // The connect string is the directory URL built in fetchSSODBInfo, not the host and port
      // that are passed to the procedure below.
      conn = DriverManager.getConnection(
        "jdbc:oracle:thin:@" + m_dbThinConn, 
        m_ssoSchema, m_ssoPassword);

      callStmt = "{ call wwsso_oid_integration.setdbconnect(?, ?, ?) }";
      if(m_debug) logMessage("Making database call :" + callStmt);
      cStmt = conn.prepareCall(callStmt);
      // The parameters fill the procedure's three placeholders in order (host, port, SID), all as
      // strings.
      cStmt.setString(1, m_dbHost);
      cStmt.setString(2, m_dbPort);
      cStmt.setString(3, m_dbSid);
      cStmt.execute();

      //
      // COMMIT
      //
      conn.commit();
    }
    catch(Exception e)
    {
      String errString = "Exception while accessing database: " + e;
      logErrMsg(errString);
      // This trace always goes to stderr, unlike logStackTrace, so database errors reach the
      // console even when a log file is open.
      e.printStackTrace();
      errString = "Check that the SSO database " +
                      m_dbThinConn + " is accessible and " +
                      "re-run the tool.";
      logErrMsg(errString);
      if(m_debug)  logStackTrace(e, System.err);
      return 1;
    }
    finally
    {
      if(cStmt != null)
      {
        try
        {
          cStmt.close();
          cStmt = null;
        }
        catch(Exception e)
        { 
          //nothing 
        }
      }
      if(conn != null)
      {
        try
        {
          conn.close();
          conn = null;
        }
        catch(Exception e)
        {
          //nothing 
        }
      }
    }
    return status;
  }

  /**
   * Finds the database entry whose orcldbglobalname matches, then writes addSeealso.ldif to set
   * the seealso attribute of the ORASSO_SSOSERVER entry to that database DN, and loads it. It
   * returns 1 when no entry matches or when any search, write or load fails.
   */
  public int configIM902()
  {
    if(m_debug) logMessage("Entering configIM902() ...");
    String     errString = null;
    int        status = 0;
    //
    // Search for the Infrastructure DB entry in LDAP server
    //
    String     searchBase = "cn=oraclecontext";
    String     searchFilter = "orcldbglobalname=" + m_dbGlobalName;
    SearchControls        searchCtrls = null;
    String[]              retAttrs    = null;
      
    searchCtrls = new SearchControls();
    searchCtrls.setSearchScope(SearchControls.SUBTREE_SCOPE);
    retAttrs    =  new String[1];
    retAttrs[0] = "dn";
    searchCtrls.setReturningAttributes(retAttrs);
    //
    // Set up the seealso attribute
    //
    String dbDN = null;
    NamingEnumeration     searchEnum  = null;
    String ldifFile = m_logDirName + File.separator + 
                      "addSeealso.ldif";
    try
    {
      searchEnum = m_ldapContext.search(searchBase,
                                        searchFilter,
                                        searchCtrls);
      if((searchEnum != null) && (searchEnum.hasMore()))
      {
        SearchResult searchRet = (SearchResult)searchEnum.next();
        // Performs the same DN lookup as the first search in fetchSSODBInfo, but keeps the result
        // in a local variable instead of m_dbDN.
        dbDN = searchRet.getName() + "," + searchBase;
        if(m_debug) logMessage("m_dbDN="+dbDN);

	FileOutputStream fileOutputStream = null;
	OutputStreamWriter outputStreamWriter = null;
	
	//
	// Add the seealso identified by the dbDN attribute
	//
	fileOutputStream = new FileOutputStream(ldifFile);
	outputStreamWriter = new OutputStreamWriter(fileOutputStream);
	String dn="dn: orclApplicationCommonName=ORASSO_SSOSERVER,"
	  + "cn=SSO,cn=Products,cn=OracleContext";
        dn = dn + newLine;
	outputStreamWriter.write(dn, 0, dn.length());
	String changetype="changetype: modify";
	changetype=changetype+newLine;
	outputStreamWriter.write(changetype,0,changetype.length());
	String replace = "replace: seealso";
        replace=replace+newLine;
	outputStreamWriter.write(replace, 0,replace.length());
	String seealso = "seealso: " + dbDN;
	seealso = seealso + newLine;
	outputStreamWriter.write(seealso, 0,seealso.length());
        // Closed before loading so the whole record is on disk when LDIFLoader reads it.
        outputStreamWriter.close();

        //
        // Finally load up the seealso using the LDIFLoader
        //
        LDIFLoader loader = new LDIFLoader(m_ldapContext, ldifFile, null);
        loader.load();
      }
      else
      {
        errString = "Failed to get database DN from LDAP server";
        logErrMsg(errString);
        return 1;
      }
    }
    catch(Exception e)
    {
      errString = "OID Server connection failed:" + e;
      logErrMsg(errString);
      if(m_debug)  logStackTrace(e, System.err);
      return 1;
    }
    return status;
  }

  /**
   * Scans the arguments from left to right and returns 0 only when -h, -p, -D, -w, -oh and exactly
   * one of -902 or -10g are present; otherwise it logs the reason, prints usage and returns 1. The
   * flags -ssl, -debug, -902 and -10g take no value, and every other flag consumes the next
   * argument.
   */
  public int parseArgs(String[] args)
  {
    if(m_debug) logMessage("Entering parseArgs() ...");
    String    errString = null;
    int length          = args.length;
    int status          = 0;

    //
    // No arguments: display Usage and exit
    //
    if( length == 0) 
    {
      help();
      return 1;
    }

    int i = 0;
    while (i < length)
    {
      // Flags are compared exactly and case-sensitively after quote stripping, so a quoted "-h"
      // works but -H is unknown.
      String arg = stripQuotes(args[i]);
      if (arg.equals("-help")
        || arg.equals("help") || arg.equals("/help"))
      {
        help();
        return 1;
      }
      else if (arg.equals("-ssl"))
      {
	m_useSSL = true;
      }
      else if (arg.equals("-debug"))
      {
	// Debug output is enabled only from this point on; earlier m_debug checks in this scan print
	// nothing.
	m_debug = true;
      }
      else if (arg.equals("-902"))
      {
	// A repeated or conflicting version flag is an error; both -902 -10g and -902 -902 return 1.
	if (m_ldapVersionFromInput != null)
	{
	  errString = "Error: -"
	    + m_ldapVersionFromInput
	    + " was specified previously.  "
	    + "Now encountered -902";
          logErrMsg(errString);
	  return 1;
	}
	else
	{
	  m_ldapVersionFromInput = "902";
	}
      }
      else if (arg.equals("-10g"))
      {
	if (m_ldapVersionFromInput != null)
	{
	  errString = "Error: -"
	    + m_ldapVersionFromInput
	    + " was specified previously.  "
	    + "Now encountered -10g";
          logErrMsg(errString);
	  return 1;
	}
	else
	{
	  m_ldapVersionFromInput = "10g";
	}
      }
      else if (i < (length - 1))
      {
        //
        // Must be an "arg" and "value" pair
        // If missing "value", then this argument is invalid
        //
	if (arg.equals("-h"))
	{
	  // Whatever argument comes next is taken as the value, even one that starts with a dash; with
	  // the i++ at the end of the loop, the scan advances two positions.
	  i++;
	  m_ldapHost = stripQuotes(args[i]);
	}
	else if (arg.equals("-p"))
	{
	  i++;
	  m_ldapPort = stripQuotes(args[i]);
	}
	else if (arg.equals("-D"))
	{
	  i++;
	  m_ldapUserDN = stripQuotes(args[i]);
	}
	else if (arg.equals("-w"))
	{
	  i++;
	  m_ldapUserCredential = stripQuotes(args[i]);
	}
	else if (arg.equals("-oh"))
	{
	  i++;
	  m_oracleHome = stripQuotes(args[i]);
	}
	else 
	{
          logErrMsg(" ");
          errString = "Unknown parameter " + arg;
	  logErrMsg(errString);
	  help();
	  return 1;
	}
      }
      else
      {
        // Reached when a value flag, or any other unrecognised argument, is the last one; for
        // example, a trailing -oh with nothing after it.
        logErrMsg("Missing value for parameter: " + arg);
        help();
        return 1;
      }

      i++;
    }

    //
    // Make sure all the input parameters were specified
    //
    if( (m_ldapHost                 == null)
        || (m_ldapPort              == null)
        || (m_ldapUserDN            == null)
        || (m_ldapUserCredential    == null)
        || (m_oracleHome            == null)
        || (m_ldapVersionFromInput  == null))
    {
      // A later duplicate of a value flag overwrites the earlier value; only absence is checked
      // here.
      logErrMsg(" ");
      String errorString = "Some mandatory parameters are missing.";
      logErrMsg(errorString);
      help();
      return 1;
    }

    if (m_useSSL)
    {
        // -ssl does not take its own port, so the -p value is reused as the SSL port.
        m_ldapSslPort = m_ldapPort;
    }
    return status;
  }

  /**
   * Writes the usage text through logMessage, so it goes to the console before init opens the log
   * file and to the log file afterwards.
   */
  public void help()
  {
    logMessage(" ");
    logMessage("Usage: " + PROG_NAME + 
      " -902/-10g"                    + " -h <ldapHost> " + 
      "-p <ldapPort> "                + newLine   +
      "-D <ldapDN> -w <ldapPwd> "     + "-oh <oracleHome> ");
    logMessage("Optional parameters: " + "-ssl -help");
    logMessage(" ");
    String  msg1 =
      "Please specify either -902 or -10g, but not both.  "
       + newLine
      + "Specify -902 if you want to configure 902 Identity Management "
       + newLine
      + "to allow 10g Application Server Midtiers to install against it.  " 
       + newLine
      + "Specify -10g if you want to configure 10g Identity Management "
       + newLine
      + "to allow 902 Application Server Midtiers to install against it.";
    logMessage(msg1);
    String  msg2 =
      "Please specify the -ssl flag only if the ldapPort is an "
       + newLine
      + "SSL port.";
    logMessage(msg2);
    logMessage(" ");
  }

  /**
   * Removes one double quote from each end only when both ends have one; the text "x y" with its
   * quotes becomes x y, while "xy with only a leading quote is kept as is. A null argument throws.
   */
  public String stripQuotes(String value)
  {
    String output;
    if (    (value.startsWith(QUOTE))
         && (value.endsWith(QUOTE)))
      output = value.substring(1, (value.length() - 1));
    else
      output = value;
    return(output);
  }

  public String getLdapVersionFmInput()
  {
    return m_ldapVersionFromInput;
  }

  public boolean getDebug()
  {
    return m_debug;
  }

  /**
   * Writes the message to the log file and/or standard output.
   * 
   * @param message message to log
   * @param alsoConsole true if log data should be written to 
   * stdout in addition to log stream, false otherwise
   */
  public void logMessage(String message, boolean alsoConsole) 
  {
    // Without a log stream the message always goes to stdout, so alsoConsole matters only when a
    // log file is open; in that case true prints the message in both places.
    if(m_logStream != null)
    {
      m_logStream.println(message);
      m_logStream.flush();
      if(alsoConsole)
      {
        System.out.println(message);
      }
    }
    else
    {
      System.out.println(message);
    }
  }
  /**
   * Writes the message to the log file or standard output.
   * 
   * @param message message to log
   */
  public void logMessage(String message) 
  {
    if(m_logStream != null)
    {
      m_logStream.println(message);
      m_logStream.flush();
    }
    else
    {
      System.out.println(message);
    }
  }
  /**
   * Writes the message to the log file or standard error.
   * 
   * @param message error message to log
   */
  public void logErrMsg(String message) 
  {
    if(m_logStream != null)
    {
      m_logStream.println(message);
      m_logStream.flush();
    }
    else
    {
      System.err.println(message);
    }
  }
  /**
   * The PrintStream argument is used only when no log file is open; otherwise the trace goes to
   * the log and s is ignored.
   */
  public void logStackTrace(Throwable e, PrintStream s) 
  {
    if(m_logStream != null)
    {
      e.printStackTrace(m_logStream);
      m_logStream.flush();
    }
    else
    {
      e.printStackTrace(s);
    }
  }
  /**
   * Writes a message  to the user.
   * @param status exit status
   */
  public void printExitMessage(int status) 
  {
    if(m_debug) 
    {
      logMessage("Entering printExitMessage().  " +
                 "Status=" + status);
    }
    // The blank line goes to the console as well as the log, setting off the summary.
    logMessage(" ", true);
    // Returns after the blank line when parsing failed before a version flag was seen, since the
    // message text depends on the version.
    if(m_ldapVersionFromInput == null) return;

    String msgString = "";
    if (m_ldapVersionFromInput.equals("902"))
    {
	// Any nonzero status, including a failure in init or parseArgs, selects the failure text.
	if(status == 0)
	{
	  msgString += "The Oracle Identity Management version 9.0.2 has been " +
	    newLine +
	    "updated successfully. Version 10g middle-tier installations ";
	  msgString += newLine +
	    "can now be associated with this Infrastructure.";
	  logMessage(msgString, true);
	}
	else 
	{
	  msgString += "The Oracle Identity Management version 9.0.2 has not " +
	    newLine +
	    "been updated successfully. Version 10g middle-tier installations ";
	  msgString += newLine +
	    "may not be associated with this Infrastructure at this time. ";
	  msgString += newLine +
	    "Retry the script or consult the Oracle Application Server 10g" +
	    newLine +
	    " Installation Guide for more information.";
	  logMessage(msgString, true);
	}
    }
    else if (m_ldapVersionFromInput.equals("10g"))
    {
	if(status == 0)
	{
	  msgString += "The Oracle Identity Management version 10g has been " +
	    newLine +
	    "updated successfully. Version 9.0.2 middle-tier installations ";
	  msgString += newLine +
	    "can now be associated with this Infrastructure.";
	  logMessage(msgString, true);
	}
	else 
	{
	  msgString += "The Oracle Identity Management version 10g has not been " +
	    newLine +
	    "updated successfully. Version 9.0.2 middle-tier installations ";
	  msgString += newLine +
	    "may not be associated with this Infrastructure at this time. ";
	  msgString += newLine +
	    "Retry the script or consult the Oracle Application Server 10g" +
	    newLine +
	    " Installation Guide for more information.";
	  logMessage(msgString, true);
	}
    }
    logMessage(" ", true);
  }
}
