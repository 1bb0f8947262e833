/*
 * Opens the demo programs and checks their scene-graph trees and slider tabs. It also checks that
 * their 3D canvas really draws, by capturing the canvas area of the screen with a Robot and
 * counting pixels near the background colour. The last test checks the vertex order and strip
 * colouring of a SurfaceGeometry without any window. Each test disposes the frames it finds.
 */
package elneNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.media.j3d.Canvas3D;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

import org.junit.Test;

import calvoVio.CalvoVio;
import surfaces.SurfaceGeometry;
import surfaces.geometries.Bowl;
import surfaces.geometries.Moebius;
import surfaces.geometries.NestedBowls;
import surfaces.geometries.Sin;
import syroTix.SceneGraphNode;

public class ProgramsTest {

	static BufferedImage canvasImage(Frame frame) throws Exception {
		// Uses the first Canvas3D in the frame; the capture is of the screen area it covers, so
		// another window lying over it would show in the image.
		Canvas3D canvas = Components.all(frame, Canvas3D.class).get(0);
		return new Robot().createScreenCapture(new Rectangle(canvas.getLocationOnScreen(), canvas.getSize()));
	}

	// Waits until the canvas shows the background colour and something in front of it.
	static void drawn(Frame frame, Color3f background) throws Exception {
		// Alpha is masked off so that only the RGB bytes are compared.
		int rgb = background.get().getRGB() & 0xffffff;
		for (int tries = 0; tries < 100; tries++, Thread.sleep(100)) {
			int[] pixels = pixels(canvasImage(frame));
			// Counts the pixels that lie within 2 of the background in every channel.
			long behind = Arrays.stream(pixels).filter(p -> near(p & 0xffffff, rgb)).count();
			// Drawn means more than a quarter of the canvas is background but at least 2000 pixels
			// are not; a 400x300 canvas (120000 pixels) passes with between 30001 and 117999
			// background pixels, so a blank or uncleared canvas fails.
			if (behind > pixels.length / 4 && behind < pixels.length - 2000)
				return;
		}
		throw new AssertionError("canvas of " + frame.getTitle() + " not drawn");
	}

	static int[] pixels(BufferedImage image) {
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	static boolean near(int a, int b) {
		// Compares the blue, green and red bytes in turn; 0x102030 and 0x112231 differ by 1, 2 and
		// 1 and are near, while a gap of 3 in any channel is not.
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs((a >> shift & 0xff) - (b >> shift & 0xff)) > 2)
				return false;
		return true;
	}

	// The first node, depth first, whose label starts with name.
	static SceneGraphNode find(TreeModel model, Object parent, String name) {
		SceneGraphNode found = search(model, parent, name);
		if (found == null)
			throw new AssertionError("no " + name + " under " + parent);
		return found;
	}

	/**
	 * A child whose label matches is returned without looking inside it; otherwise its subtree is
	 * searched before the next sibling, and null means no match anywhere. Every node of the model
	 * is cast to SceneGraphNode.
	 */
	static SceneGraphNode search(TreeModel model, Object parent, String name) {
		for (int i = 0; i < model.getChildCount(parent); i++) {
			SceneGraphNode node = (SceneGraphNode) model.getChild(parent, i);
			SceneGraphNode found = node.toString().startsWith(name) ? node : search(model, node, name);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void transformDemoDrawsItsSceneAndSlidersMoveIt() throws Exception {
		// Constructing CalvoVio opens the Transform Demo window, which frame() then waits for.
		new CalvoVio();
		Frame frame = Components.frame("Transform Demo");
		JTabbedPane tabs = Components.all(frame, JTabbedPane.class).get(0);
		String[] titles = new String[tabs.getTabCount()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = tabs.getTitleAt(i);
		assertArrayEquals(new String[] { "Hierarchical transforms", "Single transform", "Lighting",
				"Horizontal Cone", "Vertical Cone" }, titles);

		TreeModel model = Components.all(frame, JTree.class).get(0).getModel();
		Object root = model.getRoot();
		assertEquals("SceneGraph: BranchGroup", root.toString());
		find(model, find(model, root, "child: Background"), "Great circles");
		// Each find searches only under the previous result, so this follows the nested rotation
		// groups down to the translation controls.
		Object scene = find(model, find(model, find(model, find(model, root, "rotate-X"),
				"rotate-Y"), "rotate-Z"), "TranslationControls");
		for (String name : new String[] { "Blue light", "Red light", "Yellow light", "Green light",
				"Horizontal cone", "Vertical cone", "X axis", "Y axis", "Z axis" })
			find(model, scene, name);

		drawn(frame, ControlledUniverse.preDawn);
		BufferedImage before = canvasImage(frame);
		// The RotY slider of the first tab turns the scene; the loop waits up to about five
		// seconds for the captured image to change.
		Components.slider((Container) tabs.getComponentAt(0), "RotY").setValue(90);
		for (int tries = 0; tries < 50 && same(before, canvasImage(frame)); tries++)
			Thread.sleep(100);
		assertFalse(same(before, canvasImage(frame)));
		frame.dispose();
	}

	static boolean same(BufferedImage a, BufferedImage b) {
		return Arrays.equals(pixels(a), pixels(b));
	}

	@Test
	public void surfaceViewersDrawTheirGeometry() throws Exception {
		// Each main call opens its own viewer window, found by title below.
		Bowl.main(null);
		Moebius.main(null);
		NestedBowls.main(null);
		Sin.main(null);
		for (String title : new String[] { "Bowl", "Moebius", "Nested Bowls", "Sine" }) {
			Frame frame = Components.frame(title);
			TreeModel model = Components.all(frame, JTree.class).get(0).getModel();
			Object figure = find(model, find(model, find(model, model.getRoot(),
					"CombinedControls"), "Figure and axes"), title);
			assertEquals(2, model.getChildCount(figure));
			assertEquals(1, Components.sliders(frame, "RotX").size());
			drawn(frame, ControlledUniverse.plum);
			frame.dispose();
		}
	}

	@Test
	public void surfaceGeometryAlternatesColoursStripByStrip() {
		Color3f top = new Color3f(1, 0, 0), bottom = new Color3f(0, 0, 1);
		// The 24 vertices asserted are 3 x 4 x 2, read below as 3 strips of 4 points with two
		// vertices, one per side, at each point.
		SurfaceGeometry bowl = new Bowl(3, 4, top, bottom);
		assertEquals(24, bowl.getVertexCount());
		Point3f p = new Point3f();
		Color3f c = new Color3f();
		for (int strip = 0; strip < 3; strip++)
			for (int i = 0; i < 4; i++)
				for (int side = 0; side < 2; side++) {
					// Vertices run strip after strip, two per point: strip 1, point 2, side 1 is 8
					// + 4 + 1 = 13.
					int index = strip * 8 + 2 * i + side;
					bowl.getCoordinate(index, p);
					assertEquals(bowl.x(strip, i, side), p.x, 1e-6);
					assertEquals(bowl.y(strip, i, side), p.y, 1e-6);
					assertEquals(bowl.z(strip, i, side), p.z, 1e-6);
					bowl.getColor(index, c);
					// The colour follows the parity of strip + side: strip 0 side 0 is top, strip
					// 0 side 1 bottom, strip 1 side 0 bottom.
					assertEquals((strip + side) % 2 == 0 ? top : bottom, c);
				}
		// One full turn spans the strip's points.
		assertEquals(1.0 / 3, bowl.z(0, 3, 0), 1e-9);
	}
}
