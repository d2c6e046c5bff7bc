/*
 * Dialog panel for editing the PL/SQL side of a MethodSignature: the method name, the return type,
 * and each parameter's name, datatype, mode and NOCOPY flag. The Java class, method and return
 * type are shown read-only. showDialog builds the panel on a copy of the signature and load fills
 * the controls. On OK, commit writes the controls back into the copy, which reaches the caller's
 * signature only if something changed. One set of parameter fields serves all parameters: a
 * selection change first flushes the fields into the parameter at _selectedIndex, then loads the
 * newly selected one.
 */
package oracle.jdevimpl.deploy.sp;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.sp.MethodSignature;
import oracle.jdeveloper.deploy.sp.PlsqlParameter;
import oracle.jdevimpl.deploy.res.SpArb;

public final class MethodSignaturePanel extends DefaultTraversablePanel implements DocumentListener, ListSelectionListener 
{
    private JTextField tfJavaClassName;
    private JTextField tfJavaMethodName;
    private JTextField tfPlsqlMethodName;
    private JTextField tfJavaReturnType;
    private JComboBox cbPlsqlReturnType;
    private JList listJavaParameters;
    private JTextField tfParameterName;
    private JComboBox cbParameterType;
    private JComboBox cbParameterMode;
    private JCheckBox cbParameterNocopy;
    /**
     * Return-type labels and controls, shown or hidden together by load depending on whether the
     * method returns a value.
     */
    private final JComponent[] _returnTypeControls;
    /**
     * Parameter editor controls, including their titled panel; they are enabled only while a
     * parameter is selected in the list.
     */
    private final JComponent[] _parameterControls;
    private MethodSignature _methodSignature;
    /**
     * Parameters of the signature being edited; flushParameterUiToModel writes the user's edits
     * into these objects.
     */
    private PlsqlParameter[] _plsqlParameters;
    /**
     * Index of the parameter whose values the editor fields currently hold, or -1 when none is
     * loaded; flushParameterUiToModel writes back to this index, so it must change only after a
     * flush.
     */
    private int _selectedIndex;
    /**
     * Assigned in load before the name field receives any text, because every document event on
     * that field calls enableOK, which uses this dialog.
     */
    private transient JEWTDialog _dialog;

    /**
     * **********************************************************************
     * Instantiate fields
     * **********************************************************************
     */
    void initFields() {
        tfJavaClassName = new JTextField();
        tfJavaMethodName = new JTextField();
        tfPlsqlMethodName = new JTextField();
        tfJavaReturnType = new JTextField();
        cbPlsqlReturnType = new JComboBox();
        listJavaParameters = new JList();
        tfParameterName = new JTextField();
        cbParameterType = new JComboBox();
        cbParameterMode = new JComboBox();
        cbParameterNocopy = new JCheckBox();
        // Starting at -1 makes the first flush, triggered by load, write nothing.
        _selectedIndex = -1;
    } // initFields

    /**
     * Private because instances are only created by showDialog, which calls load right after
     * construction.
     */
    private MethodSignaturePanel() {
        super();

        initFields();

        // **********************************************************************
        // Instantiate Labels
        // **********************************************************************
        JLabel lblJavaClassName = new JLabel();
        ResourceUtils.resLabel(lblJavaClassName, this.tfJavaClassName, SpArb.getString(SpArb.LABEL_JAVA_CLASS));
        JLabel lblJavaMethodName = new JLabel();
        ResourceUtils.resLabel(lblJavaMethodName, this.tfJavaMethodName, SpArb.getString(SpArb.LABEL_JAVA_METHOD));
        JLabel lblPlsqlMethodName = new JLabel();
        ResourceUtils.resLabel(lblPlsqlMethodName, this.tfPlsqlMethodName, SpArb.getString(SpArb.LABEL_PLSQL_METHOD_NAME));
        JLabel lblJavaReturnType = new JLabel();
        ResourceUtils.resLabel(lblJavaReturnType, this.tfJavaReturnType, SpArb.getString(SpArb.LABEL_JAVA_RETURN_TYPE));
        JLabel lblPlsqlReturnType = new JLabel();
        ResourceUtils.resLabel(lblPlsqlReturnType, this.cbPlsqlReturnType, SpArb.getString(SpArb.LABEL_PLSQL_RETURN_TYPE));
        JLabel lblJavaParameters = new JLabel();
        ResourceUtils.resLabel(lblJavaParameters, this.listJavaParameters, SpArb.getString(SpArb.LABEL_JAVA_PARAMETERS));
        JLabel lblParameterName = new JLabel();
        ResourceUtils.resLabel(lblParameterName, this.tfParameterName, SpArb.getString(SpArb.LABEL_NAME));
        JLabel lblParameterType = new JLabel();
        ResourceUtils.resLabel(lblParameterType, this.cbParameterType, SpArb.getString(SpArb.LABEL_TYPE));
        JLabel lblParameterMode = new JLabel();
        ResourceUtils.resLabel(lblParameterMode, this.cbParameterMode, SpArb.getString(SpArb.LABEL_MODE));
        ResourceUtils.resButton(this.cbParameterNocopy, SpArb.getString(SpArb.CHECKBOX_PASS_BY_REFERENCE));

        // **********************************************************************
        // Set controls read only
        // **********************************************************************
        initReadOnlyTextField(this.tfJavaClassName);
        // The Java-side fields only display the method being published; only the PL/SQL name,
        // return type and parameter settings are editable.
        initReadOnlyTextField(this.tfJavaMethodName);
        initReadOnlyTextField(this.tfJavaReturnType);

        // **********************************************************************
        // Monitor input
        // **********************************************************************
        this.tfPlsqlMethodName.getDocument().addDocumentListener(this);

        // **********************************************************************
        // Adjust ComboBox dims
        // **********************************************************************
        Dimension cbDim = new Dimension(125, 21);
        // A fixed 125x21 minimum and preferred size keeps the three combo boxes the same width
        // whatever their models hold.
        initComboBoxDim(this.cbPlsqlReturnType, cbDim);
        initComboBoxDim(this.cbParameterType, cbDim);
        initComboBoxDim(this.cbParameterMode, cbDim);

        // **********************************************************************
        // Monitor selection in the "Java Parameters" list
        // **********************************************************************
        listJavaParameters.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Single selection matches the single _selectedIndex: at most one parameter is loaded into
        // the editor fields at a time.
        listJavaParameters.addListSelectionListener(this);

        // **********************************************************************
        // Build layout
        // **********************************************************************
        final Insets insets = new Insets(5, 5, 5, 5);

        // **********************************************************************
        // Build parameters panel
        // **********************************************************************
        JPanel parameterSettingsPanel = new JPanel();
        parameterSettingsPanel.setLayout(new GridBagLayout());
        parameterSettingsPanel.setBorder(BorderFactory.createTitledBorder(SpArb.getString(SpArb.TITLE_PLSQL_PARAMETER_SETTINGS)));
        parameterSettingsPanel.add(lblParameterName,      gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        parameterSettingsPanel.add(tfParameterName,       gbc(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, insets));
        parameterSettingsPanel.add(lblParameterType,      gbc(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        parameterSettingsPanel.add(cbParameterType,       gbc(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        parameterSettingsPanel.add(lblParameterMode,      gbc(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        parameterSettingsPanel.add(cbParameterMode,       gbc(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        parameterSettingsPanel.add(cbParameterNocopy,     gbc(0, 3, 2, 1, 0.0, 1.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        JPanel parametersPanel = new JPanel();
        parametersPanel.setLayout(new GridBagLayout());
        JScrollPane spJavaParameters = new JScrollPane();
        spJavaParameters.getViewport().add(listJavaParameters, null);
        parametersPanel.add(lblJavaParameters,            gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        parametersPanel.add(spJavaParameters,             gbc(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,  GridBagConstraints.BOTH,       insets));
        parametersPanel.add(parameterSettingsPanel,       gbc(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,  GridBagConstraints.BOTH,       insets));

        // **********************************************************************
        // Build "top" panel
        // **********************************************************************
        setLayout(new GridBagLayout());
        // Used on the PL/SQL method name row and the PL/SQL return type row to leave a wider gap
        // after each group.
        Insets insetsWithBottomGap = new Insets(5, 5, 15, 5);

        add(lblJavaClassName,             gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        add(tfJavaClassName,              gbc(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, insets));

        add(lblJavaMethodName,            gbc(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        add(tfJavaMethodName,             gbc(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, insets));

        add(lblPlsqlMethodName,           gbc(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insetsWithBottomGap));
        add(tfPlsqlMethodName,            gbc(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, insetsWithBottomGap));

        add(lblJavaReturnType,            gbc(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insets));
        add(tfJavaReturnType,             gbc(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, insets));
        add(lblPlsqlReturnType,           gbc(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insetsWithBottomGap));
        add(cbPlsqlReturnType,            gbc(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,       insetsWithBottomGap));

        add(parametersPanel,              gbc(0, 5, 2, 1, 1.0, 1.0, GridBagConstraints.WEST,  GridBagConstraints.BOTH,       new Insets(0, 0, 0, 0)));

        // Labels are included so they disappear along with their controls when the method is void.
        this._returnTypeControls = new JComponent[] {lblJavaReturnType, this.tfJavaReturnType, lblPlsqlReturnType, this.cbPlsqlReturnType};
        // The titled settings panel is included so its border greys out along with the fields.
        this._parameterControls = new JComponent[] {parameterSettingsPanel, lblParameterName, this.tfParameterName, lblParameterType, this.cbParameterType, lblParameterMode, this.cbParameterMode, this.cbParameterNocopy};

        // showDialog also sets a help ID on this panel through HelpUtils.
        setHelpID("f1_depstpredmethsig_html");
    } // ctor

    /**
     * (From ListSelectionListener)
     * User has selected a specified Java parameter in the list.
     */
    public void valueChanged(ListSelectionEvent e) {
        // Intermediate events fired while the selection is still changing are skipped, so the
        // fields are flushed and reloaded once per final selection.
        if (e.getSource() == this.listJavaParameters && !e.getValueIsAdjusting()) {
            updateParameterFields();
        }
    }

    //
    // DocumentListener interface methods:
    //

    public void insertUpdate(DocumentEvent e) {
        // Every edit to the PL/SQL method name, including the setText in load, re-evaluates
        // whether OK is allowed.
        enableOK();
    }

    public void removeUpdate(DocumentEvent e) {
        enableOK();
    }

    public void changedUpdate(DocumentEvent e) {
        enableOK();
    }

    private void enableOK() {
        this._dialog.setOKButtonEnabled(          // only when a PL/SQL method name has been entered
            ModelUtil.hasLength(this.tfPlsqlMethodName.getText())
        );
    }

    /**
     * Same as the three-argument form, using the localized default title.
     */
    public static int showDialog(Component parent, MethodSignature methodSignature) {
        return showDialog(parent, methodSignature, SpArb.getString(SpArb.METHOD_SIGNATURE_DIALOG_DEFAULT_TITLE));
    }

    /**
     * Returns 0 when the user confirms with OK, and 2 on cancel or when the signature is null.
     */
    public static int showDialog(Component parent,
                                 MethodSignature methSig,
                                 String title
    ) {
        if (methSig == null) return 2;

        // All edits go to this copy, so cancelling leaves the caller's signature untouched.
        final MethodSignature dataCopy = (MethodSignature) methSig.copyTo(null);
        Frame frame = IdeUtil.findFrame(parent);
        JEWTDialog dialog = new JEWTDialog(frame, title, 7);

        MethodSignaturePanel msp = new MethodSignaturePanel();
        // load must run before the dialog is shown; it stores the dialog that enableOK needs.
        msp.load(dataCopy, dialog);
        dialog.setContent(msp);

        HelpUtils.setHelpID(msp, "f1_depstpredmethsig2_html");
        boolean ok = WizardLauncher.runDialog(dialog);
        if (ok) {
            // commit writes the PL/SQL name, return type and the currently shown parameter into
            // the copy; only after that is the copy compared with the original.
            msp.commit();
            // The copy is written back and the signature marked dirty only when the two differ, so
            // confirming without changes leaves the original unmodified.
            if (ModelUtil.areDifferent(methSig, dataCopy)) {
                dataCopy.copyTo(methSig);
                methSig.markDirty(true);
            }
        }
        return ok ? 0 : 2;
    } // showDialog

    /**
     * Must be called once, right after construction; it binds the panel to the signature copy and
     * the dialog and fills every control.
     */
    private void load(MethodSignature ms,
                      JEWTDialog dialog
    ) {
        this._methodSignature = ms;
        this._dialog = dialog;
        // Sets the initial OK state before the name is filled in; the setText below fires the
        // listener again with the real name.
        enableOK();
        this._plsqlParameters = ms.getPlsqlParameters();

        this.tfJavaClassName.setText(ms.getJavaClassName());
        this.tfJavaMethodName.setText(ms.getJavaMethodName());
        this.tfPlsqlMethodName.setText(ms.getPlsqlMethodName());
        String javaReturnType = ms.getJavaReturnType();
        // Null or empty means void; MethodSignatureFactory stores null for void methods.
        boolean hasReturnType = javaReturnType != null && javaReturnType.length() > 0;
        showControls(this._returnTypeControls, hasReturnType);

        // Trick to get layout right:
        setPreferredSize(new Dimension(420, hasReturnType ? 370 : 300));

        if (hasReturnType) {
            this.tfJavaReturnType.setText(javaReturnType);
            // The choices are built from the Java return type, and the stored PL/SQL type is then
            // selected by its string form.
            this.cbPlsqlReturnType.setModel(new PlsqlDatatypeComboBoxModel(javaReturnType));
            this.cbPlsqlReturnType.setSelectedItem(ms.getPlsqlReturnType()/*String*/);
        }

        // Fill "Java Parameters" list with parameter types.
        String[] javaParamTypes = ms.getJavaParamTypes();
        int javaParamTypesLen = javaParamTypes.length;
        Vector listData = new Vector(javaParamTypesLen);
        for (int i=0; i<javaParamTypesLen; i++) {
            listData.add(javaParamTypes[i]);
        }
        this.listJavaParameters.setListData(listData);
        // With no parameters the list is disabled, so nothing can be selected and the parameter
        // fields stay disabled.
        if (javaParamTypesLen <= 0) this.listJavaParameters.setEnabled(false);

        // Nothing is selected yet, so this disables the parameter controls and flushes nothing,
        // because _selectedIndex is still -1.
        updateParameterFields();
    } // load

    private void commit() {
        String plsqlMethodName = this.tfPlsqlMethodName.getText();
        this._methodSignature.setPlsqlMethodName(plsqlMethodName);
        Object selectedItem = this.cbPlsqlReturnType.getSelectedItem();
        // For a void method the return combo box keeps its initial empty model, so the selected
        // item is null and the PL/SQL return type is stored as null.
        this._methodSignature.setPlsqlReturnType(selectedItem != null ? selectedItem.toString() : null);

        // The parameter currently in the fields has not been saved yet; otherwise it is saved only
        // when the selection changes.
        flushParameterUiToModel();
    } // commit

    private static void enableControls(JComponent[] controls, boolean enable) {
        int n = controls.length;
        for (int i=0; i<n; i++) {
            controls[i].setEnabled(enable);
        }
    }

    private static void showControls(JComponent[] controls, boolean visible) {
        int n = controls.length;
        for (int i=0; i<n; i++) {
            controls[i].setVisible(visible);
        }
    }

    /**
     * **********************************************************************
     * Update the parameter fields for the PlsqlParameter selected in the list.
     * Enables the parameter fields and loads the data of the selected parameter,
     * after storing the edits of the previously selected one. If nothing is
     * selected, the fields are disabled.
     * **********************************************************************
     */
    private void updateParameterFields() {
        int i = this.listJavaParameters.getSelectedIndex();
        boolean somethingIsSelected = i >= 0;
        enableControls(this._parameterControls, somethingIsSelected);
        // When the selection is cleared, the fields are flushed before the index is reset.
        if (!somethingIsSelected) {
            // Flushing before _selectedIndex is reset keeps the edits made to the parameter that
            // was just deselected.
            flushParameterUiToModel();
            this._selectedIndex = -1;
            return;
        }

        // Saves the previous parameter before _selectedIndex moves. For example, switching from
        // parameter 0 to parameter 2 writes the fields into entry 0, then sets the index to 2 and
        // loads entry 2.
        flushParameterUiToModel();

        this._selectedIndex = i;
        PlsqlParameter param = this._plsqlParameters[i];
        String javaParamType = this._methodSignature.getJavaParamTypes()[i];

        this.tfParameterName.setText(param.getParameterName());
        // New models are built for each parameter because the datatype and mode choices are
        // derived from that parameter's Java type.
        this.cbParameterType.setModel(new PlsqlDatatypeComboBoxModel(javaParamType));
        this.cbParameterType.setSelectedItem(this._plsqlParameters[i].getPlsqlDatatype().toString());
        this.cbParameterMode.setModel(new PlsqlParameterModeComboBoxModel(javaParamType));
        this.cbParameterMode.setSelectedItem(_plsqlParameters[i].getPlsqlParameterMode().toString());
        this.cbParameterNocopy.setSelected(param.isNocopy());
    } // updateParameterFields

    private void flushParameterUiToModel() {
        int i = this._selectedIndex;
        // -1 means no parameter is loaded in the fields, so there is nothing to write back.
        if (i < 0) return;
        PlsqlParameter param = this._plsqlParameters[i];
        String paramName = this.tfParameterName.getText();
        param.setParameterName(paramName);
        Object cbItem = this.cbParameterType.getSelectedItem();
        String paramType = cbItem.toString();
        // The existing datatype and mode objects are updated in place from the selected strings
        // rather than being replaced.
        param.getPlsqlDatatype().str_setDatatype(paramType);
        cbItem = this.cbParameterMode.getSelectedItem();
        String paramMode = cbItem.toString();
        param.getPlsqlParameterMode().str_setMode(paramMode);
        boolean paramNocopy = this.cbParameterNocopy.isSelected();
        param.setNocopy(paramNocopy);
    } // flushParameterUiToModel

    private static void initComboBoxDim(JComboBox cb, Dimension dim) {
        cb.setMinimumSize(dim);
        cb.setPreferredSize(dim);
    }

    private static void initReadOnlyTextField(JTextField tf) {
        tf.setEditable(false);
    }
}
