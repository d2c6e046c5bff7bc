package oracle.jdevimpl.webapp.faces.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Public factory class to create the FacesMetadataProvider.
 * Contains also internal code for {@code FacesXmlMetadataMapper} management.
 */
public final class FacesMetadataProviderFactory
{
  /**
   * Returns new {@code MetadataProvider}, backed up with Faces
   * metadata.
   * @param project project owning the JSP page/file
   * @return configured FacesMetadataProvider, or null if the project
   * has no faces configuration.
   */
  public static FacesMetadataProvider createFacesMetadataProvider(Project project,
                                                                  RenderKitDeterminer renderKitDeterminer,
                                                                  MetadataProvider base) {
    FacesMetadataProvider provider = null;
    FacesConfig config =
      FacesConfigNode.getMergedFacesConfigIncludingRI(project);
    if (config != null)
    {
      // The provider gets the shared mapper list, ordered by registration.
      provider =
        new FacesMetadataProvider(project, renderKitDeterminer, _sMappers, base);
    }
    else
    {
      // Without a merged faces config, no provider is created and the caller receives null.
      getLogger().log(Level.SEVERE,
                          "FacesConfig for project " +
                          project+" not found");
    }
    return provider;
  }


  /**
   * Registers a new {@code FacesXmlMetadataMapper}.
   * This method to be called by other implementers of
   * {@code FacesXmlMetadataMapper} on a static
   * code block or similar.
   * @param mapper the faces metadata mapper to register.
   * Registered mappers are kept in the order they are registered.
   */
  public static void registerMetadataMapper(FacesXmlMetadataMapper mapper)
  {
    // Duplicates are not checked; registering the same mapper twice adds it twice.
    _sMappers.add(mapper);
  }
  
  // local helper to get logger
  private static Logger getLogger()
  {
     if (_sLogger == null)
     {
       _sLogger = Logger.getLogger("oracle.jdevimpl.webapp.faces.metadata");//NOI18N
     }
     return _sLogger;
  }
    
  private static Logger _sLogger = null;

  /**
   * Hidden constructor for final helper class.
   */
  private FacesMetadataProviderFactory()
  {
  }


  /**
   * List of this class' {@code FacesXmlMetadataMapper}s.
   */
  private static final List _sMappers = new ArrayList(5);
    
  
    /**
     * Automatically registers
     * {@code FacesBaliXmlMetadataMapper} and
     * {@code WebAppMetadataMapper}.
     */
  static
  {
    // This block must stay after the _sMappers declaration. Static initializers run in textual
    // order, and the list would otherwise still be null here. The Bali mapper is registered first,
    // then the web app mapper.
    registerMetadataMapper (FacesBaliXmlMetadataMapper.getInstance());
    registerMetadataMapper (WebAppMetadataMapper.getInstance());
  }

}
