package oracle.toplink.workbench.ui.mappings;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;

public abstract class MappingPanel
    extends JPanel
    implements HelpTopicID, PropertyChangeListener
{
    /** The mapping open in this editor. */
    private MWMapping mapping;

	/** Used when programmtically selecting combo-boxes, etc. */
	protected boolean populating;
	
	/** The resource bundle for displaying localized messages. */
    protected ResourceBundle resourceBundle;

	/** Passed to notify that the database field choices are disabled because
	 *  the mapping belongs to an aggregate descriptor.
	 */
	public static final int DATABASE_FIELDS_DISABLED_STATE = 1;
	public static final String DATABASE_FIELDS_DISABLED_TOOLTIP = Resources.getResourceBundle().getToolTipText("fieldInformationEnabledWhen");

    /** This is the mode that the editor is be placed in by default. */
	public static final int EVERYTHING_ENABLED_STATE = 0;
	public static final String EVERYTHING_ENABLED_TOOLTIP = "";

    /**
     * Constructs an instance of <code>MappingPanel</code>.
     */
    public MappingPanel() {
        super(new BorderLayout());
        // initialize() runs here, before any subclass field initializers or constructor bodies, so
        // overrides must not depend on them.
        initialize();
    }

    /**
     * Enables or disables the database field choices.
     */
    protected abstract void setDatabaseFieldChoicesEnabled(boolean enabled);

    /**
     * Dereferences the mapping directly, so it needs a mapping to be set.
     */
    protected MWMappingDescriptor getDescriptor() {
        return mapping.getDescriptor();
    }

    /**
     * Returns the <code>MWMapping</code> this panel is editing.
     *
     * @return The mapping of this panel
     */
    public MWMapping getMapping() {
        return this.mapping;
    }

    protected MWProject getProject() {
        return this.mapping.getProject();
    }

    protected void initialize()
    {
        resourceBundle = Resources.getResourceBundle();
    }

    /**
     * Enables or disables this panel.
     */
    public void setEnabled(boolean enabled)
    {
        // Acts only on a real change, so repeated calls do not walk the component tree again.
        if (this.isEnabled() != enabled)
        {
            super.setEnabled(enabled);
            SwingUtility.setEverythingEnabled(this, enabled);
        }
    }

    public final void setMapping(MWMapping mapping)
    {
    	// Moves the listener for all properties from the old mapping to the new one.
    	updateListener(mapping);

        if (this.mapping != null) {
		/** We set the populating flag to true so that we don't get anything changed
		 * while trying to disconnect the UI from the previous mapping.
		 */
		 populating = true;
            // Must run while this.mapping still refers to the old mapping, because the uninstall
            // code reads it through getMapping() and getDescriptor().
            uninstallListeners();
            unpopulate();
			populating = false;
        }

        this.mapping = mapping;

        if (mapping != null)
        {
			// The state is set before populate(). Mappings of aggregate descriptors get their
			// database field choices disabled.
			if (getDescriptor().isAggregateDescriptor()) {
				setState(DATABASE_FIELDS_DISABLED_STATE);
			} else {
				setState(EVERYTHING_ENABLED_STATE);
			}
			
			/** We set the populating flag to true so that we don't get anything changed
			 * while trying to connect the UI to the new mapping.
			 */
			populating = true;
			
            // The UI is filled before listeners are attached to the new mapping, and populating
            // stays raised for both steps.
            populate();
            installListeners();
			
			populating = false;
		}
    }

    /**
     * Sets which state this panel is in.
     */
    protected void setState(int state) {
        switch (state) {
            // These labels equal EVERYTHING_ENABLED_STATE and DATABASE_FIELDS_DISABLED_STATE, and
            // any other value throws.
            case 0:
                setEnabled(true);
                setDatabaseFieldChoicesEnabled(true);
                break;
            case 1:
                setEnabled(true);
                setDatabaseFieldChoicesEnabled(false);
                break;
            default:
                throw new RuntimeException(resourceBundle.getString("invalid_state", new Integer(state)));
        }
    }

    /**
     * Add listeners to the mapping.
     */
    void installListeners() {
		/* Do nothing*/
	}

    /**
     * Remove listeners from the mapping.
     */
    void uninstallListeners() {
		/* Do nothing*/
	}

	/**
     * Update the UI to match the current model.
     */
    abstract void populate();


	/* Do nothing */
    public void propertyChange(PropertyChangeEvent e) {
	}

	/**
	 * Stop listening to the old mapping and listen to the new mapping.
	 */
	private void updateListener(MWMapping newMapping)
	{
		// Setting the same mapping again, or null over null, leaves the listener registration
		// unchanged.
		if(mapping == newMapping)
			return;

		if(mapping != null)		{
			mapping.removePropertyChangeListener(this);
		}
		if(newMapping != null)		{
			newMapping.addPropertyChangeListener(this);
		}
	}

	/**
	 * Remove the old value from the UI.
	 */
	void unpopulate() {
		/*do nothing */
	}
}
