/*
 * Lays out an EL text field, an optional label and a "..." button in one GridBagLayout row. The
 * field itself listens to the button, so handling a click is the field's own work, not the
 * panel's. Getting and setting the expression pass straight through to the field's text. Enabling
 * or disabling the panel does the same to the field and the button.
 */
package oracle.jdeveloper.el;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;

/**
 * An EL expression field with its label (when one is given) and a button that opens the
 * expression builder on it (ELTextFieldPicker).
 */
public class ELTextFieldPanel extends JPanel
{
    private final ELTextFieldPicker m_Field;
    private final JButton m_BuilderButton = new JButton("...");

    public ELTextFieldPanel(Context context, Object location, ELType type)
    {
        this(context, location, type, null);
    }

    /**
     * @param label the field's label, its mnemonic marked with '&amp;'; null for no label
     */
    public ELTextFieldPanel(Context context, Object location, ELType type, String label)
    {
        super(new GridBagLayout());
        m_Field = new ELTextFieldPicker(context, location, type, false);
        // The field is the button's action listener, so the button's clicks go to the field.
        m_BuilderButton.addActionListener(m_Field);
        // x is the next free grid column: with a label, the label is at 0, the field at 1 and the
        // button at 2; without one, the field is at 0 and the button at 1.
        int x = 0;
        if (label != null)
        {
            JLabel fieldLabel = new JLabel();
            ResourceUtils.resLabel(fieldLabel, m_Field, label);
            add(fieldLabel, new GridBagConstraints(x++, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        }
        // Only the field has a weightx (1.0) and HORIZONTAL fill, so it takes all extra width
        // while the label and button keep their preferred sizes.
        add(m_Field, new GridBagConstraints(x++, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
        add(m_BuilderButton, new GridBagConstraints(x, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                                    GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }

    public ELTextFieldPicker getTextField()
    {
        return m_Field;
    }

    public String getExpression()
    {
        return m_Field.getText();
    }

    public void setExpression(String expression)
    {
        m_Field.setText(expression);
    }

    public void setEnabled(boolean enabled)
    {
        // JComponent.setEnabled does not pass down to children, so the field and button are
        // enabled or disabled one by one.
        super.setEnabled(enabled);
        m_Field.setEnabled(enabled);
        m_BuilderButton.setEnabled(enabled);
    }
}
