// Stand-in for the JSF configuration model's IDHolder: a model object with an id attribute.
package oracle.jdeveloper.faces.model.base;

public interface IDHolder
{
}
