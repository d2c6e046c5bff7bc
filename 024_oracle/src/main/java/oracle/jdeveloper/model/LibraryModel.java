/*
 * Collects a pending name and class, source and documentation paths for one library, and commit
 * applies them. A changed name is applied by adding a new library of the same kind to the mutable
 * list under that name, copying the old library's settings into it and removing the old one, after
 * confirmation dialogs parented to the panel. Each path is then written only where it differs from
 * the library's current value. Rejected names show an error dialog. Both rejections and cancelled
 * confirmations end commit with a bare Exception that carries no message.
 */
package oracle.jdeveloper.model;

import java.awt.Component;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.URLPath;
import oracle.ide.resource.ComponentArb;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.MutableLibraryList;
import oracle.jdeveloper.resource.ControlsArb;
import oracle.jdevimpl.library.LibraryArb;

/**
 * Library model. Holds edits to a library and applies them on commit().
 */
public class LibraryModel 
{
  protected Component panel;
  protected Library lib;
  protected String name;
  protected MutableLibraryList list;

  protected URLPath clsPath;
  protected URLPath srcPath;
  protected URLPath docPath;
  

  ///////////////////////////////   Constructors   ////////////////////////////
  public LibraryModel(Library lib, MutableLibraryList list, Component panel)
  {
    this.lib = lib;
    this.list = list;
    this.panel = panel;
  }


  ///////////////////////////////   Public API   //////////////////////////////

  public void setName(String name)
  {
    // Null is stored as the empty string and surrounding blanks are trimmed, so a blank name
    // reaches commit's length check as empty.
    this.name = name != null ? name.trim() : "";
  }

  public void setClassPath(URLPath path)
  {
    this.clsPath = path;
  }

  public void setSourcePath(URLPath path)
  {
    this.srcPath = path;
  }

  public void setDocPath(URLPath path)
  {
    this.docPath = path;
  }


  public Library commit() throws Exception
  {
    // With no library there is nothing to apply, so null is returned without any name check.
    if (lib == null)
      return lib;

    boolean isJDK = (lib instanceof JDK);
    String oldName = lib.getName();
    if (!ModelUtil.hasLength(name))
    { 
      showError(ControlsArb.getString(ControlsArb.MSG_INVALID_NAME),
                ControlsArb.getString(ControlsArb.MSG_INVALID_NAME_TITLE));
      throw new Exception();
    }
    else if (!ModelUtil.areEqual(oldName, name))
    {
      // A null ID from the list means the name is not accepted for this kind of library; it is
      // reported with the same message as an empty name.
      Object id = list.createIDFromName(name, isJDK);
      if (id == null)
      {
        showError(ControlsArb.getString(ControlsArb.MSG_INVALID_NAME),
                  ControlsArb.getString(ControlsArb.MSG_INVALID_NAME_TITLE));
        throw new Exception();
      }

      // Renaming a library that had a non-blank name needs confirmation; a library with no old
      // name skips this dialog.
      if (oldName != null && oldName.trim().length() > 0)
      {
        String msg  = 
          LibraryArb.format(
              75,
              new String[] { LibraryArb.getString(
                isJDK ? 73 : 71) });
        String title = 
          LibraryArb.format(
              76,
              new String[] { LibraryArb.getString(
                isJDK ? 73 : 71) });
        
        if (!MessageDialog.confirm(panel, msg, title, null, true))
          throw new Exception();
      }
        
      // The conflict lookup uses the ID built from the new name, searching the JDKs or the
      // libraries depending on the kind.
      Library conflict = null;
      if (isJDK)
        conflict = list.findJDK(id);
      else
        conflict = list.findLibrary(id);

      // Ask before overwriting an existing library
      if (conflict != null)
      {
        // Report the name conflict before asking to replace the old library
        String msg =
          ComponentArb.format(
            30,
            new String[] { 
              LibraryArb.getString(isJDK ? 73 : 71),
              name });

        if (!MessageDialog.confirm(panel, msg, 
              ComponentArb.getString(25), 
               null, true))
          throw new Exception();

        // If the list is transient or the conflict is locked
        // don't allow the commit
        if (list.isTransient() || conflict.isLocked())
        {
          showError(ComponentArb.format(29,
                                       new String[] { name }),
                    ComponentArb.getString(35));
          throw new Exception();
        }
      }


      // Renaming replaces the library with a new one under the new name
      Library temp = null;
      // The new library is added under the new name and its settings are copied over by
      // initFromLibrary; the old library is removed only once that has succeeded.
      if (isJDK)
        temp = list.addJDK(name,((JDK)lib).getJavaExecutable());
      else 
        temp = list.addLibrary(name);
  
      if (temp == null)
      {
        showError(ControlsArb.getString(ControlsArb.MSG_INVALID_NAME),
                  ControlsArb.getString(ControlsArb.MSG_INVALID_NAME_TITLE));
        throw new Exception();
      }
      temp.initFromLibrary(lib);
      list.remove(lib);
        
      // From here lib refers to the replacement, so the path updates below go to the renamed
      // library.
      lib = temp;
    }


    // Fields whose setters were never called are null, so a library that already has a path there
    // gets null written to it.
    URLPath oldPath = lib.getClassPath();
    if (!ModelUtil.areEqual(clsPath, oldPath))
        lib.setClassPath(clsPath);

    oldPath = lib.getSourcePath();
    if (!ModelUtil.areEqual(srcPath, oldPath))
      lib.setSourcePath(srcPath);

    oldPath = lib.getDocPath();
    if (!ModelUtil.areEqual(docPath, oldPath)) 
      lib.setDocPath(docPath);

    return lib;
  }

  
    
  ////////////////////////////   Helper methods   ////////////////////////////
  protected void showError(String errMsg, String title)
  {
    MessageDialog.error(panel, errMsg, title, null);
  }
}
