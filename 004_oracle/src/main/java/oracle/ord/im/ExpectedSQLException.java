package oracle.ord.im;

import java.sql.SQLException;

/**
 * Throw this exception if a SQLException is expected to be thrown, when 
 * functionality is used for one purpose and a subset of it is used for another 
 * purpose.
 */

public class ExpectedSQLException extends SQLException {
    /**
     * Copies message, SQL state and vendor error code from e, but does not set e as the cause.
     */
    public ExpectedSQLException(SQLException e) {
        super(e.getMessage(),e.getSQLState(),e.getErrorCode());
        // Keeps e's trace, so the report points where e was thrown.
        this.setStackTrace(e.getStackTrace());

    }
}
