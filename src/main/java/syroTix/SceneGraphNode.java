/*
 * Wraps one Java 3D scene graph object as a tree node for display. At construction it lists the
 * object's direct children as role-labelled Child entries, for groups, shapes and backgrounds
 * only. A child is read only when its read capability is set. toString gives the label shown in
 * the tree.
 */
package syroTix;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.media.j3d.Background;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Group;
import javax.media.j3d.SceneGraphObject;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;

public class SceneGraphNode {
  private String           role;
  private Object           userData;
  private SceneGraphObject sgo;
  private ArrayList        children = new ArrayList();

  public SceneGraphNode(String role, SceneGraphObject sgo) {
    this.role = role;
    // The object's user data, if any, serves as its display name in place of the role.
    this.userData = (sgo==null)? null : sgo.getUserData();
    this.sgo = sgo;
    // Only one level is collected. Deeper nodes are built when a Child is turned into a new
    // SceneGraphNode.
    buildChildrenList();
  }

  private void buildChildrenList() {
    if (sgo instanceof Group) {
      Group g = (Group) sgo;
      // Without the children-read capability, a group is shown with no children.
      if (!g.getCapability(Group.ALLOW_CHILDREN_READ))
        return;
      for (Enumeration e = g.getAllChildren(); e.hasMoreElements();) {
        children.add(new Child("child", (SceneGraphObject) e.nextElement()));
      }
    } else if (sgo instanceof Shape3D) {
      Shape3D s3D = (Shape3D) sgo;
      if (s3D.getCapability(Shape3D.ALLOW_APPEARANCE_READ))
        children.add(new Child("Appearance", s3D.getAppearance()));
      // Only the first geometry of the shape is listed.
      if (s3D.getCapability(Shape3D.ALLOW_GEOMETRY_READ))
        children.add(new Child("Geometry", (SceneGraphObject) s3D
            .getAllGeometries().nextElement()));
    } else if (sgo instanceof Background) {
      Background b = (Background) sgo;
      if (b.getCapability(Background.ALLOW_GEOMETRY_READ))
        children.add(new Child("Geometry", b.getGeometry()));
      if (b.getCapability(Background.ALLOW_COLOR_READ)) {
        Color3f c = new Color3f();
        b.getColor(c);
        // The background colour is wrapped in a ColoringAttributes so it appears as a scene graph
        // object in the tree.
        ColoringAttributes ca = new ColoringAttributes(c,ColoringAttributes.FASTEST);
        children.add(new Child("Color",ca));
      }
    }
  }

  public ArrayList getChildren() {
    return children;
  }

  public Object getName() {
    return userData;
  }

  public String getRole() {
    return role;
  }

  public Object getValue() {
    return sgo;
  }

  /**
   * Class.toString yields, for example, "class javax.media.j3d.Shape3D", which is cut down to
   * "Shape3D".
   */
  public static String shortClassName(Class c) {
    String s = c.toString();
    int dot = s.lastIndexOf(".");
    return (dot == -1) ? s : s.substring(dot + 1);
  }

  public String toString() {
    // The label is the name or role, then the short class name, such as "child: Shape3D".
    return ((userData == null) ? role : userData) + ": "
        + ((sgo == null) ? "null" : shortClassName(sgo.getClass()));
  }

}
