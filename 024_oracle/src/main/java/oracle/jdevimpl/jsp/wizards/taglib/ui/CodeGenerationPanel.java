/*
 * Builds a wizard page where the user chooses how a generated tag handler is declared: either by
 * extending a class picked from one combo box or by implementing an interface from another. It
 * also asks whether to add try/catch/finally support and whether the tag has a parent tag held in
 * a named variable. initFields creates the controls first, then jbInit lays them out, registers
 * the panel as their action listener and sets the starting state. actionPerformed keeps the
 * enabled state in line with the radio buttons and the parent checkbox, and appends classes chosen
 * in the browse dialog. The public getters read only the current widget state.
 */
package oracle.jdevimpl.jsp.wizards.taglib.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdevimpl.jsp.wizards.taglib.TagFilter;
import oracle.jdevimpl.jsp.wizards.taglib.TagWizard;
import oracle.jdevimpl.resource.WizardsArb;

/**
 *  Gives the user the choice of extending the tagSupport class or to implement the Tag interface. Also give the user a 
 *  choice of this tag having a parent tag. Filters TagFilter is used to filter the classes shown from a project so that 
 *  only classes that are assignable to a one of the tag classes are shown. 
 */
public final class CodeGenerationPanel extends JPanel implements ActionListener 
{
    /**
     * Holds the two radio buttons so that selecting one clears the other; jbInit starts with the
     * extend option selected.
     */
    private ButtonGroup _radioGroup;
    private JRadioButton _extendTagBtn;
    private JRadioButton _implementInterfaceBtn;
    private JCheckBox _implementTryCatchFinallyBtn;
    private JCheckBox _parentBox;
    private JLabel _typeLbl;
    private JComboBox _typeBox;
    private JLabel _asVariableLbl;
    private JTextField _asVariableFld;
    /**
     * Choice lists for the superclass combo. The 2.0 list adds one entry, and only one list is
     * used, chosen once when the combo is created.
     */
    private String[] _tagHandlerListFor11, _tagHandlerListFor20;
    private JComboBox _extendTagBox;
    /**
     * Interface choices for each tag library level; jbInit installs exactly one of them as the
     * interface combo's model.
     */
    private String[] _interfaceListFor20, _interfaceListFor12, _interfaceListFor11;
    private JComboBox _implementInterfaceBox;
    private GridBagLayout gridBagLayout1;
    private JButton _browseTagClassBtn;
    private JButton _browseInterfaceBtn;
    /**
     * The project is captured once, when the fields are created, and passed to both browse
     * dialogs, so a later change of active project is not seen here.
     */
    private Project _project;
    private JPanel _parentPanel;
    private GridBagLayout gridBagLayout2;
    private JLabel _headerLbl;
    private JButton _browseParentTagBtn;

    /**
     * Must run before jbInit, which uses every field created here; the constructor keeps that
     * order.
     */
    void initFields()
    {
      _radioGroup = new ButtonGroup();
      _extendTagBtn = new JRadioButton();
      _implementInterfaceBtn = new JRadioButton();
      _implementTryCatchFinallyBtn = new JCheckBox();
      _parentBox = new JCheckBox();
      _typeLbl = new JLabel();
      _typeBox = new JComboBox();
      _asVariableLbl = new JLabel();
      _asVariableFld = new JTextField();
      _tagHandlerListFor11 = new String[]{"TagSupport", "BodyTagSupport"};
      _tagHandlerListFor20 = new String[]{"TagSupport", "BodyTagSupport", "SimpleTagSupport"};
      // The TLD flag is read only at this point, so the superclass list reflects its value when
      // the panel is built.
      _extendTagBox = new javax.swing.JComboBox(TagWizard.IS_20_TLD ? _tagHandlerListFor20 : _tagHandlerListFor11);
      _interfaceListFor20 = new String[]{"Tag", "IterationTag", "BodyTag", "SimpleTag"};
      _interfaceListFor12 = new String[]{"Tag", "IterationTag", "BodyTag"};
      _interfaceListFor11 = new String[]{"Tag", "BodyTag"};
      _implementInterfaceBox = new JComboBox();
      gridBagLayout1 = new GridBagLayout();
      _browseTagClassBtn = new JButton();
      _browseInterfaceBtn = new JButton();
      _project = Ide.getActiveProject();
      _parentPanel = new JPanel();
      gridBagLayout2 = new GridBagLayout();
      _headerLbl = new JLabel();
      _browseParentTagBtn = new JButton();
    }

    /**
     * If jbInit throws, the stack trace is printed and the constructor still returns a panel whose
     * layout may be incomplete.
     */
    public CodeGenerationPanel() {
        initFields();
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     *  Initializes all UI components.
     */
    private void jbInit() throws Exception 
    {
        // The outer grid puts the header in row 1, the extend and implement rows in rows 2 and 3,
        // the try/catch/finally and parent checkboxes in rows 4 and 5, and the parent panel in row
        // 8. Column 1 holds the combos, which alone take extra width, and column 2 holds the
        // browse button.
        this.setLayout(gridBagLayout1);
        ResourceUtils.resButton(_extendTagBtn, WizardsArb.getString(201));
        ResourceUtils.resButton(_implementInterfaceBtn, WizardsArb.getString(246));
        ResourceUtils.resButton(_implementTryCatchFinallyBtn,WizardsArb.getString(245));
        ResourceUtils.resButton(_browseTagClassBtn, WizardsArb.getString(198));
        ResourceUtils.resButton(_parentBox, WizardsArb.getString(247));
        ResourceUtils.resButton(_browseParentTagBtn, WizardsArb.getString(199));
        ResourceUtils.resLabel(_typeLbl, _typeBox, WizardsArb.getString(376));
        ResourceUtils.resLabel(_asVariableLbl, _asVariableFld, WizardsArb.getString(377));
        _parentPanel.setBorder(BorderFactory.createTitledBorder(WizardsArb.getString(248)));
        _parentPanel.setLayout(gridBagLayout2);
        _headerLbl.setText(WizardsArb.getString(378));
        this.add(_implementInterfaceBox, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        this.add(_extendTagBox, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        this.add(_parentBox, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        this.add(_implementTryCatchFinallyBtn, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        this.add(_implementInterfaceBtn, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        this.add(_extendTagBtn, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        this.add(_browseTagClassBtn, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        _parentPanel.add(_typeLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        _parentPanel.add(_typeBox, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        _parentPanel.add(_asVariableLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        _parentPanel.add(_asVariableFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        _parentPanel.add(_browseParentTagBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // The parent panel spans all three columns with weight 1.0 in both directions, so it
        // absorbs any leftover space on the page.
        this.add(_parentPanel, new GridBagConstraints(0, 8, 3, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        // The bottom inset of 20 sets the header apart from the radio rows below it.
        this.add(_headerLbl, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 20, 5), 0, 0));
        // The panel is the single listener for these five controls, and actionPerformed tells them
        // apart by event source.
        _browseTagClassBtn.addActionListener(this);
        _browseParentTagBtn.addActionListener(this);
        _parentBox.addActionListener(this);
        _extendTagBtn.addActionListener(this);
        _implementInterfaceBtn.addActionListener(this);
        _radioGroup.add(_extendTagBtn);
        _radioGroup.add(_implementInterfaceBtn);
        _enablePanel(false); // parent panel disabled until the parent tag checked
        // Selecting the radio button in code fires no action event, so the next call applies the
        // matching enabled state directly.
        _extendTagBtn.setSelected(true);
        _useSuperClass(true);
        // Checks the most specific flag first: the 2.0 list, then the 1.2 list, otherwise the 1.1
        // list.
        if (TagWizard.IS_20_TLD)
            _implementInterfaceBox.setModel(new DefaultComboBoxModel(_interfaceListFor20));
        else if (TagWizard.IS_12_TLD)
            _implementInterfaceBox.setModel(new DefaultComboBoxModel(_interfaceListFor12));
        else
        {
            _implementInterfaceBox.setModel(new DefaultComboBoxModel(_interfaceListFor11));
            // Only with the 1.1 list is the try/catch/finally checkbox hidden; useTryCatchFinally
            // still reports its selection.
            _implementTryCatchFinallyBtn.setVisible(false);
        }
        
    }

    /**
     * Dispatches on the event source. The two browse buttons append the chosen class to their
     * combo, the parent checkbox toggles the parent panel, and each radio button switches which
     * declaration controls are enabled.
     */
    public void actionPerformed(ActionEvent e) 
    {
        if (e.getSource() == _browseTagClassBtn) 
        {
            // TagFilter limits the dialog to tag-compatible classes. A null result means nothing
            // was picked, and the combo is left unchanged.
            String itemSelected = ClassPackageBrowserV2.browseClassOrPackage(this, _project, 2, new TagFilter());
            if (itemSelected != null) 
            {
                // The name is appended even if it is already present. Selecting index count minus
                // one makes the new entry the current superclass.
                _extendTagBox.addItem(itemSelected);
                int index = _extendTagBox.getItemCount();
                _extendTagBox.setSelectedIndex(index - 1);
            }
        } 
        else if (e.getSource() == _browseParentTagBtn) 
        {
            String itemSelected = ClassPackageBrowserV2.browseClassOrPackage(this, _project, 2, new TagFilter());
            if (itemSelected != null) 
            {
                _typeBox.addItem(itemSelected);
                int index = _typeBox.getItemCount();
                _typeBox.setSelectedIndex(index - 1);
                // Derives a default variable name from the simple class name. For example,
                // "a.b.ParentTag" gives "ParentTag", lowercasing the first letter gives
                // "parentTag", and the suffix makes "parentTag_Var".
                String varName = null;
                int dot = itemSelected.lastIndexOf(".");
                if (dot != -1)
                    varName = itemSelected.substring(dot + 1); // short name
                else
                    varName = itemSelected;
                String firstLetter = varName.substring(0, 1).toLowerCase();
                String newVariableName = firstLetter + varName.substring(1);
                // Overwrites whatever was typed in the variable field each time a parent type is
                // browsed.
                _asVariableFld.setText(newVariableName + "_Var");
            }
        } 
        else if (e.getSource() == _parentBox) 
        {
            // Enables or disables the parent panel to match the checkbox state.
            if (_parentBox.isSelected()) 
            {
                _enablePanel(true);
            } 
            else
            {
                _enablePanel(false);
            }
        } 
        else if (e.getSource() == this._extendTagBtn) 
        {
            _useSuperClass(true);
        } 
        else if (e.getSource() == this._implementInterfaceBtn) 
        {
            _useSuperClass(false);
        }
    }

    /**
     * Changes only the direct children of the parent panel; the panel itself stays enabled.
     */
    private void _enablePanel(boolean enabled) 
    {
        Component[] comps = _parentPanel.getComponents();
        for (int i = 0; i < comps.length; i++) 
            comps[i].setEnabled(enabled);
    }

    /**
     * Keeps the two choices mutually exclusive. True enables the superclass combo and its browse
     * button and disables the interface combo and its button; false does the reverse.
     */
    private void _useSuperClass(boolean use) 
    {
        this._extendTagBox.setEnabled(use);
        this._browseTagClassBtn.setEnabled(use);
        this._implementInterfaceBox.setEnabled(! use);
        this._browseInterfaceBtn.setEnabled(! use);
    }
    

    /**
     * True when the implement-interface radio button is selected; getImplemenationString uses this
     * to decide which combo to read.
     */
    public boolean useInterface()
    {
        return _implementInterfaceBtn.isSelected();   
    }
    
    /**
     * Returns the interface name when the interface radio button is selected, otherwise the
     * superclass name.
     */
    public String getImplemenationString()
    {
        if( useInterface() )
        {
            return getInterface();
        }
        else
            return getSuperClass();
    }

    public String getInterface()
    {
        // The cast holds because every item, whether from the built-in lists or the browse dialog,
        // is a String.
        return (String) _implementInterfaceBox.getSelectedItem();   
    }

    public String getSuperClass()
    {
        return (String) _extendTagBox.getSelectedItem();   
    }

    public boolean useTryCatchFinally()
    {
        return _implementTryCatchFinallyBtn.isSelected();   
    }

    public boolean useParentTag()
    {
        return _parentBox.isSelected();
    }

    /**
     * Returns null when the type combo has no selection, for example when its model is empty. The
     * value is returned whether or not useParentTag is true.
     */
    public String getParentTagType()
    {
        return (String) _typeBox.getSelectedItem();
    }

    public String getParentTagVariable()
    {
        // Returns the raw field text, which may be empty or user-edited.
        return _asVariableFld.getText();
    }

    /**
     * Replaces the parent type choices wholesale, so any entries added earlier through the browse
     * button are dropped.
     */
    public void setTypeBoxModel(Vector vec)
    {
        _typeBox.setModel(new DefaultComboBoxModel(vec));
    }
}
