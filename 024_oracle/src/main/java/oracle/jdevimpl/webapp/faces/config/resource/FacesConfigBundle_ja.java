/*
 * Supplies the Japanese text for a faces-config editor by mapping fixed string keys to display
 * strings through the standard ListResourceBundle mechanism. ResourceBundle.getBundle picks this
 * class for a Japanese locale by its _ja name suffix and calls getContents, which hands back the
 * single static table declared below. Lookups for a key that is not in the table continue in any
 * parent bundle that getBundle links in. The table is the only state, and it is shared by every
 * instance because it is static.
 */
package oracle.jdevimpl.webapp.faces.config.resource;

import java.util.ListResourceBundle;

/**
 * Japanese resource bundle
 *
 */
public class FacesConfigBundle_ja extends ListResourceBundle
{
    /**
     * Called by ListResourceBundle, not by editor code, the first time a key is looked up or the
     * keys are listed; the base class copies every pair into its own lookup map then. Later calls
     * to getObject, getString or getKeys read that map, so changing what this method returns after
     * the first lookup has no effect on a bundle that is already loaded.
     */
    public java.lang.Object[][] getContents()
    {
        // Returns the same static array object on every call and makes no copy, so all instances
        // of this bundle share one table. Each row must hold exactly two elements, key first and
        // value second. A null key or null value makes the base class throw NullPointerException
        // when it builds its map.
        return contents;
    }

    /**
     * Key and value pairs in no required order, because the base class puts them into a map. If a
     * key appears twice, the later row wins, since each row is put into the map in turn. Keys
     * group by prefix: bare element names such as managed-bean, those names with TRANS_ or
     * display_ in front, and upper-case keys such as COLUMN_NAME, LABEL_NAME or ERROR_LOCALE. Some
     * values hold numbered placeholders that the caller must fill. ERROR_MANAGED_BEAN_SCOPE uses
     * {0} to {3}, so it needs four arguments. ERROR_DUPLICATE_NAVIGATION_CASE uses {0} to {5}, so
     * it needs six. A value such as NEW_LABEL ends in a parenthesised ampersand and letter, here
     * (&N).
     */
    static final Object[][] contents =
        {
            {"GRAMMAR_NAME", "JSF\u69CB\u6210\u8981\u7D20"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"managed-bean", "Managed Bean"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"navigation-rule", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"validator", "\u30D0\u30EA\u30C7\u30FC\u30BF"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"converter", "\u30B3\u30F3\u30D0\u30FC\u30BF"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"referenced-bean", "\u53C2\u7167\u5148\u306EBean"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"render-kit", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"lifecycle", "\u30E9\u30A4\u30D5\u30FB\u30B5\u30A4\u30AF\u30EB"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"application", "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"factory", "\u30D5\u30A1\u30AF\u30C8\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"component", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"FACES_CONFIG_NAME", "Faces\u69CB\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_action-listener", "\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30EA\u30B9\u30CA\u30FC\u306E\u7DE8\u96C6"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_default-render-kit-id", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8ID\u306E\u7DE8\u96C6:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_message-bundle", "\u30E1\u30C3\u30BB\u30FC\u30B8\u30FB\u30D0\u30F3\u30C9\u30EB\u306E\u7DE8\u96C6:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_navigation-handler", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30CF\u30F3\u30C9\u30E9\u306E\u7DE8\u96C6:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_view-handler", "\u30D3\u30E5\u30FC\u30FB\u30CF\u30F3\u30C9\u30E9\u306E\u7DE8\u96C6:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_state-manager", "\u72B6\u614B\u30DE\u30CD\u30FC\u30B8\u30E3\u306E\u7DE8\u96C6:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_property-resolver", "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30EA\u30BE\u30EB\u30D0\u306E\u7DE8\u96C6:  "}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_variable-resolver", "\u5909\u6570\u30EA\u30BE\u30EB\u30D0\u306E\u7DE8\u96C6:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_locale-config", "\u30ED\u30B1\u30FC\u30EB\u69CB\u6210\u306E\u7DE8\u96C6:"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"action-listener", "\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30EA\u30B9\u30CA\u30FC:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"default-render-kit-id", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8ID:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"message-bundle", "\u30E1\u30C3\u30BB\u30FC\u30B8\u30FB\u30D0\u30F3\u30C9\u30EB:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"navigation-handler", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30CF\u30F3\u30C9\u30E9:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"view-handler", "\u30D3\u30E5\u30FC\u30FB\u30CF\u30F3\u30C9\u30E9:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"state-manager", "\u72B6\u614B\u30DE\u30CD\u30FC\u30B8\u30E3:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"property-resolver", "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30EA\u30BE\u30EB\u30D0:  "}, //$NON-NLS-1$ //$NON-NLS-2$
            {"variable-resolver", "\u5909\u6570\u30EA\u30BE\u30EB\u30D0:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"locale-config", "\u30ED\u30B1\u30FC\u30EB\u69CB\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"NEW_LABEL", "\u65B0\u898F(&N)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"EDIT_LABEL", "\u7DE8\u96C6(&E)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"DELETE_LABEL", "\u524A\u9664(&D)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_CHANGE_SELECTION", "\u9078\u629E\u306E\u5909\u66F4"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_DELETE", "\u524A\u9664"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"BROWSE_LABEL", "\u53C2\u7167(&B)..."}, //$NON-NLS-1$ //$NON-NLS-2$


            {"TRANS_ADD_COMPONENT", "\u65B0\u3057\u3044\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_TYPE", "\u30BF\u30A4\u30D7"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_CLASS", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"application-factory", "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"faces-context-factory", "\u30D5\u30A7\u30FC\u30B9\u30FB\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"lifecycle-factory", "\u30E9\u30A4\u30D5\u30B5\u30A4\u30AF\u30EB\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"render-kit-factory", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_application-factory", ""}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_faces-context-factory", ""}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_lifecycle-factory", ""}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_render-kit-factory", ""}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_ATTRIBUTE", "\u65B0\u898F\u5C5E\u6027"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_NAME", "\u540D\u524D"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_DEFAULT", "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_SUGGESTED", "\u63A8\u5968\u5024"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ATTRIBUTE_CREATE", "\u5C5E\u6027\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_REQUIRED_MISSING", "\u5FC5\u9808\u8981\u7D20\u304C\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ATTRIBUTE_ERROR_NAME", "\u5C5E\u6027\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ATTRIBUTE_ERROR_CLASS", "\u5C5E\u6027\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ATTRIBUTE_ERROR_UNIQUE", "\u540D\u524D\u304C{0}\u306E\u5C5E\u6027\u306F\u3001\u89AA{1}\u306B\u3059\u3067\u306B\u5B58\u5728\u3057\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PROPERTY_ERROR_NAME", "\u30D7\u30ED\u30D1\u30C6\u30A3\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PROPERTY_ERROR_CLASS", "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_NAME", "\u540D\u524D(&N):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_ID", "ID(&I):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_CLASS", "\u30AF\u30E9\u30B9(&C):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_DEFAULT", "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024(&D):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_SUGGESTED", "\u63A8\u5968\u5024(&S):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HEADING_ATTRIBUTES", "\u5C5E\u6027"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HEADING_PROPERTIES", "\u30D7\u30ED\u30D1\u30C6\u30A3"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HEADING_FACETS", "\u30D5\u30A1\u30BB\u30C3\u30C8"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COMPONENT_NO_SELECTION", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PROPERTY_CREATE", "\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"FACET_CREATE", "\u30D5\u30A1\u30BB\u30C3\u30C8\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"FACET_NAME", "\u30D5\u30A1\u30BB\u30C3\u30C8\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_FACET", "\u65B0\u898F\u30D5\u30A1\u30BB\u30C3\u30C8"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_PROPERTY", "\u65B0\u898F\u30D7\u30ED\u30D1\u30C6\u30A3"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VALIDATOR_ERROR_ID", "\u30D0\u30EA\u30C7\u30FC\u30BFID\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VALIDATOR_ERROR_CLASS", "\u30D0\u30EA\u30C7\u30FC\u30BF\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VALIDATOR_CREATE", "\u30D0\u30EA\u30C7\u30FC\u30BF\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_VALIDATOR", "\u65B0\u898F\u30D0\u30EA\u30C7\u30FC\u30BF"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VALIDATOR_NO_SELECTION", "\u30D0\u30EA\u30C7\u30FC\u30BF\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_ID", "ID"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CONVERTER_ERROR_ID", "\u30B3\u30F3\u30D0\u30FC\u30BFID\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CONVERTER_ERROR_CLASS", "\u30B3\u30F3\u30D0\u30FC\u30BF\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CONVERTER_ERROR_FOR_CLASS", "\u30AF\u30E9\u30B9\u306E\u30B3\u30F3\u30D0\u30FC\u30BF\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CONVERTER_CREATE", "\u30B3\u30F3\u30D0\u30FC\u30BF\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_CONVERTER", "\u65B0\u898F\u30B3\u30F3\u30D0\u30FC\u30BF"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CONVERTER_NO_SELECTION", "\u30B3\u30F3\u30D0\u30FC\u30BF\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_FOR_CLASS", "\u30AF\u30E9\u30B9\u7528"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CONVERTER_FOR_CLASS", "\u30AF\u30E9\u30B9\u7528(&F):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"REFERENCED_BEAN_ERROR_NAME", "\u53C2\u7167\u5148Bean\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"REFERENCED_BEAN_ERROR_CLASS", "\u53C2\u7167\u5148Bean\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"REFERENCED_BEAN_CREATE", "\u53C2\u7167\u5148Bean\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_REFERENCED_BEAN", "\u65B0\u898F\u53C2\u7167\u5148Bean"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RENDERER_ERROR_FAMILY", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30D5\u30A1\u30DF\u30EA\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RENDERER_ERROR_TYPE", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30BF\u30A4\u30D7\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RENDERER_ERROR_CLASS", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RENDERER_CREATE", "\u30EC\u30F3\u30C0\u30E9\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RENDERER_NO_SELECTION", "\u30EC\u30F3\u30C0\u30E9\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_RENDERER", "\u65B0\u898F\u30EC\u30F3\u30C0\u30E9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_FAMILY", "\u30D5\u30A1\u30DF\u30EA(&F):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_TYPE", "\u30BF\u30A4\u30D7(&T):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_FAMILY", "\u30D5\u30A1\u30DF\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RENDERKIT_CREATE", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"RENDERKIT_NO_SELECTION", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_RENDERKIT", "\u65B0\u898F\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HEADING_RENDERERS", "\u30EC\u30F3\u30C0\u30E9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PHASELISTENER_ERROR_CLASS", "\u30D5\u30A7\u30FC\u30BA\u30FB\u30EA\u30B9\u30CA\u30FC\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PHASELISTENER_CREATE", "\u30D5\u30A7\u30FC\u30BA\u30FB\u30EA\u30B9\u30CA\u30FC\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_PHASELISETNER", "\u65B0\u898F\u30D5\u30A7\u30FC\u30BA\u30FB\u30EA\u30B9\u30CA\u30FC"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_PHASE_LISTENER", "\u30D5\u30A7\u30FC\u30BA\u30FB\u30EA\u30B9\u30CA\u30FC"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"LIST_ENTRY_VALUE_LABEL", "\u5024\u30AF\u30E9\u30B9(&V):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_LIST_ENTRY", "\u65B0\u898F\u30EA\u30B9\u30C8\u30FB\u30A8\u30F3\u30C8\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_CHANGE_VALUE_CLASS", "\u5024\u30AF\u30E9\u30B9\u306E\u5909\u66F4"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_VALUE", "\u5024"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HEADING_MANAGED_PROPERTIES", "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"TRANS_ADD_MANAGED_BEAN", "\u65B0\u898F\u30DE\u30CD\u30FC\u30B8\u30C9Bean"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"MANAGED_BEAN_NO_SELECTION", "\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HEADING_MAP_ENTRIES", "\u30DE\u30C3\u30D7\u30FB\u30A8\u30F3\u30C8\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HEADING_LIST_ENTRIES", "\u30EA\u30B9\u30C8\u30FB\u30A8\u30F3\u30C8\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_SCOPE", "\u6709\u52B9\u7BC4\u56F2"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"TRANS_ADD_MANAGED_PROPERTY", "\u65B0\u898F\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"MAP_ENTRY_KEY_LABEL", "\u30AD\u30FC\u30FB\u30AF\u30E9\u30B9(&K):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"MAP_ENTRY_VALUE_LABEL", "\u5024\u30AF\u30E9\u30B9(&V):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_MAP_ENTRY", "\u65B0\u898F\u30DE\u30C3\u30D7\u30FB\u30A8\u30F3\u30C8\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_CHANGE_KEY_CLASS", "\u30AD\u30FC\u30FB\u30AF\u30E9\u30B9\u306E\u5909\u66F4"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_KEY", "\u30AD\u30FC"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"STRUCTURE_PANE_TITLE", "\u6982\u8981"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"FACES_CONFIG_DOC_INFO", "JSF\u69CB\u6210\u30D5\u30A1\u30A4\u30EB"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"XML_EDITING_LAYOUT", "XML\u7DE8\u96C6"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"FACES_CONFIG_EDITOR_MENU", "\u6982\u8981(&O)"}, //$NON-NLS-1$ //$NON-NLS-2$



            {"HEADING_NAVIGATION_CASES", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30B1\u30FC\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_NAVIGATION_RULE", "\u65B0\u898F\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NAVIGATION_RULE_NO_SELECTION", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_FROM_VIEW_ID", "\u30D3\u30E5\u30FCID(\u81EA)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_NAVIGATION_CASE", "\u65B0\u898F\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30B1\u30FC\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_TO_VIEW_ID", "\u30D3\u30E5\u30FCID(\u81F3)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_FROM_ACTION", "\u30A2\u30AF\u30B7\u30E7\u30F3(\u81EA)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_FROM_OUTCOME", "\u7D50\u679C(\u81EA)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_REDIRECT", "\u30EA\u30C0\u30A4\u30EC\u30AF\u30C8"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"NEW_LIST_ENTRY_TITLE", "\u30EA\u30B9\u30C8\u30FB\u30A8\u30F3\u30C8\u30EA\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VALUE_LABEL", "\u5024(&V):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_MANAGED_BEAN_NAME", "\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_MANAGED_BEAN_CLASS", "\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_MANAGED_BEAN_SCOPE", "\u6709\u52B9\u7BC4\u56F2\u306F{0}\u3001{1}\u3001{2}\u307E\u305F\u306F{3}\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NEW_MANAGED_BEAN_TITLE", "\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_SCOPE", "\u6709\u52B9\u7BC4\u56F2(&S):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_GENERATE_JAVA", "\u30AF\u30E9\u30B9\u304C\u5B58\u5728\u3057\u306A\u3044\u5834\u5408\u306F\u751F\u6210(&G)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NEW_MANAGED_PROPERY_TITLE", "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_MANAGED_PROPERTY_NAME", "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_VALUE", "\u5024(&V):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_MAP_ENTRY_KEY", "\u30AD\u30FC\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NEW_MAP_ENTRY_TITLE", "\u30DE\u30C3\u30D7\u30FB\u30A8\u30F3\u30C8\u30EA\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_KEY", "\u30AD\u30FC(&K):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"INSERT_MENU_LABEL", "{0}\u306E\u633F\u5165(&I)"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"ERROR_TO_VIEW_ID_NAME", "\u30D3\u30E5\u30FCID(\u81F3)\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NEW_NAVIGATION_CASE_TITLE", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30B1\u30FC\u30B9\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_TO_VIEW_ID", "\u30D3\u30E5\u30FCID(\u81F3)(&T):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_FROM_ACTION", "\u30A2\u30AF\u30B7\u30E7\u30F3(\u81EA)(&A):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_FROM_OUTCOME", "\u7D50\u679C(\u81EA)(&O):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_REDIRECT", "\u30EA\u30C0\u30A4\u30EC\u30AF\u30C8(&R)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NEW_NAVIGATION_RULE_TITLE", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_FROM_VIEW_ID", "\u30D3\u30E5\u30FCID(\u81EA)(&F):"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_COMPONENT_TYPE", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30BF\u30A4\u30D7\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_COMPONENT_CLASS", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NEW_COMPONENT_TITLE", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3092\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"MANAGED_BEANS_VARIABLE_PROVIDER", "JSF\u30DE\u30CD\u30FC\u30B8\u30C9Bean"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"LABEL_DEFAULT_LOCALE", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30ED\u30B1\u30FC\u30EB:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_ADD_LOCALE", "\u65B0\u898F\u30ED\u30B1\u30FC\u30EB"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"COLUMN_SUPPORTED", "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u308B\u30ED\u30B1\u30FC\u30EB"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_CHANGE_DEFAULT_LOCALE", "\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30ED\u30B1\u30FC\u30EB\u306E\u5909\u66F4"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_LOCALE", "\u30ED\u30B1\u30FC\u30EB\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NEW_LOCALE", "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u308B\u30ED\u30B1\u30FC\u30EB\u306E\u4F5C\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_LOCALE", "\u30ED\u30B1\u30FC\u30EB(&L):"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"TITLE_FROM_VIEW_ID", "\u30D3\u30E5\u30FCID(\u81EA)\u306E\u9078\u629E"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TITLE_TO_VIEW_ID", "\u30D3\u30E5\u30FCID(\u81F3)\u306E\u9078\u629E"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"NAVIGATION_FILTER_DESC", "JSP\u30BD\u30FC\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"FROM_ACTION_VALIDATION_ERROR", "from-action\u306F\u3001\u30E1\u30BD\u30C3\u30C9\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u5F0F\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u3001\u307E\u305F\"#{}\"\u3067\u56F2\u3080\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\u4F8B: \"#{cardemo.buyCar}\"\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"FROM_ACTION_VALIDATION_TITLE", "\u30A2\u30AF\u30B7\u30E7\u30F3(\u81EA)\u304C\u7121\u52B9\u3067\u3059"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"ERROR_MANAGED_PROPERTY_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"REFERENCED_BEAN_ERROR_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u53C2\u7167\u5148Bean\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"VALIDATOR_ERROR_UNIQUE", "ID{0}\u306E\u30D0\u30EA\u30C7\u30FC\u30BF\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_MANAGED_BEAN_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"FACET_ERROR_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u30D5\u30A1\u30BB\u30C3\u30C8\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"CONVERTER_ERROR_UNIQUE", "ID{0}\u306E\u30B3\u30F3\u30D0\u30FC\u30BF\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"PROPERTY_ERROR_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u30D7\u30ED\u30D1\u30C6\u30A3\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_COMPONENT_UNIQUE", "\u578B\u304C{0}\u306E\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_MAP_ENTRY_UNIQUE", "\u30AD\u30FC{0}\u306E\u30DE\u30C3\u30D7\u30FB\u30A8\u30F3\u30C8\u30EA\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"ERROR_NOT_UNIQUE_TITLE", "\u8981\u7D20\u304C\u91CD\u8907\u3057\u3066\u3044\u307E\u3059"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_NOT_UNIQUE_DESC", "\u89AA{1}\u306E\u8981\u7D20{0}\u306F\u3001{2}\u306E\u5B50\u306E\u9593\u3067\u306F\u4E00\u610F\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_SIMPLETYPE_EMPTY", "\u8981\u7D20{0}\u306B\u306F\u30C6\u30AD\u30B9\u30C8\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u304C\u542B\u307E\u308C\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_REQUIRED_MISSING_FORMAT", "\u8981\u7D20{1}\u306B\u5FC5\u9808\u8981\u7D20{0}\u304C\u3042\u308A\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_DUPLICATE_NAVIGATION_CASE", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30B1\u30FC\u30B9\u304C\u91CD\u8907: {0}\u306F{1}\u3001{2}\u306F{3}\u3001{4}\u306F{5}\u3067\u3059"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_DUPLICATE_RENDERER", "\u30EC\u30F3\u30C0\u30E9\u304C\u91CD\u8907: {0}\u306F{1}\u3001{2}\u306F{3}\u3067\u3059"}, //$NON-NLS-1$ //$NON-NLS-2$


            //properties display names
            {"display_managed-bean-name", "\u540D\u524D"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_managed-bean-class", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_managed-bean-scope", "\u6709\u52B9\u7BC4\u56F2"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_description", "\u8AAC\u660E"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_display-name", "\u8868\u793A\u540D"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_key", "\u30AD\u30FC"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_value-class", "\u5024\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_key-class", "\u30AD\u30FC\u30FB\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_property-name", "\u540D\u524D"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_property-class", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_null-value", "NULL"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_value", "\u5024"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_component-type", "\u30BF\u30A4\u30D7"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_component-class", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_from-view-id", "\u30D3\u30E5\u30FCID(\u81EA)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_to-view-id", "\u30D3\u30E5\u30FCID(\u81F3)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_from-action", "\u30A2\u30AF\u30B7\u30E7\u30F3(\u81EA)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_from-outcome", "\u7D50\u679C(\u81EA)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_redirect", "\u30EA\u30C0\u30A4\u30EC\u30AF\u30C8"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_converter-class", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_converter-id", "ID"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_converter-for-class", "\u30AF\u30E9\u30B9\u7528"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_validator-id", "ID"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_validator-class", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_referenced-bean-name", "\u540D\u524D"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_referenced-bean-class", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_action-listener", "\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30EA\u30B9\u30CA\u30FC"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_default-render-kit-id", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8ID"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_message-bundle", "\u30E1\u30C3\u30BB\u30FC\u30B8\u30FB\u30D0\u30F3\u30C9\u30EB"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_navigation-handler", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30CF\u30F3\u30C9\u30E9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_view-handler", "\u30D3\u30E5\u30FC\u30FB\u30CF\u30F3\u30C9\u30E9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_state-manager", "\u72B6\u614B\u30DE\u30CD\u30FC\u30B8\u30E3"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_property-resolver", "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30EA\u30BE\u30EB\u30D0"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_variable-resolver", "\u5909\u6570\u30EA\u30BE\u30EB\u30D0"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_application-factory", "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_faces-context-factory", "\u30D5\u30A7\u30FC\u30B9\u30FB\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_lifecycle-factory", "\u30E9\u30A4\u30D5\u30B5\u30A4\u30AF\u30EB\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_render-kit-factory", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_render-kit-id", "ID"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_render-kit-class", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_component-family", "\u30D5\u30A1\u30DF\u30EA"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_renderer-type", "\u30BF\u30A4\u30D7"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_renderer-class", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_attribute-name", "\u540D\u524D"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_attribute-class", "\u30AF\u30E9\u30B9"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_default-value", "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_suggested-value", "\u63A8\u5968\u5024"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_default-locale", "\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30ED\u30B1\u30FC\u30EB"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_supported-locale", "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u308B\u30ED\u30B1\u30FC\u30EB"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_icon", "\u30A2\u30A4\u30B3\u30F3"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_small-icon", "\u5C0F\u3055\u3044\u30A2\u30A4\u30B3\u30F3"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_large-icon", "\u5927\u304D\u3044\u30A2\u30A4\u30B3\u30F3"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"display_facet-name", "\u540D\u524D"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"ERROR_NOT_VALID_CLASSNAME", "\u30AF\u30E9\u30B9\u540D\u304C\u6709\u52B9\u306AJava\u8B58\u5225\u5B50\u3067\u306F\u3042\u308A\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_BUILT_IN_CLASS", "\u30AF\u30E9\u30B9\u540D\u306F\u5225\u306EJAR\u306E\u65E2\u5B58\u30AF\u30E9\u30B9\u540D\u306B\u4E00\u81F4\u3057\u3066\u304A\u308A\u3001\u4E88\u671F\u3057\u306A\u3044\u7D50\u679C\u306B\u306A\u308A\u307E\u3059\u3002\u65B0\u3057\u3044\u540D\u524D\u3092\u9078\u629E\u3057\u3066\u751F\u6210\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"WARNING_OVERRITE", "\u30AF\u30E9\u30B9\u540D{0}\u304C\u5B58\u5728\u3057\u307E\u3059\u3002\u4E0A\u66F8\u304D\u3057\u307E\u3059\u304B\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"WARNING_OVERRITE_TITLE", "\u4E0A\u66F8\u304D\u306E\u78BA\u8A8D"},
            {"ERROR_CANT_CREATE", "\u30AF\u30E9\u30B9\u306Fabstract\u3067\u3042\u308B\u305F\u3081\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316\u3067\u304D\u307E\u305B\u3093\u3002\u5225\u306E\u30AF\u30E9\u30B9\u540D\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

            {"RENDERKIT_DEFAULT", "<\u30C7\u30D5\u30A9\u30EB\u30C8HTML\u30EC\u30F3\u30C0\u30FC\u30AD\u30C3\u30C8>"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"GLOBAL_NAVIGATION_RULE", "<\u30B0\u30ED\u30FC\u30D0\u30EB\u30FB\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB>"}, //$NON-NLS-1$ //$NON-NLS-2$


            {"GOTO_DECLARATION", "\u5BA3\u8A00\u306B\u79FB\u52D5(&G)"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"LABEL_VALUE_NO_MNEMONIC", "\u5024:"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"TRANS_CHANGE_VALUE", "\u5024\u306E\u5909\u66F4"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"HEADING_MANAGED_PROPERTY", "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"MANAGED_PROPERTY_NO_SELECTION", "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"ERROR_INVALID_WILDCARD", "\u30D3\u30E5\u30FCID{0}\u306B\u7121\u52B9\u306A\u30EF\u30A4\u30EB\u30C9\u30AB\u30FC\u30C9\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"ERROR_INVALID_EXTENSION", "\u30D3\u30E5\u30FCID{0}\u306B\u7121\u52B9\u306A\u62E1\u5F35\u5B50\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059"}, //$NON-NLS-1$ //$NON-NLS-2$

            {"OPEN_JSF_NAVIGATION_LABEL", "JSF\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u3092\u958B\u304F(&J)"},
        };
}
