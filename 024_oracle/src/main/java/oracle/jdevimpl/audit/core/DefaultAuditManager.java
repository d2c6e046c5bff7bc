package oracle.jdevimpl.audit.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.AuditProvider;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.Assist;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdevimpl.audit.model.DefaultModelTypeFactory;
import oracle.jdevimpl.audit.model.PackageModelType;
import oracle.jdevimpl.audit.model.ProjectModelType;
import oracle.jdevimpl.audit.model.RootModelType;
import oracle.jdevimpl.audit.model.WorkspaceModelType;
import oracle.jdevimpl.audit.resource.AuditARB;

/**
 * The audit manager of the IDE: it knows the registered audit providers (their analyzers, model
 * types, customizers and profiles) and makes auditors and transformers. The model types are the
 * root, workspace, project and package types and those of the providers; the default profile, "Audit
 * Rules", runs every provider's analyzers with all their rules but the code assists, which the
 * "Code Assist Rules" profile runs alone; "All Metrics" measures.
 */
public class DefaultAuditManager extends AuditManager
{
  public static final String DEFAULT_PROFILE_NAME = "auditrules";

  public synchronized void register(AuditProvider provider)
  {
    providers.add(provider);
    modelTypes = null;
    Class[] classes = provider.getAnalyzers();
    for (int i = 0; classes != null && i < classes.length; i++)
    {
      Analyzer analyzer = (Analyzer)newInstance(classes[i]);
      Metric[] metrics = analyzer.getMetrics();
      if (metrics.length == 0)
        continue;
      for (int m = 0; m < metrics.length; m++)
        metrics[m].setEnabled(true);
      Rule[] rules = analyzer.getRules();
      for (int r = 0; r < rules.length; r++)
        rules[r].setEnabled(false);
      metricsProfile.addAnalyzer(analyzer);
    }
  }

  /**
   * The "All Metrics" profile: the registered providers' analyzers that measure, all their metrics
   * on and their rules off.
   */
  public Profile getMetricsProfile()
  {
    return metricsProfile;
  }

  public synchronized List getProviders()
  {
    return Collections.unmodifiableList(new ArrayList(providers));
  }

  public synchronized ModelType[] getModelTypes()
  {
    if (modelTypes == null)
    {
      List types = new ArrayList();
      types.add(new RootModelType());
      types.add(new WorkspaceModelType());
      types.add(new ProjectModelType());
      types.add(new PackageModelType());
      for (int p = 0; p < providers.size(); p++)
      {
        Class[] models = ((AuditProvider)providers.get(p)).getModels();
        for (int i = 0; models != null && i < models.length; i++)
          types.add(newInstance(models[i]));
      }
      modelTypes = (ModelType[])types.toArray(new ModelType[types.size()]);
    }
    return modelTypes;
  }

  /** The providers' bean customizers, by the type each customizes (its getType()). */
  public synchronized Map getBeanCustomizers()
  {
    Map customizers = new HashMap();
    for (int p = 0; p < providers.size(); p++)
    {
      Class[] classes = ((AuditProvider)providers.get(p)).getBeanCustomizers();
      for (int i = 0; classes != null && i < classes.length; i++)
      {
        Object customizer = newInstance(classes[i]);
        try
        {
          customizers.put(classes[i].getMethod("getType").invoke(customizer), customizer);
        }
        catch (Exception e)
        {
          throw new IllegalStateException(classes[i].getName(), e);
        }
      }
    }
    return customizers;
  }

  public ModelTypeFactory createDefaultModelTypeFactory()
  {
    return new DefaultModelTypeFactory();
  }

  public ModelTypeFactory createModelTypeFactory(ModelType[] types)
  {
    return new DefaultModelTypeFactory(types);
  }

  public Auditor createAuditor(ModelTypeFactory requires)
  {
    return new DefaultAuditor(requires);
  }

  public Transformer createTransformer(AuditModel model)
  {
    return new DefaultTransformer(model);
  }

  /** The "Audit Rules" profile: new instances of every provider's analyzers, all rules on but the code assists. */
  public synchronized Profile getDefaultProfile()
  {
    Profile profile = new Profile(DEFAULT_PROFILE_NAME, AuditARB.getString(AuditARB.AUDIT_RULES_PROFILE), null);
    Analyzer[] analyzers = analyzers(false);
    for (int i = 0; i < analyzers.length; i++)
      profile.addAnalyzer(analyzers[i]);
    return profile;
  }

  /** New instances of every provider's analyzers, their code assists off, or (assists) all their other rules off. */
  private Analyzer[] analyzers(boolean assists)
  {
    List analyzers = new ArrayList();
    for (int p = 0; p < providers.size(); p++)
    {
      Class[] classes = ((AuditProvider)providers.get(p)).getAnalyzers();
      for (int i = 0; classes != null && i < classes.length; i++)
      {
        Analyzer analyzer = (Analyzer)newInstance(classes[i]);
        Rule[] rules = analyzer.getRules();
        for (int r = 0; r < rules.length; r++)
          if (rules[r] instanceof Assist != assists)
            rules[r].setEnabled(false);
        analyzers.add(analyzer);
      }
    }
    return (Analyzer[])analyzers.toArray(new Analyzer[analyzers.size()]);
  }

  /** The profiles the providers define, after the default one, the metrics one and the "Code Assist Rules" one. */
  public synchronized List getProfiles()
  {
    List profiles = new ArrayList();
    profiles.add(getDefaultProfile());
    profiles.add(metricsProfile);
    profiles.add(new Profile(AuditARB.getString(AuditARB.CODE_ASSIST_RULES_PROFILE), analyzers(true)));
    for (int p = 0; p < providers.size(); p++)
    {
      Profile[] defined = ((AuditProvider)providers.get(p)).getProfiles();
      for (int i = 0; defined != null && i < defined.length; i++)
        profiles.add(defined[i]);
    }
    return profiles;
  }

  private static Object newInstance(Class type)
  {
    try
    {
      return type.getDeclaredConstructor().newInstance();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(type.getName(), e);
    }
  }

  private final List providers = new ArrayList();
  private ModelType[] modelTypes;
  private final Profile metricsProfile =
    new Profile("allmetrics", AuditARB.getString(AuditARB.ALL_METRICS_PROFILE), null);
}
