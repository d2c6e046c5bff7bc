/*
 * Japanese-locale counterpart of DiagramResource, chosen by ResourceBundle when the locale's
 * language is Japanese, with DiagramResource as its parent. It defines every key of the base
 * bundle, so no lookup for those keys falls through to the parent. It also adds four keys absent
 * there: GoToPage.icon, GoToCode.icon, GotoBean.icon and SetAsDefault.icon.
 */
package oracle.adfdt.controller.struts.diagram.db.res;

import java.util.ListResourceBundle;

public class DiagramResource_ja extends ListResourceBundle {

    /**
     * Like the base bundle, this hands back the static array itself rather than a copy.
     */
    public Object [][] getContents() {
        return contents;
    }
    
    static final Object[][] contents = {
   { "GoToPage.icon", "images/gotoPage.gif" },
   { "IncludedHide.text", "\u30A4\u30F3\u30AF\u30EB\u30FC\u30C9\u3067\u30EA\u30F3\u30AF\u3092\u975E\u8868\u793A" },
   { "StrutsPageFlow.text", "\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
   { "IncludedShow.mnemonic", "S" },
   { "PluralName.text", "Struts\u30DA\u30FC\u30B8\u30FB\u30D5\u30ED\u30FC\u30FB\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
   { "StrutsPageFlow.mnemonics", "struts" },
   { "Name.text", "Struts\u30DA\u30FC\u30B8\u30FB\u30D5\u30ED\u30FC\u30FB\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
   { "OpenViewAs.text", "\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
   { "GotoBean.text", "\u30D5\u30A9\u30FC\u30E0Bean\u306B\u79FB\u52D5" },
   { "ShortName.text", "Struts\u30DA\u30FC\u30B8\u30FB\u30D5\u30ED\u30FC\u30FB\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
   { "FilePrefix.text", "Struts Page Flow Diagram" },
   { "GoToPage.text", "\u30DA\u30FC\u30B8\u306B\u79FB\u52D5" },
   { "SynchAllPages.text", "\u3059\u3079\u3066\u306E\u30DA\u30FC\u30B8\u304B\u3089\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0\u3092\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5" },
   { "IncludedHide.mnemonic", "H" },
   { "SynchPage.mnemonic", "P" },
   { "ActivityDefer.text", "\u9045\u5EF6" },
   { "DiagramRefresh.text", "struts-config\u304B\u3089\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0\u3092\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5" },
   { "SynchPage.text", "\u30DA\u30FC\u30B8\u304B\u3089\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0\u3092\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5" },
   { "IncludedShow.text", "\u30A4\u30F3\u30AF\u30EB\u30FC\u30C9\u3067\u30EA\u30F3\u30AF\u3092\u8868\u793A" },
   { "EmptyDiagramHint.oxd_struts.text", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30D1\u30EC\u30C3\u30C8\u3092\u4F7F\u7528\u3057\u3066\n\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u65B0\u898F\u4F5C\u6210\u3057\u307E\u3059\u3002\n\u307E\u305F\u306F\u3001\u65E2\u5B58\u306E\u30DA\u30FC\u30B8\u3092\u30CA\u30D3\u30B2\u30FC\u30BF\u304B\u3089\n\u30C9\u30E9\u30C3\u30B0\u3057\u3066\u30E2\u30C7\u30EB\u306B\u3057\u307E\u3059\u3002" },
   { "GoToPage.mnemonic", "a" },
   { "SetAsDefault.mnemonic", "S" },
   { "SynchAllPages.mnemonic", "A" },
   { "ForwardPathPanel.title", "\u30D5\u30A9\u30EF\u30FC\u30C9\u30FB\u30D1\u30B9\u306E\u9078\u629E" },
   { "OpenViewAs.mnemonic", "P" },
   { "GoToCode.icon", "images/gotoCode.gif" },
   { "GoToCode.mnemonic", "G" },
   { "SetAsDefault.icon", "images/foo.gif" },
   { "GotoBean.mnemonic", "F" },
   { "ForwardPathPanel.cancel", "\u30D1\u30B9\u3092\u8A2D\u5B9A\u3057\u306A\u3044" },
   { "SmallIcon.image", "images/SmallIcon.gif" },
   { "ForwardPathPanel.label", "\u65B0\u898F\u306B\u4F5C\u6210\u3059\u308B\u30D5\u30A9\u30EF\u30FC\u30C9\u3078\u306E\u30D1\u30B9\u3068\u3057\u3066\u65E2\u5B58\u306E\u56F3\u5F62\u3092\u9078\u629E" },
   { "StrutsPageFlow.mnemonic", "i" },
   { "DiagramRefresh.mnemonic", "R" },
   { "GoToCode.text", "\u30B3\u30FC\u30C9\u306B\u79FB\u52D5" },
   { "LargeIcon.image", "images/LargeIcon.gif" },
   { "SetAsDefault.text", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u5B9F\u884C\u30BF\u30FC\u30B2\u30C3\u30C8\u306B\u8A2D\u5B9A" },
   { "OpenViewAs.icon", "images/SmallIcon.gif" },
   { "GotoBean.icon", "images/gotoBean.gif" },
   };
}
