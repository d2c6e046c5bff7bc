package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BrowseOracleHomeListener implements ActionListener {

   public void actionPerformed(ActionEvent e) {
      // Forwards the button action to the panel through browseOracleHome.
      IasLocalDcmPanel.browseOracleHome(panel);
   }

final IasLocalDcmPanel panel;

public BrowseOracleHomeListener(IasLocalDcmPanel panel) {
   this.panel = panel;
}

}
