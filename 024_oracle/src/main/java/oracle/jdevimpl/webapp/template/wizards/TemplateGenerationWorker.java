package oracle.jdevimpl.webapp.template.wizards;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.template.TemplateUtils;

/**
 * Makes a page from a template: the page gets the template's text with the template-based comment
 * (naming the template relative to the project's HTML root), and each editable region of the
 * template gets the text of the page's region of the same name (or of the page's regions the
 * region map sends to it); a region no page region goes to keeps the template's text. A page
 * without regions offers its body's content under the name "BodyContent".
 */
public class TemplateGenerationWorker
{
  /** A comment of the page markup. */
  private static final Pattern COMMENT = Pattern.compile("<!--(.*?)-->", Pattern.DOTALL);
  private static final Pattern BODY = Pattern.compile("<body\\b[^>]*>(.*)</body\\s*>",
                                                      Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
  private static final Pattern XML_DECLARATION = Pattern.compile("\\A\\s*<\\?xml\\b.*?\\?>\\s*", Pattern.DOTALL);
  private static final String BODY_CONTENT = "BodyContent";
  private static final String UNRESOLVED = "unresolved";

  /**
   * Remakes curNode from templateNode.
   * @param er2NewEr the page's region names to the template's region names ("unresolved": the
   *        region's text is dropped); null sends each region to the template's region of its name
   */
  public void applyFromTemplate(Context context, XMLSourceNode templateNode, XMLSourceNode curNode, Map er2NewEr)
  {
    Project project = context != null && context.getProject() != null ? context.getProject() : Ide.getActiveProject();
    String page = readText(curNode);
    String template = readText(templateNode);
    if (page == null || template == null)
      return;
    writeText(curNode, generate(TemplateUtils.generateTemplateDataComment(project, templateNode),
                                template, getRegionStrings(page), er2NewEr));
  }

  /**
   * Remakes from templateNode each page of project (of one of nodeTypes) that is based on it,
   * keeping the text of the page's editable regions.
   */
  public void resolveDependentFiles(Context context, Project project, XMLSourceNode templateNode, Class[] nodeTypes)
  {
    String templateData = TemplateUtils.generateTemplateData(project, templateNode);
    String templateFile = TemplateUtils.getTemplateBasedFile(templateData);
    for (int t = 0; t < nodeTypes.length; t++)
    {
      for (Iterator i = project.findChildren(nodeTypes[t]); i != null && i.hasNext(); )
      {
        Object child = i.next();
        if (!(child instanceof XMLSourceNode) || child == templateNode)
          continue;
        XMLSourceNode page = (XMLSourceNode) child;
        String text = readText(page);
        if (text != null && templateFile.equals(getTemplateBasedFile(text)))
          applyFromTemplate(context, templateNode, page, null);
      }
    }
  }

  /** The template a page's text names in its template-based comment, or null. */
  static String getTemplateBasedFile(String text)
  {
    Matcher m = COMMENT.matcher(text);
    while (m.find())
    {
      String data = m.group(1);
      if (TemplateUtils.isTemplateData(data) && TemplateUtils.isTemplateBased(data))
        return TemplateUtils.getTemplateBasedFile(data);
    }
    return null;
  }

  /** The names of the editable regions of a page's or template's text, in their order. */
  public static List getRegionNames(String text)
  {
    List names = new ArrayList();
    List found = findRegions(text);
    for (int i = 0; i < found.size(); i++)
      names.add(regionName(text, (int[]) found.get(i)));
    return names;
  }

  /** The page's editable regions' text by name, in page order; without regions, its body's content. */
  static Map getRegionStrings(String text)
  {
    Map regions = new LinkedHashMap();
    List found = findRegions(text);
    for (int i = 0; i < found.size(); i++)
    {
      int[] r = (int[]) found.get(i);
      regions.put(regionName(text, r), text.substring(r[1], r[2]));
    }
    if (regions.isEmpty())
    {
      Matcher body = BODY.matcher(text);
      if (body.find())
        regions.put(BODY_CONTENT, body.group(1));
    }
    return regions;
  }

  /** The template's text with its regions filled from regionStrings and the template-based comment first. */
  public static String generate(String templateComment, String template, Map regionStrings, Map er2NewEr)
  {
    // what goes into each of the template's regions
    Map filled = new LinkedHashMap();
    for (Iterator i = regionStrings.entrySet().iterator(); i.hasNext(); )
    {
      Map.Entry e = (Map.Entry) i.next();
      String target = (String) e.getKey();
      if (er2NewEr != null)
        target = (String) er2NewEr.get(target);
      if (target == null || UNRESOLVED.equals(target))
        continue;
      String before = (String) filled.get(target);
      filled.put(target, before == null ? (String) e.getValue() : before + e.getValue());
    }

    StringBuffer out = new StringBuffer();
    List regions = findRegions(template);
    int done = 0;
    for (int i = 0; i < regions.size(); i++)
    {
      int[] r = (int[]) regions.get(i);
      String content = (String) filled.get(regionName(template, r));
      out.append(template, done, r[1]);
      out.append(content != null ? content : template.substring(r[1], r[2]));
      done = r[2];
    }
    out.append(template.substring(done));

    // the template's own template-based comment, if any, gives way to the page's
    String text = removeTemplateBasedComment(out.toString());
    Matcher declaration = XML_DECLARATION.matcher(text);
    int at = declaration.find() ? declaration.end() : 0;
    return text.substring(0, at) + templateComment + text.substring(at);
  }

  private static String removeTemplateBasedComment(String text)
  {
    Matcher m = COMMENT.matcher(text);
    while (m.find())
    {
      if (TemplateUtils.isTemplateData(m.group(1)) && TemplateUtils.isTemplateBased(m.group(1)))
      {
        int end = m.end();
        if (end < text.length() && text.charAt(end) == '\n')
          end++;
        return text.substring(0, m.start()) + text.substring(end);
      }
    }
    return text;
  }

  /**
   * The editable regions of text: for each, the offsets of its begin comment's start, of the end of
   * that comment, of the start of its end comment.
   */
  private static List findRegions(String text)
  {
    List regions = new ArrayList();
    Matcher m = COMMENT.matcher(text);
    int[] open = null;
    while (m.find())
    {
      String data = m.group(1);
      if (!TemplateUtils.isTemplateData(data))
        continue;
      if (open == null && TemplateUtils.isTemplateEditableRegionBegin(data))
        open = new int[] { m.start(), m.end(), -1 };
      else if (open != null && TemplateUtils.isTemplateEditableRegionEnd(data))
      {
        open[2] = m.start();
        regions.add(open);
        open = null;
      }
    }
    return regions;
  }

  private static String regionName(String text, int[] region)
  {
    String beginComment = text.substring(region[0], region[1]);
    return TemplateUtils.getEditableRegionName(beginComment.substring(4, beginComment.length() - 3));
  }

  private static String readText(XMLSourceNode node)
  {
    TextBuffer buffer = node.acquireTextBuffer();
    if (buffer == null)
      return null;
    try
    {
      return buffer.getString(0, buffer.getLength());
    }
    finally
    {
      node.releaseTextBuffer();
    }
  }

  private static void writeText(XMLSourceNode node, String text)
  {
    TextBuffer buffer = node.acquireTextBuffer();
    if (buffer == null)
      return;
    try
    {
      buffer.writeLock();
      try
      {
        buffer.removeToEnd(0);
        buffer.insert(0, text.toCharArray());
      }
      finally
      {
        buffer.writeUnlock();
      }
    }
    finally
    {
      node.releaseTextBuffer();
    }
  }
}
