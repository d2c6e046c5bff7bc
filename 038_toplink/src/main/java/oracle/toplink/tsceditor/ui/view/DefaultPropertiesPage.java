package oracle.toplink.tsceditor.ui.view;

//   Purpose: This views the properties of an EditableObject

public class DefaultPropertiesPage
    extends AbstractPropertiesPage {
}
