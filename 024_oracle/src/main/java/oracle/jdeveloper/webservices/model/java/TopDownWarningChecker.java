package oracle.jdeveloper.webservices.model.java;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.webservices.model.Warning;
import oracle.jdeveloper.webservices.model.WarningChecker;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Looks for what generating a service from a WSDL document (top-down) would overwrite: the WSDL
 * document and mapping file already in the project where the service's copies go, service endpoint
 * interfaces of the same names, and the web service annotations of an implementation class that
 * is regenerated.
 */
public class TopDownWarningChecker implements WarningChecker
{
  private final JavaWebService m_service;

  public TopDownWarningChecker(JavaWebService service)
  {
    m_service = service;
  }

  public List getWarnings()
  {
    List warnings = new ArrayList();
    if (m_service.getURI() == null)
      return warnings;
    // The WSDL document is copied to the local one unless it already is the local one.
    if (!URLFileSystem.equals(m_service.getWSDLFile(), m_service.getLocalWSDL())
        && URLFileSystem.exists(m_service.getLocalWSDL()))
      warnings.add(new Warning(ModelArb.getString(ModelArb.JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN_TITLE), ModelArb.getString(ModelArb.JAVAWS_OLD_WSDL_WILL_BE_OVERWRITTEN), true));
    // generation always writes the local mapping file
    if (URLFileSystem.exists(m_service.getLocalMappingFile()))
      warnings.add(new Warning(ModelArb.getString(ModelArb.JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN_TITLE), ModelArb.getString(ModelArb.JAVAWS_OLD_MAPPING_FILE_WILL_BE_OVERWRITTEN), true));
    List portTypes = m_service.getPortTypes();
    for (int i = 0; i < portTypes.size(); i++)
    {
      JavaPortType pt = (JavaPortType) portTypes.get(i);
      if (pt.getServiceInterface() != null
          && m_service.getJavaManager().getSourceClass(pt.getServiceInterface()) != null)
        warnings.add(new Warning(ModelArb.getString(ModelArb.JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN_TITLE), ModelArb.format(ModelArb.JAVAWS_OLD_SEI_WILL_BE_OVERWRITTEN, pt.getServiceInterface()), true));
    }
    if (!portTypes.isEmpty() && m_service.getDefaultPortType().getClassJOT() != null
        && AnnotationProcessor.isServiceAnnotated(m_service))
      warnings.add(new Warning(ModelArb.getString(ModelArb.JAVAWS_ANNOTATIONS_WILL_BE_REMOVED_TITLE), ModelArb.getString(ModelArb.JAVAWS_ANNOTATIONS_WILL_BE_REMOVED), true));
    return warnings;
  }
}
