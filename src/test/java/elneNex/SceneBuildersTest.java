/*
 * Tests the scene-graph builders in three ways. It prints a live universe, including nodes whose
 * read capabilities were cleared, and checks the listing. It drags a pickable node with the right
 * mouse button through a Robot and reads back its translation. It clicks a spin group's pause
 * button and checks a fixed rotation. Each universe that is made is cleaned up at the end of its
 * test.
 */
package elneNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.media.j3d.Alpha;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Group;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import org.junit.Test;

public class SceneBuildersTest {

	@Test
	public void printBranchGroupsListsTheSceneGraphAsFarAsItMayBeRead() {
		ControlledUniverse universe = new ControlledUniverse();
		BranchGroup root = SGBuilder.newBranchGroup("Root", SGBuilder.axes(5));
		root.addChild(SGBuilder.cone("Cone", 1, 2));
		root.addChild(SGBuilder.text3D("Hello", "Serif", Font.PLAIN, 1, new Color3f(Color.white), new Point3f()));
		root.addChild(SGBuilder.directionalLight("Light", new Color3f(Color.red), new Vector3f(1, 0, 0),
				new BoundingSphere()));
		BranchGroup closed = SGBuilder.newBranchGroup("Closed", new BranchGroup());
		// Cleared before the graph goes live, so the printer cannot read these parts and must name
		// the missing capability instead.
		closed.clearCapability(Group.ALLOW_CHILDREN_READ);
		root.addChild(closed);
		Shape3D hidden = new Shape3D();
		hidden.clearCapability(Shape3D.ALLOW_APPEARANCE_READ);
		hidden.clearCapability(Shape3D.ALLOW_GEOMETRY_READ);
		root.addChild(hidden);
		universe.addBranchGraph(root);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// System.out is captured for the listing; the finally block restores it even if printing
		// throws.
		System.setOut(new PrintStream(out, true));
		try {
			SGBuilder.printBranchGroups(universe);
		} finally {
			System.setOut(console);
		}
		// Removes "@" plus hex digits so object identities do not make the expected text vary
		// between runs.
		String listing = out.toString().replaceAll("@[0-9a-f]+", "");
		// Each expected entry starts with a newline and two spaces per level, so nesting depth is
		// checked as well as the text.
		for (String line : new String[] { "\n  Root: javax.media.j3d.BranchGroup", "\n    Axes: ",
				"\n      X axis: javax.media.j3d.Shape3D", "\n        (geometry): javax.media.j3d.LineArray",
				"\n    Cone: com.sun.j3d.utils.geometry.Cone", "\n    Hello: javax.media.j3d.Shape3D",
				"\n      (geometry): javax.media.j3d.Text3D", "\n    Light: javax.media.j3d.DirectionalLight",
				"\n    Closed: javax.media.j3d.BranchGroup\n      ALLOW_CHILDREN_READ capability not set",
				"\n    <no label>: javax.media.j3d.Shape3D\n      ALLOW_APPEARANCE_READ capability not set"
						+ "\n      ALLOW_GEOMETRY_READ capability not set" })
			assertTrue(listing, listing.contains(line));
		universe.cleanup();
	}

	@Test
	public void pickableNodeIsDraggedWithTheMouse() throws Exception {
		ControlledUniverse universe = new ControlledUniverse();
		// The nominal view stands back from the origin, so the cone at the origin is seen at the
		// centre of the canvas.
		universe.getViewingPlatform().setNominalViewingTransform();
		TransformGroup cone = ETransformGroup.translate("Cone", SGBuilder.cone("Cone", .5f, 1), 0, 0, 0);
		BranchGroup pickable = SGBuilder.makePickable(null, cone, universe, 100);
		assertEquals("Pickable group", pickable.getUserData());
		universe.addBranchGraph(pickable);
		JFrame frame = new JFrame();
		Canvas3D canvas = universe.getCanvas();
		frame.add(canvas);
		frame.setSize(300, 300);
		frame.setVisible(true);
		Point p = canvas.getLocationOnScreen();
		// The drag starts at the centre of the canvas, where the cone is.
		p.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
		Robot robot = new Robot();
		robot.setAutoDelay(20);
		Transform3D t = new Transform3D();
		Vector3d moved = new Vector3d();
		// Drag with the right button until the scene is live and picks.
		for (int tries = 0; tries < 20 && moved.x == 0; tries++) {
			// Up to 20 tries, half a second apart, give the scene time to go live; the loop ends
			// once the cone's translation has moved in x.
			Thread.sleep(500);
			robot.mouseMove(p.x, p.y);
			robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
			// Moves right 60 pixels in twelve steps of 5 while the button is held.
			for (int dx = 5; dx <= 60; dx += 5)
				robot.mouseMove(p.x + dx, p.y);
			robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
			Thread.sleep(200);
			cone.getTransform(t);
			t.get(moved);
		}
		// A rightward drag must move the cone more than 0.1 along x while y stays within 0.05.
		assertTrue(moved.toString(), moved.x > 0.1 && Math.abs(moved.y) < 0.05);
		frame.dispose();
		universe.cleanup();
	}

	@Test
	public void spinTransformPausesAndResumesItsRotation() {
		JPanel panel = new JPanel();
		// The interpolator is expected as child 1 and the pause button as the panel's first
		// component.
		ETransformGroup spin = ETransformGroup.spinTransform(new BranchGroup(), -1, 4000, null, panel);
		Alpha alpha = ((RotationInterpolator) spin.getChild(1)).getAlpha();
		JButton button = (JButton) panel.getComponent(0);
		assertEquals("Pause", button.getText());
		// The first click pauses and relabels the button "Resume"; the second resumes and restores
		// "Pause".
		button.doClick();
		assertTrue(alpha.isPaused());
		assertEquals("Resume", button.getText());
		button.doClick();
		assertFalse(alpha.isPaused());
		assertEquals("Pause", button.getText());

		// With a null label the group is named "Rotation Group"; turning (1, 0, 0) by a quarter
		// turn about Z gives (0, 1, 0), so y is 1.
		TransformGroup turned = ETransformGroup.rotate(null, new BranchGroup(), ETransformGroup.Z, Math.PI / 2);
		assertEquals("Rotation Group", turned.getUserData());
		Transform3D t = new Transform3D();
		turned.getTransform(t);
		Point3f p = new Point3f(1, 0, 0);
		t.transform(p);
		assertEquals(1, p.y, 1e-6);
	}
}
