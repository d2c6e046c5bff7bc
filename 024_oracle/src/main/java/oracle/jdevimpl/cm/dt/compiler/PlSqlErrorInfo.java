package oracle.jdevimpl.cm.dt.compiler;

/**
 * Class for representing a PL/SQL error
 */
final public class PlSqlErrorInfo
{
   /**
    * Line and column are both 0 for errors that have no source position.
    */
   private int	_line;
   private int	_col;
   private String _errMsg;

   void initFields() {
     _line = 0;
     _col = 0;
     _errMsg = null;
   }

   /**
    * Constructor
    * @param line line number for the error that we found
    * @param col column number for the error that we found
    * @param errMsg error message text string
    */
   public PlSqlErrorInfo( int line, int col, String errMsg )
   {
      initFields();
      _line = line;
      _col = col;
      _errMsg = errMsg;
   }

   /**
    * Gets the line number associated with the error
    * @return line number
    */
   public int getLineNumber()
   {
      return _line;
   }

   /**
    * Gets the column associated with the error.
    * @return column number
    */
   public int getColumn()
   {
      return _col;
   }

   /**
    * Gets the actual text of the error message
    * @return error message text
    */
   public String getErrorMessage()
   {
      // Never returns null, so callers can pass the result on directly.
      return ( _errMsg == null ) ? "" : _errMsg ;
   }
}
