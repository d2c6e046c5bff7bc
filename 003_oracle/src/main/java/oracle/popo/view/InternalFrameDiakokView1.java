/*
 * Wraps a given panel in an internal frame that can be resized, maximized and iconified, but that
 * the user cannot close from its title bar.
 */
package oracle.popo.view;

import java.awt.BorderLayout;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

public class InternalFrameDiakokView1 extends JInternalFrame {

    public InternalFrameDiakokView1(String title, JPanel panel) {
        super(title, true, // resizable
              false, // not closable
              true, // maximizable
              true); // iconifiable
        // With BorderLayout, placing the panel at CENTER makes it fill the whole content pane.
        getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(panel, BorderLayout.CENTER);
    }
}
