// Stand-in for the JSF configuration model's Extension: a model object holding vendor extension elements.
package oracle.jdeveloper.faces.model.base;

public interface Extension
{
}
