/*
 * Wraps a SurfaceGeometry into a scene branch and shows it in a ControlledUniverse. The geometry
 * is added twice, once with a front-surface appearance and once as a wireframe, and the viewing
 * platform is then placed at the geometry's own viewing position.
 */
package surfaces;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Shape3D;

import elneNex.ControlledUniverse;
import elneNex.SGBuilder;

public class Surface extends ControlledUniverse{
	public Surface(String title, SurfaceGeometry sg){
		// sceneGraph is static because it must build the branch before the superclass constructor
		// runs.
		super(title,sceneGraph(title, sg),plum);
		positionTheViewingPlatform(sg.getViewingPosition());
	}
	public static BranchGroup sceneGraph(String title, SurfaceGeometry sg){
		BranchGroup bg = SGBuilder.newBranchGroup(title);
			bg.addChild(new Shape3D(sg, SGBuilder.frontSurface()));
			bg.addChild(new Shape3D(sg, SGBuilder.wireFrame()));
		return bg;
	}
}
