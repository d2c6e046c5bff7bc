package oracle.jdeveloper.faces.model.types;


/**
 * The ClassName element of the faces-config model (implemented by ClassNameImpl).
 */
public interface ClassName
{
  String getClassName();
  void setClassName(String name);
}
