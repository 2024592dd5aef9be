/*
 * Mutable position and scale record whose x and y getters drop the fraction while z and the scales
 * come back as stored.
 */
package unnamed;

public class Transform2 {
	public float x = 0;
	public float y = 0;
	public float z = 0;
	public float scaleX = 1;
	public float scaleY = 1;

	public Transform2() {
	}

	public Transform2(Transform2 copy) {
		x = copy.x;
		y = copy.y;
		z = copy.z;
		scaleX = copy.scaleX;
		scaleY = copy.scaleY;
	}

	public float getX() {
		// The cast truncates toward zero: 3.7 reads 3.0 and -2.5 reads -2.0.
		return (int) x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return (int) y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getZ() {
		return z;
	}

	public void setZ(float z) {
		this.z = z;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}
}
