/*
 * Attaches orphan-canvas models to a component source. annotate skips a source that reports a
 * message whose type is neither 0 nor 1, and also one that already has a model named
 * OrphanModel.MODEL_NAME. Otherwise it adds one model without a memento, then one model for each
 * subcomponent that no existing model owns. getModelClass resolves the model class once and caches
 * it, and createView supplies the canvas.
 */
package oracle.jdevimpl.uieditor.orphancanvas;

import java.util.Collection;
import java.util.Iterator;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtMessage;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.AbstractFactory;
import oracle.jdeveloper.uieditor.UIEditorCanvas;
import oracle.jdevimpl.uieditor.DefaultCanvas;
import oracle.jdevimpl.uieditor.uicanvas.NodeMemento;

public class OrphanFactory extends AbstractFactory {
	private static Class class$oracle$jdevimpl$uieditor$orphancanvas$OrphanModel;

	public void annotate(CmtComponentSource comp, CmtComponents mgr) {
		// For a non-null comp the instanceof test always passes, so only a null argument returns
		// here.
		if (comp == null || !(comp instanceof CmtComponentSource))
			return;
		CmtComponentSource source = comp;
		Collection messages = source.getMessages();
		Iterator iter = messages != null ? messages.iterator() : null;
		boolean cont = true;
		// Leave the source alone if it reports any message other than type 0 or 1
		if (iter != null)
			while (iter.hasNext()) {
				CmtMessage msg = (CmtMessage) iter.next();
				if ((msg.getType() != 0) && (msg.getType() != 1)) {
					cont = false;
					break;
				}
			}
		if (!cont)
			return;
		// The array is read before any orphan model is added, so the ownership scan below checks
		// only models that existed beforehand.
		CmtModel models[] = source.getModels();
		for (int i = 0; i < models.length; i++)
			if (OrphanModel.MODEL_NAME.equals(models[i].getName()))
				return;

		source.addModel(new OrphanModel(mgr, source, null), null);
		CmtSubcomponent subs[] = source.getSubcomponents();
		for (int i = 0; i < subs.length; i++) {
			// cont is reused here and means some earlier model owns this subcomponent. With models
			// A and B where only B owns sub x, x is skipped, while a sub that neither owns gets
			// its own model built from a NodeMemento.
			cont = false;
			for (int j = 0; j < models.length; j++) {
				// Null entries in the models array are skipped rather than dereferenced.
				if (models[j] == null || !models[j].isSubcomponentOwned(subs[i]))
					continue;
				cont = true;
				break;
			}

			if (cont)
				continue;
			NodeMemento memento = NodeMemento.buildMemento(mgr, subs[i]);
			OrphanModel model = new OrphanModel(mgr, source, memento);
			source.addModel(model, null);
		}
	}

	public Class getModelClass() {
		// The class is resolved on the first call and kept in the static field, so later calls
		// reuse it.
		Class modelClass = class$oracle$jdevimpl$uieditor$orphancanvas$OrphanModel;
		if (modelClass == null) {
			modelClass = (class$oracle$jdevimpl$uieditor$orphancanvas$OrphanModel = classForName("oracle.jdevimpl.uieditor.orphancanvas.OrphanModel"));
		}
		return modelClass;
	}

	protected UIEditorCanvas createView() {
		return new DefaultCanvas();
	}

	protected String getCategory() {
		return null;
	}

	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException is rethrown as an Error, so callers need no
			// throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
