package unnamed;

/** Readies an effect to face the camera. */
public class RenderHelper {

	/** Turns the effect's particles square to the camera; matrix places the effect. */
	public static void prepare(WorldObject camera, AnimatedNode node, Transform matrix) {
		node.animation.up.set(camera.up);
		node.animation.right.set(camera.side);
		node.transform.set(matrix);
	}
}
