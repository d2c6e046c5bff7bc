/*
 * Edits a mapping descriptor's inheritance policy: whether it reads subclasses on query, and
 * through which optional table or view; whether the descriptor is the root of its hierarchy; and
 * which descriptor is its parent. setModelObject picks the policy. populate copies the policy's
 * state into the widgets while the inherited populating flag is set, and actionPerformed writes
 * each user change straight back to the policy. Toggling the root flag rebuilds the whole panel. A
 * root-flag change that comes from the model is replayed as a click on the checkbox, so both paths
 * end in the same update.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.toplink.uitools.GroupBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.filter.FilteredListDialogPane;
import oracle.toplink.uitools.filter.FilteredListView;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorFactory;
import oracle.toplink.workbench.model.desc.MWInheritancePolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.ui.ClassIndicatorPolicyPanel;
import oracle.toplink.workbench.ui.labels.DescriptorWithPackageCellRendererAdapter;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.DescriptorChooser;

public class InheritancePolicyPanel
    extends DescriptorPropertiesSubpanel
    implements PropertyChangeListener,
               ActionListener {
    /**
     * Serves as both the class indicator panel and isRootPanel. It is populated from this
     * descriptor when the descriptor is the root, and from the hierarchy's root descriptor
     * otherwise.
     */
    private ClassIndicatorPolicyPanel classIndicatorPolicyPanel;
    /**
     * Null until setModelObject receives a descriptor; most methods dereference it without a
     * check, so they need a model object set first.
     */
    private MWInheritancePolicy inheritancePolicy;
    /**
     * Holds the parent-descriptor chooser, laid out in the last row below the root group box.
     */
    private JPanel isNotRootPanel;
    private JCheckBox isRootCheckBox;
    private JComponent isRootPanel;
    private DescriptorChooser parentClassChooser;
    private JCheckBox readSubclassOnQueryCheckBox;
    private JPanel readSubclassOnQueryPanel;
    private ListChooser viewChooser;
    
    public InheritancePolicyPanel() {
        super();
    }
    
    /**
     * ActionListener implementation
     */
    public void actionPerformed(ActionEvent e) {
        // Widget setters called by populate also fire action events; returning here keeps those
        // echoes from being written back into the policy.
        if (populating) {
            return;
        }
        
        Object source = e.getSource();
        
        if (source == this.isRootCheckBox) {
            // Root status changes which descriptor feeds the class indicator panel and what is
            // enabled, so the whole panel is rebuilt from the policy rather than patched.
            getInheritancePolicy().setIsRoot(this.isRootCheckBox.isSelected());
            populate();
        }
        else if (source == this.readSubclassOnQueryCheckBox) {
            getInheritancePolicy().setReadSubclassesOnQuery(
                new Boolean(this.readSubclassOnQueryCheckBox.isSelected()));
            // The view chooser is usable only while reading subclasses on query is selected,
            // matching what populate sets.
            SwingUtility.setEverythingEnabled(
                this.readSubclassOnQueryPanel,
                this.readSubclassOnQueryCheckBox.isSelected());
        }
        else if (source == getViewChooser()) {
            getInheritancePolicy().setReadAllSubclassesView((MWTable) getViewChooser().getSelectedItem());
        }
        else if (source == parentClassChooser) {
            MWMappingDescriptor descriptor = (MWMappingDescriptor) this.parentClassChooser.getSelectedDescriptor();
            getInheritancePolicy().setParentDescriptor(descriptor);
        }
        else if (source == this.classIndicatorPolicyPanel) {
            populateClassIndicatorPolicyPanel();
        }
    }
    
    
    protected void enableIsRootPanel() {
        SwingUtility.setEverythingEnabled(this.classIndicatorPolicyPanel);
    }
    
    protected MWClassIndicatorPolicy getClassIndicatorPolicy() {
        if (getInheritancePolicy() != null) {
            return getInheritancePolicy().getClassIndicatorPolicy();
        }
        return null;
    }
    
    protected MWMappingDescriptor getDescriptor() {
        // Reads the field without a check, so calling this with no policy set throws a
        // NullPointerException.
        return this.inheritancePolicy.getOwningDescriptor();
    }
    
    protected MWInheritancePolicy getInheritancePolicy() {
        return this.inheritancePolicy;
    }
    
    protected MWTable getPrimaryTable() {
        // Only class descriptors have a primary table; for any other descriptor kind this yields
        // null.
        if (getDescriptor().isClassDescriptor()) {
            return ((MWClassDescriptor) getDescriptor()).getPrimaryTable();
        }
        
        return null;
    }
    
    protected MWTable getReadSubclassesView() {
        if (getInheritancePolicy() != null) {
            return getInheritancePolicy().getReadAllSubclassesView();
        }
        
        return null;
    }
    
    public String getTopicID() {
        return "descriptor.inheritance";
    }
    
    protected ListChooser getViewChooser() {
        return this.viewChooser;
    }
    
    /**
     * Layout the components on this panel
     */
    protected void initialize() {
        ResourceBundle resBundle = Resources.getResourceBundle();
        GridBagConstraints constraints = new GridBagConstraints();
        // The insets of a titled border are used as an indent, so the indented rows below line up
        // with the contents of the group box.
        Insets offset = BorderFactory.createTitledBorder("m").getBorderInsets(this);
        
        // The sub-panels must exist before the add calls below place them; isRootPanel in
        // particular is handed to the GroupBox.
        initializeIsRootPanel();
        initializeIsNotRootPanel();
        
        this.readSubclassOnQueryCheckBox = new JCheckBox();
        resBundle.updateTextAndMnemonic(this.readSubclassOnQueryCheckBox, "readSubclassesOnQuery");
        this.readSubclassOnQueryCheckBox.addActionListener(this);
        
        initializeReadSubClassOnQueryPanel();
        
        this.isRootCheckBox = new JCheckBox();
        resBundle.updateTextAndMnemonic(this.isRootCheckBox, "isRootDescriptor");
        this.isRootCheckBox.addActionListener(this);
        
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 5, 0, 0);
        add(this.readSubclassOnQueryCheckBox, constraints);
        
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, offset.left, 0, 0);
        // Indented by the border inset computed above, so the view chooser sits under the checkbox
        // instead of flush with the panel edge.
        add(this.readSubclassOnQueryPanel, constraints);
        
        // Add inheritance stuff
        GroupBox groupBox = new GroupBox(this.isRootCheckBox, this.isRootPanel);
        // The root checkbox heads a group box around the class indicator panel; populate enables
        // that panel only when the policy is root.
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 0, 0, 0);
        add(groupBox, constraints);
        
        // Only this last row has vertical weight, and it is anchored to the top, so extra height
        // falls below the parent chooser and the rows above stay packed.
        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(0, offset.left, 0, offset.right);
        add(this.isNotRootPanel, constraints);
    }
    
    protected void initializeIsNotRootPanel() {
        ResourceBundle resBundle = Resources.getResourceBundle();
        GridBagConstraints constraints = new GridBagConstraints();
        this.isNotRootPanel = new JPanel(new GridBagLayout());
        
        // Its combo box is hidden, so a parent is picked only through its dialog, whose list is
        // rebuilt in prepareDialogPane.
        this.parentClassChooser = new InternalDescriptorChooser();
        this.parentClassChooser.setLabelText(resBundle.getString("parentDescriptor"));
        this.parentClassChooser.setLabelMnemonic(resBundle.getMnemonic("parentDescriptor"));
        this.parentClassChooser.setListLabelText(resBundle.getString("classDescriptors"));
        this.parentClassChooser.setListLabelMnemonic(resBundle.getMnemonic("classDescriptors"));
        this.parentClassChooser.setInputLabelText(resBundle.getString("parentDescriptor"));
        this.parentClassChooser.setInputLabelMnemonic(resBundle.getMnemonic("parentDescriptor"));
        this.parentClassChooser.setTitle(resBundle.getString("chooseParentDescriptor"));
        this.parentClassChooser.addActionListener(this);
        this.parentClassChooser.setCellRendererAdapter(new DescriptorWithPackageCellRendererAdapter());
        
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(10, 0, 0, 0);
        this.isNotRootPanel.add(this.parentClassChooser, constraints);
        
    }
    
    protected void initializeIsRootPanel() {
        this.classIndicatorPolicyPanel = new ClassIndicatorPolicyPanel();
        // isRootPanel and classIndicatorPolicyPanel are the same object, so enabling or disabling
        // isRootPanel in populate acts on the class indicator panel.
        this.isRootPanel = this.classIndicatorPolicyPanel;
    }
    
    protected void initializeReadSubClassOnQueryPanel() {
        ResourceBundle resBundle = Resources.getResourceBundle();
        
        this.readSubclassOnQueryPanel = new JPanel(new BorderLayout());
        
        this.viewChooser = new ListChooser();
        this.viewChooser.setLabelText(resBundle.getString("readSubclassesViewOptional"));
        this.viewChooser.setLabelMnemonic(resBundle.getMnemonic("readSubclassesViewOptional"));
        this.viewChooser.setListLabelText(resBundle.getString("tables"));
        this.viewChooser.setInputLabelText(resBundle.getString("view;"));
        this.viewChooser.setTitle(resBundle.getString("chooseSubclassView"));
        this.viewChooser.addActionListener(this);
        this.viewChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        
        this.readSubclassOnQueryPanel.add(this.viewChooser, BorderLayout.CENTER);
        // Starts disabled; populate enables it when the policy reads subclasses on query.
        SwingUtility.setEverythingDisabled(this.readSubclassOnQueryPanel);
    }
    
    public void installListeners() {
        // Listens to every property of the policy, though propertyChange acts only on the root
        // flag. Both this method and uninstallListeners use the current field, so the policy must
        // not change between them.
        this.inheritancePolicy.addPropertyChangeListener(this);
    }
    
    public void populate() {
        // Set first and cleared last so that actionPerformed ignores the events fired by the
        // setters below.
        this.populating = true;
        this.isRootCheckBox.setSelected(this.inheritancePolicy.isRoot());
        this.classIndicatorPolicyPanel.setClassIndicatorPolicy(this.inheritancePolicy.getClassIndicatorPolicy());
        populateClassIndicatorPolicyPanel();
        // The view chooser offers every table in the project's database, with the policy's current
        // view preselected.
        getViewChooser().setData(getDescriptor().getProject().getDatabase().getTablesCopy(), this.inheritancePolicy.getReadAllSubclassesView());
        this.parentClassChooser.putClientProperty("project", getDescriptor().getProject());
        // Only the current parent, if there is one, is loaded here; the full candidate list is
        // built when the chooser's dialog opens.
        if (this.inheritancePolicy.getParentDescriptor() != null) {
            this.parentClassChooser.setData(Collections.singletonList(this.inheritancePolicy.getParentDescriptor()), this.inheritancePolicy.getParentDescriptor());
        }
        else {
            this.parentClassChooser.setData(Collections.EMPTY_LIST, null);
        }
        this.readSubclassOnQueryCheckBox.setSelected(this.inheritancePolicy.readSubclassesOnQuery());
        SwingUtility.setEverythingEnabled(this.readSubclassOnQueryPanel, this.inheritancePolicy.readSubclassesOnQuery());
        SwingUtility.setEverythingEnabled(this.isRootPanel, this.inheritancePolicy.isRoot());
        // updateEnabledStates relies on the panel not being "everything" disabled.
        if (this.inheritancePolicy.isRoot()) {
            this.classIndicatorPolicyPanel.updateEnabledStates();
            // For an aggregate descriptor the class indicator field combo box stays disabled even
            // at the root, overriding what updateEnabledStates just set.
            if (this.getDescriptor().isAggregateDescriptor()) {
                this.classIndicatorPolicyPanel.getClassIndicatorFieldComboBox().setEnabled(false);
            }
        }
        this.populating = false;
    }
    
    protected void populateClassIndicatorPolicyPanel() {
        // A root descriptor supplies its own class indicator data, and a subclass is shown its
        // root's. For example, in a hierarchy where B extends A, B's panel displays A's
        // indicators.
        if (this.inheritancePolicy.isRoot()) {
            this.classIndicatorPolicyPanel.populate(getDescriptor());
        }
        else {
            this.classIndicatorPolicyPanel.populate(this.inheritancePolicy.getRootDescriptor());
        }
    }
    
    public void propertyChange(PropertyChangeEvent pce) {
        // Only the root flag is handled. When the checkbox disagrees with the model, doClick flips
        // the checkbox and fires actionPerformed, which writes the same value back and
        // repopulates. For example, if the model turns isRoot false while the box is checked, the
        // box is unchecked, setIsRoot(false) runs, and then populate runs.
        if (pce.getPropertyName() == MWInheritancePolicy.ID_IS_ROOT) {
            if (this.isRootCheckBox.isSelected() != getInheritancePolicy().isRoot()) {
                this.isRootCheckBox.doClick();
            }
        }
    }
    
    /**
     * Removes the first descriptor whose name equals the given descriptor's name, then stops. The
     * list must support Iterator.remove; a list with no match is left unchanged.
     */
    private void removeOwningDescriptor(List allDescriptors, MWMappingDescriptor mappingDescriptor) {
        Iterator iter = allDescriptors.iterator();
        String className = mappingDescriptor.getName();
        
        while (iter.hasNext()) {
            MWDescriptor descriptor = (MWDescriptor) iter.next();
            
            if (descriptor.getName().equals(className)) {
                iter.remove();
                break;
            }
        }
    }
    
    /**
     * A non-null model object must be a MWMappingDescriptor, or the cast throws
     * ClassCastException; null clears the policy. Listeners are not moved here.
     */
    public void setModelObject(MWModelObject modelObject) {
        if (modelObject != null) {
            this.inheritancePolicy = ((MWMappingDescriptor) modelObject).getInheritancePolicy();
        }
        else {
            this.inheritancePolicy = null;
        }
    }
    
    protected void setReadSubclassesView(MWTable table) {
        getInheritancePolicy().setReadAllSubclassesView(table);
    }
    
    public void uninstallListeners() {
        this.inheritancePolicy.removePropertyChangeListener(this);
    }
    
    /**
     * This helper class is required since we do NOT want the descriptor that
     * owns this inheritance policy panel to be "chooseable" by that panel.
     */
    private class InternalDescriptorChooser extends DescriptorChooser {
        InternalDescriptorChooser() {
        }
        
        /**
         * Hiding the combo box leaves the dialog as the only way to choose a parent.
         */
        public boolean isComboBoxVisible() {
            return false;
        }
        
        protected void prepareDialogPane() {
            super.prepareDialogPane();
            FilteredListDialogPane dialogPane = getFilteredListDialogPane();
            
            FilteredListView filteredListView = dialogPane.getFilteredListView();
            // Replaces the dialog's list with all of the project's mapping descriptors, sorted by
            // their natural ordering, without the owner.
            List allDescriptors = MWDescriptorFactory.instance().getAllMappingDescriptors(InheritancePolicyPanel.this.getDescriptor().getProject());
            Collections.sort(allDescriptors);
            // Matching is by name, so the first descriptor that carries the owner's name is the
            // one dropped.
            removeOwningDescriptor(allDescriptors, inheritancePolicy.getOwningDescriptor());
            filteredListView.setOriginalCollection(allDescriptors);
        }
    }
    
}
