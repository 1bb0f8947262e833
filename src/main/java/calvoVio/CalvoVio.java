/*
 * Builds a Java 3D scene of two cones, a set of axes, four coloured directional lights and a
 * background, then shows it in a window beside a tabbed pane of controls. The constructor calls
 * sceneGraph, which creates one Box per tab and passes each to ETransformGroup.controlledSubgraph
 * together with the subtree that box belongs to. The field radius sizes both the axes and the
 * background bounds.
 */
package calvoVio;

import java.awt.Color;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Node;
import javax.media.j3d.TransformGroup;
import javax.swing.Box;
import javax.swing.JTabbedPane;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import elneNex.ControlledUniverse;
import elneNex.ETransformGroup;
import elneNex.SGBuilder;
import elneNex.Window;

public class CalvoVio extends ControlledUniverse
{
	/**
	 * Declared before boundingSphere because instance initializers run in textual order; the
	 * sphere reads radius, so it would read 0 if this came later.
	 */
	protected int radius = 50;

	protected BoundingSphere boundingSphere =
			new BoundingSphere(new Point3d(), radius);

	public CalvoVio()
	{
		// The pane must exist before sceneGraph runs, since sceneGraph adds the five tabs the
		// window then displays.
		JTabbedPane tabbedPane = new JTabbedPane();
		BranchGroup sceneGraph = sceneGraph(tabbedPane);
		addBranchGraph(sceneGraph);
		new Window
				("Transform Demo", getCanvas(), tabbedPane, sceneGraph);
		// Places the viewer at z = 70, which is 20 units beyond the radius-50 axes, so the whole
		// scene starts in view.
		positionTheViewingPlatform(new Vector3d(0.0, 0.0, 70.0));
	}

	/**
	 * Both cones get the same size arguments (4 and 20); only the horizontal one is rotated, and
	 * each gets its own tab box.
	 */
	protected BranchGroup cones
			(Box horizontalConeBox, Box verticalConeBox)
	{
		// Quarter turn so the cone lies horizontally
		TransformGroup rotatedCone =
				ETransformGroup.rotate
						(null, SGBuilder.cone("Horizontal cone", 4.0f, 20.0f), ETransformGroup.Z, Math.PI / 2.0);
		BranchGroup branchGroup =
				SGBuilder.newBranchGroup
						("Cones",
								ETransformGroup.controlledSubgraph
										(horizontalConeBox,
												"Horizontal cone",
												new Node[]{rotatedCone}, false));
		branchGroup.addChild
				(ETransformGroup.controlledSubgraph
						(verticalConeBox,
								"Vertical cone",
								new Node[]{SGBuilder.cone("Vertical cone", 4.0f, 20.0f)}, false));
		return branchGroup;
	}

	/**
	 * Being static, this cannot use the instance sphere, so it builds its own sphere of radius 100
	 * that all four lights share.
	 */
	public static ETransformGroup lighting(Box lightingBox)
	{
		BoundingSphere boundingSphere =
			new BoundingSphere(new Point3d(), 100.0);
		return ETransformGroup.controlledSubgraph
			(lightingBox,
					"Lighting",
					new Node[]
					{
						SGBuilder.directionalLight
							("Blue light",
									new Color3f(Color.blue),
									new Vector3f(1, 0, 0),
									boundingSphere),
						SGBuilder.directionalLight
							("Red light",
									new Color3f(Color.red),
									new Vector3f(-1, 0, 0),
									boundingSphere),
						SGBuilder.directionalLight
							("Yellow light",
									new Color3f(Color.yellow),
									new Vector3f(0, 1, 0),
									boundingSphere),
						SGBuilder.directionalLight
							("Green light",
									new Color3f(Color.green),
									new Vector3f(0, 0, 1),
									boundingSphere)
					}, false);
	}

	public static void main(String[] arguments)
	{
		new CalvoVio();
	}

	/**
	 * Nests the transforms: the hierarchical box's subgraph holds both the lights and
	 * conesAndAxes, while the single-transform box moves only the cones and axes.
	 */
	protected BranchGroup sceneGraph(JTabbedPane tabbedPane)
	{
		Box hierarchicalTransformsBox = Box.createVerticalBox();
		Box singleTransformBox = Box.createVerticalBox();
		Box lightingBox = Box.createVerticalBox();
		Box horizontalConeBox = Box.createVerticalBox();
		Box verticalConeBox = Box.createVerticalBox();

		tabbedPane.add("Hierarchical transforms", hierarchicalTransformsBox);
		tabbedPane.add("Single transform", singleTransformBox);
		tabbedPane.add("Lighting", lightingBox);
		tabbedPane.add("Horizontal Cone", horizontalConeBox);
		tabbedPane.add("Vertical Cone", verticalConeBox);

		ETransformGroup conesAndAxes =
				ETransformGroup.controlledSubgraph
						(singleTransformBox,
								"Cones and axes",
								new Node[]{cones(horizontalConeBox,
										verticalConeBox), SGBuilder.axes(radius)}, false);

		BranchGroup sceneGraph =
				SGBuilder.newBranchGroup
						("SceneGraph",
								ETransformGroup.controlledSubgraph
										(hierarchicalTransformsBox,
												"Lighting, cones, and axes",
												new Node[]
														{
																lighting(lightingBox),
																conesAndAxes
														}, true));
		// Attached to the root rather than to a controlled subgraph, so no tab moves it.
		sceneGraph.addChild(SGBuilder.background(preDawn, SGBuilder.greatCircleAxes(), boundingSphere));
		// Runs after every child is attached.
		sceneGraph.compile();
		return sceneGraph;
	}
}
