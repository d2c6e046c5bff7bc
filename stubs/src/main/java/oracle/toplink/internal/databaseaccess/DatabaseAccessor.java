// Stand-in for the mapping runtime's JDBC accessor (oracle.toplink.internal.databaseaccess.DatabaseAccessor).
package oracle.toplink.internal.databaseaccess;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import oracle.toplink.exceptions.DatabaseException;
import oracle.toplink.sessions.DatabaseLogin;
import oracle.toplink.sessions.DatasourceLogin;

/**
 * Reaches a relational database through JDBC: a connection from the login's
 * connector, else from the driver manager with the login's URL, user and
 * password.
 */
public class DatabaseAccessor implements Accessor
{
	private DatabaseLogin login;
	private Connection connection;

	public void initialize(DatasourceLogin login)
	{
		this.login = (DatabaseLogin) login;
	}

	public void connect()
	{
		try {
			if (this.login.getConnector() != null) {
				this.connection = this.login.getConnector().connect(new Properties());
			} else {
				if (this.login.getDriverClassName() != null) {
					Class.forName(this.login.getDriverClassName());
				}
				this.connection = DriverManager.getConnection(this.login.getConnectionString(), this.login.getUserName(), this.login.getPassword());
			}
		} catch (Exception ex) {
			throw new DatabaseException("Could not connect to " + this.login.getConnectionString(), ex);
		}
	}

	public void disconnect()
	{
		try {
			if (this.connection != null && this.login.getConnector() == null) {
				this.connection.close();
			}
		} catch (SQLException ex) {
			throw new DatabaseException("Could not disconnect", ex);
		}
		this.connection = null;
	}

	public Connection getConnection()
	{
		if (this.connection == null) {
			this.connect();
		}
		return this.connection;
	}

	/** Run a statement that answers no rows. */
	public void executeUpdate(String sql)
	{
		try {
			Statement statement = this.getConnection().createStatement();
			try {
				statement.executeUpdate(sql);
			} finally {
				statement.close();
			}
		} catch (SQLException ex) {
			throw new DatabaseException(sql, ex);
		}
	}
}
