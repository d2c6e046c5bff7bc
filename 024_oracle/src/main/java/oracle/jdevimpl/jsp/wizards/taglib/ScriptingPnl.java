/*
 * A Swing form for one scripting variable: its name, how the name is determined (fixed, from a tag
 * attribute, or other), its type, its scope and whether it is a new declaration. getScriptingVar
 * reads the widgets' current state into a new TlScriptingVar, which ScriptingMethods turns into
 * generated code. The three radio buttons share a ButtonGroup, so one choice is active.
 * actionPerformed enables the attribute combo only while the attribute choice is selected. The
 * attribute list is filled once, during construction, from TagUtils using the context, so the
 * context must be set before jbInit runs.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.resource.WizardsArb;

public final class ScriptingPnl extends JPanel implements ActionListener
{
    /**
     * These names are passed on unchanged and joined to "VariableInfo." by ScriptingMethods, so
     * each must match a VariableInfo scope constant.
     */
    private String [] _scope;

    /**
     * Only suggestions; the type combo is made editable, so any typed text can be returned as the
     * type.
     */
    private String [] _types;

    private ButtonGroup _group;    

    // Access
    private JLabel _variableNameLbl;

    private JLabel _nameDeterminedLbl;

    private JTextField _variableNameFld;

    private JRadioButton _fixedBtn;

    private JRadioButton _fromAttributeBtn;

    private JComboBox _fromAttributeBox;

    private JRadioButton _otherBtn;

    // Type
    private JLabel _variableTypeLbl;

    private JComboBox _variableTypeBox;
    
    // Scope
    private JLabel _scopeLbl;

    private JComboBox _scopeBox;

    // Button 

    private JCheckBox _newDeclarationBtn;

    private GridBagLayout gridBagLayout;

    private Context _context;
    /**
     * Creates every component and helper before the constructor configures them; the constructor
     * would fail on null fields if this ran later.
     */
    void initFields() { 
        _scope = new String[]{
                "NESTED", 
                "AT_BEGIN", 
                "AT_END"
            }; 

        _types = new String[]{
                    "String",
                    "boolean",
                    "byte",
                    "char",
                    "double",
                    "int",
                    "float",
                    "long",
                    "Boolean",
                    "Byte",
                    "Character",
                    "Double",
                    "Integer",
                    "Float",
                    "Long"
                }; 
        _group = new ButtonGroup();            
        _variableNameLbl = new JLabel();
        _nameDeterminedLbl = new JLabel();
        _variableNameFld = new JTextField();
        _fixedBtn = new JRadioButton();
        _fromAttributeBtn = new JRadioButton();
        _fromAttributeBox = new JComboBox();
        _otherBtn = new JRadioButton();
        _variableTypeLbl = new JLabel();
        _variableTypeBox = new JComboBox(_types);
        _scopeLbl = new JLabel();
        _scopeBox = new JComboBox(_scope);
        _newDeclarationBtn = new JCheckBox();
        gridBagLayout = new GridBagLayout(); 
          // Must exist before jbInit, because _populateAttributes uses it.
          _utils = new TagUtils();
    }

    private TagUtils _utils;

    public ScriptingPnl(Context context)
    {
        initFields();

        ResourceUtils.resLabel(_variableNameLbl, _variableNameFld, WizardsArb.getString(215));
        ResourceUtils.resButton(_fixedBtn, WizardsArb.getString(217));
        ResourceUtils.resButton(_fromAttributeBtn, WizardsArb.getString(218));
        ResourceUtils.resButton(_otherBtn, WizardsArb.getString(229));

        ResourceUtils.resButton(_newDeclarationBtn, WizardsArb.getString(220));

        ResourceUtils.resLabel(_scopeLbl, _scopeBox, WizardsArb.getString(212));
        ResourceUtils.resLabel(_variableTypeLbl, _variableTypeBox, WizardsArb.getString(219));
        ResourceUtils.resLabel(_nameDeterminedLbl, _variableNameFld, WizardsArb.getString(216));

        _variableNameFld.setText("newVariable");

        // Must precede jbInit, because _populateAttributes reads getContext().
        setContext(context);
        try
        {
            // A failure here is only printed, which leaves the panel partly laid out.
            jbInit();    
        }
        catch(Exception e)
        {
            e.printStackTrace();       
        }
    }

    private void jbInit() throws Exception
    {
        // Build the ButtonGroup
        _group.add(_fixedBtn);
        _group.add(_fromAttributeBtn);
        _group.add(_otherBtn);

        // The fixed choice is the default, which is why the attribute combo starts disabled below.
        _fixedBtn.setSelected(true);

        _fixedBtn.addActionListener(this);
        _fromAttributeBtn.addActionListener(this);
        _otherBtn.addActionListener(this);

        _fromAttributeBox.setEnabled(false);

        // Populate the attributes
        _populateAttributes();

        // New Declaration is selected as default
        _newDeclarationBtn.setSelected(true);

        // Build the GUI
        setLayout(gridBagLayout);

        // Rows run from 0 to 7: name, name-determined label, fixed, from-attribute with its combo,
        // other, type, scope, then the new-declaration box. Input widgets sit at column 6.
        add(_newDeclarationBtn, new GridBagConstraints(0, 7, 5, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
            new Insets(5, 5, 5, 5), 0, 0));

        add(_scopeBox, new GridBagConstraints(6, 6, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
            new Insets(5, 5, 5, 5), 0, 0));
        add(_scopeLbl, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
            new Insets(5, 5, 5, 5), 0, 0));

        add(_variableTypeBox, new GridBagConstraints(6, 5, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
            new Insets(5, 5, 5, 5), 0, 0));
        add(_variableTypeLbl, new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
            new Insets(5, 5, 5, 5), 0, 0));

        add(_otherBtn, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
            new Insets(5, 5, 5, 5), 0, 0));       

        add(_fromAttributeBox, new GridBagConstraints(6, 3, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
            new Insets(5, 5, 5, 5), 0, 0));
        add(_fromAttributeBtn, new GridBagConstraints(0, 3, 4, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
            new Insets(5, 5, 5, 5), 0, 0));
 
        add(_fixedBtn, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
            new Insets(5, 5, 5, 5), 0, 0));

        add(_variableNameFld, new GridBagConstraints(6, 0, 4, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            new Insets(5, 5, 5, 5), 0, 0));
        add(_nameDeterminedLbl, new GridBagConstraints(0, 1, 6, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
            new Insets(5, 5, 5, 5), 0, 0));
        add(_variableNameLbl, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
            new Insets(5, 5, 5, 5), 0, 0));

        _variableTypeBox.setEditable(true);
    }

    /**
     * This method is used to return the scripting variable information
     * as specified.
     */
    public TlScriptingVar getScriptingVar()
    {
        // Builds a new object on each call. From-attribute maps to 1 and also records the chosen
        // attribute, fixed maps to 0, and other maps to 2, matching the codes ScriptingMethods
        // tests.
        TlScriptingVar var = new TlScriptingVar();

        var.setVariableName(_variableNameFld.getText());

        // Set either how determined or the attribute selected
        if(_fromAttributeBtn.isSelected())
        {
            // This is null when the context supplied no attributes, because the combo is then
            // empty.
            var.setAttribute((String)_fromAttributeBox.getSelectedItem());
            var.setHowDetermined(1);
        }
        else if(_fixedBtn.isSelected())
            var.setHowDetermined(0);
        else
            var.setHowDetermined(2);

        // Because the box is editable, this returns the typed text or a listed type.
        var.setVariableType((String)_variableTypeBox.getSelectedItem());

        var.setScope((String)_scopeBox.getSelectedItem());

        if(_newDeclarationBtn.isSelected())
            var.setNewDeclaration(true);
        else
            var.setNewDeclaration(false);

        return var;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The cast holds because this listener is only registered on the three radio buttons.
        JRadioButton btn = (JRadioButton)e.getSource();

        if(btn == _fromAttributeBtn)
            _fromAttributeBox.setEnabled(true);
        else
            _fromAttributeBox.setEnabled(false);
    }

    private void _populateAttributes()
    {
        // Each element is cast to String and added in iteration order.
        Iterator iter = _utils.getAllAttributes(getContext());

        while(iter.hasNext())
            _fromAttributeBox.addItem((String)iter.next());
    }

    public void setContext(Context context)
    {
        _context = context;    
    }
    public Context getContext()
    {
        return _context;
    }    
}
