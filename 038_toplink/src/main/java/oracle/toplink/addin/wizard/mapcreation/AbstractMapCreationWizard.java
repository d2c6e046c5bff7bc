package oracle.toplink.addin.wizard.mapcreation;

import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.wizard.AbstractTopLinkWizardDialog;
import oracle.toplink.uitools.IconLibrary;

/**
 * Abstract class for all JDeveloper wizards that create TopLink map files.<p>
 * This class provides basic behavior for all TopLink map file creation wizards by:
 * <ul>
 * <li>Providing default initialization</li>
 * <li>Providing implementation of <code>getIcon()</code> which returns the
 * small TopLink icon</li>
 * <li>Providing default handling of "open map editor on finish" event</li>
 * <li>Providing basic management of TopLinkMapCreationMonitors</li>
 * </ul> 
 */
public abstract class AbstractMapCreationWizard extends AbstractTopLinkWizardDialog {

	/** Should the TopLink Map Editor be opened when the wizard finishes. */
	private boolean openEditorOnFinish;

	/** A {@link HashSet HashSet} of {@link TopLinkMapCreationMonitor   TopLinkMapCreationMonitors}. */
	private HashSet topLinkMapCreationMonitors;

	// ******************************************************************************
	// *************** Static Fields ************************************************
	// ******************************************************************************

	public static final String PROJECT = "project";
	/**
	 * These keys are plain string constants; nothing in this class reads them.
	 */
	public static final String TL_MAP_NAME = "tlMapName";
	public static final String DEPLOYMENT_CONNECTION_NAME = "deploymentConnectionName";
	public static final String DEPLOYMENT_PLATFORM_NAME = "deploymentPlatformName";
	
	// ******************************************************************************
	// *************** Instance Methods *********************************************
	// ******************************************************************************

	/**
	 * Initializes the wizard.<p>
	 * This method calls <code>setShouldOpenEditorOnFinish(true)</code>
	 * and creates the collection of <code>topLinkMapCreationMonitors</code>.<p>
	 * Subclasses should override this method if additional initialization or
	 * modification to the initialization steps in the superclass is needed.
	 */
	protected void initialize() {
		// The superclass initialization runs first, so the defaults set below are applied after it
		// and win over any it sets.
		super.initialize();
		// Opening the editor is the default; a subclass can turn it off by calling the setter
		// after super.initialize().
		setShouldOpenEditorOnFinish(true);
		// The set only exists from here on, so add, remove and fire must not be called before
		// initialize() has run.
		topLinkMapCreationMonitors = new HashSet();
	}

	/**
	 * Returns the icon representing the menu item to be installed in the menu
	 * system.<p>
	 * This method returns the small TopLink map icon.  This method can be 
	 * overridden by subclasses if specific wizard icons are needed.
	 *
	 * @return the <code>Icon</code> for this object.
	 */
	public Icon getIcon() {
		// This uses the same icon key as TopLinkCMPMapWizard.getIcon().
		return IconLibrary.getIconLibrary().getIcon("project.relational");
	}

	/**
	 * Returns if the Map Editor should be opened on finish.
	 * 
	 * @return boolean True if editor should be opened on finish
	 */
	public boolean shouldOpenEditorOnFinish() {
		return openEditorOnFinish;
	}

	/**
	 * Sets if the Map Editor should be opened on finish.
	 * 
	 * @param openEditor true if editor should be opened on finish
	 */
	public void setShouldOpenEditorOnFinish(boolean openEditor) {
		openEditorOnFinish = openEditor;
	}

	/**
	 * Adds a new {@link TopLinkMapCreationMonitor TopLinkMapCreationMonitor} 
	 * to the collection monitors being notified when a TopLink map file is 
	 * created.
	 * 
	 * @param topLinkMapCreationMonitor a TopLinkMapCreationMonitor to be added to the collection
	 */
	public void addTopLinkMapCreationMonitor(TopLinkMapCreationMonitor topLinkMapCreationMonitor) {
		// Because the monitors are kept in a HashSet, adding the same monitor twice registers it
		// once, and notification order is not defined.
		topLinkMapCreationMonitors.add(topLinkMapCreationMonitor);
	}
	
	/**
	 * Removes the monitor from the collection monitors being notified when a 
	 * TopLink map file is created.
	 * 
	 * @param topLinkMapCreationMonitor the TopLinkMapCreationMonitor to be removed from the collection.
	 */
	public void removeTopLinkMapCreationMonitor(TopLinkMapCreationMonitor topLinkMapCreationMonitor) {
		// Removing a monitor that was never added does nothing.
		topLinkMapCreationMonitors.remove(topLinkMapCreationMonitor);
	}

	/**
	 * Notify the registered {@link TopLinkMapCreationMonitor   TopLinkMapCreationMonitors} that
	 * a TopLink map file has been created.
	 */
	protected void fireTopLinkMapCreated(TopLinkProjectContext context) {

		// walk the collection of monitors
		for (Iterator monitorIter = topLinkMapCreationMonitors.iterator(); monitorIter.hasNext(); ) {
			// notify the next one that a TopLink map file has been created
			((TopLinkMapCreationMonitor) monitorIter.next()).topLinkMapCreated(context);
		}
	}

}
