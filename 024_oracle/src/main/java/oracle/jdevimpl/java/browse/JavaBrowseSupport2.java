/*
 * Runs the editor's browse actions (go to a symbol, open a type hierarchy, show help) for the
 * caret in a CodeEditor or for an offset in a Context. The entry points build a new
 * JavaBrowseHelper, bracket the work with acquire and release, and hand it to a shared
 * implementation method. That method calls analyze, highlights the span it found, then by element
 * kind either navigates within the current file or opens the target file through the
 * NavigationManager, asks BrowseHierarchyAddin for the class hierarchy, or builds a HelpInfo keyed
 * by the class's qualified name. Static entry points reach the instance methods through one lazily
 * created singleton.
 */
package oracle.jdevimpl.java.browse;

import java.net.URL;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.LineNavigationPoint;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigation.NavigationManager;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.util.FoundSymbol;

/**
 * Java browse support: browses to symbols, type hierarchies and
 * documentation based on the cursor offset within a file.
 */
public class JavaBrowseSupport2 
  implements JavaConstants, BrowseSupport 
{
    
    ///////////////////////////////////////////////////////////////////
    // Instance Members.
    ///////////////////////////////////////////////////////////////////
    
    protected 
    JavaBrowseSupport2 ()
    {
      super();
    }

    ///////////////////////////////////////////////////////////////////
    // Public Interface.
    ///////////////////////////////////////////////////////////////////
    
    protected 
    JavaBrowseContext 
    getJavaBrowseContext (
      final CodeEditor codeEditor)
    {
      return JavaBrowseContextImpl.createContext(codeEditor);
    }
    
    protected 
    JavaBrowseContext 
    getJavaBrowseContext (
      final Context ctx, 
      final int offset)
    {
      return JavaBrowseContextImpl.createContext(ctx, offset);
    }
    
    protected
    JavaBrowseHelper 
    getJavaBrowseHelper (
      final CodeEditor codeEditor)
    {
      // A new helper per operation means each browse starts with its own browse context and error
      // code.
      final JavaBrowseContext browseContext = getJavaBrowseContext(codeEditor);
      return new JavaBrowseHelper(browseContext);
    }
    
    protected
    JavaBrowseHelper 
    getJavaBrowseHelper (
      final Context ctx, 
      final int offset)
    {
      final JavaBrowseContext browseContext = getJavaBrowseContext(ctx, offset);
      return new JavaBrowseHelper(browseContext);
    }
    
    public 
    boolean
    canBrowseAtCursor (
      final CodeEditor codeEditor)
    {
      // release sits in finally so the context is released even when isBrowseable throws.
      final JavaBrowseHelper bh = getJavaBrowseHelper(codeEditor);
      bh.acquire();
      
      try
      {
        final boolean canBrowse = bh.isBrowseable();
        return canBrowse;
      }
      finally
      {
        bh.release();
      }
    }
  
    public
    void
    performBrowseSymbolAtCursor (
      final CodeEditor codeEditor)
    {
      final JavaBrowseHelper bh = getJavaBrowseHelper(codeEditor);
      bh.acquire();
      
      try
      {
        performBrowseSymbolImpl(bh);
      }
      finally
      {
        bh.release();
      }
    }
    
    public
    void
    performBrowseHierarchyAtCursor (
      final CodeEditor codeEditor)
    {
      final JavaBrowseHelper bh = getJavaBrowseHelper(codeEditor);
      bh.acquire();
      
      try
      {
        performBrowseHierarchyImpl(bh);
      }
      finally
      {
        bh.release();
      }
    }

    public
    void
    performBrowseDocAtCursor (
      final CodeEditor codeEditor)
    {
        // getHelpInfoAtCursor has already released the helper by the time help is shown.
        final HelpInfo hi = getHelpInfoAtCursor(codeEditor);
        
        if (hi != null)
        { 
            final HelpSystem helpSystem = HelpSystem.getHelpSystem();
            helpSystem.showHelp(hi);
        }
    }

    public 
    HelpInfo
    getHelpInfoAtCursor (
      final CodeEditor codeEditor)
    {
      final JavaBrowseHelper bh = getJavaBrowseHelper(codeEditor);
      bh.acquire();
      
      try
      {
        return getHelpInfoImpl(bh);
      }
      finally
      {
        bh.release();
      }
    }
    
    public 
    static 
    final
    JavaHasType 
    getSymbolAtOffset (
      final CodeEditor codeEditor)
    {
        final JavaBrowseSupport2 impl = getSingleton();
      
        if (impl != null)
        {
            return impl.getSymbolAtCursor(codeEditor);
        }
        
        return null;
    }
    
    private 
    JavaHasType 
    getSymbolAtCursor (
      final CodeEditor codeEditor)
    {
      final JavaBrowseHelper bh = getJavaBrowseHelper(codeEditor);
      bh.acquire();
      
      try
      {
        final FoundSymbol returnSym = new FoundSymbol();
        // allowDecl true and reportErrors false: a caret on a method declaration yields that
        // method, and a failure just returns null without a dialog.
        final JavaHasType jhtResult = 
          bh.analyze(returnSym, true, false);
        
        return jhtResult;
      }
      finally
      {
        bh.release();
      }
    }

    public static boolean canBrowseHierarchy()
    {
        // Return true if the add-in is present.
        final AddinManager addinManager = AddinManager.getAddinManager();
        // Hierarchy browsing is available only while BrowseHierarchyAddin is registered with the
        // AddinManager.
        return addinManager.getAddin(BrowseHierarchyAddin.class) != null;
    }

    public 
    static 
    void 
    performBrowseSymbolAtOffset (
      final Context ctx, 
      final int offset)
    {
        final JavaBrowseSupport2 impl = getSingleton();
      
        if (impl != null)
        {
          final JavaBrowseHelper bh = impl.getJavaBrowseHelper(ctx, offset);
          bh.acquire();
          
          try
          {
            impl.performBrowseSymbolImpl(bh);
          }
          finally
          {
            bh.release();
          }
        }
    }
    
    public 
    static 
    void 
    performBrowseDocAtOffset (
      final Context ctx, 
      final int offset)
    {
        final JavaBrowseSupport2 impl = getSingleton();
      
        if (impl != null)
        {
          final JavaBrowseHelper bh = impl.getJavaBrowseHelper(ctx, offset);
          bh.acquire();

          final HelpInfo hi;

          try
          {
              hi = impl.getHelpInfoImpl(bh);
          }
          finally
          {
              bh.release();
          }
        
          // show the help only after the helper has been released.
          if (hi != null)
          { 
              final HelpSystem helpSystem = HelpSystem.getHelpSystem();
              helpSystem.showHelp(hi );
          }
        }
    }
    
    public
    static
    void
    performBrowseHierarchyAtOffset (
      final Context ctx, 
      final int offset)
    {
        final JavaBrowseSupport2 impl = getSingleton();
      
        if (impl != null)
        {
          final JavaBrowseHelper bh = impl.getJavaBrowseHelper(ctx, offset);
          bh.acquire();
          
          try
          {
            impl.performBrowseHierarchyImpl(bh);
          }
          finally
          {
            bh.release();
          }
        }
    }
    
    ///////////////////////////////////////////////////////////////////
    // Private Utility Methods.
    ///////////////////////////////////////////////////////////////////
    
    private 
    static
    JavaHasType
    getBrowseableResult (
      final JavaHasType jht)
    {    
        // Kinds 3, 4, 5, 7 and 8 come back unchanged, which ends the loop in
        // performBrowseSymbolImpl; kind 10 gives null, and kinds 14 and 16 give their resolved
        // type, which the loop checks again. A kind-14 element whose resolved type has kind 3 thus
        // takes two passes. Any other kind throws.
        final int jhtKey = jht.getElementKind();
        
        switch (jhtKey)
        {
        case 3:
        case 4:
        case 5:
        case 7:
        case 8:
          return jht;

        case 10:
          // not browseable.
          return null;
        
        case 14:
        case 16:
          // browse to the resolved type instead.
          return jht.getResolvedType();
          
        default:
            throw new RuntimeException("getBrowseableResult: " + jhtKey);
        }
    }
    
    private static 
    URL 
    determineGotoURL (
      final JavaHasType jht, 
      final URL currentURL)
    {
      final URL result;
      // The kind comes from the loop in performBrowseSymbolImpl, which only stops on 3, 4, 5, 7 or
      // 8; 14 or 16 would reach the default branch and throw.
      final int jhtKey = jht.getElementKind();

      switch (jhtKey)
      {
      case 3:
          {
              final JavaType type = (JavaType) jht;
            
              // A parsed SourceClass is preferred, so its source file's URL is used; the type's
              // own URL is the fallback.
              final SourceClass cusClass = (SourceClass) jht.getSourceElement();
              if (cusClass != null)
              {
                result = cusClass.getOwningSourceFile().getURL();
                break;
              }
            
              result = type.getURL();
              break;
          }
 
      // a member:- use the file of the owning class.
      case 4:
      case 5:
      case 8:
          {
              final JavaMember member = (JavaMember) jht;
              final JavaClass jc = member.getOwningClass();
            
              // For kinds 4, 5 and 8 the element is cast to JavaMember, and the owning class's
              // source file, or else its URL, decides where to go.
              final SourceClass bsrcClass = (SourceClass) jc.getSourceElement();
            
              if (bsrcClass != null)
              {
                result = bsrcClass.getOwningSourceFile().getURL();
                break;
              }
            
              result = jc.getURL();
              break;
          }

      case 7:
          // Kind 7 keeps currentURL, so when that is non-null performBrowseSymbolImpl stays in the
          // open editor.
          result = currentURL;
          break;

      case 10:
          // nothing to navigate to.
          result = null;
          break;
          
      default:
          throw new RuntimeException("determineGotoURL: " + jhtKey);
      }
      
      return result;
    }
    
    private static 
    int 
    determineGotoOffset (
      final JavaHasType jhtRaw)
    {
      // Returns -1 when the element has no source element, else the start of its name element if
      // it has one, else its own start: a class declared at offset 100 whose name begins at 113
      // gives 113.
      final JavaHasType jht;
      
      // a synthetic constructor has no source of its own, so go to its class.
      if (jhtRaw.getElementKind() == 8)
      {
        final JavaMethod method = (JavaMethod) jhtRaw;
        
        if (method.isSynthetic() && method.isConstructor())
        {
          jht = method.getOwningClass();
        }
        else
        {
          jht = jhtRaw;
        }
      }
      else
      {
        jht = jhtRaw;
      }
      
      final SourceElement anchor = jht.getSourceElement();
      
      if (anchor == null)
      {
        return -1;
      }
      
      if (anchor instanceof SourceHasName)
      {
        // prefer the offset of the name element.
        final SourceHasName shn = (SourceHasName) anchor;
        final SourceName sn = shn.getNameElement();
        
        if (sn != null)
        {
          return sn.getStartOffset();
        }
      }
      
      return anchor.getStartOffset();
    }
    
    private
    void performBrowseSymbolImpl (
      final JavaBrowseHelper browseHelper)
    {
        final FoundSymbol returnSym = new FoundSymbol();
        // allowDecl false with reportErrors true: browsing from a method's own declaration fails
        // with the ERROR_DECL message.
        final JavaHasType is6Result = browseHelper.analyze(returnSym, false, true);
        
        final JavaHasType jht = is6Result;

        final CodeEditor codeEditor = browseHelper.getCodeEditor();

        // Highlight the target symbol.
        if (codeEditor != null)
        {
            // A found span is highlighted before resolution is checked, so it is highlighted even
            // when jht is null.
            if (returnSym.startOffset != -1)
            {
                hiliteTargetInCurrentFile( browseHelper,
                                                 returnSym.startOffset, 
                                                 returnSym.endOffset);
            }
        }
        
        JavaHasType jhtSemantic = jht;
        
        JavaHasType jhtTemp;
        
        // Each pass stops on a kind that getBrowseableResult returns unchanged, drops to null for
        // kind 10, or swaps the element for its resolved type; a null resolved type also ends the
        // loop.
        while (jhtSemantic != null)
        {
            jhtTemp = getBrowseableResult(jhtSemantic);
            
            if (jhtTemp == jhtSemantic)
            {
                // no need to keep searching.
                break;
            }
            
            jhtSemantic = jhtTemp;
        }
        
        if (jhtSemantic != null)
        {
            final URL currentURL = browseHelper.getURL();
            final URL gotoURL = determineGotoURL(jhtSemantic, currentURL);
            final int gotoOffset = determineGotoOffset(jhtSemantic);
            
            // Equal URLs reuse the open editor; anything else, including a null current URL, goes
            // through browseInOtherFile, which opens the target by URL.
            if ((currentURL != null) && currentURL.equals(gotoURL))
            {
                browseInCurrentFile(browseHelper, gotoOffset);
            }
            else
            {
                browseInOtherFile(gotoURL, gotoOffset, jhtSemantic, browseHelper.getProvider());
            }
        }
    }
    
    private
    void performBrowseHierarchyImpl (
      final JavaBrowseHelper browseHelper)
    {
        final FoundSymbol returnSym = new FoundSymbol();

        final JavaHasType is6Result = browseHelper.analyze(returnSym, false, true);
        
        final JavaHasType jht = is6Result;

        final CodeEditor codeEditor = browseHelper.getCodeEditor();

        // Highlight the target symbol.
        if (codeEditor != null)
        {
            if (returnSym.startOffset != -1)
            {
                hiliteTargetInCurrentFile( browseHelper,
                                                 returnSym.startOffset, 
                                                 returnSym.endOffset);
            }
        }
        
        // Nothing is reported for a null result here, because analyze was called with reportErrors
        // true and shows its own dialog.
        if (jht != null)
        {
            // Any element whose resolved type has kind 3 qualifies, so browsing on a typed
            // expression opens the hierarchy of its type; a null type or any other kind shows
            // message 351.
            final JavaType jitResult = jht.getResolvedType();
            
            if ((jitResult != null) && 
                (jitResult.getElementKind() == 3))
            {
                final JavaClass clazz = (JavaClass) jitResult;
                final String className = clazz.getQualifiedName();
                final Context context = browseHelper.getContext();
                
                // The add-in receives only the qualified class name and the IDE context.
                BrowseHierarchyAddin.browseTypeHierarchy(context, className);
            }
            else
            {
                reportError(351);
            }
        }
    }
    
    /* ------------------------------------------------------------------
     * getHelpInfoImpl
     * ------------------------------------------------------------------
     *
     * Resolves the symbol at the cursor and returns help for its class.
     */
    protected HelpInfo getHelpInfoImpl(final JavaBrowseHelper browseHelper)
    {
      HelpInfo helpInfo = null;
      
        final FoundSymbol returnSym = new FoundSymbol();
        // allowDecl true: help from a method declaration resolves to that method and then, through
        // the kind switch, to its owning class.
        final JavaHasType is6Result = browseHelper.analyze(returnSym, true, true);
        
        final JavaHasType jht = is6Result;

        // Highlight the item 
        if (returnSym.startOffset != -1)
        {
            hiliteTargetInCurrentFile( browseHelper,
                                       returnSym.startOffset, 
                                       returnSym.endOffset);
        }

        if (jht != null)
        {
            final int jhtKind = jht.getElementKind();
            final JavaType jitResult;
            final JavaClass clazz;
            
            // Types use their resolved type, and members of kinds 4, 5 and 8 use their owning class.
            // Any other kind throws.
            switch (jhtKind)
            {
            case 3:
            case 7:
            case 14:
            case 16:
              jitResult = jht.getResolvedType();
              break;
            case 4:
            case 5:
            case 8:
                final JavaMember member = (JavaMember) jht;
                jitResult = member.getOwningClass();
                break;
                
            default:
                throw new RuntimeException("performBrowseSymbolImpl: " + jhtKind);
            }
            
            // Help is given only for a class: a kind-8 member of java.util.List yields help ID
            // 'java.util.List', while a null or non-class type shows message 20.
            if ((jitResult != null) && 
                (jitResult.getElementKind() == 3))
            {
                clazz = (JavaClass) jitResult;
            }
            else
            {
                clazz = null;
            }
            
            if (clazz != null)
            {
                helpInfo = helpInfoFor(browseHelper.getContext(), clazz);
            }
            else
            {
              reportError(20);
            }
        }
        
        return helpInfo;
    }
     
    protected HelpInfo helpInfoFor(final Context context, final JavaClass browseClass)
    {
        try
        {
            // The qualified class name is used directly as the help ID.
            final String helpID = browseClass.getQualifiedName();
            
            HelpInfo helpinfo = new HelpInfo(helpID, 1);
            
            helpinfo.setContext(context);
            return helpinfo;
        }
        catch (Exception exception)
        {
            // Any exception while building the HelpInfo shows message 20, the same one used when
            // no class was resolved, and null is returned.
            reportError(20);
        }
        
        return null;
    }
    
    ///////////////////////////////////////////////////////////////////
    // Framework Methods.
    ///////////////////////////////////////////////////////////////////
    
    /**
     * Goto context. Try to use the navigation manager.
     */
    protected 
    static 
    void 
    gotoOffset (
      final CodeEditor codeEditor, 
      final int offset)
    {
        // try the navimanager.
        final NavigationManager mgr = NavigationManager.getNavigationManager();
        
        // The point is built before the manager check, so both paths navigate to the same place;
        // exceptions are only printed, never shown to the user.
        final LineNavigationPoint point = 
          new LineNavigationPoint(codeEditor.getContext(), offset, true );
        
        try
        {
            if (mgr != null)
            {
                mgr.navigateTo(point);
            }
            else
            {
                point.navigate();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    ///////////////////////////////////////////////////////////////////
    // Browse Methods.
    ///////////////////////////////////////////////////////////////////
    
    protected
    void
    hiliteTargetInCurrentFile (
      final JavaBrowseHelper browseHelper, 
      final int startOffset, 
      final int endOffset)
    {
        final CodeEditor codeEditor = browseHelper.getCodeEditor();
        
        if (codeEditor != null)
        {
            // set the end offset first, then the start offset.
            codeEditor.setSelectionEnd(endOffset);
            codeEditor.setSelectionStart(startOffset);
        }
    }

    protected
    void
    browseInCurrentFile (
      final JavaBrowseHelper browseHelper, 
      final int offset)
    {
        final CodeEditor codeEditor = browseHelper.getCodeEditor();
        
        if (codeEditor != null)
        {
            gotoOffset(codeEditor, offset);
        }
    }

    private
    void
    browseInOtherFile (
      final URL url, 
      final int offset, 
      final JavaHasType jhtSemantic,
      final JavaManager provider)
    {
        try
        {
            // Finds or creates the node for url and navigates to the offset there. Any exception
            // is shown to the user as an error.
            Node jsvNode = NodeFactory.findOrCreate(url);
            Context context = Context.newIdeContext(jsvNode);
            final NavigationManager mgr = NavigationManager.getNavigationManager();
            
            // Unlike the LineNavigationPoint used in the current file, this point also carries the
            // resolved element and the JavaManager.
            final BrowseNavigationPoint2 point = 
              new BrowseNavigationPoint2(context, offset, jhtSemantic, provider);

            if (mgr != null)
            {
                mgr.navigateTo(point);
            }
            else
            {
                point.navigate();
            }
        }
        catch (Exception exception)
        {
            reportError(exception.toString());
        }
    }
    
    ///////////////////////////////////////////////////////////////////
    // Error Methods.
    ///////////////////////////////////////////////////////////////////
    
    protected static
    void 
    reportError (
      final int code)
    {
      // Same path as JavaBrowseHelper's reportError: the key is looked up in JavaArb and the text
      // shown in BrowseSymbolDialog.
      final String string = JavaArb.getString(code);
      
      reportError(string);
    }
    
    protected static
    void 
    reportError (
      final String msg)
    {
      BrowseSymbolDialog.showErrorDialog(msg);
    }

    ///////////////////////////////////////////////////////////////////
    // STATIC CLASS MEMBERS
    ///////////////////////////////////////////////////////////////////

    private static JavaBrowseSupport2 singleton = null;

    ///////////////////////////////////////////////////////////////////
    // SUPPORT
    ///////////////////////////////////////////////////////////////////
    
    static 
    JavaBrowseSupport2 
    getSingleton ()
    {
        // Created on first use and kept; the instance has no fields, so static callers sharing it
        // share no browse state, and each call still builds its own helper.
        if (singleton == null)
        {
            singleton = new JavaBrowseSupport2();
        }
        
        return singleton;
    }
}
