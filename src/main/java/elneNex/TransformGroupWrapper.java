package elneNex;

import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JTextArea;
import javax.vecmath.Vector3d;

/**
 * JavaBeans properties of one ETransformGroup for the slider property editors:
 * translation X, Y, Z and rotation RotX, RotY, RotZ in degrees. Every change
 * is written to the group's transform and shown in the text area.
 */
public class TransformGroupWrapper {

	private ETransformGroup etg;
	private double x, y, z, rotX, rotY, rotZ;
	private JTextArea textArea = new JTextArea();

	public TransformGroupWrapper(ETransformGroup etg) {

		this.etg = etg;
		// Transform changes once the scene graph is live.
		etg.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		etg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		textArea.setEditable(false);
		update();
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public double getRotX() { return rotX; }
	public double getRotY() { return rotY; }
	public double getRotZ() { return rotZ; }

	public void setX(double x) { this.x = x; update(); }
	public void setY(double y) { this.y = y; update(); }
	public void setZ(double z) { this.z = z; update(); }
	public void setRotX(double rotX) { this.rotX = rotX; update(); }
	public void setRotY(double rotY) { this.rotY = rotY; update(); }
	public void setRotZ(double rotZ) { this.rotZ = rotZ; update(); }

	public JTextArea getTextArea() {
		return textArea;
	}

	// No rotation, no translation.
	public void reset() {
		x = y = z = rotX = rotY = rotZ = 0;
		update();
	}

	/**
	 * Rotate about X, then Y, then Z, then translate. Set the group's
	 * transform and show the values.
	 */
	private void update() {

		Transform3D transform = new Transform3D();
		Transform3D rotation = new Transform3D();
		transform.rotZ(Math.toRadians(rotZ));
		rotation.rotY(Math.toRadians(rotY));
		transform.mul(rotation);
		rotation.rotX(Math.toRadians(rotX));
		transform.mul(rotation);
		transform.setTranslation(new Vector3d(x, y, z));
		etg.setTransform(transform);

		textArea.setText("Translation (" + x + ", " + y + ", " + z + ")\n"
				+ "Rotation (" + rotX + ", " + rotY + ", " + rotZ + ")");
	}
}
