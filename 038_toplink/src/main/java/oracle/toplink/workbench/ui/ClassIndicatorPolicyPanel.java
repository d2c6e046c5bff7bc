/*
 * Lays out a Swing form for an MWClassIndicatorPolicy and keeps the policy and the widgets in step
 * in both directions. The caller sets the policy with setClassIndicatorPolicy, then calls populate
 * with the descriptor, which fills the field and method choosers and the radio buttons from the
 * policy. User actions reach actionPerformed, which writes the matching setting into the policy
 * and then recomputes which widgets are enabled. A shared populating flag stops write-back while
 * the panel changes its own widgets.
 */
package oracle.toplink.workbench.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.toplink.uitools.ChooserGroup;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * Edits a class indicator policy (how the class of a row is told): either a class extraction
 * method of the descriptor's class, or a class indicator field whose values name the classes,
 * the class name itself or a dictionary of indicator values (edited in the value list).
 * Variable1to1ClassIndicatorPolicyPanel narrows it to the indicator field.
 */
public class ClassIndicatorPolicyPanel extends JPanel implements ActionListener
{
    /** Action command of the "Use Class Indicator Field" choice and its field chooser. */
    public static final String ID_USE_CLASS_INDICATOR_FIELD = "useClassIndicatorField";
    /** Action command of the "Use Class Extraction Method" choice. */
    public static final String ID_USE_CLASS_EXTRACTION_METHOD = "useClassExtractionMethod";

    /**
     * The policy being edited; while it is null, actionPerformed and updateEnabledStates do
     * nothing, and populate reads it, so it must be set before populate is called.
     */
    protected MWClassIndicatorPolicy classIndicatorPolicy;
    /**
     * Holds the indicator field chooser, the class name and dictionary radio buttons and the value
     * list; updateEnabledStates disables everything in it at once before re-enabling parts.
     */
    protected JPanel useClassIndicatorFieldPanel;
    protected ClassIndicatorValueList classIndicatorValueList;
    /**
     * Chooser of the database field the indicator is read from; it shares
     * ID_USE_CLASS_INDICATOR_FIELD as action command with the field radio button, and
     * actionPerformed tells the two apart by event source.
     */
    protected ListChooser classIndicatorFieldComboBox;

    /**
     * Loaded on first use by getResourceBundle.
     */
    private ResourceBundle resourceBundle;
    /**
     * The two top radio buttons share one ButtonGroup and the two lower ones another, so each pair
     * is mutually exclusive on its own.
     */
    private JRadioButton useClassExtractionMethodRadioButton;
    private JRadioButton useClassIndicatorFieldRadioButton;
    private ListChooser classExtractionMethodChooser;
    private JRadioButton useClassNameAsIndicatorRadioButton;
    private JRadioButton useClassIndicatorDictionaryRadioButton;
    /** Set while the panel fills its widgets, so their events do not write back. */
    private boolean populating;

    /**
     * initialize runs from the constructor, so every widget exists before any setter or populate
     * call; the panel holds no policy until setClassIndicatorPolicy.
     */
    public ClassIndicatorPolicyPanel()
    {
        super(new GridBagLayout());
        this.initialize();
    }

    // ********** accessors **********

    public ListChooser getClassIndicatorFieldComboBox()
    {
        return this.classIndicatorFieldComboBox;
    }

    public MWClassIndicatorPolicy getClassIndicatorPolicy()
    {
        return this.classIndicatorPolicy;
    }

    public ClassIndicatorValueList getClassIndicatorValueList()
    {
        return this.classIndicatorValueList;
    }

    public JPanel getUseClassIndicatorFieldPanel()
    {
        return this.useClassIndicatorFieldPanel;
    }

    private ResourceBundle getResourceBundle()
    {
        // Caches the bundle in the field, so it is loaded at most once per panel.
        if (this.resourceBundle == null) {
            this.resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");
        }
        return this.resourceBundle;
    }

    // ********** initialization **********

    protected void initialize()
    {
        ResourceBundle bundle = this.getResourceBundle();
        this.setName(bundle.getString("classIndicatorInfo"));
        GridBagConstraints constraints = new GridBagConstraints();
        // Groups the extraction method and indicator field choices, so selecting one deselects the
        // other.
        ButtonGroup group = new ButtonGroup();

        this.useClassExtractionMethodRadioButton = new JRadioButton();
        bundle.updateTextAndMnemonic(this.useClassExtractionMethodRadioButton, "useClassExtractionMethod");
        this.useClassExtractionMethodRadioButton.setActionCommand(ID_USE_CLASS_EXTRACTION_METHOD);
        // The panel listens to its own widgets; every event goes to actionPerformed, which
        // dispatches on the event source.
        this.useClassExtractionMethodRadioButton.addActionListener(this);
        group.add(this.useClassExtractionMethodRadioButton);
        // Row 0: the extraction method radio button in column 0 at its natural size, and the
        // method chooser in column 1 taking all extra width.
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);
        this.add(this.useClassExtractionMethodRadioButton, constraints);

        this.classExtractionMethodChooser = new ListChooser();
        this.classExtractionMethodChooser.setTitle(bundle.getTitle("chooseAClassExtractionMethod"));
        this.classExtractionMethodChooser.setListLabelText(bundle.getString("methods"));
        this.classExtractionMethodChooser.setListLabelMnemonic(bundle.getMnemonic("methods"));
        this.classExtractionMethodChooser.setInputLabelText(bundle.getString("methodName"));
        this.classExtractionMethodChooser.setInputLabelMnemonic(bundle.getMnemonic("methodName"));
        this.classExtractionMethodChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        this.classExtractionMethodChooser.addActionListener(this);
        constraints.gridx = 1;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(0, 5, 0, 0);
        this.add(this.classExtractionMethodChooser, constraints);

        this.useClassIndicatorFieldRadioButton = new JRadioButton();
        bundle.updateTextAndMnemonic(this.useClassIndicatorFieldRadioButton, "useClassIndicatorField");
        this.useClassIndicatorFieldRadioButton.setActionCommand(ID_USE_CLASS_INDICATOR_FIELD);
        this.useClassIndicatorFieldRadioButton.addActionListener(this);
        group.add(this.useClassIndicatorFieldRadioButton);
        constraints.gridx = 0;
        constraints.gridy = 1;
        // Row 1 spans both columns; the constraints object is reused, so only the settings that
        // differ from the previous add are reset here.
        constraints.gridwidth = 2;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(5, 0, 0, 0);
        this.add(this.useClassIndicatorFieldRadioButton, constraints);

        // Built before its add call because initializeUseClassIndicatorFieldPanel assigns
        // useClassIndicatorFieldPanel; row 2 takes all spare height and is indented 20 pixels
        // under its radio button.
        this.initializeUseClassIndicatorFieldPanel();
        constraints.gridy = 2;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(5, 20, 0, 0);
        this.add(this.useClassIndicatorFieldPanel, constraints);
    }

    /**
     * The indicator field chooser, the choice between the class name and a dictionary of
     * indicator values, and the value list.
     */
    protected void initializeUseClassIndicatorFieldPanel()
    {
        ResourceBundle bundle = this.getResourceBundle();
        this.useClassIndicatorFieldPanel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        // The value list must exist before the end of this method, where its indicator type combo
        // box is added to the chooser group.
        this.classIndicatorValueList = new ClassIndicatorValueList();
        this.classIndicatorFieldComboBox = new ListChooser();
        this.classIndicatorFieldComboBox.setActionCommand(ID_USE_CLASS_INDICATOR_FIELD);
        this.classIndicatorFieldComboBox.setLabelText(bundle.getString("classIndicatorField"));
        this.classIndicatorFieldComboBox.setLabelMnemonic(bundle.getMnemonic("classIndicatorField"));
        this.classIndicatorFieldComboBox.setTitle(bundle.getTitle("chooseAClassIndicatorField"));
        this.classIndicatorFieldComboBox.setListLabelText(bundle.getString("databaseFields"));
        this.classIndicatorFieldComboBox.setListLabelMnemonic(bundle.getMnemonic("databaseFields"));
        this.classIndicatorFieldComboBox.setInputLabelText(bundle.getString("databaseFieldName"));
        this.classIndicatorFieldComboBox.setInputLabelMnemonic(bundle.getMnemonic("databaseFieldName"));
        this.classIndicatorFieldComboBox.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        this.classIndicatorFieldComboBox.addActionListener(this);
        // A single column of four rows: field chooser, class name choice, dictionary choice and
        // value list.
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 5, 0);
        this.useClassIndicatorFieldPanel.add(this.classIndicatorFieldComboBox, constraints);

        // A second ButtonGroup, separate from the one in initialize, so the class name and
        // dictionary choice keeps its own selection apart from the top-level choice.
        ButtonGroup group = new ButtonGroup();
        this.useClassNameAsIndicatorRadioButton = new JRadioButton();
        bundle.updateTextAndMnemonic(this.useClassNameAsIndicatorRadioButton, "useClassNameAsIndicator");
        this.useClassNameAsIndicatorRadioButton.addActionListener(this);
        group.add(this.useClassNameAsIndicatorRadioButton);
        constraints.gridy = 1;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(0, 0, 0, 0);
        this.useClassIndicatorFieldPanel.add(this.useClassNameAsIndicatorRadioButton, constraints);

        this.useClassIndicatorDictionaryRadioButton = new JRadioButton();
        bundle.updateTextAndMnemonic(this.useClassIndicatorDictionaryRadioButton, "useClassIndicatorDictionary");
        this.useClassIndicatorDictionaryRadioButton.addActionListener(this);
        group.add(this.useClassIndicatorDictionaryRadioButton);
        constraints.gridy = 2;
        this.useClassIndicatorFieldPanel.add(this.useClassIndicatorDictionaryRadioButton, constraints);

        constraints.gridy = 3;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        // Indented 20 pixels so the value list sits under the dictionary choice it depends on.
        constraints.insets = new Insets(0, 20, 0, 0);
        this.useClassIndicatorFieldPanel.add(this.classIndicatorValueList, constraints);

        ChooserGroup chooserGroup = new ChooserGroup(true);
        chooserGroup.addChooser(this.classIndicatorFieldComboBox);
        chooserGroup.addChooser(this.classIndicatorValueList.getIndicatorTypeComboBox());
    }

    // ********** populating **********

    public void setClassIndicatorPolicy(MWClassIndicatorPolicy newClassIndicatorPolicy)
    {
        // Stores the policy and passes it on to the value list; it neither refills the widgets nor
        // updates enabled states, so populate must follow.
        this.classIndicatorPolicy = newClassIndicatorPolicy;
        this.getClassIndicatorValueList().setClassIndicatorPolicy(newClassIndicatorPolicy);
    }

    /**
     * The fields the indicator may be read from.
     */
    public void setAvailableIndicatorFields(Iterator newAvailableIndicatorFields)
    {
        // Copies the iterator into a list and delegates to the Collection version.
        this.setAvailableIndicatorFields(CollectionTools.list(newAvailableIndicatorFields));
    }

    public void setAvailableIndicatorFields(Collection newAvailableIndicatorFields)
    {
        // Saves and restores the flag instead of clearing it, because populate calls this while
        // already populating and must stay in that mode afterward; any action the chooser fires
        // while its data changes is ignored by actionPerformed.
        boolean wasPopulating = this.populating;
        this.populating = true;
        // The new Vector copies the collection, so the chooser gets its own list.
        this.getClassIndicatorFieldComboBox().setData(new Vector(newAvailableIndicatorFields));
        this.populating = wasPopulating;
    }

    /**
     * Fill the choosers from the descriptor whose class indicator policy is edited: the fields
     * of its primary table and the methods of its class.
     */
    public void populate(MWDescriptor descriptor)
    {
        // Set first, so that each widget change below, such as selecting the field or a radio
        // button, is ignored by actionPerformed instead of writing back to the policy.
        this.populating = true;
        MWClassIndicatorPolicy policy = this.getClassIndicatorPolicy();
        // Only a class descriptor with a primary table offers fields; any other descriptor, or a
        // class descriptor whose getPrimaryTable returns null, gets an empty field list.
        if ((descriptor instanceof MWClassDescriptor) && (((MWClassDescriptor) descriptor).getPrimaryTable() != null)) {
            this.setAvailableIndicatorFields(((MWClassDescriptor) descriptor).getPrimaryTable().databaseFields());
        } else {
            this.setAvailableIndicatorFields(new Vector());
        }
        this.getClassIndicatorFieldComboBox().setSelectedItem(policy.getField());
        // Fills the method chooser with all methods of the descriptor's class and selects the
        // policy's current extraction method.
        this.classExtractionMethodChooser.setData(CollectionTools.list(descriptor.getMWClass().allMethods()), policy.getClassExtractionMethod());
        this.useClassExtractionMethodRadioButton.setSelected(policy.useClassExtractionMethod());
        this.useClassIndicatorFieldRadioButton.setSelected(policy.useClassIndicatorField());
        // The two lower buttons are set from one boolean as opposites, so exactly one of them is
        // selected after populate.
        this.useClassNameAsIndicatorRadioButton.setSelected(policy.classNameIsIndicator());
        this.useClassIndicatorDictionaryRadioButton.setSelected( ! policy.classNameIsIndicator());
        // Cleared before updateEnabledStates, which only changes enabled states from the policy.
        this.populating = false;
        this.updateEnabledStates();
    }

    // ********** behavior **********

    public void actionPerformed(ActionEvent e)
    {
        // Ignores events fired while the panel fills its widgets, and events that arrive before
        // any policy is set.
        if (this.populating || this.getClassIndicatorPolicy() == null) {
            return;
        }
        Object source = e.getSource();
        MWClassIndicatorPolicy policy = this.getClassIndicatorPolicy();
        // Dispatches by source rather than action command, because the field chooser and the field
        // radio button share the same command.
        if (source == this.useClassExtractionMethodRadioButton) {
            // Both top radio buttons map onto one boolean: the method button sets it true, the
            // field button false.
            policy.setUseClassExtractionMethod(true);
        } else if (source == this.useClassIndicatorFieldRadioButton) {
            policy.setUseClassExtractionMethod(false);
        } else if (source == this.classExtractionMethodChooser) {
            policy.setClassExtractionMethod((MWMethod) this.classExtractionMethodChooser.getSelectedItem());
        } else if (source == this.getClassIndicatorFieldComboBox()) {
            policy.setField((MWDatabaseField) this.getClassIndicatorFieldComboBox().getSelectedItem());
        } else if (source == this.useClassNameAsIndicatorRadioButton) {
            policy.setClassNameIsIndicator(true);
        } else if (source == this.useClassIndicatorDictionaryRadioButton) {
            policy.setClassNameIsIndicator(false);
        }
        // Runs after every event that gets past the guard, handled or not, so enabled states match
        // the policy after each user action.
        this.updateEnabledStates();
    }

    /**
     * Enable the components contained in the "Use Class Indicator" panel
     * (except the value list, which needs a dictionary of indicator values).
     */
    protected void enableUseClassIndicatorFieldPanel()
    {
        this.getClassIndicatorFieldComboBox().setEnabled(true);
        this.useClassNameAsIndicatorRadioButton.setEnabled(true);
        this.useClassIndicatorDictionaryRadioButton.setEnabled(true);
    }

    /**
     * The method chooser follows the extraction method choice, the indicator field panel the
     * indicator field choice, and the value list the dictionary choice.
     */
    public void updateEnabledStates()
    {
        MWClassIndicatorPolicy policy = this.getClassIndicatorPolicy();
        if (policy == null) {
            return;
        }
        this.classExtractionMethodChooser.setEnabled(policy.useClassExtractionMethod());
        // Disables the whole indicator field panel first and re-enables its parts only when the
        // field choice is active; this reset also covers the value list, whose state is set last.
        SwingUtility.setEverythingEnabled(this.getUseClassIndicatorFieldPanel(), false);
        if (policy.useClassIndicatorField()) {
            this.enableUseClassIndicatorFieldPanel();
        }
        // The value list is enabled only for a field policy with a dictionary: with the field
        // choice on and class name as indicator off it is true; with the method choice, or with
        // class name as indicator, it is false.
        this.getClassIndicatorValueList().setEnabled(policy.useClassIndicatorField() && ! policy.classNameIsIndicator());
    }
}
