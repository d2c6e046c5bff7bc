/*
 * Lets the user attach a method of the descriptor's class to each descriptor event stored in its
 * events policy. The events are split into five groups, and a combo box picks which group's card
 * is shown. initialize builds one labelled chooser per event from the EVENTS table, and keeps two
 * parallel lists: the choosers and the event name each one edits. populate and actionPerformed
 * walk both lists in step. The policy's getters and setters are reached by reflection, building
 * their names from the event name. Every chooser is offered the same list of class methods that
 * take one descriptor event.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWDescriptorEventsPolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * The events page of a descriptor: the methods of its class (taking a descriptor event) that
 * are called on its events, in groups chosen from a list: post-X (build, clone, merge,
 * refresh), updating, inserting (pre, about to, post), deleting and writing (pre, post).
 */
public class DescriptorPropertiesEventsPage extends DescriptorPropertiesSubpanel implements ActionListener
{
	/**
	 * Each entry is used three ways: as a combo item, as the resource key shown for it, and as the
	 * name of its card.
	 */
	private static final String[] GROUP_KEYS = {"postXMethods", "updatingMethods", "insertingMethods", "deletingMethods", "writingMethods"};
	/** Per group: the event (as the policy's accessors name it), its label key and its chooser title key. */
	private static final String[][][] EVENTS = {
		{{"PostBuild", "build", "chooseAPostBuildMethod"}, {"PostClone", "clone", "chooseAPostCloneMethod"},
		 {"PostMerge", "merge", "chooseAPostMergeMethod"}, {"PostRefresh", "refresh", "chooseAPostRefreshMethod"}},
		{{"PreUpdate", "pre", "chooseAPreUpdateMethod"}, {"AboutToUpdate", "aboutTo", "chooseAAboutToUpdateMethod"},
		 {"PostUpdate", "post", "chooseAPostUpdateMethod"}},
		{{"PreInsert", "pre", "chooseAPreInsertMethod"}, {"AboutToInsert", "aboutTo", "chooseAAboutToInsertMethod"},
		 {"PostInsert", "post", "chooseAPostInsertMethod"}},
		{{"PreDeleting", "pre", "chooseAPreDeleteMethod"}, {"PostDeleting", "post", "chooseAPostDeleteMethod"}},
		{{"PreWriting", "pre", "chooseAPreWriteMethod"}, {"PostWriting", "post", "chooseAPostWriteMethod"}}
	};

	private MWMappingDescriptor descriptor;
	private JComboBox groupComboBox;
	/**
	 * Holds one card per group, named by its GROUP_KEYS entry.
	 */
	private JPanel groupPanel;
	/** The choosers, in the order of EVENTS. */
	private Collection choosers;
	/**
	 * Parallel to choosers, with one EVENTS event name per chooser, in the same order. The two
	 * lists have to grow together.
	 */
	private Collection chooserEvents;

	public DescriptorPropertiesEventsPage()
	{
		super();
	}

	protected void initialize()
	{
		final ResourceBundle resourceBundle = Resources.getResourceBundle();
		choosers = new ArrayList();
		chooserEvents = new ArrayList();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 5, 5);
		JLabel groupLabel = new JLabel(resourceBundle.getString("eventsChoice"));
		groupLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("eventsChoice"));
		this.add(groupLabel, constraints);
		// The combo selects its first item, postXMethods, at creation, so that card shows first.
		groupComboBox = new JComboBox(GROUP_KEYS);
		// The items stay as keys and are rendered through the bundle, so getSelectedItem still
		// returns the card name.
		groupComboBox.setRenderer(new DefaultListCellRenderer() {
			public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
				return super.getListCellRendererComponent(list, resourceBundle.getString((String) value), index, selected, focus);
			}
		});
		groupComboBox.addActionListener(this);
		groupLabel.setLabelFor(groupComboBox);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		this.add(groupComboBox, constraints);

		groupPanel = new JPanel(new CardLayout());
		// With 4, 3, 3, 2 and 2 events per group, this builds 14 choosers in all.
		for (int group = 0; group < EVENTS.length; group++) {
			JPanel panel = new JPanel(new GridBagLayout());
			for (int i = 0; i < EVENTS[group].length; i++) {
				GridBagConstraints row = new GridBagConstraints();
				row.gridy = i;
				row.anchor = GridBagConstraints.LINE_START;
				row.insets = new Insets(0, 0, 5, 5);
				JLabel label = new JLabel(resourceBundle.getString(EVENTS[group][i][1]));
				label.setDisplayedMnemonic(resourceBundle.getMnemonic(EVENTS[group][i][1]));
				panel.add(label, row);
				ListChooser chooser = new ListChooser(true);
				chooser.setTitle(resourceBundle.getTitle(EVENTS[group][i][2]));
				chooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
				chooser.addActionListener(this);
				label.setLabelFor(chooser);
				row.gridx = 1;
				row.weightx = 1.0;
				row.fill = GridBagConstraints.HORIZONTAL;
				panel.add(chooser, row);
				// Both lists are appended in the same step, keeping each chooser at the same index
				// as its event name.
				choosers.add(chooser);
				chooserEvents.add(EVENTS[group][i][0]);
			}
			groupPanel.add(panel, GROUP_KEYS[group]);
		}
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		this.add(groupPanel, constraints);

		// the rows above stay at the top
		constraints.gridy = 2;
		// Only this empty filler row has vertical weight, so it takes all the spare height.
		constraints.weighty = 1.0;
		this.add(new JPanel(), constraints);
	}

	public String getTopicID()
	{
		return "descriptor.events";
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWMappingDescriptor) modelObject;
	}

	private MWDescriptorEventsPolicy getPolicy()
	{
		return descriptor.getEventsPolicy();
	}

	public void installListeners()
	{
		if (getPolicy() != null) {
			getPolicy().addPropertyChangeListener(this);
		}
	}

	public void uninstallListeners()
	{
		if (getPolicy() != null) {
			getPolicy().removePropertyChangeListener(this);
		}
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		if ( ! populating) {
			populate();
		}
	}

	/** The methods an event may call: those of the class and its superclasses taking one descriptor event. */
	private Collection eventMethodChoices()
	{
		Collection result = new ArrayList();
		for (Iterator stream = descriptor.getMWClass().allInstanceMethods(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			// A method qualifies only with exactly one parameter whose type name matches one of
			// the two names tested below.
			if (method.parameterTypeDeclarationsSize() == 1) {
				String type = method.getParameterTypeDeclaration(0).getType().getName();
				if (type.equals("oracle.toplink.publicinterface.DescriptorEvent") || type.equals("oracle.toplink.descriptors.DescriptorEvent")) {
					result.add(method);
				}
			}
		}
		return result;
	}

	private MWMethod eventMethod(String event)
	{
		try {
			// Builds the getter name from the event. For example, "PostBuild" calls
			// getPostBuildMethod() on the current policy.
			return (MWMethod) MWDescriptorEventsPolicy.class.getMethod("get" + event + "Method", new Class[0]).invoke(getPolicy(), new Object[0]);
		} catch (Exception ex) {
			// A wrong event name fails here at run time, and the NoSuchMethodException is wrapped
			// in a RuntimeException.
			throw new RuntimeException(ex);
		}
	}

	private void setEventMethod(String event, MWMethod method)
	{
		try {
			// For example, "PreInsert" calls setPreInsertMethod(MWMethod). The parameter type has
			// to be exactly MWMethod for the lookup to succeed.
			MWDescriptorEventsPolicy.class.getMethod("set" + event + "Method", new Class[] {MWMethod.class}).invoke(getPolicy(), new Object[] {method});
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void populate()
	{
		// Shows the card of the selected group before refreshing, so a group change only needs a
		// call to populate.
		populating = true;
		((CardLayout) groupPanel.getLayout()).show(groupPanel, (String) groupComboBox.getSelectedItem());
		MWDescriptorEventsPolicy policy = getPolicy();
		// Without a policy every chooser gets an empty list, and the method list is not computed.
		Collection choices = (policy == null) ? new ArrayList() : eventMethodChoices();
		Iterator events = chooserEvents.iterator();
		for (Iterator stream = choosers.iterator(); stream.hasNext(); ) {
			ListChooser chooser = (ListChooser) stream.next();
			String event = (String) events.next();
			// Each chooser's selection comes from the getter of its own event, found by walking
			// both lists together.
			chooser.setData(choices, (policy == null) ? null : eventMethod(event));
			chooser.setEnabled(policy != null);
		}
		populating = false;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (populating) {
			return;
		}
		// A group change only switches the card and refreshes the choosers. It runs before the
		// policy check, so groups can be browsed even without a policy.
		if (e.getSource() == groupComboBox) {
			populate();
			return;
		}
		if (getPolicy() == null) {
			return;
		}
		// Holds the flag so that property changes fired by the setter do not re-populate before
		// the loop ends.
		populating = true;
		Iterator events = chooserEvents.iterator();
		for (Iterator stream = choosers.iterator(); stream.hasNext(); ) {
			ListChooser chooser = (ListChooser) stream.next();
			String event = (String) events.next();
			// Only the chooser that raised the event writes its selection, and a cleared selection
			// stores null for that event.
			if (e.getSource() == chooser) {
				setEventMethod(event, (MWMethod) chooser.getSelectedItem());
			}
		}
		populating = false;
		// Refreshes once after the write, so every chooser shows the stored policy again.
		populate();
	}
}
