/*
 * Supplies the completion list for a Java editor and writes the chosen entry back into the buffer.
 * getInsightData finds where the word at the caret starts and stores that offset in wordStart. It
 * first asks createModelData for a list built from the parsed source. If that gives nothing, it
 * builds a list itself: the reflected public members of the class before a dot, or otherwise the
 * project's classes and the file's identifiers that start with the typed prefix. updateInsightData
 * and completeWith rely on wordStart, so getInsightData must run before either of them.
 */
package oracle.jdevimpl.java.insight;

import java.beans.PropertyChangeEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ListModel;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightProvider;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ListDataItemListModel;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.javatools.editor.insight.ListInsightView;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.jdeveloper.java.JavaManager;

/**
 * Code completion of Java editors (JavaAddin gives it to each one's editor). After "Name." it lists
 * the public members of the class Name stands for (imported, of java.lang, of the file's package
 * or qualified), else the classes the project sees and the file's identifiers that start with the
 * word at the caret. Typing narrows the list; completeWith writes the item picked.
 */
public final class CompletionInsight extends AbstractInsight implements InsightProvider, EditorPlugin {
  /**
   * Offset where the word being completed begins, or -1 before any list has been built;
   * updateInsightData and completeWith both measure from it to the current caret.
   */
  private int wordStart = -1;

  protected InsightProvider createInsightProvider() {
    return this;
  }

  public void propertyChange(PropertyChangeEvent event) {
  }

  public boolean isInsightTriggerChar(char ch) {
    return ch == '.';
  }

  public InsightData getInsightData(BasicEditorPane editorPane) {
    ReadTextBuffer buffer = getTextBuffer();
    if (buffer == null)
      return null;
    String text = buffer.getString(0, buffer.getLength());
    // The caret is clamped to the text length so the charAt and substring calls below stay in
    // range.
    int caret = Math.min(getCaretPosition(), text.length());
    int start = caret;
    // Steps back over identifier characters; for "list.si" with the caret at 7, start goes to 6,
    // then 5, and stops at the '.' at index 4.
    while (start > 0 && Character.isJavaIdentifierPart(text.charAt(start - 1)))
      start--;
    wordStart = start;
    // A list from the parsed source takes precedence; the reflection and word lists below are
    // built only when it returns null.
    AbstractCompletionInsightData modelData = createModelData(editorPane, text, start);
    if (modelData != null)
      return modelData;
    // Keys are compared ignoring case, so the list comes out sorted that way, and putIfAbsent
    // keeps only the first entry for each key; method keys carry the signature, so
    // "substring(int)" and "substring(int, int)" stay as separate entries.
    TreeMap<String, Item> items = new TreeMap<String, Item>(String.CASE_INSENSITIVE_ORDER);
    if (start > 0 && text.charAt(start - 1) == '.') {
      Class c = resolveClass(getEditor(), text, qualifierBefore(text, start - 1));
      // A qualifier that resolves to no class shows no list at all.
      if (c == null)
        return null;
      for (Method m : c.getMethods())
        items.putIfAbsent(m.getName() + signature(m.getParameterTypes()), new Item(m.getName(), m.getName() + signature(m.getParameterTypes())));
      for (Field f : c.getFields())
        items.putIfAbsent(f.getName(), new Item(f.getName(), f.getName()));
    } else {
      String prefix = text.substring(start, caret);
      // With no dot before the word and nothing typed yet, no list is offered.
      if (prefix.isEmpty())
        return null;
      Context context = getEditor() != null ? CodeEditor.getContext(getEditor()) : null;
      if (context != null && context.getProject() != null)
        for (Object c : JavaManager.getJavaManager(context.getProject()).getClassLocator().getClassesByPrefix(prefix, true)) {
          // The simple name is what follows the last dot, with '$' turned into '.', so a nested
          // class string ending in "Map$Entry" is listed as "Map.Entry", with the full string
          // shown in parentheses.
          String simple = c.toString().substring(c.toString().lastIndexOf('.') + 1).replace('$', '.');
          items.putIfAbsent(simple, new Item(simple, simple + " (" + c + ")"));
        }
      Matcher words = Pattern.compile("\\b[A-Za-z_$][\\w$]*").matcher(text);
      while (words.find())
        if (words.start() != start && words.group().startsWith(prefix) && !words.group().equals(prefix))
          items.putIfAbsent(words.group(), new Item(words.group(), words.group()));
    }
    return new CompletionData(new ArrayList<Item>(items.values()), text.substring(start, caret));
  }

  public InsightData updateInsightData(BasicEditorPane editorPane, InsightData lastData) {
    ReadTextBuffer buffer = getTextBuffer();
    int caret = getCaretPosition();
    // The list closes when the shown data is not one of these two kinds, or when the caret has
    // moved before wordStart or past the buffer's end.
    if (buffer == null || !(lastData instanceof CompletionData || lastData instanceof AbstractCompletionInsightData)
        || caret < wordStart || caret > buffer.getLength())
      return null;
    String word = buffer.getString(wordStart, caret - wordStart);
    // Any character that is not an identifier part, such as a space or '(', ends the completion.
    for (int i = 0; i < word.length(); i++)
      if (!Character.isJavaIdentifierPart(word.charAt(i)))
        return null;
    if (lastData instanceof AbstractCompletionInsightData)
    {
      AbstractCompletionInsightData data = (AbstractCompletionInsightData) lastData;
      data.updateData();
      // The source-model data recomputes its own items, and an empty result closes the list.
      return data.getData().length > 0 ? data : null;
    }
    ((CompletionData) lastData).prefix = word;
    return lastData;
  }

  public InsightView getInsightView() {
    return new ListInsightView();
  }

  /** Replaces the word at the caret with the item's name. */
  public void completeWith(Object item) {
    if (item instanceof InsightDataItem && getShownInsightData() instanceof AbstractCompletionInsightData) {
      // complete reports whether a further list should follow; the insight is hidden first so that
      // showInsight builds fresh data.
      boolean again = ((AbstractCompletionInsightData) getShownInsightData()).complete(item);
      hideInsight();
      if (again)
        showInsight();
      return;
    }
    if (!(item instanceof Item) || wordStart < 0 || !(getTextBuffer() instanceof TextBuffer))
      return;
    TextBuffer buffer = (TextBuffer) getTextBuffer();
    int caret = getCaretPosition();
    // The typed word is replaced by the item's name, never its display text; for example, "sub" at
    // 10 to 13 picked as "substring" removes 3 characters and inserts 9 at offset 10.
    buffer.remove(wordStart, caret - wordStart);
    buffer.insert(wordStart, ((Item) item).getName().toCharArray());
    hideInsight();
  }

  /**
   * The completion the source model gives at the caret: the types after new, extends, implements,
   * throws, throw or '@' (ClassInsightData), the labels after break or continue (LabelInsightData),
   * the members after "name." (MemberInsightData); null when the text apart from the name typed does
   * not parse or nothing is found (the lists above are made then).
   */
  private AbstractCompletionInsightData createModelData(BasicEditorPane editorPane, String text, int start) {
    if (editorPane == null || !(editorPane.getDocument() instanceof oracle.javatools.editor.BasicDocument))
      return null;
    // Index 1 holds this insight; slots 0 and 2 are null, so getInsight returns null for them.
    InsightContext context = new InsightContext(editorPane, new AbstractInsight[] { null, this, null });
    if (context.getSourceFile() == null)
      return null;
    String qualifier = qualifierBefore(text, start);
    // For "new java.util.Ar", the qualifier is "java.util." and the text before it, with trailing
    // whitespace stripped, ends in "new".
    String before = text.substring(0, start - qualifier.length()).stripTrailing();
    Matcher last = Pattern.compile("(@|[\\w$]+)$").matcher(before);
    String keyword = last.find() ? last.group(1) : "";
    // Each listed keyword is mapped to a fixed code that is handed to ClassInsightData; any other
    // last word gives 0, meaning no type list.
    int definingToken = keyword.equals("new") ? 124 : keyword.equals("extends") ? 110 : keyword.equals("implements") ? 117
      : keyword.equals("throws") ? 137 : keyword.equals("throw") ? 138 : keyword.equals("@") ? 79 : 0;
    AbstractCompletionInsightData data;
    if (definingToken != 0)
      data = new ClassInsightData(context, definingToken, null);
    else if (qualifier.isEmpty() && (keyword.equals("break") || keyword.equals("continue")))
      data = new LabelInsightData(context);
    else if (start > 0 && text.charAt(start - 1) == '.')
      data = new MemberInsightData(context, null);
    else
      return null;
    // An empty list gives null here, so getInsightData falls back to its own lists.
    return data.getData().length > 0 ? data : null;
  }

  /** The dotted name that ends just before offset (the dot's position). */
  static String qualifierBefore(String text, int offset) {
    int start = offset;
    // Walks back over identifier characters and dots, stopping at anything else; for
    // "foo(java.util.List." with offset at the last dot, it yields "java.util.List".
    while (start > 0 && (Character.isJavaIdentifierPart(text.charAt(start - 1)) || text.charAt(start - 1) == '.'))
      start--;
    return text.substring(start, offset);
  }

  /**
   * The class a name in the file stands for: qualified, imported, of java.lang or of the file's
   * package, loaded from the project's class path; null when it is none of these.
   */
  static Class resolveClass(BasicEditorPane editor, String text, String name) {
    if (name.isEmpty())
      return null;
    Context context = editor != null ? CodeEditor.getContext(editor) : null;
    // The project's class loader is used when the editor has a project context; otherwise this
    // class's own loader is used.
    ClassLoader loader = context != null && context.getProject() != null
      ? JavaManager.getJavaManager(context.getProject()).getClassLoader() : CompletionInsight.class.getClassLoader();
    List<String> tries = new ArrayList<String>();
    // Only the first segment is matched against imports and the rest is appended; for "Map.Entry"
    // with "import java.util.Map;", the try is "java.util.Map.Entry".
    String first = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
    String rest = name.contains(".") ? name.substring(name.indexOf('.')) : "";
    // The pattern accepts only word characters and dots, so wildcard imports such as "java.util.*"
    // never match.
    Matcher imports = Pattern.compile("(?m)^\\s*import\\s+([\\w.]+)\\s*;").matcher(text);
    while (imports.find())
      if (imports.group(1).endsWith("." + first))
        tries.add(imports.group(1) + rest);
    tries.add("java.lang." + name);
    Matcher pkg = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)\\s*;").matcher(text);
    if (pkg.find())
      tries.add(pkg.group(1) + "." + name);
    // Candidates are tried in order (imports, java.lang, the file's package, then the name as
    // written), and the first that loads wins.
    tries.add(name);
    for (Iterator<String> it = tries.iterator(); it.hasNext(); ) {
      String candidate = it.next();
      // a nested class: the last dots may stand for '$'
      for (int i = 0; i < 3 && candidate != null; i++) {
        try {
          // Loading with initialize false does not run the class's static initializers; a
          // LinkageError is treated like a class that is not found.
          return Class.forName(candidate, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
          int dot = candidate.lastIndexOf('.');
          // On failure, the last dot becomes '$', so "java.util.Map.Entry" is retried as
          // "java.util.Map$Entry"; a candidate with no dot left ends its tries.
          candidate = dot < 0 ? null : candidate.substring(0, dot) + "$" + candidate.substring(dot + 1);
        }
      }
    }
    return null;
  }

  /**
   * Builds the parameter list from simple type names, for example "(int, String)", or "()" when
   * there are no parameters.
   */
  static String signature(Class[] parameterTypes) {
    StringBuilder s = new StringBuilder("(");
    for (int i = 0; i < parameterTypes.length; i++)
      s.append(i > 0 ? ", " : "").append(parameterTypes[i].getSimpleName());
    return s.append(')').toString();
  }

  /** One completion: the name written and the text shown. */
  public static final class Item extends ListDataItem {
    private final String name;
    private final String display;

    Item(String name, String display) {
      this.name = name;
      this.display = display;
    }

    public String getName() {
      return name;
    }

    public String getDisplayText() {
      return display;
    }
  }

  /** The items that start with the word typed so far. */
  private static final class CompletionData implements ListInsightData {
    /**
     * The full sorted list, which is never narrowed; only prefix changes as the user types.
     */
    private final List<Item> items;
    private String prefix;

    CompletionData(List<Item> items, String prefix) {
      this.items = items;
      this.prefix = prefix;
    }

    public Object[] getData() {
      return getMatchingData();
    }

    public ListModel getListModel() {
      return new ListDataItemListModel(getMatchingData());
    }

    /**
     * Recomputed on each call; keeps the original order and matches the prefix ignoring case, so
     * "sub" also matches "SubList".
     */
    public Object[] getMatchingData() {
      List<Item> matching = new ArrayList<Item>();
      for (Item item : items)
        if (item.getName().regionMatches(true, 0, prefix, 0, prefix.length()))
          matching.add(item);
      return matching.toArray();
    }

    public int getMatchingDataCount() {
      return getMatchingData().length;
    }

    public Object getDefault() {
      Object[] matching = getMatchingData();
      // The default is the first match, which is the alphabetically first name ignoring case.
      return matching.length > 0 ? matching[0] : null;
    }
  }
}
