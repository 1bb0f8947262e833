/*
 * Describes a rippled disc made of concentric rings around the y axis. Each vertex's height is a
 * sine of its distance from the axis. main opens it as a Surface with 50 strips.
 */
package surfaces.geometries;

import java.awt.Color;

import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

import surfaces.Surface;
import surfaces.SurfaceGeometry;

public class NestedBowls extends SurfaceGeometry{
	public NestedBowls(
		int strips,int stripLength,Color3f topColor, Color3f bottomColor){
		super(strips,stripLength,topColor,bottomColor);
		}
	public Vector3d getViewingPosition(){
		return new Vector3d(0,0,10);
	}

	public double distance(int strip,int point,int front){
		double x = x(strip, point, front);
		double z = z(strip, point, front);
		return Math.sqrt(x * x + z * z);
	}
	public static void main(String[] args){
	new Surface(
		"Nested Bowls",
		new NestedBowls(
		  50,25,new Color3f(Color.yellow), new Color3f(Color.black)));
	}
	public double radius(int strip,int front){
		// Strip k runs from radius 3k/strips to 3(k+1)/strips, so adjacent rings share an edge.
		// With 50 strips, strip 0 spans 0 to 0.06 and strip 49 reaches 3.
		return 3 * (strip + front) / (double)strips;
	}
 	public double x(int strip,int point,int front){
		return radius(strip, front) * Math.sin(radians(point));
	 }
	public double y(int strip,int point,int front){
		double dist = distance(strip, point, front);
		// With a factor of 4.5π, the outer edge at distance 3 gives sin(13.5π) = -1.
		return Math.sin(dist * Math.PI * 4.5);
	}
	public double z(int strip,int point,int front){
		return radius(strip, front) * Math.cos(radians(point));
	}

}
