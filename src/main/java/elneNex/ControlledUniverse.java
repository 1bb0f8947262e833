package elneNex;

import com.sun.j3d.utils.universe.SimpleUniverse;
import com.sun.j3d.utils.universe.ViewingPlatform;

import java.awt.GraphicsConfiguration;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Node;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.Box;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

/**
 * A SimpleUniverse whose canvas treats the right mouse button as Meta, with a constructor that
 * assembles the scene and its window in one step.
 */
public class ControlledUniverse extends SimpleUniverse {

	// Set the look and feel before the colors are created
	static {
		Window.setUI();
	}
	public static Color3f plum = new Color3f(0.6f, 0.3f, 0.3f);
	public static Color3f preDawn = new Color3f(0.4f, 0.5f, 0.5f);
	
	// Constructor
	public ControlledUniverse() {
		// makeCanvas is static because it must run in the super() argument, before this instance
		// exists.
		super(makeCanvas());
	}

	// Constructor
	public ControlledUniverse(String windowTitle, BranchGroup figure, Color3f bgColor) {

		this(); // SimpleUniverse with Canvas3D -- see below
		
		Box controlPanel = Box.createVerticalBox();
		
		// Control figure's rotations from controlPanel; add axes for reference.
		ETransformGroup figure_and_axes = ETransformGroup.controlledSubgraph(
				controlPanel, "Figure and axes",
				new Node[] { figure, SGBuilder.axes(20) }, false);

		// Bounding sphere needed to control background.
		Background background = SGBuilder.background(bgColor);
		background.setApplicationBounds(new BoundingSphere());
		
		// Root already a branch group
		BranchGroup root = SGBuilder.newBranchGroup("Surface demo", background);
		root.addChild(figure_and_axes);
		// Compile before the graph goes live. Capability bits the inspector and controls need must
		// already be set on every child, since they cannot change afterwards.
		root.compile();
		addBranchGraph(root);

		// A simple window for controls and graph.
		new Window(windowTitle, getCanvas(), controlPanel, root);
	}

	// Determine default Canvas3D parameters
	public static Canvas3D makeCanvas() {

		GraphicsConfiguration gc = getPreferredConfiguration();
		Canvas3D cv = new Canvas3D(gc) {
			// Java 3D's mouse behaviors take the right button for Meta, as AWT did before Java 9.
			protected void processMouseEvent(MouseEvent e) {
				super.processMouseEvent(rightButtonAsMeta(e));
			}

			protected void processMouseMotionEvent(MouseEvent e) {
				super.processMouseMotionEvent(rightButtonAsMeta(e));
			}
		};
		
		return cv;
	}

	private static MouseEvent rightButtonAsMeta(MouseEvent e) {

		// Events without the right button held pass through unchanged. Otherwise a copy carries
		// the Meta bit in addition to the existing modifiers, with all other fields kept. The
		// extended mask also covers drags with the button held.
		if ((e.getModifiersEx() & InputEvent.BUTTON3_DOWN_MASK) == 0)
			return e;
		return new MouseEvent(e.getComponent(), e.getID(), e.getWhen(),
				e.getModifiersEx() | InputEvent.META_DOWN_MASK, e.getX(), e.getY(),
				e.getClickCount(), e.isPopupTrigger(), e.getButton());
	}

	// Provide alternative to setting the viewing platform in SimpleUniverse
	public void positionTheViewingPlatform(Vector3d v) {

		Transform3D t = new Transform3D();
		t.setTranslation(v);

		ViewingPlatform vp = getViewingPlatform();
		// Index 0 is the topmost TransformGroup of the viewing platform.
		TransformGroup vpg = vp.getMultiTransformGroup().getTransformGroup(0);

		vp.getViewers()[0].getView().setBackClipDistance(50);

		// This replaces the whole platform transform, including the viewing distance
		// SimpleUniverse set.
		vpg.setTransform(t);
	}
}
