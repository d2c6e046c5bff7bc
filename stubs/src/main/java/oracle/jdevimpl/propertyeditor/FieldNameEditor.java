// Stands in for the IDE's property editor of a field name: the name edited as plain text.
package oracle.jdevimpl.propertyeditor;

import java.beans.PropertyEditorSupport;

public class FieldNameEditor extends PropertyEditorSupport
{
}
