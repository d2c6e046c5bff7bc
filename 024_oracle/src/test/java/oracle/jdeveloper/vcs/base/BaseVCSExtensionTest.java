/*
 * Extension subclasses BaseVCSExtension, exposes its protected hooks through package-visible
 * wrappers, and records each key passed to propertiesChanged. The single test calls
 * initializeExtension first, then seeds saved settings, merges properties, registers a file-system
 * feature, fires a property change and builds an action. After deInitializeExtension, it checks
 * that the feature, helper state, action and change listener are all gone.
 */
package oracle.jdeveloper.vcs.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.jdeveloper.vcs.base.feature.BaseFileSystemFeature;
import oracle.jdeveloper.vcs.base.feature.BaseFileURLFileSystemHelper;
import oracle.jdeveloper.vcs.spi.VCSPropertyMap;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.spi.VCSURLFileSystemHelper;

import org.junit.jupiter.api.Test;

/**
 * A version control extension built on the base: its property set starts from the defaults and
 * keeps the saved values, its changes reach the extension's features; its file-system feature
 * enables its helper while the extension is initialized; the actions it made are dropped with it.
 */
class BaseVCSExtensionTest
{
  /**
   * Supplies the text createAction reads: with prefix "UPDATE", the key UPDATE_NAME gives the
   * action name "Update".
   */
  public static class Texts extends ListResourceBundle
  {
    protected Object[][] getContents()
    {
      return new Object[][] { { "UPDATE_NAME", "Update" } };
    }
  }

  static class Extension extends BaseVCSExtension
  {
    /**
     * Keys seen by propertiesChanged, in order; the final count shows whether the listener was
     * still attached.
     */
    final List<String> changed = new ArrayList<String>();

    public VCSStatusCache getStatusCache()
    {
      return null;
    }

    public void activate()
    {
    }

    public void deactivate()
    {
    }

    protected void propertiesChanged(String key)
    {
      changed.add(key);
    }

    /**
     * init, action and feature let the test reach initializeProperties, createAction and
     * initializeBaseFeature.
     */
    VCSPropertyMap init(String key, Map defaults)
    {
      return initializeProperties(key, defaults);
    }

    IdeAction action(int id)
    {
      return createAction(Texts.class, id, "test.UpdateCommand", "UPDATE");
    }

    void feature(BaseFileSystemFeature f)
    {
      initializeBaseFeature(f);
    }
  }

  @Test
  void propertiesFeaturesAndActionsLiveWithTheExtension()
  {
    Extension ext = new Extension();
    ext.initializeExtension();

    Map saved = new HashMap();
    saved.put("autoCheckouts", Boolean.FALSE);
    VCSPropertyMap old = new VCSPropertyMap();
    old.setMap(saved);
    // The saved map goes into settings under the key that init reads, before init runs, so the
    // merge can find it.
    Ide.getSettings().setData("test.base.props", old);
    Map defaults = new HashMap();
    defaults.put("autoCheckouts", Boolean.TRUE);
    defaults.put("useOverlays", Boolean.TRUE);
    VCSPropertyMap props = ext.init("test.base.props", defaults);
    // the saved value wins over the default, the other default stays
    assertFalse(ext.getBooleanProperty("test.base.props", "autoCheckouts", Boolean.TRUE));
    assertTrue(ext.getBooleanProperty("test.base.props", "useOverlays", Boolean.FALSE));

    final VCSURLFileSystemHelper[] helper = new VCSURLFileSystemHelper[1];
    BaseFileSystemFeature files = new BaseFileSystemFeature()
    {
      protected VCSURLFileSystemHelper createHelper()
      {
        // The helper is kept in the array so its enabled state can be checked later;
        // setReadWriteImpl is a no-op here.
        return helper[0] = new BaseFileURLFileSystemHelper(ext)
        {
          protected void setReadWriteImpl(URL url)
          {
          }
        };
      }
    };
    ext.feature(files);
    assertSame(files, ext.getBaseFeature("BaseFileSystemFeature"));
    // The helper is enabled because the extension was initialized before the feature was added.
    assertTrue(helper[0].isEnabled());

    // Setting a new map fires one change, reported with the property set's key.
    props.setMap(new HashMap(props.getMap()));
    assertEquals(List.of("test.base.props"), ext.changed);

    // The id is registered by name; the action built with it stays findable by IdeAction.find
    // until deinitialization.
    int id = Ide.findOrCreateCmdID("test.base.update");
    assertEquals("Update", ext.action(id).getValue(javax.swing.Action.NAME));

    ext.deInitializeExtension();
    assertFalse(helper[0].isEnabled());
    assertNull(ext.getBaseFeature("BaseFileSystemFeature"));
    assertNull(IdeAction.find(id));
    // the listener went with the extension
    props.setMap(new HashMap());
    // Still one entry: the setMap after deinitialization reached no listener.
    assertEquals(1, ext.changed.size());
  }
}
