package oracle.jdevimpl.cm.dt.compiler;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;

import oracle.ide.util.FastStringBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.db.Database;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.plsql.PlsqlParser;

/**
 * Class used for submitting PL/SQL to an Oracle DB and processing the results.
 */
final public class OraPls
{
   /** The database associated with this instance of the class. */
   private Database _db;
   /** flag to enable generating debugging info  */
   private boolean _generateDebug;
   /**
    * MessageFormat treats a single quote as a quoting character, so each doubled quote becomes one
    * literal quote; with name FOO, type PACKAGE and owner APP this gives A.NAME = 'FOO' AND A.TYPE
    * = 'PACKAGE' AND A.OWNER = 'APP'.
    */
   private static final String ERROR_COUNT_QUERY =
      "SELECT COUNT(*) FROM SYS.ALL_ERRORS A " +
      "WHERE A.NAME = ''{0}'' AND A.TYPE = ''{1}'' AND A.OWNER = ''{2}''";


   /**
    * Newlines inside each message are replaced by a space, so one row always gives one single-line
    * message; '' '' becomes ' ' after formatting.
    */
   private static final String ERRORS_QUERY =
      "SELECT LINE, POSITION, REPLACE(TEXT, CHR(10), '' '') " +
      "FROM SYS.ALL_ERRORS A " +
      "WHERE A.NAME = ''{0}'' AND A.TYPE = ''{1}'' AND A.OWNER = ''{2}'' " +
      "ORDER BY LINE, POSITION";

   void initFields() {
     _generateDebug = false;
   }

   private OraPls() {
      initFields();
   }

   /**
    * Constructor
    * @param db the database object associated with this instance
    */
   public OraPls(Database db)
   {
      this();
      setDatabase(db);
   }

   /**
    * Sets the Database for this class
    * @param db the database for this class
    */
   private void setDatabase(Database db)
   {
      _db = db;
   }

   /**
    * Gets the associated database object for this class
    * @return the assoicated database for this instance
    */
   public Database getDatabase()
   {
      return _db;
   }

   /**
    * Sets the flag to indicate whether or not to generate the debugging info
    * into the database.
    *
    * @param               generateDebug   flag indicate the debug info flag
    */
   public void setGenerateDebug( boolean generateDebug )
   {
      _generateDebug = generateDebug ;
   }

   /**
    * Gets the flag to indicate whether or not to generate the debugging info
    * into the database.
    *
    * @return              flag indicate the generate debug info flag
    */
   public boolean isGenerateDebug()
   {
      return _generateDebug ;
   }

   /**
    * Doubles single quotes so the value can be placed inside a SQL string literal.
    */
   private static String escapeLiteral( String value )
   {
      // Example: O'X becomes O''X. A null value stays null.
      return value == null ? null : value.replace( "'", "''" );
   }

   /**
    * Retrieve the text of the given object from the given
    * package's source.
    *
    * @param               sName   the names of the packaged fcn or procedure.
    * @param               sType   type of plsql function or procedure.
    * @return              PL/SQL text as a string
    */
   public String PlsRetrieve( String sName, String sType )
   {
      // The prefix is added here because the rows read from user_source do not include it.
      StringBuffer sText = new StringBuffer( 65000 );
      sText.append( "CREATE OR REPLACE ");

      Connection conn = _db.getConnection();
      // Every database call in this class locks the shared connection, so statements from
      // different callers do not interleave.
      synchronized( conn )
      {
         Statement stmt = null;
         ResultSet rs = null;
         try
         {
            stmt = conn.createStatement();

            /* trigger source is not retrieved */
            if (!sType.equals( "TRIGGER" ) )
            {
               String SQL =
                  new StringBuffer().append("SELECT text FROM user_source a WHERE a.name = '")
                  .append( escapeLiteral( sName ) ).append( "' and a.type = '" ).append( escapeLiteral( sType ) ).append("' ORDER BY a.line" ).toString();

               rs = stmt.executeQuery( SQL );
               while (rs.next() )
               {
                  // The rows are joined in the order they are returned, with no separator added.
                  sText.append( rs.getString( 1 ) );
               }
            }
         }
         catch( SQLException exSQLE )
         {
            // On failure the method returns an empty string, without the CREATE OR REPLACE prefix.
            sText.setLength( 0 );
            exSQLE.printStackTrace();
         }
         finally
         {
            try { if (rs != null) rs.close(); } catch( Exception ex ) {}
            try { if (stmt != null) stmt.close(); } catch( Exception ex ) {}
         }
      }

      return( sText.toString() );
   }

   /**
    * Submit the text of the given object for this package
    * to the connected database.
    * @param schemaName name of the schema that we're submitting this to
    * @param text the actual text that we're submitting
    * @return results of the submit
    */
   public OraSubmitResults PlsSubmit(String schemaName, 
                                     String text) {
     OraSubmitResults results  = new OraSubmitResults();
     int errorCount = 0;
     // Scans the object header to find the type, the optional schema and the name. The scan stops
     // at one of the listed tokens or at a second identifier that does not follow token 72.
     Lexer lexer = PlsqlParser.createSqlLexer();
     lexer.setTextBuffer(TextBufferFactory.createReadTextBuffer(text));
     LexerToken token = lexer.createLexerToken();
     String schema = null;
     String name = null;
     String type = null;
     boolean foundDot = false;
     int identifierPos = -1;
     loop:
     while(true) {
       final int tkn = lexer.lex(token);
       final int start = token.getStartOffset();
       final int end = token.getEndOffset();
       final String txt = lexer.getTextBuffer().getString(start, end-start);
       switch(tkn) {
       case 0:
       case 80:
       case 160:
       case 815:
       case 1050:
       case 1080:
         // these tokens end the scan of the object header.
         break loop;
       case 48:
       case 49:
         // skipped during the scan.
         break;
       // Token 72 makes the next identifier the name and the identifier before it the schema.
       case 72:
         foundDot = true;
         break;
       case 392:
         type = "FUNCTION";
         break;
       case 752:
         type = "PROCEDURE";
         break;
       case 702:
         type = "PACKAGE";
         break;
       // BODY only changes a type that is already PACKAGE or TYPE.
       case 188:
         if ("PACKAGE".equals(type)) {
           type = "PACKAGE BODY";
         } else if ("TYPE".equals(type)) {
           type = "TYPE BODY";
         }
         break;
       case 975:
         type = "TYPE";
         break;
       case 1112:
         type = "TRIGGER";
         break;
       default:
         if (name != null) {
           if (foundDot) {
             schema = name;
           } else {
             break loop;
           }
         } else {
           // This offset is where the schema prefix is inserted when the header gives no schema.
           identifierPos = start;
         }
         // Example: for "PACKAGE BODY app.pkg", app becomes the schema and pkg the name, both
         // converted to internal form.
         name = _db.getInternalName(txt);
         foundDot = false;
       }
     }
     if (schema == null) {
       schema = schemaName;
       if (identifierPos != -1) {
         // modify the source to specify the current schema
         FastStringBuffer buf = new FastStringBuffer(text.length() + 40);
         // Example: "PROCEDURE p" with schema S becomes "PROCEDURE " + external name of S + ".p".
         // The text is left unchanged if no identifier was found.
         buf.append(text.substring(0, identifierPos));
         buf.append(_db.getExternalName(schemaName));
         buf.append('.');
         buf.append(text.substring(identifierPos));
         text = buf.toString();
       }
     }
     if ( isGenerateDebug() )
     {
        // The session setting must be made before the CREATE below so that it applies to this
        // compile.
        _generateDebugInfo();
     }
     final Connection conn = _db.getConnection();
     synchronized( conn )
     {
       Statement stmt = null;
       ResultSet rs = null;
       try {
         stmt = conn.createStatement();
         // This stops the driver from rewriting JDBC escape syntax in curly braces that appears
         // inside the PL/SQL text.
         stmt.setEscapeProcessing(false);
         stmt.execute(new StringBuffer().append("CREATE OR REPLACE ").
           append(text).toString());
         // A compile error does not make the CREATE fail, so errors are read back from ALL_ERRORS.
         // The values are escaped because they are placed inside quoted literals; MessageFormat
         // only parses quotes in the pattern, not in the arguments.
         String[] args = {escapeLiteral(name), escapeLiteral(type), escapeLiteral(schema)};
         String sqlCount = MessageFormat.format(ERROR_COUNT_QUERY, args);
         rs = stmt.executeQuery(sqlCount);
         rs.next();
         errorCount = rs.getInt(1);
         if (errorCount > 0) {
           final String SQL = MessageFormat.
             format(ERRORS_QUERY, args);
           rs = stmt.executeQuery(SQL);
           while (rs.next()) {
             int line = rs.getInt(1);
             int col = rs.getInt(2);
             String errMsg = rs.getString(3);
             results.addError(new PlSqlErrorInfo(line, col, 
               errMsg));
           }
         }
       } catch (SQLException e) {
         // Each exception in the chain is reported as its own error at line 0, column 0.
         for (SQLException sqlEx = e; sqlEx != null; sqlEx =
           sqlEx.getNextException()) {
           results.addError(new PlSqlErrorInfo(0, 0, sqlEx.getMessage()));
         }
       } catch (Exception ex) {
         ex.printStackTrace();
       } finally {
         try { if (rs != null) rs.close(); } catch (Exception ex) {}
         try { if (stmt != null) stmt.close(); } catch (Exception ex) {}
       }
     }
     return( results);
   }

   /**
    * Enables the generation of pl/sql debugging info in to the database during the
    * compile stage.
    */
   private void _generateDebugInfo()
   {
      Connection conn = _db.getConnection();
      synchronized( conn )
      {
         Statement stmt = null;
         try
         {
            stmt = conn.createStatement();
            stmt.executeUpdate( "alter session set plsql_debug = true" );
         }
         catch( SQLException e )
         {
            for( SQLException sqlEx = e; sqlEx != null; sqlEx = sqlEx.getNextException() )
            {
            }
         }
         catch( Exception ex )
         {
         }
         finally
         {
            try { if (stmt != null) stmt.close(); } catch( Exception ex ) {}
         }
      }
   }
}
