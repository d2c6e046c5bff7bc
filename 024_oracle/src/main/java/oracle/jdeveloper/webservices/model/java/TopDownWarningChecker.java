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
      warnings.add(new Warning(ModelArb.getString(256), ModelArb.getString(257), true));
    // generation always writes the local mapping file
    if (URLFileSystem.exists(m_service.getLocalMappingFile()))
      warnings.add(new Warning(ModelArb.getString(258), ModelArb.getString(259), true));
    List portTypes = m_service.getPortTypes();
    for (int i = 0; i < portTypes.size(); i++)
    {
      JavaPortType pt = (JavaPortType) portTypes.get(i);
      if (pt.getServiceInterface() != null
          && m_service.getJavaManager().getSourceClass(pt.getServiceInterface()) != null)
        warnings.add(new Warning(ModelArb.getString(260), ModelArb.format(261, pt.getServiceInterface()), true));
    }
    if (!portTypes.isEmpty() && m_service.getDefaultPortType().getClassJOT() != null
        && AnnotationProcessor.isServiceAnnotated(m_service))
      warnings.add(new Warning(ModelArb.getString(262), ModelArb.getString(263), true));
    return warnings;
  }
}
