package oracle.jdeveloper.faces.model.toolinfo;

import oracle.jdeveloper.faces.model.base.IDHolder;
import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdeveloper.faces.model.types.Language;

/**
 * This interface represents a display-name element in the JSF application.
 */
public interface DisplayName
    extends MutableObject, IDHolder, Language
{
    /**
     * Text of the display-name element this object represents.
     */
    String getDisplayName();

    void setDisplayName(String displayName);
}
