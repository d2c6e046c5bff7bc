package oracle.toplink.tsceditor.ui.view;

//   Purpose: The page registered for a selection of more than one EditableObject

public class MultiSelectionPropertiesPage
    extends AbstractPropertiesPage {
}
