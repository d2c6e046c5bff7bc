package oracle.jdevimpl.webapp.faces.metadata;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfig;

/*
 * This class makes determination on the render kit of a particular
 * project.  This is needed at faces metadata to return the faces
 * metadata based upon the render kit.  The default implementation will
 * return all the render kits.
 */
public abstract class RenderKitDeterminer
{
  /*
   * This method returns the list of relevant render kits.
   */

  public List getRelevantRenderKits(FacesConfig facesConfig, FacesMetadataProvider facesMetadataProvider,
			XmlKey key, String componentFamily, String rendererType)
  {
    // Return all the render kits
    return facesConfig.getRenderKits();
  }

}
