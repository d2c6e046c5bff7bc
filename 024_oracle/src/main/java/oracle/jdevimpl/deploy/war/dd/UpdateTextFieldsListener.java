/*
 * Action listener that forwards every action event to ServletPanel.Create.updateTextFields for the
 * Create instance given at construction; the event itself is not read.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class UpdateTextFieldsListener implements ActionListener {
    final ServletPanel.Create create;

    public void  actionPerformed(ActionEvent actionEvent) {
        ServletPanel.Create.updateTextFields(this.create);
    }


    public UpdateTextFieldsListener(ServletPanel.Create create) {
        super();
        this.create = create;
    }

}
