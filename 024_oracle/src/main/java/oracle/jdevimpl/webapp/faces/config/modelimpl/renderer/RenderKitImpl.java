package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/**
 * <code>RenderKitImpl</code> is the implementation of the <code>RenderKit</code>
 * interface.
 */
public class RenderKitImpl extends ToolInfoImpl
  implements RenderKit {
  /**
   * Create a <code>RenderKitImpl</code> instance for the given XML node and 
   * model.
   *
   * @param model  the model to use.
   * @param node the node to use.
   */
  public RenderKitImpl(XmlModel model, Node node, XmlKey key) {
    super(model, node, key);
  }
  
  // Return the <code>render-kit-id</code> value
  public String getRenderKitID() {
    return getNamedChildValue(_ID);
  }

  // Set the <code>render-kit-id</code> value
  public void setRenderKitID(String id) {
    setNamedChildValue(_ID, id);
  }

  // return the <code>render-kit-class</code> value
  public String getRenderKitClass() {
    return getNamedChildValue(_CLASS);
  }

  /**
   * Set the <code>render-kit-class</code> value.
   * 
   * @param renderKitClass The value of the child element
   */
  public void setRenderKitClass(String renderKitClass) {
    setNamedChildValue(_CLASS, renderKitClass);
  }

  /** 
   * Get the <code>renderer</code> elements.
   * 
   * @return A List of {@link Renderer} objects.
   */
  public List getRenderers() {
    // Built once on the first call and reused. RendererImpl is resolved by name once into a static
    // field shared by all render kits.
    if (_renderers == null) {
      _renderers = createNameList(_RENDER, 
        rendererImplClass == null 
          ? (rendererImplClass = 
              loadClass("oracle.jdevimpl.webapp.faces.config."
                + "modelimpl.renderer.RendererImpl"))
          : rendererImplClass,
          RendererImpl.XML_KEY);
    }
    return _renderers;
  }

  /**
   * Return the Renderer registered with the specified family and rendererType.
   * 
   * @param rendererType The rendererType of the requested Renderer.
   * @param componentFamily The family of the requested Renderer.
   * @return The Renderer registered with the specified family and rendererType.
   */
  public Renderer getRendererByTypeAndFamily(String rendererType, 
    String componentFamily) {
    Renderer renderer = null;

    // A null rendererType returns null without building the renderer map. Renderers with a null
    // type are never put in the map either, so the two rules agree.
    if (rendererType != null) {
      // The lookup uses the same family-and-type key that _getRendererMap stores under.
      QualifiedName rendererKey = QualifiedName.getQualifiedName(
        componentFamily, rendererType);
      renderer = (Renderer) _getRendererMap().get(rendererKey);
    }
    return renderer;
  }

  /**
   * Create a new <code>Renderer</code> node for the given
   * <code>ComponentFamily</code>, <code>RendererType</code> and 
   * <code>ClassName</code> attribute values.
   * 
   * @param componentFamily The componentFamily attribute value for the new
   *  <code>Renderer</code> node.
   * @param rendererType The rendererType attribute value for the new
   *  <code>Renderer</code> node.
   * @param className The className attribute value for the new
   *  <code>Renderer</code> node.
   * @return The new Renderer instance for the newly created node.
   */
  public Renderer createRenderer(String componentFamily, 
    String rendererType, String className) {
    Node node = RendererImpl.createRendererNode(getNode(), componentFamily, 
      rendererType, className);
    
    return new RendererImpl(getModel(), node, RendererImpl.XML_KEY);
  }

  /**
   * Return a <code>String</code> representation of this object.
   * 
   * @return A <code>String</code> representation of this object.
   */
  public String toString() {
    // A null id or class is appended as the text null, as in "render-key: HTML_BASIC, null".
    StringBuffer s = new StringBuffer("render-key: ");
    s.append(getRenderKitID());
    s.append(", ");
    s.append(getRenderKitClass());
    return s.toString();
  }

  /* Get the Renderer map for this RenderKit.
   *
   * @return The Renderer map.
   */
  private synchronized Map _getRendererMap() {
    // Synchronized so concurrent first lookups build a single map. It is filled from getRenderers
    // on the first lookup and reused on every later call.
    if (_rendererMap == null) {
      // build the renderer map
      _rendererMap = new HashMap(53);
      List renderers = getRenderers();
      Iterator iter = renderers.iterator();
      Renderer renderer = null;
      String rendererType = null;
      QualifiedName rendererKey = null;

      while(iter.hasNext()) {
        renderer = (Renderer) iter.next();
        rendererType = renderer.getRendererType();
        // Renderers without a rendererType are left out, since getRendererByTypeAndFamily cannot
        // find them.
        if (rendererType != null) {
          rendererKey = QualifiedName.getQualifiedName(
            renderer.getComponentFamily(), rendererType);
          // If two renderers produce the same key, the one later in the list replaces the earlier.
          _rendererMap.put(rendererKey, renderer);
        }
      }
    }
    return _rendererMap;
  }

  static Class loadClass(String name) {
    try {
      // ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so getRenderers
      // declares no checked exception.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public static final XmlKey XML_KEY = createKey("render-kit");

  // The name of the XML render-kit element
  private static final String _KIT = "render-kit";
  // The name of the render-kit-id child element
  private static final String _ID = "render-kit-id";
  // The name of the render-kit-class child element
  private static final String _CLASS = "render-kit-class";
  // The name of the render-kit renderer child element
  private static final String _RENDER = "renderer";

  // Contains renderer element objects
  private List _renderers;
  // Map of Renderers by componentFamily and rendererType
  private HashMap _rendererMap;
  
  // Class of the renderer
  private static Class rendererImplClass;
}
