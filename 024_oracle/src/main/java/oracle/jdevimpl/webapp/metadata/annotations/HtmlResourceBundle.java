/*
 * Supplies the default display text for HTML tags, HTML attributes, attribute groups, Struts and
 * JSF namespaces and JSF component descriptions through the standard ResourceBundle lookup. Each
 * public static String holds a key whose value is exactly its own field name. The contents table
 * pairs each key with the text shown for it. getContents hands that table to ListResourceBundle,
 * which builds its key lookup from it the first time a key is requested. Callers pass one of these
 * constants to getString or getObject on a bundle loaded under this class's name, and
 * locale-suffixed bundles under the same base name can override any subset of the keys while the
 * rest fall back to the text here.
 */
package oracle.jdevimpl.webapp.metadata.annotations;

import java.util.ListResourceBundle;

/**
 Resources bundle containing all the HTML metadata annotations strings that we want to internationalize.
 */
public final class HtmlResourceBundle extends ListResourceBundle {

    // HTML Common Attributes.
    // Core Attributes.
    public static String CORE_ID_ATTRIBUTE_DISPLAY_NAME_KEY = "CORE_ID_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Every key constant in this class holds a string equal to its own field name, so a lookup
     * with the literal text and one through the constant reach the same row; this one resolves to
     * "class". Changing a key's value moves the field and its table row together, because the
     * table reads the field, but a caller that spells the old text literally would then get a
     * MissingResourceException.
     */
    public static String CORE_CLASS_ATTRIBUTE_DISPLAY_NAME_KEY = "CORE_CLASS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "style". Several keys in this class share display text, but each key is a
     * separate row, so a locale-specific bundle can translate each one on its own.
     */
    public static String CORE_STYLE_ATTRIBUTE_DISPLAY_NAME_KEY = "CORE_STYLE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "styleClass", the same text STRUTS_HTML_STYLE_CLASS_DISPLAY_NAME_KEY gets; the
     * two stay separate rows and can be given different translations.
     */
    public static String CORE_STYLE_CLASS_ATTRIBUTE_DISPLAY_NAME_KEY = "CORE_STYLE_CLASS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "title", the same text as STYLE_TAG_TITLE_ATTRIBUTE_DISPLAY_NAME_KEY and the
     * same word that TITLE_TAG_DISPLAY_NAME_KEY renders capitalised as "Title".
     */
    public static String CORE_TITLE_ATTRIBUTE_DISPLAY_NAME_KEY = "CORE_TITLE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Internationalization Attributes.
    public static String IL8N_LANG_ATTRIBUTE_DISPLAY_NAME_KEY = "IL8N_LANG_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "dir". The bundle compares key strings exactly, case included, so the IL8N
     * prefix must be written as it stands here; BDO_TAG_DIR_ATTRIBUTE_DISPLAY_NAME_KEY is a
     * distinct key with the same text.
     */
    public static String IL8N_DIR_ATTRIBUTE_DISPLAY_NAME_KEY = "IL8N_DIR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // JavaScript Events Attributes.
    public static String EVENTS_ONCLICK_ATTRIBUTE_DISPLAY_NAME_KEY = "EVENTS_ONCLICK_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onDblClick". The event keys from ONCLICK through ONKEYUP appear in the table in
     * the same order as they are declared here, although row order has no effect on lookup.
     */
    public static String EVENTS_ONDBLCLICK_ATTRIBUTE_DISPLAY_NAME_KEY = "EVENTS_ONDBLCLICK_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onMouseDown"; the line break inside the declaration is only layout, and the key
     * value is still the one-word field name.
     */
    public static String EVENTS_ONMOUSEDOWN_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "EVENTS_ONMOUSEDOWN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onMouseUp".
     */
    public static String EVENTS_ONMOUSEUP_ATTRIBUTE_DISPLAY_NAME_KEY = "EVENTS_ONMOUSEUP_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onMouseOver".
     */
    public static String EVENTS_ONMOUSEOVER_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "EVENTS_ONMOUSEOVER_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onMouseMove".
     */
    public static String EVENTS_ONMOUSEMOVE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "EVENTS_ONMOUSEMOVE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onMouseOut".
     */
    public static String EVENTS_ONMOUSEOUT_ATTRIBUTE_DISPLAY_NAME_KEY = "EVENTS_ONMOUSEOUT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onKeypress" with a lowercase p. Display text is returned exactly as stored in
     * the table; nothing in this class changes its case.
     */
    public static String EVENTS_ONKEYPRESS_ATTRIBUTE_DISPLAY_NAME_KEY = "EVENTS_ONKEYPRESS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onKeydown", also with a lowercase second word.
     */
    public static String EVENTS_ONKEYDOWN_ATTRIBUTE_DISPLAY_NAME_KEY = "EVENTS_ONKEYDOWN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onKeyUp". Each row's text is independent of its neighbours, so its
     * capitalisation differs from the two key events above.
     */
    public static String EVENTS_ONKEYUP_ATTRIBUTE_DISPLAY_NAME_KEY = "EVENTS_ONKEYUP_ATTRIBUTE_DISPLAY_NAME_KEY";

    // HTML Common Attribute Collections.
    public static String BODYCOLORS_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "BODYCOLORS_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "text". The five BODYCOLORS keys map in the table to "bgColor", "text", "link",
     * "vLink" and "aLink", in that order.
     */
    public static String BODYCOLORS_TEXT_ATTRIBUTE_DISPLAY_NAME_KEY = "BODYCOLORS_TEXT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "link"; this is a different key from LINK_TAG_DISPLAY_NAME_KEY, whose text is
     * "Link" with a capital L.
     */
    public static String BODYCOLORS_LINK_ATTRIBUTE_DISPLAY_NAME_KEY = "BODYCOLORS_LINK_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "vLink".
     */
    public static String BODYCOLORS_VLINK_ATTRIBUTE_DISPLAY_NAME_KEY = "BODYCOLORS_VLINK_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "aLink".
     */
    public static String BODYCOLORS_ALINK_ATTRIBUTE_DISPLAY_NAME_KEY = "BODYCOLORS_ALINK_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align". The ALIGN, CELLHALIGN, IMG, OBJECT, APPLET, HR, INPUT, LEGEND, TABLE,
     * CAPTION and IFRAME align keys all resolve to this same text; repeated values are fine in a
     * ListResourceBundle because only keys have to be unique.
     */
    public static String ALIGN_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = "ALIGN_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Also resolves to "align", yet it remains its own row, so a translation can label cell
     * alignment differently from the general align attribute.
     */
    public static String CELLHALIGN_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = "CELLHALIGN_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "char".
     */
    public static String CELLHALIGN_CHAR_ATTRIBUTE_DISPLAY_NAME_KEY = "CELLHALIGN_CHAR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "charoff", all lowercase, while the vertical alignment key next to it uses the
     * camel-cased "vAlign".
     */
    public static String CELLHALIGN_CHAROFF_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "CELLHALIGN_CHAROFF_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "vAlign".
     */
    public static String CELLVALIGN_VALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "CELLVALIGN_VALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";

    // HTML tags.
    // Font Style elements.
    public static String TT_TAG_DISPLAY_NAME_KEY = "TT_TAG_DISPLAY_NAME_KEY"; // Teletype text
    /**
     * Resolves to the bare tag name "I". In the table, the text of every *_TAG_DISPLAY_NAME_KEY
     * starts with a capital letter and the text of every *_ATTRIBUTE_DISPLAY_NAME_KEY starts with
     * a lowercase one.
     */
    public static String I_TAG_DISPLAY_NAME_KEY = "I_TAG_DISPLAY_NAME_KEY"; // Italic text
    /**
     * Resolves to "B".
     */
    public static String B_TAG_DISPLAY_NAME_KEY = "B_TAG_DISPLAY_NAME_KEY"; // Bold text
    /**
     * Resolves to "U".
     */
    public static String U_TAG_DISPLAY_NAME_KEY = "U_TAG_DISPLAY_NAME_KEY"; // underlined text
    /**
     * Resolves to "S". STRIKE_TAG_DISPLAY_NAME_KEY is a separate row whose text is "STRIKE", so
     * the two strike-through tags show different labels.
     */
    public static String S_TAG_DISPLAY_NAME_KEY = "S_TAG_DISPLAY_NAME_KEY"; // strike-through text style
    /**
     * Resolves to "STRIKE".
     */
    public static String STRIKE_TAG_DISPLAY_NAME_KEY = "STRIKE_TAG_DISPLAY_NAME_KEY"; // strike-through text
    /**
     * Resolves to "BIG".
     */
    public static String BIG_TAG_DISPLAY_NAME_KEY = "BIG_TAG_DISPLAY_NAME_KEY"; // large text style
    /**
     * Resolves to "SMALL".
     */
    public static String SMALL_TAG_DISPLAY_NAME_KEY = "SMALL_TAG_DISPLAY_NAME_KEY"; // small text style
    // Phrase elements.
    public static String EM_TAG_DISPLAY_NAME_KEY = "EM_TAG_DISPLAY_NAME_KEY"; // emphasized text
    /**
     * Resolves to "STRONG".
     */
    public static String STRONG_TAG_DISPLAY_NAME_KEY = "STRONG_TAG_DISPLAY_NAME_KEY"; // strong emphasized text
    /**
     * Resolves to "DFN".
     */
    public static String DFN_TAG_DISPLAY_NAME_KEY = "DFN_TAG_DISPLAY_NAME_KEY"; // definitional text
    /**
     * Resolves to "CODE"; the text is plain, unlike the JSF column description further down, which
     * contains literal code tags.
     */
    public static String CODE_TAG_DISPLAY_NAME_KEY = "CODE_TAG_DISPLAY_NAME_KEY"; // computer code text
    /**
     * Resolves to "SAMP". This key and the other phrase-element keys up to ACRONYM map to their
     * tag names in uppercase.
     */
    public static String SAMP_TAG_DISPLAY_NAME_KEY = "SAMP_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "KBD".
     */
    public static String KBD_TAG_DISPLAY_NAME_KEY = "KBD_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "VAR".
     */
    public static String VAR_TAG_DISPLAY_NAME_KEY = "VAR_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "CITE"; the cite attributes of Q, BLOCKQUOTE, INS and DEL use separate keys with
     * the lowercase text "cite".
     */
    public static String CITE_TAG_DISPLAY_NAME_KEY = "CITE_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "ABBR", while the abbr attributes of TH and TD have their own keys with the
     * lowercase text "abbr".
     */
    public static String ABBR_TAG_DISPLAY_NAME_KEY = "ABBR_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "ACRONYM".
     */
    public static String ACRONYM_TAG_DISPLAY_NAME_KEY = "ACRONYM_TAG_DISPLAY_NAME_KEY";
    // Subscript.
    public static String SUB_TAG_DISPLAY_NAME_KEY = "SUB_TAG_DISPLAY_NAME_KEY";
    // Superscript.
    public static String SUP_TAG_DISPLAY_NAME_KEY = "SUP_TAG_DISPLAY_NAME_KEY";
    // Generic language/style container.
    public static String SPAN_TAG_DISPLAY_NAME_KEY = "SPAN_TAG_DISPLAY_NAME_KEY";
    // BiDirectional Override.
    public static String BDO_TAG_DISPLAY_NAME_KEY = "BDO_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "lang". The BDO tag has its own lang and dir keys instead of reusing the IL8N
     * ones, so both pairs appear in the table as separate rows with the same text.
     */
    public static String BDO_TAG_LANG_ATTRIBUTE_DISPLAY_NAME_KEY = "BDO_TAG_LANG_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "dir".
     */
    public static String BDO_TAG_DIR_ATTRIBUTE_DISPLAY_NAME_KEY = "BDO_TAG_DIR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Base font of the document.
    public static String BASEFONT_TAG_DISPLAY_NAME_KEY = "BASEFONT_TAG_DISPLAY_NAME_KEY";
    // Change the font size.
    public static String BASEFONT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY = "BASEFONT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Change the font color.
    public static String BASEFONT_TAG_COLOR_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "BASEFONT_TAG_COLOR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "face".
     */
    public static String BASEFONT_TAG_FACE_ATTRIBUTE_DISPLAY_NAME_KEY = "BASEFONT_TAG_FACE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Modifies the color, size, and face of the font it encompasses.
    public static String FONT_TAG_DISPLAY_NAME_KEY = "FONT_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "size". The FONT keys mirror the BASEFONT keys one for one, with the same texts
     * "size", "color" and "face", but each remains a row of its own; the tags themselves resolve
     * to "Font" and "BaseFont".
     */
    public static String FONT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY = "FONT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "color".
     */
    public static String FONT_TAG_COLOR_ATTRIBUTE_DISPLAY_NAME_KEY = "FONT_TAG_COLOR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "face".
     */
    public static String FONT_TAG_FACE_ATTRIBUTE_DISPLAY_NAME_KEY = "FONT_TAG_FACE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Line break.
    public static String BR_TAG_DISPLAY_NAME_KEY = "BR_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "clear". The BR tag key above it is labelled with words, "Line Break", rather
     * than with the tag name.
     */
    public static String BR_TAG_CLEAR_ATTRIBUTE_DISPLAY_NAME_KEY = "BR_TAG_CLEAR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Specifies the beginning and end of a document body. 
    public static String BODY_TAG_DISPLAY_NAME_KEY = "BODY_TAG_DISPLAY_NAME_KEY";
    // Event occurs when the document is opened.
    public static String BODY_TAG_ONLOAD_ATTRIBUTE_DISPLAY_NAME_KEY = "BODY_TAG_ONLOAD_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Event happens when document is exited. 
    public static String BODY_TAG_ONUNLOAD_ATTRIBUTE_DISPLAY_NAME_KEY = "BODY_TAG_ONUNLOAD_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "background".
     */
    public static String BODY_TAG_BACKGROUND_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "BODY_TAG_BACKGROUND_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Address".
     */
    public static String ADDRESS_TAG_DISPLAY_NAME_KEY = "ADDRESS_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Div".
     */
    public static String DIV_TAG_DISPLAY_NAME_KEY = "DIV_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Center".
     */
    public static String CENTER_TAG_DISPLAY_NAME_KEY = "CENTER_TAG_DISPLAY_NAME_KEY";
    // Anchor.
    public static String A_TAG_DISPLAY_NAME_KEY = "A_TAG_DISPLAY_NAME_KEY";
    // Charset of linked resource.
    public static String A_TAG_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Content Type of the linked resource.
    public static String A_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name". The MAP, IMG, OBJECT, PARAM, APPLET, FORM, INPUT, SELECT, TEXTAREA,
     * BUTTON, FRAME, IFRAME and META name keys resolve to the same text, each through a row of its
     * own.
     */
    public static String A_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Specifies a URL address for the destination of a hyperlink.
    public static String A_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "target"; AREA, LINK, FORM and BASE have their own target keys with identical
     * text.
     */
    public static String A_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Forward link types.
    public static String A_TAG_REL_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_REL_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Reverse link types.
    public static String A_TAG_REV_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_REV_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "shape", the same text AREA_TAG_SHAPE_ATTRIBUTE_DISPLAY_NAME_KEY gets.
     */
    public static String A_TAG_SHAPE_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_SHAPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "coords".
     */
    public static String A_TAG_COORDS_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_COORDS_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on focus - element receives focus either via a pointing device or tab-navigation.
    public static String A_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on blur - element loses focus, either via a pointing device or tab-navigation.
    public static String A_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY = "A_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Variants of <a>.
    public static String A_ANCHOR_TAG_DISPLAY_NAME_KEY = "A_ANCHOR_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Email Link". Together with A_TAG_DISPLAY_NAME_KEY ("A"),
     * A_ANCHOR_TAG_DISPLAY_NAME_KEY ("Anchor") and the hyperlink key ("Hyper Link"), four separate
     * rows label the anchor element.
     */
    public static String A_EMAILLINK_TAG_DISPLAY_NAME_KEY = "A_EMAILLINK_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Hyper Link", written as two words.
     */
    public static String A_HYPERLINK_TAG_DISPLAY_NAME_KEY = "A_HYPERLINK_TAG_DISPLAY_NAME_KEY";
    // Contains client-side image map definitions.
    public static String MAP_TAG_DISPLAY_NAME_KEY = "MAP_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String MAP_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "MAP_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Specifies the shape of an area in a client-side image map.
    public static String AREA_TAG_DISPLAY_NAME_KEY = "AREA_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "shape".
     */
    public static String AREA_TAG_SHAPE_ATTRIBUTE_DISPLAY_NAME_KEY = "AREA_TAG_SHAPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "coords".
     */
    public static String AREA_TAG_COORDS_ATTRIBUTE_DISPLAY_NAME_KEY = "AREA_TAG_COORDS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "hRef" with a capital R. The A and LINK href keys use the same spelling, while
     * BASE_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY resolves to the all-lowercase "href".
     */
    public static String AREA_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY = "AREA_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "target".
     */
    public static String AREA_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY = "AREA_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "noHRef".
     */
    public static String AREA_TAG_NOHREF_ATTRIBUTE_DISPLAY_NAME_KEY = "AREA_TAG_NOHREF_ATTRIBUTE_DISPLAY_NAME_KEY";
    // short description of the area.
    public static String AREA_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY = "AREA_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onFocus"; every onFocus and onBlur key in this class, for A, AREA, LABEL,
     * INPUT, SELECT, TEXTAREA and BUTTON, carries the same pair of texts.
     */
    public static String AREA_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY = "AREA_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onBlur".
     */
    public static String AREA_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY = "AREA_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Defines a link between the document and an outside resource.
    public static String LINK_TAG_DISPLAY_NAME_KEY = "LINK_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "charset", as do the A and SCRIPT charset keys.
     */
    public static String LINK_TAG_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY = "LINK_TAG_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "hRef".
     */
    public static String LINK_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY = "LINK_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type".
     */
    public static String LINK_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "LINK_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "rel".
     */
    public static String LINK_TAG_REL_ATTRIBUTE_DISPLAY_NAME_KEY = "LINK_TAG_REL_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "rev".
     */
    public static String LINK_TAG_REV_ATTRIBUTE_DISPLAY_NAME_KEY = "LINK_TAG_REV_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "media", the same text STYLE_TAG_MEDIA_ATTRIBUTE_DISPLAY_NAME_KEY gets.
     */
    public static String LINK_TAG_MEDIA_ATTRIBUTE_DISPLAY_NAME_KEY = "LINK_TAG_MEDIA_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "target".
     */
    public static String LINK_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY = "LINK_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Includes an image in the document.
    public static String IMG_TAG_DISPLAY_NAME_KEY = "IMG_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "src". The image tag key above it resolves to "Image" rather than to the tag
     * name.
     */
    public static String IMG_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY = "IMG_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "alt", as do the AREA, INPUT and APPLET alt keys.
     */
    public static String IMG_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY = "IMG_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String IMG_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "IMG_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "height".
     */
    public static String IMG_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY = "IMG_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String IMG_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = "IMG_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align".
     */
    public static String IMG_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = "IMG_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "border".
     */
    public static String IMG_TAG_BORDER_ATTRIBUTE_DISPLAY_NAME_KEY = "IMG_TAG_BORDER_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "hspace", all lowercase, the same text the OBJECT and APPLET hspace keys use.
     */
    public static String IMG_TAG_HSPACE_ATTRIBUTE_DISPLAY_NAME_KEY = "IMG_TAG_HSPACE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "vspace".
     */
    public static String IMG_TAG_VSPACE_ATTRIBUTE_DISPLAY_NAME_KEY = "IMG_TAG_VSPACE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Includes external objects.
    public static String OBJECT_TAG_DISPLAY_NAME_KEY = "OBJECT_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "declare". The OBJECT tag key itself resolves to "Object".
     */
    public static String OBJECT_TAG_DECLARE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_DECLARE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Specifies the class identifier for the implementation of the object.
    public static String OBJECT_TAG_CLASSID_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_CLASSID_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "codebase", all lowercase, the same text
     * APPLET_TAG_CODEBASE_ATTRIBUTE_DISPLAY_NAME_KEY gets.
     */
    public static String OBJECT_TAG_CODEBASE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_CODEBASE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "data".
     */
    public static String OBJECT_TAG_DATA_ATTRIBUTE_DISPLAY_NAME_KEY = "OBJECT_TAG_DATA_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type".
     */
    public static String OBJECT_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "OBJECT_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "codeType".
     */
    public static String OBJECT_TAG_CODETYPE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_CODETYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "archive".
     */
    public static String OBJECT_TAG_ARCHIVE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_ARCHIVE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Specifies a message to render while loading the object's implementation and data.
    public static String OBJECT_TAG_STANDBY_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_STANDBY_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "height".
     */
    public static String OBJECT_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String OBJECT_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = "OBJECT_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String OBJECT_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "OBJECT_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align".
     */
    public static String OBJECT_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = "OBJECT_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "border".
     */
    public static String OBJECT_TAG_BORDER_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_BORDER_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "hspace".
     */
    public static String OBJECT_TAG_HSPACE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_HSPACE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "vspace".
     */
    public static String OBJECT_TAG_VSPACE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OBJECT_TAG_VSPACE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Specifies a set of values that may be required by an object at runtime.
    public static String PARAM_TAG_DISPLAY_NAME_KEY = "PARAM_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name". The PARAM tag key itself resolves to the uppercase "PARAM", whereas the
     * neighbouring object and applet tags are capitalised words.
     */
    public static String PARAM_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "PARAM_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "value".
     */
    public static String PARAM_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY = "PARAM_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "valueType".
     */
    public static String PARAM_TAG_VALUETYPE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "PARAM_TAG_VALUETYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type".
     */
    public static String PARAM_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "PARAM_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "when".
     */
    public static String PARAM_TAG_WHEN_ATTRIBUTE_DISPLAY_NAME_KEY = "PARAM_TAG_WHEN_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Embeds a Java applet in an HTML document.
    public static String APPLET_TAG_DISPLAY_NAME_KEY = "APPLET_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "codebase". The APPLET tag key itself resolves to "Applet".
     */
    public static String APPLET_TAG_CODEBASE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "APPLET_TAG_CODEBASE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "archive".
     */
    public static String APPLET_TAG_ARCHIVE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "APPLET_TAG_ARCHIVE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "code".
     */
    public static String APPLET_TAG_CODE_ATTRIBUTE_DISPLAY_NAME_KEY = "APPLET_TAG_CODE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "object", lowercase, which is distinct from the "Object" text of the OBJECT tag
     * key.
     */
    public static String APPLET_TAG_OBJECT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "APPLET_TAG_OBJECT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "alt".
     */
    public static String APPLET_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY = "APPLET_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String APPLET_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "APPLET_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String APPLET_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = "APPLET_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "height".
     */
    public static String APPLET_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "APPLET_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align".
     */
    public static String APPLET_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = "APPLET_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "hspace".
     */
    public static String APPLET_TAG_HSPACE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "APPLET_TAG_HSPACE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "vspace".
     */
    public static String APPLET_TAG_VSPACE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "APPLET_TAG_VSPACE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Produces a horizontal dividing line across the page.
    public static String HR_TAG_DISPLAY_NAME_KEY = "HR_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align". The HR tag key resolves to the words "Horizontal Rule".
     */
    public static String HR_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = "HR_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "noShade".
     */
    public static String HR_TAG_NOSHADE_ATTRIBUTE_DISPLAY_NAME_KEY = "HR_TAG_NOSHADE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "size".
     */
    public static String HR_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY = "HR_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String HR_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = "HR_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Paragraph.
    public static String P_TAG_DISPLAY_NAME_KEY = "P_TAG_DISPLAY_NAME_KEY";
    /**
     * The six heading keys resolve to "H1" through "H6", one row each, placed in the table right
     * after the paragraph key, which resolves to "P".
     */
    public static String H1_TAG_DISPLAY_NAME_KEY = "H1_TAG_DISPLAY_NAME_KEY"; // Heading level 1
    public static String H2_TAG_DISPLAY_NAME_KEY = "H2_TAG_DISPLAY_NAME_KEY"; // Heading level 2
    public static String H3_TAG_DISPLAY_NAME_KEY = "H3_TAG_DISPLAY_NAME_KEY"; // Heading level 3
    public static String H4_TAG_DISPLAY_NAME_KEY = "H4_TAG_DISPLAY_NAME_KEY"; // Heading level 4
    public static String H5_TAG_DISPLAY_NAME_KEY = "H5_TAG_DISPLAY_NAME_KEY"; // Heading level 5
    public static String H6_TAG_DISPLAY_NAME_KEY = "H6_TAG_DISPLAY_NAME_KEY"; // Heading level 6
    // Preformatted text.
    public static String PRE_TAG_DISPLAY_NAME_KEY = "PRE_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String PRE_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = "PRE_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Short quotations that do not warrant paragraph breaks.
    public static String Q_TAG_DISPLAY_NAME_KEY = "Q_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "cite". The Q tag key itself resolves to "Q".
     */
    public static String Q_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY = "Q_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Longer quotes.
    public static String BLOCKQUOTE_TAG_DISPLAY_NAME_KEY = "BLOCKQUOTE_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "cite".
     */
    public static String BLOCKQUOTE_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "BLOCKQUOTE_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Inserted text.
    public static String INS_TAG_DISPLAY_NAME_KEY = "INS_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "cite".
     */
    public static String INS_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY = "INS_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "datetime", all lowercase, as does the DEL datetime key.
     */
    public static String INS_TAG_DATETIME_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "INS_TAG_DATETIME_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Deleted text.
    public static String DEL_TAG_DISPLAY_NAME_KEY = "DEL_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "cite".
     */
    public static String DEL_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY = "DEL_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "datetime".
     */
    public static String DEL_TAG_DATETIME_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "DEL_TAG_DATETIME_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Definition list.
    public static String DL_TAG_DISPLAY_NAME_KEY = "DL_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "compact". The DL, OL, UL, DIR and MENU compact keys all carry this text in
     * separate rows.
     */
    public static String DL_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "DL_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "DT".
     */
    public static String DT_TAG_DISPLAY_NAME_KEY = "DT_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "DD".
     */
    public static String DD_TAG_DISPLAY_NAME_KEY = "DD_TAG_DISPLAY_NAME_KEY";
    // Ordered list.
    public static String OL_TAG_DISPLAY_NAME_KEY = "OL_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type".
     */
    public static String OL_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "OL_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "compact".
     */
    public static String OL_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OL_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "start".
     */
    public static String OL_TAG_START_ATTRIBUTE_DISPLAY_NAME_KEY = "OL_TAG_START_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Unordered list.
    public static String UL_TAG_DISPLAY_NAME_KEY = "UL_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type".
     */
    public static String UL_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "UL_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "compact".
     */
    public static String UL_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "UL_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Directory list.
    public static String DIR_TAG_DISPLAY_NAME_KEY = "DIR_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "compact". The DIR tag key itself resolves to "DIR", whereas the MENU tag key
     * resolves to "Menu".
     */
    public static String DIR_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "DIR_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Menu list.
    public static String MENU_TAG_DISPLAY_NAME_KEY = "MENU_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "compact".
     */
    public static String MENU_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "MENU_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Individual list entry.
    public static String LI_TAG_DISPLAY_NAME_KEY = "LI_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type".
     */
    public static String LI_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "LI_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "value".
     */
    public static String LI_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY = "LI_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Form.
    public static String FORM_TAG_DISPLAY_NAME_KEY = "FORM_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "action". The FORM tag key itself resolves to "Form".
     */
    public static String FORM_TAG_ACTION_ATTRIBUTE_DISPLAY_NAME_KEY = "FORM_TAG_ACTION_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "method".
     */
    public static String FORM_TAG_METHOD_ATTRIBUTE_DISPLAY_NAME_KEY = "FORM_TAG_METHOD_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "encType".
     */
    public static String FORM_TAG_ENCTYPE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "FORM_TAG_ENCTYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Lists content types a server can process when submitting a form.
    public static String FORM_TAG_ACCEPT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "FORM_TAG_ACCEPT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String FORM_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "FORM_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on submit - the form is being submitted.
    public static String FORM_TAG_ONSUBMIT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "FORM_TAG_ONSUBMIT_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on reset - the form is being reset.
    public static String FORM_TAG_ONRESET_ATTRIBUTE_DISPLAY_NAME_KEY = "FORM_TAG_ONRESET_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "target".
     */
    public static String FORM_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY = "FORM_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to the hyphenated "accept-charset". ACCEPTCHARSET_ATTRIBUTE_DISPLAY_NAME_KEY is a
     * different key whose text is "acceptCharset".
     */
    public static String FORM_TAG_ACCEPT_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "FORM_TAG_ACCEPT_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Associates a label with a form control.
    public static String LABEL_TAG_DISPLAY_NAME_KEY = "LABEL_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "for", the same text SCRIPT_TAG_FOR_ATTRIBUTE_DISPLAY_NAME_KEY gets.
     */
    public static String LABEL_TAG_FOR_ATTRIBUTE_DISPLAY_NAME_KEY = "LABEL_TAG_FOR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on focus - element receives focus either via a pointing device or tab-navigation.
    public static String LABEL_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "LABEL_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY";
    //  on blur - element loses focus, either via a pointing device or tab-navigation.
    public static String LABEL_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY = "LABEL_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Provides an input field for the user to enter info.
    public static String INPUT_TAG_DISPLAY_NAME_KEY = "INPUT_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type". The INPUT tag key itself resolves to "Input".
     */
    public static String INPUT_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "INPUT_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String INPUT_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "INPUT_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "value".
     */
    public static String INPUT_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY = "INPUT_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Indicates that a radio button or checkbox is selected.
    public static String INPUT_TAG_CHECKED_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "INPUT_TAG_CHECKED_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "size".
     */
    public static String INPUT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY = "INPUT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "src".
     */
    public static String INPUT_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY = "INPUT_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Short description
    public static String INPUT_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY = "INPUT_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on focus - element receives focus either via a pointing device or tab-navigation.
    public static String INPUT_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "INPUT_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on blur - element loses focus, either via a pointing device or tab-navigation.
    public static String INPUT_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY = "INPUT_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "accept", the same text as FORM_TAG_ACCEPT_ATTRIBUTE_DISPLAY_NAME_KEY.
     */
    public static String INPUT_TAG_ACCEPT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "INPUT_TAG_ACCEPT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align".
     */
    public static String INPUT_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = "INPUT_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Variants of <input>.
    public static String INPUT_BUTTON_TAG_DISPLAY_NAME_KEY = "INPUT_BUTTON_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Submit Button". Each input variant key labels one kind of input with words
     * instead of the tag name; INPUT_BUTTON_TAG_DISPLAY_NAME_KEY gives "Input Button", which
     * differs from the "Button" text of BUTTON_TAG_DISPLAY_NAME_KEY.
     */
    public static String INPUT_SUBMIT_TAG_DISPLAY_NAME_KEY = "INPUT_SUBMIT_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Reset Button".
     */
    public static String INPUT_RESET_TAG_DISPLAY_NAME_KEY = "INPUT_RESET_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Image Button", which differs from the "Image" text of the IMG tag key.
     */
    public static String INPUT_IMAGE_TAG_DISPLAY_NAME_KEY = "INPUT_IMAGE_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "File Field".
     */
    public static String INPUT_FILEFIELD_TAG_DISPLAY_NAME_KEY = "INPUT_FILEFIELD_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Text Field".
     */
    public static String INPUT_TEXTFIELD_TAG_DISPLAY_NAME_KEY = "INPUT_TEXTFIELD_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Password Field".
     */
    public static String INPUT_PASSWORDFIELD_TAG_DISPLAY_NAME_KEY = "INPUT_PASSWORDFIELD_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Hidden Field".
     */
    public static String INPUT_HIDDENFIELD_TAG_DISPLAY_NAME_KEY = "INPUT_HIDDENFIELD_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "CheckBox", written as one word.
     */
    public static String INPUT_CHECKBOX_TAG_DISPLAY_NAME_KEY = "INPUT_CHECKBOX_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Radio Button".
     */
    public static String INPUT_RADIO_TAG_DISPLAY_NAME_KEY = "INPUT_RADIO_TAG_DISPLAY_NAME_KEY";
    // Creates a list or menu.
    public static String SELECT_TAG_DISPLAY_NAME_KEY = "SELECT_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name". The SELECT tag key itself resolves to "Select".
     */
    public static String SELECT_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "SELECT_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "size".
     */
    public static String SELECT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY = "SELECT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "multiple".
     */
    public static String SELECT_TAG_MULTIPLE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "SELECT_TAG_MULTIPLE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // element receives focus either via a pointing device or tab-navigation.
    public static String SELECT_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "SELECT_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY";
    // element loses focus, either via a pointing device or tab-navigation.
    public static String SELECT_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "SELECT_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // A group of select options.
    public static String OPTGROUP_TAG_DISPLAY_NAME_KEY = "OPTGROUP_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "label". The OPTGROUP tag key itself resolves to "OptGroup".
     */
    public static String OPTGROUP_TAG_LABEL_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OPTGROUP_TAG_LABEL_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Option".
     */
    public static String OPTION_TAG_DISPLAY_NAME_KEY = "OPTION_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "selected".
     */
    public static String OPTION_TAG_SELECTED_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OPTION_TAG_SELECTED_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "label".
     */
    public static String OPTION_TAG_LABEL_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OPTION_TAG_LABEL_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "value".
     */
    public static String OPTION_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "OPTION_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Creates a multi-line text input control.
    public static String TEXTAREA_TAG_DISPLAY_NAME_KEY = "TEXTAREA_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name". The TEXTAREA tag key resolves to the two words "Text Area".
     */
    public static String TEXTAREA_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TEXTAREA_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "rows", as does FRAMESET_TAG_ROWS_ATTRIBUTE_DISPLAY_NAME_KEY.
     */
    public static String TEXTAREA_TAG_ROWS_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TEXTAREA_TAG_ROWS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "cols".
     */
    public static String TEXTAREA_TAG_COLS_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TEXTAREA_TAG_COLS_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on focus - element receives focus either via a pointing device or tab-navigation.
    public static String TEXTAREA_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TEXTAREA_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on blur - element loses focus, either via a pointing device or tab-navigation.
    public static String TEXTAREA_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TEXTAREA_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "FieldSet".
     */
    public static String FIELDSET_TAG_DISPLAY_NAME_KEY = "FIELDSET_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Legend".
     */
    public static String LEGEND_TAG_DISPLAY_NAME_KEY = "LEGEND_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align".
     */
    public static String LEGEND_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "LEGEND_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Button".
     */
    public static String BUTTON_TAG_DISPLAY_NAME_KEY = "BUTTON_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String BUTTON_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "BUTTON_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "value".
     */
    public static String BUTTON_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY = "BUTTON_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type".
     */
    public static String BUTTON_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "BUTTON_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on focus - element receives focus either via a pointing device or tab-navigation.
    public static String BUTTON_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "BUTTON_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on blur - element loses focus, either via a pointing device or tab-navigation.
    public static String BUTTON_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "BUTTON_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Contains information as rows, columns, and groups of cells.
    public static String TABLE_TAG_DISPLAY_NAME_KEY = "TABLE_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "summary". The TABLE tag key itself resolves to "Table".
     */
    public static String TABLE_TAG_SUMMARY_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TABLE_TAG_SUMMARY_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String TABLE_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = "TABLE_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "border".
     */
    public static String TABLE_TAG_BORDER_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TABLE_TAG_BORDER_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "frame", lowercase, which is distinct from the "Frame" text of
     * FRAME_TAG_DISPLAY_NAME_KEY.
     */
    public static String TABLE_TAG_FRAME_ATTRIBUTE_DISPLAY_NAME_KEY = "TABLE_TAG_FRAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "rules".
     */
    public static String TABLE_TAG_RULES_ATTRIBUTE_DISPLAY_NAME_KEY = "TABLE_TAG_RULES_ATTRIBUTE_DISPLAY_NAME_KEY";
    // spacing between cells.
    public static String TABLE_TAG_CELLSPACING_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TABLE_TAG_CELLSPACING_ATTRIBUTE_DISPLAY_NAME_KEY";
    // spacing within cells.
    public static String TABLE_TAG_CELLPADDING_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TABLE_TAG_CELLPADDING_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align".
     */
    public static String TABLE_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = "TABLE_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "bgColor", as do the BODYCOLORS, TR, TH and TD bgColor keys.
     */
    public static String TABLE_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY = "TABLE_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "dataPageSize".
     */
    public static String TABLE_TAG_DATAPAGESIZE_ATTRIBUTE_DISPLAY_NAME_KEY = "TABLE_TAG_DATAPAGESIZE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Caption".
     */
    public static String CAPTION_TAG_DISPLAY_NAME_KEY = "CAPTION_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align".
     */
    public static String CAPTION_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "CAPTION_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Container for col elements.
    public static String COLGROUP_TAG_DISPLAY_NAME_KEY = "COLGROUP_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "span".
     */
    public static String COLGROUP_TAG_SPAN_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "COLGROUP_TAG_SPAN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String COLGROUP_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "COLGROUP_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Defines a single column.
    public static String COL_TAG_DISPLAY_NAME_KEY = "COL_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "span".
     */
    public static String COL_TAG_SPAN_ATTRIBUTE_DISPLAY_NAME_KEY = "COL_TAG_SPAN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String COL_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = "COL_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    // contains a set of rows defining the header of a table's structure.
    public static String THEAD_TAG_DISPLAY_NAME_KEY = "THEAD_TAG_DISPLAY_NAME_KEY";
    // contains a set of rows defining the body of a table's structure.
    public static String TBODY_TAG_DISPLAY_NAME_KEY = "TBODY_TAG_DISPLAY_NAME_KEY";
    // Used to define a table's footer structure.
    public static String TFOOT_TAG_DISPLAY_NAME_KEY = "TFOOT_TAG_DISPLAY_NAME_KEY";
    // Represents a single row of table cells.
    public static String TR_TAG_DISPLAY_NAME_KEY = "TR_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "bgColor". The TR tag key itself resolves to "Table Row".
     */
    public static String TR_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY = "TR_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Table header cell.
    public static String TH_TAG_DISPLAY_NAME_KEY = "TH_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "abbr". The TH tag key resolves to "Table Head", which differs from the "Table
     * Header" text of THEAD_TAG_DISPLAY_NAME_KEY.
     */
    public static String TH_TAG_ABBR_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_ABBR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "axis".
     */
    public static String TH_TAG_AXIS_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_AXIS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "headers".
     */
    public static String TH_TAG_HEADERS_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_HEADERS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "scope".
     */
    public static String TH_TAG_SCOPE_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_SCOPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "rowSpan".
     */
    public static String TH_TAG_ROWSPAN_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_ROWSPAN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "colSpan".
     */
    public static String TH_TAG_COLSPAN_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_COLSPAN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "noWrap".
     */
    public static String TH_TAG_NOWRAP_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_NOWRAP_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "bgColor".
     */
    public static String TH_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String TH_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "height".
     */
    public static String TH_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY = "TH_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Table data cell.
    public static String TD_TAG_DISPLAY_NAME_KEY = "TD_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "abbr". The TD tag key resolves to "Table Cell", and each TD attribute key
     * repeats the text of the matching TH key in a separate row.
     */
    public static String TD_TAG_ABBR_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_ABBR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "axis".
     */
    public static String TD_TAG_AXIS_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_AXIS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "headers".
     */
    public static String TD_TAG_HEADERS_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_HEADERS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "scope".
     */
    public static String TD_TAG_SCOPE_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_SCOPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "rowSpan".
     */
    public static String TD_TAG_ROWSPAN_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_ROWSPAN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "colSpan".
     */
    public static String TD_TAG_COLSPAN_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_COLSPAN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "noWrap".
     */
    public static String TD_TAG_NOWRAP_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_NOWRAP_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "bgColor".
     */
    public static String TD_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String TD_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "height".
     */
    public static String TD_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY = "TD_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "FrameSet".
     */
    public static String FRAMESET_TAG_DISPLAY_NAME_KEY = "FRAMESET_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "rows".
     */
    public static String FRAMESET_TAG_ROWS_ATTRIBUTE_DISPLAY_NAME_KEY = 
             "FRAMESET_TAG_ROWS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "cols".
     */
    public static String FRAMESET_TAG_COLS_ATTRIBUTE_DISPLAY_NAME_KEY = 
             "FRAMESET_TAG_COLS_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onLoad", the same text BODY_TAG_ONLOAD_ATTRIBUTE_DISPLAY_NAME_KEY gets.
     */
    public static String FRAMESET_TAG_ONLOAD_ATTRIBUTE_DISPLAY_NAME_KEY = 
             "FRAMESET_TAG_ONLOAD_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "onUnload".
     */
    public static String FRAMESET_TAG_ONUNLOAD_ATTRIBUTE_DISPLAY_NAME_KEY = 
             "FRAMESET_TAG_ONUNLOAD_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Frame".
     */
    public static String FRAME_TAG_DISPLAY_NAME_KEY = "FRAME_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "longDesc", as do the IFRAME longdesc key and
     * LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY.
     */
    public static String FRAME_TAG_LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "FRAME_TAG_LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String FRAME_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "FRAME_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "src".
     */
    public static String FRAME_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "FRAME_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "frameBorder".
     */
    public static String FRAME_TAG_FRAMEBORDER_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "FRAME_TAG_FRAMEBORDER_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "marginWidth".
     */
    public static String FRAME_TAG_MARGINWIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "FRAME_TAG_MARGINWIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "marginHeight".
     */
    public static String FRAME_TAG_MARGINHEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "FRAME_TAG_MARGINHEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "noResize"; unlike FRAME, IFRAME has no noresize key.
     */
    public static String FRAME_TAG_NORESIZE_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "FRAME_TAG_NORESIZE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // auto yes, no
    public static String FRAME_TAG_SCROLLING_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "FRAME_TAG_SCROLLING_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Inline frame.
    public static String IFRAME_TAG_DISPLAY_NAME_KEY = "IFRAME_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "longDesc". The IFRAME tag key itself resolves to "IFrame".
     */
    public static String IFRAME_TAG_LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String IFRAME_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "src".
     */
    public static String IFRAME_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "frameBorder".
     */
    public static String IFRAME_TAG_FRAMEBORDER_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_FRAMEBORDER_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "marginWidth".
     */
    public static String IFRAME_TAG_MARGINWIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_MARGINWIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "marginHeight".
     */
    public static String IFRAME_TAG_MARGINHEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_MARGINHEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY";
    // auto yes, no
    public static String IFRAME_TAG_SCROLLING_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_SCROLLING_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "align".
     */
    public static String IFRAME_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "height".
     */
    public static String IFRAME_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "width".
     */
    public static String IFRAME_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "IFRAME_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Encloses HTML code for browsers that do not support frames.
    public static String NOFRAMES_TAG_DISPLAY_NAME_KEY = "NOFRAMES_TAG_DISPLAY_NAME_KEY";
    // Provides document meta-information.
    public static String HEAD_TAG_DISPLAY_NAME_KEY = "HEAD_TAG_DISPLAY_NAME_KEY";

    /**
     * Resolves to "profile". The HEAD tag key itself resolves to "Head".
     */
    public static String HEAD_TAG_PROFILE_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "HEAD_TAG_PROFILE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Title".
     */
    public static String TITLE_TAG_DISPLAY_NAME_KEY = "TITLE_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "IsIndex".
     */
    public static String ISINDEX_TAG_DISPLAY_NAME_KEY = "ISINDEX_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "prompt".
     */
    public static String ISINDEX_TAG_PROMPT_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "ISINDEX_TAG_PROMPT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Base".
     */
    public static String BASE_TAG_DISPLAY_NAME_KEY = "BASE_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "href", all lowercase, unlike the "hRef" text the A, AREA and LINK href keys
     * use.
     */
    public static String BASE_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY = "BASE_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "target".
     */
    public static String BASE_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "BASE_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Meta".
     */
    public static String META_TAG_DISPLAY_NAME_KEY = "META_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to the hyphenated "http-equiv".
     */
    public static String META_TAG_HTTP_EQUIV_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "META_TAG_HTTP_EQUIV_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "name".
     */
    public static String META_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY = "META_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "content".
     */
    public static String META_TAG_CONTENT_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "META_TAG_CONTENT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "scheme".
     */
    public static String META_TAG_SCHEME_ATTRIBUTE_DISPLAY_NAME_KEY = "META_TAG_SCHEME_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Style".
     */
    public static String STYLE_TAG_DISPLAY_NAME_KEY = "STYLE_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type".
     */
    public static String STYLE_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = "STYLE_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "media".
     */
    public static String STYLE_TAG_MEDIA_ATTRIBUTE_DISPLAY_NAME_KEY = "STYLE_TAG_MEDIA_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "title".
     */
    public static String STYLE_TAG_TITLE_ATTRIBUTE_DISPLAY_NAME_KEY = "STYLE_TAG_TITLE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Script".
     */
    public static String SCRIPT_TAG_DISPLAY_NAME_KEY = "SCRIPT_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "charset".
     */
    public static String SCRIPT_TAG_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "SCRIPT_TAG_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "type".
     */
    public static String SCRIPT_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "SCRIPT_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "language".
     */
    public static String SCRIPT_TAG_LANGUAGE_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "SCRIPT_TAG_LANGUAGE_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "src".
     */
    public static String SCRIPT_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "SCRIPT_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "defer".
     */
    public static String SCRIPT_TAG_DEFER_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "SCRIPT_TAG_DEFER_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "event".
     */
    public static String SCRIPT_TAG_EVENT_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "SCRIPT_TAG_EVENT_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "for".
     */
    public static String SCRIPT_TAG_FOR_ATTRIBUTE_DISPLAY_NAME_KEY = 
            "SCRIPT_TAG_FOR_ATTRIBUTE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "NoScript".
     */
    public static String NOSCRIPT_TAG_DISPLAY_NAME_KEY = "NOSCRIPT_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "HTML", the same text HTML_NAMESPACE_DISPLAY_NAME_KEY gets, under a different
     * key.
     */
    public static String HTML_TAG_DISPLAY_NAME_KEY = "HTML_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Output Comment", words rather than a tag name.
     */
    public static String HTML_COMMENT_TAG_DISPLAY_NAME_KEY = "HTML_COMMENT_TAG_DISPLAY_NAME_KEY";
    /**
     * Resolves to "XHTML".
     */
    public static String XHTML_TAG_DISPLAY_NAME_KEY = "XHTML_TAG_DISPLAY_NAME_KEY";
    
    // Script/JavaScript Attributes
    // on change - element loses the input focus and its value has been modified since gaining focus.
    public static String ONCHANGE_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "ONCHANGE_ATTRIBUTE_DISPLAY_NAME_KEY";
    // on select - text in the element is selected.
    public static String ONSELECT_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "ONSELECT_ATTRIBUTE_DISPLAY_NAME_KEY";
    
    // HTML Forms Attributes
    // show controls in an inactive state (grayed out).
    public static String DISABLED_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "DISABLED_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Assigns an access key that can be used to activate the element.
    public static String ACCESSKEY_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "ACCESSKEY_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Language code of hRef.
    public static String HREFLANG_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "HREFLANG_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Tabbing order for tab key navigation.
    public static String TABINDEX_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "TABINDEX_ATTRIBUTE_DISPLAY_NAME_KEY";
    // this text control is read only.
    public static String READONLY_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "READONLY_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Field Options Attributes.
    // Use client-side image map.
    public static String USEMAP_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "USEMAP_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Use server-side image map.
    public static String ISMAP_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "ISMAP_ATTRIBUTE_DISPLAY_NAME_KEY";
    // maximum number of characters the user may enter
    public static String MAXLENGTH_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "MAXLENGTH_ATTRIBUTE_DISPLAY_NAME_KEY";
    // Long description, complementing a short description.
    public static String LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY";
    // List of character sets supported by form handler
    public static String ACCEPTCHARSET_ATTRIBUTE_DISPLAY_NAME_KEY = 
        "ACCEPTCHARSET_ATTRIBUTE_DISPLAY_NAME_KEY";
    
    // Struts HTML Style
    // Cascading style sheet class to be associated with a generated HTML element
    public static String STRUTS_HTML_STYLE_CLASS_DISPLAY_NAME_KEY = "STRUTS_HTML_STYLE_CLASS_DISPLAY_NAME_KEY";
    // Style identifier to be associated with the generated HTML element
    public static String STRUTS_HTML_STYLE_ID_DISPLAY_NAME_KEY = "STRUTS_HTML_STYLE_ID_DISPLAY_NAME_KEY";
    
    // Attribute groups.
    public static String CORE_GROUP_KEY = "CORE_GROUP_KEY";
    /**
     * Resolves to "Internationalization". The group keys carry no DISPLAY_NAME part, unlike most
     * keys, but are looked up the same way.
     */
    public static String IL8N_GROUP_KEY = "IL8N_GROUP_KEY";
    /**
     * Resolves to "JavaScript Events".
     */
    public static String EVENTS_GROUP_KEY = "EVENTS_GROUP_KEY";
    /**
     * Resolves to "Styles".
     */
    public static String STYLES_GROUP_KEY = "STYLES_GROUP_KEY";

    /**
     * Resolves to "HTML Common".
     */
    public static String HTML_COMMON_DISPLAY_NAME_KEY = "HTML_COMMON_DISPLAY_NAME_KEY";
    /**
     * Resolves to "HTML Forms".
     */
    public static String HTML_FORMS_DISPLAY_NAME_KEY = "HTML_FORMS_DISPLAY_NAME_KEY";
    
    // Namespaces.
    public static String HTML_NAMESPACE_DISPLAY_NAME_KEY = "HTML_NAMESPACE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Struts Bean".
     */
    public static String STRUTS_BEAN_NAMESPACE_DISPLAY_NAME_KEY = "STRUTS_BEAN_NAMESPACE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Struts HTML".
     */
    public static String STRUTS_HTML_NAMESPACE_DISPLAY_NAME_KEY = "STRUTS_HTML_NAMESPACE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Struts Logic".
     */
    public static String STRUTS_LOGIC_NAMESPACE_DISPLAY_NAME_KEY = "STRUTS_LOGIC_NAMESPACE_DISPLAY_NAME_KEY";
    /**
     * Resolves to the plural "Struts Templates". In the table this row comes after the NESTED row,
     * the reverse of the declaration order here, which has no effect because the bundle looks keys
     * up by string, not by position.
     */
    public static String STRUTS_TEMPLATE_NAMESPACE_DISPLAY_NAME_KEY = "STRUTS_TEMPLATE_NAMESPACE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Struts Nested".
     */
    public static String STRUTS_NESTED_NAMESPACE_DISPLAY_NAME_KEY = "STRUTS_NESTED_NAMESPACE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "Struts Tiles".
     */
    public static String STRUTS_TILES_NAMESPACE_DISPLAY_NAME_KEY = "STRUTS_TILES_NAMESPACE_DISPLAY_NAME_KEY";
    
    // JSF Namespaces.
    public static String JSF_CORE_NAMESPACE_DISPLAY_NAME_KEY = "JSF_CORE_NAMESPACE_DISPLAY_NAME_KEY";
    /**
     * Resolves to "JSF HTML"; the core namespace key above resolves to "JSF Core".
     */
    public static String JSF_HTML_NAMESPACE_DISPLAY_NAME_KEY = "JSF_HTML_NAMESPACE_DISPLAY_NAME_KEY";
    
    //JSF Short Descriptions.
    public static String JSF_HTML_CHECKBOX_SHORT_DESCRIPTION_NAME_KEY = 
        "JSF_HTML_CHECKBOX_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * The text for this key contains literal code tags around UIData as part of the string; the
     * bundle returns those characters unchanged to whoever asks for the key.
     */
    public static String JSF_HTML_COLUMN_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_COLUMN_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to a short description of rendering an HTML input element. The embedded quotation
     * marks in these descriptions are escaped in the Java literals, so the returned text contains
     * plain double quotes.
     */
    public static String JSF_HTML_COMMAND_BUTTON_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_COMMAND_BUTTON_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description of an anchor that submits the form when clicked.
     */
    public static String JSF_HTML_COMMAND_HYPERLINK_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_COMMAND_HYPERLINK_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the same "table" description sentence that the panel grid key extends with a
     * note about layout.
     */
    public static String JSF_HTML_DATA_TABLE_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_DATA_TABLE_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description of rendering an HTML form element.
     */
    public static String JSF_HTML_FORM_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_FORM_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description of rendering an HTML img element.
     */
    public static String JSF_HTML_GRAPHIC_IMAGE_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_GRAPHIC_IMAGE_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description of an input of type hidden.
     */
    public static String JSF_HTML_INPUT_HIDDEN_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_INPUT_HIDDEN_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the password input description. Its wording puts quotes around "type" as well,
     * unlike the checkbox and hidden descriptions, and the text is returned exactly as written.
     */
    public static String JSF_HTML_INPUT_SECRET_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_INPUT_SECRET_SHORT_DESCRIPTION_NAME_KEY"; 
    /**
     * Resolves to the text input description, with the same quoting as the password one.
     */
    public static String JSF_HTML_INPUT_TEXT_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_INPUT_TEXT_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description of rendering an HTML textarea element.
     */
    public static String JSF_HTML_INPUT_TEXTAREA_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_INPUT_TEXTAREA_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to "Renders an HTML option list.", identical text to the MENU, MULTI_SELECT_LISTBOX
     * and MULTI_SELECT_MENU keys; four rows, one sentence.
     */
    public static String JSF_HTML_LISTBOX_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_LISTBOX_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to "Renders an HTML option list.".
     */
    public static String JSF_HTML_MENU_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_MENU_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the single-message description, whereas the next key gives "Renders all
     * messages.".
     */
    public static String JSF_HTML_MESSAGE_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_MESSAGE_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to "Renders all messages.".
     */
    public static String JSF_HTML_MESSAGES_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_MESSAGES_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to "Renders an HTML checkbox list.", which differs from the single checkbox
     * description at the top of this block.
     */
    public static String JSF_HTML_MULTI_SELECT_CHECKBOX_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_MULTI_SELECT_CHECKBOX_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to "Renders an HTML option list.".
     */
    public static String JSF_HTML_MULTI_SELECT_LISTBOX_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_MULTI_SELECT_LISTBOX_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to "Renders an HTML option list.".
     */
    public static String JSF_HTML_MULTI_SELECT_MENU_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_MULTI_SELECT_MENU_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to "Renders parameterized text.". The OUPUT spelling is part of the key string and
     * must be matched exactly by any caller.
     */
    public static String JSF_HTML_OUPUT_FORMAT_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_OUPUT_FORMAT_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description of rendering an HTML anchor element, without the form submit
     * behaviour of the command hyperlink text.
     */
    public static String JSF_HTML_OUPUT_HYPERLINK_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_OUPUT_HYPERLINK_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description of rendering an HTML label element.
     */
    public static String JSF_HTML_OUPUT_LABEL_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_OUPUT_LABEL_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to "Renders text.".
     */
    public static String JSF_HTML_OUPUT_TEXT_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_OUPUT_TEXT_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description of a table element used to lay out components.
     */
    public static String JSF_HTML_PANEL_GRID_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_PANEL_GRID_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description about nesting where only one child component is allowed, such as
     * in facets.
     */
    public static String JSF_HTML_PANEL_GROUP_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_PANEL_GROUP_SHORT_DESCRIPTION_NAME_KEY";
    /**
     * Resolves to the description of a set of radio input elements, in which "html" is written in
     * lowercase.
     */
    public static String JSF_HTML_RADIO_SHORT_DESCRIPTION_NAME_KEY =
        "JSF_HTML_RADIO_SHORT_DESCRIPTION_NAME_KEY";
    
    /**
    Contents of the resource bundle.
    */
    private final static Object[][] contents = {
        {CORE_ID_ATTRIBUTE_DISPLAY_NAME_KEY, "id" },
        {CORE_CLASS_ATTRIBUTE_DISPLAY_NAME_KEY, "class" },
        {CORE_STYLE_ATTRIBUTE_DISPLAY_NAME_KEY, "style" },
        {CORE_STYLE_CLASS_ATTRIBUTE_DISPLAY_NAME_KEY, "styleClass" },
        {CORE_TITLE_ATTRIBUTE_DISPLAY_NAME_KEY, "title" },
        {IL8N_LANG_ATTRIBUTE_DISPLAY_NAME_KEY, "lang" },
        {IL8N_DIR_ATTRIBUTE_DISPLAY_NAME_KEY, "dir" },
        {EVENTS_ONCLICK_ATTRIBUTE_DISPLAY_NAME_KEY, "onClick" },
        {EVENTS_ONDBLCLICK_ATTRIBUTE_DISPLAY_NAME_KEY, "onDblClick" },
        {EVENTS_ONMOUSEDOWN_ATTRIBUTE_DISPLAY_NAME_KEY, "onMouseDown" },
        {EVENTS_ONMOUSEUP_ATTRIBUTE_DISPLAY_NAME_KEY, "onMouseUp" },
        {EVENTS_ONMOUSEOVER_ATTRIBUTE_DISPLAY_NAME_KEY, "onMouseOver" },
        {EVENTS_ONMOUSEMOVE_ATTRIBUTE_DISPLAY_NAME_KEY, "onMouseMove" },
        {EVENTS_ONMOUSEOUT_ATTRIBUTE_DISPLAY_NAME_KEY, "onMouseOut" },
        {EVENTS_ONKEYPRESS_ATTRIBUTE_DISPLAY_NAME_KEY, "onKeypress" },
        {EVENTS_ONKEYDOWN_ATTRIBUTE_DISPLAY_NAME_KEY, "onKeydown" },
        {EVENTS_ONKEYUP_ATTRIBUTE_DISPLAY_NAME_KEY, "onKeyUp" },
        {BODYCOLORS_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY, "bgColor" },
        {BODYCOLORS_TEXT_ATTRIBUTE_DISPLAY_NAME_KEY, "text" },
        {BODYCOLORS_LINK_ATTRIBUTE_DISPLAY_NAME_KEY, "link" },
        {BODYCOLORS_VLINK_ATTRIBUTE_DISPLAY_NAME_KEY, "vLink" },
        {BODYCOLORS_ALINK_ATTRIBUTE_DISPLAY_NAME_KEY, "aLink" },
        {ALIGN_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {CELLHALIGN_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {CELLHALIGN_CHAR_ATTRIBUTE_DISPLAY_NAME_KEY, "char" },
        {CELLHALIGN_CHAROFF_ATTRIBUTE_DISPLAY_NAME_KEY, "charoff" },
        {CELLVALIGN_VALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "vAlign" },
        {TT_TAG_DISPLAY_NAME_KEY, "TT" },
        {I_TAG_DISPLAY_NAME_KEY, "I" },
        {B_TAG_DISPLAY_NAME_KEY, "B" },
        {U_TAG_DISPLAY_NAME_KEY, "U" },
        {S_TAG_DISPLAY_NAME_KEY, "S" },
        {STRIKE_TAG_DISPLAY_NAME_KEY, "STRIKE" },
        {BIG_TAG_DISPLAY_NAME_KEY, "BIG" },
        {SMALL_TAG_DISPLAY_NAME_KEY, "SMALL" },
        {EM_TAG_DISPLAY_NAME_KEY, "EM" },
        {STRONG_TAG_DISPLAY_NAME_KEY, "STRONG" },
        {DFN_TAG_DISPLAY_NAME_KEY, "DFN" },
        {CODE_TAG_DISPLAY_NAME_KEY, "CODE" },
        {SAMP_TAG_DISPLAY_NAME_KEY, "SAMP" },
        {KBD_TAG_DISPLAY_NAME_KEY, "KBD" },
        {VAR_TAG_DISPLAY_NAME_KEY, "VAR" },
        {CITE_TAG_DISPLAY_NAME_KEY, "CITE" },
        {ABBR_TAG_DISPLAY_NAME_KEY, "ABBR" },
        {ACRONYM_TAG_DISPLAY_NAME_KEY, "ACRONYM" },
        {SUB_TAG_DISPLAY_NAME_KEY, "SUB" },
        {SUP_TAG_DISPLAY_NAME_KEY, "SUP" },
        {SPAN_TAG_DISPLAY_NAME_KEY, "Span" },
        {BDO_TAG_DISPLAY_NAME_KEY, "BDO" },
        {BDO_TAG_LANG_ATTRIBUTE_DISPLAY_NAME_KEY, "lang" },
        {BDO_TAG_DIR_ATTRIBUTE_DISPLAY_NAME_KEY, "dir" },
        {BASEFONT_TAG_DISPLAY_NAME_KEY, "BaseFont" },
        {BASEFONT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY, "size" },
        {BASEFONT_TAG_COLOR_ATTRIBUTE_DISPLAY_NAME_KEY, "color" },
        {BASEFONT_TAG_FACE_ATTRIBUTE_DISPLAY_NAME_KEY, "face" },
        {FONT_TAG_DISPLAY_NAME_KEY, "Font" },
        {FONT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY, "size" },
        {FONT_TAG_COLOR_ATTRIBUTE_DISPLAY_NAME_KEY, "color" },
        {FONT_TAG_FACE_ATTRIBUTE_DISPLAY_NAME_KEY, "face" },
        {BR_TAG_DISPLAY_NAME_KEY, "Line Break" },
        {BR_TAG_CLEAR_ATTRIBUTE_DISPLAY_NAME_KEY, "clear" },
        {BODY_TAG_DISPLAY_NAME_KEY, "Body" },
        {BODY_TAG_ONLOAD_ATTRIBUTE_DISPLAY_NAME_KEY, "onLoad" },
        {BODY_TAG_ONUNLOAD_ATTRIBUTE_DISPLAY_NAME_KEY, "onUnload" },
        {BODY_TAG_BACKGROUND_ATTRIBUTE_DISPLAY_NAME_KEY, "background" },
        {ADDRESS_TAG_DISPLAY_NAME_KEY, "Address" },
        {DIV_TAG_DISPLAY_NAME_KEY, "Div" },
        {CENTER_TAG_DISPLAY_NAME_KEY, "Center" },
        {A_TAG_DISPLAY_NAME_KEY, "A" },
        {A_TAG_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY, "charset" },
        {A_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {A_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {A_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY, "hRef" },
        {A_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY, "target" },
        {A_TAG_REL_ATTRIBUTE_DISPLAY_NAME_KEY, "rel" },
        {A_TAG_REV_ATTRIBUTE_DISPLAY_NAME_KEY, "rev" },
        {A_TAG_SHAPE_ATTRIBUTE_DISPLAY_NAME_KEY, "shape" },
        {A_TAG_COORDS_ATTRIBUTE_DISPLAY_NAME_KEY, "coords" },
        {A_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY, "onFocus" },
        {A_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY, "onBlur" },
        {A_ANCHOR_TAG_DISPLAY_NAME_KEY, "Anchor" },
        {A_EMAILLINK_TAG_DISPLAY_NAME_KEY, "Email Link" },
        {A_HYPERLINK_TAG_DISPLAY_NAME_KEY, "Hyper Link" },
        {MAP_TAG_DISPLAY_NAME_KEY, "Map" },
        {MAP_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {AREA_TAG_DISPLAY_NAME_KEY, "Area" },
        {AREA_TAG_SHAPE_ATTRIBUTE_DISPLAY_NAME_KEY, "shape" },
        {AREA_TAG_COORDS_ATTRIBUTE_DISPLAY_NAME_KEY, "coords" },
        {AREA_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY, "hRef" },
        {AREA_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY, "target" },
        {AREA_TAG_NOHREF_ATTRIBUTE_DISPLAY_NAME_KEY, "noHRef" },
        {AREA_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY, "alt" },
        {AREA_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY, "onFocus" },
        {AREA_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY, "onBlur" },
        {LINK_TAG_DISPLAY_NAME_KEY, "Link" },
        {LINK_TAG_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY, "charset" },
        {LINK_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY, "hRef" },
        {LINK_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {LINK_TAG_REL_ATTRIBUTE_DISPLAY_NAME_KEY, "rel" },
        {LINK_TAG_REV_ATTRIBUTE_DISPLAY_NAME_KEY, "rev" },
        {LINK_TAG_MEDIA_ATTRIBUTE_DISPLAY_NAME_KEY, "media" },
        {LINK_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY, "target" },
        {IMG_TAG_DISPLAY_NAME_KEY, "Image" },
        {IMG_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY, "src" },
        {IMG_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY, "alt" },
        {IMG_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {IMG_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY, "height" },
        {IMG_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {IMG_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {IMG_TAG_BORDER_ATTRIBUTE_DISPLAY_NAME_KEY, "border" },
        {IMG_TAG_HSPACE_ATTRIBUTE_DISPLAY_NAME_KEY, "hspace" },
        {IMG_TAG_VSPACE_ATTRIBUTE_DISPLAY_NAME_KEY, "vspace" },
        {OBJECT_TAG_DISPLAY_NAME_KEY, "Object" },
        {OBJECT_TAG_DECLARE_ATTRIBUTE_DISPLAY_NAME_KEY, "declare" },
        {OBJECT_TAG_CLASSID_ATTRIBUTE_DISPLAY_NAME_KEY, "classID" },
        {OBJECT_TAG_CODEBASE_ATTRIBUTE_DISPLAY_NAME_KEY, "codebase" },
        {OBJECT_TAG_DATA_ATTRIBUTE_DISPLAY_NAME_KEY, "data" },
        {OBJECT_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {OBJECT_TAG_CODETYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "codeType" },
        {OBJECT_TAG_ARCHIVE_ATTRIBUTE_DISPLAY_NAME_KEY, "archive" },
        {OBJECT_TAG_STANDBY_ATTRIBUTE_DISPLAY_NAME_KEY, "standby" },
        {OBJECT_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY, "height" },
        {OBJECT_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {OBJECT_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {OBJECT_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {OBJECT_TAG_BORDER_ATTRIBUTE_DISPLAY_NAME_KEY, "border" },
        {OBJECT_TAG_HSPACE_ATTRIBUTE_DISPLAY_NAME_KEY, "hspace" },
        {OBJECT_TAG_VSPACE_ATTRIBUTE_DISPLAY_NAME_KEY, "vspace" },
        {PARAM_TAG_DISPLAY_NAME_KEY, "PARAM" },
        {PARAM_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {PARAM_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY, "value" },
        {PARAM_TAG_VALUETYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "valueType" },
        {PARAM_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {PARAM_TAG_WHEN_ATTRIBUTE_DISPLAY_NAME_KEY, "when" },
        {APPLET_TAG_DISPLAY_NAME_KEY, "Applet" },
        {APPLET_TAG_CODEBASE_ATTRIBUTE_DISPLAY_NAME_KEY, "codebase" },
        {APPLET_TAG_ARCHIVE_ATTRIBUTE_DISPLAY_NAME_KEY, "archive" },
        {APPLET_TAG_CODE_ATTRIBUTE_DISPLAY_NAME_KEY, "code" },
        {APPLET_TAG_OBJECT_ATTRIBUTE_DISPLAY_NAME_KEY, "object" },
        {APPLET_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY, "alt" },
        {APPLET_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {APPLET_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {APPLET_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY, "height" },
        {APPLET_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {APPLET_TAG_HSPACE_ATTRIBUTE_DISPLAY_NAME_KEY, "hspace" },
        {APPLET_TAG_VSPACE_ATTRIBUTE_DISPLAY_NAME_KEY, "vspace" },
        {HR_TAG_DISPLAY_NAME_KEY, "Horizontal Rule" },
        {HR_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {HR_TAG_NOSHADE_ATTRIBUTE_DISPLAY_NAME_KEY, "noShade" },
        {HR_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY, "size" },
        {HR_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {P_TAG_DISPLAY_NAME_KEY, "P" },
        {H1_TAG_DISPLAY_NAME_KEY, "H1" },
        {H2_TAG_DISPLAY_NAME_KEY, "H2" },
        {H3_TAG_DISPLAY_NAME_KEY, "H3" },
        {H4_TAG_DISPLAY_NAME_KEY, "H4" },
        {H5_TAG_DISPLAY_NAME_KEY, "H5" },
        {H6_TAG_DISPLAY_NAME_KEY, "H6" },
        {PRE_TAG_DISPLAY_NAME_KEY, "PRE" },
        {PRE_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {Q_TAG_DISPLAY_NAME_KEY, "Q" },
        {Q_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY, "cite" },
        {BLOCKQUOTE_TAG_DISPLAY_NAME_KEY, "BLOCKQUOTE" },
        {BLOCKQUOTE_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY, "cite" },
        {INS_TAG_DISPLAY_NAME_KEY, "INS"},
        {INS_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY, "cite" },
        {INS_TAG_DATETIME_ATTRIBUTE_DISPLAY_NAME_KEY, "datetime" },
        {DEL_TAG_DISPLAY_NAME_KEY, "DEL" },
        {DEL_TAG_CITE_ATTRIBUTE_DISPLAY_NAME_KEY, "cite" },
        {DEL_TAG_DATETIME_ATTRIBUTE_DISPLAY_NAME_KEY, "datetime" },
        {DL_TAG_DISPLAY_NAME_KEY, "DL" },
        {DL_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY, "compact" },
        {DT_TAG_DISPLAY_NAME_KEY, "DT" },
        {DD_TAG_DISPLAY_NAME_KEY, "DD" },
        {OL_TAG_DISPLAY_NAME_KEY, "OL" },
        {OL_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {OL_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY, "compact" },
        {OL_TAG_START_ATTRIBUTE_DISPLAY_NAME_KEY, "start" },
        {UL_TAG_DISPLAY_NAME_KEY, "UL" },
        {UL_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {UL_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY, "compact" },
        {DIR_TAG_DISPLAY_NAME_KEY, "DIR" },
        {DIR_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY, "compact" },
        {MENU_TAG_DISPLAY_NAME_KEY, "Menu" },
        {MENU_TAG_COMPACT_ATTRIBUTE_DISPLAY_NAME_KEY, "compact" },
        {LI_TAG_DISPLAY_NAME_KEY, "LI" },
        {LI_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {LI_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY, "value" },
        {FORM_TAG_DISPLAY_NAME_KEY, "Form" },
        {FORM_TAG_ACTION_ATTRIBUTE_DISPLAY_NAME_KEY, "action" },
        {FORM_TAG_METHOD_ATTRIBUTE_DISPLAY_NAME_KEY, "method" },
        {FORM_TAG_ENCTYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "encType" },
        {FORM_TAG_ACCEPT_ATTRIBUTE_DISPLAY_NAME_KEY, "accept" },
        {FORM_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {FORM_TAG_ONSUBMIT_ATTRIBUTE_DISPLAY_NAME_KEY, "onSubmit" },
        {FORM_TAG_ONRESET_ATTRIBUTE_DISPLAY_NAME_KEY, "onReset" },
        {FORM_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY, "target" },
        {FORM_TAG_ACCEPT_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY, "accept-charset" },
        {LABEL_TAG_DISPLAY_NAME_KEY, "Label" },
        {LABEL_TAG_FOR_ATTRIBUTE_DISPLAY_NAME_KEY, "for" },
        {LABEL_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY, "onFocus" },
        {LABEL_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY, "onBlur" },
        {INPUT_TAG_DISPLAY_NAME_KEY, "Input" },
        {INPUT_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {INPUT_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {INPUT_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY, "value" },
        {INPUT_TAG_CHECKED_ATTRIBUTE_DISPLAY_NAME_KEY, "checked" },
        {INPUT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY, "size" },
        {INPUT_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY, "src" },
        {INPUT_TAG_ALT_ATTRIBUTE_DISPLAY_NAME_KEY, "alt" },
        {INPUT_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY, "onFocus" },
        {INPUT_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY, "onBlur" },
        {INPUT_TAG_ACCEPT_ATTRIBUTE_DISPLAY_NAME_KEY, "accept" },
        {INPUT_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {INPUT_BUTTON_TAG_DISPLAY_NAME_KEY, "Input Button" },
        {INPUT_SUBMIT_TAG_DISPLAY_NAME_KEY, "Submit Button" },
        {INPUT_RESET_TAG_DISPLAY_NAME_KEY, "Reset Button" },
        {INPUT_IMAGE_TAG_DISPLAY_NAME_KEY, "Image Button" },
        {INPUT_FILEFIELD_TAG_DISPLAY_NAME_KEY, "File Field" },
        {INPUT_TEXTFIELD_TAG_DISPLAY_NAME_KEY, "Text Field" },
        {INPUT_PASSWORDFIELD_TAG_DISPLAY_NAME_KEY, "Password Field" },
        {INPUT_HIDDENFIELD_TAG_DISPLAY_NAME_KEY, "Hidden Field" },
        {INPUT_CHECKBOX_TAG_DISPLAY_NAME_KEY, "CheckBox" },
        {INPUT_RADIO_TAG_DISPLAY_NAME_KEY, "Radio Button" },
        {SELECT_TAG_DISPLAY_NAME_KEY, "Select" },
        {SELECT_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {SELECT_TAG_SIZE_ATTRIBUTE_DISPLAY_NAME_KEY, "size" },
        {SELECT_TAG_MULTIPLE_ATTRIBUTE_DISPLAY_NAME_KEY, "multiple" },
        {SELECT_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY, "onFocus" },
        {SELECT_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY, "onBlur" },
        {OPTGROUP_TAG_DISPLAY_NAME_KEY, "OptGroup" },
        {OPTGROUP_TAG_LABEL_ATTRIBUTE_DISPLAY_NAME_KEY, "label" },
        {OPTION_TAG_DISPLAY_NAME_KEY, "Option" },
        {OPTION_TAG_SELECTED_ATTRIBUTE_DISPLAY_NAME_KEY, "selected" },
        {OPTION_TAG_LABEL_ATTRIBUTE_DISPLAY_NAME_KEY, "label" },
        {OPTION_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY, "value" },
        {TEXTAREA_TAG_DISPLAY_NAME_KEY, "Text Area" },
        {TEXTAREA_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {TEXTAREA_TAG_ROWS_ATTRIBUTE_DISPLAY_NAME_KEY, "rows" },
        {TEXTAREA_TAG_COLS_ATTRIBUTE_DISPLAY_NAME_KEY, "cols" },
        {TEXTAREA_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY, "onFocus" },
        {TEXTAREA_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY, "onBlur" },
        {FIELDSET_TAG_DISPLAY_NAME_KEY, "FieldSet" },
        {LEGEND_TAG_DISPLAY_NAME_KEY, "Legend" },
        {LEGEND_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {BUTTON_TAG_DISPLAY_NAME_KEY, "Button" },
        {BUTTON_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {BUTTON_TAG_VALUE_ATTRIBUTE_DISPLAY_NAME_KEY, "value" },
        {BUTTON_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {BUTTON_TAG_ONFOCUS_ATTRIBUTE_DISPLAY_NAME_KEY, "onFocus" },
        {BUTTON_TAG_ONBLUR_ATTRIBUTE_DISPLAY_NAME_KEY, "onBlur" },
        {TABLE_TAG_DISPLAY_NAME_KEY, "Table" },
        {TABLE_TAG_SUMMARY_ATTRIBUTE_DISPLAY_NAME_KEY, "summary" },
        {TABLE_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {TABLE_TAG_BORDER_ATTRIBUTE_DISPLAY_NAME_KEY, "border" },
        {TABLE_TAG_FRAME_ATTRIBUTE_DISPLAY_NAME_KEY, "frame" },
        {TABLE_TAG_RULES_ATTRIBUTE_DISPLAY_NAME_KEY, "rules" },
        {TABLE_TAG_CELLSPACING_ATTRIBUTE_DISPLAY_NAME_KEY, "cellSpacing" },
        {TABLE_TAG_CELLPADDING_ATTRIBUTE_DISPLAY_NAME_KEY, "cellPadding" },
        {TABLE_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {TABLE_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY, "bgColor" },
        {TABLE_TAG_DATAPAGESIZE_ATTRIBUTE_DISPLAY_NAME_KEY, "dataPageSize" },
        {CAPTION_TAG_DISPLAY_NAME_KEY, "Caption" },
        {CAPTION_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {COLGROUP_TAG_DISPLAY_NAME_KEY, "ColGroup" },
        {COLGROUP_TAG_SPAN_ATTRIBUTE_DISPLAY_NAME_KEY, "span" },
        {COLGROUP_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {COL_TAG_DISPLAY_NAME_KEY, "Col" },
        {COL_TAG_SPAN_ATTRIBUTE_DISPLAY_NAME_KEY, "span" },
        {COL_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {THEAD_TAG_DISPLAY_NAME_KEY, "Table Header" },
        {TBODY_TAG_DISPLAY_NAME_KEY, "Table Body" },
        {TFOOT_TAG_DISPLAY_NAME_KEY, "Table Footer" },
        {TR_TAG_DISPLAY_NAME_KEY, "Table Row" },
        {TR_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY, "bgColor" },
        {TH_TAG_DISPLAY_NAME_KEY, "Table Head" },
        {TH_TAG_ABBR_ATTRIBUTE_DISPLAY_NAME_KEY, "abbr" },
        {TH_TAG_AXIS_ATTRIBUTE_DISPLAY_NAME_KEY, "axis" },
        {TH_TAG_HEADERS_ATTRIBUTE_DISPLAY_NAME_KEY, "headers" },
        {TH_TAG_SCOPE_ATTRIBUTE_DISPLAY_NAME_KEY, "scope" },
        {TH_TAG_ROWSPAN_ATTRIBUTE_DISPLAY_NAME_KEY, "rowSpan" },
        {TH_TAG_COLSPAN_ATTRIBUTE_DISPLAY_NAME_KEY, "colSpan" },
        {TH_TAG_NOWRAP_ATTRIBUTE_DISPLAY_NAME_KEY, "noWrap" },
        {TH_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY, "bgColor" },
        {TH_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {TH_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY, "height" },
        {TD_TAG_DISPLAY_NAME_KEY, "Table Cell" },
        {TD_TAG_ABBR_ATTRIBUTE_DISPLAY_NAME_KEY, "abbr" },
        {TD_TAG_AXIS_ATTRIBUTE_DISPLAY_NAME_KEY, "axis" },
        {TD_TAG_HEADERS_ATTRIBUTE_DISPLAY_NAME_KEY, "headers" },
        {TD_TAG_SCOPE_ATTRIBUTE_DISPLAY_NAME_KEY, "scope" },
        {TD_TAG_ROWSPAN_ATTRIBUTE_DISPLAY_NAME_KEY, "rowSpan" },
        {TD_TAG_COLSPAN_ATTRIBUTE_DISPLAY_NAME_KEY, "colSpan" },
        {TD_TAG_NOWRAP_ATTRIBUTE_DISPLAY_NAME_KEY, "noWrap" },
        {TD_TAG_BGCOLOR_ATTRIBUTE_DISPLAY_NAME_KEY, "bgColor" },
        {TD_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {TD_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY, "height" },
        {FRAMESET_TAG_DISPLAY_NAME_KEY, "FrameSet" },
        {FRAMESET_TAG_ROWS_ATTRIBUTE_DISPLAY_NAME_KEY, "rows" },
        {FRAMESET_TAG_COLS_ATTRIBUTE_DISPLAY_NAME_KEY, "cols" },
        {FRAMESET_TAG_ONLOAD_ATTRIBUTE_DISPLAY_NAME_KEY, "onLoad" },
        {FRAMESET_TAG_ONUNLOAD_ATTRIBUTE_DISPLAY_NAME_KEY, "onUnload" },
        {FRAME_TAG_DISPLAY_NAME_KEY, "Frame" },
        {FRAME_TAG_LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY, "longDesc" },
        {FRAME_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {FRAME_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY, "src" },
        {FRAME_TAG_FRAMEBORDER_ATTRIBUTE_DISPLAY_NAME_KEY, "frameBorder" },
        {FRAME_TAG_MARGINWIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "marginWidth" },
        {FRAME_TAG_MARGINHEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY, "marginHeight" },
        {FRAME_TAG_NORESIZE_ATTRIBUTE_DISPLAY_NAME_KEY, "noResize" },
        {FRAME_TAG_SCROLLING_ATTRIBUTE_DISPLAY_NAME_KEY, "scrolling" },
        {IFRAME_TAG_DISPLAY_NAME_KEY, "IFrame" },
        {IFRAME_TAG_LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY, "longDesc" },
        {IFRAME_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {IFRAME_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY, "src" },
        {IFRAME_TAG_FRAMEBORDER_ATTRIBUTE_DISPLAY_NAME_KEY, "frameBorder" },
        {IFRAME_TAG_MARGINWIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "marginWidth" },
        {IFRAME_TAG_MARGINHEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY, "marginHeight" },
        {IFRAME_TAG_SCROLLING_ATTRIBUTE_DISPLAY_NAME_KEY, "scrolling" },
        {IFRAME_TAG_ALIGN_ATTRIBUTE_DISPLAY_NAME_KEY, "align" },
        {IFRAME_TAG_HEIGHT_ATTRIBUTE_DISPLAY_NAME_KEY, "height" },
        {IFRAME_TAG_WIDTH_ATTRIBUTE_DISPLAY_NAME_KEY, "width" },
        {NOFRAMES_TAG_DISPLAY_NAME_KEY, "NoFrames" },
        {HEAD_TAG_DISPLAY_NAME_KEY, "Head" },
        {HEAD_TAG_PROFILE_ATTRIBUTE_DISPLAY_NAME_KEY, "profile" },
        {TITLE_TAG_DISPLAY_NAME_KEY, "Title" },
        {ISINDEX_TAG_DISPLAY_NAME_KEY, "IsIndex" },
        {ISINDEX_TAG_PROMPT_ATTRIBUTE_DISPLAY_NAME_KEY, "prompt" },
        {BASE_TAG_DISPLAY_NAME_KEY, "Base" },
        {BASE_TAG_HREF_ATTRIBUTE_DISPLAY_NAME_KEY, "href" },
        {BASE_TAG_TARGET_ATTRIBUTE_DISPLAY_NAME_KEY, "target" },
        {META_TAG_DISPLAY_NAME_KEY, "Meta" },
        {META_TAG_HTTP_EQUIV_ATTRIBUTE_DISPLAY_NAME_KEY, "http-equiv" },
        {META_TAG_NAME_ATTRIBUTE_DISPLAY_NAME_KEY, "name" },
        {META_TAG_CONTENT_ATTRIBUTE_DISPLAY_NAME_KEY, "content" },
        {META_TAG_SCHEME_ATTRIBUTE_DISPLAY_NAME_KEY, "scheme" },
        {STYLE_TAG_DISPLAY_NAME_KEY, "Style" },
        {STYLE_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {STYLE_TAG_MEDIA_ATTRIBUTE_DISPLAY_NAME_KEY, "media" },
        {STYLE_TAG_TITLE_ATTRIBUTE_DISPLAY_NAME_KEY, "title" },
        {SCRIPT_TAG_DISPLAY_NAME_KEY, "Script" },
        {SCRIPT_TAG_CHARSET_ATTRIBUTE_DISPLAY_NAME_KEY, "charset" },
        {SCRIPT_TAG_TYPE_ATTRIBUTE_DISPLAY_NAME_KEY, "type" },
        {SCRIPT_TAG_LANGUAGE_ATTRIBUTE_DISPLAY_NAME_KEY, "language" },
        {SCRIPT_TAG_SRC_ATTRIBUTE_DISPLAY_NAME_KEY, "src" },
        {SCRIPT_TAG_DEFER_ATTRIBUTE_DISPLAY_NAME_KEY, "defer" },
        {SCRIPT_TAG_EVENT_ATTRIBUTE_DISPLAY_NAME_KEY, "event" },
        {SCRIPT_TAG_FOR_ATTRIBUTE_DISPLAY_NAME_KEY, "for" },
        {NOSCRIPT_TAG_DISPLAY_NAME_KEY, "NoScript" },
        {HTML_TAG_DISPLAY_NAME_KEY, "HTML" },
        {HTML_COMMENT_TAG_DISPLAY_NAME_KEY, "Output Comment" },
        {XHTML_TAG_DISPLAY_NAME_KEY, "XHTML" },
        {ONCHANGE_ATTRIBUTE_DISPLAY_NAME_KEY, "onChange" },
        {ONSELECT_ATTRIBUTE_DISPLAY_NAME_KEY, "onSelect" },
        {DISABLED_ATTRIBUTE_DISPLAY_NAME_KEY, "disabled" },
        {ACCESSKEY_ATTRIBUTE_DISPLAY_NAME_KEY, "accessKey" },
        {HREFLANG_ATTRIBUTE_DISPLAY_NAME_KEY, "hRefLang" },
        {TABINDEX_ATTRIBUTE_DISPLAY_NAME_KEY, "tabIndex" },
        {READONLY_ATTRIBUTE_DISPLAY_NAME_KEY, "readOnly" },
        {USEMAP_ATTRIBUTE_DISPLAY_NAME_KEY, "useMap" },
        {ISMAP_ATTRIBUTE_DISPLAY_NAME_KEY, "isMap" },
        {MAXLENGTH_ATTRIBUTE_DISPLAY_NAME_KEY, "maxLength" },
        {LONGDESC_ATTRIBUTE_DISPLAY_NAME_KEY, "longDesc" },
        {ACCEPTCHARSET_ATTRIBUTE_DISPLAY_NAME_KEY, "acceptCharset" },
        {STRUTS_HTML_STYLE_CLASS_DISPLAY_NAME_KEY, "styleClass" },
        {STRUTS_HTML_STYLE_ID_DISPLAY_NAME_KEY, "styleId" },
        {CORE_GROUP_KEY, "Core" },
        {IL8N_GROUP_KEY, "Internationalization" },
        {EVENTS_GROUP_KEY, "JavaScript Events" },
        {STYLES_GROUP_KEY, "Styles" },
        {HTML_COMMON_DISPLAY_NAME_KEY, "HTML Common" },
        {HTML_FORMS_DISPLAY_NAME_KEY, "HTML Forms" },
        {HTML_NAMESPACE_DISPLAY_NAME_KEY, "HTML" },
        {STRUTS_BEAN_NAMESPACE_DISPLAY_NAME_KEY, "Struts Bean" },
        {STRUTS_HTML_NAMESPACE_DISPLAY_NAME_KEY, "Struts HTML" },
        {STRUTS_LOGIC_NAMESPACE_DISPLAY_NAME_KEY, "Struts Logic" },
        {STRUTS_NESTED_NAMESPACE_DISPLAY_NAME_KEY, "Struts Nested" },
        {STRUTS_TEMPLATE_NAMESPACE_DISPLAY_NAME_KEY, "Struts Templates" },
        {STRUTS_TILES_NAMESPACE_DISPLAY_NAME_KEY, "Struts Tiles" },
        {JSF_CORE_NAMESPACE_DISPLAY_NAME_KEY, "JSF Core" },
        {JSF_HTML_NAMESPACE_DISPLAY_NAME_KEY, "JSF HTML" },
        {JSF_HTML_CHECKBOX_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"input\" element of type \"checkbox\"." },
        {JSF_HTML_COLUMN_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders a UIComponent that represents a single column of data within a parent <code>UIData</code> component." },
        {JSF_HTML_COMMAND_BUTTON_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"input\" element." },
        {JSF_HTML_COMMAND_HYPERLINK_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"a\" anchor element that acts like a form submit button when clicked." },
        {JSF_HTML_DATA_TABLE_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"table\" element." },
        {JSF_HTML_FORM_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"form\" element." },
        {JSF_HTML_GRAPHIC_IMAGE_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"img\" element." },
        {JSF_HTML_INPUT_HIDDEN_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"input\" element of type \"hidden\"." }, 
        {JSF_HTML_INPUT_SECRET_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"input\" element of \"type\" \"password\"." },
        {JSF_HTML_INPUT_TEXT_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"input\" element of \"type\" \"text\"." },
        {JSF_HTML_INPUT_TEXTAREA_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"textarea\" element." },
        {JSF_HTML_LISTBOX_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML option list." },
        {JSF_HTML_MENU_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML option list." },
        {JSF_HTML_MESSAGE_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders a single message for a specific component." },
        {JSF_HTML_MESSAGES_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders all messages." },
        {JSF_HTML_MULTI_SELECT_CHECKBOX_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML checkbox list." },
        {JSF_HTML_MULTI_SELECT_LISTBOX_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML option list." },
        {JSF_HTML_MULTI_SELECT_MENU_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML option list." },
        {JSF_HTML_OUPUT_FORMAT_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders parameterized text." },
        {JSF_HTML_OUPUT_HYPERLINK_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"a\" anchor element." },
        {JSF_HTML_OUPUT_LABEL_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"label\" element." },
        {JSF_HTML_OUPUT_TEXT_SHORT_DESCRIPTION_NAME_KEY,
         "Renders text." },
        {JSF_HTML_PANEL_GRID_SHORT_DESCRIPTION_NAME_KEY, 
         "Renders an HTML \"table\" element used for laying out components." },
        {JSF_HTML_PANEL_GROUP_SHORT_DESCRIPTION_NAME_KEY,
         "Intended for use in situations when only one UIComponent child can be nested, such as in the case of facets." },
        {JSF_HTML_RADIO_SHORT_DESCRIPTION_NAME_KEY,
         "Renders a set of html \"input\" elements of type \"radio\"." },
    };
       
    /**
     * ListResourceBundle calls this to build its lookup on the first key request, so each row must
     * hold a String key and a value; a null key or null value makes that build throw a
     * NullPointerException, and if two rows shared a key, only one value would survive in the
     * lookup. The same array is returned on every call, without copying. The table is declared
     * after all key fields because a static initializer that names a field by its simple name
     * before its declaration does not compile.
     */
    public Object[][] getContents() {
        return contents;
    }
}
