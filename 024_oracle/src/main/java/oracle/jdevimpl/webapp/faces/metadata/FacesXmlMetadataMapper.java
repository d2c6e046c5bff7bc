package oracle.jdevimpl.webapp.faces.metadata;

import java.util.Map;

/**
 * A faces metadata mapper interface is responsible for maping
 * metadata item names and their respective values into the
 * XMLEF metadata system. A FacesXmlMetadataMapper can only map metadata
 * for which the XMLEF metadata system is capable of providing metadata.
 * <p>
 * For an example see {@code WebAppMetadataMapper}.
 */
public interface FacesXmlMetadataMapper 
{

  /**
  * Maps the metadata value to XMLEF metadata.
   * The returnMap {@code Map} map item key will be a {@code
   * QualifiedName} and the item value is the specified metadataValue.
  * @param namespace the namespace of the metadata item.
  * @param facesItemName the faces metadata item name. This parameter
  * MUST NOT be internazionalized/localized.
  * @param value the metadata value.
  * @param returnMap where the mapped metadata should be added to as
  * described earlier.
  */
  public void
    mapFacesMetadata(String namespace, String facesItemName,
                     String value, Map returnMap);
}
