/*
 * Edits audit preferences in a preferences panel. onEntry copies the context's "audit-preferences"
 * bundle into a private AuditPreferences working copy, builds the widgets once and loads them from
 * that copy. onExit writes the widgets back into the copy and copies it into the context bundle.
 * Check-box actions call synchronize, which enables or disables the dependent profile, delay and
 * gutter controls. Both profile combo boxes list the one shared ProfileModel through
 * DelegatingComboBoxModel wrappers, each keeping its own selection, and a profile whose key is
 * "compile-rules" or "code-assist-rules" is saved as a null name.
 */
package oracle.jdevimpl.audit.preferences;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ide.controls.WholeNumberField;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.profile.ProfileComboBox;
import oracle.jdevimpl.audit.profile.ProfileModel;
import oracle.jdevimpl.audit.profile.ProfileRepository;
import oracle.jdevimpl.audit.util.FormatBundle;

/**
 * AuditPreferencesPanel defines the traversable for the
 * preferences panel that configures and controls the audit
 * service.
 */
public class AuditPreferencesPanel
    implements Traversable, ListSelectionListener, ActionListener {

    /**
     * Shared profile list; it supplies the list data behind both combo boxes and the lookup of the
     * editor profile by name.
     */
    private ProfileModel profiles;

    /**
     * Root panel, built once by createComponents and reused on every later entry.
     */
    private JComponent component;

    /**
     * Working copy of the context's preferences, set in onEntry and reset to null in onExit;
     * createComponents, loadComponents and unloadComponents all read it, so they must run between
     * those two calls.
     */
    private AuditPreferences copy;

    private JCheckBox auditDuringCompile;

    private JLabel compileProfileLabel;

    private JComboBox compileProfile;

    private JCheckBox auditWhileEditing;

    private JCheckBox showCodeAssistanceInGutter;

    private JLabel editorDelayLabel;

    private WholeNumberField editorDelay;

    private JLabel editorDelayUnits;

    private JLabel editorProfileLabel;

    private JComboBox editorProfile;

    private static final FormatBundle bundle =
        new FormatBundle(AuditBundle.class);

    /**
     * Creates a new panel with the specified list of profiles. It
     * is up to the caller to make sure that the list of profiles
     * contains definitions for both compile and editor profiles.
     *
     * @param profiles a non-null list of compile and editor profiles.
     */
    public AuditPreferencesPanel(ProfileModel profiles) {
        // Only stores the model; no widgets exist until getComponent or onEntry builds them.
        this.profiles = profiles;
    }

    /**
     * Gets the non-null user-interface for this traversable. The
     * first call to this method will cause the component to be
     * created.
     *
     * @return the non-null UI for this traversable.
     */
    public Component getComponent() {
        // createComponents returns at once if the panel already exists, so repeated calls hand
        // back the same component; the first build reads copy, so it must follow onEntry.
        createComponents();
        return component;
    }

    /**
     * Creates the layout for this panel.
     */
    private void createComponents() {
        // Widgets are built only once; later entries refresh their values through loadComponents
        // instead of rebuilding.
        if (component != null)
            return;

        component = new JPanel(new GridBagLayout());
        component.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

        // Initial check-box states come from copy, which is why copy must already be set here.
        auditWhileEditing =
            new JCheckBox(bundle.get("preferences.audit-while-editing.label"),
                    copy.isAuditWhileEditing());
        auditWhileEditing.setMnemonic(bundle.get("preferences.audit-while-editing.mnemonic").charAt(0));
        auditWhileEditing.setToolTipText(bundle.get("preferences.audit-while-editing.tip"));

        showCodeAssistanceInGutter =
            new JCheckBox(bundle.get("preferences.show-code-assistance-in-gutter.label"),
                          copy.isShowCodeAssistanceInGutter());
        showCodeAssistanceInGutter.setMnemonic(bundle.get("preferences.show-code-assistance-in-gutter.mnemonic").charAt(0));
        showCodeAssistanceInGutter.setToolTipText(bundle.get("preferences.show-code-assistance-in-gutter.tip"));

        String editorProfileTip = bundle.get("preferences.editor-profile.tip");
        editorProfileLabel =
                new JLabel(bundle.get("preferences.editor-profile.label"));
        editorProfileLabel.setDisplayedMnemonic(bundle.get("preferences.editor-profile.mnemonic").charAt(0));
        editorProfileLabel.setToolTipText(editorProfileTip);

        // Wrapped so this combo box keeps its own selection while sharing the profile list with
        // compileProfile.
        editorProfile =
                new ProfileComboBox(new DelegatingComboBoxModel(profiles));

        // Looked up in the shared model under "code-assist-rules"; a null result leaves no
        // selection until synchronize picks the first entry while editing is on.
        Profile profile =
            profiles.getProfile(copy.getAssistProfile(),
                                "code-assist-rules");

        editorProfile.setSelectedItem(profile);
        editorProfile.setToolTipText(editorProfileTip);
        editorProfileLabel.setLabelFor(editorProfile);

        String editorDelayTip =
                bundle.get("preferences.editor-delay.tip");
        editorDelayLabel =
                new JLabel(bundle.get("preferences.editor-delay.label"));
        editorDelayLabel.setToolTipText(editorDelayTip);
        editorDelayLabel.setDisplayedMnemonic(bundle.get("preferences.editor-delay.mnemonic").charAt(0));

        editorDelay = new WholeNumberField(copy.getEditorDelay(), 6);
        editorDelay.setToolTipText(editorDelayTip);
        editorDelayLabel.setLabelFor(editorDelay);

        editorDelayUnits = new JLabel("ms");
        editorDelayUnits.setToolTipText(editorDelayTip);

        // The field, a 2-pixel gap and the "ms" label sit in one box so they occupy a single grid
        // cell.
        Box editorDelayAndUnits = Box.createHorizontalBox();
        editorDelayAndUnits.add(editorDelay);
        editorDelayAndUnits.add(Box.createHorizontalStrut(2));
        editorDelayAndUnits.add(editorDelayUnits);

        auditDuringCompile =
                new JCheckBox(bundle.get("preferences.audit-during-compile.label"),
                              copy.isAuditDuringCompile());
        auditDuringCompile.setMnemonic(bundle.get("preferences.audit-during-compile.mnemonic").charAt(0));
        auditDuringCompile.setToolTipText(bundle.get("preferences.audit-during-compile.tip"));

        String compileProfileTip = bundle.get("preferences.compile-profile.tip");
        compileProfileLabel =
                new JLabel(bundle.get("preferences.compile-profile.label"));
        compileProfileLabel.setDisplayedMnemonic(bundle.get("preferences.compile-profile.mnemonic").charAt(0));
        compileProfileLabel.setToolTipText(compileProfileTip);

        compileProfile =
                new ProfileComboBox(new DelegatingComboBoxModel(profiles));

        // The compile profile is looked up in the repository rather than in the shared model.
        profile =
            ProfileRepository.getRepository().getProfile(copy.getCompileProfile(),
                                                         "compile-rules");

        // When no compile profile is found, the first list entry is selected so the combo box has
        // a selection.
        if (profile != null)
            compileProfile.setSelectedItem(profile);
        else
            compileProfile.setSelectedIndex(0);

        compileProfile.setToolTipText(compileProfileTip);
        compileProfileLabel.setLabelFor(compileProfile);

        // Each check-box action triggers synchronize, keeping the dependent widgets' enabled
        // states in step with the boxes.
        auditDuringCompile.addActionListener(this);
        auditWhileEditing.addActionListener(this);
        showCodeAssistanceInGutter.addActionListener(this);

        // Measure the check box without text to find where its label starts.
        String text = auditDuringCompile.getText();
        // The text is cleared only for measuring and restored right after; inset = textless width
        // + icon-text gap - right inset, e.g. 20 + 4 - 2 = 22 pixels, the x where the label text
        // begins.
        auditDuringCompile.setText("");
        int CHECKBOX_TEXT_INSET =
                  auditDuringCompile.getPreferredSize().width +
                  auditDuringCompile.getIconTextGap() -
                  auditDuringCompile.getInsets().right;
        auditDuringCompile.setText(text);

        // column0 holds labels indented to line up with check-box text; column1 holds the editors
        // and, through weightx 1, takes all extra width.
        GridBagConstraints column0 = new GridBagConstraints();
        column0.gridy = 0;
        column0.gridx = 0;
        column0.insets.top = 5;
        column0.insets.left = CHECKBOX_TEXT_INSET;
        column0.anchor = GridBagConstraints.WEST;

        GridBagConstraints column1 = new GridBagConstraints();
        column1.gridy = 0;
        column1.gridx = 1;
        column1.insets.top = 5;
        column1.insets.left = 6;
        column1.anchor = GridBagConstraints.WEST;
        column1.weightx = 1;

        // column01 spans both columns for full-width rows such as the check boxes.
        GridBagConstraints column01 = new GridBagConstraints();
        column01.gridy = 0;
        column01.gridx = 0;
        column01.gridwidth = 2;
        column01.anchor = GridBagConstraints.WEST;
        column01.insets.top = 10;
        column01.insets.left = 0;

        component.add(auditWhileEditing, column01);
        // All three gridy counters advance together after every row, so the next row lands below
        // whichever constraint set it uses.
        column0.gridy++;
        column1.gridy++;
        column01.gridy++;

        column01.insets.top = 5;
        // Indents the gutter check box to the text start of auditWhileEditing, so it lines up
        // under that option's label.
        column01.insets.left = CHECKBOX_TEXT_INSET;
        component.add(showCodeAssistanceInGutter, column01);
        column0.gridy++;
        column1.gridy++;
        column01.gridy++;

        component.add(editorProfileLabel, column0);
        component.add(editorProfile, column1);
        column0.gridy++;
        column1.gridy++;
        column01.gridy++;

        column1.fill = GridBagConstraints.NONE;
        component.add(editorDelayLabel, column0);
        component.add(editorDelayAndUnits, column1);
        column0.gridy++;
        column1.gridy++;
        column01.gridy++;

        column01.insets.top = 0;
        column01.insets.left = 0;
        // Glue in the last row with weighty 1 absorbs leftover height, keeping the rows packed at
        // the top.
        column01.weighty = 1;
        component.add(Box.createHorizontalGlue(), column01);
    }

    /**
     * Loads the values from the audit preferences copy into the
     * associated user interface components.
     */
    private void loadComponents() {

        // Runs on every entry because the widgets are built only once and must show the freshly
        // copied values.
        auditDuringCompile.setSelected(copy.isAuditDuringCompile());

        Profile profile =
            ProfileRepository.getRepository().getProfile(copy.getCompileProfile(),
                                                         "compile-rules");

        if (profile != null)
            compileProfile.setSelectedItem(profile);
        else
            compileProfile.setSelectedIndex(0);

        auditWhileEditing.setSelected(copy.isAuditWhileEditing());
        editorDelay.setValue(copy.getEditorDelay());

        profile =
            profiles.getProfile(copy.getAssistProfile(),
                                "code-assist-rules");

        // The editor profile is set even when the lookup returned null; synchronize below then
        // fills an empty selection while editing is on.
        editorProfile.setSelectedItem(profile);
        showCodeAssistanceInGutter.setSelected(copy.isShowCodeAssistanceInGutter());

        // Enabled states depend on the check-box values just loaded, so this runs last.
        synchronize();
    }

    /**
     * Makes sure that the enabled states of the configurator widgets
     * are in correct states with respect to the values selected in the
     * panel.
     */
    private void synchronize() {

        boolean compiling = auditDuringCompile.isSelected();

        compileProfileLabel.setEnabled(compiling);

        if (compiling) {
            // Turning compile auditing on with nothing selected picks the first profile, so a
            // profile is selected when the values are unloaded.
            if (compileProfile.getSelectedItem() == null)
                compileProfile.setSelectedIndex(0);
        }

        compileProfile.setEnabled(compiling);

        boolean editing = auditWhileEditing.isSelected();

        // The delay label, field, units, editor profile and gutter check box are enabled only
        // while auditWhileEditing is selected.
        editorDelayLabel.setEnabled(editing);
        editorDelay.setEnabled(editing);
        editorDelayUnits.setEnabled(editing);
        editorProfileLabel.setEnabled(editing);

        if (editing) {
            // Same rule as for compiling: with editing on and no selection, the first editor
            // profile is chosen.
            if (editorProfile.getSelectedItem() == null)
                editorProfile.setSelectedIndex(0);
        }

        editorProfile.setEnabled(editing);
        showCodeAssistanceInGutter.setEnabled(editing);

    }

    /**
     * Copies the values from the components into the cached copy
     * of the bundle being configured.
     */
    private void unloadComponents() {
        copy.setAuditDuringCompile(auditDuringCompile.isSelected());

        // Casts each selected item and reads its key, so each combo box needs a selected Profile
        // here; a key of "compile-rules" saves null, while any other profile, e.g. one named X,
        // saves "X".
        Profile profile = (Profile)compileProfile.getSelectedItem();
        String profileName =
            "compile-rules".equals(profile.getKey())?
            null : profile.getName();
        copy.setCompileProfile(profileName);
        copy.setAuditWhileEditing(auditWhileEditing.isSelected());

        copy.setEditorDelay(editorDelay.getValue());

        profile = (Profile)editorProfile.getSelectedItem();
        // Same mapping for the editor: a key of "code-assist-rules" saves null, otherwise the
        // profile's name.
        profileName =
            "code-assist-rules".equals(profile.getKey())?
            null : profile.getName();
        copy.setAssistProfile(profileName);
        copy.setShowCodeAssistanceInGutter(showCodeAssistanceInGutter.isSelected());
    }

    public void actionPerformed(ActionEvent event) {
        // Shared handler for all three check boxes; it only recomputes enabled states.
        synchronize();
    }

    public void valueChanged(ListSelectionEvent event) {
        // Skips intermediate events while a selection is still changing and synchronizes once it
        // settles.
        if (!event.getValueIsAdjusting())
            synchronize();
    }

    /**
     * Called to notify this traversable on an entry operation. This
     * traversable will read from the context, under the "audit-preferences"
     * attribute, a copyable bundle, and create with a cached copy
     * of this bundle.
     *
     * @param context the context with the "audit-preferences" context attribute;
     * the value of this attribute will be cast to oracle.javatools.util.Copyable.
     */
    public void onEntry(TraversableContext context) {
        // The context must hold a Copyable under "audit-preferences"; it is copied into a new
        // AuditPreferences so edits stay off the context bundle until onExit.
        Copyable preferences = (Copyable)context.find("audit-preferences");
        copy = new AuditPreferences();
        preferences.copyTo(copy);

        // Order matters: copy is set before createComponents reads it, and loadComponents
        // refreshes widgets built on an earlier entry.
        createComponents();
        loadComponents();
    }

    /**
     * Copies the edited values back into the "audit-preferences"
     * bundle of the context on exit.
     */
    public void onExit(TraversableContext context)
            throws TraversalException {

        // Widgets are unloaded into copy before copy is written back, and copy is then cleared so
        // it holds state only between entry and exit.
        unloadComponents();
        Copyable preferences = (Copyable)context.find("audit-preferences");
        copy.copyTo(preferences);
        copy = null;
    }

    /**
     * Returns the exit transition token for this traversable.
     */
    public Object getExitTransition() {
        return null;
    }

    /**
     * Returns the help ID associated with this preferences panel.
     *
     * @return the help ID for this preferences panel.
     */
    public String getHelpID() {
        return bundle.get("preferences.audit.help");
    }

    /**
     * Forwards list size, elements and data listeners to the shared model but holds the selection
     * itself, so two combo boxes built on one ProfileModel can select different profiles.
     */
    private class DelegatingComboBoxModel implements ComboBoxModel {

        private ComboBoxModel delegate;

        private Object selectedItem;

        public DelegatingComboBoxModel(ComboBoxModel delegate) {
            this.delegate = delegate;
        }

        public int getSize() {
            return delegate.getSize();
        }

        public Object getElementAt(int index) {
            return delegate.getElementAt(index);
        }

        public Object getSelectedItem() {
            return selectedItem;
        }

        public void setSelectedItem(Object item) {
            // Only records the item; nothing is forwarded to the delegate or to listeners.
            selectedItem = item;
        }

        public void addListDataListener(ListDataListener l) {
            delegate.addListDataListener(l);
        }

        public void removeListDataListener(ListDataListener l) {
            delegate.removeListDataListener(l);
        }
    }
}
