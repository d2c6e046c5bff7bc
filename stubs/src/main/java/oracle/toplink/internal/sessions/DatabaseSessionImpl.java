// Stand-in for the mapping runtime's database session (oracle.toplink.internal.sessions.DatabaseSessionImpl).
package oracle.toplink.internal.sessions;

import oracle.toplink.publicinterface.Session;
import oracle.toplink.publicinterface.UnitOfWork;
import oracle.toplink.sessions.DatabaseSession;
import oracle.toplink.sessions.Project;

/**
 * The session a project creates: it logs in through the accessor its login
 * builds and hands out units of work.
 */
public class DatabaseSessionImpl extends Session implements DatabaseSession
{
	/** The accessor is built with the session, so it can be set up before the login. */
	public DatabaseSessionImpl(Project project)
	{
		super(project);
		if (project.getDatasourceLogin() != null) {
			this.accessor = project.getDatasourceLogin().buildAccessor();
		}
	}

	public void login()
	{
		if (this.accessor == null) {
			this.accessor = this.project.getDatasourceLogin().buildAccessor();
		}
		this.accessor.connect();
		this.log("login: " + this.project.getName());
	}

	public oracle.toplink.sessions.UnitOfWork acquireUnitOfWork()
	{
		return new UnitOfWork(this);
	}
}
