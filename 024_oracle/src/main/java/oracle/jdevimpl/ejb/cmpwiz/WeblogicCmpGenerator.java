/*
 * Logs a start message, exports the project found in the namespace through
 * Oc4jToWeblogicEjbExporter, honoring the log-to-standard-out flag, then logs a finish message.
 */
package oracle.jdevimpl.ejb.cmpwiz;

import oracle.ide.model.Project;
import oracle.jdeveloper.ejb.cmp.BaseCmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.ejb.cmp.Oc4jToWeblogicEjbExporter;
import oracle.jdeveloper.resource.EJBArb;

/**
 * Generates the WebLogic deployment descriptor(s) for the project's EJBs.
 */
public class WeblogicCmpGenerator 
extends BaseCmpGenerator {

  protected void generateMappedDescriptors() {
    println(EJBArb.getString(651));
    Project project = CmpProperties.getProject(_namespace);
    Oc4jToWeblogicEjbExporter oc4jToWeblogicEjbExporter = new Oc4jToWeblogicEjbExporter(_logToSystemOut);
    oc4jToWeblogicEjbExporter.exportToWeblogic(project);
    println(EJBArb.getString(652));
  }
}
