/*
 * Answers metadata requests for element keys in stages. getMetadata first checks a per-key cache.
 * On a miss, getFacesMetadata asks the tag mapper for the tag's component and renderer types. It
 * then looks both up in the project's merged faces config, with findRenderer searching only the
 * kits the determiner picks. Each faces item is passed to every mapper, which fill one result map;
 * that map is cached and laid over the base provider's metadata. getFunction and getPseudoXmlKeys
 * go straight to the base provider.
 */
package oracle.jdevimpl.webapp.faces.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Metadata of a page's faces tags taken from the project's faces configuration (with the
 * faces implementation's own): for the tag of an element key, the component its tag makes
 * (through the project's {@link FacesJspTagMapper}) and the renderer the relevant render kits
 * (chosen by the {@link RenderKitDeterminer}) have for it. The faces items found
 * ("component-type", "component-class", "renderer-type", "component-family") are turned into
 * XML metadata items by the registered {@link FacesXmlMetadataMapper}s, in order. Other keys
 * get the base provider's metadata.
 * (Written from its callers: FacesMetadataProviderFactory, RenderKitDeterminer, JspSourceNode.)
 */
public class FacesMetadataProvider
  implements MetadataProvider
{
  public FacesMetadataProvider(Project project, RenderKitDeterminer renderKitDeterminer,
                               List mappers, MetadataProvider base)
  {
    _project = project;
    // A null determiner is replaced by an anonymous subclass that overrides nothing, so
    // findRenderer never checks it for null. A null mapper list becomes the empty list, so no
    // faces items get mapped. The base provider may stay null, and each delegating method checks
    // for that.
    _renderKitDeterminer = renderKitDeterminer != null ? renderKitDeterminer : new RenderKitDeterminer() { };
    _mappers = mappers != null ? mappers : Collections.EMPTY_LIST;
    _base = base;
  }

  public void setFacesJspTagMapper(FacesJspTagMapper mapper)
  {
    _tagMapper = mapper;
    // Cached maps were built with the old mapper, so all are dropped. This is the only place the
    // cache is cleared.
    _cache.clear();
  }

  public FacesJspTagMapper getFacesJspTagMapper()
  {
    return _tagMapper;
  }

  public Project getProject()
  {
    return _project;
  }

  public RenderKitDeterminer getRenderKitDeterminer()
  {
    return _renderKitDeterminer;
  }

  /** The faces items of the tag of an element key (faces item name → value), possibly empty. */
  public Map getFacesMetadata(XmlKey key)
  {
    // Insertion order is kept: component-type, component-class, renderer-type, component-family.
    // getMetadata hands the items to the mappers in that order.
    Map items = new LinkedHashMap();
    // With no tag mapper, no key, or a key that is not an element, the result is empty.
    if (_tagMapper == null || key == null || key.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE)
    {
      return items;
    }
    String componentType = _tagMapper.getComponentType(key);
    String rendererType = _tagMapper.getRendererType(key);
    if (componentType == null && rendererType == null)
    {
      return items;
    }
    // The config may be null; then only the two type entries the mapper gave are added.
    FacesConfig config = FacesConfigNode.getMergedFacesConfigIncludingRI(_project);
    if (componentType != null)
    {
      items.put("component-type", componentType);
      // component-class is added only when the config knows the type and the component has a
      // class, trimmed. For example, " com.x.Out " is stored as "com.x.Out".
      Component component = config == null ? null : config.getComponentByType(componentType);
      if (component != null && component.getComponentClass() != null)
      {
        items.put("component-class", component.getComponentClass().trim());
      }
    }
    if (rendererType != null)
    {
      items.put("renderer-type", rendererType);
      // component-family, trimmed, comes from the first renderer of that type in the relevant
      // kits.
      Renderer renderer = config == null ? null : findRenderer(config, key, rendererType);
      if (renderer != null && renderer.getComponentFamily() != null)
      {
        items.put("component-family", renderer.getComponentFamily().trim());
      }
    }
    return items;
  }

  private Renderer findRenderer(FacesConfig config, XmlKey key, String rendererType)
  {
    // No component family is passed because only the renderer type is known here. A null kit list
    // means no renderer.
    List kits = _renderKitDeterminer.getRelevantRenderKits(config, this, key, null, rendererType);
    if (kits == null)
    {
      return null;
    }
    // Kits, then their renderers, are searched in list order, and the first renderer whose type
    // equals rendererType is returned.
    for (Iterator k = kits.iterator(); k.hasNext();)
    {
      RenderKit kit = (RenderKit) k.next();
      for (Iterator r = kit.getRenderers().iterator(); r.hasNext();)
      {
        Renderer renderer = (Renderer) r.next();
        if (rendererType.equals(renderer.getRendererType()))
        {
          return renderer;
        }
      }
    }
    return null;
  }

  public Map getMetadata(Object key)
  {
    Map result = null;
    if (key instanceof XmlKey)
    {
      // The cache is keyed by the XmlKey itself. A key with no faces items also caches an empty
      // map, so it is not looked up again.
      result = (Map) _cache.get(key);
      if (result == null)
      {
        result = new HashMap();
        Map faces = getFacesMetadata((XmlKey) key);
        String namespace = ((XmlKey) key).getTargetNamespace();
        for (Iterator it = faces.entrySet().iterator(); it.hasNext();)
        {
          Map.Entry e = (Map.Entry) it.next();
          // Every mapper sees each entry, in list order, and all write into the same result map,
          // so a later mapper can overwrite a key an earlier one set.
          for (Iterator m = _mappers.iterator(); m.hasNext();)
          {
            ((FacesXmlMetadataMapper) m.next()).mapFacesMetadata(namespace, (String) e.getKey(),
                                                                 (String) e.getValue(), result);
          }
        }
        _cache.put(key, result);
      }
    }
    // The base metadata is fetched for every key, including keys that are not XmlKeys.
    Map base = _base == null ? null : _base.getMetadata(key);
    // An empty or absent faces result returns the base map, which may be null. With no base, the
    // cached result map itself is returned. Otherwise a copy of base is overlaid with the faces
    // items: base {a:1, b:2} with result {b:3} gives {a:1, b:3}.
    if (result == null || result.isEmpty())
    {
      return base;
    }
    if (base == null)
    {
      return result;
    }
    Map merged = new HashMap(base);
    merged.putAll(result);
    return merged;
  }

  public Object getMetadataItem(Object key, Object itemKey)
  {
    Map items = getMetadata(key);
    // Looks the item up in the merged map; null when there is no metadata at all.
    return items == null ? null : items.get(itemKey);
  }

  public Object getFunction(String namespace, String functionName)
  {
    return _base == null ? null : _base.getFunction(namespace, functionName);
  }

  /**
   * With no base provider, the answer is the shared immutable empty list.
   */
  public Collection getPseudoXmlKeys(Object baseKey)
  {
    return _base == null ? Collections.EMPTY_LIST : _base.getPseudoXmlKeys(baseKey);
  }

  private final Project _project;
  private final RenderKitDeterminer _renderKitDeterminer;
  private final List _mappers;
  private final MetadataProvider _base;
  private FacesJspTagMapper _tagMapper;
  /**
   * XmlKey to mapped faces metadata. It is filled by getMetadata and emptied only by
   * setFacesJspTagMapper.
   */
  private final Map _cache = new HashMap();
}
