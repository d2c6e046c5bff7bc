package oracle.ldap.idmgcconfig;

import java.io.File;
import java.util.Date;

import oracle.ias.repca.process.ProcessCommandList;
import oracle.ias.repca.process.ProcessInputQueue;
import oracle.ldap.idmgcconfig.util.Debug;
import oracle.ldap.idmgcconfig.util.IDMGCCString;
import oracle.ldap.oidinstall.backend.RuntimeUtils;
import oracle.ldap.idmgcconfig.util.SQLConnection;
import oracle.ldap.util.ParameterException;
import oracle.ldap.util.param.CmdArgParser;
import oracle.ldap.util.param.FlagParameterDescriptor;
import oracle.ldap.util.param.ParameterDescriptor;
import oracle.ldap.util.param.ParameterParser;
import oracle.net.config.ConfigException;
import oracle.security.misc.Checksum;

/**
 * IDMGCConfig executes the imgcplgi.sql to register the plugin in the repository 
 *                
 */
public class IDMGCConfig
{
   /**
    * These statics are filled only by the String[] constructor and read by start() and
    * execSQLScript(), so that constructor must run first.
    */
   static String dbconnstr;
   static String dbhost;
   static String dbport;
   static String dbsrvname;
   static String dbuser;
   static String dbpswd;
   static IDMGCCString idmgccstring = null;
   static String ORACLE_HOME;
   static String gcplgiPath;
   static String fileSep;
   private ParameterParser m_cmdargparser = null;
    

   public IDMGCConfig() {
   }
   
   /**
    * constructor
    *
    * command line args are parsed and connection variables are initialized
    *
    */
   public IDMGCConfig(String[] args) {

      idmgccstring = new IDMGCCString();
      ParameterDescriptor[] params =
      {
         new FlagParameterDescriptor("dbhost",true, true, null),
         new FlagParameterDescriptor("dbport",true, true, null),
         new FlagParameterDescriptor("dbsrvname",true, true, null),
         new FlagParameterDescriptor("dbuser",true, true, null),
         new FlagParameterDescriptor("dbpswd",true, true, null),
         new FlagParameterDescriptor("orahome", true, true, null),
         new FlagParameterDescriptor("help", false, null),
         new FlagParameterDescriptor("debug", false, null)
      };

      m_cmdargparser = new CmdArgParser(params,args);
      try
      {
         // A parse failure prints the parser message and the usage text, then ends the process
         // with status 1.
         m_cmdargparser.parse();
      }
      catch(ParameterException ipe)
      {
         System.out.println(ipe.getMessage());
         usage();
         System.exit(1);
      }
      
      // Help ends the process with status 0 before orahome is read or any log file is opened.
      if (m_cmdargparser.get("help") != null)
      {
         usage();
         System.exit(0);
      }
      
      // ORACLE_HOME must be known before Debug.init, because the log file path is built from it.
      ORACLE_HOME = m_cmdargparser.get("orahome").getValue();
      if (ORACLE_HOME == null) { 
          System.out.println("ORACLE_HOME not set in Environment\n");
          System.exit(1);
      }

      fileSep = System.getProperty("file.separator");

      // Level 1 makes Debug.log write; with level 0 the file is still opened but every Log() call
      // writes nothing.
      if (m_cmdargparser.get("debug") != null) 
      {
         Debug.init(ORACLE_HOME +fileSep+"ldap"+fileSep+"log"+fileSep+"idmgcconfig.log", 1);
      }
      else
      {
         Debug.init(ORACLE_HOME +fileSep+"ldap"+fileSep+"log"+fileSep+"idmgcconfig.log", 0);
      }

      dbhost = m_cmdargparser.get("dbhost").getValue();
      
      dbport = m_cmdargparser.get("dbport").getValue();      
      
      dbsrvname = m_cmdargparser.get("dbsrvname").getValue();
            
      // For example dbhost db1, dbport 1521 and dbsrvname orcl give "//db1:1521/orcl", usable both
      // after the thin-driver prefix and in a sqlplus connect.
      dbconnstr = "//"+dbhost+":"+dbport+"/"+dbsrvname;
      
      dbuser = m_cmdargparser.get("dbuser").getValue();
      dbpswd = m_cmdargparser.get("dbpswd").getValue();

      // The password is left out of this log line.
      Log(idmgccstring.getMessage("IDMGCC_START") + "\ndbconnstr = " + dbconnstr + "; " +"dbuser = " +
                  dbuser + "; " + "orahome = " + ORACLE_HOME+ ";\n");
      
      // The script path is fixed under ORACLE_HOME; a missing file ends the process with status 1
      // before start() can run.
      gcplgiPath = ORACLE_HOME +fileSep+"sysman"+fileSep+"admin"+fileSep+"emdrep"+fileSep+"sql"+fileSep+
                   "oimcontrol"+fileSep+"latest"+fileSep+"imgcplgi.sql";
      File f = new File(gcplgiPath);
      if (!f.exists())
      {
         Log(idmgccstring.getMessage("FILE_NOT_FOUND") + gcplgiPath);
         System.exit(1);
      }
     
   }
   
   /**
    * Execute the SQL script with sqlplus as the given DB user.
    *
    * @param dbconnstr connect string of the repository DB
    * @param dbuser user name
    * @param dbpswd encrypted or clear text password
    * @param sqlscript path of the SQL script to run
    */
   public void execSQLScript(String dbconnstr, String dbuser, String dbpswd, String sqlscript)
   {
      // Decrypt the DB password; fall back to clear text if that fails
      String clrpswd = null;
      // If decrypt throws, encrypted stays false and dbpswd is used unchanged as the clear
      // password.
      boolean encrypted = false;
      try 
      {
         clrpswd = decrypt(dbpswd);
         encrypted = true;
      }
      catch (IDMGCConfigException e)
      {
         Log(idmgccstring.getMessage("IDMGCC_DECRYPT_F") + "\ndetails:" + e.getMessage());
      }
      
      if (!encrypted) clrpswd = dbpswd;
      
      // Check that the DB can be connected to
      Log(idmgccstring.getMessage("IDMGCC_CONNDB")+dbconnstr);
      try 
      {
         // The connection object is discarded; it only shows that the login works before sqlplus
         // is started.
         new SQLConnection(dbconnstr, dbuser, clrpswd);
      }
      catch (Exception e)
      {
         Log(idmgccstring.getMessage("IDMGCC_CONNDB_F")+"\nCause:");
         e.printStackTrace(Debug.getStream());
         System.exit(1);
      }           
      Log(idmgccstring.getMessage("IDMGCC_CONNDB_SUC"));
      
      // Run the SQL 
      Log(idmgccstring.getMessage("IDMGCC_EXECSQL")+sqlscript);
      try 
      {
         Runtime.getRuntime();
         ProcessCommandList cmdlst = new ProcessCommandList();
         cmdlst.add(ORACLE_HOME +fileSep+"bin"+fileSep+"sqlplus");
         // With /nolog, sqlplus starts without credentials, so the password is passed through its
         // input rather than its argument list.
         cmdlst.add("/nolog");
         ProcessInputQueue inputQueue = new ProcessInputQueue();
         // The connect must come before the script call, or the script would run without a
         // session.
         inputQueue.addInput("connect "+dbuser+"/"+clrpswd+"@"+dbconnstr);
         inputQueue.addInput("@"+sqlscript);   
         RuntimeUtils rc = new RuntimeUtils();
         rc.executeSecureCmd(cmdlst, inputQueue);
      }
      catch (Exception e)
      {
         Log(idmgccstring.getMessage("IDMGCC_EXECSQL_F")+"\nCause:");
         e.printStackTrace(Debug.getStream());
         System.exit(1);
      }
      Log(idmgccstring.getMessage("IDMGCC_EXECSQL_SUC"));
   }  

   /**
    * Command line usage of the utility
    *
    */
   public void usage()
   {
       System.out.println(idmgccstring.getMessage("IDMGCCONFIG_USAGE"));
   } 
   
   /**
    * Inserts a time stamp at the beginning of the String passed and logs it to the debug output.
    *
    * @param message String to be printed
    */
   public static void Log(String message)
   {
      // The date is joined to the message with no separator.
      Debug.log((new java.util.Date()).toString() + message);
   }

   /**
    * Decrypt the given encrypted password
    * @param cryptpwd
    *        encrypted DB password as hex string.
    */
   private String decrypt(String cryptpwd) throws IDMGCConfigException {
     // The key bytes come from the platform default charset.
     byte [] key =  (( "DECRYPTION_KEY_PLACEHOLDER" ).getBytes());
     try {
     byte b_in[] = hexToByte(cryptpwd);
     byte b_out[] = Checksum.SHA(b_in, key);
     // The result bytes are decoded with the platform default charset.
     return new String(b_out);
     } catch(Exception e) {
      throw new IDMGCConfigException(e.toString());
     }
  }  
   
  /**
   * Convert hex string to bytes
   * @param hexString
   *        hex string
   * @return byte array
   */
  private static byte[] hexToByte(String hexString) {
     // A null input gives an empty array, and with odd length the last character is ignored, so
     // "4a1" gives the single byte 0x4A.
     if (hexString == null)
        return new byte[0];
     int len = hexString.length();
     char [] hex = hexString.toCharArray();
     byte [] buf = new byte[len/2];
     for (int pos=0; pos<len/2; pos++) {
       // A non-hex character yields -1 from toData, and the masks then turn it into a full nibble:
       // "zz" gives 0xFF.
       buf[pos] = (byte)((toData(hex[2*pos])<<4) & 0x000000f0 | (toData(hex[2*pos+1]) & 0x0000000f));
     }
     return buf;
  }
  
  /**
   * Get numeric value from hex character.
   * @param c
   *        hex character
   * @return numeric value of the hex character.
   */
  private static byte toData(char c) {
    // Returns 0 to 15 for a hex digit in either case and -1 for anything else.
    if ( ('0' <= c) && (c <= '9') ) 
       return (byte) ((byte)c-(byte)'0');
    if ( ('a' <= c) && (c <= 'f') )
        return (byte) (((byte)c-(byte)'a')+10);
    if ( ('A' <= c) && (c <= 'F') ) 
        return (byte) (((byte)c-(byte)'A')+10);

    return -1;
  }
  
  public void start()
  {
      execSQLScript(dbconnstr, dbuser, dbpswd, gcplgiPath);
  }

   /**
    * main method
    *
    */
   public static void main(String [ ] argv) throws ConfigException
   {
      // The constructor may end the process, in which case start() is never reached.
      IDMGCConfig idmgcconfig  = new IDMGCConfig(argv);
      idmgcconfig.start();
      
   } // main()
      
} // class IDMGCConfig
