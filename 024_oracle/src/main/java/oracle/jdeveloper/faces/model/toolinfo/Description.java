/*
 * Declares an editable description element with a language, whose content has two accessor pairs,
 * one as a String and one as an Object, plus an isString test.
 */
package oracle.jdeveloper.faces.model.toolinfo;

import oracle.jdeveloper.faces.model.base.IDHolder;
import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdeveloper.faces.model.types.Language;

/**
 * This interface represents a description element in the JSF application.
 */
public interface Description
    extends MutableObject, IDHolder, Language
{
    boolean isString();

    String getDescription();

    void setDescription(String description);

    Object getDescriptionObject();

    void setDescriptionObject(Object description);
}
