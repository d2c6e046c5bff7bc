/*
 * Bridges parser source elements to JSR-198 tree objects. symToTree keeps one wrapper per element
 * by storing it on the element as a node binding under a key that is registered once and held in a
 * static field. createTreeFor chooses the wrapper class from the element's symbol kind. The list,
 * collection and iterator classes are live views over the parser's element containers: they wrap
 * elements into trees when read and unwrap trees into elements when written, so changes pass
 * straight through. Static helpers translate the parser's numeric class, operator and literal
 * codes into the tree API's kind enums.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.LiteralExpressionT;
import javax.ide.model.java.source.tree.Tree;

import oracle.javatools.parser.java.v2.BindingRegistry;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Each adapter is itself a NodeBinding whose type is the shared registered key, and it holds the
 * model that every wrapper it creates receives.
 */
public class TreeAdapter implements NodeBinding, JavaConstants
{
  /**
   * Register and return the NodeBinding key for Jsr198 trees.
   */
  protected static int
  getBindingKey()
  {
    // A zero key means the name is not registered yet; the first call registers it and stores the
    // result, and later calls reuse the stored key, so all adapters and trees share one binding
    // slot on each element.
    if (key == 0)
      key = BindingRegistry.register("Jsr198 adapter");
    return key;
  }

  /**
   * Return the binding type for a Tree.
   */ 
  public int 
  getBindingType()
  {
    // Reports the shared key so that a tree attached to an element can be found again by that same
    // key.
    return getBindingKey();
  }
  
  public TreeAdapter(JavaModelImpl model)
  {
    this.model = model;
  }

  /**
   * Returns the single wrapper kept for an element and builds it on the first request; a null
   * element gives null.
   */
  public TreeImpl symToTree(SourceElement sym)
  {
    if (sym == null)
      return null;
    int key = getBindingKey();
    // A binding found under the key is taken to be a tree and returned unchanged, so repeated
    // calls for the same element yield the same object.
    NodeBinding thing = sym.getBinding(key);
    if (thing != null)
      return (TreeImpl) thing;

    // Attaching the new wrapper to the element is what lets later lookups reuse it; without this
    // step every call would return a new object for the same element.
    TreeImpl tree = createTreeFor(sym);
    sym.setBinding(tree);
    return tree;
  }

  /**
   * Returns a view, not a copy: reads wrap elements on demand and writes change the given list. A
   * null list gives the immutable shared empty list, so adding to that result throws
   * UnsupportedOperationException.
   */
  public List symsToTrees(List listOfSyms)
  {
    if (listOfSyms == null)
      return Collections.EMPTY_LIST;
    return new TreeList(listOfSyms);
  }

  /**
   * The returned iterator drives the given one, so both share one cursor; a null input gives an
   * iterator over the empty list.
   */
  public ListIterator symsToTrees(ListIterator syms)
  {
    if (syms == null)
      return Collections.EMPTY_LIST.listIterator();
    return new TreeListIterator(syms);
  }

  /**
   * Same view behavior as the list form; a null collection also gives the immutable empty list.
   */
  public Collection symsToTrees(Collection collectionOfSyms)
  {
    if (collectionOfSyms == null)
      return Collections.EMPTY_LIST;
    return new TreeCollection(collectionOfSyms);
  }
  
  /**
   * Unwraps a tree to the element it was built from; the tree must be a TreeImpl, or the cast
   * throws ClassCastException.
   */
  public SourceElement treeToSym(Tree t)
  {
    if (t == null)
      return null;
    TreeImpl ti = (TreeImpl) t;
    return ti.tSym;
  }

  // Maps the parser's class type code to a class kind.
  static ClassT.ClassKind ty2ckind(int ty)
  {
    // Only 0 to 3 are accepted; for example, 2 gives ENUM_TYPE, and 4 or any negative value
    // throws.
    switch (ty)
    {
    case 0:
      return ClassT.ClassKind.CLASS_TYPE;
    case 1:
      return ClassT.ClassKind.INTERFACE_TYPE;
    case 2:
      return ClassT.ClassKind.ENUM_TYPE;
    case 3:
      return ClassT.ClassKind.ANNOTATION_TYPE;
    default:
      throw new RuntimeException("Unknown ty " +ty);
    }
  }
  
  static int ckind2ty(ClassT.ClassKind ck)
  {
    // Reverse of ty2ckind, except that any kind other than the three named here, including
    // CLASS_TYPE and null, yields 0 instead of throwing; so ty2ckind(ckind2ty(k)) returns k for
    // each of the four kinds.
    if (ck == ClassT.ClassKind.INTERFACE_TYPE)
      return 1;
    else if (ck == ClassT.ClassKind.ENUM_TYPE)
      return 2;
    else if (ck == ClassT.ClassKind.ANNOTATION_TYPE)
      return 3;
    else
      return 0;     
  }

  // Maps the parser's operation code to an expression kind.
  static ExpressionT.ExpressionKind opt2ekind(int opt)
  {
    // Codes 1 through 57 map one to one in switch order, so 24 gives EXPR_INVOKE and 38 gives
    // EXPR_WRAPPER; 0, negative values and anything above 57 throw.
    switch (opt)
    {
    case 1:
      return ExpressionT.ExpressionKind.EXPR_ADD;
    case 2:
      return ExpressionT.ExpressionKind.EXPR_ADDASG;
    case 3:
      return ExpressionT.ExpressionKind.EXPR_AND;
    case 4:
      return ExpressionT.ExpressionKind.EXPR_ANNOTATION;
    case 5:
      return ExpressionT.ExpressionKind.EXPR_ARRAYCONST;
    case 6:
      return ExpressionT.ExpressionKind.EXPR_ASG;
    case 7:
      return ExpressionT.ExpressionKind.EXPR_BITAND;
    case 8:
      return ExpressionT.ExpressionKind.EXPR_BITANDASG;
    case 9:
      return ExpressionT.ExpressionKind.EXPR_BITNOT;
    case 10:
      return ExpressionT.ExpressionKind.EXPR_BITOR;
    case 11:
      return ExpressionT.ExpressionKind.EXPR_BITORASG;
    case 12:
      return ExpressionT.ExpressionKind.EXPR_BITXOR;
    case 13:
      return ExpressionT.ExpressionKind.EXPR_BITXORASG;
    case 14:
      return ExpressionT.ExpressionKind.EXPR_CLASS_LITERAL;
    case 15:
      return ExpressionT.ExpressionKind.EXPR_COND;
    case 16:
      return ExpressionT.ExpressionKind.EXPR_DEREF;
    case 17:
      return ExpressionT.ExpressionKind.EXPR_DIV;
    case 18:
      return ExpressionT.ExpressionKind.EXPR_DIVASG;
    case 19:
      return ExpressionT.ExpressionKind.EXPR_DOT;
    case 20:
      return ExpressionT.ExpressionKind.EXPR_EQ;
    case 21:
      return ExpressionT.ExpressionKind.EXPR_GE;
    case 22:
      return ExpressionT.ExpressionKind.EXPR_GT;
    case 23:
      return ExpressionT.ExpressionKind.EXPR_INSTANCEOF;
    case 24:
      return ExpressionT.ExpressionKind.EXPR_INVOKE;
    case 25:
      return ExpressionT.ExpressionKind.EXPR_LE;
    case 26:
      return ExpressionT.ExpressionKind.EXPR_LIST;
    case 27:
      return ExpressionT.ExpressionKind.EXPR_LITERAL;
    case 28:
      return ExpressionT.ExpressionKind.EXPR_LSH;
    case 29:
      return ExpressionT.ExpressionKind.EXPR_LSHASG;
    case 30:
      return ExpressionT.ExpressionKind.EXPR_LT;
    case 31:
      return ExpressionT.ExpressionKind.EXPR_MINUS;
    case 32:
      return ExpressionT.ExpressionKind.EXPR_MINUSASG;
    case 33:
      return ExpressionT.ExpressionKind.EXPR_MOD;
    case 34:
      return ExpressionT.ExpressionKind.EXPR_MODASG;
    case 35:
      return ExpressionT.ExpressionKind.EXPR_MUL;
    case 36:
      return ExpressionT.ExpressionKind.EXPR_MULASG;
    case 37:
      return ExpressionT.ExpressionKind.EXPR_NEGATIVE;
    case 38:
      return ExpressionT.ExpressionKind.EXPR_WRAPPER;
    case 39:
      return ExpressionT.ExpressionKind.EXPR_NEWARRAY;
    case 40:
      return ExpressionT.ExpressionKind.EXPR_NEWOBJECT;
    case 41:
      return ExpressionT.ExpressionKind.EXPR_NOT;
    case 42:
      return ExpressionT.ExpressionKind.EXPR_NOTEQ;
    case 43:
      return ExpressionT.ExpressionKind.EXPR_OR;
    case 44:
      return ExpressionT.ExpressionKind.EXPR_POSITIVE;
    case 45:
      return ExpressionT.ExpressionKind.EXPR_POSTDEC;
    case 46:
      return ExpressionT.ExpressionKind.EXPR_POSTINC;
    case 47:
      return ExpressionT.ExpressionKind.EXPR_PREDEC;
    case 48:
      return ExpressionT.ExpressionKind.EXPR_PREINC;
    case 49:
      return ExpressionT.ExpressionKind.EXPR_QUALIFIED_SUPER;
    case 50:
      return ExpressionT.ExpressionKind.EXPR_QUALIFIED_THIS;
    case 51:
      return ExpressionT.ExpressionKind.EXPR_RSH;
    case 52:
      return ExpressionT.ExpressionKind.EXPR_RSHASG;
    case 53:
      return ExpressionT.ExpressionKind.EXPR_IDENTIFIER;
    case 54:
      return ExpressionT.ExpressionKind.EXPR_TYPE;
    case 55:
      return ExpressionT.ExpressionKind.EXPR_TYPECAST;
    case 56:
      return ExpressionT.ExpressionKind.EXPR_URSH;
    case 57:
      return ExpressionT.ExpressionKind.EXPR_URSHASG;
    default:
      throw new RuntimeException("Unknown opt " +opt);
    }
  }

  // Maps the parser's literal token code to a literal kind.
  static LiteralExpressionT.LiteralKind tk2literal(int tk)
  {
    // Only codes 8 through 15 are accepted; for example, 14 gives STRING, and any other code
    // throws with the value in the message.
    switch (tk)
    {
    case 8:
      return LiteralExpressionT.LiteralKind.INT;
    case 9:
      return LiteralExpressionT.LiteralKind.LONG;
    case 10:
      return LiteralExpressionT.LiteralKind.FLOAT;
    case 11:
      return LiteralExpressionT.LiteralKind.DOUBLE;
    case 12:
      return LiteralExpressionT.LiteralKind.BOOLEAN;
    case 13:
      return LiteralExpressionT.LiteralKind.CHAR;
    case 14:
      return LiteralExpressionT.LiteralKind.STRING;
    case 15:
      return LiteralExpressionT.LiteralKind.NULL;
    default:
      throw new RuntimeException("Unknown tk value: " +tk);
    }
  }


  // private fields and methods


  // Creates the tree wrapper matching the symbol kind of the source element.
  private TreeImpl createTreeFor(SourceElement sym)
  {
    TreeImpl tree;
    // The kind read from the element alone selects the class, and every wrapper receives this
    // adapter's model. Kinds 6 and 19 both build a MethodTImpl. Kinds with no case, such as 8 and
    // 62, reach the default and throw, so symToTree fails for those elements.
    int     symbolKind = sym.getSymbolKind();

    switch (symbolKind)
    {
    case 1:
      tree = new AnnotationTImpl(model, sym);
      break;
    case 2:
      tree = new BlockTImpl(model, sym);
      break;
    case 3:
      tree = new ClassTImpl(model, sym); 
      break;
    case 4:
      tree = new ClassBodyTImpl(model, sym);
      break;
    case 5:
      tree = new ClassInitializerTImpl(model, sym);
      break;
    case 6:
      tree = new MethodTImpl(model, sym);
      break;
    case 7:
      tree = new EnumConstantTImpl(model, sym);
      break;
    case 9:
      tree = new FieldDeclTImpl(model, sym);
      break;
    case 10:
      tree = new FieldVariableTImpl(model, sym);
      break;
    case 11:
      tree = new FileTImpl(model, sym);
      break;
    case 12:
      tree = new FormalParameterListTImpl(model, sym);
      break;
    case 13:
      tree = new FormalParameterTImpl(model, sym);
      break;
    case 14:
      tree = new ImportTImpl(model, sym);
      break;
    case 15:
      tree = new InterfacesTImpl(model, sym);
      break;
    case 16:
      tree = new StatementLabelTImpl(model, sym);
      break;
    case 17:
      tree = new LocalVariableTImpl(model, sym);
      break;
    case 18:
      tree = new LocalVariableDeclTImpl(model, sym);
      break;
    case 19:
      tree = new MethodTImpl(model, sym);
      break;
    case 20:
      tree = new NameTImpl(model, sym);
      break;
    case 21:
      tree = new PackageTImpl(model, sym);
      break;
    case 22:
      tree = new SuperclassTImpl(model, sym);
      break;
    case 23:
      tree = new SwitchLabelTImpl(model, sym);
      break;
    case 24:
      tree = new ThrowsTImpl(model, sym);
      break;
    case 25:
      tree = new TypeArgumentTImpl(model, sym);
      break;
    case 26:
      tree = new TypeParameterTImpl(model, sym);
      break;
    case 27:
      tree = new TypeReferenceTImpl(model, sym);
      break;

    // statements
    case 28:
      tree = new AssertStatementTImpl(model, sym);
      break;
    case 29:
      tree = new BlockStatementTImpl(model, sym);
      break;
    case 30:
      tree = new BreakStatementTImpl(model, sym);
      break;
    case 31:
      tree = new CatchClauseTImpl(model, sym);
      break;
    case 32:
      tree = new ContinueStatementTImpl(model, sym);
      break;
    case 33:
      tree = new DoStatementTImpl(model, sym);
      break;
    case 34:
      tree = new ElseClauseTImpl(model, sym);
      break;
    case 35:
      tree = new EmptyStatementTImpl(model, sym);
      break;
    case 36:
      tree = new ExpressionStatementTImpl(model, sym);
      break;
    case 37:
      tree = new FinallyClauseTImpl(model, sym);
      break;
    case 38:
      tree = new ForStatementTImpl(model, sym);
      break;
    case 39:
      tree = new IfStatementTImpl(model, sym);
      break;
    case 40:
      tree = new ReturnStatementTImpl(model, sym);
      break;
    case 41:
      tree = new SwitchStatementTImpl(model, sym);
      break;
    case 42:
      tree = new SynchStatementTImpl(model, sym);
      break;
    case 43:
      tree = new ThrowStatementTImpl(model, sym);
      break;
    case 44:
      tree = new TryStatementTImpl(model, sym);
      break;
    case 45:
      tree = new WhileStatementTImpl(model, sym);
      break;

    // expressions
    case 46:
      tree = new AnnotationExpressionTImpl(model, sym);
      break;
    case 47:
      tree = new ArrayAccessExpressionTImpl(model, sym);
      break;
    case 48:
      tree = new AssignmentExpressionTImpl(model, sym);
      break;
    case 49:
      tree = new DotExpressionTImpl(model, sym);
      break;
    case 50:
      tree = new InfixExpressionTImpl(model, sym);
      break;
    case 51:
      tree = new ListExpressionTImpl(model, sym);
      break;
    case 52:
      tree = new LiteralExpressionTImpl(model, sym);
      break;
    case 53:
      tree = new MethodCallExpressionTImpl(model, sym);
      break;
    case 54:
      tree = new NewArrayExpressionTImpl(model, sym);
      break;
    case 55:
      tree = new NewClassExpressionTImpl(model, sym);
      break;
    case 56:
      tree = new QuestionExpressionTImpl(model, sym);
      break;
    case 57:
      tree = new IdentifierExpressionTImpl(model, sym);
      break;
    case 58:
      tree = new TypeExpressionTImpl(model, sym);
      break;
    case 59:
      tree = new TypecastExpressionTImpl(model, sym);
      break;
    case 60:
      tree = new UnaryExpressionTImpl(model, sym);
      break;
    case 61:
      tree = new WrapperExpressionTImpl(model, sym);
      break;
    case 63:
      tree = new DocCommentTImpl(model, sym);
      break;
    default:
      throw new RuntimeException("Unknown symbol kind: " +symbolKind);
    }
    return tree;
  }

  /**
   * Static, so all adapter instances share one registered key; it holds 0 until getBindingKey
   * first runs.
   */
  private static int key;
  
  /**
   * Model passed to every wrapper that createTreeFor builds.
   */
  protected final JavaModelImpl model;


  // nested classes //

  final class TreeList
    extends AbstractList
  {
    /**
     * Keeps a reference to the element list rather than a copy, so size, order and contents come
     * from the source list on every call.
     */
    TreeList(List listOfSyms)
    {
      this.syms = listOfSyms;
    }

    public Iterator
    iterator()
    {
      return new TreeIterator();
    }

    public ListIterator
    listIterator()
    {
      return new TreeIterator();
    }

    public ListIterator
    listIterator(int index)
    {
      return new TreeIterator(index);
    }

    public int
    size()
    {
      return syms.size();
    }

    public boolean
    isEmpty()
    {
      return syms.isEmpty();
    }

    public Object
    get(int index)
    {
      // Elements are wrapped on each read instead of being stored here; because symToTree caches,
      // the same element yields the same tree each time. A null entry stays null.
      SourceElement sym = (SourceElement) syms.get(index);
      if (sym != null)
        return symToTree(sym);
      return null;
    }

    public boolean
    add(TreeImpl t)
    {
      // A tree whose element is null is refused with false, and the list is left unchanged.
      SourceElement sym = treeToSym(t);
      if (sym == null)
        return false;
      return syms.add(sym);
    }

    public void
    add(int index, TreeImpl t)
    {
      // For a tree with a null element nothing is inserted and no error is raised.
      SourceElement sym = treeToSym(t);
      if (sym == null)
        return;
      syms.add(index, sym);
    }

    public Object
    set(int index, TreeImpl t)
    {
      // The element previously at the index is returned wrapped as a tree; with a null element
      // nothing is replaced and null is returned.
      SourceElement sym = treeToSym(t);
      if (sym == null)
        return null;
      return symToTree((SourceElement) syms.set(index, sym));
    }

    public boolean
    remove(TreeImpl t)
    {
      SourceElement sym = treeToSym(t);
      if (sym == null)
        return false;
      // Matching works on elements, so a tree matches any entry that holds its element; equality
      // is whatever the element list uses.
      return syms.remove(sym);
    }

    public boolean
    contains(TreeImpl t)
    {
      SourceElement sym = treeToSym(t);
      if (sym == null)
        return false;
      return syms.contains(sym);
    }

    public int
    indexOf(TreeImpl t)
    {
      SourceElement sym = treeToSym(t);
      // A tree with no element returns -1, the same result as not found.
      if (sym == null)
        return -1;
      return syms.indexOf(sym);
    }

    public int
    lastIndexOf(TreeImpl t)
    {
      SourceElement sym = treeToSym(t);
      if (sym == null)
        return -1;
      return syms.lastIndexOf(sym);
    }

    public boolean
    add(Object o)
    {
      // Each Object overload casts to TreeImpl and calls the typed version above, because Java
      // picks the more specific parameter type; any argument that is not a TreeImpl throws
      // ClassCastException.
      return this.add((TreeImpl) o);
    }

    public void
    add(int index, Object o)
    {
      this.add(index, (TreeImpl) o);
    }

    public Object
    set(int index, Object o)
    {
      return this.set(index, (TreeImpl) o);
    }

    public boolean
    remove(Object o)
    {
      return this.remove((TreeImpl) o);
    }

    public Object
    remove(int index)
    {
      // Removes by position in the element list and returns the removed element wrapped as a tree.
      return symToTree((SourceElement) syms.remove(index));
    }

    public boolean
    contains(Object o)
    {
      return this.contains((TreeImpl) o);
    }

    public int
    indexOf(Object o)
    {
      return this.indexOf((TreeImpl) o);
    }

    public int
    lastIndexOf(Object o)
    {
      return this.lastIndexOf((TreeImpl) o);
    }

    /**
     * Walks the element list's own list iterator, so remove, add and set here change the
     * underlying list at the cursor position.
     */
    final class TreeIterator
      implements ListIterator
    {
      TreeIterator()
      {
        iteratorOfSyms = syms.listIterator();
      }

      TreeIterator(int index)
      {
        // The index has the same meaning and range as in the element list's listIterator(int).
        iteratorOfSyms = syms.listIterator(index);
      }
    
      public boolean
      hasNext()
      {
        return iteratorOfSyms.hasNext();
      }

      public boolean
      hasPrevious()
      {
        return iteratorOfSyms.hasPrevious();
      }

      public Object
      next()
      {
        SourceElement sym = (SourceElement) iteratorOfSyms.next();
        return symToTree(sym);
      }

      public int
      nextIndex()
      {
        return iteratorOfSyms.nextIndex();
      }

      public Object
      previous()
      {
        SourceElement sym = (SourceElement) iteratorOfSyms.previous();
        return symToTree(sym);
      }

      public int
      previousIndex()
      {
        return iteratorOfSyms.previousIndex();
      }

      public void
      add(Object o)
      {
        // Resolves to add(TreeImpl) below, which unwraps the tree before inserting.
        this.add((TreeImpl) o);
      }

      public void
      remove()
      {
        iteratorOfSyms.remove();
      }

      public void
      set(Object o)
      {
        this.set((TreeImpl) o);
      }

      public void
      add(TreeImpl t)
      {
        SourceElement sym = treeToSym(t);
        // Unlike TreeList.add, a tree with a null element is not refused here: null is passed to
        // the element iterator.
        iteratorOfSyms.add(sym);
      }

      public void
      set(TreeImpl t)
      {
        SourceElement sym = treeToSym(t);
        // Replaces the element last returned by next or previous with the unwrapped tree; a null
        // element is passed through as well.
        iteratorOfSyms.set(sym);
      }

      private final ListIterator iteratorOfSyms;
    }

    private final List syms;
  }

  /**
   * Unordered counterpart of TreeList; only iteration, size, isEmpty, add, remove and contains are
   * routed to the elements, and AbstractCollection builds its other methods on these.
   */
  final class TreeCollection
    extends AbstractCollection
  {
    TreeCollection(Collection listOfSyms)
    {
      // Keeps the given collection itself, so changes made through this view reach the caller's
      // collection.
      this.syms = listOfSyms;
    }

    public Iterator
    iterator()
    {
      return new TreeIterator();
    }

    public int
    size()
    {
      return syms.size();
    }

    public boolean
    isEmpty()
    {
      return syms.isEmpty();
    }
    
    public boolean
    add(TreeImpl t)
    {
      SourceElement sym = treeToSym(t);
      if (sym == null)
        return false;
      // A tree with a null element returns false and leaves the collection unchanged.
      return syms.add(sym);
    }

    public boolean
    remove(TreeImpl t)
    {
      SourceElement sym = treeToSym(t);
      if (sym == null)
        return false;
      // Removal and lookup compare elements, not wrapper objects.
      return syms.remove(sym);
    }

    public boolean
    contains(TreeImpl t)
    {
      SourceElement sym = treeToSym(t);
      if (sym == null)
        return false;
      return syms.contains(sym);
    }

    public boolean
    add(Object o)
    {
      return this.add((TreeImpl) o);
    }

    public boolean
    remove(Object o)
    {
      return this.remove((TreeImpl) o);
    }

    public boolean
    contains(Object o)
    {
      return this.contains((TreeImpl) o);
    }

    /**
     * Iterates the element collection's own iterator, so remove here deletes from the underlying
     * collection.
     */
    final class TreeIterator
      implements Iterator
    {
      TreeIterator()
      {
        iteratorOfSyms = syms.iterator();
      }

      public boolean
      hasNext()
      {
        return iteratorOfSyms.hasNext();
      }

      public Object
      next()
      {
        SourceElement sym = (SourceElement) iteratorOfSyms.next();
        // Each element is wrapped only when it is reached.
        return symToTree(sym);
      }

      public void
      remove()
      {
        iteratorOfSyms.remove();
      }

      private final Iterator iteratorOfSyms;
    }

    private final Collection syms;
  }

  /**
   * Wraps an element iterator that the caller supplied, with no list held here; the cursor and any
   * changes belong to that iterator.
   */
  final class TreeListIterator
    implements ListIterator
  {
    TreeListIterator(ListIterator iteratorOfSyms)
    {
      this.syms = iteratorOfSyms;
    }

    public boolean
    hasNext()
    {
      return syms.hasNext();
    }

    public boolean
    hasPrevious()
    {
      return syms.hasPrevious();
    }

    public Object
    next()
    {
      SourceElement sym = (SourceElement) syms.next();
      // Both directions wrap the element they step over, so mixing next and previous follows the
      // underlying iterator's rules for the cursor.
      return symToTree(sym);
    }

    public int
    nextIndex()
    {
      return syms.nextIndex();
    }

    public Object
    previous()
    {
      SourceElement sym = (SourceElement) syms.previous();
      return symToTree(sym);
    }

    public int
    previousIndex()
    {
      return syms.previousIndex();
    }

    public void
    add(Object o)
    {
      // Casts to TreeImpl and uses the typed overload, so any argument that is not a TreeImpl
      // throws ClassCastException.
      this.add((TreeImpl) o);
    }

    public void
    remove()
    {
      syms.remove();
    }

    public void
    set(Object o)
    {
      this.set((TreeImpl) o);
    }

    public void
    add(TreeImpl t)
    {
      SourceElement sym = treeToSym(t);
      // A tree with a null element inserts null, because no check is made before the call.
      syms.add(sym);
    }

    public void
    set(TreeImpl t)
    {
      SourceElement sym = treeToSym(t);
      // set acts on the element last returned by the underlying iterator, so it follows that
      // iterator's ordering rules for next, previous, add and remove.
      syms.set(sym);
    }

    private final ListIterator syms;
  }
}
