/*
 * Describes a sine-wave ribbon running along x. Strips are stacked one unit apart in negative z,
 * and main opens it as a Surface.
 */
package surfaces.geometries;

import java.awt.Color;

import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

import surfaces.Surface;
import surfaces.SurfaceGeometry;

public class Sin extends SurfaceGeometry{
	public Sin(
		int strips,int stripLength,Color3f topColor, Color3f bottomColor){
		super(strips,stripLength,topColor,bottomColor);
		}

	public Vector3d getViewingPosition(){
		return new Vector3d(2,0,6);
	}
	public static void main(String[] args){
	new Surface(
		"Sine",
		new Sin(5,100,new Color3f(Color.cyan), new Color3f(Color.blue)));
	}
	public double x(int strip,int point,int front){
		// As the angle runs from 0 to 2π, x runs from 0 to 4.
		return 2 * radians(point) / Math.PI;
	}
	public double y(int strip,int point,int front){
		// Doubling the angle gives two full periods across the ribbon.
		return Math.sin(2 * radians(point));
	}
	public double z(int strip,int point,int front){
		// Side 1 of strip k and side 0 of strip k+1 both sit at z = -(k+1), so the strips join
		// edge to edge.
		return -strip -front;
	}

}
