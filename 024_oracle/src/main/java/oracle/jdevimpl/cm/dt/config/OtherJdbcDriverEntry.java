package oracle.jdevimpl.cm.dt.config;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.model.Dirtyable;
import oracle.ide.model.SubDirtyable;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.TransientMarker;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.Library;

/**
  * A driver entry represents a single JDBC driver.
  */
public final class OtherJdbcDriverEntry 
   extends ChangeEventSource
   implements SubDirtyable, Copyable
{
   //-----------------------------------------------------------------------
   /**
    * Declares that the JDBC driver specified by <code>driverClass</code>
    * is a native implementation.
    *
    * @param driverClass  the class name of the driver, or
    *                     <code>null</code> if a default native driver.
    */
   public static void markDriverAsNative(String driverClass)
   {
      // The map is static, so marks are shared by every entry. A null class name is an ordinary
      // key here, so the default native driver can be marked too.
      _nativeMap.put(driverClass, Boolean.TRUE);
   }
   
   //-----------------------------------------------------------------------
   /**
    * Determines whether <code>driverClass</code> represents a native driver.
    *
    * @param driverClass  the class name of the driver, or
    *                     <code>null</code> if a default native driver.
    */
   public static boolean isDriverNative(String driverClass)
   {
      // A name that was never marked maps to nothing, and the null result compares unequal to
      // TRUE, so unmarked and unknown names report false.
      return Boolean.TRUE.equals(_nativeMap.get(driverClass));
   }
   
   //-----------------------------------------------------------------------
   private static Map _nativeMap = new HashMap();
   
   //-----------------------------------------------------------------------
   /**
    * Initializes fields in this class.
    */
   void initFields()
   {
      // The native path is never null after construction. Setters and getters copy into and out of
      // this one object and never replace it, so no caller shares it.
      _nativePath = new URLPath();
   }
   
   //-----------------------------------------------------------------------
   /**
    * Creates a new instance of <code>OtherJdbcDriverEntry</code>.
    */
   public OtherJdbcDriverEntry()
   {
      initFields();
   }

   //-----------------------------------------------------------------------
   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   public boolean equals(Object target)
   {
      // A null target or any other type is unequal, since instanceof is false for both.
      return (target instanceof OtherJdbcDriverEntry)
         ? equalsImpl((OtherJdbcDriverEntry) target)
         : false;
   }

   //-----------------------------------------------------------------------
   /**
    * Implements <code>equals</code>.
    */
   protected boolean equalsImpl(OtherJdbcDriverEntry target)
   {
      // Equality uses the class name, native path and library ID only. The library name set
      // through setDriverLibrary is not compared.
      return
         ModelUtil.areEqual(_driverClass, target._driverClass) &&
         ModelUtil.areEqual(_nativePath, target._nativePath) &&
         ModelUtil.areEqual(_libID, target._libID);
   }

   //-----------------------------------------------------------------------
   public Object copyTo(Object target)
   {
      // A null target gets a fresh entry. Any other target must be an OtherJdbcDriverEntry or the
      // cast throws ClassCastException.
      OtherJdbcDriverEntry copy = (target == null)
         ? new OtherJdbcDriverEntry()
         : (OtherJdbcDriverEntry)target;
      
      copyToImpl(copy);
      return copy;
   }
   
   //-----------------------------------------------------------------------
   protected void copyToImpl(OtherJdbcDriverEntry copy)
   {
      // Copying onto an equal entry with the same library name does nothing, so a no-op copy
      // neither dirties the target's owner nor fires a change event.
      if (ModelUtil.areDifferent(copy, this) || ModelUtil.areDifferent(copy._libName, _libName))
      {
         copy._driverClass = _driverClass;
         copy._libID       = _libID;
         copy._libName     = _libName;
         // The path is copied into the target's own URLPath, so the two entries never share one
         // path object.
         _nativePath.copyTo(copy._nativePath);
         
         // This marks the copy's owner dirty, not this entry's owner.
         copy.markDirty(true);
         fireChangeEvent();
      }
   }
  
   //-----------------------------------------------------------------------
   /**
    * Sets the owner that is marked dirty when this entry changes.
    *
    * @see oracle.ide.model.SubDirtyable#setOwner(oracle.ide.model.Dirtyable)
    */
   public void setOwner(Dirtyable owner)
   {
      _owner = owner;
   }
   
   //-----------------------------------------------------------------------
   /**
    * Passes a dirty mark on to the owner, if there is one.
    *
    * @see oracle.ide.model.Dirtyable#markDirty(boolean)
    */
   public void markDirty(boolean dirty)
   {
      // Clearing is ignored. Dirty state lives only in the owner, and with no owner the call does
      // nothing.
      if (dirty && (_owner != null))
      {
         _owner.markDirty(true);
      }
   }
   
   //-----------------------------------------------------------------------
   /**
    * This class has no concept of being dirty.
    *
    * @see oracle.ide.model.Dirtyable#isDirty()
    */
   public boolean isDirty()
   {
      // markDirty never records anything here, so this is always false. Ask the owner instead.
      return false;
   }
   
   //-----------------------------------------------------------------------
   /**
    * Sets the class name of the driver. (e.g. <i>oracle.jdbc.OracleDriver</i>)
    *
    * @param driverClass  name of driver class.  
    */
   public void setDriverClass(String driverClass)
   {
      // Only a real change dirties the owner. Setting the same value again, including null over
      // null, does nothing.
      if (ModelUtil.areDifferent(_driverClass, driverClass))
      {
         _driverClass = driverClass;
         markDirty(true);
      }
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns the class name of the driver.
    *
    * @return the driver class name.
    */
   public String getDriverClass()
   {
      return _driverClass;
   }

   //-----------------------------------------------------------------------
   /**
    * Sets the driver library as the library with <code>id</code>.
    *
    * @param id  The driver library ID.  <code>null</code> is acceptable.
    */
   public void setDriverLibraryID(Object id)
   {
      // The ID and the name set through setDriverLibrary are stored separately, and neither
      // updates the other.
      if (ModelUtil.areDifferent(id, _libID))
      {
         _libID = id;
         markDirty(true);
      }
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns the JLibraryManager ID of the library where this driver is
    * declared.
    *
    * @return  the library ID, or <code>null</code> if none is set.
    */
   public Object getDriverLibraryID()
   {
      return _libID;
   }

   //-----------------------------------------------------------------------
   /**
    * Sets the driver library to the ID of <code>lib</code>.
    *
    * @param lib  the library where this driver is declared.
    */
   public void setDriverLibraryInstance(Library lib)
   {
      // lib must not be null, since its ID is read directly.
      setDriverLibraryID(lib.getID());
   }

   //-----------------------------------------------------------------------
   /**
    * Returns the library object where this driver is declared.
    *
    * @return  the library, or <code>null</code> if no library ID is set.
    */
   public Library getDriverLibraryInstance() throws TransientMarker
   {
      Object id = getDriverLibraryID();
      // The library is looked up on every call, not cached, so it follows the ID currently set.
      return (id != null)
         ? JLibraryManager.findLibrary(id)
         : null;
   }

   //-----------------------------------------------------------------------
   /**
    * Sets the library where the driver is found.  <i>setDriverLibraryID()</i>
    * is the preferred method.
    *
    * @param libName  name of library.  
    */
   public void setDriverLibrary(String libName)
   {
      // This changes only the name. The library ID and equality are left as they are.
      if (ModelUtil.areDifferent(libName, _libName))
      {
         _libName = libName;
         markDirty(true);
      }
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns the name of the library where the driver is found.
    * <i>getDriverLibraryID()</i> is the preferred method.
    *
    * @return the name of the library where the driver is found.
    */
   public String getDriverLibrary()
   {
      return _libName;
   }
   
   //-----------------------------------------------------------------------
   /**
    * Set the path to a native implementation of this driver.
    *
    * @param path  the path to the native implementation.
    */
   public void setNativePath(URLPath path)
   {
      if (ModelUtil.areDifferent(_nativePath, path))
      {
         // The caller's path is copied in, not kept, so later changes the caller makes to it don't
         // reach this entry.
         path.copyTo(_nativePath);
         markDirty(true);
      }
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns the path to the native implementation of this driver.
    *
    * @return  the path to the native implementation of this driver.
    */
   public URLPath getNativePath()
   {
      // A copy is returned so that callers can't change the stored path without going through
      // setNativePath, which marks the owner dirty.
      URLPath path = new URLPath();
      _nativePath.copyTo(path);
      return path;
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns a <code>String</code> representation of this object.
    *
    * @return  a <code>String</code> representation of this object.
    */
   public String toString()
   {
      // This is null until a driver class is set.
      return _driverClass;
   }
      
   //-----------------------------------------------------------------------
   private String _driverClass;
   private String _libName;
   private URLPath _nativePath;
   private Dirtyable _owner;
   private Object _libID;
}
