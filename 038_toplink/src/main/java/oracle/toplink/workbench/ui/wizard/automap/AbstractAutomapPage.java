/*
 * Base for automap wizard pages: it creates its automap view lazily through an instance factory,
 * hands the view the model object states, and passes the view's automap state to the wizard's
 * listeners. Subclasses must call setViewFactory before createPage or getView is used.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.util.Collection;

import javax.swing.JComponent;

import oracle.toplink.uitools.dialog.AbstractWizardPage;
import oracle.toplink.utility.InstanceFactory;

public abstract class AbstractAutomapPage extends AbstractWizardPage
{
	private Collection modelObjectStates;
	private InstanceFactory viewFactory;

	protected boolean isLastPage() {
		return false;
	}

	public boolean canGoNext()
	{
		return this.getView().canAutomap();
	}


	protected final JComponent createPage()
	{
		// The check runs before getView creates the view, so the handler is attached only once
		// even if createPage is called again.
		if (!this.viewFactory.isInstantiated())
		{
			this.getView().addAutomappingListener(new AutomapHandler());
		}
		return this.getView();
	}


	protected Collection getModelObjectStates() {
		return modelObjectStates;
	}


	public AbstractAutomapView getView()
	{
		return (AbstractAutomapView) this.viewFactory.getInstance();
	}


	public void pageActivated(boolean next, boolean wasVisited)
	{
		// Going back leaves the view untouched. Going forward populates it on the first visit,
		// refreshes it on later visits, and then automaps.
		if (next)
		{
			AbstractAutomapView view = getView();
			if (!wasVisited)
			{
				view.populate(getModelObjectStates());
			}
			else
			{
				view.refresh();
			}
			view.automap();
		}
	}


	public void pageDeactivated(boolean next)
	{
		getView().deactivated();
	}


	protected void setModelObjectStates(Collection modelObjectStates) {
		this.modelObjectStates = modelObjectStates;
	}


	protected void setViewFactory(Class viewFactory) {
		this.viewFactory = new InstanceFactory(viewFactory);
	}


	protected class AutomapHandler implements AutomapListener
	{
		public void stateChanged(AutomapEvent e)
		{
			// pass the automap state on to the wizard's listeners
			if (!isLastPage()) {
				fireStateChanged(AbstractAutomapPage.this, 2, e.canAutomap());
			}
			fireStateChanged(AbstractAutomapPage.this, 1, e.canAutomap());
		}
	}
}
