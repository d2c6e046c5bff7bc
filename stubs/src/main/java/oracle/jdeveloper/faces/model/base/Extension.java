// Stand-in for the JSF configuration model's Extension: a model object holding vendor extension elements.
package oracle.jdeveloper.faces.model.base;

public interface Extension
{

  // the extension's vendor content: its first child node (FacesMetadataUtils walks it and its siblings)
  default Object getExtension()
  {
    return null;
  }
}
