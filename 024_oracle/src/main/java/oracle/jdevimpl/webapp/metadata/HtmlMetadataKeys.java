/*
 * Defines, for a fixed set of HTML element names, a string constant holding the lowercase name and
 * an object key made from that name in the default HTML namespace through
 * MetadataUtils.getElementId. The private key helper computes the keys once, as the class is
 * initialized, in declaration order. Code that holds a node's content metadata key compares it
 * with these objects, and code that has only a tag name can use the name constants. Every member
 * is static, and no instance can be made.
 */
package oracle.jdevimpl.webapp.metadata;

import oracle.jdevimpl.webapp.util.NamespaceConstants;

/**
 * The names of the HTML elements the web-page tools treat specially, and their metadata ids in
 * the default HTML namespace: the keys a node's MetadataUtils.getContentMetadataKey is compared
 * with.
 */
public final class HtmlMetadataKeys
{
  /**
   * Private, and the class is final, so the class is only a holder of constants.
   */
  private HtmlMetadataKeys()
  {
  }

  /**
   * Each element has one pair in this shape. The _NAME constant is a literal, so the compiler
   * copies it into callers and it can label a switch case. The _EL key is not a constant
   * expression and is read from this class at run time, so changing a name here needs callers
   * recompiled before they see the new text.
   */
  public static final String A_EL_NAME = "a"; //$NON-NLS-1$
  /**
   * The key is built from the name constant, so the two members of a pair cannot disagree. A new
   * element needs both lines, placed in alphabetical order like the rest.
   */
  public static final Object A_EL = key(A_EL_NAME);

  public static final String ABBR_EL_NAME = "abbr"; //$NON-NLS-1$
  public static final Object ABBR_EL = key(ABBR_EL_NAME);

  public static final String ADDRESS_EL_NAME = "address"; //$NON-NLS-1$
  public static final Object ADDRESS_EL = key(ADDRESS_EL_NAME);

  public static final String APPLET_EL_NAME = "applet"; //$NON-NLS-1$
  public static final Object APPLET_EL = key(APPLET_EL_NAME);

  public static final String AREA_EL_NAME = "area"; //$NON-NLS-1$
  public static final Object AREA_EL = key(AREA_EL_NAME);

  public static final String B_EL_NAME = "b"; //$NON-NLS-1$
  /**
   * All names are lowercase, so a case-sensitive String.equals against a tag written as "B" does
   * not match.
   */
  public static final Object B_EL = key(B_EL_NAME);

  public static final String BASE_EL_NAME = "base"; //$NON-NLS-1$
  public static final Object BASE_EL = key(BASE_EL_NAME);

  /**
   * Older presentational elements such as basefont, center, dir, font, isindex and u get keys like
   * any other; nothing here sets them apart.
   */
  public static final String BASEFONT_EL_NAME = "basefont"; //$NON-NLS-1$
  public static final Object BASEFONT_EL = key(BASEFONT_EL_NAME);

  public static final String BLOCKQUOTE_EL_NAME = "blockquote"; //$NON-NLS-1$
  public static final Object BLOCKQUOTE_EL = key(BLOCKQUOTE_EL_NAME);

  public static final String BODY_EL_NAME = "body"; //$NON-NLS-1$
  public static final Object BODY_EL = key(BODY_EL_NAME);

  public static final String BR_EL_NAME = "br"; //$NON-NLS-1$
  public static final Object BR_EL = key(BR_EL_NAME);

  public static final String BUTTON_EL_NAME = "button"; //$NON-NLS-1$
  public static final Object BUTTON_EL = key(BUTTON_EL_NAME);

  public static final String CAPTION_EL_NAME = "caption"; //$NON-NLS-1$
  public static final Object CAPTION_EL = key(CAPTION_EL_NAME);

  public static final String CENTER_EL_NAME = "center"; //$NON-NLS-1$
  public static final Object CENTER_EL = key(CENTER_EL_NAME);

  public static final String COL_EL_NAME = "col"; //$NON-NLS-1$
  public static final Object COL_EL = key(COL_EL_NAME);

  public static final String COLGROUP_EL_NAME = "colgroup"; //$NON-NLS-1$
  public static final Object COLGROUP_EL = key(COLGROUP_EL_NAME);

  public static final String DD_EL_NAME = "dd"; //$NON-NLS-1$
  public static final Object DD_EL = key(DD_EL_NAME);

  public static final String DIR_EL_NAME = "dir"; //$NON-NLS-1$
  public static final Object DIR_EL = key(DIR_EL_NAME);

  public static final String DIV_EL_NAME = "div"; //$NON-NLS-1$
  public static final Object DIV_EL = key(DIV_EL_NAME);

  public static final String DL_EL_NAME = "dl"; //$NON-NLS-1$
  public static final Object DL_EL = key(DL_EL_NAME);

  public static final String DT_EL_NAME = "dt"; //$NON-NLS-1$
  public static final Object DT_EL = key(DT_EL_NAME);

  public static final String EM_EL_NAME = "em"; //$NON-NLS-1$
  public static final Object EM_EL = key(EM_EL_NAME);

  /**
   * The form family (form, fieldset, legend, label, input, button, select, optgroup, option,
   * textarea) has one key per element, so a test for any form control compares against each key it
   * cares about.
   */
  public static final String FIELDSET_EL_NAME = "fieldset"; //$NON-NLS-1$
  public static final Object FIELDSET_EL = key(FIELDSET_EL_NAME);

  public static final String FONT_EL_NAME = "font"; //$NON-NLS-1$
  public static final Object FONT_EL = key(FONT_EL_NAME);

  public static final String FORM_EL_NAME = "form"; //$NON-NLS-1$
  public static final Object FORM_EL = key(FORM_EL_NAME);

  public static final String FRAME_EL_NAME = "frame"; //$NON-NLS-1$
  public static final Object FRAME_EL = key(FRAME_EL_NAME);

  public static final String FRAMESET_EL_NAME = "frameset"; //$NON-NLS-1$
  public static final Object FRAMESET_EL = key(FRAMESET_EL_NAME);

  /**
   * The six heading levels are six separate keys; a check for any heading has to compare with all
   * of them.
   */
  public static final String H1_EL_NAME = "h1"; //$NON-NLS-1$
  public static final Object H1_EL = key(H1_EL_NAME);

  public static final String H2_EL_NAME = "h2"; //$NON-NLS-1$
  public static final Object H2_EL = key(H2_EL_NAME);

  public static final String H3_EL_NAME = "h3"; //$NON-NLS-1$
  public static final Object H3_EL = key(H3_EL_NAME);

  public static final String H4_EL_NAME = "h4"; //$NON-NLS-1$
  public static final Object H4_EL = key(H4_EL_NAME);

  public static final String H5_EL_NAME = "h5"; //$NON-NLS-1$
  public static final Object H5_EL = key(H5_EL_NAME);

  public static final String H6_EL_NAME = "h6"; //$NON-NLS-1$
  public static final Object H6_EL = key(H6_EL_NAME);

  public static final String HEAD_EL_NAME = "head"; //$NON-NLS-1$
  public static final Object HEAD_EL = key(HEAD_EL_NAME);

  public static final String HR_EL_NAME = "hr"; //$NON-NLS-1$
  public static final Object HR_EL = key(HR_EL_NAME);

  /**
   * "html" follows "hr" and "head" follows "h6" because the entries are sorted by name, with
   * digits before letters.
   */
  public static final String HTML_EL_NAME = "html"; //$NON-NLS-1$
  public static final Object HTML_EL = key(HTML_EL_NAME);

  public static final String I_EL_NAME = "i"; //$NON-NLS-1$
  public static final Object I_EL = key(I_EL_NAME);

  public static final String IFRAME_EL_NAME = "iframe"; //$NON-NLS-1$
  public static final Object IFRAME_EL = key(IFRAME_EL_NAME);

  public static final String IMG_EL_NAME = "img"; //$NON-NLS-1$
  public static final Object IMG_EL = key(IMG_EL_NAME);

  public static final String INPUT_EL_NAME = "input"; //$NON-NLS-1$
  public static final Object INPUT_EL = key(INPUT_EL_NAME);

  public static final String ISINDEX_EL_NAME = "isindex"; //$NON-NLS-1$
  public static final Object ISINDEX_EL = key(ISINDEX_EL_NAME);

  public static final String LABEL_EL_NAME = "label"; //$NON-NLS-1$
  public static final Object LABEL_EL = key(LABEL_EL_NAME);

  public static final String LEGEND_EL_NAME = "legend"; //$NON-NLS-1$
  public static final Object LEGEND_EL = key(LEGEND_EL_NAME);

  public static final String LI_EL_NAME = "li"; //$NON-NLS-1$
  public static final Object LI_EL = key(LI_EL_NAME);

  public static final String LINK_EL_NAME = "link"; //$NON-NLS-1$
  public static final Object LINK_EL = key(LINK_EL_NAME);

  public static final String MAP_EL_NAME = "map"; //$NON-NLS-1$
  public static final Object MAP_EL = key(MAP_EL_NAME);

  public static final String MENU_EL_NAME = "menu"; //$NON-NLS-1$
  public static final Object MENU_EL = key(MENU_EL_NAME);

  public static final String META_EL_NAME = "meta"; //$NON-NLS-1$
  public static final Object META_EL = key(META_EL_NAME);

  public static final String NOFRAMES_EL_NAME = "noframes"; //$NON-NLS-1$
  public static final Object NOFRAMES_EL = key(NOFRAMES_EL_NAME);

  /**
   * An element missing from this set, such as code or small, has no constant here, so anything
   * built on these keys cannot name it.
   */
  public static final String OBJECT_EL_NAME = "object"; //$NON-NLS-1$
  public static final Object OBJECT_EL = key(OBJECT_EL_NAME);

  public static final String OL_EL_NAME = "ol"; //$NON-NLS-1$
  public static final Object OL_EL = key(OL_EL_NAME);

  public static final String OPTGROUP_EL_NAME = "optgroup"; //$NON-NLS-1$
  public static final Object OPTGROUP_EL = key(OPTGROUP_EL_NAME);

  public static final String OPTION_EL_NAME = "option"; //$NON-NLS-1$
  public static final Object OPTION_EL = key(OPTION_EL_NAME);

  public static final String P_EL_NAME = "p"; //$NON-NLS-1$
  public static final Object P_EL = key(P_EL_NAME);

  public static final String PRE_EL_NAME = "pre"; //$NON-NLS-1$
  public static final Object PRE_EL = key(PRE_EL_NAME);

  public static final String SCRIPT_EL_NAME = "script"; //$NON-NLS-1$
  public static final Object SCRIPT_EL = key(SCRIPT_EL_NAME);

  public static final String SELECT_EL_NAME = "select"; //$NON-NLS-1$
  public static final Object SELECT_EL = key(SELECT_EL_NAME);

  public static final String SPAN_EL_NAME = "span"; //$NON-NLS-1$
  public static final Object SPAN_EL = key(SPAN_EL_NAME);

  public static final String STRONG_EL_NAME = "strong"; //$NON-NLS-1$
  public static final Object STRONG_EL = key(STRONG_EL_NAME);

  public static final String STYLE_EL_NAME = "style"; //$NON-NLS-1$
  public static final Object STYLE_EL = key(STYLE_EL_NAME);

  /**
   * Each table part (table, caption, col, colgroup, thead, tbody, tfoot, tr, th, td) has its own
   * key; this class records no nesting among them.
   */
  public static final String TABLE_EL_NAME = "table"; //$NON-NLS-1$
  public static final Object TABLE_EL = key(TABLE_EL_NAME);

  public static final String TBODY_EL_NAME = "tbody"; //$NON-NLS-1$
  public static final Object TBODY_EL = key(TBODY_EL_NAME);

  public static final String TD_EL_NAME = "td"; //$NON-NLS-1$
  public static final Object TD_EL = key(TD_EL_NAME);

  public static final String TEXTAREA_EL_NAME = "textarea"; //$NON-NLS-1$
  public static final Object TEXTAREA_EL = key(TEXTAREA_EL_NAME);

  public static final String TFOOT_EL_NAME = "tfoot"; //$NON-NLS-1$
  public static final Object TFOOT_EL = key(TFOOT_EL_NAME);

  public static final String TH_EL_NAME = "th"; //$NON-NLS-1$
  public static final Object TH_EL = key(TH_EL_NAME);

  public static final String THEAD_EL_NAME = "thead"; //$NON-NLS-1$
  public static final Object THEAD_EL = key(THEAD_EL_NAME);

  public static final String TITLE_EL_NAME = "title"; //$NON-NLS-1$
  public static final Object TITLE_EL = key(TITLE_EL_NAME);

  public static final String TR_EL_NAME = "tr"; //$NON-NLS-1$
  public static final Object TR_EL = key(TR_EL_NAME);

  public static final String U_EL_NAME = "u"; //$NON-NLS-1$
  public static final Object U_EL = key(U_EL_NAME);

  public static final String UL_EL_NAME = "ul"; //$NON-NLS-1$
  public static final Object UL_EL = key(UL_EL_NAME);

  /**
   * Runs once per key while the class initializes, so MetadataUtils and NamespaceConstants must be
   * usable at that point. If getElementId throws, initialization fails with
   * ExceptionInInitializerError, and every later use of the class gets NoClassDefFoundError.
   */
  private static Object key(String name)
  {
    // Every key uses the same default HTML namespace and differs only by name.
    return MetadataUtils.getElementId(NamespaceConstants.DEFAULT_HTML_NAMESPACE, name);
  }
}
