package oracle.jdeveloper.audit;

import java.util.List;
import java.util.Map;

import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Transformer;

/**
 * Used to obtain configured service factories.
 * 
 */
public abstract class AuditManager
{
  /** Returns the runtime AuditManager instance. */
  public static AuditManager getAuditManager()
  {
    // Returns null until setAuditManager has been called; no default manager is ever created here.
    return instance;
  }
  
  /** Sets the runtime AuditManager instance. */
  public static void setAuditManager(AuditManager manager)
  {
    // Replaces any earlier manager for every later caller of getAuditManager; passing null clears
    // it.
    instance = manager;
  }
  
  
  /** Registers an audit provider. */
  public abstract void register(AuditProvider provider);

  
  /** Returns the list of registered AuditProvider instances. */
  public abstract List getProviders();
  
  
  /** Returns an array of ModelType instances. */
  public abstract ModelType[] getModelTypes();

  
  /** 
   * Returns the Map of registered property customizers for audit beans.
   */
  public abstract Map getBeanCustomizers();
  
  
  /** 
   * Returns the default ModelTypeFactory serving the default collection
   * of ModelType instances only.
   */
  public abstract ModelTypeFactory createDefaultModelTypeFactory();
  
  
  /** Returns a new ModelTypeFactory serving a custom collection of ModelType instances. */
  public abstract ModelTypeFactory createModelTypeFactory(ModelType[] types);
  
  
  /** Returns an Auditor requiring the given Models. */
  public abstract Auditor createAuditor(ModelTypeFactory requires);
  
  /** Returns a Transformer instance for the given AuditModel. */
  public abstract Transformer createTransformer(AuditModel model);
  
  
  /**
   * Static, so a single manager serves the whole runtime, and it is set only through
   * setAuditManager.
   */
  private static AuditManager instance;

  /** The profiles to audit with: the default profile first, then those of the providers. */
  public abstract List getProfiles();
}
