package oracle.ord.controls;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.media.Player;
import javax.swing.JDialog;

/**
 * The dialog that renders a media player: its visual component and its control panel. Closing
 * the dialog from its frame stops and closes the player (JMDialogWindowListener).
 */
public class JMDialog extends JDialog {
    private final Player player;

    public JMDialog(Frame owner, String title, Player player) {
        super(owner, title);
        this.player = player;
        Component visual = player.getVisualComponent();
        if (visual != null) {
            getContentPane().add(visual, BorderLayout.CENTER);
        }
        Component controls = player.getControlPanelComponent();
        if (controls != null) {
            getContentPane().add(controls, BorderLayout.SOUTH);
        }
        addWindowListener(new JMDialogWindowListener(this));
    }

    private void closePlayer() {
        player.stop();
        player.close();
        dispose();
    }

    static void closePlayer(JMDialog dialog) {
        dialog.closePlayer();
    }
}
