package oracle.toplink.workbench.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.toplink.uitools.ChooserGroup;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * This panel represents the Variable 1 to 1 Class indicator policy.
 * It lets the user define a custom class indicator policy by holding on to a class indicator
 * field, and a list of indicator value name and type pairs.
 * 
 */
public class Variable1to1ClassIndicatorPolicyPanel extends ClassIndicatorPolicyPanel
        implements ActionListener
{
    /** The resource bundle */
    private ResourceBundle resourceBundle;

    /**
     * ActionListener implementation
     */
    public void actionPerformed(ActionEvent e)
    {
        // Only the field chooser changes the policy; events from any other source just refresh
        // enabled states.
        Object source = e.getSource();

        // the class indicator field has been changed in the chooser
        if (source == this.getClassIndicatorFieldComboBox()) {
            MWDatabaseField field = (MWDatabaseField)this.getClassIndicatorFieldComboBox().getSelectedItem();
            this.getClassIndicatorPolicy().setField(field);
        }
        this.updateEnabledStates();
    }
    
    /**
     * Enable the components contained in the "Use Class Indicator" panel
     * (except the List Models that need a valid IndicatorType).
     */
    protected void enableUseClassIndicatorFieldPanel()
    {
        this.getClassIndicatorFieldComboBox().setEnabled(true);
    }
    
    /**
     * Initialize the receiver's gui components.
     */
    protected void initialize()
    {
        // The bundle must be loaded first because initializeUseClassIndicatorFieldPanel reads
        // labels from it.
        this.resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");

        GridBagConstraints constraints = new GridBagConstraints();

        this.setName(this.resourceBundle.getString("classIndicatorInfo"));

        // The sub-panel must exist before getUseClassIndicatorFieldPanel is added below.
        this.initializeUseClassIndicatorFieldPanel();

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        this.add(this.getUseClassIndicatorFieldPanel(), constraints);
    }

    /**
     * Initialize the panel containing the "Use Class Indicator Field"
     * components.
     */
    protected void initializeUseClassIndicatorFieldPanel()
    {
        this.useClassIndicatorFieldPanel = new JPanel(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();

        // Both choosers are created here because the ChooserGroup at the end takes the value
        // list's type combo box.
        this.classIndicatorValueList = new ClassIndicatorValueList();
        this.classIndicatorFieldComboBox = new ListChooser();
        this.getClassIndicatorFieldComboBox().setActionCommand(Variable1to1ClassIndicatorPolicyPanel.ID_USE_CLASS_INDICATOR_FIELD);
        this.getClassIndicatorFieldComboBox().setLabelText(this.resourceBundle.getString("classIndicatorField"));
        this.getClassIndicatorFieldComboBox().setLabelMnemonic(this.resourceBundle.getMnemonic("classIndicatorField"));
        this.getClassIndicatorFieldComboBox().setTitle(this.resourceBundle.getTitle("chooseAClassIndicatorField"));
        this.getClassIndicatorFieldComboBox().setListLabelText(this.resourceBundle.getString("databaseFields"));
        this.getClassIndicatorFieldComboBox().setListLabelMnemonic(this.resourceBundle.getMnemonic("databaseFields"));
        this.getClassIndicatorFieldComboBox().setInputLabelText(this.resourceBundle.getString("databaseFieldName"));
        this.getClassIndicatorFieldComboBox().setInputLabelMnemonic(this.resourceBundle.getMnemonic("databaseFieldName"));
        this.getClassIndicatorFieldComboBox().addActionListener(this);

        this.getClassIndicatorFieldComboBox().setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        // The chooser row keeps its height (weighty 0); the value list below takes all extra
        // vertical space.
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 5, 0);
        this.getUseClassIndicatorFieldPanel().add(this.getClassIndicatorFieldComboBox(), constraints);

        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        this.getUseClassIndicatorFieldPanel().add(this.getClassIndicatorValueList(), constraints);

        // group the indicator field chooser with the indicator type chooser
        ChooserGroup group = new ChooserGroup(true);
        group.addChooser(this.classIndicatorFieldComboBox);
        group.addChooser(this.classIndicatorValueList.getIndicatorTypeComboBox());
    }

    /**
     * Set the available class indicator fields to a collection of MWDatabaseFields
     */
    public void setAvailableIndicatorFields(Collection newAvailableIndicatorFields) 
    {
        // The listener is detached while the data is replaced, so no action event fired during the
        // swap reaches actionPerformed and writes into the policy.
        this.getClassIndicatorFieldComboBox().removeActionListener(this);

        // The cast and the new Vector give a static type of Vector, so these calls pick the Vector
        // overload below rather than recursing here. A non-Vector collection is wrapped in a new
        // Vector first.
        if (!(newAvailableIndicatorFields instanceof Vector)) {
            this.setAvailableIndicatorFields(new Vector(newAvailableIndicatorFields));
        } else {
            this.setAvailableIndicatorFields((Vector) newAvailableIndicatorFields);
        }

        this.getClassIndicatorFieldComboBox().addActionListener(this);
        // This runs after the listener is re-added, so the chooser shows the policy's current
        // field.
        this.getClassIndicatorFieldComboBox().setSelectedItem(this.getClassIndicatorPolicy().getField());
    }

    public void setAvailableIndicatorFields(Vector newAvailableIndicatorFields)
    {
        // This overload does not detach the listener; data set through it can trigger
        // actionPerformed.
        this.getClassIndicatorFieldComboBox().setData(newAvailableIndicatorFields);
    }

    public void setClassIndicatorPolicy(MWClassIndicatorPolicy newClassIndicatorPolicy)
    {
        // The value list shares this policy; updateEnabledStates dereferences it, so it must be
        // non-null before that runs.
        this.classIndicatorPolicy = newClassIndicatorPolicy;
        this.getClassIndicatorValueList().setClassIndicatorPolicy(newClassIndicatorPolicy);
    }

    /**
     * Update the enabled state of components contained in the "Use Class Indicator"
     * panel and the IndicatorTypes list model.
     */
    public void updateEnabledStates() {
        MWClassIndicatorPolicy indicatorPolicy = this.getClassIndicatorPolicy();

        //set components contained in the panel to enabled anytime the "Use Class Indicator Field"
        //box is selected
        SwingUtility.setEverythingEnabled(this.getUseClassIndicatorFieldPanel(),
                indicatorPolicy.useClassIndicatorField());

        //enable the indicator value list only when the class indicator field is used
        //and "Class Name is Indicator" is not selected
        this.getClassIndicatorValueList().setEnabled(!indicatorPolicy.classNameIsIndicator()
                && indicatorPolicy.useClassIndicatorField());
    }

}
