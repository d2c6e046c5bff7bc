package oracle.jdevimpl.webapp.faces.metadata;

import oracle.bali.xml.metadata.XmlKey;

/**
 * Maps a JSF JSP tag (its element key) to the component type and renderer type the tag
 * creates, as the project's faces configuration and tag libraries declare them.
 * (Written from its callers: WebAppMetadataMethods, FacetUtils, FacesMetadataUtils;
 * the per-project mapper comes from JspProjectMetadataRegistry.getFacesJspTagMapper.)
 */
public interface FacesJspTagMapper
{
  /** The component type of the tag, or null when the tag makes no known component. */
  String getComponentType(XmlKey tagKey);

  /** The renderer type of the tag, or null when it has none. */
  String getRendererType(XmlKey tagKey);
}
