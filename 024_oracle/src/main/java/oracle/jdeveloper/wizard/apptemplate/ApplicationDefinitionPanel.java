/*
 * Dialog panel that asks for the name of a new application template. The name field is passed to
 * requireTextComponent from DefinitionPanel, and it also serves as the default focus.
 * getTemplateName gives back the name with whitespace trimmed.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.CommandArb;

final class ApplicationDefinitionPanel extends DefinitionPanel {
    private static final String HELP_ID = "f1_idednewapplicationtemplate_html";
    private GridBagLayout _layout;
    private JLabel _applicationNameLabel;
    private JTextField _applicationNameTextField;

    /**
     * Must run first in the constructor, because every later step uses these components.
     */
    void initFields() {
        this._layout = new GridBagLayout();
        this._applicationNameLabel = new JLabel();
        this._applicationNameTextField = new JTextField();
    }

    public ApplicationDefinitionPanel() {
        this.initFields();
        this.requireTextComponent(this._applicationNameTextField);
        ResourceUtils.resLabel(this._applicationNameLabel, this._applicationNameTextField, CommandArb.getString(CommandArb.EDIT_TEMPLATES_APPLICATION_TEMPLATE_NAME_LABEL));
        this.setLayout(this._layout);
        // Label on row 1 and field on row 2, both anchored WEST (21) and filling HORIZONTAL (2),
        // with 2 pixels of space under the label.
        this.add(this._applicationNameLabel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, 21, 2, new Insets(0, 0, 2, 0), 0, 0));
        this.add(this._applicationNameTextField, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, 21, 2, new Insets(0, 0, 0, 0), 0, 0));
    }

    @Override
    String getTitle() {
        return CommandArb.getString(CommandArb.EDIT_TEMPLATES_NEW_APPLICATION_TITLE);
    }

    JTextField getApplicationNameTextField() {
        return this._applicationNameTextField;
    }

    @Override
    Component getDefaultFocusComponent() {
        return this.getApplicationNameTextField();
    }

    @Override
    String getHelpID() {
        // Same value as HELP_ID.
        return "f1_idednewapplicationtemplate_html";
    }

    @Override
    String getTemplateName() {
        // Trims, so input that is only spaces gives an empty name. setTemplateName stores text
        // without trimming.
        return this._applicationNameTextField.getText().trim();
    }

    void setTemplateName(final String text) {
        this._applicationNameTextField.setText(text);
    }
}
