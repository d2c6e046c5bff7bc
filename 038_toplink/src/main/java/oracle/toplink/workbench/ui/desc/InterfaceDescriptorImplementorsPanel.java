package oracle.toplink.workbench.ui.desc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.uitools.CheckList;
import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.uitools.OList;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.tools.AbstractModel;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.app.BasicPropertyAdapter;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.ListPropertyAdapter;
import oracle.toplink.workbench.tools.app.ListValueModel;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.tools.events.ListChangeEvent;
import oracle.toplink.workbench.tools.events.ListChangeListener;
import oracle.toplink.workbench.ui.labels.DescriptorWithPackageCellRendererAdapter;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * This panel allows the user to select the implementors of the interface with
 * which this descriptor is associated.
 */
final class InterfaceDescriptorImplementorsPanel
	extends JPanel
{
	/** The interface descriptor being edited */
	private MWInterfaceDescriptor descriptor;
	
	/** The model used to store the descriptors that may implement the interface */
	private DescriptorsModel descriptorsModel;
	
	/** The list of descriptors available as implementors */
	private ListValueModel itemsHolder;

	/** Listens for changes to the descriptor's implementors */
	private ListChangeListener listChangeListener;
	
	/** Turns the selection listener off while the implementors are being
	 *  updated
	 */
	private boolean populating;
	
	/** The list of query keys commonly shared by the checked descriptors */
	private ListModel queryKeyListModel;
	
	/** The selection model of the available descriptors list */
	private ObjectListSelectionModel selectionModel;

	/**
	 * Creates a new <code>InterfaceDescriptorImplementorsPanel</code>.
	 */
	InterfaceDescriptorImplementorsPanel() {
		super(new GridBagLayout());
		initialize();
	}

	/**
	 * Builds the property value model used to represent the interface
	 * descriptor.
	 *
	 * @return A new property value model
	 */
	private PropertyValueModel buildDescriptorHolder() {
		return new SimplePropertyValueModel(null);
	}

	/**
	 * Builds a listener that will add/remove any descriptors that have been
	 * checked/unchecked.
	 *
	 * @return A new <code>ListSelectionListener</code>
	 */
	private ListSelectionListener buildImplementorSelectionListener() {
		return new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Selection changes made while this listener is already applying a change
				// (populating) are ignored. Otherwise a change the model echoes back would
				// recompute the difference halfway through the update.
				if (e.getValueIsAdjusting() || populating) {
					return;
				}

				populating = true;

				MWInterfaceDescriptor interfaceDescriptor = getDescriptor();
				Collection existingPrimaryKeys = CollectionTools.collection(interfaceDescriptor.implementors());
				Collection newPrimaryKeys = CollectionTools.collection(selectionModel.getSelectedValues());

				// Difference between the checked items and the current implementors. For example,
				// implementors {A, B} and checked {B, C} give add {C} and remove {A}.
				Collection addDescriptors = new Vector(newPrimaryKeys);
				addDescriptors.removeAll(existingPrimaryKeys);
				
				Collection removeDescriptors = new Vector(existingPrimaryKeys);
				removeDescriptors.removeAll(newPrimaryKeys);
				
				// Add the newly selected implementors to the interface
				// descriptor
				for (Iterator iter = addDescriptors.iterator(); iter.hasNext();) {
					MWClassDescriptor descriptor = (MWClassDescriptor) iter.next();
					interfaceDescriptor.addImplementor(descriptor);
				}

				// Remove the newly de-selected implementors from the interface
				// descriptor
				for (Iterator iter = removeDescriptors.iterator(); iter.hasNext();) {
					MWClassDescriptor descriptor = (MWClassDescriptor) iter.next();
					interfaceDescriptor.removeImplementor(descriptor);
				}

				populating = false;
				
				// Repopulate the common query keys now that the implementors
				// have changed
				populateQueryKeyList();
			}
		};
	}

	/**
	 * Builds the model used to store all of the available descriptors as the
	 * contents of a list.
	 *
	 * @return A new property value model
	 */
	private ListValueModel buildImplementorsHolder() {
		return new ListPropertyAdapter(descriptorsModel, DescriptorsModel.DESCRIPTOR_LIST) {
			public Object getValueInternal() {
				DescriptorsModel holder = (DescriptorsModel) subject;
				return holder.descriptors();
			}

			// Moves are ignored; the order comes from DescriptorsModel.
			public void moveItem(int oldIndex, int newIndex) {}
		};
	}

	/**
	 * Builds the selection model for the implementors list.
	 *
	 * @return A new selection model
	 */
	private ObjectListSelectionModel buildImplementorsSelectionModel() {
		// Wraps the same itemsHolder the check list displays, so itemsHolder must already be
		// built.
		return new ObjectListSelectionModel(new CheckList.ListModelAdapter(itemsHolder));
	}

	/**
	 * Creates the listener that will check/uncheck an item whenever it has been
	 * added/removed from the descriptor's implementors.
	 *
	 * @return A new <code>ListChangeListener</code>
	 */
	private ListChangeListener buildListChangeListener() {
		return new ListChangeListener() {
			public void itemInserted(ListChangeEvent e) {
				// An implementor added or removed on the model becomes a check or uncheck in the
				// list.
				selectionModel.addSelectedValues(new Object[] { e.getItem() });
			}
			
			public void itemMoved(ListChangeEvent e) {}
			
			public void itemRemoved(ListChangeEvent e) {
				// A list removal carries only the index, so the checks are reset to the implementors.
				selectionModel.setSelectedValues(getDescriptor().implementors());
			}
			
			public void itemReplaced(ListChangeEvent e) {}

			public void listContentsChanged(ListChangeEvent e) {
				// When the whole list changes, the checks are reset to the full implementor set.
				selectionModel.setSelectedValues(getDescriptor().implementors());
			}
		};
	}

	/**
	 * Returns the interface descriptor being edited.
	 *
	 * @return The interface descriptor being edited
	 */
	private MWInterfaceDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Initializes the listeners and lays out the components of this pane.
	 */
	private void initialize() {
		// Must run before the layout below, because the check list is built from itemsHolder and
		// selectionModel.
		initializeListeners();
		
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		
		GridBagConstraints constraints = new GridBagConstraints();

		LabelArea label = new LabelArea();
		label.setText(resourceBundle.getString("chooseTheDescriptorsThatImplement"));

		constraints.gridx      = 0;
		constraints.gridy      = 0;
		constraints.gridwidth  = 2;
		constraints.gridheight = 1;
		constraints.weightx    = 1;
		constraints.weighty    = 0;
		constraints.fill       = GridBagConstraints.HORIZONTAL;
		constraints.anchor     = GridBagConstraints.CENTER;
		constraints.insets     = new Insets(0, 0, 0, 0);
		add(label, constraints);

		JLabel implementorsLabel = new JLabel(resourceBundle.getString("implementors"));
		implementorsLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("implementors"));

		constraints.gridx      = 0;
		constraints.gridy      = 1;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 0;
		constraints.weighty    = 0;
		constraints.fill       = GridBagConstraints.NONE;
		constraints.anchor     = GridBagConstraints.LINE_START;
		constraints.insets     = new Insets(5, 0, 0, 0);
		add(implementorsLabel, constraints);
		
		CheckList checkList = new CheckList(itemsHolder, selectionModel, new DescriptorWithPackageCellRendererAdapter());
		
		constraints.gridx      = 0;
		constraints.gridy      = 2;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1;
		constraints.weighty    = 1;
		constraints.fill       = GridBagConstraints.BOTH;
		constraints.anchor     = GridBagConstraints.CENTER;
		constraints.insets     = new Insets(1,0,0,0);
		add(checkList, constraints);
		
		implementorsLabel.setLabelFor(checkList);
		
		JLabel commonQueryKeysLabel = new JLabel(resourceBundle.getString("commonQueryKeys"));
		commonQueryKeysLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("commonQueryKeys"));

		constraints.gridx      = 1;
		constraints.gridy      = 1;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 0;
		constraints.weighty    = 0;
		constraints.fill       = GridBagConstraints.NONE;
		constraints.anchor     = GridBagConstraints.LINE_START;
		constraints.insets     = new Insets(5, 5, 0, 0);
		add(commonQueryKeysLabel, constraints);

		OList queryKeyList = new OList();
		// Relies on the default model of OList being a ListModel.
		queryKeyListModel = (ListModel) queryKeyList.getModel();
		// Zero minimum and preferred sizes make the two columns split the width by their equal
		// weights rather than by content.
		queryKeyList.setMinimumSize(new Dimension(0, 0));
		queryKeyList.setPreferredSize(new Dimension(0, 0));
		queryKeyList.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);

		constraints.gridx      = 1;
		constraints.gridy      = 2;
		constraints.gridwidth  = 1;
		constraints.gridheight = 1;
		constraints.weightx    = 1;
		constraints.weighty    = 1;
		constraints.fill       = GridBagConstraints.BOTH;
		constraints.anchor     = GridBagConstraints.CENTER;
		constraints.insets     = new Insets(1, 5, 0, 0);
		JScrollPane scrollPane = new JScrollPane(queryKeyList);
		// Same zero sizing as the list, so the scroll pane does not widen its column.
		scrollPane.setMinimumSize(new Dimension(0, 0));
		scrollPane.setPreferredSize(new Dimension(0, 0));
		add(scrollPane, constraints);
		
		commonQueryKeysLabel.setLabelFor(queryKeyList);
	}
	
	/**
	 * Initializes the listeners.
	 */
	private void initializeListeners() {
		// Order matters: itemsHolder adapts descriptorsModel, and the selection model adapts
		// itemsHolder.
		this.descriptorsModel = new DescriptorsModel();
		this.listChangeListener = buildListChangeListener();
		this.itemsHolder = buildImplementorsHolder();
		this.selectionModel = buildImplementorsSelectionModel();
		this.selectionModel.addListSelectionListener(buildImplementorSelectionListener());
	}

	/**
	 * Installs a listener on the model to listen to any changes made.
	 */
	void installListeners() {
		// Requires a non-null descriptor from setInterfaceDescriptor; null throws a
		// NullPointerException. Pair each call with uninstallListeners while the same descriptor
		// is set.
		descriptor.addListChangeListener("implementors", listChangeListener);
	}
	
	/**
	 * Repopulates the list of query keys.
	 */
	private void populateQueryKeyList() {
		// With no descriptor the query key list is emptied.
		if (getDescriptor() == null) {
			queryKeyListModel.removeAll();
		}
		else {
			queryKeyListModel.replace(getDescriptor().allQueryKeyNames());
		}
	}
	
	/**
	 * Sets the interface descriptor being edited.
	 *
	 * @param interfaceDescriptor The interface descriptor to edit
	 */
	void setInterfaceDescriptor(MWInterfaceDescriptor interfaceDescriptor) {
		this.descriptor = interfaceDescriptor;
		populating = true;
		// Replaces the candidate descriptors with those of the new descriptor's project; null
		// leaves the list empty.
		this.descriptorsModel.setParent(interfaceDescriptor);
		if (interfaceDescriptor != null) {
			selectionModel.setSelectedValues(interfaceDescriptor.implementors());
		}
		populating = false;
		populateQueryKeyList();
	}
	
	/**
	 * Removes the listener from the model if one was added.
	 */
	void uninstallListeners() {
		descriptor.removeListChangeListener("implementors", listChangeListener);
	}
	
	/**
	 * This model stores the class descriptors of the project that are
	 * assignable to the interface being edited.
	 */
	private class DescriptorsModel extends AbstractModel
	{
		/** The holder of the interface descriptor being edited */
		private PropertyValueModel descriptorHolder;
		
		/** The class descriptors assignable to the interface */
		private List descriptors;
		
		/** The interface descriptor being edited */
		private MWInterfaceDescriptor parent;
	
		/** The property used to identify the descriptor list */
		public static final String DESCRIPTOR_LIST = "descriptor";
		
		/**
		 * Creates a new <code>DescriptorsModel</code>.
		 */
		public DescriptorsModel() {
			super();
			this.descriptors = new Vector();
			installAdapters();
		}
		
		/**
		 * Adds a descriptor to the end of the list if it is a class descriptor
		 * assignable to the interface.
		 * 
		 * @param descriptor The descriptor to add
		 */
		public void addDescriptor(MWDescriptor descriptor) {
			// Keeps only class descriptors whose class is assignable to the interface. Requires a
			// non-null parent.
			if (descriptor.isClassDescriptor() && descriptor.getMWClass().isAssignableTo(parent.getMWClass())) {
				descriptors.add(descriptor);
				// The new item is last, so its index is size - 1 after the add.
				fireItemInserted(DESCRIPTOR_LIST, descriptor, descriptors.size() - 1);
			}
		}
		
		/**
		 * Adds the list of descriptors to end of the existing list.
		 * 
		 * @param descriptors The list of descriptors to add
		 */
		public void addDescriptors(Iterator descriptors) {
			while (descriptors.hasNext()) {
				addDescriptor((MWDescriptor) descriptors.next());
			}
		}
	
		public Iterator descriptors() {
			return descriptors.iterator();
		}
	
		/**
		 * Installs the adapters that keep the list of descriptors in sync with
		 * the packages of the project.
		 */
		private void installAdapters() {
			descriptorHolder = buildDescriptorHolder();
			
			// Chain of holders: interface descriptor, then its project, then the project's
			// packages.
			BasicPropertyAdapter projectHolder = new BasicPropertyAdapter(descriptorHolder, "") {
				public Object getValueInternal() {
					MWInterfaceDescriptor descriptor = (MWInterfaceDescriptor) subject;
					return descriptor.getProject();
				}
			};
			
			CollectionPropertyAdapter packageHolder = new CollectionPropertyAdapter(projectHolder, "packages") {
				public Object getValueInternal() {
					MWProject project = (MWProject) subject;
					return project.packages();
				}
	
				public void moveItem(int oldIndex, int newIndex) {}
			};
			// One listener instance handles both the project's package collection ("value") and
			// each package's "descriptors"; the callbacks branch on the collection name.
			packageHolder.addCollectionChangeListener("value", new CollectionChangeListener() {
				// Remembers the previous project so its package listeners can be detached when the
				// project changes.
				private MWProject oldSubject;
				
				public void collectionContentsChanged(CollectionChangeEvent e) {
					CollectionPropertyAdapter packageHolder = (CollectionPropertyAdapter) e.getSource();
					MWProject newSubject = (MWProject) packageHolder.getSubject();

					// Detach from the old project's packages before attaching to the new ones, so
					// that a package never holds this listener twice. Descriptors themselves are
					// loaded by setParent, not here.
					if (oldSubject != null) {
						for (Iterator iter = oldSubject.packages(); iter.hasNext();) {
							MWPackage mwPackage = (MWPackage) iter.next();
							mwPackage.removeCollectionChangeListener("descriptors", this);
						}
					}

					oldSubject = newSubject;

					if (newSubject != null) {
						for (Iterator iter = newSubject.packages(); iter.hasNext();) {
							MWPackage mwPackage = (MWPackage) iter.next();
							mwPackage.addCollectionChangeListener("descriptors", this);
						}
					}
				}
	
				public void itemAdded(CollectionChangeEvent e) {
					if ("value".equals(e.getCollectionName())) {
						MWPackage mwPackage = (MWPackage) e.getItem();
						mwPackage.addCollectionChangeListener("descriptors", this);
						// A new package brings its descriptors, filtered by addDescriptor.
						descriptorsModel.addDescriptors(mwPackage.descriptors());
					}
					else if ("descriptors".equals(e.getCollectionName())) {
						MWDescriptor descriptor = (MWDescriptor) e.getItem();
						descriptorsModel.addDescriptor(descriptor);
					}
				}
	
				public void itemRemoved(CollectionChangeEvent e) {
					if ("value".equals(e.getCollectionName())) {
						MWPackage mwPackage = (MWPackage) e.getItem();
						mwPackage.removeCollectionChangeListener("descriptors", this);
						descriptorsModel.removeDescriptors(mwPackage.descriptors());
					}
					else if ("descriptors".equals(e.getCollectionName())) {
						MWDescriptor descriptor = (MWDescriptor) e.getItem();
						descriptorsModel.removeDescriptor(descriptor);
					}
				}
			});
		}
		
		/**
		 * Removes the given descriptor from the existing list.
		 * 
		 * @param descriptor The descriptor to remove
		 */
		public void removeDescriptor(MWDescriptor descriptor) {
			// The index is taken before removal so the event can report the position. A value of
			// -1 means the descriptor was never admitted, and nothing is fired.
			int index = descriptors.indexOf(descriptor);

			if (index > -1) {
				descriptors.remove(descriptor);
				fireItemRemoved(DESCRIPTOR_LIST, index);
			}
		}
		
		/**
		 * Removes the list of descriptors from the existing list.
		 * 
		 * @param descriptors The list of descriptors to remove
		 */
		public void removeDescriptors(Iterator descriptors) {
			while (descriptors.hasNext()) {
				removeDescriptor((MWDescriptor) descriptors.next());
			}
		}
		
		/**
		 * Sets the interface descriptor being edited.
		 *
		 * @param parent The interface descriptor being edited
		 */
		public void setParent(MWInterfaceDescriptor parent) {
			if (this.parent != null) {
				// Iterates over a copy, because removeDescriptor changes the list being walked.
				removeDescriptors(new Vector(descriptors).iterator());
				// Clearing the holder detaches the listeners from the old project's packages.
				descriptorHolder.setValue(null);
			}
			
			this.parent = parent;
			
			if (parent != null) {
				// Descriptors are loaded before the holder is set. Setting the holder only
				// attaches the package listeners.
				addDescriptors(parent.getProject().descriptors());
				descriptorHolder.setValue(parent);
			}
		}
	}
}
