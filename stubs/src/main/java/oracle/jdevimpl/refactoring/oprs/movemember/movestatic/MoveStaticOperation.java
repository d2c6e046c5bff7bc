// Stand-in for the IDE's move of a static member (oracle.jdevimpl.refactoring.oprs.movemember.movestatic): asks for the class to move a static method or field to, moves its declaration there and makes the uses in the project's Java files name that class.
package oracle.jdevimpl.refactoring.oprs.movemember.movestatic;

import java.awt.GridBagConstraints;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.FieldAccessExpr;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

public class MoveStaticOperation
{
  /** Asks for the class (qualified name) to move member to, then moves it. */
  public void whenMoveMembers(Context context, SourceMember member)
  {
    TargetDialog dialog = new TargetDialog(context, ProjectContent.getInstance(context.getProject()).getJavaRootDirs().getEntries());
    if (dialog.runDialog())
      move(context, member, dialog.field.getText().trim());
  }

  private static void move(Context context, SourceMember member, String target)
  {
    URL[] roots = ProjectContent.getInstance(context.getProject()).getJavaRootDirs().getEntries();
    URL targetUrl = find(roots, target.replace('.', '/') + ".java");
    String owner = member.getOwningClass().getQualifiedName();
    if (targetUrl == null || target.equals(owner))
      return;
    String name = member.getName();
    SourceElement declaration = member instanceof SourceFieldVariable ? member.getParent() : member;
    URL ownerUrl = member.getOwningSourceFile().getURL();
    String ownerText = text(ownerUrl);
    // its doc comment goes with it
    int from = declaration.getNode().getComment().map(c -> member.getOwningSourceFile().wrap(c).getStartOffset()).orElse(declaration.getStartOffset());
    int start = ownerText.lastIndexOf('\n', from - 1) + 1;
    int end = ownerText.indexOf('\n', declaration.getEndOffset() - 1);
    end = end < 0 ? ownerText.length() : end + 1;
    String moved = ownerText.substring(start, end);
    // the old class's other statics it names bare (a local or parameter hides a field) name that class where it goes
    TypeDeclaration<?> owning = declaration.getNode().findAncestor(TypeDeclaration.class).get();
    List<String> fields = new ArrayList<String>();
    List<String> methods = new ArrayList<String>();
    owning.getFields().stream().filter(f -> f.isStatic()).forEach(f -> f.getVariables().forEach(v -> fields.add(v.getNameAsString())));
    owning.getMethods().stream().filter(m -> m.isStatic() && !m.getNameAsString().equals(name)).forEach(m -> methods.add(m.getNameAsString()));
    declaration.getNode().findAll(Parameter.class).forEach(p -> fields.remove(p.getNameAsString()));
    declaration.getNode().findAll(VariableDeclarator.class).forEach(v -> fields.remove(v.getNameAsString()));
    java.util.TreeSet<Integer> bare = new java.util.TreeSet<Integer>();
    for (Expression use : declaration.getNode().findAll(Expression.class, e -> e instanceof NameExpr && fields.contains(((NameExpr) e).getNameAsString())
         || e instanceof MethodCallExpr && !((MethodCallExpr) e).getScope().isPresent() && methods.contains(((MethodCallExpr) e).getNameAsString())))
      bare.add(offset(ownerText, use.getBegin().get().line, use.getBegin().get().column) - start);
    String back = owner.substring(0, owner.lastIndexOf('.') + 1).equals(target.substring(0, target.lastIndexOf('.') + 1)) ? owner.substring(owner.lastIndexOf('.') + 1) : owner;
    for (Integer at : bare.descendingSet())
      moved = moved.substring(0, at) + back + "." + moved.substring(at);

    Map<URL, TreeMap<Integer, int[]>> cuts = new java.util.LinkedHashMap<URL, TreeMap<Integer, int[]>>();
    Map<URL, TreeMap<Integer, String>> inserts = new java.util.LinkedHashMap<URL, TreeMap<Integer, String>>();
    edit(cuts, inserts, ownerUrl, start, end, "");
    String targetText = text(targetUrl);
    int close = targetText.lastIndexOf('}');
    edit(cuts, inserts, targetUrl, close, close, moved);
    String ownerSimple = owner.substring(owner.lastIndexOf('.') + 1);
    String targetPackage = target.lastIndexOf('.') < 0 ? "" : target.substring(0, target.lastIndexOf('.'));
    for (URL url : javaFiles(roots))
    {
      String text = text(url);
      if (!text.contains(name))
        continue;
      CompilationUnit unit;
      try
      {
        unit = StaticJavaParser.parse(text);
      }
      catch (RuntimeException e)
      {
        continue;
      }
      String pkg = unit.getPackageDeclaration().map(p -> p.getNameAsString()).orElse("");
      String ref = pkg.equals(targetPackage) ? target.substring(target.lastIndexOf('.') + 1) : target;
      List<Expression> uses = new ArrayList<Expression>();
      for (MethodCallExpr call : unit.findAll(MethodCallExpr.class))
        if (call.getNameAsString().equals(name) && (call.getScope().isPresent() || url.equals(ownerUrl)))
          uses.add(call.getScope().orElse(call));
      for (FieldAccessExpr access : unit.findAll(FieldAccessExpr.class))
        if (access.getNameAsString().equals(name))
          uses.add(access.getScope());
      if (url.equals(ownerUrl))
        for (NameExpr n : unit.findAll(NameExpr.class))
          if (n.getNameAsString().equals(name) && !(n.getParentNode().orElse(null) instanceof FieldAccessExpr))
            uses.add(n);
      for (Expression use : uses)
      {
        int at = offset(text, use.getBegin().get().line, use.getBegin().get().column);
        if (url.equals(ownerUrl) && at >= start && at < end)
          continue;
        if (use instanceof MethodCallExpr || use instanceof NameExpr && ((NameExpr) use).getNameAsString().equals(name))
          edit(cuts, inserts, url, at, at, ref + ".");  // an unqualified use inside the owner
        else if (use.toString().equals(ownerSimple) || use.toString().equals(owner))
          edit(cuts, inserts, url, at, at + use.toString().length(), ref);
      }
    }
    for (URL url : cuts.keySet())
    {
      TextBuffer buffer = buffer(url);
      for (Integer at : cuts.get(url).descendingKeySet())
      {
        int[] cut = cuts.get(url).get(at);
        buffer.remove(cut[0], cut[1] - cut[0]);
        String insert = inserts.get(url).get(at);
        if (insert.length() > 0)
          buffer.insert(cut[0], insert.toCharArray());
      }
    }
  }

  private static void edit(Map<URL, TreeMap<Integer, int[]>> cuts, Map<URL, TreeMap<Integer, String>> inserts,
                           URL url, int start, int end, String text)
  {
    cuts.computeIfAbsent(url, u -> new TreeMap<Integer, int[]>()).put(start, new int[] { start, end });
    inserts.computeIfAbsent(url, u -> new TreeMap<Integer, String>()).put(start, text);
  }

  private static int offset(String text, int line, int column)
  {
    int at = 0;
    for (int i = 1; i < line; i++)
      at = text.indexOf('\n', at) + 1;
    return at + column - 1;
  }

  private static URL find(URL[] roots, String path)
  {
    for (URL root : roots)
    {
      URL url = URLFactory.newURL(root, path);
      if (url != null && URLFileSystem.exists(url))
        return url;
    }
    return null;
  }

  private static List<URL> javaFiles(URL[] roots)
  {
    List<URL> files = new ArrayList<URL>();
    for (URL root : roots)
      collect(root, files);
    return files;
  }

  private static void collect(URL dir, List<URL> files)
  {
    URL[] entries = URLFileSystem.list(dir);
    for (int i = 0; entries != null && i < entries.length; i++)
      if (URLFileSystem.isDirectory(entries[i]))
        collect(entries[i], files);
      else if (entries[i].getPath().endsWith(".java"))
        files.add(entries[i]);
  }

  private static TextBuffer buffer(URL url)
  {
    try
    {
      return ((TextNode) NodeFactory.findOrCreate(url)).acquireTextBuffer();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static String text(URL url)
  {
    TextBuffer buffer = buffer(url);
    return buffer.getString(0, buffer.getLength());
  }

  /** The target class's qualified name. */
  private static final class TargetDialog extends BaseDialog
  {
    final JTextField field = new JTextField(30);
    private final URL[] roots;

    TargetDialog(Context context, URL[] roots)
    {
      super("MoveStaticMember", context);
      this.roots = roots;
      add(new JLabel("To class:"));
      add(field);
      updateOnChanges(field);
      JLabel message = new JLabel(" ");
      GridBagConstraints below = new GridBagConstraints();
      below.gridy = 1;
      below.gridwidth = 2;
      below.anchor = GridBagConstraints.WEST;
      add(message, below);
      setMessageLabel(message);
    }

    /** OK is refused, with a message, while the class typed is not one of the project's sources. */
    public void setDlg(JEWTDialog dlg)
    {
      super.setDlg(dlg);
      dlg.addVetoableChangeListener(e -> {
        String target = field.getText().trim();
        if (JEWTDialog.isDialogClosingEvent(e) && find(roots, target.replace('.', '/') + ".java") == null)
        {
          setMessage("There is no class " + target + " in the project's sources.", false);
          dlg.pack(); // wide enough for the message
          throw new PropertyVetoException(target, e);
        }
      });
    }

    protected String getTitle()
    {
      return "Move Member";
    }

    protected int getDefaultPreferences()
    {
      return 0;
    }

    protected JComponent getDefaultFocusedComponent()
    {
      return field;
    }

    protected void updateSettings(CopyableInteger settings)
    {
    }

    protected void updateOKButton()
    {
      setOKButtonEnabled(field.getText().trim().length() > 0);
    }
  }
}
