/*
 * Drives the slider editors that controlledSubgraph adds to a Box and checks the transforms they
 * set by mapping a test point through them. In combined mode one group takes all six values. In
 * hierarchical mode the rotations about X, Y and Z and the translation sit in four nested groups,
 * each with its own text area.
 */
package elneNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Node;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.vecmath.Point3d;

import org.junit.Test;

public class TransformControlsTest {

	/**
	 * Applies only the group's own transform, not those of its parents.
	 */
	static Point3d moved(TransformGroup group, double x, double y, double z) {
		Transform3D t = new Transform3D();
		group.getTransform(t);
		Point3d p = new Point3d(x, y, z);
		t.transform(p);
		return p;
	}

	static void assertPoint(double x, double y, double z, Point3d p) {
		assertEquals(x, p.x, 1e-9);
		assertEquals(y, p.y, 1e-9);
		assertEquals(z, p.z, 1e-9);
	}

	@Test
	public void combinedControlsMoveOneGroupAndResetReturnsIt() {
		Box box = Box.createVerticalBox();
		BranchGroup figure = new BranchGroup();
		ETransformGroup etg = ETransformGroup.controlledSubgraph(box, "Figure",
				new Node[] { figure }, false);
		// The figure is wrapped in a BranchGroup that is the group's first child.
		assertSame(figure, ((BranchGroup) etg.getChild(0)).getChild(0));

		// Rotations about X, then Y, then Z, then the translation.
		Components.slider(box, "RotX").setValue(90);
		// (0, 1, 0) turned 90 degrees about X is (0, 0, 1), which the Z turn leaves alone; adding
		// X = 5 gives (5, 0, 1).
		Components.slider(box, "RotZ").setValue(90);
		Components.slider(box, "X").setValue(5);
		assertPoint(5, 0, 1, moved(etg, 0, 1, 0));
		Components.slider(box, "Y").setValue(-20);
		Components.slider(box, "Z").setValue(3);
		// With RotY 180 as well, (0, 0, 1) becomes (0, 0, -1), and the translation (5, -20, 3)
		// gives (5, -20, 2).
		Components.slider(box, "RotY").setValue(180);
		assertPoint(5, -20, 2, moved(etg, 0, 1, 0));
		JTextArea text = Components.all(box, JTextArea.class).get(0);
		assertTrue(text.getText(), text.getText().contains("5.0, -20.0, 3.0"));
		assertTrue(text.getText(), text.getText().contains("90.0, 180.0, 90.0"));

		// The first button resets: the transform becomes identity and every slider reads 0.
		Components.all(box, JButton.class).get(0).doClick();
		assertPoint(0, 1, 0, moved(etg, 0, 1, 0));
		for (String name : new String[] { "RotX", "RotY", "RotZ", "X", "Y", "Z" })
			assertEquals(name, 0, Components.slider(box, name).getValue());
		assertTrue(text.getText(), text.getText().contains("0.0, 0.0, 0.0"));
	}

	@Test
	public void hierarchicalControlsTurnOnlyTheirOwnGroup() {
		Box box = Box.createVerticalBox();
		ETransformGroup rotateX = ETransformGroup.controlledSubgraph(box,
				"Figure", new Node[] { new BranchGroup() }, true);
		// Each group's first child is the next group, from rotate-X outermost to the translation,
		// which holds the figure.
		ETransformGroup rotateY = (ETransformGroup) rotateX.getChild(0);
		ETransformGroup rotateZ = (ETransformGroup) rotateY.getChild(0);
		ETransformGroup translation = (ETransformGroup) rotateZ.getChild(0);
		assertEquals("rotate-X", rotateX.getUserData());
		assertEquals("rotate-Y", rotateY.getUserData());
		assertEquals("rotate-Z", rotateZ.getUserData());
		assertEquals("Figure", translation.getChild(0).getUserData());

		Components.slider(box, "RotY").setValue(90);
		Components.slider(box, "X").setValue(7);
		// RotY 90 sends (1, 0, 0) to (0, 0, -1); the other rotation groups stay identity, and the
		// translation group adds 7 in x, giving (8, 0, 0).
		assertPoint(0, 0, -1, moved(rotateY, 1, 0, 0));
		assertPoint(1, 0, 0, moved(rotateX, 1, 0, 0));
		assertPoint(1, 0, 0, moved(rotateZ, 1, 0, 0));
		assertPoint(8, 0, 0, moved(translation, 1, 0, 0));

		// A text area for each rotation and one for the translation.
		JTextArea[] texts = Components.all(box, JTextArea.class).toArray(new JTextArea[0]);
		assertEquals(4, texts.length);
		assertTrue(texts[1].getText(), texts[1].getText().contains("0.0, 90.0, 0.0"));
		assertTrue(texts[0].getText(), texts[0].getText().contains("(0.0, 0.0, 0.0)\nRotation (0.0, 0.0, 0.0)"));
		assertTrue(texts[3].getText(), texts[3].getText().contains("7.0, 0.0, 0.0"));
	}
}
