/*
 * Declares the editable model of a validator element: its validator ID and implementing class
 * name, plus lists of attributes and properties.
 */
package oracle.jdeveloper.faces.model.validator;

import java.util.List;

import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.base.IDHolder;
import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

/**
 * This interface represents a validator element in a JSF application.
 */
public interface Validator
    extends MutableObject, IDHolder, ToolInfo
{
    String getValidatorID();

    void setValidatorID(String validatorID);

    String getValidatorClass();

    void setValidatorClass(String validatorClass);

    /**
     * Neither list has a setter here, so new entries come through createAttribute or
     * createProperty, each taking a name and a class name.
     */
    List getAttributes();

    Attribute createAttribute(String name, String attributeClass);

    List getProperties();

    Property createProperty(String name, String propertyClass);
}
