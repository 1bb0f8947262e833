package elneNex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.media.j3d.Alpha;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Node;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import propertyEditors.PropertyEditorFactory;

/**
 * TransformGroup Helper Methods ( Extended ). Creation of Transformed Scene
 * Graphs for all the applications.
 */
public class ETransformGroup extends TransformGroup {
	// Axis indices
	public static final int X = 0;
	public static final int Y = 1;
	public static final int Z = 2;
	
	/**
	 *  -----------------------------Constructors ------------------------------
	 * 
	 * 	Establish capability bits for later inspection.
	 */

	public ETransformGroup(String name) {
		
		// a name for the group
		setUserData(name);
		// children readable by the scene graph inspector
		setCapability(TransformGroup.ALLOW_CHILDREN_READ);
	}

	/**
	 * Wraps a single node under a labelled group with an identity transform.
	 */
	public ETransformGroup(String label, Node node) {
		this(label);
		addChild(node);
	}
		
	public ETransformGroup(String label, Transform3D transform) {
		this(label);
		setTransform(transform);
	}
	
	/**
	 *  ---------------------------Manage Controls -----------------------------
	 * Add rotation control to supplied component (panel or box). Returns the
	 * ETransformGroup. Node and axis a factor in computing slider name.
	 */
	private static ETransformGroup addRotationControl(String label,
			Node node, int axis, JComponent control) {

		// Each call inserts its panel at index 0. Because addHierarchicalControls adds Z, then Y,
		// then X, the X slider ends up on top and Z at the bottom.
		ETransformGroup etg = new ETransformGroup(label);
		etg.addChild(node);
		// First child, but topmost component.
		control.add(rotationControlPanel(axis, new TransformGroupWrapper(etg)), 0);
		return etg;
	}

	// Add controls for both translation and rotation to panel.
	public static ETransformGroup addCombinedControls(Node node, JComponent panel) {

		// One group carries both rotation and translation, so the sliders act on a single shared
		// transform.
		ETransformGroup etg = new ETransformGroup("CombinedControls", node);

		TransformGroupWrapper tgw = new TransformGroupWrapper(etg);
		includeRotationControls(panel, tgw);
		includeTranslationControls(panel, tgw);
		// Reset must come last. It collects the sliders present at this moment, and any slider
		// added afterwards would not be zeroed.
		includeResetButton(panel, tgw);
		return etg;
	}

	/**
	 * Notice two cases for nesting controls, depending on purpose. In the
	 * first, the purpose is to have each slider apply to only one axis.
	 * Hierarchical method accumulates rotation motions.
	 */
	public static ETransformGroup addHierarchicalControls(Node node, Box controlPanel) {
	
		// Add translation controls and label to node's TransformGroup.
		ETransformGroup etg_translate = new ETransformGroup(
				"TranslationControls", node);
		// Translation sits innermost and the rotations wrap it. A vertex is translated first, then
		// rotated about Z, then Y, then X, each in its parent's frame.
		includeTranslationControls(controlPanel, new TransformGroupWrapper(
				etg_translate));
	
		// Add rotation controls and labels to a hierarchy of TransformGroups.
		// Control for Z rotation reveals a hierarchical TransformGroup.
		ETransformGroup etg_Z = addRotationControl("rotate-Z", etg_translate, Z,
				controlPanel);
		// Y rotation
		ETransformGroup etg_ZY = addRotationControl("rotate-Y", etg_Z, Y,
				controlPanel);
		// X rotation
		ETransformGroup etg_ZYX = addRotationControl("rotate-X", etg_ZY, X,
				controlPanel);
	
		// Return the outermost group; the caller attaches this one to the scene.
		return etg_ZYX;
	}

	// Button that pauses and resumes the given Alpha.
	private static JButton alphaPauseButton(final Alpha alpha) {

		// Starts as "Pause", which assumes the Alpha is running when the button is built.
		final JButton b = new JButton("Pause");
		b.setBackground(Color.red);

		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// The toggle follows the Alpha's state, not the button text.
				if (alpha.isPaused()) {
					alpha.resume();
					b.setText("Pause");
					b.setBackground(Color.red);
				} else {
					alpha.pause();
					b.setText("Resume");
					b.setBackground(Color.green);
				}
			}
		});
		return b;
	}

	/**
	 * Put the scene graph components inside a BranchGroup to protect them from
	 * later additions to the tree. Then add the controlled subgraph to the root
	 * BranchGroup of the scene graph.
	 */
	public static ETransformGroup controlledSubgraph(Box controlPanel,
			String label, Node[] nodes, boolean hierarchicalRotationControls) {

		// Nodes are added in array order; an empty array yields an empty branch.
		BranchGroup branches = SGBuilder.newBranchGroup(label);
		for (int j = 0; j < nodes.length; j++)
			branches.addChild(nodes[j]);

		return hierarchicalRotationControls ? addHierarchicalControls(
				branches, controlPanel) : addCombinedControls(branches,
				controlPanel);
	}

	// Provide axis label as character.
	private static char getAxis(int axis) {
		// Any value other than X or Y is labelled 'Z'.
		return (axis == X) ? 'X' : (axis == Y) ? 'Y' : 'Z';
	}

	/**
	 * Find all controls for a Container by depth-first search. May be used for
	 * a Panel, Box -- all are Containers. Need to find all the sliders, for
	 * their values have to be reset.
	 */
	private static ArrayList getSliders(Container container) {

		ArrayList sliders = new ArrayList();
		int number = container.getComponentCount();

		for (int j = 0; j < number; j++) {

			Component c = container.getComponent(j);
			// JSlider is tested first. A JSlider is itself a Container, so its internals would
			// otherwise be searched instead of the slider being collected.
			if (c instanceof JSlider)
				sliders.add(c);
			else if (c instanceof Container) { // find sliders lower in hierarchy
				sliders.addAll(getSliders((Container) c));
			}
		}
		return sliders;
	}

	// Place Reset button on control panel.
	private static void includeResetButton(JComponent panel, final TransformGroupWrapper wrapper) {

		JButton b = new JButton("Reset");
		// Snapshot of the sliders present now; the list is not refreshed later.
		final ArrayList sliders = getSliders(panel);

		// Set rotation, translation to nominal 0.
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				wrapper.reset();

				for (int j = 0; j < sliders.size(); j++)
					((JSlider) sliders.get(j)).setValue(0);
			}
		});

		// A Swing component has only one parent. Adding the wrapper's text area here moves it out
		// of any panel it was added to earlier.
		Box horizontalBox = Box.createHorizontalBox();
		panel.add(horizontalBox);
		horizontalBox.add(b);
		horizontalBox.add(wrapper.getTextArea());
	}

	/**
	 * Add 3 rotation controls, labeling each.
	 */
	private static void includeRotationControls(JComponent panel, TransformGroupWrapper wrapper) {

		// Inactive panels get no text area of their own; the wrapper's single text area is placed
		// elsewhere.
		panel.add(rotationControlPanel(X, wrapper, false));
		panel.add(rotationControlPanel(Y, wrapper, false));
		panel.add(rotationControlPanel(Z, wrapper, false));
	}

	// Place slider panels on control panel.
	private static void includeTranslationControls(JComponent panel, TransformGroupWrapper wrapper) {

		Box sliders = Box.createHorizontalBox(); // sliders side-by-side
		panel.add(sliders);

		Box partialSliders = Box.createVerticalBox();
		sliders.add(partialSliders);
		// The range -20 to 20 matches the axis extent of 20 that ControlledUniverse draws.
		partialSliders.add(PropertyEditorFactory.sliderPE("X", -20, 20, wrapper, false));
		partialSliders.add(PropertyEditorFactory.sliderPE("Y", -20, 20, wrapper, false));
		partialSliders.add(PropertyEditorFactory.sliderPE("Z", -20, 20, wrapper, false));
		
		// Zero rows means any number of rows in one column, so the text area sits in the middle of
		// three equal cells.
		JPanel textPanel = new JPanel( new GridLayout(0, 1) ); // one column
		sliders.add(textPanel);
		textPanel.add(new JPanel()); // for white spacing
		textPanel.add(wrapper.getTextArea());
		textPanel.add(new JPanel()); // for white spacing
	}

	/**
	 *  ---------------------------Rotation Transforms -------------------------
	 * 	Apply an additional rotation to a given node. User may label it, or
	 * else a default label will be used.
	 */
	public static TransformGroup rotate(String label, Node node, int axis, double radians) {

		if (label == null)
			label = "Rotation Group";
		
		Transform3D rotator = new Transform3D();
		// rotX, rotY and rotZ overwrite the whole transform rather than composing with it. An axis
		// outside 0..2 leaves it as it was, here the identity.
		rotate(rotator, axis, radians);
		TransformGroup spinner = new ETransformGroup(label, rotator);
		spinner.addChild(node);
		return spinner;
	}

	// Rotate a transform to be applied later.
	public static void rotate(Transform3D rotator, int axis, double radians) {
		if (axis == X)
			rotator.rotX(radians);
		else if (axis == Y)
			rotator.rotY(radians);
		else if (axis == Z)
			rotator.rotZ(radians);
	}

	// Slider panel from PropertyEditor for rotation of a TransformGroup.
	private static JPanel rotationControlPanel(int axis, final TransformGroupWrapper wrapper) {
		return rotationControlPanel(axis, wrapper, true);
	}

	/**
	 * Build a slider panel for rotation of a TransformGroup. Slider label to
	 * include the axis in its string.
	 */
	private static JPanel rotationControlPanel(int axis, final TransformGroupWrapper wrapper, boolean active) {

		// For example, Y gives "RotY".
		String label = "Rot".concat(getAxis(axis) + "");
		JPanel p = PropertyEditorFactory.sliderPE(label, 0, 360, wrapper, false);
		if (active)
			p.add(BorderLayout.EAST, wrapper.getTextArea());
		return p;
	}

	/**
	 * The spinning motion is created by the combination of an Alpha object,
	 * which generates floats varying from 0 to 1 according to "time" of
	 * alpha, and a RotationInterpolator object, which interprets the 0 to 1
	 * variation into a varying rotation about an axis or axes. This method
	 * sets up the rotation support.
	 */
	public static ETransformGroup spinTransform(Node node, int nLoop, long duration,
			Vector3d translationDirection, JComponent panel) {

		ETransformGroup transform = new ETransformGroup("SpinTransformGroup", node);
		// Write capability is required because the interpolator changes the transform while the
		// group is live.
		transform.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		// Build stem: Alpha object, RotationInterpolator object
		Alpha alpha = new Alpha(nLoop, duration);
		if ( panel != null )
			panel.add(alphaPauseButton(alpha));
		// With no axis set, the interpolator turns about the Y axis through a full turn.
		RotationInterpolator rotator = new RotationInterpolator(alpha, transform);

		// Optionally offset the rotation axis
		if (translationDirection != null) {
			Transform3D transform3D = new Transform3D();
			transform3D.setTranslation(translationDirection);
			// A translation-only axis transform moves the rotation axis off the origin by the
			// given vector.
			rotator.setTransformAxis(transform3D);
		}
		// The spin is scheduled only while the view's activation region meets this sphere of
		// radius 150 around the origin.
		rotator.setSchedulingBounds(new BoundingSphere(new Point3d(), 150));
		transform.addChild(rotator);
		return transform;
	}

	/**
	 *  --------------------------- TransformGroup Training  --------------------
	 *	General purpose translation of a node.
	 */
	public static ETransformGroup translate(String label, Node node, 
			float xT, float yT, float zT) {

		Transform3D translate = new Transform3D();
		translate.setTranslation(new Vector3f(xT, yT, zT));
		ETransformGroup etg = new ETransformGroup(label, translate);
		etg.addChild(node);
		return etg;
	}	
}
