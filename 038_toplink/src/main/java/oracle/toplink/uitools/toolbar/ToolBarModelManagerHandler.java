/*
 * Keeps a ToolBar's title label in step with its model manager and active model by listening for
 * property changes. When the manager or the active model is replaced, the handler moves its own
 * registration from the old object to the new one. That way, only the current model's "name"
 * changes reach it. invokeMethod separately applies a named method to every item of the active
 * model and then refreshes the toolbar.
 */
package oracle.toplink.uitools.toolbar;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;

import javax.swing.JComponent;

public class ToolBarModelManagerHandler implements PropertyChangeListener {
    private ToolBar toolBar;
    
    public ToolBarModelManagerHandler(ToolBar toolBar) {
        super();
        
        setToolBar(toolBar);
    }
    protected ToolBar getToolBar() {
        return toolBar;
    }
    /**
     * Invokes the named method reflectively on every item of the active
     * model, skipping items where the call fails.
     */
    protected void invokeMethod(String methodName, Class[] argumentTypeList, Object[] argumentList) {
        // With no active model, the method returns before the toolbar itself is revalidated or
        // repainted.
        ToolBarModel model = getToolBar().getActiveModel();
        
        if (model == null) {
            return;
        }
        
        int index = model.getSize();
            
        // Walks flat indexes from getSize()-1 down to 0, so items inside sub-models of a broker
        // are visited too.
        while (--index >= 0) {
            Object currentObject = model.get(index);
            try {
                Method method = currentObject.getClass().getMethod(methodName, argumentTypeList);
                
                method.invoke(currentObject, argumentList);
            } catch (Throwable throwable) {
                continue;
            }
            
            // Only a JComponent can be revalidated; any Component is repainted.
            if (currentObject instanceof JComponent) {
                ((JComponent)currentObject).revalidate();
            }
            
            if (currentObject instanceof java.awt.Component) {
                ((java.awt.Component)currentObject).repaint();
            }
        }
        getToolBar().revalidate();
        getToolBar().repaint();
    }
    public void propertyChange(PropertyChangeEvent e) {
        String propertyName = e.getPropertyName();
        
        if (propertyName == "modelManager") {
            ToolBarModelManager oldModelManager = (ToolBarModelManager)e.getOldValue();
            ToolBarModelManager newModelManager = (ToolBarModelManager)e.getNewValue();
            
            if (oldModelManager != null) {
                oldModelManager.removePropertyChangeListener(this);
                
                // The active model is fetched only for a non -1 index, because no model is active
                // then.
                if (oldModelManager.getActiveModelIndex() != -1) {
                    oldModelManager.getActiveModel().removePropertyChangeListener(this);
                }
            }
            // The new manager is used without a null check, so it must be non-null.
            newModelManager.addPropertyChangeListener(this);
            
            if (newModelManager.getActiveModelIndex() != -1) {
                ToolBarModel activeModel = newModelManager.getActiveModel();
                
                activeModel.addPropertyChangeListener(this);
            }
        } else if (propertyName == ToolBarModelManager.ACTIVE_MODEL_CHANGED_PROPERTY) {
            ToolBarModel oldActiveModel = (ToolBarModel)e.getOldValue();
            ToolBarModel newActiveModel = (ToolBarModel)e.getNewValue();
            
            // Detaching from the old model stops its later "name" events from changing this title.
            if (oldActiveModel != null) {
                oldActiveModel.removePropertyChangeListener(this);
            }
            
            if (newActiveModel != null) {
                newActiveModel.addPropertyChangeListener(this);
            }
            
            // The title shows the new active model's name, or is cleared when none is active.
            if (newActiveModel != null) {
                getToolBar().getTitleLabel().setText(newActiveModel.getName());
            } else {
                getToolBar().getTitleLabel().setText(null);
            }
        } else if (propertyName == "name") {
            getToolBar().getTitleLabel().setText((String)e.getNewValue());
        }
    }
    protected void setToolBar(ToolBar toolBar) {
        this.toolBar = toolBar;
    }
}
