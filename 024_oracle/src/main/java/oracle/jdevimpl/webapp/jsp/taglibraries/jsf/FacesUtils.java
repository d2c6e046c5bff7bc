package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Faces facts about a page and its project, read from the project's faces configuration:
 * the navigation outcomes an action of the page can return, the converter and validator ids.
 * (Written from its callers: the action property editors, the converter and validator page
 * providers. The members the page renderer and the field creators call are not written yet.)
 */
public final class FacesUtils
{
  private FacesUtils()
  {
  }

  /**
   * The outcomes an action attribute of the context's page can return: the from-outcome of
   * every navigation case of the rules that apply to the page, as value items, sorted.
   */
  public static List getPossibleActionOutcomeAttributeValueItems(JDevXmlContext context)
  {
    List items = new ArrayList();
    if (context == null || context.getProject() == null)
    {
      return items;
    }
    String[] outcomes = getPossibleActionOutcomes(context.getProject(), getViewId(context));
    for (int i = 0; i < outcomes.length; i++)
    {
      items.add(new DefaultAttributeValueItem(outcomes[i], null, outcomes[i]));
    }
    return items;
  }

  /**
   * The from-outcomes of the navigation cases of the project's rules that apply to the view:
   * rules without a from-view-id or with "*", rules of exactly that view, and rules whose
   * from-view-id ends with "*" and is a prefix of the view id (the JSF matching rules).
   * With a null view every rule applies.
   */
  public static String[] getPossibleActionOutcomes(Project project, String viewId)
  {
    TreeSet outcomes = new TreeSet();
    FacesConfig config = FacesConfigNode.getMergedFacesConfig(project);
    if (config != null)
    {
      for (Iterator rules = config.getNavigationRules().iterator(); rules.hasNext();)
      {
        NavigationRule rule = (NavigationRule) rules.next();
        if (!ruleApplies(rule.getFromViewId(), viewId))
        {
          continue;
        }
        for (Iterator cases = rule.getNavigationCases().iterator(); cases.hasNext();)
        {
          String outcome = ((NavigationCase) cases.next()).getFromOutcome();
          if (outcome != null && outcome.trim().length() > 0)
          {
            outcomes.add(outcome.trim());
          }
        }
      }
    }
    return (String[]) outcomes.toArray(new String[outcomes.size()]);
  }

  static boolean ruleApplies(String fromViewId, String viewId)
  {
    if (fromViewId == null || viewId == null)
    {
      return true;
    }
    String from = fromViewId.trim();
    if (from.length() == 0 || from.equals("*"))
    {
      return true;
    }
    if (from.endsWith("*"))
    {
      return viewId.startsWith(from.substring(0, from.length() - 1));
    }
    return from.equals(viewId);
  }

  /** The view id of the context's page ("/" and its path under the web root), or null. */
  public static String getViewId(JDevXmlContext context)
  {
    XMLSourceNode node = context.getIdeDocument();
    URL url = node == null ? null : node.getURL();
    Project project = context.getProject();
    if (url == null || project == null)
    {
      return null;
    }
    URL root = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    if (root == null || !URLFileSystem.isBaseURLFor(root, url))
    {
      return null;
    }
    return "/" + URLFileSystem.toRelativeSpec(url, root);
  }

  /** The converter ids the project's faces configuration declares. */
  public static String[] getConvertorIds(Project project)
  {
    TreeSet ids = new TreeSet();
    FacesConfig config = FacesConfigNode.getMergedFacesConfigIncludingRI(project);
    if (config != null)
    {
      for (Iterator it = config.getConverters().iterator(); it.hasNext();)
      {
        String id = ((Converter) it.next()).getConverterID();
        if (id != null && id.trim().length() > 0)
        {
          ids.add(id.trim());
        }
      }
    }
    return (String[]) ids.toArray(new String[ids.size()]);
  }

  /** The validator ids the project's faces configuration declares. */
  public static String[] getValidatorIds(Project project)
  {
    TreeSet ids = new TreeSet();
    FacesConfig config = FacesConfigNode.getMergedFacesConfigIncludingRI(project);
    if (config != null)
    {
      for (Iterator it = config.getValidators().iterator(); it.hasNext();)
      {
        String id = ((Validator) it.next()).getValidatorID();
        if (id != null && id.trim().length() > 0)
        {
          ids.add(id.trim());
        }
      }
    }
    return (String[]) ids.toArray(new String[ids.size()]);
  }
}
