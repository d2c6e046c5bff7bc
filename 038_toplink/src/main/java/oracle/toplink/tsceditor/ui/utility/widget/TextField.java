package oracle.toplink.tsceditor.ui.utility.widget;

import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;

/**
 * A plain text field; all of its behaviour comes from AbstractTextField.
 */
public class TextField extends AbstractTextField {
    /**
     * Create a new instance of TextField with the given page as the parent.
     * @param page The Page that contains the widget.
     */
    public TextField(AbstractPropertiesPage page) {
        super(page);
    }
}
