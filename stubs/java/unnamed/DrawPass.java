// Stand-in for the libGDX model drawing under the race (a renderer is not rebuilt here): it draws
// nothing and records each model it is given, by its part and place, with the GL device's calls.
package unnamed;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Matrix4;

public class DrawPass {

	public void render(ModelInstance instance) {
		float[] m = instance.transform.val;
		Graphics.getState().calls.add("model " + instance.nodes.get(0).id + " at "
				+ m[Matrix4.M03] + "," + m[Matrix4.M13] + "," + m[Matrix4.M23]);
	}
}
