/*
 * Contract for one facade method: render its signature, report whether it exists, and generate or
 * remove it through a session facade builder.
 */
package oracle.jdevimpl.ejb.facade;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.SessionEngine;

public interface MethodBuilder {
  public String getMethodSignature();

  public Boolean exists();

  public boolean isImmutable();

  public boolean generateByDefault(Namespace namespace);

  public void generate(SessionFacadeBuilder sessionFacadeBuilder,
                       SessionEngine sessionEngine, Namespace namespace);

  public void remove(SessionFacadeBuilder sessionFacadeBuilder);
}
