package oracle.jdeveloper.webservices.model.reliability;

import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.Configurable;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.ExternalPropertyGroup;
import oracle.jdeveloper.webservices.model.PostGenerationCallback;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.proxy.ProxyOperation;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.jdeveloper.webservices.model.security.AsyncPollReplyToUrlType;
import oracle.jdeveloper.webservices.model.security.CleanupIntervalType;
import oracle.jdeveloper.webservices.model.security.ClientRepositoryType;
import oracle.jdeveloper.webservices.model.security.MaxAgeType;
import oracle.jdeveloper.webservices.model.security.ObjectFactory;
import oracle.jdeveloper.webservices.model.security.PollIntervalType;
import oracle.jdeveloper.webservices.model.security.ReliabilityClientType;
import oracle.jdeveloper.webservices.model.security.RetryIntervalType;
import oracle.jdeveloper.webservices.model.security.RetryLimitType;
import oracle.jdeveloper.webservices.model.security.StandaloneListenerPortType;

/**
 * Property group holding the client-side reliability settings of a web service proxy.
 */
public class ReliabilityClientModel extends ExternalPropertyGroup
  implements Configurable, PostGenerationCallback
{
  /**
   * Name of this property group.
   */
  public static final String GROUP_NAME = "WS_CLNT_RELIABILITY_PROPERTIES";

  /**
   * Name of property for selecting a repository.
   */
  public static final String WSRM_CLNT_REPOSITORY = "WSRM_CLNT_REPOSITORY";

  /**
   * Name of property for setting the retry interval.
   */
  public static final String WSRM_CLNT_RETRY_INTERVAL = "WSRM_CLNT_RETRY_INTERVAL";

  /**
   * Name of property for setting the retry limit.
   */
  public static final String WSRM_CLNT_RETRY_LIMIT = "WSRM_CLNT_RETRY_LIMIT";

  /**
   * Name of property for setting the poll interval.
   */
  public static final String WSRM_CLNT_POLL_INTERVAL = "WSRM_CLNT_POLL_INTERVAL";

  /**
   * Name of property for setting the cleanup interval.
   */
  public static final String WSRM_CLNT_CLEANUP_INTERVAL = "WSRM_CLNT_CLEANUP_INTERVAL";

  /**
   * Name of property for setting the maximum age.
   */
  public static final String WSRM_CLNT_MAX_AGE = "WSRM_CLNT_MAX_AGE";

  /**
   * Name of property for setting the port for the standalone listener.
   */
  public static final String WSRM_CLNT_LISTENER_PORT = "WSRM_CLNT_LISTENER_PORT";

  /**
   * Name of property for setting the reply-to.
   */
  public static final String WSRM_CLNT_POLL_REPLY_TO = "WSRM_CLNT_POLL_REPLY_TO";

  private static final ObjectFactory s_fac =
    new ObjectFactory();

  private static Validator s_validator;

  private ReliabilityClientType m_reliability;

  /**
   * Constructs a new model.
   *
   */
  public ReliabilityClientModel()
  {
    m_reliability = s_fac.createReliabilityClientType();
  }

  /**
   * Constructs a new model that is initialized from the specified data.
   *
   * @param reliability Reliability data to initialize model with.
   */
  public ReliabilityClientModel(ReliabilityClientType reliability)
  {
    m_reliability = reliability;
  }

  /**
   * Constructs a new model that is initialized from the specified
   * storage. The storage is used by the model from this point on;
   * changes to the model are reflected in the storage.
   *
   * @param storage Model's underlying storage.
   */
  public ReliabilityClientModel(HashStructure storage)
  {
    super(storage);

    m_reliability = s_fac.createReliabilityClientType();
  }

  /**
   * Returns the model's data.
   *
   * @return The model's data.
   */
  ReliabilityClientType getReliabilityData()
  {
    return m_reliability;
  }

  /**
   * Sets the model's data.
   *
   * @param reliabilityData Model's data.
   */
  void setReliabilityData(ReliabilityClientType reliabilityData)
  {
    m_reliability = reliabilityData;
  }

  /**
   * Sets the reliability repository.
   *
   * @param repository Reliability repository.
   */
  public void setRepository(ClientRepositoryType repository)
  {
    m_reliability.setRepository(repository);
  }

  /**
   * Returns the reliability repository.
   *
   * @return Reliability repository, or <code>null</code> if none has been set.
   */
  public ClientRepositoryType getRepository()
  {
    return m_reliability.getRepository();
  }

  /**
   * Sets the (initial) reliability retry interval.
   *
   * @param retryInterval Retry interval in seconds.
   */
  public void setRetryInterval(long retryInterval)
  {
    RetryIntervalType ri = m_reliability.getRetryInterval();
    if (ri == null)
    {
      ri = s_fac.createRetryIntervalType();
      m_reliability.setRetryInterval(ri);
    }

    ri.setValue(BigInteger.valueOf(retryInterval));
  }

  /**
   * Returns the reliability retry interval.
   *
   * @return Retry interval in seconds.
   */
  public long getRetryInterval()
  {
    RetryIntervalType retryInterval = m_reliability.getRetryInterval();
    if (retryInterval != null)
      return retryInterval.getValue().longValue();
    else
      return 30;
  }

  /**
   * Sets the reliability retry limit.
   *
   * @param retryLimit Retry limit.
   */
  public void setRetryLimit(long retryLimit)
  {
    RetryLimitType rl = m_reliability.getRetryLimit();
    if (rl == null)
    {
      rl = s_fac.createRetryLimitType();
      m_reliability.setRetryLimit(rl);
    }

    rl.setValue(BigInteger.valueOf(retryLimit));
  }

  /**
   * Returns the reliability retry limit.
   *
   * @return Retry limit.
   */
  public long getRetryLimit()
  {
    RetryLimitType retryLimit = m_reliability.getRetryLimit();
    if (retryLimit != null)
      return retryLimit.getValue().longValue();
    else
      return 3;
  }

  /**
   * Sets the reliability poll interval.
   *
   * @param pollInterval Poll interval in seconds.
   */
  public void setPollInterval(long pollInterval)
  {
    PollIntervalType pi = m_reliability.getPollInterval();
    if (pi == null)
    {
      pi = s_fac.createPollIntervalType();
      m_reliability.setPollInterval(pi);
    }

    pi.setValue(BigInteger.valueOf(pollInterval));
  }

  /**
   * Returns the reliability poll interval.
   *
   * @return Poll interval in seconds.
   */
  public long getPollInterval()
  {
    PollIntervalType pollInterval = m_reliability.getPollInterval();
    if (pollInterval != null)
      return pollInterval.getValue().longValue();
    else
      return 30;
  }

  /**
   * Sets the reliability cleanup interval.
   *
   * @param cleanupInterval Cleanup interval in seconds.
   */
  public void setCleanupInterval(long cleanupInterval)
  {
    CleanupIntervalType ci = m_reliability.getCleanupInterval();
    if (ci == null)
    {
      ci = s_fac.createCleanupIntervalType();
      m_reliability.setCleanupInterval(ci);
    }

    ci.setValue(BigInteger.valueOf(cleanupInterval));
  }

  /**
   * Returns the reliability cleanup interval.
   *
   * @return Cleanup interval in seconds.
   */
  public long getCleanupInterval()
  {
    CleanupIntervalType cleanupInterval = m_reliability.getCleanupInterval();
    if (cleanupInterval != null)
      return cleanupInterval.getValue().longValue();
    else
      return 600;
  }

  /**
   * Sets the reliability maximum age.
   *
   * @param maxAge Maximum age in seconds.
   */
  public void setMaxAge(long maxAge)
  {
    MaxAgeType ma = m_reliability.getMaxAge();
    if (ma == null)
    {
      ma = s_fac.createMaxAgeType();
      m_reliability.setMaxAge(ma);
    }

    ma.setValue(BigInteger.valueOf(maxAge));
  }

  /**
   * Returns the reliability maximum age.
   *
   * @return Maximum age in seconds.
   */
  public long getMaxAge()
  {
    MaxAgeType maxAge = m_reliability.getMaxAge();
    if (maxAge != null)
      return maxAge.getValue().longValue();
    else
      return 60 * 60 * 24;
  }

  /**
   * Sets the standalone poll listener port.
   *
   * @param port Port.
   */
  public void setStandaloneListenerPort(String port)
  {
    StandaloneListenerPortType p = m_reliability.getStandaloneListenerPort();
    if (p == null)
    {
      p = s_fac.createStandaloneListenerPortType();
      m_reliability.setStandaloneListenerPort(p);
    }

    p.setValue(port);
  }

  /**
   * Returns the standalone listener port.
   *
   * @return Port.
   */
  public String getStandaloneListenerPort()
  {
    StandaloneListenerPortType p = m_reliability.getStandaloneListenerPort();
    if (p != null)
      return p.getValue();
    else
      return null;
  }

  /**
   * Sets the reliability reply to URL.
   *
   * @param replyTo URL.
   */
  public void setReplyTo(URL replyTo)
  {
    AsyncPollReplyToUrlType rt = m_reliability.getAsyncPollReplyToUrl();
    if (rt == null)
    {
      rt = s_fac.createAsyncPollReplyToUrlType();
      m_reliability.setAsyncPollReplyToUrl(rt);
    }

    rt.setValue(replyTo.toExternalForm());
  }

  /**
   * Returns the reliability pollReplyTo URL.
   *
   * @return URL.
   */
  public URL getReplyTo()
  {
    AsyncPollReplyToUrlType replyTo = m_reliability.getAsyncPollReplyToUrl();
    if (replyTo != null)
      return URLFactory.newURL(replyTo.getValue());
    else
      return null;
  }

  /**
   * Returns the model's default validator.
   *
   * @return The model's default validator.
   */
  protected Validator getDefaultValidator()
  {
    // One validator instance is created on first use and shared by every model.
    if (s_validator == null)
      s_validator = new ReliabilityClientModelValidator();

    return s_validator;
  }

  /**
   * This method is part of the <code>oracle.jdeveloper.webservices.model.PostGenerationCallback</code>
   * interface. If no node exists in the IDE model for the proxy's Oracle web services
   * deployment descriptor, one is created and added to the proxy's target project.
   * <p>
   * <strong>This method should not be called by developer-written code.</strong>
   *
   * @param webService Web service proxy the model is applied to.
   * @param context Context the web service proxy was initialized with.
   */
  public void generationComplete(Object webService,
                                 Context context)
  {
    WebServiceProxy proxy = (WebServiceProxy) webService;

    // First see if the nodes exist
    Node ddNode = NodeFactory.find(proxy.getOracleWebServicesXML());
    // Only a missing descriptor node is created and added to the project; an existing node is left
    // where it is.
    if (ddNode == null)
    {
      try
      {
        ddNode = NodeFactory.findOrCreate(proxy.getOracleWebServicesXML());
        // Any failure while creating or adding the node is ignored, so configuration still
        // completes without the node in the project.
        proxy.getTargetProject().add(ddNode, "oracle.ide.model.ResourcePaths/resourcesContentSet");
      }
      catch (Exception ex)
      {
        // Nodes were not added, ignore this.
      }
    }
  }

  /**
   * This method is part of the oracle.jdeveloper.webservices.Configurable
   * interface. It writes the model's configuration, together with the
   * reliable operation settings of the proxy's operations.
   * <p>
   * <strong>This method should <em>not</em> be called by developer-written
   * code.</strong>
   *
   * @param configFiles Configuration files.
   * @param callbacks PostGenerationCallbacks to be notified when configuration
   *          is complete.
   */
  public void writeConfiguration(List configFiles,
                                 List callbacks)
  {
    // This model goes first, followed by the reliable-operation group of every operation on every
    // port; operations without such a group are skipped.
    List groups = new ArrayList();
    groups.add(this);

    // Also collect operations
    WebServiceProxy proxy = (WebServiceProxy) getAppliedTo();
    List ports = proxy.getPorts();
    for (int i=0; i < ports.size(); i++)
    {
      ProxyPort port = (ProxyPort) ports.get(i);
      List ops = port.getOperations();
      for (int j=0; j < ops.size(); j++)
      {
        ProxyOperation op = (ProxyOperation) ops.get(j);
        PropertyGroup pg = op.getPropertyGroup("WS_CLNT_RELIABLE_OPERATION");
        if (pg != null)
          groups.add(pg);
      }
    }

    ReliabilityClientIO io = new ReliabilityClientIO();
    io.save(groups);

    // Registering this model makes generationComplete run after generation, which adds the
    // descriptor node.
    callbacks.add(this);
  }

  /**
   * Copies this model to the specified model.
   *
   * @param target Target model.
   */
  public void copyTo(ExternalPropertyGroup target)
  {
    // The target takes over this model's current data object, and this model continues with a
    // fresh object holding field-by-field copies, so later edits on either side don't reach the
    // other.
    ReliabilityClientModel t = (ReliabilityClientModel) target;
    t.m_reliability = m_reliability;
    m_reliability = s_fac.createReliabilityClientType();

    AsyncPollReplyToUrlType rt = t.m_reliability.getAsyncPollReplyToUrl();
    if (rt != null)
    {
      AsyncPollReplyToUrlType copyRt = s_fac.createAsyncPollReplyToUrlType();
      copyRt.setValue(rt.getValue());
      m_reliability.setAsyncPollReplyToUrl(copyRt);
    }

    CleanupIntervalType ci = t.m_reliability.getCleanupInterval();
    if (ci != null)
    {
      CleanupIntervalType copyCi = s_fac.createCleanupIntervalType();
      copyCi.setValue(ci.getValue());
      m_reliability.setCleanupInterval(copyCi);
    }

    MaxAgeType ma = t.m_reliability.getMaxAge();
    if (ma != null)
    {
      MaxAgeType copyMa = s_fac.createMaxAgeType();
      copyMa.setValue(ma.getValue());
      m_reliability.setMaxAge(copyMa);
    }

    PollIntervalType pi = t.m_reliability.getPollInterval();
    if (pi != null)
    {
      PollIntervalType copyPi = s_fac.createPollIntervalType();
      copyPi.setValue(pi.getValue());
      m_reliability.setPollInterval(copyPi);
    }

    RetryIntervalType ri = t.m_reliability.getRetryInterval();
    if (ri != null)
    {
      RetryIntervalType copyRi = s_fac.createRetryIntervalType();
      copyRi.setValue(ri.getValue());
      m_reliability.setRetryInterval(copyRi);
    }

    RetryLimitType rl = t.m_reliability.getRetryLimit();
    if (rl != null)
    {
      RetryLimitType copyRl = s_fac.createRetryLimitType();
      copyRl.setValue(rl.getValue());
      m_reliability.setRetryLimit(copyRl);
    }

    StandaloneListenerPortType lp = t.m_reliability.getStandaloneListenerPort();
    if (lp != null)
    {
      StandaloneListenerPortType copyLp = s_fac.createStandaloneListenerPortType();
      copyLp.setValue(lp.getValue());
      m_reliability.setStandaloneListenerPort(copyLp);
    }

    // Every repository field is copied one by one so that the two models never share a repository
    // object.
    ClientRepositoryType repos = t.m_reliability.getRepository();
    if (repos != null)
    {
      ClientRepositoryType copyRepos = s_fac.createClientRepositoryType();
      copyRepos.setConnectionDriver(repos.getConnectionDriver());
      copyRepos.setJndiLocation(repos.getJndiLocation());
      copyRepos.setName(repos.getName());
      copyRepos.setPassword(repos.getPassword());
      copyRepos.setType(repos.getType());
      copyRepos.setUrl(repos.getUrl());
      copyRepos.setUsername(repos.getUsername());
      m_reliability.setRepository(copyRepos);
    }
  }

  private static class ReliabilityClientModelValidator extends Validator
  {
    private ReliabilityClientModelValidator()
    {
      super(
        new String[]{
          WSRM_CLNT_CLEANUP_INTERVAL,
          WSRM_CLNT_LISTENER_PORT,
          WSRM_CLNT_MAX_AGE,
          WSRM_CLNT_POLL_INTERVAL,
          WSRM_CLNT_POLL_REPLY_TO,
          WSRM_CLNT_REPOSITORY,
          WSRM_CLNT_RETRY_INTERVAL,
          WSRM_CLNT_RETRY_LIMIT
        });
    }

    protected List getValidationErrors(CoreHashStructureModel model,
                                       String[] properties,
                                       boolean exclude,
                                       Map validators)
    {
      List errors = new ArrayList();

      Iterator toValidate = getPropertiesToValidate(properties, exclude);

      ReliabilityClientModel rm = (ReliabilityClientModel) model;

      while (toValidate.hasNext())
      {
        String prop = (String) toValidate.next();

        if (prop.equals(WSRM_CLNT_CLEANUP_INTERVAL))
        {
          // Intervals and ages are checked against their defaults when unset, so unset values
          // always pass.
          if (rm.getCleanupInterval() < 1)
            errors.add(ModelArb.getString(ModelArb.WSRM_CLEANUP_INTERVAL_POSITIVE));
        }
        else if (prop.equals(WSRM_CLNT_LISTENER_PORT))
        {
          // An empty or missing port is accepted; a port that is set must be numeric text, and
          // anything else is reported like a port below 1.
          if (ModelUtil.hasLength(rm.getStandaloneListenerPort()))
          {
            long port;
            try
            {
              port = Long.parseLong(rm.getStandaloneListenerPort());
            }
            catch (NumberFormatException nfe)
            {
              port = 0;
            }
            if (port < 1 )
              errors.add(ModelArb.getString(ModelArb.WSRM_LISTENER_PORT_POSITIVE));
          }
        }
        else if (prop.equals(WSRM_CLNT_MAX_AGE))
        {
          if (rm.getMaxAge() < 1)
            errors.add(ModelArb.getString(ModelArb.WSRM_MAX_AGE_POSITIVE));
        }
        else if (prop.equals(WSRM_CLNT_POLL_INTERVAL))
        {
          if (rm.getPollInterval() < 1)
            errors.add(ModelArb.getString(ModelArb.WSRM_POLL_INTERVAL_POSITIVE));
        }
        else if (prop.equals(WSRM_CLNT_POLL_REPLY_TO))
        {
        }
        else if (prop.equals(WSRM_CLNT_REPOSITORY))
        {
          ClientRepositoryType repos = rm.getRepository();
          // A missing repository is reported once, and continue skips the remaining repository
          // checks.
          if (repos == null)
          {
            errors.add(ModelArb.getString(ModelArb.WSRM_NO_REPOSITORY));
            continue;
          }

          // An in-memory repository needs a valid name; other repository types must leave the name
          // empty.
          if (repos.getType().equals("memory"))
          {
            if (!ModelUtil.hasLength(repos.getName()))
              errors.add(ModelArb.getString(ModelArb.WSRM_MESSAGE_STORE_NOT_DEFINED));
            else
              validateName(repos.getName(), errors);
          }
          else
          {
            if (ModelUtil.hasLength(repos.getName()))
              errors.add(ModelArb.getString(ModelArb.WSRM_REPOS_NAME_NOT_NEEDED_FOR_JDBC));

            // A JNDI location excludes all direct connection settings; without one, the driver,
            // password, URL and username are all required.
            if (ModelUtil.hasLength(repos.getJndiLocation()))
            {
              if (ModelUtil.hasLength(repos.getConnectionDriver()) ||
                  ModelUtil.hasLength(repos.getPassword()) ||
                  ModelUtil.hasLength(repos.getUrl()) ||
                  ModelUtil.hasLength(repos.getUsername()))
              {
                errors.add(ModelArb.getString(ModelArb.WSRM_DATASOURCE_IS_ENOUGH));
              }
            }
            else
            {
              // Only the first missing connection setting is reported
              if (!ModelUtil.hasLength(repos.getConnectionDriver()))
                errors.add(ModelArb.getString(ModelArb.WSRM_NO_CONNECTION_DRIVER));
              else if (!ModelUtil.hasLength(repos.getPassword()))
                errors.add(ModelArb.getString(ModelArb.WSRM_NO_CONNECTION_PASSWORD));
              else if (!ModelUtil.hasLength(repos.getUrl()))
                errors.add(ModelArb.getString(ModelArb.WSRM_NO_CONNECTION_URL));
              else if (!ModelUtil.hasLength(repos.getUsername()))
                errors.add(ModelArb.getString(ModelArb.WSRM_NO_CONNECTION_USERNAME));
            }
          }
        }
        else if (prop.equals(WSRM_CLNT_RETRY_INTERVAL))
        {
          if (rm.getRetryInterval() < 1)
            errors.add(ModelArb.getString(ModelArb.WSRM_RETRY_INTERVAL_POSITIVE));
        }
        else if (prop.equals(WSRM_CLNT_RETRY_LIMIT))
        {
          // Unlike the intervals, a retry limit of 0 is valid; only negative values fail.
          if (rm.getRetryLimit() < 0)
            errors.add(ModelArb.getString(ModelArb.WSRM_RETRY_LIMIT_NOT_NEGATIVE));
        }
      }

      return errors;
    }
  }
}
