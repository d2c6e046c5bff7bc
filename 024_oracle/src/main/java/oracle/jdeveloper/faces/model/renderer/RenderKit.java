package oracle.jdeveloper.faces.model.renderer;

import java.util.List;

import oracle.jdeveloper.faces.model.base.IDHolder;
import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

/**
 * This interface represents a render kit in a JSF configuration.
 */
public interface RenderKit
    extends MutableObject, IDHolder, ToolInfo
{
    /**
     * This method returns the ID to be assigned to this render kit.  This ID attribute uniquely
     * identifies this render kit within the faces-config.xml file.
     *
     * This attribute represents a render-kit-id element.
     *
     * @return the ID for this render kit within the faces-config.xml file
     */
    String getRenderKitID();

    /**
     * This method sets the ID to be assigned to this render kit.  This ID attribute uniquely
     * identifies this render kit within the faces-config.xml file.
     *
     * This attribute represents a render-kit-id element.
     *
     * @param renderKitID the ID for this render kit within the faces-config.xml file
     */
    void setRenderKitID(String renderKitID);

    /**
     * This method returns the fully qualified Java class name for this render kit.
     *
     * This attribute represents a render-kit-class element.
     *
     * @return the fully qualified Java class name for this render kit
     */
    String getRenderKitClass();

    /**
     * This method sets the fully qualified Java class name for this render kit.
     *
     * This attribute represents a render-kit-class element.
     *
     * @param renderKitClass the fully qualified Java class name for this render kit
     */
    void setRenderKitClass(String renderKitClass);

    /**
     * This method returns a List of the renderers defined within this render kit.
     *
     * This list represents a list of renderer elements.
     *
     * @return a List of the Renderer objects defined within this render kit
     */
    List getRenderers();

    /**
     * This method returns the Renderer having the componentFamily specified by
     * <code>componentFamily</code> and the rendererType specified by
     * <code>rendererType</code>.  If there is no such Renderer defined,
     * <code>null</code> is returned.
     *
     * @param componentFamily the component family of the desired Renderer
     * @param rendererType the renderer type of the desired Renderer
     *
     * @return the Renderer having the specified componentFamily and rendererType
     */
    Renderer getRendererByTypeAndFamily(String componentFamily, String rendererType);

    /**
     * This method checks if a Renderer having the componentFamily specified by
     * <code>componentFamily</code> and the rendererType specified by
     * <code>rendererType</code> exists.  If not, a new Renderer is constructed and
     * added to this RenderKit.  The Renderer instance that was found or created
     * is then returned.
     *
     * @param componentFamily the component family of the desired Renderer
     * @param rendererType the renderer type of the desired Renderer
     * @param rendererClass the fully qualified class name to use for the renderer
     *                      class
     *
     * @return the newly created or existing Renderer
     */
    Renderer createRenderer(String componentFamily, String rendererType, String rendererClass);
}
