/*
 * Describes a twisted band traced around the y axis. The strip index is not used, so every strip
 * lies on the same band. Side 0 and side 1 sit on opposite edges of the band, and main opens it as
 * a Surface.
 */
package surfaces.geometries;

import java.awt.Color;

import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

import surfaces.Surface;
import surfaces.SurfaceGeometry;

public class Moebius extends SurfaceGeometry{
	public Moebius(
		int strips,int stripLength,Color3f topColor, Color3f bottomColor){
		super(strips,stripLength,topColor,bottomColor);
		}

	public Vector3d getViewingPosition(){
		return new Vector3d(0,0,2);
	}
	public static void main(String[] args){
	new Surface(
		"Moebius",
		new Moebius(5,100,new Color3f(Color.cyan), new Color3f(Color.blue)));
	}
	public double x(int strip,int point,int front){
		// Doubling the point index makes the band wind twice around the loop over one strip's
		// length.
		double x = radians(2 * point);
		return
		  .7 * Math.sin(x)
		  + .2 * Math.cos(x) * (2 * front - 1);
	}
	public double y(int strip,int point,int front){
		return
		  .3 * Math.sin(radians(2 * point)) * (2 * front - 1);
	}
	public double z(int strip,int point,int front){
		double x = radians(2 * point);
		return
		  .7 * Math.cos(x)
		  + .2 * Math.cos(x) * (2 * front - 1);
	}

}
