package oracle.toplink.addin.wizard.mapcreation;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.jdeveloper.dialogs.JDevDialogHeader;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.mappingcreation.TopLinkMapFactory;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.Utility;

/**
 * Wizard that creates an EJB TopLink map from a chosen connection and platform. It is offered only
 * when the project has no EJB 2.0 TopLink project yet.
 */
public class TopLinkCMPMapWizard extends AbstractMapCreationWizard {

	/**
	 * Set in buildWizardDialog; doFinish reads it, so the dialog must be built first.
	 */
	private TopLinkCMPMapLocationPanel tlMapLocationPanel;
	
	/** A {@link HashSet HashSet} of {@link TopLinkMapCreationMonitor   TopLinkMapCreationMonitors}. */
	private HashSet topLinkMapCreationMonitors;

	
	/**
	 * Initializes the wizard.<p>
	 * After the superclass initialization this creates the collection of
	 * <code>topLinkMapCreationMonitors</code>.
	 */
	protected void initialize() {
		super.initialize();
		// This field hides the superclass field of the same name. The add, remove and fire
		// overrides here use only this set, so the superclass set stays empty.
		topLinkMapCreationMonitors = new HashSet();
	}

	/**
	 * The wizard's title displayed on the wizard dialog frame.
	 * 
	 * @return String name of the wizard
	 */
	protected String getWizardTitle() {
		return Resources.getResourceBundle().getTitle("topLinkCMPMapWizard");	//$NON-NLS-1$
	}

	/**
	 * Returns <code>true</code> if this action should be enabled.
	 *
	 * @param context the context with which to check for enablement
	 */
	public boolean isAvailable(Context context) {
		// first check for non-null context and valid project within that context.
		if ((context != null) && (context.getProject() != null)) {
			// not available if the project already has an EJB 2.0 TopLink project
			Collection tlCtxs = MWJDeveloperMediator.instance().getTopLinkProjectContexts(context.getProject());
			// Any EJB 2.0 TopLink project makes the wizard unavailable; an empty collection leaves
			// it available.
			for (Iterator ctxIter = tlCtxs.iterator(); ctxIter.hasNext(); ) {
				TopLinkProjectContext tlCtx = (TopLinkProjectContext) ctxIter.next(); 
				if (tlCtx.getMwProject().isEjb20Project()) {
					return false;
				}
			}
			// if we make it here then none of the TopLink projects is an EJB 2.0 project
			return true;
		}
		// if we make it here then context is null or has no project
		return false;
	}

	/**
	 * The Long Label for the gallery item.
	 * 
	 */
	public String getLongLabel() {
		return Resources.getResourceBundle().getString("topLinkCMPMapWizard.gallery.longLabel", Utility.NEW_LINE); //$NON-NLS-1$
	}

	
	   /**
	    * Creates a CMP TopLink Map using the connection and platform 
	    * selected by the end user.
	    * 
	    * @param dataContext the context sent into the wizard
	    */
	   protected void doFinish(Context dataContext) {
		
		   // create an entry in the TopLink MM for the new map...
		   Project project = dataContext.getProject();
		   // Both values are read from the panel before the try, so a missing panel fails outside
		   // the exception handler.
		   String deploymentConnectionName = getTlMapLocationPanel().getDeploymentConnectionName();
		   String platformName = getTlMapLocationPanel().getPlatformName();
		   // Any Exception in the steps below goes to the ExceptionHandler and is not rethrown.
		   // Monitors then get neither the finish update nor the created event.
		   try {
			    // tell monitors that we are beginning our map creation task
				fireTaskUpdated(Resources.getResourceBundle().getString("topLinkMapWizard.progress.start")); //$NON-NLS-1$
			   
				 TopLinkMapFactory factory = new TopLinkMapFactory();
				// Map creation must succeed before the editor opens or monitors hear of it.
				TopLinkProjectContext context = factory.createEjb(project, deploymentConnectionName, platformName);
		
				// The editor is opened before the finish update and the monitor notification.
				if (shouldOpenEditorOnFinish()) {
					// open the map editor
					openEditor(context);
				}

				// tell the monitors that we are finishing our map creation task
				fireTaskUpdated(Resources.getResourceBundle().getString("topLinkMapWizard.progress.finish")); //$NON-NLS-1$

				// notify any monitors that map creation finished
				fireTopLinkMapCreated(context);
		   
		   }
		   catch (Exception e){
				ExceptionHandler.getHandler().handleException(e);
		   }
		   
		   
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
		return IconLibrary.getIconLibrary().getIcon("project.relational");
	}
	
	protected JEWTDialog buildWizardDialog(Context context) {
		 
		 // This local hides the field; it reaches the field only through the setter below.
		 TopLinkCMPMapLocationPanel tlMapLocationPanel = new TopLinkCMPMapLocationPanel();
		 // populate components with defaults based on the data context..
		 tlMapLocationPanel.populate(context);
		 // The panel is stored before doFinish runs, because doFinish reads these values from it.
		 setTlMapLocationPanel(tlMapLocationPanel);
	
		 // Wrap the panel in a JEWTDialog...
		 JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(
				tlMapLocationPanel, 
				tlMapLocationPanel.getDefaultFocusComponent(), 
				Resources.getResourceBundle().getString("topLinkMapWizard.title"));  //$NON-NLS-1$
		 HelpSystem.getHelpSystem().registerTopic(tlMapLocationPanel, tlMapLocationPanel.getHelpId());

		 // populate ran before this, so the listeners it fired saw no dialog and did not set the
		 // OK state.
		 tlMapLocationPanel.setOwningDialog(dlg);
		 
		 JDevDialogHeader header = new JDevDialogHeader();
		 header.setHeaderDescription(Resources.getResourceBundle().getString("topLinkCmpMapWizard.location.header"));
		 dlg.setDialogHeader(header);
		 
		 return dlg;
	 }

		 
	private TopLinkCMPMapLocationPanel getTlMapLocationPanel() {
		return tlMapLocationPanel;
	}

	
	private void setTlMapLocationPanel(TopLinkCMPMapLocationPanel tlMapLocationPanel) {
		this.tlMapLocationPanel = tlMapLocationPanel;
	}
	
	/**
	 * This should return the text the end user will see in the Gallery.
	 */
	public String getShortLabel() {
		return Resources.getResourceBundle().getString("topLinkCMPMapWizard.name");  //$NON-NLS-1$
	}

	/**
	 * Adds a new {@link TopLinkMapCreationMonitor TopLinkMapCreationMonitor} 
	 * to the collection monitors being notified when a TopLink map file is 
	 * created.
	 * 
	 * @param topLinkMapCreationMonitor a TopLinkMapCreationMonitor to be added to the collection
	 */
	public void addTopLinkMapCreationMonitor(TopLinkMapCreationMonitor topLinkMapCreationMonitor) {
		// Duplicates collapse in the HashSet; this set starts to exist only after initialize().
		topLinkMapCreationMonitors.add(topLinkMapCreationMonitor);
	}
	
	/**
	 * Removes the monitor from the collection monitors being notified when a 
	 * TopLink map file is created.
	 * 
	 * @param topLinkMapCreationMonitor the TopLinkMapCreationMonitor to be removed from the collection.
	 */
	public void removeTopLinkMapCreationMonitor(TopLinkMapCreationMonitor topLinkMapCreationMonitor) {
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
