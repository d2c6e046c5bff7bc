package oracle.toplink.tsceditor.ui.view.session;

import java.beans.PropertyChangeListener;

import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.ui.event.PropertyChangeHandler;
import oracle.toplink.tsceditor.ui.view.MultiPropertiesPage;

/**
 * <p><b>Purpose</b>: Provide the base page for all session properties.<p>
 * 
 * <p><b>Responsibilities</b>:<ul>
 * <li> Manage child pages as tabs.
 * <li> Show the login and cache synchronization pages only when the session has them.
 * </ul>
 */
public class SessionPage extends MultiPropertiesPage {

	/** Listens to property changes from the page */
	private PropertyChangeListener propertyChangeListener;

	/**
	 * Creates a new default instance of the properties page.
	 */
	public SessionPage() {
		super();
	}

	/**
	 * Return the property change listener for the page.
	 */
	protected PropertyChangeListener getPropertyChangeListener() {
		if (propertyChangeListener == null) {
			propertyChangeListener = new PagePropertyChangeHandler();
		}
		return propertyChangeListener;
	}

	/**
	 * Return the editable object as a session object.
	 */
	protected Session getSession() {
		return (Session)getEditableObject().getObject();
	}

	/**
	 * Initializes the page so that it can be displayed.
	 * In particular it adds the sub pages to this page.
	 */
	public void initialize() {
		super.initialize();
		// The login and cache synchronization pages are added with false; populate() and the
		// change handler decide whether they are shown.
		addPage("session.general");
		addPage("session.logging");
		addPage("session.login", false);
		addPage("session.cacheSynchronizationManager", false);
		setName("session");
	}

	/**
	 * Install the listeners used by this page.  This method is called
	 * when the page is visible and should be monitoring changes to the
	 * TopLink object. This method also connects the listeners to the
	 * user interface.
	 */
	public void installListeners() {
		super.installListeners();
		PropertyChangeListener listener = getPropertyChangeListener();
		Session session = getSession();
		// These property names must match the ones tested in the handler and the ones removed in
		// uninstallListeners(), or events are missed or listeners are left attached.
		session.addPropertyChangeListener("session.cacheSyncronizationManager", listener);
		session.addPropertyChangeListener("session.login", listener);
	}

	/**
	 * Show or hide the login and cache synchronization pages depending on
	 * whether the session has a login and a cache synchronization manager.
	 */
	public void populate() {
		Session session = getSession();
		// A tab is shown only when the session has the matching object: a login, or a cache
		// synchronization manager.
		boolean visible = session.getLogin() != null;
		setPageVisible("session.login", visible);
		visible = session.getCacheSynchronizationManager() != null;
		setPageVisible("session.cacheSynchronizationManager", visible);
		super.populate();
	}

	/**
	 * Uninstall the listeners used by this page.  This method is called
	 * when the page is not visible. This method also disconnects the
	 * listeners to the user interface.
	 */
	public void uninstallListeners() {
		super.uninstallListeners();
		PropertyChangeListener listener = getPropertyChangeListener();
		Session session = getSession();
		session.removePropertyChangeListener("session.cacheSyncronizationManager", listener);
		session.removePropertyChangeListener("session.login", listener);
	}

	/**
	 * Listens and responds to changes in Session object.
	 */
	protected class PagePropertyChangeHandler extends PropertyChangeHandler {
		public void execute() throws Exception {
			if (isPopulating()) {
				return;
			}
			String propertyName = getPropertyChangeEvent().getPropertyName();
			Session session = getSession();
			if (propertyName == "session.cacheSyncronizationManager") {
				boolean use = session.getCacheSynchronizationManager() != null;
				setPageVisible("session.cacheSynchronizationManager", use);
				// When a login or cache manager is added, its tab is brought to the front. When
				// one is removed, its tab is only hidden.
				if (use) {
					setSelectedTab("session.cacheSynchronizationManager");
				}
			}
			else if (propertyName == "session.login") {
				boolean use = session.getLogin() != null;
				setPageVisible("session.login", use);
				if (use) {
					setSelectedTab("session.login");
				}
			}
		}
	}
}
