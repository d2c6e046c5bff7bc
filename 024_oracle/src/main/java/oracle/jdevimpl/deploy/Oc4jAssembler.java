package oracle.jdevimpl.deploy;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;

/**
 * The application assembler of the vendor's server connections: the EAR the server receives is
 * assembled like any other (the modules and their application.xml).
 */
class Oc4jAssembler extends ApplicationAssembler
{
  Oc4jAssembler(Project project, J2eePackaging profile)
  {
    super(project, profile);
  }
}
