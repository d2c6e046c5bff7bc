package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.tools.Displayable;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.ui.labels.DescriptorWithPackageCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.DescriptorChooser;

/**
 * This abstract MWMapping panel introduces the concept of reference descriptor.
 * A reference mapping panel expects to receive an implementation of a MWReferenceMapping.
 *
 * @see TableReferenceMappingPanel
 */
public abstract class ReferenceMappingPanel extends MappedMappingPanel {
	
	protected DescriptorChooser referenceDescriptorChooser;
    protected BidirectionalRelationshipPanel bidirectionalRelationshipPanel;
	
	/** Listens to all collection changes for MWPackage. */
	private CollectionChangeListener collectionChangeListener;

	/** Listens to all collection changes for MWDescriptor. */
	private CollectionChangeListener populaterListener;

	/** Holds the project value model. */
	private PropertyValueModel projectHolder;
	
	/** Holds the collection of packages value model. */
	private CollectionPropertyAdapter packagesHolder;
	
	/**
	 * Adds listeners to this reference mapping panel.
	 */
	void installListeners() {
		
		super.installListeners();
	
		// The listeners and holders are created once and reused across install and uninstall
		// cycles. Because of that, uninstallListeners removes the same instances it added.
		if (collectionChangeListener == null)
			createCollectionChangeListener();
		
		if (populaterListener == null)
			createpopulaterListener();
			
		if (projectHolder == null)
			projectHolder = new SimplePropertyValueModel(null);
		
		if (packagesHolder == null) {
			packagesHolder = new CollectionPropertyAdapter(projectHolder, "packages") {
	
				// Reads the packages of whatever project projectHolder currently holds.
				public Object getValueInternal() {
					MWProject mwProject = (MWProject) subject;
					return mwProject.packages();
				}
			};
		}
		
		// The project must be held before packagesHolder is read or listened to, otherwise the
		// adapter has no subject.
		projectHolder.setValue(getProject());	
		packagesHolder.addCollectionChangeListener("value", collectionChangeListener);
	
		// Listen for descriptor changes in the packages
		Iterator iter = (Iterator) packagesHolder.getValue();
		while (iter.hasNext()) {
			MWPackage mwPackage = (MWPackage) iter.next();
			mwPackage.addCollectionChangeListener("descriptors", populaterListener);
		}
		
		// Listens to the reference descriptor changes to update the bi-directional relationship page
		getMapping().addPropertyChangeListener("referenceDescriptor", this);
	}
	
	/**
	 * Removes listeners from this reference mapping panel.
	 */
	void uninstallListeners() {
		// This reverses installListeners. Packages are detached while the project is still held,
		// because after setValue(null) the adapter has no project to list packages from.
		super.uninstallListeners();
	
		// Stop listening for descriptor changes in the packages
		Iterator iter = (Iterator) packagesHolder.getValue();
		while (iter.hasNext()) {
			MWPackage mwPackage = (MWPackage) iter.next();
			mwPackage.removeCollectionChangeListener("descriptors", populaterListener);
		}
	
		packagesHolder.removeCollectionChangeListener("value", collectionChangeListener);
		projectHolder.setValue(null);
		
		// Stop listening to the reference descriptor changes
		getMapping().removePropertyChangeListener("referenceDescriptor", this);
	}

	/**
	 * Create the listener used to listen to changes to the collection on MWPackage.
	 */
    private void createCollectionChangeListener() {

		// Moves populaterListener onto added packages and off removed ones, so every package's
		// descriptor list stays watched. Both handlers do nothing while populating.
		collectionChangeListener = new CollectionChangeListener() {
		
			public void collectionContentsChanged(CollectionChangeEvent e) {
			}
		
			public void itemRemoved(CollectionChangeEvent e) {

				if (populating) {
					return;
				}
	
				// Stop listening to the removed MWPackage descriptor changes
				MWPackage mwPackage = (MWPackage) e.getItem();		
				mwPackage.removeCollectionChangeListener("descriptors", populaterListener);
			}
		
			public void itemAdded(CollectionChangeEvent e) {

				if (populating) {
					return;
				}
	
				// Subscribe to the added MWPackage descriptor changes
				MWPackage mwPackage = (MWPackage) e.getItem();
				mwPackage.addCollectionChangeListener("descriptors", populaterListener);
			}
		};
	}

	/**
	 * Create the listener used to listen to changes to the collection on MWDescriptor.
	 */
    private void createpopulaterListener() {

		// Any change to any package's descriptors rebuilds both the descriptor chooser and the
		// bidirectional panel. Changes made while populating are skipped.
		populaterListener = new CollectionChangeListener() {
		
			public void collectionContentsChanged(CollectionChangeEvent e) {

				if (populating) {
					return;
				}

				populateReferenceDescriptorChooser();
                populateBidirectionalRelationshipPanel();
			}
		
			public void itemRemoved(CollectionChangeEvent e) {

				if (populating) {
					return;
				}

				populateReferenceDescriptorChooser();
                populateBidirectionalRelationshipPanel();
			}

			public void itemAdded(CollectionChangeEvent e) {

				if (populating) {
					return;
				}

				populateReferenceDescriptorChooser();
                populateBidirectionalRelationshipPanel();
			}
		};
	}
	
   public void actionPerformed(ActionEvent e) {

   	if (populating) {
         return;
      }

      super.actionPerformed(e);

      // Reference Descriptor chooser
      if (e.getSource() == referenceDescriptorChooser) {
         // The flag covers only the model write. It is cleared before
         // populateBidirectionalRelationshipPanel, which sets and clears it itself.
         populating = true;

         // Mapping expects a descriptor
         MWDescriptor referenceDescriptor = referenceDescriptorChooser.getSelectedDescriptor();
         getReferenceMapping().setReferenceDescriptor(referenceDescriptor);

         populating = false;
         populateBidirectionalRelationshipPanel();
      }
   }
	
	/**
	 * Returns the MWReferenceMapping.
	 *
	 * @return The mapping
	 */
	public MWReferenceMapping getReferenceMapping() {
		return (MWReferenceMapping) getMapping();
	}
	
	/**
	 * Initializes the bi-directional relationship panel.
	 *
	 */
	protected void initializeBidirectionalRelationshipPanel() {

		GridBagConstraints constraints = new GridBagConstraints();

		// Bi-directional relationship panel
		bidirectionalRelationshipPanel = new BidirectionalRelationshipPanel(this);
		constraints.gridx = 0;
		constraints.gridy = incrementGridBagVerticalSize();
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0d;
		constraints.weighty = 0.0d;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(5, 0, 0, 0);
		getGeneralPanel().add(bidirectionalRelationshipPanel, constraints);
	}
	
	/**
	 * Initializes the "General" panel which when selected allows the user to
	 * enter mapping information.
	 */
	protected void initializeGeneralPanel() {

		GridBagConstraints constraints = new GridBagConstraints();

        // Resource bundle
        resourceBundle = Resources.getResourceBundle();
        
		// Reference Descriptor chooser
		referenceDescriptorChooser = new DescriptorChooser();
		referenceDescriptorChooser.addActionListener(this);
		referenceDescriptorChooser.setLabelText(resourceBundle.getString("referenceDescriptor*"));
		referenceDescriptorChooser.setLabelMnemonic(resourceBundle.getMnemonic("referenceDescriptor*"));
		referenceDescriptorChooser.setTitle(resourceBundle.getTitle("chooseAReferenceDescriptor"));
		referenceDescriptorChooser.setInputLabelText(resourceBundle.getString("descriptorName"));
		referenceDescriptorChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("descriptorName"));
		referenceDescriptorChooser.setListLabelText(resourceBundle.getString("descriptors"));
		referenceDescriptorChooser.setListLabelMnemonic(resourceBundle.getMnemonic("descriptors"));
		referenceDescriptorChooser.setCellRendererAdapter(new DescriptorWithPackageCellRendererAdapter());
		constraints.gridx = 0;
		// This row is reserved before the superclass adds its rows, so the chooser is placed above
		// them even though it is added afterwards.
		constraints.gridy = incrementGridBagVerticalSize();
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0d;
		constraints.weighty = 0.0d;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 5, 0);
   
      	// Let the superclass initialize its part
   	super.initializeGeneralPanel();
 
      	// Reference Descriptor chooser
		getGeneralPanel().add(referenceDescriptorChooser, constraints);
        
        // The bidirectional panel takes the last row, and only when the subclass asks for it.
        if (shouldHaveBidirectionalRelationshipPanel())
            initializeBidirectionalRelationshipPanel();
	}

    /**
     * {@inheritDoc}
     */
    protected void populate()
    {
        super.populate();
        populateReferenceDescriptorChooser();
        populateBidirectionalRelationshipPanel();
    }

    /**
     * {@inheritDoc}
     */
   public void propertyChange(PropertyChangeEvent e) {
      
      if (populating) {
         return;
      }

      super.propertyChange(e);
      
        String propertyName = e.getPropertyName();

        // Reference Descriptor chooser
        if (propertyName == "referenceDescriptor")
            populateReferenceDescriptorChooser();
        
        // Only events raised by this mapping update the bidirectional panel, and only when that
        // panel exists.
        if ((e.getSource() == getMapping()) && shouldHaveBidirectionalRelationshipPanel())
        {
            if (propertyName == "referenceDescriptor")
                bidirectionalRelationshipPanel.referenceDescriptorChanged();
            else if (propertyName == "backPointerMapping" 
                || e.getPropertyName() == "maintainsBidirectionalRelationship") 
                bidirectionalRelationshipPanel.relationshipChanged();
        }
    }
    
    /**
     * The answer must not change over the panel's life. The panel is built only when this is true,
     * and propertyChange dereferences it under the same test.
     */
    protected abstract boolean shouldHaveBidirectionalRelationshipPanel();

    private void populateBidirectionalRelationshipPanel()
    {
        populating = true;
        
        // Stays null when shouldHaveBidirectionalRelationshipPanel was false during
        // initialization.
        if (bidirectionalRelationshipPanel != null)
            bidirectionalRelationshipPanel.populate();
            
        populating = false;
    }

	/**
	 * Populates the reference descriptor chooser.
	 */
	protected void populateReferenceDescriptorChooser() {

		populating = true;
		
		MWProject project = getMapping().getProject();
		// The descriptors are copied into a new list, so sorting never reorders the project's own
		// collection.
		List choices = new ArrayList(project.getAllClassDescriptors());
		Collections.sort(choices, Displayable.COMPARATOR);

		// Possibly ACMR mappings don't let the user choose the reference descriptor
		boolean choosable = !getMapping().isPossiblyACMRMapping();
		referenceDescriptorChooser.setChoosable(choosable);			
		// The chooser receives the project as the client property "project".
		referenceDescriptorChooser.putClientProperty("project", project);			
		referenceDescriptorChooser.setData(choices, getReferenceMapping().getReferenceDescriptor());
		
		populating = false;
	}
}
