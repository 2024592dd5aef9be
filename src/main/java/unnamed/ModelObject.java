package unnamed;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;

/** A placed model: its instance, its transform and when it draws in its pass. */
public class ModelObject {
	public final ModelInstance instance;
	public final Transform transform = new Transform();
	public boolean primary;
	/** -1 draws first, 1073741823 last. */
	public int renderOrder;

	public ModelObject(Model model) {
		instance = new ModelInstance(model);
	}

	/** Copies t. */
	public void setTransform(Transform t) {
		transform.set(t);
	}

	public void draw(DrawPass pass) {
		Transform t = transform;
		instance.transform.set(new float[] { t.xx, t.xy, t.xz, 0, t.yx, t.yy, t.yz, 0, t.zx, t.zy,
				t.zz, 0, t.tx, t.ty, t.tz, 1 });
		pass.render(instance);
	}
}
