package oracle.jdeveloper.cm.dt.ui;

import javax.swing.JLabel;

/**
 * Simple adapter for the common case where a LabeledComponent is backed by a JLabel and the 
 * mnemonic refers directly to the child component.
 */
public class JLabelLabel implements LabeledItem{

    /**
     * Creates a LabeledItem implementation that wraps the given JLabel.
     * 
     * @param i_label A JLabel to wrap.
     */
    public JLabelLabel(JLabel i_label){

        // The label is held, not copied, so every call reads or writes it directly. A null label
        // fails on the first call.
        m_label = i_label;
    }

    /**
     * @see LabeledItem#getMnemonic()
     */
    public int getMnemonic(){

        // This reads the same property that setMnemonic writes, so the two stay paired.
        return m_label.getDisplayedMnemonic();
    }

    /**
     * @see LabeledItem#getMnemonicIndex()
     */
    public int getMnemonicIndex(){

        // There is no setter for the index. Swing sets it when the mnemonic changes.
        return m_label.getDisplayedMnemonicIndex();
    }

    /**
     * @see LabeledItem#getText()
     */
    public String getText(){

        return m_label.getText();
    }

    /**
     * @see LabeledItem#setMnemonic(int)
     */
    public void setMnemonic(int i_mnemonic){

        m_label.setDisplayedMnemonic(i_mnemonic);
    }

    /**
     * @see LabeledItem#setText(String)
     */
    public void setText(String i_labelText){

        m_label.setText(i_labelText);
    }
    
    private JLabel m_label;

}
