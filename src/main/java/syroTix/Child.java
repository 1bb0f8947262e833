/*
 * Pairs a scene graph object with the role label under which a SceneGraphNode lists it.
 */
package syroTix;

import javax.media.j3d.SceneGraphObject;

public class Child {
  public String          role;
  public SceneGraphObject sgo;

  public Child(String role, SceneGraphObject sgo) {
    this.role = role;
    this.sgo = sgo;
  }
}
