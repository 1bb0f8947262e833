/*
 * Base for surfaces built from triangle strips, each strip being a row of paired vertices on side
 * 0 and side 1. The constructor sizes the array, then fills every vertex position and colour by
 * calling the subclass's x, y and z. Subclasses supply only those three formulas and, optionally,
 * a viewing position.
 */
package surfaces;

import javax.media.j3d.TriangleStripArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

public abstract class SurfaceGeometry extends TriangleStripArray{
	// The intrinsic description:
	public int stripLength;
	public int strips;
	// Endof intrinsic description.
	public SurfaceGeometry(
		int strips,int stripLength,Color3f topColor, Color3f bottomColor){
		// Each point of a strip has two vertices, one per side, so 5 strips of 25 points give 250
		// vertices.
		super(2 * stripLength * strips, // Number of coordinates (vertices).
		  TriangleStripArray.COORDINATES | TriangleStripArray.COLOR_3,
          indexArray(strips, stripLength));
          this.stripLength = stripLength;
		  this.strips = strips;
		  // The abstract x, y and z run here, before any subclass constructor body. They can rely
		  // on strips and stripLength, which are set just above.
		  for(int strip = 0; strip < strips; strip++){
		  	for(int i = 0; i < stripLength; i++){
		  		setCoordinate(strip, i, 0, topColor, bottomColor);
		  		setCoordinate(strip, i, 1, topColor, bottomColor);
		  	}
		  }
	}
	  public Vector3d getViewingPosition(){
	  	return new Vector3d();
	  }
	  /**
	   * Every strip has the same vertex count, twice stripLength.
	   */
	  private static int[] indexArray(int strips, int stripLength){
		int[] indices = new int[strips];
		for (int i = 0; i < strips; i++)
		  indices[i] = 2 * stripLength;
		return indices;
	  }
	/**
 	* Angle of point i; one full turn spans stripLength points.
 	*/
	  public double radians(int i){
		// Dividing by stripLength - 1 makes the last point a full turn. With stripLength 25, point
		// 24 gives 2π, so the first and last points coincide.
		return 2 * Math.PI * i / (stripLength - 1);
	  }
	  private void setCoordinate(
	  	int strip,int i,int side,Color3f topColor, Color3f bottomColor){
		double x = x(strip, i, side);
		double y = y(strip, i, side);
		double z = z(strip, i, side);
		Point3d p = new Point3d(x, y, z);
		// Vertices are laid out strip by strip, alternating sides. With stripLength 25, strip 1,
		// point 3, side 1 lands at 50 + 6 + 1 = 57.
		setCoordinate(strip * 2 * this.stripLength + 2 * i + side, p);
		// Odd strips swap which side gets the top colour.
		boolean even = (strip % 2 == 0);
		Color3f color =
		  even
		  ? (side == 0 ? topColor : bottomColor)
		  : (side == 0 ? bottomColor : topColor);
		setColor(strip * 2 * this.stripLength + 2 * i + side, color);
	  }
	  public abstract double x(int strip,int point,int front);
	  public abstract double y(int strip,int point,int front);
	  public abstract double z(int strip,int point,int front);

}
