/*
 * Maps the two reliability property groups to and from a port component's runtime settings.
 * getSupportedGroups reports the port-level model class and the per-operation class, loading each
 * once by name and caching it in a static field. loadForPort copies reliability data from the port
 * runtime, or from a matching server operation's runtime, into each group, and puts groups it
 * cannot fill into deadGroups. saveForPort does the reverse: it creates missing runtime elements
 * and keeps the "reliability" token in the port's enabled text in step with the model. Operation
 * groups applied to a whole Port are skipped in both directions.
 */
package oracle.jdeveloper.webservices.model.reliability;

import java.util.List;

import oracle.jdeveloper.webservices.model.OracleWebServicesPropertyGroupIO;
import oracle.jdeveloper.webservices.model.Port;
import oracle.jdeveloper.webservices.model.PortOperation;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.security.PortComponent;
import oracle.jdeveloper.webservices.model.security.ReliabilityServerOperationType;
import oracle.jdeveloper.webservices.model.security.ReliabilityServerType;
import oracle.jdeveloper.webservices.model.security.ServerOperationRuntimeType;
import oracle.jdeveloper.webservices.model.security.ServerOperationType;
import oracle.jdeveloper.webservices.model.security.ServerPortRuntimeType;
import oracle.xml.jaxb.JaxbNode;

/**
 * Loads and saves the two <em>Reliability</em> property groups for port components.
 *
 */
public class ReliabilityIO extends OracleWebServicesPropertyGroupIO
{
  /**
   * Filled lazily by getSupportedGroups without locking, so two threads may both load the class,
   * and the later write simply replaces the earlier one.
   */
  private static Class reliabilityModelClass;
  private static Class reliableOperationClass;

  public Class[] getSupportedGroups()
  {
    // Index 0 holds the port-level model class and index 1 the per-operation class.
    Class[] classes = new Class[2];

    Class modelClass = reliabilityModelClass;
    if (modelClass == null)
    {
      modelClass = loadClass("oracle.jdeveloper.webservices.model.reliability.ReliabilityModel");
      reliabilityModelClass = modelClass;
    }
    classes[0] = modelClass;

    Class operationClass = reliableOperationClass;
    if (operationClass == null)
    {
      operationClass = loadClass("oracle.jdeveloper.webservices.model.reliability.ReliableOperation");
      reliableOperationClass = operationClass;
    }
    classes[1] = operationClass;

    return classes;
  }

  protected void loadForPort(List groups,
                             List deadGroups,
                             PortComponent port)
  {
    for (int i=0; i < groups.size(); i++)
    {
      PropertyGroup pg = (PropertyGroup) groups.get(i);

      // Any group that is not a ReliabilityModel is cast to ReliableOperation below, so a group of
      // another type fails with ClassCastException.
      if (pg instanceof ReliabilityModel)
      {
        ReliabilityModel rm = (ReliabilityModel) pg;
        ServerPortRuntimeType runtime = port.getRuntime();
        if (runtime == null)
        {
          deadGroups.add(pg);
          continue;
        }

        String enabledStr = runtime.getEnabled();
        // The port counts as enabled when its enabled text contains "reliability" anywhere, and a
        // null text means disabled.
        rm.setEnabled((enabledStr != null) && (enabledStr.indexOf("reliability") >= 0));

        ReliabilityServerType reliability = runtime.getReliability();
        // A port runtime without a reliability element leaves the model's current data in place
        // and does not mark the group dead.
        if (reliability != null)
          rm.setReliabilityData(reliability);
      }
      else
      {
        ReliableOperation ro = (ReliableOperation) pg;

        // Ignore operations applied to ports
        if (ro.getAppliedTo() instanceof Port)
          continue;

        // Looks up the server operation by the WSDL operation name of the group's target, and a
        // missing match marks the group dead.
        ServerOperationType opMatch = getServerOperationType(port,
            ((PortOperation) ro.getAppliedTo()).getOperationBinding().getOperation().getName());
        if (opMatch == null)
        {
          deadGroups.add(pg);
          continue;
        }

        ServerOperationRuntimeType runtime = opMatch.getRuntime();
        if (runtime == null)
        {
          deadGroups.add(pg);
          continue;
        }

        ReliabilityServerOperationType reliability = runtime.getReliability();
        // Unlike the port case, an operation runtime with no reliability element also marks the
        // group dead.
        if (reliability != null)
          ro.setReliabilityData(reliability);
        else
          deadGroups.add(pg);
      }
    }
  }

  protected void saveForPort(List groups, PortComponent port)
  {
    for (int i=0; i < groups.size(); i++)
    {
      Object next = groups.get(i);

      if (next instanceof ReliabilityModel)
      {
        ServerPortRuntimeType runtime = port.getRuntime();
        if (runtime == null)
        {
          runtime = s_fac.createServerPortRuntimeType();
          port.setRuntime(runtime);
        }

        ReliabilityModel rm = (ReliabilityModel) next;

        String enabled = runtime.getEnabled();
        // For example, enabled text "security" becomes "security reliability", and disabling it
        // afterwards gives "security " with a trailing space, because replaceAll removes only the
        // word.
        if (rm.isEnabled())
        {
          if (enabled == null)
            runtime.setEnabled("reliability");
          else if (enabled.indexOf("reliability") < 0)
            runtime.setEnabled(enabled + " reliability");
        }
        else if (enabled != null)
        {
          runtime.setEnabled(enabled.replaceAll("reliability", ""));
        }

        ReliabilityServerType data = rm.getReliabilityData();
        changeElementName((JaxbNode) data);
        // The model's own data object is attached rather than a copy, so later edits to the model
        // also change this runtime element.
        runtime.setReliability(data);
      }
      else
      {
        ReliableOperation rop = (ReliableOperation) next;

        // Ignore operations applied to ports
        if (rop.getAppliedTo() instanceof Port)
          continue;

        ServerOperationType opMatch = getServerOperationType(port,
            ((PortOperation) rop.getAppliedTo()).getOperationBinding().getOperation().getName());
        // An operation with no matching server operation is not saved and raises no error.
        if (opMatch != null)
        {
          ServerOperationRuntimeType runtime = opMatch.getRuntime();
          if (runtime == null)
          {
            runtime = s_fac.createServerOperationRuntimeType();
            opMatch.setRuntime(runtime);
          }

          ReliabilityServerOperationType data = rop.getReliabilityData();
          changeElementName((JaxbNode) data);
          runtime.setReliability(data);
        }
      }
    }
  }
  
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing class becomes an unchecked Error, so getSupportedGroups declares no checked
      // exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
