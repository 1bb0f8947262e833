/*
 * Builds a small scene, opens it in a SyroTixFrame and reads the frame's JTree model. It checks
 * that each node shows its label and class, and lists appearance, geometry or children only where
 * the capability bits allow them to be read.
 */
package syroTix;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Shape3D;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

import org.junit.Test;

import elneNex.Components;
import elneNex.SGBuilder;

public class InspectorTest {

	/**
	 * Joins each child's label with "; " after it, so a node with no children gives "".
	 */
	static String children(TreeModel model, Object node) {
		String s = "";
		for (int i = 0; i < model.getChildCount(node); i++)
			s += model.getChild(node, i) + "; ";
		return s;
	}

	@Test
	public void inspectorShowsWhatTheCapabilityBitsAllow() {
		BranchGroup root = SGBuilder.newBranchGroup("Root");
		Shape3D line = SGBuilder.line("Line", new Point3d(), new Point3d(1, 1, 1),
				new Color3f(Color.red), new Color3f(Color.blue));
		root.addChild(line);
		// Shares the line's geometry; with appearance reading cleared only the Geometry entry
		// should show.
		Shape3D hidden = new Shape3D(line.getGeometry());
		hidden.clearCapability(Shape3D.ALLOW_APPEARANCE_READ);
		root.addChild(hidden);
		root.addChild(SGBuilder.background(new Color3f(Color.red), SGBuilder.greatCircleAxes(), null));
		BranchGroup closed = new BranchGroup();
		closed.setUserData("Closed");
		closed.addChild(new Shape3D());
		// With ALLOW_CHILDREN_READ cleared the group must list no children, although it has one.
		closed.clearCapability(BranchGroup.ALLOW_CHILDREN_READ);
		root.addChild(closed);

		SyroTixFrame frame = new SyroTixFrame(root, 0, 0);
		TreeModel model = Components.all(frame.getContentPane(), JTree.class).get(0).getModel();
		Object top = model.getRoot();
		assertEquals("Root: BranchGroup", top.toString());
		// Unlabelled nodes are shown as "child".
		assertEquals("Line: Shape3D; child: Shape3D; child: Background; Closed: BranchGroup; ",
				children(model, top));
		assertEquals("Appearance: null; Geometry: LineArray; ", children(model, model.getChild(top, 0)));
		assertEquals("Geometry: LineArray; ", children(model, model.getChild(top, 1)));
		Object background = model.getChild(top, 2);
		assertEquals("Great circles: BranchGroup; Color: ColoringAttributes; ", children(model, background));
		Color3f color = new Color3f();
		((ColoringAttributes) ((SceneGraphNode) model.getChild(background, 1)).getValue()).getColor(color);
		assertEquals(new Color3f(Color.red), color);
		assertEquals("", children(model, model.getChild(top, 3)));
		frame.dispose();
	}
}
