// Stand-in for the IDE's tabbed pane: a Swing tabbed pane.
package oracle.ide.controls;

import javax.swing.JTabbedPane;

public class JTabbedPane2 extends JTabbedPane
{
}
