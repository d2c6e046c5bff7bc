/*
 * Builds the page of a one-page dialog where the user edits, one class at a time, how the debugger
 * shows objects (toString(), a custom expression, or neither) and which fields it hides.
 * showObjectPreferencesDialog hands the panel deep clones of the stored expression and
 * hidden-field maps. loadBody fills the controls from those clones, saveBody writes the controls
 * back, and clearBody resets them between classes. Only a confirmed dialog installs the clones,
 * but saveBody adds new expressions straight to the shared suggestion lists.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;

final class ObjectPreferencesPanel
    extends ClassesPanel
{
    private final ObjectPreferences objectPreferences;

    // Map or TreeMap <String, String>
    // class name mapped to its declaration
    private final Map valueExpressions;

    // List or ArrayList <String>
    // list of declaration suggestions for the current class name
    private final List valueExpressionSuggestions;

    // Map or TreeMap <String, String []>
    // class name mapped to the array of its hidden fields
    private final Map hiddenFields;

    /**
     * When true, both lists show names alphabetically; otherwise hidden fields keep their stored
     * order and declared fields keep the order the class info returns.
     */
    private final boolean sortFields;

    // Map or HashMap <String, DebugFieldInfo>
    private final Map declaredFields;

    // List or ArrayList <String>
    // list of hidden fields for the current class
    private final List hiddenFieldsList;

    private final JRadioButton radioToString;
    private final JRadioButton radioExpression;
    private final DefaultComboBoxModel expressionModel;
    private final JComboBox expressionComboBox;
    /**
     * This is the combo box's own editor field; the combo listener writes each selection into it
     * and into expressionTextField.
     */
    private final JTextField expressionComboBoxEditor;
    /**
     * Plain field shown instead of the combo box when there is nothing to pick from; saveBody
     * reads the expression only from here.
     */
    private final JTextField expressionTextField;

    private final Shuttle shuttle;
    private final JLabel fromLabel;
    private final DefaultListModel fromModel;
    private final JList fromList;
    private final ListPicker fromPicker;
    private final JLabel toLabel;
    private final DefaultListModel toModel;
    private final JList toList;
    private final ListPicker toPicker;

    private final JLabel fieldDescriptionLabel;


    /**
     * Returns true when the user confirmed the dialog and false otherwise, in which case the
     * stored maps are left as they were.
     */
    static boolean showObjectPreferencesDialog(DebugClassInfo clazz,
                                               boolean sortFields)
    {
        JDebugger jdebugger =
            JDebugger.getInstance();
        ObjectPreferences objectPreferences =
            jdebugger.getObjectPreferences();
        // The panel edits these clones, so the stored maps stay untouched unless the dialog is
        // confirmed.
        TreeMap cloneValueExpressions =
            objectPreferences.deepCloneValueExpressions();
        TreeMap cloneHiddenFields =
            objectPreferences.deepCloneHiddenFields();
        boolean hiddenFieldsBefore =
            !cloneHiddenFields.isEmpty();
        Set classes =
            new HashSet(cloneValueExpressions.keySet());
        classes.addAll(cloneHiddenFields.keySet());

        ObjectPreferencesPanel panel =
            new ObjectPreferencesPanel(clazz, objectPreferences,
                                       cloneValueExpressions,
                                       cloneHiddenFields, sortFields);
        String title =
            DbgArb.getString(800);
        JEWTDialog dlg =
            OnePageWizardDialogFactory.createJEWTDialog(panel,
                                                        panel.getInitialFocus(),
                                                        title);

        HelpSystem.getHelpSystem().registerTopic
            (panel, "f1_deb_edit_filters_html");

        if (WizardLauncher.runDialog(dlg))
        {
            DebugClassInfo currentClass =
                panel.getCurrentClass();
            // Edits to the class still on screen live only in the controls until saveBody copies
            // them into the clones, so this must run before the clones are installed.
            if (currentClass != null)
            {
                panel.saveBody(currentClass);
            }
            objectPreferences.setValueExpressions(cloneValueExpressions);
            objectPreferences.setHiddenFields(cloneHiddenFields);
            boolean hiddenFieldsAfter =
                !cloneHiddenFields.isEmpty();
            // Filter use is switched only when hidden fields go from none to some or back. For
            // example, none before and one hidden now calls setUseFilters(true); otherwise the
            // data windows are just refreshed.
            if (hiddenFieldsBefore != hiddenFieldsAfter)
            {
                jdebugger.setUseFilters(hiddenFieldsAfter);
            }
            else
            {
                jdebugger.updateDataWindows();
            }
            return true;
        }
        return false;
    }


    /**
     * Every component is created here empty and unlabelled; createBody later sets the texts,
     * models, layout and listeners.
     */
    private ObjectPreferencesPanel(DebugClassInfo clazz,
                                   ObjectPreferences objectPreferences,
                                   Map valueExpressions,
                                   Map hiddenFields,
                                   boolean sortFields)
    {
        super(clazz);

        this.objectPreferences = objectPreferences;

        this.valueExpressions = valueExpressions;
        valueExpressionSuggestions = new ArrayList();

        radioToString = new JRadioButton();

        radioExpression = new JRadioButton();

        expressionModel = new DefaultComboBoxModel();
        expressionComboBox = new JComboBox(expressionModel);
        expressionComboBox.setEditable(true);
        expressionComboBoxEditor =
            (JTextField)expressionComboBox.getEditor().getEditorComponent();

        expressionTextField = new JTextField();
        // It starts hidden, and loadBody decides per class whether this field or the combo box is
        // visible.
        expressionTextField.setVisible(false);

        this.hiddenFields = hiddenFields;
        this.sortFields = sortFields;
        declaredFields = new HashMap();
        hiddenFieldsList = new ArrayList();

        shuttle = new Shuttle();

        fromLabel = new JLabel();
        fromModel = new DefaultListModel();
        fromList = new JList();
        fromPicker = new ListPicker(fromList);

        toLabel = new JLabel();
        toModel = new DefaultListModel();
        toList = new JList();
        toPicker = new ListPicker(toList);

        fieldDescriptionLabel = new JLabel(fieldDescriptionLabelBlank);

        // This runs last, so every component that createBody uses already exists if building the
        // panel reaches it from here.
        createPanel();
    }

    /**
     * Lays out rows from top to bottom: a heading, the toString radio, the expression radio with
     * its editor, a fields heading, the shuttle, and a one-line field description. The combo box
     * and text field share one cell, and only one of them is visible at a time.
     */
    JPanel createBody()
    {
        JLabel valueLabel =
            new JLabel(DbgArb.getString(801));

        ResourceUtils.resButton(radioToString,
                                DbgArb.getString(802));

        ResourceUtils.resButton(radioExpression,
                                DbgArb.getString(803));

        ButtonGroup buttonGroup =
            new ButtonGroup();
        buttonGroup.add(radioToString);
        buttonGroup.add(radioExpression);

        expressionComboBoxEditor.getAccessibleContext().setAccessibleName
            (radioExpression.getText());

        expressionTextField.getAccessibleContext().setAccessibleName
            (radioExpression.getText());

        JLabel fieldsLabel =
            new JLabel(DbgArb.getString(804));

        ResourceUtils.resLabel(fromLabel, fromList,
                                DbgArb.getString(805));

        ResourceUtils.resLabel(toLabel, toList,
                                DbgArb.getString(806));

        fromList.setModel(fromModel);
        toList.setModel(toModel);

        // Both pickers follow the same sort setting that loadBody uses for the initial lists.
        fromPicker.setItemsSorted(sortFields);
        toPicker.setItemsSorted(sortFields);

        shuttle.setToPicker(toPicker);
        shuttle.setFromPicker(fromPicker);

        shuttle.add(fromLabel, "FromHeader");
        shuttle.add(toLabel, "ToHeader");

        shuttle.setNextFocusableComponent(fieldDescriptionLabel);


        JPanel panel =
            new JPanel();
        panel.setLayout(new GridBagLayout());

        int y = 0;

        panel.add(valueLabel,
                  new GridBagConstraints(0, y++,
                                         GridBagConstraints.REMAINDER, 1,
                                         0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(15, 0, 0, 0),
                                         0, 0));

        panel.add(radioToString,
                  new GridBagConstraints(0, y++,
                                         GridBagConstraints.REMAINDER, 1,
                                         0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 15, 0, 0),
                                         0, 0));

        // Shares this row with the combo box and text field; y advances only after the text field,
        // which occupies the combo box's cell.
        panel.add(radioExpression,
                  new GridBagConstraints(0, y,
                                         1, 1,
                                         0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 15, 0, 0),
                                         0, 0));

        panel.add(expressionComboBox,
                  new GridBagConstraints(1, y,
                                         GridBagConstraints.REMAINDER, 1,
                                         1.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 0, 0, 0),
                                         0, 0));

        panel.add(expressionTextField,
                  new GridBagConstraints(1, y++,
                                         GridBagConstraints.REMAINDER, 1,
                                         1.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 0, 0, 0),
                                         0, 0));

        panel.add(fieldsLabel,
                  new GridBagConstraints(0, y++,
                                         GridBagConstraints.REMAINDER, 1,
                                         0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(15, 0, 0, 0),
                                         0, 0));

        // Only the shuttle has vertical weight, so it takes all extra height when the dialog
        // grows.
        panel.add(shuttle,
                  new GridBagConstraints(0, y++,
                                         GridBagConstraints.REMAINDER, 1,
                                         1.0, 1.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.BOTH,
                                         new Insets(0, 15, 0, 0),
                                         0, 0));

        panel.add(fieldDescriptionLabel,
                  new GridBagConstraints(0, y,
                                         GridBagConstraints.REMAINDER, 1,
                                         0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 15, 0, 0),
                                         0, 0));

        // Either radio button re-evaluates whether the expression editors are enabled.
        ActionListener actionListenerRadio = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                enableExpression();
            }
        };
        radioToString.addActionListener(actionListenerRadio);
        radioExpression.addActionListener(actionListenerRadio);


        // Copying the selection into expressionTextField keeps it in step with the combo box,
        // because saveBody reads the expression from that field even while the combo box is the
        // one shown.
        expressionComboBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                String s =
                    (String)expressionComboBox.getSelectedItem();
                expressionComboBoxEditor.setText(s);
                expressionTextField.setText(s);
            }
        });


        // Focusing a field in either list shows that field's declaring class and name below the
        // shuttle, and selecting one does the same.
        FocusListener focusListener = new FocusAdapter()
        {
            public void focusGained(FocusEvent e)
            {
                updateFieldDescriptionLabel((JList)e.getSource());
            }

            public void focusLost(FocusEvent e)
            {
            }
        };
        fromList.addFocusListener(focusListener);
        toList.addFocusListener(focusListener);


        ListSelectionListener listSelectionListener = new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                updateFieldDescriptionLabel((JList)e.getSource());
            }
        };
        fromList.addListSelectionListener(listSelectionListener);
        toList.addListSelectionListener(listSelectionListener);


        return panel;
    }

    Dimension getAppropriateSize()
    {
        // Fixed size of the page in pixels.
        return new Dimension(565, 310);
    }

    /**
     * Writes the controls into the clone maps for the class. The toString radio stores the
     * toStringExpression marker, and an empty expression removes the class's entry. A non-empty
     * expression is stored and also added to the shared ObjectPreferences suggestions rather than
     * to a clone.
     */
    void saveBody(DebugClassInfo currentClass)
    {
        String className =
            currentClass.getName();

        if(radioToString.isSelected())
        {
            valueExpressions.put(className, toStringExpression);
        }
        else
        {
            String expression =
                expressionTextField.getText();

            if(expression.length() > 0)
            {
                valueExpressions.put(className, expression);
                objectPreferences.addValueExpressionSuggestion(className, expression);
            }
            else
            {
                valueExpressions.remove(className);
            }
        }

        // Hidden fields are saved in the order the to list shows them. An empty list removes the
        // key, so the map holds no empty arrays and an empty map means no class hides anything.
        int count =
            toModel.size();

        if(count > 0)
        {
            String[] fieldNames =
                new String[count];

            for(int i = 0; i < count; i++)
            {
                fieldNames[i] =
                    (String)toModel.elementAt(i);
            }
            hiddenFields.put(className, fieldNames);
        }
        else
        {
            hiddenFields.remove(className);
        }
    }

    /**
     * Resets every control and per-class list. The expression radio is selected, and both the
     * suggestion list and the combo model are seeded with one empty entry, so a class with nothing
     * stored shows an empty expression.
     */
    void clearBody()
    {
        radioExpression.setSelected(true);

        valueExpressionSuggestions.clear();
        valueExpressionSuggestions.add("");
        expressionModel.removeAllElements();
        expressionModel.addElement("");
        expressionModel.setSelectedItem("");
        expressionTextField.setText("");
        enableExpression();

        fromModel.clear();
        toModel.clear();
        declaredFields.clear();
        hiddenFieldsList.clear();
        fieldDescriptionLabel.setText(fieldDescriptionLabelBlank);
    }

    /**
     * Appends to the lists and models without clearing them, so clearBody must run first or the
     * previous class's entries remain.
     */
    void loadBody(DebugClassInfo currentClass)
    {
        String className =
            currentClass.getName();

        // PART-1: Initialize expression.

        String[] suggestions =
            objectPreferences.getValueExpressionSuggestions(className);

        // Suggestions go into both the list and the combo model; the list already holds the empty
        // seed and decides below whether the combo box or the text field is shown.
        if(suggestions != null)
        {
            for(int i = 0, length = suggestions.length; i < length; i++)
            {
                valueExpressionSuggestions.add(suggestions[i]);
                expressionModel.addElement(suggestions[i]);
            }
        }

        String expression =
            (String)valueExpressions.get(className);

        if(expression != null)
        {
            // The toString marker selects its own radio and is not offered as an expression.
            if(expression.equals(toStringExpression))
            {
                radioToString.setSelected(true);
            }
            else
            {
                // A stored expression that is not among the suggestions is added, so the combo box
                // can show it selected.
                if(!valueExpressionSuggestions.contains(expression))
                {
                    valueExpressionSuggestions.add(expression);
                    expressionModel.addElement(expression);
                }
                expressionModel.setSelectedItem(expression);
            }
        }

        // More than one entry means at least one real choice beyond the empty seed. Example: a
        // class with no suggestions and no stored expression has [""], size 1, so the text field
        // shows, while java.awt.Point after load has the empty seed plus one suggestion, size 2,
        // so the combo box shows. A stored custom expression therefore always brings up the combo
        // box.
        boolean comboBox =
            (valueExpressionSuggestions.size() > 1);
        expressionComboBox.setVisible(comboBox);
        expressionTextField.setVisible(!comboBox);

        enableExpression();

        // PART-2: Initialize fields.

        String[] fieldNames =
            (String[])hiddenFields.get(className);

        // hiddenFieldsList keeps the stored order for lookups, while the copy in temp is sorted
        // for display when sortFields is set.
        if(fieldNames != null)
        {
            List temp =
                new ArrayList();

            for(int i = 0, length = fieldNames.length; i < length; i++)
            {
                String fieldName =
                    fieldNames[i];
                hiddenFieldsList.add(fieldName);
                temp.add(fieldName);
            }

            if(sortFields)
            {
                Collections.sort(temp);
            }

            for(int i = 0, size = temp.size(); i < size; i++)
            {
                toModel.addElement(temp.get(i));
            }
        }

        // PART-3: Initialize shuttle (list pickers).

        List temp =
            new ArrayList();

        // Every declared field is remembered for the description label, but only fields not
        // already hidden go to the from list, so a field appears in one list only. Hidden names
        // that the class no longer declares still stay in the to list.
        DebugFieldInfo[] fields =
            currentClass.getFields(0,false,true);

        for(int i = 0, length = fields.length; i < length; i++)
        {
            DebugFieldInfo field =
                fields[i];

            String fieldName =
                field.getName();

            declaredFields.put(fieldName, field);

            if(!hiddenFieldsList.contains(fieldName))
            {
                temp.add(fieldName);
            }
        }

        if(sortFields)
        {
            Collections.sort(temp);
        }

        for(int i = 0, size = temp.size(); i < size; i++)
        {
            fromModel.addElement(temp.get(i));
        }

        shuttle.setEnabled(true);
        fromList.setEnabled(true);
        toList.setEnabled(true);
    }

    /**
     * The editors are enabled only while the expression radio is selected.
     */
    private void enableExpression()
    {
        boolean enabled =
            radioExpression.isSelected();

        expressionComboBox.setEnabled(enabled);
        expressionTextField.setEnabled(enabled);
    }

    /**
     * The lookup is by name, so no selection, or a hidden field the class does not declare, shows
     * the blank text.
     */
    private void updateFieldDescriptionLabel(JList list)
    {
        String fieldName =
            (String)list.getSelectedValue();

        DebugFieldInfo field =
            (DebugFieldInfo)declaredFields.get(fieldName);

        if(field != null)
        {
            fieldDescriptionLabel.setText
                (new StringBuffer().append(field.getClassInfo().getName())
                 .append(" ")
                 .append(fieldName)
                 .toString());
        }
        else
        {
            fieldDescriptionLabel.setText(fieldDescriptionLabelBlank);
        }
    }

    /**
     * Marker stored as the value expression when the toString radio is chosen; loadBody compares
     * against it to reselect that radio.
     */
    private static final String toStringExpression =
        "toString()";

    /**
     * A single space rather than an empty string, so the label keeps its line height while blank.
     */
    private static final String fieldDescriptionLabelBlank =
        " ";
}
