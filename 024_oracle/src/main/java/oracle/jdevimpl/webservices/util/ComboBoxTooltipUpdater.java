package oracle.jdevimpl.webservices.util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Monitors the text document of a combo box and updates the combo box's
 * tooltip to reflect the current text. Note that you should not change the
 * combo box's text document after attaching this ComboBoxTooltipUpdater.
 */
public class ComboBoxTooltipUpdater implements DocumentListener, ActionListener
{
    private JComboBox  m_comboBox;
    private Document m_doc;

    /**
     * Private, so instances exist only through addToComboBox.
     */
    private ComboBoxTooltipUpdater(JComboBox comboBox, Document doc)
    {
        m_comboBox = comboBox;
        m_doc      = doc;
    }

    /**
     * Action events also refresh the tooltip, for example when the user picks an item from the
     * list.
     */
    public void actionPerformed(ActionEvent e)
    {
        updateToolTip();
    }

    public void changedUpdate(DocumentEvent e)
    {
        updateToolTip();
    }

    public void insertUpdate(DocumentEvent e)
    {
        updateToolTip();
    }

    public void removeUpdate(DocumentEvent e)
    {
        updateToolTip();
    }

    private void updateToolTip()
    {
        String tooltip = null;
        try
        {
            tooltip = m_doc.getText(0, m_doc.getLength());
            // Empty text becomes null, which turns the tooltip off instead of showing an empty
            // one.
            if ( tooltip.length() == 0 ) tooltip = null;
        } catch (BadLocationException ex)
        {
        }
        // If reading the text fails, tooltip is still null and the tooltip is cleared.
        m_comboBox.setToolTipText(tooltip);
    }

    /**
     * Adds a ComboBoxTooltipUpdater to the specified combo box.
     *
     * @param comboBox the combo box to update.
     */
    public static void addToComboBox(JComboBox comboBox)
    {
        // Non-editable combo boxes get no updater. The tooltip stays unset until the first event
        // after attaching.
        if ( ! comboBox.isEditable() ) return;
        Component comp = comboBox.getEditor().getEditorComponent();
        // Only a JTextField editor supplies the Document to watch. Any other editor gets no
        // updater.
        if ( comp instanceof JTextField )
        {
            Document doc = ( (JTextField) comp ).getDocument();
            ComboBoxTooltipUpdater updater = new ComboBoxTooltipUpdater(comboBox, doc);
            comboBox.addActionListener(updater);
            doc.addDocumentListener(updater);
        }
    }
}
