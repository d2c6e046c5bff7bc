// Stand-in for the IDE host's list-backed combo box model: Swing's default combo box model.
package oracle.ide.controls;

public class DefaultListComboBoxModel extends javax.swing.DefaultComboBoxModel
{
}
