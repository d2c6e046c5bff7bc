package oracle.security.sso.server.util;

/**
 * DBException
 *
 */
public class DBException extends Exception {

	/** 
         * Instantiates a new empty DBException 
         */
	public DBException() { super(); }

	/**
         * Instantiates a new DBException with detail message.
         * @param  s the message of this exception.
         */
	public DBException(String s) { super(s);  }
}
