package unnamed;

import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.model.MeshPart;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.math.collision.BoundingBox;

/**
 * A car's spec: its size, scale, wheel base, where its body, wheels and light bar sit, and its
 * models, which are plain placeholders named after their part, one colour each.
 */
public class CarModel {
	public final BoundingBox bounds = new BoundingBox();
	public float scale;
	public float wheelBase;
	public boolean isPolice, singleExhaust;
	public Vec3 bodyOffset, wheelFrontLeft, wheelFrontRight, wheelRearLeft, wheelRearRight,
			lightBarOffset;
	public final Model bodyModel = placeholder("body", 0.8f, 0.1f, 0.1f);
	public final Model wheelModel = placeholder("wheel", 0.1f, 0.1f, 0.1f);
	public final Model lightBarModel = placeholder("lightBar", 0.1f, 0.2f, 0.9f);
	final Model shadowModel = placeholder("shadow", 0, 0, 0);

	/**
	 * Scale, half width, half length and wheel base; police and single exhaust; then the body,
	 * front left, front right, rear left and rear right wheel and light bar offsets.
	 */
	public CarModel(DataInput in) {
		scale = in.readFloat();
		float halfWidth = in.readFloat(), halfLength = in.readFloat();
		bounds.set(new com.badlogic.gdx.math.Vector3(-halfWidth, 0, -halfLength),
				new com.badlogic.gdx.math.Vector3(halfWidth, 0, halfLength));
		wheelBase = in.readFloat();
		isPolice = in.readBoolean();
		singleExhaust = in.readBoolean();
		bodyOffset = offset(in);
		wheelFrontLeft = offset(in);
		wheelFrontRight = offset(in);
		wheelRearLeft = offset(in);
		wheelRearRight = offset(in);
		lightBarOffset = offset(in);
	}

	static Vec3 offset(DataInput in) {
		return new Vec3(in.readFloat(), in.readFloat(), in.readFloat());
	}

	static Model placeholder(String id, float r, float g, float b) {
		Model model = new Model();
		Material material = new Material(id, ColorAttribute.createDiffuse(r, g, b, 1));
		MeshPart mesh = new MeshPart();
		mesh.id = id;
		Node node = new Node();
		node.id = id;
		node.parts.add(new NodePart(mesh, material));
		model.nodes.add(node);
		model.materials.add(material);
		return model;
	}

	public ModelObject createShadow() {
		return new ModelObject(shadowModel);
	}

	public ModelObject createSecondaryShadow() {
		return new ModelObject(shadowModel);
	}
}
