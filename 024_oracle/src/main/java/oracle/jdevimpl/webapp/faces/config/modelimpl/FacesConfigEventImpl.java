/*
 * Carries a faces-config model and a change-type code, both fixed in the constructor and only read
 * afterwards.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;

/**
 * A change of a faces-config model, sent by FacesConfigImpl and MergedFacesConfigImpl.
 */
public class FacesConfigEventImpl
  implements FacesConfigEvent
{
  /**
   * Any int is accepted; nothing here checks the code.
   */
  public FacesConfigEventImpl(FacesConfig facesConfig, int changeType)
  {
    _facesConfig = facesConfig;
    _changeType = changeType;
  }

  public FacesConfig getFacesConfig()
  {
    return _facesConfig;
  }

  public int getChangeType()
  {
    return _changeType;
  }

  private final FacesConfig _facesConfig;
  private final int _changeType;
}
