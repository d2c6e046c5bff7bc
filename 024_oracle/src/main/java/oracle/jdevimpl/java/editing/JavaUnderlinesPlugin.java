/*
 * Draws separator highlights in a Java editor above classes and class members, driven by the
 * parser's compile-finished callback. install registers the plugin as a helper client of its
 * editor. Each finished compile whose change id still matches the buffer clears the highlight
 * layer and redraws separators from the compiled SourceFile. Member separators are added class by
 * class, recursing into nested classes, and class separators are then added from the sorted class
 * start offsets. Shared options decide which kinds are drawn and whether consecutive fields are
 * kept together, and deinstall detaches the client and destroys the layer.
 */
package oracle.jdevimpl.java.editing;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.util.Arrays;
import java.util.Comparator;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.ClientSetting;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.JavaParserPlugin;

/**
 * Editor plugin that draws separator lines between Java classes and members.
 */
public final class JavaUnderlinesPlugin
  implements JavaParserPlugin.HelperClient, JavaConstants, EditorPlugin{

  protected static final String PROPERTY_UNDERLINES =
    "java-underlines";

  /**
   * Set by install and nulled by deinstall; getDocument and getHighlightLayer both read it.
   */
  private BasicEditorPane editor;
  /**
   * Created lazily by getHighlightLayer, emptied before each redraw and destroyed in deinstall;
   * null means nothing has been drawn since install.
   */
  private HighlightLayer highlightLayer;

  static {
    // Both styles are built once when the class loads and are shared by every plugin instance.
    String name = JavaArb.getString(117);
    classStyle =
      CodeEditor.createHighlightStyle("java-class-separator-style", name, 50,
                                      null, null, 0,
                                      5,
                                      Color.LIGHT_GRAY);
    name = JavaArb.getString(116);
    memberStyle =
      CodeEditor.createHighlightStyle("java-member-separator-style", name, 50,
                                      null, null, 0,
                                      9,
                                      Color.LIGHT_GRAY);
  }

  public void notifyCompileScheduled() {
  }

  public void notifyParseFinished(JavaManager javaManager, SourceFile symbol,
                                  int id, int elapsedMillis) {
  }

  public void notifyCompileFinished(JavaManager javaManager, SourceFile symbol,
                                    int id, int elapsedMillis) {
    // The id is compared with the buffer's current change id in performHighlights, so results for
    // an outdated compile are dropped.
    performHighlights(id, symbol);
  }

  public void install(BasicEditorPane editor) {
    this.editor = editor;
    // Registers for this editor's parser callbacks; no separators exist until a compile finishes.
    JavaParserPlugin.attachHelperClient(this.editor, this);
  }

  public void deinstall(BasicEditorPane editor) {
    JavaParserPlugin.detachHelperClient(editor, this);
    if (highlightLayer != null) {
      editor.destroyHighlightLayer(highlightLayer);
      highlightLayer = null;
    }

    this.editor = null;
  }

  public void propertyChange(PropertyChangeEvent event) {
    String propertyName = event.getPropertyName();
    if (!propertyName.equals("highlight-registry") &&
        propertyName.equals("highlight-changed")) {
    }
  }

  private TextBuffer getTextBuffer() {
    return getDocument().getTextBuffer();
  }

  private BasicDocument getDocument() {
    return (BasicDocument)editor.getDocument();
  }

  /**
   * Every call reads the "JavaUnderlinesOptions" entry of the same "oracle.jdeveloper" client
   * setting, and the separator passes call it afresh on each redraw.
   */
  public static JavaUnderlinesOptions getOptions() {
    ClientSetting settings =
      ClientSetting.findOrCreate("oracle.jdeveloper");
    JavaUnderlinesOptions options =
      (JavaUnderlinesOptions)settings.getData("JavaUnderlinesOptions");
    return (options);
  }

  /**
   * Redraws the separators if the buffer has not changed since the compile.
   */
  private void performHighlights(int id, SourceFile symbol) {
    TextBuffer textBuffer = getTextBuffer();
    // Holding the read lock keeps the buffer from changing between the change-id check and the
    // line lookups in addSeparators, so offsets from the compile stay valid throughout the redraw.
    textBuffer.readLock();
    try {
      int currentChangeId = textBuffer.getChangeId();

      // Example: a compile finished for change id 7 after typing moved the buffer to 8, so nothing
      // is cleared and the old separators stay until a later compile reports a matching id.
      if (id == currentChangeId) {
        clearHighlights();
        addSeparators(symbol);
      }
    } finally {
      textBuffer.readUnlock();
    }
  }

  /**
   * Clears any separator highlights.
   */
  private void clearHighlights() {
    // Does not create a layer; if none exists there is nothing to clear.
    if (highlightLayer != null) {
      highlightLayer.removeAllHighlights();
    }

  }

  private HighlightLayer getHighlightLayer() {
    if (highlightLayer == null) {
      highlightLayer = editor.createHighlightLayer();
    }

    return (highlightLayer);
  }

  /**
   * Adds class and member separators.
   */
  private void addSeparators(SourceFile symbol) {
    // Checked only after clearHighlights has run, so with both options off the next compile leaves
    // the editor with no separators.
    boolean useClassSeparators = getOptions().getShowClassSeparators();
    boolean useMemberSeparators = getOptions().getShowMemberSeparators();
    if (!useClassSeparators && !useMemberSeparators) {
      return;
    }

    if (symbol != null) {
      HighlightLayer layer = getHighlightLayer();

      SourceClass[] classes =
        (SourceClass[])symbol.getSourceClasses().toArray(SourceClass.EMPTY_ARRAY);
      int numClasses = classes != null ? classes.length : 0;
      int[] classOffsets = new int[numClasses];
      for (int z = 0; z < numClasses; z++) {
        SourceClass classSymbol = classes[z];
        // Member separators for each class and its nested classes are added first; the class
        // offset is recorded even when member separators are off.
        if (useMemberSeparators && classSymbol != null) {
          addSeparators(classSymbol);
        }

        // A null class records -1, which the sort moves to the front and the loop below skips.
        classOffsets[z] = getStartOffset(classSymbol);
      }

      if (!useClassSeparators) {
        return;
      }

      // Sorting puts the classes in source order, so the first valid offset is the topmost class,
      // which gets no separator.
      Arrays.sort(classOffsets);
      TextBuffer textBuffer = getTextBuffer();
      LineMap lineMap = textBuffer.getLineMap();
      boolean isFirst = true;
      int lastOffset = -1;
      // Example: offsets {-1, 0, 120, 120, 300}: -1 is skipped, 0 is first and gets nothing, 120
      // draws, the second 120 equals lastOffset and is skipped, and 300 draws.
      for (int z = 0; z < numClasses; z++) {
        if (classOffsets[z] == -1) {
        } else if (isFirst) {
          isFirst = false;
        } else if (lastOffset == classOffsets[z]) {
        } else {
          lastOffset = classOffsets[z];
          int startOffset = classOffsets[z];
          // The highlight goes on the line numbered one less than the line reported for the class
          // start.
          int line = lineMap.getLineFromOffset(startOffset) - 1;
          // no separator is drawn above the first line
          if (line > 0) {
            layer.addLineHighlight(classStyle, line);
          }
        }
      }
    }
  }

  /**
   * Adds separators between the members of this class and its nested classes.
   */
  private void addSeparators(SourceClass symbol) {
    // When true, a field that directly follows another field in offset order gets no separator.
    boolean skipAdjacent = getOptions().getSkipAdjacentFields();
    if (symbol != null) {
      HighlightLayer layer = getHighlightLayer();

      SourceMember[] members =
        (SourceMember[])symbol.getSourceMembers().toArray(SourceMember.EMPTY_ARRAY);
      int numMembers = members == null ? 0 : members.length;
      // Members whose kind is 3 are cast to SourceClass and recursed into, so nested classes get
      // their own member separators before this class's members are processed.
      for (int z = 0; z < numMembers; z++) {
        SourceMember memberSymbol = members[z];
        if (memberSymbol == null) {
        } else if (memberSymbol.getSymbolKind() == 3) {
          addSeparators((SourceClass)memberSymbol);
        }
      }

      // Sorts the members into source order by start offset; null members compare as -1, land
      // first, and are skipped below.
      Arrays.sort(members, MEMBER_SYMBOL_COMPARATOR);
      TextBuffer textBuffer = getTextBuffer();
      LineMap lineMap = textBuffer.getLineMap();
      boolean isFirst = true;
      SourceMember lastMember = null;
      for (int z = 0; z < numMembers; z++) {
        SourceMember member = members[z];
        if (member == null) {
        } else {
          int currentOffset = getStartOffset(member);
          if (currentOffset == -1) {
          } else {
            // The first member in source order gets no separator, like the first class.
            if (isFirst) {
              isFirst = false;
              lastMember = member;
              continue;
            }

            // Example with skipAdjacent on: for method m, fields a and b, then method n, m is
            // first and gets nothing, a draws (its predecessor is a method), b is skipped, and n
            // draws.
            if ((member instanceof SourceFieldDeclaration) &&
                (lastMember instanceof SourceFieldDeclaration) &&
                skipAdjacent) {
              lastMember = member;
              continue;
            }

            int line = lineMap.getLineFromOffset(currentOffset) - 1;
            // no separator is drawn above the first line
            if (line > 0) {
              layer.addLineHighlight(memberStyle, line);
            }
            // Updated only after a member is actually handled, so skipped null or offset-less
            // members never become the predecessor.
            lastMember = member;
          }
        }
      }
    }
  }

  /**
   * -1 marks a missing element; both separator passes skip entries with this offset.
   */
  private static int getStartOffset(SourceElement symbol) {
    if (symbol != null) {
      return symbol.getStartOffset();
    }

    return -1;
  }

  protected static final String CLASS_SEPARATOR_STYLE =
    "java-class-separator-style";

  protected static final String MEMBER_SEPARATOR_STYLE =
    "java-member-separator-style";

  private static final HighlightStyle classStyle;
  private static final HighlightStyle memberStyle;

  /**
   * Orders members by ascending start offset by subtracting offsets; null members count as -1.
   */
  private static final Comparator MEMBER_SYMBOL_COMPARATOR =
    new Comparator() {
    public int compare(Object o1, Object o2) {
      SourceMember m1 = (SourceMember)o1;
      SourceMember m2 = (SourceMember)o2;
      int offset1 = getStartOffset(m1);
      int offset2 = getStartOffset(m2);
      return offset1 - offset2;
    }

    public boolean equals(Object obj) {
      return false;
    }
  };
}
