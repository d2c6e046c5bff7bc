package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Faces facts about a page and its project, read from the project's faces configuration:
 * the navigation outcomes an action of the page can return, the converter and validator ids.
 * Also the page facts the field creators need: whether a component takes an attribute, and
 * unique component ids. (Written from its callers: the action property editors, the converter
 * and validator page providers, the panel grid's fields, the page renderers.)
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

  /**
   * Whether the model's grammar gives the component (ns, localName) the attribute attr.
   */
  public static boolean isPropertySupported(XmlModel model, String ns, String localName,
                                            String attr)
  {
    XmlKey key = ImmutableXmlKey.createAttributeKey(
      QualifiedName.getQualifiedName(ns, localName), attr);
    return model.getXmlMetadataResolver().getGrammarComponent(key) != null;
  }

  /**
   * An id for a new element of key: its local name and the first number from 1 on that no
   * element of the model's document has as its attr value (outputText1, outputText2 ...).
   */
  public static String getUniqueId(XmlModel model, String attr, XmlKey key)
  {
    return _nextId(key.getLocalName(), _usedIds(model.getDocument(), attr, null));
  }

  /**
   * Gives each element of nodes that has no attr value a unique one (see getUniqueId), unique
   * also among the nodes themselves.
   */
  public static void generateUniqueId(XmlModel model, String attr, List nodes)
  {
    HashSet used = _usedIds(model.getDocument(), attr, nodes);
    for (Iterator it = nodes.iterator(); it.hasNext();)
    {
      Node n = (Node) it.next();
      if (n instanceof Element && ((Element) n).getAttributeNS(null, attr).length() == 0)
      {
        String id = _nextId(n.getLocalName() != null ? n.getLocalName() : n.getNodeName(), used);
        used.add(id);
        ((Element) n).setAttributeNS(null, attr, id);
      }
    }
  }

  private static String _nextId(String base, HashSet used)
  {
    int i = 1;
    while (used.contains(base + i))
    {
      i++;
    }
    return base + i;
  }

  private static HashSet _usedIds(Document doc, String attr, List nodes)
  {
    HashSet used = new HashSet();
    List all = new ArrayList();
    if (doc != null)
    {
      all.add(doc.getDocumentElement());
    }
    if (nodes != null)
    {
      all.addAll(nodes);
    }
    for (Iterator it = all.iterator(); it.hasNext();)
    {
      Node n = (Node) it.next();
      if (n instanceof Element)
      {
        _addIds((Element) n, attr, used);
      }
    }
    return used;
  }

  private static void _addIds(Element e, String attr, HashSet used)
  {
    String id = e.getAttributeNS(null, attr);
    if (id.length() > 0)
    {
      used.add(id);
    }
    NodeList children = e.getChildNodes();
    for (int i = 0; i < children.getLength(); i++)
    {
      if (children.item(i) instanceof Element)
      {
        _addIds((Element) children.item(i), attr, used);
      }
    }
  }
}
