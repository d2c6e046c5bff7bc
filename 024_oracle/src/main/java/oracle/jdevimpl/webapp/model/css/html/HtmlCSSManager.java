package oracle.jdevimpl.webapp.model.css.html;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CSSValuesAssigner;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentCondition;
import oracle.jdevimpl.webapp.model.css.DocumentStylesManager;
import oracle.jdevimpl.webapp.model.css.dom.DocumentUtils;
import oracle.jdevimpl.webapp.model.css.dom.OCSSImportRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSMediaRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleSheet;
import oracle.jdevimpl.webapp.model.css.dom.OElementCSSInlineStyle;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.stylesheets.MediaList;

/**
 * The CSS cascade of HTML pages: the computed style values of a page's nodes from the style
 * sheets of the page (for one medium) and the nodes' own style attributes.
 */
public class HtmlCSSManager
{
  public HtmlCSSManager()
  {
  }

  /**
   * An assigner of the values of manager's document for media: the style rules of the document's
   * style sheets (with those they import, and those of @media rules for media or "all") that
   * select a node, the less specific first and of equal ones the later last, then the node's style
   * attribute; what a node does not set it inherits from the parent values given.
   */
  public CSSValuesAssigner getCSSValuesAssigner(DocumentStylesManager manager, String media)
  {
    return new Assigner(manager.getDocument(), media);
  }

  private static final class Assigner implements CSSValuesAssigner
  {
    private final ODocument _mDocument;
    private final String _mMedia;
    private final CascadingContext _mContext = new CascadingContext();
    private List _mRules;
    private boolean _mBatch;

    Assigner(ODocument document, String media)
    {
      _mDocument = document;
      _mMedia = media;
    }

    public CSSMetadata getCssVersion()
    {
      return CSSOptions.getOptions().getEditingMetadata();
    }

    /** The style rules are read once for all the nodes assigned until stopBatchProcessing. */
    public void startBatchProcessing()
    {
      _mBatch = true;
    }

    public void stopBatchProcessing()
    {
      _mBatch = false;
      _mRules = null;
    }

    public CSSValues createCSSValues(ONode oNode, CSSValues parentCSSValue)
    {
      CSSValues values = parentCSSValue != null ? new CSSValues(parentCSSValue)
                                                : new CSSValues(getCssVersion());
      updateCSSValues(oNode, values);
      return values;
    }

    public void updateCSSValues(ONode node, CSSValues values)
    {
      for (Iterator i = getRules().iterator(); i.hasNext(); )
      {
        OCSSStyleRule rule = (OCSSStyleRule) i.next();
        if (rule.getSelector() != null && _mContext.match(node, rule.getSelector(), values))
          apply(rule.getOStyle(), dynamicPseudoClasses(rule), values);
      }
      if (node instanceof OElementCSSInlineStyle)
        apply(((OElementCSSInlineStyle) node).getStyleDeclaration(), 0, values);
      if (!_mBatch)
        _mRules = null;
    }

    public CSSValues createCSSValues(Node node, CSSValues parentCSSValue)
    {
      CSSValues values = parentCSSValue != null ? new CSSValues(parentCSSValue)
                                                : new CSSValues(getCssVersion());
      updateCSSValues(node, values);
      return values;
    }

    public void updateCSSValues(Node node, CSSValues values)
    {
      for (Iterator i = getRules().iterator(); i.hasNext(); )
      {
        OCSSStyleRule rule = (OCSSStyleRule) i.next();
        if (rule.getSelector() != null && _mContext.match(node, rule.getSelector(), values))
          apply(rule.getOStyle(), dynamicPseudoClasses(rule), values);
      }
      if (node instanceof Element && ((Element) node).hasAttribute("style"))
        apply(DocumentUtils.getStyleDeclaration((Element) node, "style"), 0, values);
      if (!_mBatch)
        _mRules = null;
    }

    /** A rule whose condition depends on the user (:hover ...) sets its values for that case only. */
    private static void apply(OCSSStyleDeclaration decl, int pseudoFlags, CSSValues values)
    {
      if (decl == null)
        return;
      for (Iterator i = decl.getDecls(); i.hasNext(); )
        values.setCSSProperty((oracle.jdevimpl.webapp.model.css.dom.PropertyDecl) i.next(), pseudoFlags);
    }

    private static int dynamicPseudoClasses(OCSSStyleRule rule)
    {
      Object selector = rule.getSelector();
      if (selector instanceof org.w3c.css.sac.ConditionalSelector &&
          ((org.w3c.css.sac.ConditionalSelector) selector).getCondition() instanceof ContentCondition)
        return ((ContentCondition) ((org.w3c.css.sac.ConditionalSelector) selector).getCondition())
          .getDynamicPseudoClasses();
      return 0;
    }

    /** The style rules that apply for the medium, in the order they are applied. */
    private List getRules()
    {
      if (_mRules == null)
      {
        List rules = new ArrayList();
        Iterator sheets = _mDocument != null ? _mDocument.getStyleSheetList() : null;
        while (sheets != null && sheets.hasNext())
          collect((OCSSStyleSheet) sheets.next(), rules);
        // a stable sort keeps the source order of rules of equal specificity
        Collections.sort(rules, new Comparator()
        {
          public int compare(Object a, Object b)
          {
            return specificity((OCSSStyleRule) a) - specificity((OCSSStyleRule) b);
          }
        });
        _mRules = rules;
      }
      return _mRules;
    }

    private static int specificity(OCSSStyleRule rule)
    {
      return rule.getSelector() != null ? rule.getSelector().getSpecificity() : 0;
    }

    private void collect(OCSSStyleSheet sheet, List rules)
    {
      if (sheet == null || sheet.getDisabled() || !appliesTo(sheet.getMedia()))
        return;
      collect(sheet.getRules(), rules);
    }

    private void collect(Iterator sheetRules, List rules)
    {
      while (sheetRules != null && sheetRules.hasNext())
      {
        OCSSRule rule = (OCSSRule) sheetRules.next();
        if (rule instanceof OCSSStyleRule)
          rules.add(rule);
        else if (rule instanceof OCSSImportRule)
          collect(((OCSSImportRule) rule).getOStyleSheet(), rules);
        else if (rule instanceof OCSSMediaRule && appliesTo(((OCSSMediaRule) rule).getMedia()))
          collect(((OCSSMediaRule) rule).getRules(), rules);
      }
    }

    /** No media, or a list naming the medium or "all". */
    private boolean appliesTo(MediaList media)
    {
      if (media == null || media.getLength() == 0)
        return true;
      for (int i = 0; i < media.getLength(); i++)
      {
        String medium = media.item(i).trim();
        if (medium.equalsIgnoreCase("all") || medium.equalsIgnoreCase(_mMedia))
          return true;
      }
      return false;
    }
  }
}
