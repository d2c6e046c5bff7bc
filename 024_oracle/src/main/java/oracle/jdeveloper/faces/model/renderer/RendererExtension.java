package oracle.jdeveloper.faces.model.renderer;

import oracle.jdeveloper.faces.model.base.Extension;
import oracle.jdeveloper.faces.model.base.IDHolder;
import oracle.jdeveloper.faces.model.base.MutableObject;

/**
 * This interface represents a renderer-extension element in the JSF application.
 */
public interface RendererExtension
    extends MutableObject, IDHolder, Extension
{
}
