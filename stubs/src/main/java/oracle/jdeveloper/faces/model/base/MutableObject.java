// Stand-in for the JSF configuration model's MutableObject: a model object whose properties can be changed.
package oracle.jdeveloper.faces.model.base;

public interface MutableObject
{
}
