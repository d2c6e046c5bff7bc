// Stand-in for the data-view beans' option pane: the Swing option pane.
package oracle.dss.util.gui;

import javax.swing.JOptionPane;

public class BIJOptionPane extends JOptionPane
{
}
