/*
 * Supplies English menu labels and their mnemonics as a key/value bundle. Each action has a
 * ".text" entry and a ".mnemonic" entry that share one prefix, such as "CreatePage.text" and
 * "CreatePage.mnemonic".
 */
package oracle.adfdt.controller.diagram.res;

import java.util.ListResourceBundle;

public class DiagramResource
  extends ListResourceBundle {

  /**
   * The order of pairs inside the array does not affect lookup, which goes by key. Each mnemonic
   * is one letter found in its label, for example "u" in "Customize" or "F" in "Go to Form Bean
   * Source".
   */
  static final Object[][] contents = {

    { "PageFlow.text", "Diagram" }, { "JSFDiagramRefresh.text",
                                      "Refresh Diagram from faces-config" }, {
    "IncludedHide.text", "Hide Links in Includes" }, { "StrutsDiagramRefresh.mnemonic",
                                                       "R" }, { "GoToPage.mnemonic",
                                                                "a" }, {
    "GotoBean.mnemonic", "F" }, { "CreatePage.text", "Create Page" }, {
    "IncludedShow.mnemonic", "S" }, { "SynchPage.mnemonic", "P" }, {
    "Customize.text", "Customize" }, { "SynchAllPages.mnemonic", "A" }, {
    "JSFDiagramRefresh.mnemonic", "R" }, { "GotoBean.text",
                                           "Go to Form Bean Source" }, {
    "CreatePage.mnemonic", "a" }, { "GoToCode.mnemonic", "G" }, {
    "SynchPage.text", "Refresh Diagram from Page" }, { "IncludedHide.mnemonic",
                                                       "H" }, {
    "StrutsDiagramRefresh.text", "Refresh Diagram from struts-config" }, {
    "Customize.mnemonic", "u" }, { "SynchAllPages.text",
                                   "Refresh Diagram from All Pages" }, {
    "GoToCode.text", "Go to Code" }, { "IncludedShow.text",
                                       "Show Links in Includes" }, {
    "PageFlow.mnemonic", "i" }, { "SetAsDefault.text",
                                  "Set as Default Run Target" }, {
    "GoToPage.text", "Go to Page" }, { "SetAsDefault.mnemonic", "S" }

  };

  public DiagramResource() {
  }

  /**
   * ListResourceBundle calls this to build its table of keys and values.
   */
  public Object[][] getContents() {
    return contents;
  }
}
