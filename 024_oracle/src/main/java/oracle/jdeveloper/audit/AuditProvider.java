package oracle.jdeveloper.audit;

import java.beans.PersistenceDelegate;
import java.net.URL;

import oracle.jdeveloper.audit.service.Profile;

/**
 * Defines a common extension mechanism for Audit providers.  Any of the 
 * methods defined here may return null.
 * 
 */
public abstract class AuditProvider
{
  
  /** Returns the unique ID for the extension / plugin. */
  public String getExtensionId() { return null; }


  /** 
   * Returns an array of Analyzer class types representing any new or 
   * replacement analyzers.
   */
  public Class[] getAnalyzers() { return null; }


  /**
   * Returns an array of Column class types representing any new or
   * replacement columns.
   */
  public Class[] getColumns() { return null; }


  /** 
   * Returns an array of AuditModel class types representing any new or
   * replacement models.
   */
  public Class[] getModels() { return null; }

  
  /** 
   * Return a Class[] with each element being a property customizer
   * class for audit beans.
   */
  public Class[] getBeanCustomizers() { return null; }
  
  
  /**
   * Non-static inner class, so each binding must be created against an enclosing provider, e.g.
   * provider.new PersistenceDelegateBinding(type, delegate).
   */
  public class PersistenceDelegateBinding
  {
    public PersistenceDelegateBinding(Class type, PersistenceDelegate delegate)
    {
      // Both fields are final, so a binding never changes after construction. Null type or
      // delegate is stored as given.
      this.type = type;
      this.delegate = delegate;
    }
    
    
    public PersistenceDelegate getDelegate() { return delegate; }
    
    public Class getType() { return type; }
    
    
    final Class type;
    final PersistenceDelegate delegate;
  }
  
  
  /**
   * Return an array of PersistenceDelegateBinding, each mapping a type
   * to a PersistenceDelegate for the type.
   * 
   * @see java.beans.PersistenceDelegate
   */
  public PersistenceDelegateBinding[] getPersistenceDelegates() { return null; }

  
  /** 
   * Return a Profile[] with each element being an instance of Profile.
   */
  public Profile[] getProfiles() { return null; }


  /**
   * @return Returns an array of style sheets to include.
   */
  public URL [] getStyleSheets () {return null; };
  
}
