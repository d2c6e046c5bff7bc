package oracle.ldap.idmgcconfig.util;

import java.sql.Array;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class SQLConnection
{
   /**
    * m_rset is set by execSQLQuery and read by the getters; each getValueFrom call moves it
    * forward one row.
    */
   private Connection m_dbconn = null;
   private String m_dbid = null;
   private ResultSet m_rset = null;

   /**
    * connect to oracle database
    *
    * @param dbhost
    *        DB host name
    * @param dbport
    *        DB port number
    * @param dbsvcname
    *        DB service name
    * @param dbuser
    *        DB user
    * @param dbpwd
    *        DB password
    */
   public SQLConnection(String dbhost, String dbport, String dbsvcname,
                        String dbuser, String dbpwd) throws SQLException
   {
      try
      {
        // The identifier is set only by this constructor; with the other constructors
        // getDBIdentifier returns null.
        m_dbid = dbsvcname;
        // A missing driver is reported to the caller as an SQLException.
        Class.forName("oracle.jdbc.OracleDriver");
        String url = "jdbc:oracle:thin:@//"+dbhost+":"+dbport+"/"+dbsvcname;
        Properties dbinfo = new Properties();
        dbinfo.put("user",dbuser);
        dbinfo.put("password",dbpwd);
        // A user named sys in any case logs on with the SYSDBA role, which the SYS account
        // requires.
        if (dbuser.equalsIgnoreCase("sys"))
            dbinfo.put("internal_logon", "sysdba");
        m_dbconn = DriverManager.getConnection(url,dbinfo);
      }
      catch (ClassNotFoundException e)
      {
         throw new SQLException("JDBC driver not found", e);
      }
   }

   /**
    * connect to oracle database
    *
    * @param addrlist
    *        DB connection string list
    * @param dbuser
    *        DB user
    * @param dbpwd
    *        DB password
    */
    public SQLConnection(String addrlist, String dbuser, String dbpwd)
                         throws SQLException
    {
      try
      {
        Class.forName("oracle.jdbc.OracleDriver");
        // The address list is used as given, such as "//db1:1521/orcl".
        String url = "jdbc:oracle:thin:@"+addrlist;
        Properties dbinfo = new Properties();
        dbinfo.put("user", dbuser);
        dbinfo.put("password", dbpwd);
        if (dbuser.equalsIgnoreCase("sys"))
            dbinfo.put("internal_logon", "sysdba");
        m_dbconn = DriverManager.getConnection(url,dbinfo);
      }
      catch (ClassNotFoundException e)
      {
         throw new SQLException("JDBC driver not found", e);
      }
   }

   /**
    * This creates no connection, so the query and update methods cannot be used on such an object.
    */
   public SQLConnection()
   {
   }
   
   public Connection getDBConnection()
   {
      return m_dbconn;
   }
   
   public String getDBIdentifier()
   {
      return m_dbid;
   }

   /**
    * execute a sql query
    *
    * @param sqlScript
    *        SQL query
    */
   public void execSQLQuery(String sqlScript) throws SQLException
   {
      // The statement stays open together with its result set until the next query or close().
      if (m_rset != null)
         m_rset.getStatement().close();
      Statement stmt = m_dbconn.createStatement();
      m_rset = stmt.executeQuery(sqlScript);
   }

   /**
    * execute a sql update
    *
    * @param sqlScript
    *        SQL update
    */
   public void execSQLUpdate(String sqlScript) throws SQLException
   {
      PreparedStatement pstmt = m_dbconn.prepareStatement(sqlScript);
      try
      {
         pstmt.execute();
      }
      finally
      {
         pstmt.close();
      }
   }

   /**
    * get the value of a string column
    *
    * @param colName
    *        column name
    * @return column value in string.
    */
   public String getValueFromColName(String colName) throws SQLException
   {
      // Each call reads the next row, so two calls return rows one and two.
      if(m_rset.next())
         return m_rset.getString(colName);
      else
         return null;
   }

   /**
    * get the value of a string column
    *
    * @param colIndex
    *        column index
    * @return column value in string.
    */
   public String getValueFromColIndex(int colIndex) throws SQLException
   {
      if(m_rset.next())
         return m_rset.getString(colIndex);
      else  
         return null;
   }

   /**
    * get the values of a string array column
    *
    * @param colName
    *        column name
    * @return column value in array.
    */
   public Array getColValues(String colName) throws SQLException
   {
      // This reads the current row without moving the cursor, so a getValueFrom call must have
      // positioned it first.
      return m_rset.getArray(colName);
   }
   
   /**
    * get the values of a string array column
    *
    * @param colIndex
    *        column index
    * @return column value in array.
    */
   public Array getValue(int colIndex) throws SQLException
   {
      return m_rset.getArray(colIndex);
   }

   /**
    * close the result set and the database connection
    */
   public void close()
   {
      try
      {
         if(m_rset != null)
            m_rset.close();
         // This requires m_dbconn to be set by one of the connecting constructors.
         m_dbconn.close();
      }
      catch(SQLException e)
      {
        e.printStackTrace();
      }
   }
}
