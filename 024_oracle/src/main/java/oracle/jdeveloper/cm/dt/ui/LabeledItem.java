package oracle.jdeveloper.cm.dt.ui;

/**
 * The label of a labeled component (a JLabel, a button's own text): its text and the mnemonic
 * that moves the focus to the component.
 */
public interface LabeledItem
{
    int getMnemonic();

    int getMnemonicIndex();

    String getText();

    void setMnemonic(int mnemonic);

    void setText(String text);
}
