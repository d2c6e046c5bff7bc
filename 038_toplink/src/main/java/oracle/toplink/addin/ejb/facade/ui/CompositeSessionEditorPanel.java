/*
 * Stacks a session chooser above the standard session facade settings panel as one wizard page and
 * keeps the two in step. onEntry stores the traversable context, hands it to both child panels and
 * registers this panel as a session-change listener on the chooser. onExit removes that listener.
 * When the chooser reports a "sessionChangeEvent", propertyChange asks both child panels to update
 * from the stored context, so onEntry must have run before any such event arrives.
 */
package oracle.toplink.addin.ejb.facade.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.ejb.panels.SessionFacadePanel;
import oracle.toplink.addin.ejb.facade.TopLinkSessionFacadeFactory;

/**
 * Combines the session chooser with the session facade settings panel.
 */
public class CompositeSessionEditorPanel extends JPanel implements PropertyChangeListener, Traversable
{
	private SessionChooserPanel sessionPanel;
	private SessionFacadePanel facadePanel;
	/**
	 * Context from the latest onEntry, reused by propertyChange; it is null until the page has
	 * been entered.
	 */
	private TraversableContext tContext;
	
	public CompositeSessionEditorPanel()
	{
		super();
		initializeLayout();
	}
	
   	private void initializeLayout()
   	{
   		setLayout(new GridBagLayout());
   		
   		GridBagConstraints constraints = new GridBagConstraints();
   		
   		// Built with the true flag, unlike the no-argument chooser that
   		// TopLinkSessionFacadeFactory adds as its own standalone page.
   		sessionPanel = new SessionChooserPanel(true);

		int yPosition = 0;
		// session chooser (x, y) - fill horizontally
		constraints.gridx = 0;
		// The post-increment puts the chooser in row 0 and leaves yPosition at 1 for the facade
		// panel below it.
		constraints.gridy = yPosition++;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// Zero weights give neither row extra space, horizontal fill stretches each child to the
		// panel's width, and the 10-pixel bottom inset separates the two rows.
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(0, 0, 10, 0);

		add(sessionPanel, constraints);
		
		facadePanel = new SessionFacadePanel();

		// facade settings (x, y) - fill horizontally
		constraints.gridx = 0;
		// Row 1, with every other value the same as the chooser's; reusing one constraints object
		// is fine because GridBagLayout keeps its own copy on add.
		constraints.gridy = yPosition;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(0, 0, 10, 0);

		add(facadePanel, constraints);		
   	}
    /* simple panel overrides - called by hosting dialog */
   	public void onEntry(TraversableContext dataContext)
   	{
   		tContext = dataContext;
   		
   		sessionPanel.onEntry(dataContext); 
   		// The listener is registered after the chooser's own onEntry, so events fired while the
   		// chooser initialises do not reach propertyChange.
   		sessionPanel.addSessionChangeEventListener(this);
   		
   		facadePanel.onEntry(dataContext);
   	}
   	
   	public Component getComponent()
   	{
   		return this;
   	}
   	
   	public void onExit(TraversableContext dataContext) throws TraversalException
   	{
  		// Undoes the registration made in onEntry, so session changes after leaving the page no
  		// longer trigger updates.
  		sessionPanel.removeSessionChangeEventListener(this);   		
   	}
   	
   	public Object getExitTransition() 
   	{
		return null;
   	}
   	
   	public String getHelpID()
   	{
		// Uses the same help key that the factory gives its standalone session chooser page.
		return TopLinkSessionFacadeFactory.TOPLINK_SESSION_BEAN_HELP_KEY;
   	}	
   	
   	/** if the selected sessions have changed then partial update the facade panel */
   	public void propertyChange(PropertyChangeEvent event)
   	{
		// Other property names from the chooser are ignored.
		if (event.getPropertyName() == "sessionChangeEvent")
			{
				// Both panels update from the context captured in onEntry, the chooser first and
				// then the facade panel.
				sessionPanel.update(tContext);			
		   		facadePanel.update(tContext);			
			}
   	}
}
