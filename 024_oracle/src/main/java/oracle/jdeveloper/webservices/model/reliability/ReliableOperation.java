/*
 * Holds the reliable-messaging settings, duplicate elimination and guaranteed delivery, for one
 * property group and decides where each value lives. When the group's applied-to object is a
 * PortOperation, values go into a JAXB ReliabilityServerOperationType bean. A per-setting default
 * flag in m_storage then decides whether the getter answers from that bean or from the
 * ReliableOperation group of the operation's port. For any other applied-to object the values are
 * plain booleans in m_storage that read as true when unset. Calling a setter on an operation
 * clears its default flag, so later reads stop following the port; getReliabilityData pushes
 * resolved values into the bean without changing those flags.
 */
package oracle.jdeveloper.webservices.model.reliability;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.ExternalPropertyGroup;
import oracle.jdeveloper.webservices.model.PortOperation;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.security.DuplicationEliminationRequiredType;
import oracle.jdeveloper.webservices.model.security.GuaranteedDeliveryRequiredType;
import oracle.jdeveloper.webservices.model.security.ObjectFactory;
import oracle.jdeveloper.webservices.model.security.ReliabilityServerOperationType;

/**
 * ExternalPropertyGroup representing the reliable messaging QOS of an operation.
 */
public class ReliableOperation extends ExternalPropertyGroup
{
  /**
   * Name used to find the port's group when an operation inherits its settings from the port.
   */
  public static final String GROUP_NAME = "WS_RELIABLE_OPERATION";
  /**
   * Keys for the two settings in m_storage, used only when the group is not applied to a
   * PortOperation.
   */
  public static final String WSRM_DUP_ELIMINATION = "WSRM_DUP_ELIMINATION";
  public static final String WSRM_GUAR_MSG_DELIV = "WSRM_GUAR_MSG_DELIV";

  //hashStructure property keys
  private static final String WSRM_DEFAULT_DUP_ELIMINATION =
    "WSRM_DEFAULT_DUP_ELIMINATION";
  /**
   * For each of the two default flags, true makes the matching getter on an operation return the
   * port's value instead of the bean's.
   */
  private static final String WSRM_DEFAULT_GUAR_MSG_DELIV =
    "WSRM_DEFAULT_GUAR_MSG_DELIV";

  /**
   * Shared factory for every JAXB bean and value wrapper created in this class.
   */
  private static final ObjectFactory s_fac = new ObjectFactory();
  /**
   * Created on the first getDefaultValidator call and then shared by all instances.
   */
  private static Validator s_validator;

  //member variable to hold reliability data as JAXB bean
  private ReliabilityServerOperationType m_reliability =
    s_fac.createReliabilityServerOperationType();

  /**
   * A new group starts with both default flags set, so an operation follows its port until a
   * setter is called.
   */
  public ReliableOperation()
  {
    super();
    //set flags at node level to indicate default settings obtained from service
    m_storage.putBoolean(WSRM_DEFAULT_DUP_ELIMINATION, true);
    m_storage.putBoolean(WSRM_DEFAULT_GUAR_MSG_DELIV, true);
  }

  /**
   * Wraps existing storage without writing the default flags, so whatever flags it already holds
   * decide inheritance.
   */
  public ReliableOperation(HashStructure storage)
  {
    super(storage);
  }

  /**
   * Returns the bean with both resolved values written into it, so values inherited from the port
   * are present too.
   */
  ReliabilityServerOperationType getReliabilityData()
  {
    //Make sure external settings have been applied
    boolean defaultDups =
      m_storage.getBoolean(WSRM_DEFAULT_DUP_ELIMINATION);
    boolean defaultGuar =
      m_storage.getBoolean(WSRM_DEFAULT_GUAR_MSG_DELIV);
    // Each setter clears its default flag, so the flags saved above are put back below and the
    // operation keeps following its port; e.g. flag true and port true gives bean true, flag
    // false, then flag true again.
    setDuplicateElimination(getDuplicateElimination());
    setGuaranteedDelivery(getGuaranteedDelivery());
    m_storage.putBoolean(WSRM_DEFAULT_DUP_ELIMINATION, defaultDups);
    m_storage.putBoolean(WSRM_DEFAULT_GUAR_MSG_DELIV, defaultGuar);

    return m_reliability;
  }

  /**
   * Replaces the bean as given; the default flags are left unchanged.
   */
  void setReliabilityData(ReliabilityServerOperationType reliabilityData)
  {
    m_reliability = reliabilityData;
  }

  public void setDuplicateElimination(boolean duplicateElimination)
  {
    if (this.getAppliedTo() instanceof PortOperation)
    {
      DuplicationEliminationRequiredType dups =
        m_reliability.getDuplicationEliminationRequired();
      // The wrapper is created on first use, so a bean with no duplicate-elimination entry gains
      // one here.
      if (dups == null)
      {
        dups = s_fac.createDuplicationEliminationRequiredType();
        m_reliability.setDuplicationEliminationRequired(dups);
      }
      dups.setValue(duplicateElimination);
      // If we set the value operation is no longer using default 
      m_storage.putBoolean(WSRM_DEFAULT_DUP_ELIMINATION, false);
    }
    else
    {
      // Not applied to an operation, so store in node
      m_storage.putBoolean(ReliableOperation.WSRM_DUP_ELIMINATION,
                           duplicateElimination);
    }
  }

  public boolean getDuplicateElimination()
  {
    if (this.getAppliedTo() instanceof PortOperation)
    {
      // With the flag set, the value comes from the port group's own getDuplicateElimination.
      if (m_storage.getBoolean(WSRM_DEFAULT_DUP_ELIMINATION))
      {
        /* This operation is using the defaults so take the settings from the port */
        ReliableOperation rop =
          (ReliableOperation)((PortOperation)this.getAppliedTo()).getPort().getPropertyGroup(ReliableOperation.GROUP_NAME);
        return rop.getDuplicateElimination();
      }
      return m_reliability.getDuplicationEliminationRequired().isValue();
    }
    else
    {
      // An unset node value reads as true.
      return m_storage.getBoolean(ReliableOperation.WSRM_DUP_ELIMINATION, true);
    }
  }

  /**
   * Same scheme as setDuplicateElimination, applied to guaranteed delivery.
   */
  public void setGuaranteedDelivery(boolean guaranteedDelivery)
  {
    if (this.getAppliedTo() instanceof PortOperation)
    {
      GuaranteedDeliveryRequiredType deliv =
        m_reliability.getGuaranteedDeliveryRequired();
      if (deliv == null)
      {
        deliv = s_fac.createGuaranteedDeliveryRequiredType();
        m_reliability.setGuaranteedDeliveryRequired(deliv);
      }
      deliv.setValue(guaranteedDelivery);
      m_storage.putBoolean(WSRM_DEFAULT_GUAR_MSG_DELIV, false);
    }
    else
    {
      // Not applied to an operation, so store in node
      m_storage.putBoolean(ReliableOperation.WSRM_GUAR_MSG_DELIV,
                           guaranteedDelivery);
    }
  }

  public boolean getGuaranteedDelivery()
  {
    if (this.getAppliedTo() instanceof PortOperation)
    {
      // With the flag set, the value comes from the port group's own getGuaranteedDelivery.
      if (m_storage.getBoolean(WSRM_DEFAULT_GUAR_MSG_DELIV))
      {
        /* This operation is using the defaults so take the settings from the port */
        ReliableOperation rop =
          (ReliableOperation)((PortOperation)this.getAppliedTo()).getPort().getPropertyGroup(ReliableOperation.GROUP_NAME);
        return rop.getGuaranteedDelivery();
      }
      return m_reliability.getGuaranteedDeliveryRequired().isValue();
    }
    else
    {
      // An unset node value reads as true.
      return m_storage.getBoolean(ReliableOperation.WSRM_GUAR_MSG_DELIV, true);
    }
  }

  /**
   * The validator it returns reports no errors for any model.
   */
  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
    {
      s_validator = new ReliableOperationValidator();
    }

    return s_validator;
  }

  /*
   * Export to another external property group
   */
  public void copyTo(ExternalPropertyGroup target)
  {
    // The cast requires target to be a ReliableOperation.
    ReliableOperation t = (ReliableOperation) target;
    //copy any pass through data
    t.m_reliability = m_reliability;
    // The target takes over this bean with all its data, and this group starts again with a fresh
    // bean.
    m_reliability = s_fac.createReliabilityServerOperationType();

    //create copies of value objets
    DuplicationEliminationRequiredType dups =
      t.m_reliability.getDuplicationEliminationRequired();
    // Only the two reliability values are copied back, as new wrappers so the two beans share
    // none; a wrapper missing in the source stays missing here.
    if (dups != null)
    {
      DuplicationEliminationRequiredType copyDups =
        s_fac.createDuplicationEliminationRequiredType();
      copyDups.setValue(dups.isValue());
      m_reliability.setDuplicationEliminationRequired(copyDups);
    }
    GuaranteedDeliveryRequiredType guarantee =
      t.m_reliability.getGuaranteedDeliveryRequired();
    if (guarantee != null)
    {
      GuaranteedDeliveryRequiredType copyGuarantee =
        s_fac.createGuaranteedDeliveryRequiredType();
      copyGuarantee.setValue(guarantee.isValue());
      m_reliability.setGuaranteedDeliveryRequired(copyGuarantee);
    }
  }

  private static class ReliableOperationValidator extends Validator
  {
    private ReliableOperationValidator()
    {
      super(null);
    }

    @Override
    protected List getValidationErrors(CoreHashStructureModel model,
                                       String[] properties, boolean exclude,
                                       Map validators)
    {
      // Every model passes validation.
      return Collections.EMPTY_LIST;
    }
  }
}
