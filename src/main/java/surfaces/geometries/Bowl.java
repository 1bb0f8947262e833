/*
 * Describes a paraboloid bowl made of concentric rings around the y axis, one ring per strip. Each
 * vertex's height is the square of its horizontal distance from the axis. main opens it as a
 * Surface.
 */
package surfaces.geometries;

import java.awt.Color;

import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

import surfaces.Surface;
import surfaces.SurfaceGeometry;

public class Bowl extends SurfaceGeometry{
	public Bowl(
		int strips,int stripLength,Color3f topColor, Color3f bottomColor){
		super(strips,stripLength,topColor,bottomColor);
		}

	public Vector3d getViewingPosition(){
		return new Vector3d(0,.5,3);
	}
	/**
	 * Recomputes x and z to get the distance from the y axis.
	 */
	public double distance(int strip,int point,int front){
		double x = x(strip, point, front);
		double z = z(strip, point, front);

		return Math.sqrt(x * x + z * z);
	}
	public static void main(String[] args){
	new Surface(
		"Bowl",
		new Bowl(5,25,new Color3f(Color.cyan), new Color3f(Color.blue)));
	}
	public double radius(int strip,int front){
		// Side 1 sits one step inside side 0. With 5 strips, strip 0 spans radius 0.2 down to 0,
		// and strip 4 spans 1.0 down to 0.8.
		return (strip + 1 - front) / (double)strips;
	}
 	public double x(int strip,int point,int front){
		return radius(strip, front) * Math.sin(radians(point));
	 }
	public double y(int strip,int point,int front){
		// Squaring the radius makes height grow quadratically. The rim at radius 1 lies at y = 1.
		double dist = distance(strip, point, front);
		return dist * dist;
	}
	public double z(int strip,int point,int front){
		return radius(strip, front) * Math.cos(radians(point));
	}

}
