package elneNex;

import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Primitive;
import com.sun.j3d.utils.picking.behaviors.PickTranslateBehavior;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;

import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Font3D;
import javax.media.j3d.FontExtrusion;
import javax.media.j3d.Group;
import javax.media.j3d.LineArray;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Locale;
import javax.media.j3d.Material;
import javax.media.j3d.Node;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.SceneGraphObject;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * This class contains the static methods of the graphical items for the Sphere
 * surface demonstrations. All methods are static for easy use in code.
 */
public class SGBuilder {

	// Appearance general purpose appearance methods.
	public static Appearance appearance(int mode, int culling) {

		// mode takes PolygonAttributes POLYGON_* constants and culling takes CULL_* constants.
		PolygonAttributes pa = new PolygonAttributes();
		pa.setCullFace(culling);
		pa.setPolygonMode(mode);

		// A small depth offset keeps coincident filled and line polygons from fighting for the
		// same depth.
		pa.setPolygonOffset(0.001f);

		Appearance a = new Appearance();
		a.setPolygonAttributes(pa);
		return a;
	}

	// Labeled axes. Universally in side branch group.
	public static BranchGroup axes(double extent) {

		BranchGroup axes = SGBuilder.newBranchGroup("Axes");

		// Each axis runs from -extent to +extent with a different color at each end. For example,
		// extent 20 gives X from magenta at (-20,0,0) to orange at (20,0,0).
		axes.addChild(line("X axis", new Point3d(-extent, 0, 0),
				new Point3d(extent, 0, 0), new Color3f(Color.magenta),
				new Color3f(Color.orange)));

		axes.addChild(line("Y axis", new Point3d(0, -extent, 0),
				new Point3d(0, extent, 0), new Color3f(Color.white),
				new Color3f(Color.green)));

		axes.addChild(line("Z axis", new Point3d(0, 0, -extent),
				new Point3d(0, 0, extent), new Color3f(Color.cyan),
				new Color3f(Color.blue)));

		return axes;
	}

	// Background of a single color.
	public static Background background(Color3f backgroundColor) {
		return background(backgroundColor, null, null);
	}

	public static Background background(Color3f backgroundColor,
			BranchGroup image, BoundingSphere boundary) {

		// The default BoundingSphere is centred at the origin with radius 1.
		if (boundary == null)
			boundary = new BoundingSphere(); // entire universe

		// A null image gives a color-only background.
		Background background = new Background(image);
		background
				.setCapability(Background.ALLOW_GEOMETRY_READ);
		background
				.setCapability(Background.ALLOW_COLOR_READ);
		background.setColor(backgroundColor);
		background.setApplicationBounds(boundary);

		return background;
	}

	// 3D Cone for a label, or the base of a positioner.
	public static Primitive cone(String label, float radius, float height) {

		// User assigns coloring, shininess; here Material() supplies default
		Appearance appearance = new Appearance();
		appearance.setMaterial(new Material());

		// Normals are needed for the Material to be lit.
		Primitive cone = new Cone(radius, height, Primitive.GENERATE_NORMALS, appearance);
		// A Cone is a Group, so its children can be listed only with this bit.
		cone.setCapability(Group.ALLOW_CHILDREN_READ);
		cone.setUserData(label);
		return cone;
	}

	// Directional Light
	public static DirectionalLight directionalLight(String label,
			Color3f colour, Vector3f direction, BoundingSphere bounds) {

		// The first argument enables the light.
		DirectionalLight directional = new DirectionalLight(true, colour,
				direction);
		directional.setInfluencingBounds(bounds);
		directional.setUserData(label);
		return directional;
	}

	// fill in front surface with color
	public static Appearance frontSurface() {
		return appearance(PolygonAttributes.POLYGON_FILL,
				PolygonAttributes.CULL_BACK);
	}

	public static BranchGroup greatCircleAxes() {

		// Vertical and horizontal great circles of a sphere.
		int nCoordinates = 20;
		// A single strip of 20 vertices, drawn as one polyline.
		LineStripArray horizontalCircle = new LineStripArray(nCoordinates,
				LineArray.COORDINATES | LineArray.COLOR_3,
				new int[] { nCoordinates });

		LineStripArray verticalCircle = new LineStripArray(nCoordinates,
				LineArray.COORDINATES | LineArray.COLOR_3,
				new int[] { nCoordinates });

		for (int j = 0; j < nCoordinates; j++) {
			// j from 0 to 19 gives scale 0 to 0.95 in steps of 0.05. For example, j=0 gives
			// (-1,0,0), j=10 gives (0,0,-1) and j=19 gives about (0.9,0,-0.156).
			double scale = ((double) j) / nCoordinates;
			double x = 2 * scale - 1;
			double z = -Math.sin(Math.PI * scale);

			Point3d horizontalPoint = new Point3d(x, 0.0, z);
			// The vertical arc uses the same values, with x placed on the Y axis.
			Point3d verticalPoint = new Point3d(0.0, x, z);

			horizontalCircle.setCoordinate(j, horizontalPoint);
			verticalCircle.setCoordinate(j, verticalPoint);

			// Great circles in light cyan
			horizontalCircle.setColor(j, new Color3f(.5f, 1, 1));
			verticalCircle.setColor(j, new Color3f(.5f, 1, 1));
		}

		Shape3D horizontalArc = new Shape3D(horizontalCircle);
		Shape3D verticalArc = new Shape3D(verticalCircle);

		BranchGroup greatCircles = SGBuilder.newBranchGroup("Great circles");
		// visible arcs; hidden arcs need not be drawn
		greatCircles.addChild(horizontalArc);
		greatCircles.addChild(verticalArc);
		return greatCircles;
	}

	/**
	 * LineArray example. Will be used to create labeled axes of several
	 * colors.
	 */
	public static Shape3D line(String label, Point3d p0, Point3d p1,
			Color3f c0, Color3f c1) {

		// A LineArray will have two points. Mark first and last
		// to see endpoints. Use
		// LineArray.COORDINATES | LineArray.COLOR_3 as 2nd parameter
		// for colored lines.
		LineArray line = new LineArray(2, LineArray.COORDINATES
				| LineArray.COLOR_3);
		line.setCoordinate(0, p0);
		line.setCoordinate(1, p1);

		// We want two differently-colored ends, so
		// color one end at a time.
		line.setColor(0, c0);
		line.setColor(1, c1);

		Shape3D axis = new Shape3D(line);
		axis.setUserData(label);
		// printChildren prints appearance and geometry only when these bits are set.
		axis.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
		axis.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
		return axis;
	}

	/**
	 * Presence of Universe as argument indicates a general method that can be
	 * applied to different universes.
	 */
	public static BranchGroup makePickable(String label, Node node,
			SimpleUniverse universe, double radius) {

		if (label == null)
			label = "Pickable group";

		// The behavior picks within this group, so the node and the behavior share it.
		BranchGroup returnBranchGroup = newBranchGroup(label, node);

		// Some capabilities needed for picking and translation.
		node.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		node.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		node.setCapability(Node.ENABLE_PICK_REPORTING);

		// Picking works only within the given radius around the origin.
		PickTranslateBehavior pickTranslation = new PickTranslateBehavior(
				returnBranchGroup, universe.getCanvas(), new BoundingSphere(
						new Point3d(), radius));
		returnBranchGroup.addChild(pickTranslation);
		return returnBranchGroup;
	}

	// New, labeled BranchGroup. Make labeling mandatory.
	public static BranchGroup newBranchGroup(String label) {

		BranchGroup bg = new BranchGroup();
		// Needed by printChildren and the inspector to walk below this group once it is live.
		bg.setCapability(Group.ALLOW_CHILDREN_READ);
		bg.setUserData(label);
		return bg;
	}

	/**
	 * Overloading newBranchGroup(). Use this form for the common case of in a
	 * static method to create a standard BranchGroup.
	 */
	public static BranchGroup newBranchGroup(String label, Node node) {

		BranchGroup bg = newBranchGroup(label); // does setUserData
		bg.addChild(node);
		return bg;
	}

	/**
	 * Exercise access to children. After construction, starting with the
	 * Universe ( a class object). Called, e.g. if new TransformGroup children
	 * added, so print lists are updated.
	 */
	public static void printBranchGroups(SimpleUniverse universe) {

		Locale locale = universe.getLocale();
		// Enumerates every branch graph attached to the universe's locale.
		Enumeration enu = locale.getAllBranchGraphs();

		String pad = "";
		System.out.println("\n" + pad + universe);
		printChildren(pad, enu);
	}

	/**
	 * Recursively follow tree starting with an SGO or by enumeration.
	 * Specifically for nodes (Node) of tree.
	 */
	public static void printChildren(String pad, Enumeration enu) {

		// Each level indents two more spaces.
		pad = pad + "  ";
		for ( ; enu.hasMoreElements(); ) {

			SceneGraphObject sgo = (SceneGraphObject) enu.nextElement();
			Object label = sgo.getUserData();
			if (label == null)
				label = "<no label>";
			System.out.println(pad + label + ": " + sgo);

			// Process each type - See what methods with specific type allow.
			if (sgo instanceof Group) {
				Group group = (Group) sgo;

				// Reading the children of a live group without this bit throws, so the bit is
				// checked first.
				if (group.getCapability(Group.ALLOW_CHILDREN_READ))
					printChildren(pad, group);
				else
					System.out.println(pad + "  ALLOW_CHILDREN_READ capability not set");
			} else if (sgo instanceof Shape3D) {

				Shape3D shape = (Shape3D) sgo;
				if (shape.getCapability(Shape3D.ALLOW_APPEARANCE_READ))
					System.out.println(pad + "  (appearance): " + shape.getAppearance());
				else
					System.out.println(pad + "  ALLOW_APPEARANCE_READ capability not set");

				if (shape.getCapability(Shape3D.ALLOW_GEOMETRY_READ))
					System.out.println(pad + "  (geometry): " + shape.getAllGeometries().nextElement());
				else
					System.out.println(pad + "  ALLOW_GEOMETRY_READ capability not set");
			}
		}
	}
	
	// Overload printChildren() for a Group.
	public static void printChildren( String pad, Group group) {
		printChildren( pad, group.getAllChildren() );
	}
		
	// Text node for axes Shape3D demonstration.
	public static Shape3D text3D(String s, String fontName, int fontStyle,
			int fontSize, Color3f color3f, Point3f point3f) {

		Font java2DFont = new Font(fontName, fontStyle, fontSize);
		// Font3D extrudes the 2D outline into solid text.
		Font3D font3D = new Font3D(java2DFont, new FontExtrusion());

		Text3D text3D = new Text3D(font3D, s, point3f);
		Shape3D text = new Shape3D(text3D);

		// Flat-shaded single color.
		Appearance ap = new Appearance();
		// With no Material the text is unlit and drawn in this one color.
		ap.setColoringAttributes(new ColoringAttributes(color3f,
				ColoringAttributes.SHADE_FLAT));
		text.setAppearance(ap);

		// Appearance and geometry readable by the inspector.
		text.setCapability(Shape3D.ALLOW_APPEARANCE_READ); // e.g. not ..._WRITE
		text.setCapability(Shape3D.ALLOW_GEOMETRY_READ);

		// text doubles as label
		text.setUserData(s);

		return text;
	}

	// wire frame used in quadSphere example
	public static Appearance wireFrame() {
		return appearance(PolygonAttributes.POLYGON_LINE,
				PolygonAttributes.CULL_NONE);
	}

}
