/*
 * Sends shell commands to a database over JDBC and prints the reply. initialize opens the
 * connection from the environment and prepares two calls to dbms_namespace; invoke_command writes
 * argv as a short count followed by UTF strings, pushes those bytes through the send call, then
 * pulls the reply back and prints its first UTF string. initialize must run before invoke_command
 * or close, since both use the connection and statements it sets.
 */
package oracle.aurora.namespace.shell.sql;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import oracle.aurora.namespace.shell.ShellConnection;
import oracle.aurora.namespace.shell.ToolsException;
import oracle.jdbc.driver.OracleDriver;

public class JDBCShellConnection 
    implements ShellConnection
{
    Connection conn;
    CallableStatement send_command_statement;
    CallableStatement get_reply_statement;

    public JDBCShellConnection() 
    {
    }

    public void close() 
	throws ToolsException
    {
	try {
	    conn.close();
	} catch (SQLException e) {
	    throw new ToolsException(e.toString());
	}
    }

    /**
     * Repeats the reply call, appending each returned byte array, until a call returns null or
     * fewer than 4000 bytes; replies of 4000 then 120 bytes give 4120 bytes in all.
     */
    byte[] getChunks(CallableStatement call) 
	throws SQLException, IOException
      {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bytes;
        // A full 4000-byte chunk means more data may follow.
        do {
          call.execute();
          bytes = call.getBytes(1);
          if (bytes != null) {
            baos.write(bytes);
          }
        } while (bytes != null && bytes.length == 4000);
        return baos.toByteArray();
      }

    public void initialize(Hashtable environment) 
	throws ToolsException
    {
	String user = (String) environment.get(javax.naming.Context.SECURITY_PRINCIPAL);
	String password = (String) environment.get(javax.naming.Context.SECURITY_CREDENTIALS);
	String url = (String) environment.get("namespace.shell.service_url");

	try {
	    DriverManager.registerDriver(new OracleDriver());
	    // A "sys" user connects through properties so the optional namespace.shell.role value can
	    // be passed as internal_logon; other users connect with plain user and password.
	    if (user.equalsIgnoreCase("sys")) {
		Properties prop = new Properties();
		prop.put("user", user);
		prop.put("password", password);
		String role = (String) environment.get("namespace.shell.role");
		if (role != null)
		    prop.put("internal_logon", role);
		conn = DriverManager.getConnection(url, prop);
	    } else {
		conn = DriverManager.getConnection( url, user, password );
	    }
            send_command_statement = conn.prepareCall( "begin dbms_namespace.send_command(:1); end;" );
            get_reply_statement = conn.prepareCall( "begin :1 := dbms_namespace.get_reply; end;" );
            // The reply call's single parameter is registered as LONGVARBINARY so getChunks can
            // read it with getBytes(1).
            get_reply_statement.registerOutParameter( 1,  java.sql.Types.LONGVARBINARY );
	} catch (SQLException e) {
	    throw new ToolsException(e.toString());
	}
    }

    public boolean invoke_command(String[]argv)
	throws ToolsException 
    {
      try {
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        DataOutputStream request = new DataOutputStream(bytesOut);
        request.writeShort(argv.length);
        for (int i=0; i<argv.length; i++)
          request.writeUTF(argv[i]);

        passChunks(send_command_statement, bytesOut.toByteArray());


        byte[] reply = getChunks(get_reply_statement);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(reply));
        System.out.print(in.readUTF());
        // The result is false whenever a reply is read and printed; the reply's content does not
        // change it.
        return false;
      } catch (IOException e) {
        throw new ToolsException(e.toString());
      } catch (SQLException e) {
        throw new ToolsException(e.toString());
      }
    }


      /**
       * Sends data in pieces of at most 4000 bytes, one execute per piece; 9000 bytes go as 4000,
       * 4000 and 1000, and empty data makes no call at all.
       */
      void passChunks( CallableStatement call, byte[] data ) 
	throws SQLException, IOException 
    {
        int chunk_size = 4000;
        for( int i=0; i<data.length; i+=chunk_size ) {
          byte[] chunk = new byte[Math.min( chunk_size, data.length-i )];
          System.arraycopy( data, i, chunk, 0, chunk.length );
          call.setBytes( 1, chunk );
          call.execute();
        }
      }

}
