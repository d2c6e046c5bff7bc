/*
 * Root model of a Struts configuration file: six single child sections plus arrays of message
 * resources and plug-ins, all with dirty tracking from the base class. Single sections are
 * replaced through setters guarded by areDifferent. The two arrays go through public setters that
 * compare element-wise and private Impl setters that move child links. The add methods create a
 * missing section on first use and append to it by rebuilding the array, delegating to the
 * section's own setter or adder. copyTo shares the six sections by reference but deep-copies every
 * plug-in and message resource.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public class StrutsConfig extends DefaultLinkedDirtyable
    implements Copyable
{
    private DataSources _datasources;

    private FormBeans _formBeans;

    private GlobalForwards _globalForwards;

    private ActionMappings _actionMappings;

    private GlobalExceptions _globalExceptions;

    private Controller _controller;

    /**
     * Stored directly here as an array, unlike the other sections, which are wrapper objects.
     */
    private MessageResource[] _messageResources;

    private PlugIn[] _plugIns;

    public StrutsConfig() {
        super();

        // A freshly built config starts out dirty, which also holds for newStrutsConfig and for
        // copyTo(null).
        markDirty(true);
    }

    public StrutsConfig(
            final StrutsConfig strutsConfig) {
        // This path does not call markDirty, so unlike the no-argument constructor the copy keeps
        // the base class's initial flag.
        if (strutsConfig != null) {
            strutsConfig.copyToImpl(this);
        }
    }
    
    public static StrutsConfig newStrutsConfig()
    {
      StrutsConfig sc = new StrutsConfig();
      
      return sc;
    }

    public Object copyTo(
            final Object copy) {
        StrutsConfig copyObj = (copy != null)
            ? (StrutsConfig) copy : new StrutsConfig();
        copyToImpl(copyObj);
        return copyObj;
    }

    protected final void copyToImpl(
            final StrutsConfig copy) {
        // The six section objects are shared by reference, so editing one through the copy also
        // changes it in the source.
        copy._datasources = _datasources;
        copy._formBeans = _formBeans;
        copy._globalForwards = _globalForwards;
        copy._actionMappings = _actionMappings;
        copy._globalExceptions = _globalExceptions;
        copy._controller = _controller;
        // Plug-ins and message resources are deep-copied through each element's copyTo, with null
        // slots kept as null. The Impl setters link them without marking the copy dirty.
        if (_plugIns != null) {
            int len = _plugIns.length;
            PlugIn[] tempCopy = new PlugIn[len];
            for (int i = len - 1; i >= 0; i--) {
                PlugIn origObj = _plugIns[i];
                tempCopy[i] = (origObj != null)
                    ? ((PlugIn) origObj.copyTo(null))
                    : null;
            }
            copy.setPlugInsImpl(tempCopy);
        } else {
            copy.setPlugInsImpl(null);
        }
        if (_messageResources != null) {
            int len = _messageResources.length;
            MessageResource[] tempCopy = new MessageResource[len];
            for (int i = len - 1; i >= 0; i--) {
                MessageResource origObj = _messageResources[i];
                tempCopy[i] = (origObj != null)
                    ? ((MessageResource) origObj.copyTo(null))
                    : null;
            }
            copy.setMessageResourcesImpl(tempCopy);
        } else {
            copy.setMessageResourcesImpl(null);
        }
    }

    public DataSources getDataSources() {
        return _datasources;
    }

    public void setDataSources(
            final DataSources dataSources) {
        // areDifferent decides, so assigning an equal section is ignored and leaves the dirty flag
        // as it was. The same pattern holds for the other section setters below.
        if (ModelUtil.areDifferent(_datasources, dataSources)) {
            _datasources = dataSources;
            markDirty(true);
        }
    }

    public FormBeans getFormBeans() {
        return _formBeans;
    }

    public void setFormBeans(
            final FormBeans formBeans) {
        if (ModelUtil.areDifferent(_formBeans, formBeans)) {
            _formBeans = formBeans;
            markDirty(true);
        }
    }

    public GlobalForwards getGlobalForwards() {
        return _globalForwards;
    }

    public void setGlobalForwards(
            final GlobalForwards globalForwards) {
        if (ModelUtil.areDifferent(_globalForwards, globalForwards)) {
            _globalForwards = globalForwards;
            markDirty(true);
        }
    }

    public ActionMappings getActionMappings() {
        return _actionMappings;
    }

    public void setActionMappings(
            final ActionMappings actionMappings) {
        if (ModelUtil.areDifferent(_actionMappings, actionMappings)) {
            _actionMappings = actionMappings;
            markDirty(true);
        }
    }

    public GlobalExceptions getGlobalExceptions() {
        return _globalExceptions;
    }

    public void setGlobalExceptions(
            final GlobalExceptions globalExceptions) {
        if (ModelUtil.areDifferent(_globalExceptions, globalExceptions)) {
            _globalExceptions = globalExceptions;
            markDirty(true);
        }
    }

    public Controller getController() {
        return _controller;
    }

    public void setController(
            final Controller controller) {
        if (ModelUtil.areDifferent(_controller, controller)) {
            _controller = controller;
            markDirty(true);
        }
    }

    public PlugIn[] getPlugIns() {
        return _plugIns;
    }

    public void setPlugIns(
            final PlugIn[] plugIn) {
        // Element-wise comparison, so an array with equal contents neither relinks nor dirties.
        if (!Arrays.equals(_plugIns, plugIn)) {
            setPlugInsImpl(plugIn);
            markDirty(true);
        }
    }

    private void setPlugInsImpl(
            final PlugIn[] plugIn) {
        // Old plug-ins are unlinked before the swap and new ones linked after, so only the current
        // array keeps its links.
        unlinkEmbeddedDirtyables(_plugIns);
        _plugIns = plugIn;
        linkEmbeddedDirtyables(_plugIns);
    }

    public MessageResource[] getMessageResources() {
        return _messageResources;
    }

    public void setMessageResources(
            final MessageResource[] messageResources) {
        if (!Arrays.equals(_messageResources, messageResources)) {
            setMessageResourcesImpl(messageResources);
            markDirty(true);
        }
    }

    private void setMessageResourcesImpl(
            final MessageResource[] messageResources) {
        unlinkEmbeddedDirtyables(_messageResources);
        _messageResources = messageResources;
        linkEmbeddedDirtyables(_messageResources);
    }

    public boolean equals(
            final Object any) {
        if ((any == null) || (any.getClass() != getClass())) {
            return false;
        }
        return equalsImpl((StrutsConfig) any);
    }

    protected final boolean equalsImpl(
            final StrutsConfig any) {
        return
            ModelUtil.areEqual(_datasources, any._datasources)
              && ModelUtil.areEqual(_formBeans, any._formBeans)
              && ModelUtil.areEqual(_globalForwards, any._globalForwards)
              && ModelUtil.areEqual(_actionMappings, any._actionMappings)
              && ModelUtil.areEqual(_globalExceptions, any._globalExceptions)
              && ModelUtil.areEqual(_controller, any._controller)
              && ModelUtil.areEqual(_messageResources, any._messageResources)
              && ModelUtil.areEqual(_plugIns, any._plugIns);
    }

    public static PropertyInfo[] getPropertyInfos() {
        Class clazz = _class;
        if (clazz == null) {
            clazz = loadClass("oracle.jdeveloper.web.struts.model.StrutsConfig");
            _class = clazz;
        }
        final PropertyInfoFactory pif = new PropertyInfoFactory(clazz);
        // Each entry pairs an XML element name with a property of this class.
        return
            new PropertyInfo[] {
                pif.newElem("data-sources", "DataSources"),
                pif.newElem("form-beans", "FormBeans"),
                pif.newElem("global-exceptions", "GlobalExceptions"),
                pif.newElem("global-forwards", "GlobalForwards"),
                pif.newElem("action-mappings", "ActionMappings"),
                pif.newElem("controller", "Controller"),
                pif.newElem("message-resources", "MessageResources"),
                pif.newElem("plug-in", "PlugIns"),
            };
    }

    /**
     * Example: a DataSources holding two entries ends with a three-element array, the new one
     * last. A missing DataSources is created and assigned to the field directly, without going
     * through setDataSources.
     */
    public void addDataSource(DataSource newDataSource) {
        DataSource[] curDataSources = null;
        if (_datasources == null) {
            _datasources = new DataSources();
        }
        List list = null;
        curDataSources = _datasources.getDataSource();
        // A null array in the section means starting from an empty list rather than copying.
        if (curDataSources == null) {
            list = new ArrayList();
        } else {
            list = new ArrayList(Arrays.asList(_datasources.getDataSource()));
        }
        list.add(newDataSource);
        _datasources.setDataSource((DataSource[]) list.toArray(
            new DataSource[list.size()]));
    }

    public void addFormBean(String name, String type) {
        FormBean bean = new FormBean();
        bean.setBeanName(name);
        bean.setType(type);
        addFormBean(bean);
    }

    /**
     * Same pattern as addDataSource: create the section if absent, copy its current array into a
     * list, append, and hand back a new array through setFormBean.
     */
    public void addFormBean(FormBean newFormBean) {
        FormBean[] curFormBeans = null;
        if (_formBeans == null) {
            _formBeans = new FormBeans();
        }
        curFormBeans = _formBeans.getFormBean();
        List list = null;
        if (curFormBeans == null) {
            list = new ArrayList();
        } else {
            list = new ArrayList(Arrays.asList(curFormBeans));
        }
        list.add(newFormBean);
        _formBeans.setFormBean((FormBean[]) list.toArray(
            new FormBean[list.size()]));
    }

    /**
     * Creates the section on first use and leaves the appending to GlobalForwards.addForward.
     */
    public void addGlobalForwards(Forward f) {
        if (_globalForwards == null) {
            _globalForwards = new GlobalForwards();
        }
        _globalForwards.addForward(f);
    }

    public void addMessageResource(String parameter, String messagesKey) {
        MessageResource res = new MessageResource();
        res.setParameter(parameter);
        res.setMessageKey(messagesKey);
        addMessageResource(res);
    }

    /**
     * Goes through setMessageResourcesImpl, which relinks the enlarged array; this method itself
     * calls no markDirty.
     */
    public void addMessageResource(MessageResource resource) {
        List list = null;
        if (_messageResources == null) {
            list = new ArrayList();
        } else {
            list = new ArrayList(Arrays.asList(_messageResources));
        }
        list.add(resource);
        setMessageResourcesImpl((MessageResource[])list.toArray(
            new MessageResource[list.size()]));
    }

    /**
     * Three cases: no section yet (create it and start empty), a section whose array is null
     * (start empty), or an existing array (copy it). The new exception is then appended and set
     * back.
     */
    public void addGlobalException(GlobalException exception) {
        List list = null;
        if (_globalExceptions == null) {
            list = new ArrayList();
            _globalExceptions = new GlobalExceptions();
        } else if (_globalExceptions.getGlobalException() == null) {
            list = new ArrayList();
        } else {
            list = new ArrayList(Arrays.asList(
                _globalExceptions.getGlobalException()));
        }
        list.add(exception);
        _globalExceptions.setGlobalException((GlobalException[])list.toArray(
            new GlobalException[list.size()]));
    }
    
    public void addGlobalException(String type, String key)
    {
      GlobalException exception = new GlobalException();
      exception.setType(type);
      exception.setKey(key);
      
      addGlobalException(exception);
    }

    public void addController(Controller controller) {
        // Assigns directly, with no change check or markDirty, unlike setController.
        _controller = controller;
    }

    public void addPlugin(String className) {
        PlugIn plugIn = new PlugIn();
        plugIn.setClassName(className);

        addPlugin(plugIn);
    }

    /**
     * As with message resources, the enlarged array is installed through the Impl setter, which
     * relinks; this method itself calls no markDirty.
     */
    public void addPlugin(PlugIn plugin) {
        List list = null;
        if (_plugIns == null) {
            list = new ArrayList();
        } else {
            list = new ArrayList(Arrays.asList(_plugIns));
        }
        list.add(plugin);
        setPlugInsImpl((PlugIn[])list.toArray(new PlugIn[list.size()]));
    }

    public void addAction(Action action) {
        if (_actionMappings == null) {
            _actionMappings = new ActionMappings();
        }
        // Creates the mappings section on first use; the append itself is left to
        // ActionMappings.addAction.
        _actionMappings.addAction(action);
    }
    
    private static Class _class;
    
    static final Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
