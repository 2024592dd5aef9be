package unnamed;

import java.util.Vector;

/** One frame's models and effects: models draw first, by their order, then the effects. */
public class RenderQueue {
	final Vector models = new Vector();
	final Vector nodes = new Vector();
	static final java.util.Comparator BY_ORDER = new java.util.Comparator() {
		public int compare(Object a, Object b) {
			return Integer.compare(((ModelObject) a).renderOrder, ((ModelObject) b).renderOrder);
		}
	};

	public void add(ModelObject model) {
		models.addElement(model);
	}

	public void add(AnimatedNode node) {
		nodes.addElement(node);
	}

	/** Draws and empties the queue. */
	public void draw(DrawPass pass, Renderer renderer) {
		java.util.Collections.sort(models, BY_ORDER);
		for (int i = 0; i < models.size(); i++)
			((ModelObject) models.elementAt(i)).draw(pass);
		for (int i = 0; i < nodes.size(); i++)
			((AnimatedNode) nodes.elementAt(i)).render(renderer);
		models.removeAllElements();
		nodes.removeAllElements();
	}
}
