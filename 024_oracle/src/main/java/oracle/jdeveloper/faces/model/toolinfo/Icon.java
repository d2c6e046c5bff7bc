package oracle.jdeveloper.faces.model.toolinfo;

import oracle.jdeveloper.faces.model.base.IDHolder;
import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdeveloper.faces.model.types.Language;

/**
 * This interface represents an icon element in the JSF application.
 */
public interface Icon
    extends MutableObject, IDHolder, Language
{
    /**
     * The small and large icon values are held and set independently.
     */
    String getSmallIcon();

    void setSmallIcon(String smallIcon);

    String getLargeIcon();

    void setLargeIcon(String largeIcon);
}
