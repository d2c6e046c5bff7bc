/*
 * Builds, on each entry, a fresh tree of categories whose leaves each bind one settings key of the
 * context's profile to an editor with a default and, for numbers, a range. Nothing is written back
 * on exit. Several categories generate their setting names from runs of consecutive resource keys,
 * as a prefix plus the key's number (for example "wrap." + key). Adding or reordering resource
 * constants therefore changes setting names, and changes the defaults picked by comparing keys.
 */
package oracle.jdevimpl.style.profile;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.style.resource.CodingStyleArb;
import oracle.jdevimpl.style.treetable.CodingStyleTreeBoolean;
import oracle.jdevimpl.style.treetable.CodingStyleTreeCategory;
import oracle.jdevimpl.style.treetable.CodingStyleTreeCategoryBoolean;
import oracle.jdevimpl.style.treetable.CodingStyleTreeList;
import oracle.jdevimpl.style.treetable.CodingStyleTreeNumber;
import oracle.jdevimpl.style.treetable.CodingStyleTreeTable;
import oracle.jdevimpl.style.treetable.CodingStyleTreeTableModel;

/**
 * The Format tab of the profile panel: brace positions, indentation, new lines, line wrapping,
 * blank lines and spaces of the profile in the context ("CodingStyleProfile"), in a tree table
 * that edits the profile's settings in place. Defaults follow the Java code conventions, but for the
 * indentation size of 2 that code is laid out by when a profile sets none.
 */
public class CodingStyleFormatPanel extends DefaultTraversablePanel
{
  /**
   * Replaced on every entry, so it always reflects the profile currently in the context.
   */
  CodingStyleTreeTable table;

  public CodingStyleFormatPanel()
  {
    setLayout(new BorderLayout());
  }

  public void onEntry(TraversableContext context)
  {
    Map s = ((CodingStyleProfile) context.find("CodingStyleProfile")).getSettings();
    // Unlabelled root with no model; only its children appear in the table.
    CodingStyleTreeCategory root = new CodingStyleTreeCategory(null, "", null);
    CodingStyleTreeTableModel model = new CodingStyleTreeTableModel(root);

    // Brace choices by index; each brace setting defaults to 0, the same line.
    Object[] braces = { str(CodingStyleArb.BRACE_POSITION_SAME_LINE), str(CodingStyleArb.BRACE_POSITION_NEXT_LINE) };
    CodingStyleTreeCategory c = add(root, new CodingStyleTreeCategory(model, str(CodingStyleArb.BRACE_POSITION_CATEGORY), null));
    c.addChild(new CodingStyleTreeList(s, "brace.class", str(CodingStyleArb.BRACE_POSITION_CLASS), null, braces, 0));
    c.addChild(new CodingStyleTreeList(s, "brace.method", str(CodingStyleArb.BRACE_POSITION_METHOD), null, braces, 0));
    c.addChild(new CodingStyleTreeList(s, "brace.block", str(CodingStyleArb.BRACE_POSITION_BLOCK), null, braces, 0));
    c.addChild(new CodingStyleTreeList(s, "brace.array", str(CodingStyleArb.BRACE_POSITION_ARRAY), null, braces, 0));

    c = add(root, new CodingStyleTreeCategory(model, str(CodingStyleArb.INDENTATION_CATEGORY), null));
    // Default 2 within 0 to 32; the preferences page's preview falls back to the same 2 when the
    // setting is missing.
    c.addChild(new CodingStyleTreeNumber(s, "indent.size", str(CodingStyleArb.INDENTATION_SIZE), null, 2, 0, 32));
    c.addChild(new CodingStyleTreeBoolean(s, "indent.useTab", str(CodingStyleArb.INDENTATION_USE_TAB_CHARACTER), null, false));
    c.addChild(new CodingStyleTreeNumber(s, "indent.tabSize", str(CodingStyleArb.INDENTATION_TAB_SIZE), null, 8, 1, 32));
    c.addChild(new CodingStyleTreeBoolean(s, "indent.classMembers", str(CodingStyleArb.INDENTATION_CLASS_MEMBERS), null, true));
    c.addChild(new CodingStyleTreeBoolean(s, "indent.blockBraces", str(CodingStyleArb.INDENTATION_BLOCK_BRACES), null, false));
    c.addChild(new CodingStyleTreeBoolean(s, "indent.blockStatements", str(CodingStyleArb.INDENTATION_BLOCK_STATEMENTS), null, true));
    c.addChild(new CodingStyleTreeBoolean(s, "indent.switchCases", str(CodingStyleArb.INDENTATION_SWITCH_CASES), null, false));

    c = add(root, new CodingStyleTreeCategoryBoolean(model, str(CodingStyleArb.NEWLINES_CATEGORY), null));
    int[] newlines = { CodingStyleArb.NEWLINES_EXTENDS, CodingStyleArb.NEWLINES_IMPLEMENTS, CodingStyleArb.NEWLINES_THROWS,
                       CodingStyleArb.NEWLINES_ELSE, CodingStyleArb.NEWLINES_WHILE, CodingStyleArb.NEWLINES_CATCH,
                       CodingStyleArb.NEWLINES_FINALLY };
    // One true/false setting per keyword, named "newline." plus the resource key's number, each
    // defaulting to false.
    for (int i = 0; i < newlines.length; i++)
      c.addChild(new CodingStyleTreeBoolean(s, "newline." + newlines[i], str(newlines[i]), null, false));

    // Wrap choices by index; each wrap setting below defaults to 1, wrap if long.
    Object[] wrap = { str(CodingStyleArb.WRAP_NEVER), str(CodingStyleArb.WRAP_IF_LONG), str(CodingStyleArb.WRAP_ALWAYS) };
    c = add(root, new CodingStyleTreeCategory(model, str(CodingStyleArb.LINEWRAPPING_CATEGORY), null));
    // Line width defaults to 80 and is limited to 20 through 500.
    c.addChild(new CodingStyleTreeNumber(s, "wrap.lineWidth", str(CodingStyleArb.LINEWRAPPING_LINE_WIDTH), null, 80, 20, 500));
    c.addChild(new CodingStyleTreeBoolean(s, "wrap.align", str(CodingStyleArb.LINEWRAPPING_ALIGN_WRAPPED_LINES), null, true));
    // Each resource key from modifiers and annotations through ternary expressions, taken as a
    // consecutive run, gets a wrap list.
    for (int key = CodingStyleArb.LINEWRAPPING_MODIFIERS_ANNOTATIONS; key <= CodingStyleArb.LINEWRAPPING_TERNARY_EXPRESSION; key++)
      c.addChild(new CodingStyleTreeList(s, "wrap." + key, str(key), null, wrap, 1));

    c = add(root, new CodingStyleTreeCategory(model, str(CodingStyleArb.BLANKLINES_CATEGORY), null));
    // Counts of 0 to 10. The default is 1 for before-method, for every key up to and including
    // before-first-class, for before-member-class and for preserved; every other key defaults to
    // 0.
    for (int key = CodingStyleArb.BLANKLINES_AFTER_PACKAGE; key <= CodingStyleArb.BLANKLINES_PRESERVED; key++)
      c.addChild(new CodingStyleTreeNumber(s, "blank." + key, str(key), null,
                                           key == CodingStyleArb.BLANKLINES_BEFORE_METHOD || key <= CodingStyleArb.BLANKLINES_BEFORE_FIRST_CLASS
                                           || key == CodingStyleArb.BLANKLINES_BEFORE_MEMBER_CLASS || key == CodingStyleArb.BLANKLINES_PRESERVED ? 1 : 0,
                                           0, 10));

    c = add(root, new CodingStyleTreeCategoryBoolean(model, str(CodingStyleArb.SPACE_CATEGORY), null));
    // Each space setting defaults to true, except the six keys named in the condition, which
    // default to false.
    for (int key = CodingStyleArb.SPACE_BEFORE_OPEN_BRACE; key <= CodingStyleArb.SPACE_WITHIN_BRACKETS; key++)
      c.addChild(new CodingStyleTreeBoolean(s, "space." + key, str(key), null,
                                            key != CodingStyleArb.SPACE_BEFORE_COMMA && key != CodingStyleArb.SPACE_BEFORE_SEMICOLON
                                            && key != CodingStyleArb.SPACE_BEFORE_ARGUMENTS && key != CodingStyleArb.SPACE_BEFORE_PARAMETERS
                                            && key != CodingStyleArb.SPACE_WITHIN_PARENTHESES && key != CodingStyleArb.SPACE_WITHIN_BRACKETS));

    table = new CodingStyleTreeTable(model);
    // The model is given the table's tree only after the table is built from the model, so this
    // order is required.
    model.setTree(table.getTree());
    // Clears the table from an earlier entry before adding the new one.
    removeAll();
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  /**
   * Returns the child so the caller can keep adding leaves to it through c.
   */
  static CodingStyleTreeCategory add(CodingStyleTreeCategory parent, CodingStyleTreeCategory child)
  {
    parent.addChild(child);
    return child;
  }

  static String str(int key)
  {
    return CodingStyleArb.getString(key);
  }
}
