/*
 * Maps lowercase HTML tag names to the element classes that represent them, and builds a new node
 * of the matching class on request. A static initializer runs initInternal once. It loads each
 * element class by name through loadClass, caches it in a static field and stores it in the shared
 * tag table; 33 inline or grouping tags share one container class. The create method lowercases
 * the incoming name, looks it up in that table and instantiates the class reflectively. Names not
 * in the table go unchanged to the generic content factory, so this factory covers only the HTML
 * tags listed here.
 */
package oracle.jdevimpl.webapp.model.content.dom.html;

import java.util.HashMap;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.jdevimpl.webapp.model.content.ContentFactory;
import oracle.jdevimpl.webapp.model.content.dom.GenericContentFactory;
import oracle.jdevimpl.webapp.model.content.dom.GenericNode;
import oracle.jdevimpl.webapp.util.Debug;

/**
 * Instances carry no state of their own; every instance reads the same static tag table.
 */
public class HTMLContentFactory
  implements ContentFactory
{
  /**
   * Keys are lowercase tag names and values are Class objects; the initial capacity of 87 equals
   * the number of tags initInternal puts. The table is filled once during class initialization and
   * afterwards only read by create.
   */
  private static final HashMap   _mTagToClass = new HashMap(87);
  /**
   * Holds the container class that initInternal assigns before it maps the 33 formatting and
   * grouping tags, such as b, span and script, to it.
   */
  private static Class        _mElementClass = null;

  /**
   * Nothing to set up, because the mapping lives in static state built when the class is
   * initialized.
   */
  public HTMLContentFactory()
  {
  }

  /**
   * Each field caches one loaded element class. Every put checks its field before loading, so a
   * class shared by several tags is loaded by the first of those tags and reused by the rest.
   */
  private static Class        htmlElementClass = null;
  private static Class        headElementClass = null;
  private static Class       titleElementClass = null;
  private static Class        bodyElementClass = null;
  private static Class              divElementClass = null;
  private static Class        paragraphElementClass = null;
  private static Class        headingElementClass = null;
  private static Class        brElementClass = null;
  private static Class        preElementClass = null;
  private static Class        hrElementClass = null;
  private static Class        imageElementClass = null;
  private static Class        anchorElementClass = null;
  private static Class        metaElementClass = null;
  private static Class        ulElementClass = null;
  private static Class        olElementClass = null;
  private static Class        liElementClass = null;
  private static Class       formElementClass = null;
  private static Class       selectElementClass = null;
  private static Class       optGroupElementClass = null;
  private static Class       optionElementClass = null;
  private static Class       inputElementClass = null;
  private static Class       textAreaElementClass = null;
  private static Class       buttonElementClass = null;
  private static Class       labelElementClass = null;
  private static Class       fieldSetElementClass = null;
  private static Class       legendElementClass = null;
  private static Class       isIndexElementClass = null;
  private static Class       tableElementClass = null;
  private static Class       tableColElementClass = null;
  private static Class       tableColGroupElementClass = null;
  private static Class       tableRowElementClass = null;
  private static Class       tableCellElementClass = null;
  private static Class       tableCaptionElementClass = null;
  private static Class       tableSectionElementClass = null;
  private static Class       areaElementClass = null;
  private static Class       baseElementClass = null;
  private static Class       baseFontElementClass = null;
  private static Class       frameSetElementClass = null;
  private static Class       frameElementClass = null;
  private static Class       dListElementClass = null;
  private static Class       mapElementClass = null;
  private static Class       appletElementClass = null;
  private static Class       quoteElementClass = null;
  private static Class       linkElementClass = null;
  private static Class       styleElementClass = null;
  private static Class       containerElementClass = null;

  /**
   * Resolves a fully qualified class name with Class.forName, which also initializes that class. A
   * ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so one missing
   * element class aborts the static initializer instead of leaving a gap in the table.
   */
  static  Class loadClass(String str)
    {
      try
        {
          // The one-argument Class.forName resolves through the class loader of this factory, so
          // every element class must be visible to that loader.
          return  Class.forName(str);
        }
      catch (ClassNotFoundException e1)
        {
          // Only the message of the checked exception is carried over; the exception itself is not
          // attached as a cause.
          throw new NoClassDefFoundError(e1.getMessage());
        }
    }
  /**
   * Runs once from the static block. Its one ordering rule is that _mElementClass must be assigned
   * before the container tags are put, because those puts read it directly without a cache check.
   */
  private static void initInternal()
  {
  
    // Every entry follows one pattern: if the cache field is still null, load the class and store
    // it in the field, then put the field's value under the tag. On this single pass each field
    // starts null, so the check only helps tags that share a class.
    _mTagToClass.put("html",     (htmlElementClass!=null)?htmlElementClass:
                                 (htmlElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLHtmlElement")));
    _mTagToClass.put("head",     (headElementClass!=null)?headElementClass:
                                 (headElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLHeadElement")));
    _mTagToClass.put("title",    (titleElementClass!=null)?titleElementClass:
                                 (titleElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTitleElement")));
    _mTagToClass.put("body",     (bodyElementClass!=null)?bodyElementClass:
                                 (bodyElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLBodyElement")));
    _mTagToClass.put("div",      (divElementClass!=null)?divElementClass:
                                 (divElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLDivElement")));
    _mTagToClass.put("p",        (paragraphElementClass!=null)?paragraphElementClass:
                                 (paragraphElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLParagraphElement")));
    // All six heading levels map to one heading class: h1 triggers the load, and h2 to h6 find
    // headingElementClass already set.
    _mTagToClass.put("h1",       (headingElementClass!=null)?headingElementClass:
                                 (headingElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLHeadingElement")));
    _mTagToClass.put("h2",       (headingElementClass!=null)?headingElementClass:
                                 (headingElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLHeadingElement")));
    _mTagToClass.put("h3",       (headingElementClass!=null)?headingElementClass:
                                 (headingElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLHeadingElement")));
    _mTagToClass.put("h4",       (headingElementClass!=null)?headingElementClass:
                                 (headingElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLHeadingElement")));
    _mTagToClass.put("h5",       (headingElementClass!=null)?headingElementClass:
                                 (headingElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLHeadingElement")));
    _mTagToClass.put("h6",       (headingElementClass!=null)?headingElementClass:
                                 (headingElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLHeadingElement")));
    _mTagToClass.put("br",       (brElementClass!=null)?brElementClass:
                                 (brElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLBrElement")));
    _mTagToClass.put("pre",      (preElementClass!=null)?preElementClass:
                                 (preElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLPreElement")));
    _mTagToClass.put("hr",       (hrElementClass!=null)?hrElementClass:
                                 (hrElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLHrElement")));
    _mTagToClass.put("img",      (imageElementClass!=null)?imageElementClass:
                                 (imageElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLImageElement")));
    _mTagToClass.put("a",        (anchorElementClass!=null)?anchorElementClass:
                                 (anchorElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLAnchorElement")));
    _mTagToClass.put("meta",     (metaElementClass!=null)?metaElementClass:
                                 (metaElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLMetaElement")));
    _mTagToClass.put("ul",       (ulElementClass!=null)?ulElementClass:
                                 (ulElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLUListElement")));
    _mTagToClass.put("ol",       (olElementClass!=null)?olElementClass:
                                 (olElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLOListElement")));
    _mTagToClass.put("li",       (liElementClass!=null)?liElementClass:
                                 (liElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLLIElement")));
    _mTagToClass.put("form",     (formElementClass!=null)?formElementClass:
                                 (formElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLFormElement")));
    _mTagToClass.put("select",   (selectElementClass!=null)?selectElementClass:
                                 (selectElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLSelectElement")));
    _mTagToClass.put("optgroup", (optGroupElementClass!=null)?optGroupElementClass:
                                 (optGroupElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLOptGroupElement")));

    _mTagToClass.put("option",     (optionElementClass!=null)?optionElementClass:
                                   (optionElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLOptionElement")));
    _mTagToClass.put("input",      (inputElementClass!=null)?inputElementClass:
                                   (inputElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLInputElement")));
    _mTagToClass.put("textarea",   (textAreaElementClass!=null)?textAreaElementClass:
                                   (textAreaElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTextAreaElement")));
    _mTagToClass.put("button",     (buttonElementClass!=null)?buttonElementClass:
                                   (buttonElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLButtonElement")));
    _mTagToClass.put("label",      (labelElementClass!=null)?labelElementClass:
                                   (labelElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLLabelElement")));
    _mTagToClass.put("fieldset",   (fieldSetElementClass!=null)?fieldSetElementClass:
                                   (fieldSetElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLFieldSetElement")));
    _mTagToClass.put("legend",     (legendElementClass!=null)?legendElementClass:
                                   (legendElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLLegendElement")));
    _mTagToClass.put("isindex",    (isIndexElementClass!=null)?isIndexElementClass:
                                   (isIndexElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLIsIndexElement")));
    _mTagToClass.put("table",      (tableElementClass!=null)?tableElementClass:
                                   (tableElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableElement")));
    _mTagToClass.put("col",        (tableColElementClass!=null)?tableColElementClass:
                                   (tableColElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableColElement")));
    _mTagToClass.put("colgroup",   (tableColGroupElementClass!=null)?tableColGroupElementClass:
                                   (tableColGroupElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableColGroupElement")));
    _mTagToClass.put("tr",         (tableRowElementClass!=null)?tableRowElementClass:
                                   (tableRowElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableRowElement")));
    // td and th share the table cell class, so header and data cells are the same Java type here.
    _mTagToClass.put("td",         (tableCellElementClass!=null)?tableCellElementClass:
                                   (tableCellElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableCellElement")));
    _mTagToClass.put("th",         (tableCellElementClass!=null)?tableCellElementClass:
                                   (tableCellElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableCellElement")));
    _mTagToClass.put("caption",    (tableCaptionElementClass!=null)?tableCaptionElementClass:
                                   (tableCaptionElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableCaptionElement")));
    // thead, tbody and tfoot resolve to one table section class; tbody and tfoot reuse the value
    // cached by thead.
    _mTagToClass.put("thead",      (tableSectionElementClass!=null)?tableSectionElementClass:
                                   (tableSectionElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableSectionElement")));
    _mTagToClass.put("tbody",      (tableSectionElementClass!=null)?tableSectionElementClass:
                                   (tableSectionElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableSectionElement")));
    _mTagToClass.put("tfoot",      (tableSectionElementClass!=null)?tableSectionElementClass:
                                   (tableSectionElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLTableSectionElement")));
    _mTagToClass.put("area",       (areaElementClass!=null)?areaElementClass:
                                   (areaElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLAreaElement")));
    _mTagToClass.put("base",       (baseElementClass!=null)?baseElementClass:
                                   (baseElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLBaseElement")));
    _mTagToClass.put("basefont",   (baseFontElementClass!=null)?baseFontElementClass:
                                   (baseFontElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLBaseFontElement")));
    _mTagToClass.put("frameset",   (frameSetElementClass!=null)?frameSetElementClass:
                                   (frameSetElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLFrameSetElement")));
    _mTagToClass.put("frame",      (frameElementClass!=null)?frameElementClass:
                                   (frameElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLFrameElement")));
    _mTagToClass.put("dl",         (dListElementClass!=null)?dListElementClass:
                                   (dListElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLDListElement")));
    _mTagToClass.put("map",        (mapElementClass!=null)?mapElementClass:
                                   (mapElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLMapElement")));
    _mTagToClass.put("applet",     (appletElementClass!=null)?appletElementClass:
                                   (appletElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLAppletElement")));
    // q and blockquote both map to the quote class, loaded once by q.
    _mTagToClass.put("q",          (quoteElementClass!=null)?quoteElementClass:
                                   (quoteElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLQuoteElement")));
    _mTagToClass.put("blockquote", (quoteElementClass!=null)?quoteElementClass:
                                   (quoteElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLQuoteElement")));
    _mTagToClass.put("link",       (linkElementClass!=null)?linkElementClass:
                                   (linkElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLLinkElement")));
    _mTagToClass.put("style",      (styleElementClass!=null)?styleElementClass:
                                   (styleElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.html.OHTMLStyleElement")));
    // The container class goes into both its cache field and _mElementClass. The puts below read
    // _mElementClass directly, so this assignment must come first. Otherwise they would store
    // null, which create reads like a missing tag and sends to the generic factory.
    _mElementClass = (containerElementClass!=null)?containerElementClass:
                                   (containerElementClass=loadClass("oracle.jdevimpl.webapp.model.content.dom.ContainerElement"));
    // From here to menu, 33 phrase, formatting and grouping tags share the container class, so
    // each of them yields an instance of that same class.
    _mTagToClass.put("b",          _mElementClass);
    _mTagToClass.put("i",          _mElementClass);
    _mTagToClass.put("u",          _mElementClass);
    _mTagToClass.put("s",          _mElementClass);
    _mTagToClass.put("strike",     _mElementClass);
    _mTagToClass.put("big",        _mElementClass);
    _mTagToClass.put("small",      _mElementClass);
    _mTagToClass.put("tt",         _mElementClass);
    _mTagToClass.put("strong",     _mElementClass);
    _mTagToClass.put("sub",        _mElementClass);
    _mTagToClass.put("sup",        _mElementClass);
    _mTagToClass.put("bdo",        _mElementClass);
    _mTagToClass.put("em",         _mElementClass);
    _mTagToClass.put("dfn",        _mElementClass);
    _mTagToClass.put("code",       _mElementClass);
    _mTagToClass.put("samp",       _mElementClass);
    _mTagToClass.put("kbd",        _mElementClass);
    _mTagToClass.put("var",        _mElementClass);
    _mTagToClass.put("cite",       _mElementClass);
    _mTagToClass.put("acronym",    _mElementClass);
    _mTagToClass.put("abbr",       _mElementClass);
    _mTagToClass.put("dd",         _mElementClass);
    _mTagToClass.put("dt",         _mElementClass);
    _mTagToClass.put("noframes",   _mElementClass);
    _mTagToClass.put("noscript",   _mElementClass);
    // script is in this group too, so it is built from the same container class as span.
    _mTagToClass.put("script",     _mElementClass);
    _mTagToClass.put("address",    _mElementClass);
    _mTagToClass.put("center",     _mElementClass);
    _mTagToClass.put("nobr",       _mElementClass);
    _mTagToClass.put("noembed",    _mElementClass);
    _mTagToClass.put("span",       _mElementClass);
    _mTagToClass.put("font",       _mElementClass);
    _mTagToClass.put("menu",       _mElementClass);
  }

  /**
   * Initializes the factory mapping.
   */
  static
  {
    // Running initInternal here ties table construction to class initialization, which the JVM
    // performs once and completes before any call to create can run. A loadClass error raised here
    // propagates and leaves the class unusable.
    initInternal();
  }

  /**
   * Builds a new node for one tag. localName must not be null, because it is lowercased first. The
   * namespace and grammar provider play no part in the lookup; they are only forwarded on the
   * fallback path.
   */
  public GenericNode  create(String localName, String namespaceURI, GrammarProvider provider)
  {
    String tag = localName.toLowerCase(java.util.Locale.ENGLISH);

    // For example, "TH" becomes "th" and yields the table cell class, while "section" is not in
    // the table and yields null.
    Class itemClass = (Class)_mTagToClass.get(tag);
    if(itemClass == null)
    {
      // Unmapped tags go to the shared generic factory with the original localName, not the
      // lowercased tag, so a name like "MyWidget" keeps its case there.
      return GenericContentFactory.getInstance().create(localName,namespaceURI,provider);
    }
    // obj starts as null and is replaced only when newInstance returns normally.
    GenericNode obj = null;
    try
    {
      // Each call creates a separate instance through the class's accessible no-argument
      // constructor, so calls never share a node. The cast requires every mapped class to be a
      // GenericNode.
      obj = (GenericNode)itemClass.newInstance();
    }
    catch(Exception e)
    {
      if(Debug.DEBUG_CONTENT)
      {
      }
    }
    return obj;
  }

}
