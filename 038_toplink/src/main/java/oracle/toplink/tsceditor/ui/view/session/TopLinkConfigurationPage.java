package oracle.toplink.tsceditor.ui.view.session;

import java.beans.PropertyChangeListener;

import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.ui.view.MultiPropertiesPage;
import oracle.toplink.utility.CollectionChangeEvent;
import oracle.toplink.utility.CollectionChangeListener;

/**
 * Editor page with a session list tab and a session broker tab. The broker tab is shown only while
 * the configuration uses session brokers.
 */
public class TopLinkConfigurationPage extends MultiPropertiesPage {

	/** Listen to the usesSessionBrokers property */
	private PropertyChangeListener propertyChangeListener;

	/** Listen to the session broker collection */
	private CollectionChangeListener sessionBrokerCollectionChangeListener;

	public TopLinkConfigurationPage() {
		super();
	}
	
	/**
	 * Return the listener used to detect when the "usesSessionBrokers"
	 * property changes.
	 */
	protected PropertyChangeListener getPropertyChangeListener() {
		// Created once and reused, because uninstallListeners must pass the same instance that
		// installListeners registered.
		if (propertyChangeListener == null) {
			propertyChangeListener = new PagePropertyChangeHandler();
		}
		return propertyChangeListener;
	}
	
	/**
	 * Return the listener uses to detect when sessions are added to/removed
	 * from the session broker collection.
	 */
	protected CollectionChangeListener getSessionBrokerCollectionChangeListener() {
		// Cached for the same reason: the collection listener is removed by the instance that was
		// added.
		if (sessionBrokerCollectionChangeListener == null) {
			sessionBrokerCollectionChangeListener = new SessionBrokerCollectionChangeHandler();
		}
		return sessionBrokerCollectionChangeListener;
	}

	/**
	 * Return the TopLink configuration edited by this page.
	 */
	protected TopLinkConfiguration getTopLinkConfiguration() {
		// The edited object must be a TopLinkConfiguration, or this cast throws
		// ClassCastException.
		return (TopLinkConfiguration) getEditableObject().getObject();
	}

	/**
	 * @see oracle.toplink.tsceditor.ui.view.MultiPropertiesPage#initialize()
	 */
	public void initialize() {
		super.initialize();

		// The session list tab is added first. The broker tab is registered under its key, and
		// populate then sets whether it is visible.
		addPage(new SessionListPane());
		addPage("topLinkConfiguration.sessionBroker", false);

	} // initialize()

	/**
	 * @see oracle.toplink.tsceditor.ui.view.MultiPropertiesPage#installListeners()
	 */
	public void installListeners() {
		super.installListeners();

		PropertyChangeListener listener = this.getPropertyChangeListener();
		TopLinkConfiguration topLinkConfiguration = this.getTopLinkConfiguration();
		// This listener only hears the "usesSessionBrokers" property. uninstallListeners removes
		// it with the same name and instance.
		topLinkConfiguration.addPropertyChangeListener("usesSessionBrokers", listener);

		// listen for sessions being added/removed
		topLinkConfiguration.addCollectionChangeListener(this.getSessionBrokerCollectionChangeListener());
	}
	
	/**
	 * @see oracle.toplink.tsceditor.ui.view.MultiPropertiesPage#populate()
	 */
	public void populate() {
		TopLinkConfiguration topLinkConfiguration = this.getTopLinkConfiguration();
		// Tab visibility is set straight from the model on every populate, because the handlers
		// ignore events raised while populating.
		this.setPageVisible("topLinkConfiguration.sessionBroker", topLinkConfiguration.usesSessionBrokers());

		super.populate();

	} // populate()

	/**
	 * @see oracle.toplink.tsceditor.ui.view.MultiPropertiesPage#uninstallListeners()
	 */
	public void uninstallListeners() {
		super.uninstallListeners();

		PropertyChangeListener listener = this.getPropertyChangeListener();
		TopLinkConfiguration topLinkConfiguration = this.getTopLinkConfiguration();
		// Mirrors installListeners: the same property name, the same listener instances.
		topLinkConfiguration.removePropertyChangeListener("usesSessionBrokers", listener);

		// stop listening for sessions being added/removed
		topLinkConfiguration.removeCollectionChangeListener(this.getSessionBrokerCollectionChangeListener());
	}
	

	/**
	 * Handler for the "usesSessionBrokers" property changing.
	 */
	protected class PagePropertyChangeHandler extends oracle.toplink.tsceditor.ui.event.PropertyChangeHandler {

		/**
		 * Show or hide the session broker tab, selecting it when shown.
		 */
		public void execute() throws Exception {
			// Changes fired during populate are skipped, because populate already set the tab's
			// visibility.
			if (TopLinkConfigurationPage.this.isPopulating()) {
				return;
			}

			TopLinkConfiguration topLinkConfiguration = TopLinkConfigurationPage.this.getTopLinkConfiguration();
			boolean usesSessionBrokers = topLinkConfiguration.usesSessionBrokers();
			TopLinkConfigurationPage.this.setPageVisible("topLinkConfiguration.sessionBroker", usesSessionBrokers);
			// The broker tab is selected only when it is turned on. When it is turned off the tab
			// is just hidden.
			if (usesSessionBrokers) {
				TopLinkConfigurationPage.this.setSelectedTab("topLinkConfiguration.sessionBroker");
			}

		} // execute()

	}

	/**
	 * Handler for the session broker collection changing.
	 */
	protected class SessionBrokerCollectionChangeHandler implements CollectionChangeListener {

		/**
		 * @see oracle.toplink.utility.CollectionChangeListener#itemsAdded(CollectionChangeEvent)
		 */
		public void itemsAdded(CollectionChangeEvent e) {
			// Additions fired while populating are ignored.
			if (TopLinkConfigurationPage.this.isPopulating()) {
				return;
			}

			int eventType = e.getId();
			// 5: items added
			if (eventType == 5) {
				// Selects the broker tab after additions, unless it is already selected.
				if ( ! TopLinkConfigurationPage.this.isTabSelected("topLinkConfiguration.sessionBroker")) {
					TopLinkConfigurationPage.this.setSelectedTab("topLinkConfiguration.sessionBroker");
				}
			}

		} // itemsAdded(CollectionChangeEvent)

		/**
		 * @see oracle.toplink.utility.CollectionChangeListener#itemsRemoved(CollectionChangeEvent)
		 */
		public void itemsRemoved(CollectionChangeEvent e) {
			// do nothing
		}

		/**
		 * @see oracle.toplink.utility.CollectionChangeListener#contentsChanged(CollectionChangeEvent)
		 */
		public void contentsChanged(CollectionChangeEvent e) {
			// Changes fired while populating are ignored.
			if (TopLinkConfigurationPage.this.isPopulating()) {
				return;
			}

			int eventType = e.getId();
			// 4: whole collection changed
			if (eventType == 4) {
				// A whole-collection change selects the broker tab even if it is already selected.
				TopLinkConfigurationPage.this.setSelectedTab("topLinkConfiguration.sessionBroker");
			}

		} // contentsChanged(CollectionChangeEvent)

	}
	
}
